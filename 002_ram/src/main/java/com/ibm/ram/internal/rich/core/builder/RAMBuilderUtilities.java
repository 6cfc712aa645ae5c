/*
 * Keeps each project's list of linked repository artifacts in the control file
 * .settings/rambuildercontrol.xml and answers lookups against it. Reads go through
 * getBuildControlFileEntries, which SAX-parses the file into RAMCopyArtifactEntry objects and
 * records line numbers. Writes rebuild the whole file: the caller's list becomes a DOM that
 * saveDocumentToXML serializes. processArtifactsToLink reads, merges and rewrites the file in one
 * pass. Connection info is stored as "url;id" and converted to and from RepositoryIdentification
 * against RepositoriesManager. A static map, locked on itself, remembers entries for resources
 * whose deletion has been noticed.
 */
package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.activities.RAMActivityTeamInfo;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.util.SerializationHelper;
import com.ibm.ram.internal.rich.core.artifactcache.ArtifactCacheRequest;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCache;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCacheManager;
import com.ibm.ram.internal.rich.core.artifactcache.RAMCopyArtifactEntry;
import com.ibm.ram.internal.rich.core.model.ArtifactInformationBuilder;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.scm.TeamContributorManager;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.jobs.Job;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RAMBuilderUtilities {
	
	/**
	 * Project-relative path of the control file. Every read and write below resolves it with
	 * IProject.getFile.
	 */
	static final String RAM_BUILDER_CONTROL_XML = ".settings/rambuildercontrol.xml"; //$NON-NLS-1$
	/**
	 * Element names of the control file: one copyartifactentry per entry, all under a single
	 * ramcopyartifactentries root.
	 */
	static final String COPYARTIFACTENTRY = "copyartifactentry";
	static final String RAMCOPYARTIFACTENTRIES = "ramcopyartifactentries";
	private static Logger logger = Logger.getLogger(RAMBuilderUtilities.class.getName());
	/**
	 * Read once when the class loads, so a later change to the logger level does not turn the
	 * debug output here on or off.
	 */
	private static boolean isDebug = logger.isDebugEnabled();
	/**
	 * Static and shared by all callers and threads; every access below is synchronized on the map
	 * itself. Keys are resource paths after the same two StringUtils slash-stripping calls, so
	 * lookups must go through those calls to match.
	 */
	private static HashMap<String, RAMCopyArtifactEntry> deletedResourceEntryMap = new HashMap<String, RAMCopyArtifactEntry>();
	public final static String colon = ":";
	public final static String colonslashslash = "://";
	public final static String ENTRY_START = "ENTRY_START"; //$NON-NLS-1$
	public final static String ENTRY_END = "ENTRY_END"; //$NON-NLS-1$
	/**
	 * Separates the server URL (first) from the repository id (second) in an entry's connection
	 * info.
	 */
	public final static String CONNECTION_INFO_DELIMITER = ";";
	/**
	 * Child element names inside copyartifactentry. The SAX reader, the DOM reader and the writer
	 * all use these constants, so renaming one changes the file format.
	 */
	public final static String ASSETNAME = "assetname";
	public final static String DESTINATION = "destination";
	public final static String CONNECTION = "connection";
	public final static String LAST_UPDATED = "lastupdated";
	public final static String PRESERVE_ARTIFACT_PATH = "preserveArtifactPath";
	public final static String KEY = "key";

	/**
	 * Finds the entries of the same asset as the given key in all projects of
	 * the workspace
	 * 
	 * @param entryKey
	 * @return
	 */
	public static RAMCopyArtifactEntry[] findProjecEntriesForKeyInWorkspace(String entryKey) {
		// Each call re-parses the control file of every workspace project. Matching goes through
		// findEntriesFromSameAsset, so only the guid and version parts of the key count and
		// entries from several projects can be returned.
		List entries = new ArrayList();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject[] projects = workspace.getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject currentProject = projects[i];
			List entryList = getAllArtifactsToCopyFromXML(currentProject);
			RAMCopyArtifactEntry[] projectEntries = findEntriesFromSameAsset(entryKey, entryList);
			if (projectEntries != null && projectEntries.length > 0) {
				entries.addAll(Arrays.asList(projectEntries));
			}
		}
		return (RAMCopyArtifactEntry[]) entries.toArray(new RAMCopyArtifactEntry[entries.size()]);
	}

	/**
	 * Returns all entries of all projects in the workspace
	 * 
	 * @return
	 */
	public static RAMCopyArtifactEntry[] getAllEntriesInWorkspace() {
		// Concatenates every project's entries in the order getProjects returns the projects; a
		// project without a control file adds nothing.
		List entries = new ArrayList();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProject[] projects = workspace.getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject currentProject = projects[i];
			entries.addAll(getAllArtifactsToCopyFromXML(currentProject));
		}
		return (RAMCopyArtifactEntry[]) entries.toArray(new RAMCopyArtifactEntry[entries.size()]);
	}

	/**
	 * @param project
	 */
	public static List getAllArtifactsToCopyFromXML(IProject project) {
		// Each call parses the file again and returns a new mutable list, so callers such as
		// processArtifactsToLink can add to it and save it back.
		return getBuildControlFileEntries(project);
	}

	/**
	 * @param entryKey
	 * @param entryList
	 * @return
	 */
	public static RAMCopyArtifactEntry findEntryForKeyInList(String entryKey, List entryList) {
		RAMCopyArtifactEntry entry = null;
		Iterator iter = entryList.iterator();
		// The key is split on '#' into guid, version and optional artifact path. The key must
		// contain at least one '#', or reading keyParts[1] throws ArrayIndexOutOfBoundsException.
		String[] keyParts = entryKey.split("#");
		String guid = keyParts[0];
		String version = keyParts[1];
		while (iter.hasNext()) {
			RAMCopyArtifactEntry copyEntry = (RAMCopyArtifactEntry) iter.next();
			// An exact key match wins first. Otherwise a three-part key also matches an entry of
			// the same guid and version whose artifact path contains the third part as a
			// substring: "G#1.0#a.txt" matches an entry with guid G, version 1.0 and path
			// "a.txt///b.txt". The first match in list order is returned.
			if (copyEntry.getEntryKey().equals(entryKey)) {
				entry = copyEntry;
				break;
			} else {
				String entryPath = copyEntry.getArtifactPath();
				if (keyParts.length == 3 && guid.equals(copyEntry.getGuid()) && version.equals(copyEntry.getVersion()) && entryPath.contains(keyParts[2])) {
					entry = copyEntry;
					break;
				}
			}
		}
		return entry;
	}

	/**
	 * @param assetIdentification
	 * @param entryList
	 * @return
	 */
	public static RAMCopyArtifactEntry[] findEntriesForAssetInList(AssetIdentification assetIdentification, List entryList) {
		ArrayList<RAMCopyArtifactEntry> entries = new ArrayList<RAMCopyArtifactEntry>();
		Iterator iter = entryList.iterator();
		String guid = assetIdentification.getGUID();
		String version = assetIdentification.getVersion();
		while (iter.hasNext()) {
			RAMCopyArtifactEntry copyEntry = (RAMCopyArtifactEntry) iter.next();
			// Compares through the entry's AssetInformation identification rather than
			// getGuid/getVersion. Matches keep list order, and an empty array means none matched.
			AssetIdentification currentId = copyEntry.getAssetInformation().getIdentification();
			if (currentId.getGUID().equals(guid) && currentId.getVersion().equals(version)) {
				entries.add(copyEntry);
			}
		}
		return entries.toArray(new RAMCopyArtifactEntry[entries.size()]);
	}

	/**
	 * @param entryKey
	 * @param entryList
	 * @return
	 */
	public static RAMCopyArtifactEntry[] findEntriesFromSameAsset(String entryKey, List entryList) {
		ArrayList<RAMCopyArtifactEntry> sameAssetEntries = new ArrayList<RAMCopyArtifactEntry>();
		Iterator iter = entryList.iterator();
		String[] keyParts = entryKey.split("#");
		if (keyParts.length >= 2) {
			String guid = keyParts[0];
			String version = keyParts[1];
			while (iter.hasNext()) {
				RAMCopyArtifactEntry copyEntry = (RAMCopyArtifactEntry) iter.next();
				String entryPath = copyEntry.getArtifactPath();
				// Only the guid and version parts decide. A third key part is ignored, so entries
				// of one asset version with different artifact lists all match.
				if (guid.equals(copyEntry.getGuid()) && version.equals(copyEntry.getVersion())) {
					sameAssetEntries.add(copyEntry);
					// Every matching entry is collected. A key with fewer than two '#' parts gives
					// an empty array.
				}
			}
		}
		return sameAssetEntries.toArray(new RAMCopyArtifactEntry[sameAssetEntries.size()]);
	}

	/**
	 * Finds a copy artifact entry for a key in the project. The returned entry
	 * is a copy of the original.
	 * 
	 * @param entryKey
	 * @param project
	 * @return
	 */
	public static RAMCopyArtifactEntry findEntryForKeyInProjectControlFile(String entryKey, IProject project) {
		RAMCopyArtifactEntry entry = null;
		List entryList = getAllArtifactsToCopyFromXML(project);
		RAMCopyArtifactEntry fileEntry = findEntryForKeyInList(entryKey, entryList);
		if (fileEntry != null) {
			// The copy constructor builds a new entry, which then gets the project. Edits to it
			// change the control file only when a list holding it is saved.
			entry = new RAMCopyArtifactEntry(fileEntry);
			entry.setProject(project);
		}
		return entry;
	}

	/**
	 * Finds a copy artifact entry having entries that would map to the given
	 * resource's destination and project.
	 * 
	 * @param resource
	 *            the resource for which to find an entry
	 * @return the matching entry, or null if none found
	 */
	public static RAMCopyArtifactEntry findEntryForResourceInProjectControlFile(IResource resource, List entryList) {
		RAMCopyArtifactEntry entry = null;
		if (resource != null) {
			IProject project = resource.getProject();
			// Passing an already parsed list lets a caller test many resources without re-reading
			// the file. With null, the resource's own project file is parsed.
			if (entryList == null) {
				entryList = getAllArtifactsToCopyFromXML(project);
			}
			entry = findBestMatchForDestination(resource, entryList);
		}
		return entry;
	}

	/**
	 * @param resource
	 * @param entryList
	 * @return
	 */
	private static RAMCopyArtifactEntry findBestMatchForDestination(IResource resource, List entryList) {
		RAMCopyArtifactEntry entry = null;
		if (entryList != null) {
			Iterator iter = entryList.iterator();
			// "Best" here means the first entry in list order whose mapsToResource returns true.
			// Null elements are skipped.
			while (iter.hasNext() && entry == null) {
				RAMCopyArtifactEntry currentEntry = (RAMCopyArtifactEntry) iter.next();
				if (currentEntry != null) {
					try {
						if (currentEntry.mapsToResource(resource)) {
							entry = currentEntry;
							break;
						}
					} catch (CoreException e) {
						// A CoreException from one entry is logged and the search continues with
						// the next entry instead of failing.
						logger.info("CoreException encountered while looking for best match for resource: " + resource.getProjectRelativePath().toOSString(), e);
					}
				}
			}
		}
		return entry;
	}

	/**
	 * Adds a copy artifact entry for the given resource path so that info about
	 * the resource can be obtained when its deletion is noticed
	 * 
	 * @param resourcePath
	 * @param entry
	 */
	public static void addDeletedResourceEntryInfo(IPath resourcePath, RAMCopyArtifactEntry entry) {
		synchronized (deletedResourceEntryMap) {
			String normalizedPath = resourcePath.toString();
			normalizedPath = StringUtils.stripSlashPrefix(normalizedPath);
			normalizedPath = StringUtils.stripSlashSuffix(normalizedPath);
			// A later put for the same normalized path replaces the entry recorded earlier.
			deletedResourceEntryMap.put(normalizedPath, entry);
		}
	}

	/**
	 * Gets a copy artifact entry for the given resource path, if the resource
	 * deletion was noticed previously, and removes it from the map.
	 * 
	 * @param resourcePath
	 * @return
	 */
	public static RAMCopyArtifactEntry getDeletedResourceEntryInfo(IPath resourcePath) {
		RAMCopyArtifactEntry entry = null;
		synchronized (deletedResourceEntryMap) {
			String normalizedPath = resourcePath.toString();
			normalizedPath = StringUtils.stripSlashPrefix(normalizedPath);
			normalizedPath = StringUtils.stripSlashSuffix(normalizedPath);
			// Removal makes the lookup one-shot: a second call for the same path returns null
			// until the path is recorded again.
			entry = (RAMCopyArtifactEntry) deletedResourceEntryMap.remove(normalizedPath);
		}
		return entry;
	}

	/**
	 * Checks whether an entry of the given asset was recorded for the given
	 * deleted resource path.
	 * 
	 * @param resourcePath
	 * @return the recorded path, or null if none found
	 */
	public static IPath deletedEntryInfoExists(IPath resourcePath, String guid, String version) {
		synchronized (deletedResourceEntryMap) {
			String normalizedPath = resourcePath.toString();
			normalizedPath = StringUtils.stripSlashPrefix(normalizedPath);
			normalizedPath = StringUtils.stripSlashSuffix(normalizedPath);
			// Unlike getDeletedResourceEntryInfo, this leaves the recorded entry in place. It
			// returns a new Path built from the stored, slash-stripped key, and only when the
			// stored entry's guid and version both equal the given ones.
			Iterator<String> iter = deletedResourceEntryMap.keySet().iterator();
			while (iter.hasNext()) {
				String currentPath = iter.next();
				if (currentPath.equals(normalizedPath)) {
					RAMCopyArtifactEntry currentEntry = (RAMCopyArtifactEntry) deletedResourceEntryMap.get(currentPath);
					if (currentEntry.getGuid().equals(guid) && currentEntry.getVersion().equals(version)) {
						return new Path(currentPath);
					}
				}
			}
			return null;
		}
	}

	/**
	 * @param document
	 * @param xmlFile
	 * @param createDerived
	 */
	public static void saveDocumentToXML(final Document document, final IFile xmlFile, final boolean createDerived) {
		if (xmlFile != null) {
			// first, make sure the file exists and create it if necessary
			if (!xmlFile.exists()) {
				try {
					// Creating the folders, the file, the refresh and the derived flag run as one
					// workspace operation. The file is made through java.io, so refreshLocal must
					// run before setDerived, which needs the workspace to know the resource.
					ResourcesPlugin.getWorkspace().run(new IWorkspaceRunnable() {
						public void run(IProgressMonitor monitor) throws CoreException {
							// file doesnt exist, so create it
							File parentFile = xmlFile.getLocation().toFile().getParentFile();
							parentFile.mkdirs();
							try {
								xmlFile.getLocation().toFile().createNewFile();
							} catch (IOException e) {
                                logger.error(e);
							}
							xmlFile.refreshLocal(0, null);
							// The derived flag is set only when the file is created here; an
							// existing file keeps its flag.
							xmlFile.setDerived(createDerived);
						}
					}, new NullProgressMonitor());
				} catch (Exception e) {
					logger.error("Could not save the document to " + xmlFile.getProjectRelativePath().toPortableString() + " because it could not be created.", e);
				}
			}
			// Checked again because creation may have failed; in that case nothing is written.
			if (xmlFile.exists()) {
				File cachedInfo = xmlFile.getLocation().toFile();
				if (document != null) {
					FileOutputStream fileOutputStream = null;
					Transformer transformer = null;
					try {
						Source source = new DOMSource(document);
						fileOutputStream = new FileOutputStream(cachedInfo);
						// The document is written as UTF-8 directly to the file on disk, outside
						// the workspace API. That is why the file is refreshed after the stream
						// closes.
						Result domResult = new StreamResult(new OutputStreamWriter(fileOutputStream, Charset.forName("UTF-8")));
						transformer = SerializationHelper.getTransformer("2");
						transformer.transform(source, domResult);
					} catch (Exception e) {
						logger.error("Could not save the document to " + xmlFile.getProjectRelativePath().toPortableString(), e);
					} finally {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.flush();
								fileOutputStream.close();
								// Without this refresh the workspace would keep a stale view of
								// the file, and later getContents calls could fail as out of sync.
								xmlFile.refreshLocal(IResource.DEPTH_ZERO, null);
							} catch (Exception e) {
								logger.warn("Error closing file output stream after saving document", e);
							}
						}
						// The transformer came from SerializationHelper and goes back to it even
						// when serialization failed.
						SerializationHelper.returnTransformer(transformer);
					}
				}
			}
		}
	}

	/**
	 * 
	 * @param document
	 * @param project
	 */
	public static void saveDocumentToControlXML(Document document, IProject project) {
		if (project != null) {
			IFile buildControlIFile = project.getFile(RAM_BUILDER_CONTROL_XML);
			// false: a control file created here is not marked derived.
			saveDocumentToXML(document, buildControlIFile, false);
		}
	}

	/**
	 * @param artifactsToCopy
	 * @param project
	 */
	public static void saveArtifactsToCopyToXML(List artifactsToCopy, IProject project) {
		// A null list leaves the file untouched. Otherwise the file is rewritten from the list
		// alone, so entries missing from the list disappear. Because includeUpdate is false,
		// lastupdated values are not written.
		if (artifactsToCopy != null) {
			try {
				DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = docFactory.newDocumentBuilder();
				final Document dom = docBuilder.newDocument();
				createRAMCopyArtifactEntriesElement(artifactsToCopy, dom, false);
				saveDocumentToControlXML(dom, project);

				if (isDebug) {
					logger.debug("saveArtifactsToCopyToXML(): saved " + (artifactsToCopy == null ? -1 : artifactsToCopy.size()) + " entries in project " + project.getName());
				}
				try {
					// toggleNature runs only when the nature is absent, so here it adds RAMNature
					// to any project that gets a control file.
					if (!RAMNature.hasRAMNature(project)) {
						RAMNature.toggleNature(project);
					}
				} catch (CoreException e) {
					logger.error("Error configuring RAMNature on " + project.getName());
				}
			} catch (Exception e) {
				logger.error("Could not save artifact entries to the launch control file", e);
			}
		}
	}

	 /**
     * @param project
     */
    public static void createControlFileIfNecessary(IProject project) {
        if (project != null) {
            IFile controlFile = project.getFile(RAM_BUILDER_CONTROL_XML);
            if (!controlFile.exists()) {
                // An empty list produces a file holding only the empty root element and, through
                // saveArtifactsToCopyToXML, also adds RAMNature. An existing file is left as is.
                saveArtifactsToCopyToXML(new ArrayList(), project);
            }
        }
    }
     
	/**
	 * @param project
	 * @return
	 */
	public static IFile getProjectControlFile(IProject project) {
		IFile controlFile = null;
		if (project != null) {
			// Unlike getBuildControlFile, this returns null when the workspace does not know the
			// file.
			controlFile = project.getFile(RAM_BUILDER_CONTROL_XML);
			if (!controlFile.exists()) {
				controlFile = null;
			}
		}
		return controlFile;
	}

	/**
	 * 
	 * @param copyArtifactEntry
	 * @return
	 */
	public static List getArtifactListFromEntry(String copyArtifactEntry) {
		List artifactList = null;
		// The artifact list is the third '#' part split on "///": "G#1.0#a.txt///lib/b.jar" gives
		// ["a.txt", "lib/b.jar"]. With fewer than three parts the result is null. The list from
		// Arrays.asList has a fixed size.
		String[] locationSegments = copyArtifactEntry.split("#");
		if (locationSegments.length > 2) {
			String[] locationPieces = locationSegments[2].split("///");
			artifactList = Arrays.asList(locationPieces);
		}
		return artifactList;

	}

	/**
	 * 
	 * @param entry
	 * @param artifactPaths
	 * @return
	 */
	public static RAMCopyArtifactEntry addArtifactPathsToEntry(RAMCopyArtifactEntry entry, String[] artifactPaths) {

		// Mutates and returns the same entry. New paths are appended in order unless an identical
		// string is already present, including ones added earlier in this call: "a///b" plus ["b",
		// "c"] becomes "a///b///c".
		String[] artifacts = (entry.getArtifactPath()).split("///");
		List artifactList = new ArrayList();
		for (int i = 0; i < artifacts.length; i++) {
			artifactList.add(artifacts[i]);
		}
		for (int i = 0; i < artifactPaths.length; i++) {
			if (!artifactList.contains(artifactPaths[i])) {
				artifactList.add(artifactPaths[i]);
			}
		}
		StringBuffer artifactPath = new StringBuffer();
		for (int i = 0; i < artifactList.size(); i++) {
			artifactPath.append(artifactList.get(i));
			if (i < (artifactList.size() - 1)) {
				artifactPath.append("///");
			}
		}
		entry.setArtifactPath(artifactPath.toString());
		return entry;
	}

	/**
	 * 
	 * @param entry
	 * @param artifactPaths
	 * @return
	 */
	public static RAMCopyArtifactEntry removeArtifactPathsFromEntry(RAMCopyArtifactEntry entry, String[] artifactPaths) {

		// List.remove(Object) drops only the first equal string per requested path: "a///b///c"
		// minus ["b"] becomes "a///c". Removing every path leaves an empty string.
		String[] artifacts = (entry.getArtifactPath()).split("///");
		List artifactList = new ArrayList();
		for (int i = 0; i < artifacts.length; i++) {
			artifactList.add(artifacts[i]);
		}
		for (int i = 0; i < artifactPaths.length; i++) {
			if (artifactList.contains(artifactPaths[i])) {
				artifactList.remove(artifactPaths[i]);
			}
		}
		StringBuffer artifactPath = new StringBuffer();
		for (int i = 0; i < artifactList.size(); i++) {
			artifactPath.append(artifactList.get(i));
			if (i < (artifactList.size() - 1)) {
				artifactPath.append("///");
			}
		}
		entry.setArtifactPath(artifactPath.toString());
		return entry;
	}

	/**
	 * 
	 * @param resource
	 * @param currentEntry
	 * @return
	 */
	public static String getBestArtifactPathForResourceFromEntry(IResource resource, RAMCopyArtifactEntry currentEntry) {
		IProject project = resource.getProject();
		if (currentEntry != null) {
			String currentArtifactPath = currentEntry.getArtifactPath();
			String[] artifacts = currentArtifactPath.split("///");
			boolean preserveArtifactPath = currentEntry.isPreserveArtifactPath();
			String destination = currentEntry.getArtifactDestination();
			IContainer destinationFolder = null;
			try {
				// Destination "/" means the project root, which is reached as the parent of the
				// project's first member, so the project must have at least one member here.
				if (destination.equals(String.valueOf('/'))) {
					destinationFolder = (IContainer) project.members()[0].getParent();
				} else {
					destinationFolder = project.getFolder(destination);
				}
			} catch (CoreException e) {
				logger.info("CoreException encountered while looking for best match for resource: " + resource.getProjectRelativePath().toOSString(), e);
			}

			// Returns the first artifact whose computed destination file equals the resource's
			// project-relative path or is a prefix of it (a folder that holds the resource).
			// Returns null when no artifact maps there.
			for (int i = 0; i < artifacts.length; i++) {
				IFile entryDestinationFile = RAMBuilderCacheManager.getDestinationFile(artifacts[i], artifacts[i], destinationFolder, preserveArtifactPath, false, project);
				IPath projectRelativeDestinationPath = entryDestinationFile.getProjectRelativePath();
				if (projectRelativeDestinationPath.equals(resource.getProjectRelativePath()) || projectRelativeDestinationPath.isPrefixOf(resource.getProjectRelativePath())) {
					return artifacts[i];
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * 
	 * @param resource
	 * @return
	 */
	public static String getGuidFromLinkedRAMResource(IResource resource) throws CoreException {
		// The guid is the first '#' part of the "ramCacheEntryKey" persistent property. It is
		// returned only when the key has at least two parts; otherwise, or with no property, the
		// result is null.
		String cacheEntryKey = resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramCacheEntryKey"));
		String[] split = (cacheEntryKey == null ? null : cacheEntryKey.split("#"));
		if (split != null && split.length > 1) {
			return split[0];
		}
		return null;
	}

	/**
	 * 
	 * @param resource
	 * @return
	 */
	public static String getVersionFromLinkedRAMResource(IResource resource) throws CoreException {
		// Same rule as getGuidFromLinkedRAMResource, but returns the second part.
		String cacheEntryKey = resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramCacheEntryKey"));
		String[] split = (cacheEntryKey == null ? null : cacheEntryKey.split("#"));
		if (split != null && split.length > 1) {
			return split[1];
		}
		return null;
	}

	/**
	 * Finds and parses any RAM copyartifact entries in the given file and
	 * returns a list of them, even if the file is not valid.
	 * 
	 * @param fileToRead
	 * @return
	 */
	public static List getCopyArtifactEntries(final IFile fileToRead) {
		// Entries collected by the SAX handler. Parse errors below are swallowed, so entries
		// completed before an error are still returned; this is what lets an invalid file yield a
		// partial list.
		final List entries = new ArrayList();
		DefaultHandler handler = new DefaultHandler() {
			// Handler state: the entry being built, its line-number map, the current element name
			// and the text gathered since the last start tag.
			RAMCopyArtifactEntry currentEntry = null;
			Map<String, Integer> currentEntryNumbers = null;
			String elementName = null;
			Locator locator = null;
            private StringBuffer currentElementText;

			@Override
			public void setDocumentLocator(Locator locator) {
				this.locator = locator;
			}

			@Override
			public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
				super.startElement(uri, localName, name, attributes);
				// The text buffer restarts at every start tag and is cleared at every end tag.
				// Whitespace between a child's end tag and the next start tag is therefore dropped
				// rather than added to a value.
				currentElementText = new StringBuffer();
				int lineNumber = locator.getLineNumber();
				this.elementName = name;
				if (name.equals(COPYARTIFACTENTRY)) {
					currentEntry = new RAMCopyArtifactEntry();
					currentEntry.setProject(fileToRead.getProject());
					currentEntryNumbers = new HashMap<String, Integer>();
					// Each entry's map records ENTRY_START here and ENTRY_END at its end tag. Both
					// are line numbers reported by the parser's Locator.
					currentEntryNumbers.put(ENTRY_START, new Integer(lineNumber));
				}
			}

			@Override
			public void endElement(String uri, String localName, String name) throws SAXException {
				super.endElement(uri, localName, name);
				int lineNumber = locator.getLineNumber();
				// SAX can deliver one text node in several characters calls, hence the buffer. The
				// value is not trimmed, unlike getElementTextValue in the DOM path.
				String value = (currentElementText != null ? currentElementText.toString() : null);
				// The setters run for these element names wherever they occur, always against the
				// entry started most recently.
				if (name.equals(KEY)) {
					currentEntry.parseKey(value);
				}
				if (name.equals(ASSETNAME)) {
					currentEntry.setAssetName(value);
				}
				if (name.equals(DESTINATION)) {
					currentEntry.setArtifactDestination(value);
				}
				if (name.equals(CONNECTION)) {
					currentEntry.setConnectionInfo(value);
				}
				if (name.equals(LAST_UPDATED)) {
					currentEntry.setLastUpdated(value);
				}
				if (name.equals(PRESERVE_ARTIFACT_PATH)) {
					// Boolean.valueOf gives true only for "true" in any case; any other text or
					// null gives false.
					currentEntry.setPreserveArtifactPath(Boolean.valueOf(value));
				}
				// An entry is added only at its end tag, so an entry cut off by truncated or
				// broken XML is not returned.
				if (name.equals(COPYARTIFACTENTRY) && currentEntry != null) {
					currentEntryNumbers.put(ENTRY_END, new Integer(lineNumber));
					currentEntry.setElementLineNumberMap(currentEntryNumbers);
					entries.add(currentEntry);
				}
				elementName = null;
				currentElementText = null;
			}

			@Override
			public void characters(char[] ch, int start, int length) throws SAXException {
				super.characters(ch, start, length);
				String value = new String(ch, start, length);
				int lineNumber = locator.getLineNumber();
				// Text is kept only while inside a named element after the first entry has
				// started.
				if (elementName != null && currentEntry != null) {
					if (currentElementText != null) {
						currentElementText.append(value);
						// Under the element's name, the map holds the line of the latest text
						// chunk for that element.
						currentEntryNumbers.put(elementName, new Integer(lineNumber));
					}
				}
			}
		};
		if (fileToRead.exists()) {
			try {
				// Syncs the workspace with the disk first, so edits made outside the workspace are
				// read and getContents does not fail as out of sync.
				fileToRead.refreshLocal(IResource.DEPTH_INFINITE, null);
				InputStream input = fileToRead.getContents();
				SAXParser saxParser = null;
				try {
					saxParser = SerializationHelper.getSAXParser();
					saxParser.parse(new BufferedInputStream(input), handler);
				} catch (ParserConfigurationException e1) {
				} catch (SAXException e1) {
				} catch (IOException e1) {
					System.out.println();
				} finally {
					try {
						input.close();
					} catch (IOException e1) {
					}
					// The input stream is closed and the pooled parser returned whether or not
					// parsing succeeded.
					SerializationHelper.returnSAXParser(saxParser);
				}
			} catch (Exception e) {
				// Reached when refreshLocal or getContents throws, for example on an out-of-sync
				// or unreadable file; the list is then empty.
				RAMBuilder.logger.warn("Could not get the artifact cache entries from " + fileToRead.getProjectRelativePath().toPortableString());
			}
		}
		return entries;
	}
	
	private static List getCopyArtifactEntriesOld(IFile fileToRead) {
		List entries = new ArrayList();
		if (fileToRead.exists()) {
			try {
				fileToRead.refreshLocal(IResource.DEPTH_INFINITE, null);
				InputStream input = fileToRead.getContents();
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder docBuilder = factory.newDocumentBuilder();
				Document doc = docBuilder.parse(input);
				Element docElement = doc.getDocumentElement();
				// getElementsByTagName finds entries at any depth. The first failure ends the loop
				// and leaves only the entries collected before it.
				NodeList ramcopyartifacts = docElement.getElementsByTagName(COPYARTIFACTENTRY);
				int numNodes = ramcopyartifacts.getLength();
				for (int i = 0; i < numNodes; i++) {
					Element currentElement = (Element) ramcopyartifacts.item(i);
					RAMCopyArtifactEntry artifactEntry = getCopyArtifactEntry(currentElement);
					artifactEntry.setProject(fileToRead.getProject());
					entries.add(artifactEntry);
				}
			} catch (Exception e) {
				RAMBuilder.logger.warn("Could not get the artifact cache entries from " + fileToRead.getProjectRelativePath().toPortableString());
			}
		}
		return entries;
	}

	/**
	 * @param artifactsToCopy
	 * @return
	 * @throws DOMException
	 */
	private static Element createRAMCopyArtifactEntriesElement(List artifactsToCopy, Document dom, boolean includeUpdate) {
		// Appends the root to dom, so dom must not already have a document element. Non-entry and
		// null list elements are skipped.
		Element ramCopyArtifactEntries = dom.createElement(RAMCOPYARTIFACTENTRIES);
		Iterator iter = artifactsToCopy.iterator();
		while (iter.hasNext()) {
			Object nextObj = iter.next();
			if (nextObj != null && nextObj instanceof RAMCopyArtifactEntry) {
				RAMCopyArtifactEntry copyEntry = (RAMCopyArtifactEntry) nextObj;
				Element copyArtifactEntry = createCopyArtifactEntryElement(copyEntry, dom, includeUpdate);
				if (copyArtifactEntry != null) {
					ramCopyArtifactEntries.appendChild(copyArtifactEntry);
				}
			}
		}
		dom.appendChild(ramCopyArtifactEntries);
		return ramCopyArtifactEntries;
	}

	/**
	 * @param project
	 * @return
	 */
	static List getBuildControlFileEntries(IProject project) {
		List controlFileEntries = new ArrayList();
		// getBuildControlFile returns a handle even when the file is absent;
		// getCopyArtifactEntries then finds it missing and the result is an empty list. A null
		// project also gives an empty list.
		IFile buildControlFile = getBuildControlFile(project);
		if (buildControlFile != null) {
			controlFileEntries = getCopyArtifactEntries(buildControlFile);
		}
		return controlFileEntries;
	}

	/**
	 * @param project
	 * @return
	 */
	static IFile getBuildControlFile(IProject project) {
		IFile controlFile = null;
		if (project != null) {
			controlFile = project.getFile(RAM_BUILDER_CONTROL_XML);
		}
		return controlFile;
	}

	/**
	 * @param currentElement
	 * @return
	 */
	static RAMCopyArtifactEntry getCopyArtifactEntry(Element currentElement) {
		RAMCopyArtifactEntry entry = null;
		// The tag name is compared ignoring case. Values come trimmed from getElementTextValue.
		if (currentElement != null && currentElement.getTagName().equalsIgnoreCase(COPYARTIFACTENTRY)) {
			String key = getElementTextValue(currentElement, KEY);
			String destination = getElementTextValue(currentElement, DESTINATION);
			if (destination == null) {
				// Defaulting to "/" means the destination test below always passes; only a missing
				// key or connection yields a null entry.
				destination = "/";// make sure it is not null
			}
			String assetName = getElementTextValue(currentElement, ASSETNAME);
			String connection = getElementTextValue(currentElement, CONNECTION);
			String lastUpdated = getElementTextValue(currentElement, LAST_UPDATED);
			String preserveArtifactPath = getElementTextValue(currentElement, PRESERVE_ARTIFACT_PATH);
			if (key != null && connection != null && destination != null) {
				// These map keys are what the RAMCopyArtifactEntry(String, Map) constructor
				// receives alongside the key.
				Map attrMap = new HashMap();
				attrMap.put("KEY_ARTIFACT_DESTINATION", destination);
				attrMap.put("KEY_ASSET_NAME", assetName);
				attrMap.put("KEY_CONNECTION_NAME", connection);
				attrMap.put("KEY_LAST_UPDATED", lastUpdated);
				attrMap.put("KEY_PRESERVE_PATH", preserveArtifactPath);
				entry = new RAMCopyArtifactEntry(key, attrMap);
			}
		}
		return entry;
	}

	/**
	 * @param currentElement
	 * @param tagName
	 * @return
	 */
	public static String getElementTextValue(Element currentElement, String tagName) {
		String destination = null;
		if (currentElement != null) {
			// getElementsByTagName searches all descendants. Zero matches or more than one match
			// yield null, and so does an element with no child node.
			NodeList destinationNodes = currentElement.getElementsByTagName(tagName);
			if (destinationNodes != null && destinationNodes.getLength() == 1) {
				Element destinationElement = (Element) destinationNodes.item(0);
				Node destinationValueNode = destinationElement.getFirstChild();
				if (destinationValueNode != null) {
					// Only the first child node is read, so when the text is split across several
					// nodes, only the first part is returned.
					destination = destinationValueNode.getNodeValue();
				}
				if (destination != null) {
					destination = destination.trim();
				}
			}
		}
		return destination;
	}

	/**
	 * @param entry
	 * @param dom
	 * @return
	 * @throws DOMException
	 */
	static Element createCopyArtifactEntryElement(RAMCopyArtifactEntry entry, Document dom, boolean includeUpdate) {
		Element artifactEntryElement = null;
		if (entry != null) {
			// Children are written in a fixed order: key, assetname, destination, connection,
			// preserveArtifactPath, then lastupdated only when includeUpdate is true.
			artifactEntryElement = dom.createElement(COPYARTIFACTENTRY);
			Element keyElement = dom.createElement(KEY);
			Text keyText = dom.createTextNode(entry.getEntryKey());
			keyElement.appendChild(keyText);
			artifactEntryElement.appendChild(keyElement);
			Element assetNameElement = dom.createElement(ASSETNAME);
			Text assetNameText = dom.createTextNode(entry.getAssetName());
			assetNameElement.appendChild(assetNameText);
			artifactEntryElement.appendChild(assetNameElement);
			Element destinationElement = dom.createElement(DESTINATION);
			String destination = entry.getArtifactDestination();
			// A null or empty destination is written as "/", the same default getCopyArtifactEntry
			// uses when reading.
			if (destination == null || "".equals(destination)) {
				destination = "/";
			}
			Text destinationText = dom.createTextNode(destination);
			destinationElement.appendChild(destinationText);
			artifactEntryElement.appendChild(destinationElement);
			Element connectionElement = dom.createElement(CONNECTION);
			Text connectionText = dom.createTextNode(entry.getConnectionInfo());
			connectionElement.appendChild(connectionText);
			artifactEntryElement.appendChild(connectionElement);
			Element preservePathElement = dom.createElement(PRESERVE_ARTIFACT_PATH);
			Text preservePathText = dom.createTextNode(String.valueOf(entry.isPreserveArtifactPath()));
			preservePathElement.appendChild(preservePathText);
			artifactEntryElement.appendChild(preservePathElement);
			if (includeUpdate) {
				Element updateElement = dom.createElement(LAST_UPDATED);
				Text updateText = dom.createTextNode(String.valueOf(entry.getLastUpdated()));
				updateElement.appendChild(updateText);
				artifactEntryElement.appendChild(updateElement);
			}
		}
		return artifactEntryElement;
	}

	/**
	 * Get the RAMActivityTeamInfo from a resource (ie: the SCM info) if the SCM
	 * is available and there is repository location contribution for the
	 * resource.
	 * 
	 * @param resource
	 * @param monitor
	 * @return RAMActivityTeamInfo
	 */
	public static RAMActivityTeamInfo getTeamInfo(IResource resource, IProgressMonitor monitor) {
		RAMActivityTeamInfo teamInfo = null;
		if (resource != null) {
			try {
				// The result is null when there is no contributor for the resource, when
				// getSCMInfo does not return exactly one reference, or when it throws
				// SCMException.
				TeamContributor contributor = TeamContributorManager.getInstance().getTeamContributor(resource);
				if (contributor != null) {
					TeamContributor.ReferenceProperties[] reference;
					try {
						reference = contributor.getSCMInfo(new IResource[] { resource }, monitor);
						if (reference != null && reference.length == 1) {
							Properties coreProps = reference[0].getCoreProperties();
							teamInfo = new RAMActivityTeamInfo();
							teamInfo.initialize(coreProps);
						}
					} catch (SCMException e) {
						logger.info("SCMException when getting team info for resource", e);
					}
				}
			} catch (NoSuchMethodError e) {
				logger.error("NoSuchMethodError encountered, this could be due to an incompatibility between the SCM contributor and the actual SCM");
			}
		}
		return teamInfo;
	}

	/**
	 * @param assetInfo
	 * @param artifactPath
	 * @param resource
	 * @param monitor
	 * @return
	 */
	public static AssetDevActivity createDevActivity(AssetInformation assetInfo, String artifactPath, IResource resource, IProgressMonitor monitor) {
		AssetDevActivity devActivity = null;
		// All three arguments are required, or null is returned. Team info may still be null and
		// is passed to the activity as is.
		if (assetInfo != null && artifactPath != null && resource != null) {
			String projectName = "";
			if (resource != null && resource.getProject() != null) {
				projectName = resource.getProject().getName();
			}
			RAMActivityTeamInfo teamInfo = getTeamInfo(resource, monitor);
			devActivity = new AssetDevActivity(artifactPath, projectName, teamInfo);
			devActivity.setAssetGUID(assetInfo.getIdentification().getGUID());
			devActivity.setAssetVersion(assetInfo.getIdentification().getVersion());
			devActivity.setAssetName(assetInfo.getName());
		}
		return devActivity;
	}

	/**
	 * @param assetInfo
	 * @param finalDestinationFolderInProject
	 * @param entry
	 * @param currentPath
	 * @param myJob
	 * @return
	 */
	public static ArtifactCacheRequest createArtifactCacheRequest(AssetInformation assetInfo, IContainer finalDestinationFolderInProject, RAMCopyArtifactEntry entry, String currentPath, Job myJob) {
		ArtifactCacheRequest request = null;
		// All five inputs are required; if any is null the result is null rather than a partly
		// filled request.
		if (assetInfo != null && finalDestinationFolderInProject != null && entry != null && currentPath != null && myJob != null) {
			request = new ArtifactCacheRequest();
			request.setAssetInfo(assetInfo);
			request.setDestinationFolder(finalDestinationFolderInProject);
			request.setEntry(entry);
			request.setPath(currentPath);
			request.setJob(myJob);
		}
		return request;
	}

	/**
	 * checks if the resource is marked to be refreshed in the cache
	 * 
	 * @param resource
	 * @return
	 */
	public static boolean hasBuilderProperties(IResource resource) {
		if (resource != null) {
			try {
				// Any non-null value of the "ramRefresh" property counts; a CoreException is
				// logged and the answer is false.
				if (resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramRefresh")) != null) {
					return true;
				}
			} catch (CoreException e) {
				logger.info("CoreException while checking properties on resource",e);	
			}
		}
		return false;
	}

	/**
	 * @param resource
	 */
	public static void clearBuilderProperties(IResource resource) {
		if (resource != null) {
			try {
				// Setting a persistent property to null removes it. All five removals share one
				// try block, so a CoreException on one skips the ones after it.
				resource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramRefresh"), null);
				resource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramCacheEntryKey"), null);
				resource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "dummy_file"), null);
				resource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "lastDownloadedToCache"), null);
				resource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "resourceGUID"), null);
			} catch (CoreException e) {
				logger.warn("CoreException while removing RAM properties on resource",e);	
			}
		}
	}

	/**
	 * @param connectionInfo
	 * @return
	 */
	public static RepositoryIdentification getRepositoryIdentifier(String connectionInfo) {
		RepositoryIdentification repoId = null;
		if (connectionInfo != null) {
			// Two formats are accepted. "U;7" gives server URL "U" and id "7", used to look up a
			// configured repository, falling back to an identification built from the raw parts.
			// Without a second part (no ';', or nothing after it), the first configured repository
			// whose URL contains the whole string is used.
			String[] info = connectionInfo.split(CONNECTION_INFO_DELIMITER);
			if (info.length <= 1) {
				RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();
				for (int i = 0; i < connections.length; i++) {
					if (connections[i].getUrl().indexOf(connectionInfo) != -1) {
						repoId = RepositoryUtilities.createRepositoryIdentification(connections[i]);
						break;
					}
				}
			} else {
				RepositoryIdentification identification = new RepositoryIdentification();
				identification.setId(info[1]);
				identification.setServerURL(info[0]);
				RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(identification);
				if (connection != null) {
					repoId = RepositoryUtilities.createRepositoryIdentification(connection);
				} else {
					repoId = RepositoryUtilities.createRepositoryIdentification(info[1], info[0], null);
				}
			}
		}
		// Null when the input is null or, in the form without ';', no configured URL contains it.
		return repoId;
	}

	/**
	 * @param connectionInfo
	 * @return
	 */
	public static RepositoryConnection getConnection(String connectionInfo) {
		if (connectionInfo != null) {
			// Resolves through getRepositoryIdentifier first, so both stored formats work here.
			return RepositoriesManager.getInstance().findRepository(getRepositoryIdentifier(connectionInfo));
		}
		return null;
	}

	/**
	 * @param connectionInfo
	 */
	public static String migrateConnectionInfoIfNecessary(String connectionInfo) {
		if (connectionInfo != null) {
			String[] info = connectionInfo.split(CONNECTION_INFO_DELIMITER);
			RepositoryConnection[] connections = RepositoriesManager.getInstance().getAllRepositories();
			for (int i = 0; i < connections.length; i++) {
				// Builds the canonical "url;id" for each configured repository and returns the
				// first one whose URL, id or host name occurs in the old text. Text that matches
				// no repository is returned unchanged.
				String currentConnectionInfo = connections[i].getUrl() + CONNECTION_INFO_DELIMITER + connections[i].getId();
				if (connectionInfo.contains(connections[i].getUrl())) {
					return currentConnectionInfo;
				}
				if (connectionInfo.contains(connections[i].getId())) {
					return currentConnectionInfo;
				}
				if (matchesHostName(connections[i].getUrl(), connectionInfo)) {
					return currentConnectionInfo;
				}
			}
		}
		return connectionInfo;
	}

	/**
	 * @param url
	 * @param connectionInfo
	 * @return
	 */
	private static boolean matchesHostName(String url, String connectionInfo) {
		if (url != null && connectionInfo != null) {
			// The host is the text between "://" and the next '/', cut at the first ':' to drop
			// the port. The test is a substring check against the whole connection info.
			int firstIndex = url.indexOf(colonslashslash);
			String partial = url.substring(firstIndex + colonslashslash.length());
			int secondIndex = partial.indexOf('/');
			String machineNameAndPort = (secondIndex != -1 ? partial.substring(0, secondIndex) : partial);
			if (machineNameAndPort.indexOf(colon) != -1) {
				machineNameAndPort = machineNameAndPort.substring(0, machineNameAndPort.indexOf(colon));
			}
			if (connectionInfo.contains(machineNameAndPort)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param repositoryId
	 * @return
	 */
	public static String getEntryConnectionInfo(RepositoryIdentification repositoryId) {
		String repoInfo = null;
		if (repositoryId != null) {
			RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(repositoryId);
			// The URL comes first and the id second, joined by ';', as getRepositoryIdentifier reads it.
			if (connection != null) {
				repoInfo = connection.getUrl() + CONNECTION_INFO_DELIMITER + connection.getId();
			} else {
				repoInfo = repositoryId.getServerURL() + CONNECTION_INFO_DELIMITER + repositoryId.getId();
			}
		}
		return repoInfo;
	}

	/**
	 * @param entry
	 * @return
	 */
	public static RepositoryIdentification getRepositoryIdentifier(RAMCopyArtifactEntry entry) {
		if (entry != null) {
			String connectionInfo = entry.getConnectionInfo();
			return getRepositoryIdentifier(connectionInfo);
		}
		return null;
	}

	/**
	 * @param entry
	 * @return
	 */
	public static String getEntryConnectionInfo(RAMCopyArtifactEntry entry) {
		// The round trip rewrites stored connection info into the current "url;id" of the matching
		// repository. The result is null when the entry's info resolves to no identification.
		return getEntryConnectionInfo(getRepositoryIdentifier(entry));
	}

	/**
	 * @param chosenContainer
	 * @param preserveArtifactPath
	 * @param guid
	 * @param version
	 * @param assetName
	 * @param repositoryId
	 * @param artifactPaths
	 */
	public static void processArtifactsToLink(IContainer chosenContainer, boolean preserveArtifactPath, String guid, final String version, final String assetName, final RepositoryIdentification repositoryId, final String[] artifactPaths) {
		IProject project = chosenContainer.getProject();
		// The destination is the container's project-relative path, and "/" when the container is
		// the project itself, matching the reader's default.
		String destination = chosenContainer.getProjectRelativePath().toPortableString();
		if (destination.equals("")) {
			destination = String.valueOf('/');
		}
		StringBuffer artifactPath = new StringBuffer();
		for (int i = 0; i < artifactPaths.length; i++) {
			artifactPath.append(artifactPaths[i]);
			if (i < (artifactPaths.length - 1)) {
				artifactPath.append("///");
			}
		}
		String copyEntryKey = RAMBuilderCache.buildKeyForEntry(guid, version, artifactPath.toString());
		// get current entries for this build control xml file
		List entryList = getAllArtifactsToCopyFromXML(project);
		String connectionInfo = getEntryConnectionInfo(repositoryId);
		Iterator entryIter = entryList.iterator();
		RAMCopyArtifactEntry foundInList = null;
		RAMCopyArtifactEntry foundMatchingVersion = null;
		boolean foundNewVersion = false;
		while (entryIter.hasNext()) {
			RAMCopyArtifactEntry currentEntry = (RAMCopyArtifactEntry) entryIter.next();
			if (currentEntry != null) {
				// Only entries with the same destination are considered, so the same asset linked
				// into another folder keeps a separate entry.
				if (currentEntry.getArtifactDestination().equals(destination)) {
					String currentEntryKey = currentEntry.getEntryKey();
					// An exact key match, or an entry of another version that would have this key
					// under the new version, stops the scan. Same guid and version without the
					// same key is only remembered; scanning continues, so a later exact match
					// still wins and the last such entry is kept.
					if (currentEntryKey.equals(copyEntryKey)) {
						foundInList = currentEntry;
						break;
					} else if (!currentEntry.getVersion().equals(version)
							&& currentEntry.getEntryKeyWithCopyVersion(version).equals(copyEntryKey)) {
						foundInList = currentEntry;
						foundNewVersion = true;
						break;
					} else if (currentEntry.getGuid().equals(guid) && currentEntry.getVersion().equals(version) && currentEntry.getArtifactDestination().equals(destination)) {
						foundMatchingVersion = currentEntry;
					}
				}
			}
		}
		if (foundInList == null && foundMatchingVersion == null) {
			// No usable entry exists, so a new one is appended. A null asset name is stored as an
			// empty string.
			RAMCopyArtifactEntry toAdd = new RAMCopyArtifactEntry(copyEntryKey, new HashMap());
			toAdd.setArtifactDestination(destination);
			toAdd.setConnectionInfo(connectionInfo);
			String displayName = (assetName != null ? assetName : "");
			toAdd.setAssetName(displayName);
			toAdd.setPreserveArtifactPath(preserveArtifactPath);
			entryList.add(toAdd);
			saveArtifactsToCopyToXML(entryList, project);
		} else {
			RAMCopyArtifactEntry toUpdate = null;
			if (foundInList != null) {
				toUpdate = foundInList;
			} else if (foundMatchingVersion != null) {
				toUpdate = foundMatchingVersion;
			}
			if (toUpdate != null) {
				if (entryList.contains(toUpdate)) {
					toUpdate.setArtifactDestination(destination);
					toUpdate.setPreserveArtifactPath(preserveArtifactPath);
					toUpdate.setConnectionInfo(connectionInfo);
					if (foundNewVersion) {
						// Version change only: the artifact path is left as it was and just the
						// version is replaced.
						toUpdate.setVersion(version);
					} else if (foundMatchingVersion != null) {
						String currentArtifactPath = toUpdate.getArtifactPath();
						String[] entries = (currentArtifactPath == null ? null : currentArtifactPath.split("///"));
						List<String> currentEntriesList = (entries == null ? new ArrayList<String>() : Arrays.asList(entries));
						StringBuffer buf = new StringBuffer(currentArtifactPath);
						for (int i = 0; i < artifactPaths.length; i++) {
							// A path already present, with or without a leading '/', is not added
							// again. Current "/a///b" with new ["a", "c"] becomes "/a///b///c".
							if (!currentEntriesList.contains(artifactPaths[i]) && !currentEntriesList.contains("/" + artifactPaths[i])) {
								buf.append("///");
								buf.append(artifactPaths[i]);
							}
						}
						toUpdate.setArtifactPath(buf.toString());
					}
					saveArtifactsToCopyToXML(entryList, project);
				}
			}
		}
	}

	/**
	 * @param chosenContainer
	 * @param assetInfo
	 * @param artifactInfos
	 */
	public static void processArtifactsToLink(IContainer chosenContainer, boolean preserveArtifactPath, IAssetIdentifier assetInfo, ArtifactInformation[] artifactInfos) {
		String[] artifactPaths = new String[artifactInfos.length];
		for (int i = 0; i < artifactInfos.length; i++) {
			// Each artifact's path within the solution becomes one "///" segment of the entry key.
			artifactPaths[i] = ArtifactInformationBuilder.calculateArtifactPathInSolution(artifactInfos[i]);
		}
		// The identification has a null id and uses the repository URL and login. The stored
		// connection info gets a real id only when getEntryConnectionInfo finds a configured
		// repository for it.
		RepositoryIdentification identification = RepositoryUtilities.createRepositoryIdentification(null, 
				assetInfo.getRepository().getURL(),
				assetInfo.getRepository().getLoginID());
		processArtifactsToLink(chosenContainer, preserveArtifactPath, assetInfo.getGUID(), assetInfo.getVersion(), assetInfo.getName(), identification, artifactPaths);
	}
	
	/**
     * @param chosenContainer
     * @param assetInfo
     * @param ramArtifacts
     */
    public static void processArtifactsToLink(IContainer chosenContainer, boolean preserveArtifactPath, IAssetIdentifier assetInfo, ArrayList<Artifact> ramArtifacts) {
        String[] artifactPaths = new String[ramArtifacts.size()];
        Iterator<Artifact> artIter = ramArtifacts.iterator();
        int i = 0;
        while (artIter.hasNext()) {
            Artifact currentArtifact = (Artifact) artIter.next();
            // Path and name are joined with '/': path "docs" and name "a.txt" give "docs/a.txt",
            // and an empty path gives "/a.txt". The merge step treats "/a.txt" and "a.txt" as the
            // same path.
            artifactPaths[i] = currentArtifact.getPath() + '/' + currentArtifact.getName();
            i++;
        }
        RepositoryIdentification identification = RepositoryUtilities.createRepositoryIdentification(null, 
                assetInfo.getRepository().getURL(),
                assetInfo.getRepository().getLoginID());
        processArtifactsToLink(chosenContainer, preserveArtifactPath, assetInfo.getGUID(), assetInfo.getVersion(), assetInfo.getName(), identification, artifactPaths);
    }
	
}
