package com.ibm.ram.internal.rich.core.container;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCacheManager;
import com.ibm.ram.internal.rich.core.builder.RAMBuilderUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * <p>
 * A proxy that exposes the artifacts inside of a RAMclasspathContainer. A classpath container allows eclipse
 * to identify a set of artifacts (jar files) and exposes those artifacts to all of the Eclipse mechanisms that 
 * use the classpath. 
 * 
 */
@SuppressWarnings("deprecation")
public class RAMClasspathContainer implements IClasspathContainer {
	
	/**
	 * Constant, which separates the components of the container IDs
	 */
	public final static String colon = ":";
	
	/**
	 * Constant, which represents the colon followed by a double slash
	 */
	public final static String colonslashslash = "://";

	/**
	 * The reference to the core plug-in
	 */
	RichClientCorePlugin core = RichClientCorePlugin.getDefault();

	/**
	 * The class path at which to look for the container
	 */
	private IPath path;

	/**
	 * The jars in the container
	 */
	private List containerContents = new ArrayList();

	/**
	 * This container id
	 */
	public final static String containerId = "com.ibm.ram.ASSET_CONTAINER"; //$NON-NLS-1$

	/**
	 * The name of the content in the container
	 */
	private String assetName = null;

	/**
	 * The version of the asset in the container
	 */
	private String assetVersion = null;
	
	/**
	 * Field, which stores a flag indicating whether or not this container has been intialized
	 */
	private boolean inited;
	/**
	 * Constructor.
	 * @param path the class path at which to look for the container
	 * @param project the container's associated project
	 */
	public RAMClasspathContainer(IPath path, IJavaProject project) {		
		this.path = path; 
		
		this.inited = initialize();
	}
	
	/*
	 * @see IClasspathContainer#getClasspathEntries()
	 */
	public IClasspathEntry[] getClasspathEntries() {
		ArrayList entries = new ArrayList();
		// Called for its side effect of caching the version from the path.
		getAssetVersion();
		// A failed first attempt returns before adding contents, so retrying here cannot duplicate
		// jars.
		if(!inited){
			this.inited = initialize();
		}
		
		if(inited){
			File[] jars = getJars();
			for (int i = 0; i < jars.length; i++) {
				// No source attachment; the package root is the archive root.
				IClasspathEntry entry = JavaCore.newLibraryEntry(new Path(jars[i].getAbsolutePath()), null, new Path("/")); //$NON-NLS-1$
				entries.add(entry);
			}
		}

		IClasspathEntry[] result = (IClasspathEntry[]) entries.toArray(new IClasspathEntry[entries.size()]);
		
		return result;
	}

	/**
	 * Gets the jars in the container's contents
	 * 
	 * @return jars in the container's contents
	 */
	private File[] getJars() {
		File[] resources = (File[]) containerContents
				.toArray(new File[containerContents.size()]);
		return resources;
	}

	/**
	 * Gets this container id's description
	 * 
	 * @return description
	 */
	public String getDescription() {
		// A null name or version is printed as "null".
		return assetName + ", " + assetVersion + " [Rational Asset Manager]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Gets this container's kind
	 * 
	 * @return this container's kind
	 */
	public int getKind() {
		return IClasspathContainer.K_APPLICATION;
	}

	/**
	 * Gets this container's path
	 * 
	 * @return this container's path
	 */
	public IPath getPath() {
		return path;
	}

	/**
	 * Gets this container's content's asset version
	 * 
	 * @return this container's content's asset version
	 */
	public String getAssetVersion() {
		if (assetVersion == null && path != null) {
			String[] segments = path.segments();

			if (segments != null && segments.length > 3) {
				// Index 3 is the version of the first asset, after the ID, server and GUID.
				assetVersion = segments[3];
			}
		}
		return assetVersion;
	}

	/**
	 * Intializes the container with assets based on its path
	 * 
	 * @return true if the initialization succeeded, false otherwise
	 */
	private boolean initialize() {
		if (path == null) {
			return false;
		}
		String[] segments = path.segments();
		if (segments != null && segments.length > 0) {
			// Paths with fewer than six segments are rejected before any contents are added.
			if(segments.length<6){
				return false;
			}
			if (!segments[0].equalsIgnoreCase(containerId)) {
				return false;
			}
			int lastEncounteredEndMarkerIdx = 0;
			List artifactList = null;
			// One-element holders let the anonymous identifier below read values assigned inside
			// the loop; it reads their contents when it is called.
			String[] server = new String[1];
			String[] guid = new String[1];
			String[] version = new String[1];
			AssetInformation assetInfo = null;
			String artifacts = "";
			// Segment 0 is the container ID; after it each asset is a server, GUID and version
			// segment followed by its artifact segments, the last of which ends with '#'.
			for (int i=1; i<segments.length; i++) {
				// Each asset starts with server, GUID and version segments, followed by artifact segments delimited by '#'
				if(i-1==lastEncounteredEndMarkerIdx){
					server[0]=segments[i];i++;
					guid[0]=segments[i];i++;
					version[0]=segments[i];
					final RepositoryConnection connection = RAMBuilderUtilities.getConnection(server[0]);
					assetInfo = AssetFileUtilities.createAssetIdentification(new IAssetIdentifier(){
						public String getGUID() {
							return guid[0];
						}

						public String getName() {
							return null;
						}

						public IRepositoryIdentifier getRepository() {
							return connection!=null? RepositoryUtilities.getRepositoryIdentifier(connection):null;
						}

						public String getStateName() {
							return null;
						}

						public String getVersion() {
							return version[0];
						}
					});
				}
				else{
					String currentSegment = segments[i];
					// A segment that both starts and ends with '#' is a whole artifact name, so it
					// also closes the asset.
					if (segments[i].startsWith("#")) {
						currentSegment =segments[i].substring(1);
					}
					if(currentSegment.endsWith("#")){
						currentSegment =currentSegment.substring(0, currentSegment.lastIndexOf("#"));
						lastEncounteredEndMarkerIdx = i;
						artifacts+=currentSegment;
						// Segments are joined with '/', then split on "///" into artifact names;
						// for example "#a", "b", "c#" give the single name "a/b/c".
						artifactList = Arrays.asList(artifacts.split("///"));
						File[] cachedArtifactFiles = RAMBuilderCacheManager.getInstance().getCachedArtifactsInArtifactList(assetInfo, artifactList, null);
						// The name comes from the first artifact, and each asset overwrites it, so
						// the description shows the last asset's name.
						String currentAssetName = RAMBuilderCacheManager.getInstance().getAssetName(assetInfo, (String) artifactList.get(0));
						assetName= currentAssetName;
						artifacts="";
						containerContents.addAll((Collection) Arrays.asList(cachedArtifactFiles));
						continue;
					}
					artifacts +=currentSegment +'/';
				}
			}
			return true;
		}
		return false; 
	}
}
