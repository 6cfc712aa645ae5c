package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.UtilitiesCommon;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.NullOutputStream;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.builder.DownloadURLArtifactsJob;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.model.ArtifactDetailProvider;
import com.ibm.ram.internal.rich.core.model.DefaultArtifactDetailProvider;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelFactoryImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.zip.Checksum;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class ArtifactUtilities {

	/**
	 * Holds what a dynamic refresh would lose, keyed by the path of the artifact in the solution,
	 * so it can be re-applied afterwards.
	 */
	private static class SpecialArtifacts {

		public static class URLData {
			public String name, value, cacheURLConfig;
			public boolean cachelURL;

			public URLData(String name, String value, boolean cachelURL, String cacheURLConfig) {
				this.name = name;
				this.value = value;
				this.cachelURL = cachelURL;
				this.cacheURLConfig = cacheURLConfig;
			}
		}

		public HashMap urlArtifacts = new HashMap(); // of path in solution to URLData
		public HashMap labelledArtifacts = new HashMap(); // of path in solution to label
		public HashMap formatArtifacts = new HashMap(); // of path in solution to format
		public HashMap referenceKinds = new HashMap(); // of path in solution to reference kind
	}

	/**
	 * reference type for an artifact in the workspace
	 */
	public static String WORKSPACE_REFERENCE_KIND = "workspace"; //$NON-NLS-1$

	public final static Logger logger = Logger.getLogger(ArtifactUtilities.class.getName());

	/**
	 * Returns the file or directory as an {@link IResource} that an artifact represents.
	 * 
	 * @param a the artifact to get the resource on.
	 * @return The resource, or <code>null</code>.
	 */
	public static IResource getIResource(Artifact a) {
		IResource resource = null;
		String artifactPath = getArtifactResourcePath(a);
		if (artifactPath != null) {
			resource = getIResource(artifactPath);
		}

		return resource;
	}

	/**
	 * Returns true if the given artifact is a directory.
	 * 
	 * It determines this a)if it has child artifacts or b)if the type of the artifact is "folder";
	 * 
	 * @param artifact the artifact to test.
	 * @return true is the given artifact is a directory
	 */
	public static boolean isFolderArtifact(Artifact artifact) {
		boolean folder = false;
		// A null artifact is not a folder; an artifact with children is a folder whatever its
		// type.
		if (artifact != null) {
			List children = artifact.getArtifact();
			if ((children != null) && (children.size() > 0)) {
				folder = true;
			} else if ("folder".equals(artifact.getType())) {
				folder = true;
			}
		}

		return folder;
	}

	/**
	 * Returns true if the given artifact is a RAM hidden folder or is a child (deep level) of a RAM hidden folder.
	 * 
	 * @param artifact
	 *            the artifact to test.
	 * @return true is the given artifact is a hidden folder or a child of a hidden folder
	 */
	public static boolean isRAMHiddenFolderOrChild(Artifact artifact) {
		if (isRAMHiddenFolder(artifact)) {
			return true;
		} else if (artifact.eContainer() instanceof Artifact) {
			// Walks up through the containing artifacts until one is the hidden folder or the top
			// is reached.
			return isRAMHiddenFolderOrChild((Artifact) artifact.eContainer());
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the given artifact is a RAM hidden folder.
	 * The artifact has the name reserved for the RAM hidden folder and is a top-level artifact.
	 * 
	 * @param artifact
	 *            the artifact to test.
	 * @return true is the given artifact is a hidden folder
	 */
	public static boolean isRAMHiddenFolder(Artifact artifact) {
		if (artifact != null && ".com.ibm.ram.data".equals(artifact.getName())) {
			// Only a top-level artifact with the reserved name counts; the same name deeper in the
			// tree does not.
			if (artifact.eContainer() instanceof Artifact) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the given artifact is a RAM hidden folder or is a child (deep level) of a RAM hidden folder.
	 * 
	 * @param artifact
	 *            the artifact to test.
	 * @return true is the given artifact is a hidden folder or a child of a hidden folder
	 */
	public static boolean isRAMHiddenFolderOrChild(ArtifactInformation artifact) {
		if (isRAMHiddenFolder(artifact)) {
			return true;
		} else if (artifact.eContainer() instanceof ArtifactInformation) {
			return isRAMHiddenFolderOrChild((ArtifactInformation) artifact.eContainer());
		} else {
			return false;
		}
	}

	/**
	 * Returns true if the given artifact is a RAM hidden folder.
	 * The artifact has the name reserved for the RAM hidden folder and is not contained in an artifact whose mode
	 * is other than 1.
	 * 
	 * @param artifact
	 *            the artifact to test.
	 * @return true is the given artifact is a hidden folder
	 */
	public static boolean isRAMHiddenFolder(ArtifactInformation artifact) {
		if (artifact != null && ".com.ibm.ram.data".equals(artifact.getName())) {
			// An ArtifactInformation with the reserved name counts as hidden unless its container
			// is an ArtifactInformation whose mode is not 1.
			if (((artifact.eContainer() instanceof ArtifactInformation) && (((ArtifactInformation) artifact.eContainer()).getMode() != 1))) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Determines the workspace path for an artifact.
	 * 
	 * @param a the artifact to find the resource for.
	 * @return the fully qualified path in the workspace.
	 */
	public static String getArtifactResourcePath(Artifact a) {
		String resourcePath = null;

		// URL and cached URL artifacts have no workspace path, so null is returned for them.
		if (a != null && !ManifestAccessor.isURLArtifact(a) && !ManifestAccessor.isURLCacheArtifact(a)) {
			// safe to assume the reference kind and value exist if an artifact was added. Should add integrity check if this is not the case.
			Reference reference = a.getReference();

			// Only a reference of kind "workspace" gives the path directly; any other kind falls
			// back to the path within the solution. This compares against the literal, so it must
			// stay in step with WORKSPACE_REFERENCE_KIND.
			if (reference != null && reference.getValue() != null && reference.getReferenceKind() != null && reference.getReferenceKind().getName().equals("workspace")) {
				resourcePath = reference.getValue();
			} else {
				resourcePath = calculateArtifactPathInSolution(a);
			}
		}

		return resourcePath;
	}

	/**
	 * Gets the path an artifact would have within the solution.
	 * 
	 * @param a the artifact to get the resource path for.
	 * @return the solution path.
	 */
	public static String calculateArtifactPathInSolution(Artifact a) {
		String path = "";

		if (a != null) {
			Object container = a.eContainer();
			if (container instanceof Artifact) {
				Artifact parent = (Artifact) container;
				// Example: artifact "c" in folder "b" in top-level folder "a" gives "a/b/c", with
				// no leading slash. A null artifact gives "".
				path = calculateArtifactPathInSolution(parent) + "/" + a.getName();
			} else {
				// no need to include the root element in the path
				path = a.getName();
			}
		}

		return path;
	}

	/**
	 * Turns the array of Artifacts into their resources.
	 * 
	 * @param a the artifacts to covert.
	 * @return the resources.
	 */
	public static IResource[] getIResources(Artifact[] a) {
		IResource[] resources = null;
		if (a != null) {
			ArrayList resourceList = new ArrayList();
			for (int i = 0; i < a.length; i++) {
				IResource resource = getIResource(a[i]);
				if (resource != null) {
					resourceList.add(resource);
				}
			}
			// Null only for null input; artifacts with no resource are left out, so the array may
			// be shorter than the input.
			resources = (IResource[]) resourceList.toArray(new IResource[resourceList.size()]);
			return resources;
		}

		return resources;
	}

	/**
	 * Finds the {@link IResource} at a fully qualified workspace path.
	 * 
	 * @param pathString the workspace path.
	 * @return the resource, or <code>null</code>
	 */
	public static IResource getIResource(String pathString) {
		if (StringUtils.isBlank(pathString)) {
			return null;
		}
		IResource r = null;
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IPath path = new Path(pathString);
		// Tries the path first as a file system location (container, then file) and only then as a
		// path inside the workspace. The last lookup may return null or a resource that does not
		// exist.
		r = root.getContainerForLocation(path);
		if (r != null && r.exists()) {
			return r;
		}

		r = root.getFileForLocation(path);
		if (r != null && r.exists()) {
			return r;

		} else {
			r = root.findMember(path);
		}

		return r;
	}

	/**
	 * Gets the artifact information in an {@link AssetFileObject}.
	 * 
	 * @param artifact the artifact to find.
	 * @param fileObject the asset manifest object.
	 * @return the information about the artifact.
	 * @throws RepositoryException
	 */
	public static ArtifactDetail getArtifactDetail(Artifact artifact, AssetFileObject fileObject) throws RepositoryException {
		ArtifactDetailProvider artifactDetailProvider = new DefaultArtifactDetailProvider(fileObject);
		ArtifactDetail detail = getArtifactDetail(artifact, artifactDetailProvider);
		((DefaultArtifactDetailProvider) artifactDetailProvider).dispose();
		artifactDetailProvider = null;
		return detail;
	}

	/**
	 * Gets the artifact information using an {@link ArtifactDetailProvider}.
	 * 
	 * @param artifact the artifact to find.
	 * @param artifactDetailProvider the provider.
	 * @return the information about the artifact.
	 * @throws RepositoryException
	 */
	public static ArtifactDetail getArtifactDetail(Artifact artifact, ArtifactDetailProvider artifactDetailProvider) throws RepositoryException {
		ArtifactDetail detail = null;
		if (artifact != null && artifactDetailProvider != null) {
			String pathInSolution = ArtifactUtilities.calculateArtifactPathInSolution(artifact);

			// try to get the artifact detail by path in solution
			if (pathInSolution != null) {
				detail = artifactDetailProvider.getArtifactDetail(pathInSolution);
			}

			// try to get the artifact detail by workspace reference
			if (detail == null) {
				// Falls back to the reference value, or to "" when the artifact has no reference.
				String referencePath = artifact.getReference() != null ? artifact.getReference().getValue() : "";

				detail = artifactDetailProvider.getArtifactDetail(referencePath);
			}
		}

		return detail;
	}

	/**
	 * Lists the top level artifacts of the solution.
	 * 
	 * For more detail, see {@link ArtifactUtilities#getAllArtifacts(AssetFileObject)}.
	 * 
	 * @param afo The asset file object.
	 * @return the root artifacts.
	 */
	public static Artifact[] getArtifacts(AssetFileObject afo) {
		Artifact[] artifacts = null;
		if (afo != null && afo.getAssetManifest() != null && afo.getAssetManifest().getSolution() != null) {
			EList<Artifact> l = afo.getAssetManifest().getSolution().getArtifact();
			artifacts = l.toArray(new Artifact[l.size()]);
		}

		// Null when there is no manifest or solution.
		return artifacts;
	}

	/**
	 * Lists all the artifacts in the solution, including the children of folders at every level.
	 * 
	 * @param afo The asset file object.
	 * @return all the artifacts.
	 */
	public static Artifact[] getAllArtifacts(AssetFileObject afo) {
		List<Artifact> artifacts = new ArrayList<Artifact>();

		Stack<Artifact> pending = new Stack<Artifact>();

		if (afo != null && afo.getAssetManifest() != null && afo.getAssetManifest().getSolution() != null) {
			EList<Artifact> rootArtifacts = afo.getAssetManifest().getSolution().getArtifact();

			for (int ac = 0; ac < rootArtifacts.size(); ac++) {
				Artifact rootArtifact = rootArtifacts.get(ac);
				pending.push(rootArtifact);
			}

			// Depth-first with a stack, so the result is not in document order. Example: roots A
			// and B, where A has child A1, gives B, A, A1.
			while (!pending.isEmpty()) {
				Artifact artifact = pending.pop();
				artifacts.add(artifact);
				EList<Artifact> children = artifact.getArtifact();
				for (int ac = 0; ac < children.size(); ac++) {
					Artifact child = children.get(ac);
					pending.push(child);
				}
			}
		}

		// Never null; an asset without a manifest or solution gives an empty array, unlike
		// getArtifacts.
		return artifacts.toArray(new Artifact[artifacts.size()]);
	}

	/**
	 * Removes any reference held by this artifact.
	 * 
	 * @param a the artifact to remove the references from.
	 */
	public static void clearReference(Artifact a) {
		if (a != null) {
			a.setReference(null);
		}
	}

	/**
	 * Assigns a workspace reference to an artifact.
	 * 
	 * The type of reference determines how the artifact is used within the system. A reference of "workspace" will
	 * retrieve the artifact from the RUI workspace.
	 * 
	 * @param theArtifact the artifact to assign the reference to.
	 * @param theReference the reference to assign, if is assumed to be from the workspace.
	 * @throws IllegalArgumentException if the parameters passed in do not meet the requirements.
	 * @return the refernece that was created.
	 */
	public static Reference setReference(Artifact theArtifact, String theReference) throws IllegalArgumentException {
		if ((theArtifact == null) || (theReference == null)) {
			throw new IllegalArgumentException(Messages.SetReferenceIllegalNullParameter);
		}

		Reference referenceClass = theArtifact.getReference();
		if (referenceClass == null) {
			referenceClass = DefaultprofileFactory.eINSTANCE.createReference();
			theArtifact.setReference(referenceClass);

			// Any existing reference kind is renamed to "workspace" as well, and the value is
			// always overwritten.
			setReferenceKind(referenceClass, theReference);
		} else {
			setReferenceKind(referenceClass, theReference);
		}

		referenceClass.setValue(theReference);
		return referenceClass;
	}

	/**
	 * Sets the reference kind to the workspace.
	 * 
	 * @param referenceClass the reference to set the kind for.
	 * @param theReference the reference to assign, as workspace.
	 * @return the reference kind set for the artifact.
	 */
	private static ReferenceKind setReferenceKind(Reference referenceClass, String theReference) {
		ReferenceKind refKind = referenceClass.getReferenceKind();
		if (refKind == null) {
			refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
			referenceClass.setReferenceKind(refKind);
		}
		// An existing ReferenceKind object is reused and renamed, not replaced.
		refKind.setName(WORKSPACE_REFERENCE_KIND);
		return refKind;
	}

	/**
	 * Gets a list of files that correspond to the artifacts that were added to the top of the solution.
	 * 
	 * If no resource is found for an artifact, then it is not in the list.
	 * 
	 * @param asset
	 *            the asset to find the root artifacts for.
	 * @return the resources that are the roots of the artifacts.
	 */
	public static IResource[] getAssetRootArtifacts(Asset asset) {
		IResource[] resources = null;
		if (asset != null) {
			Solution soln = asset.getSolution();
			if (soln != null) {
				ArrayList resourceList = new ArrayList();
				EList artifactList = soln.getArtifact();
				Iterator iter = artifactList.iterator();
				while (iter.hasNext()) {
					Artifact artifact = (Artifact) iter.next();
					IResource currentResource = getIResource(artifact);
					if (currentResource != null) {
						resourceList.add(currentResource);
					}
				}
				resources = (IResource[]) resourceList.toArray(new IResource[resourceList.size()]);
				return resources;
			}
		}
		return resources;
	}

	/**
	 * Rebuilds the artifact hierarchy for the "special" artifacts. This is a URL, formatted, labelled artifact or one
	 * with a reference kind.
	 * 
	 * New URL artifacts are added at the end of their parent containers in the tree.
	 * 
	 * @param asset the asset
	 * @param builder the builder for the asset.
	 * @param specialArtifacts the artifacts to re-apply.
	 */
	private static void applySpecialArtifacts(Asset asset, ManifestBuilder builder, SpecialArtifacts specialArtifacts) {
		Iterator urlPathItr = specialArtifacts.urlArtifacts.keySet().iterator();
		while (urlPathItr.hasNext()) {
			String urlPath = (String) urlPathItr.next();
			SpecialArtifacts.URLData urlData = (SpecialArtifacts.URLData) specialArtifacts.urlArtifacts.get(urlPath);
			String[] artifactPath = urlPath.split("/");
			List artifactList = asset.getSolution().getArtifact();
			// Make sure that we get the original parent object so that
			// if new folders are added during the refresh,
			// the url or url_cache get placed in the same folder.
			Artifact parentArtifact = null;
			// The last path segment is the URL artifact itself, so only its parents are walked. A
			// URL artifact at the top of the solution ("/u" splits to "" and "u") gets no parent
			// here and is not re-added.
			for (int apc = 0; apc < artifactPath.length - 1; apc++) {
				// Skips the empty segment in front of the leading slash of recorded paths.
				if ((apc == 0) && (artifactPath[apc].trim().length() < 1)) {
					continue;
				}
				parentArtifact = findArtifactInList(artifactList, artifactPath[apc]);
				if (parentArtifact == null) {
					break;
				} else {
					artifactList = parentArtifact.getArtifact();
				}
			}

			if (parentArtifact != null) {
				// Check if a URL artifact with the same name
				// and reference exists in the parentArtifact.
				// If it does, don't add it again
				// because if the user doesn't make a new change to the manifest,
				// then each subsequent refresh results in the URL artifact being added to the end.
				boolean hasURLArtifact = false;
				boolean isCacheable = false;
				List childArtifacts = parentArtifact.getArtifact();
				if ((childArtifacts != null) && (childArtifacts.size() > 0)) {
					for (int cc = 0; cc < childArtifacts.size(); cc++) {
						Artifact childArtifact = (Artifact) childArtifacts.get(cc);
						if ("url".equals(childArtifact.getType())
								|| "url_cache".equals(childArtifact.getType())) {
							String name = childArtifact.getName();
							String value = (childArtifact.getReference() != null) ? childArtifact.getReference().getValue() : null;
							// Matching rules: if both names and both values are present, both must
							// be equal; if both names are null, the values decide; if both values
							// are null, the names decide. Any other null mix is never treated as a
							// match.
							if (name != null && value != null && urlData.name != null && urlData.value != null) {
								if (name.equals(urlData.name) && value.equals(urlData.value)) {
									hasURLArtifact = true;
								}
							} else if (((name == null) && (urlData.name == null) && (value != null) && (urlData.value != null))) {
								if (value.equals(urlData.value)) {
									hasURLArtifact = true;
								}
							} else if (((name != null) && (urlData.name != null) && (value == null) && (urlData.value == null))) {
								if (name.equals(urlData.name)) {
									hasURLArtifact = true;
								}
							}
							// Reset on every URL or cached URL child, so the value left is the one
							// from the last such child in the parent.
							isCacheable = "url_cache".equals(childArtifact.getType());
						}
					}
				}

				// no artifacts found with the same name and value, add a new URL artifact to the parent artifact
				if (!hasURLArtifact) {
					if (urlData.cachelURL) {
						builder.addArtifactUrlCache(parentArtifact, urlData.name, urlData.value, urlData.cacheURLConfig);
					} else {
						builder.addArtifactUrl(parentArtifact, urlData.name, urlData.value);
					}
				}
			}

		}

		Iterator labelPathItr = specialArtifacts.labelledArtifacts.keySet().iterator();
		while (labelPathItr.hasNext()) {
			String labelArtifactPath = (String) labelPathItr.next();
			String label = (String) specialArtifacts.labelledArtifacts.get(labelArtifactPath);
			String[] artifactPath = labelArtifactPath.split("/");
			List artifactList = asset.getSolution().getArtifact();
			Artifact artifactFromPath = null;
			for (int apc = 0; apc < artifactPath.length; apc++) {
				if ((apc == 0) && (artifactPath[apc].trim().length() < 1)) {
					continue;
				}
				artifactFromPath = findArtifactInList(artifactList, artifactPath[apc]);
				if (artifactFromPath == null) {
					break;
				} else {
					artifactList = artifactFromPath.getArtifact();
				}
			}

			if (artifactFromPath != null) {
				builder.setLabel(label, artifactFromPath);
			}
		}

		Iterator formatPathItr = specialArtifacts.formatArtifacts.keySet().iterator();
		while (formatPathItr.hasNext()) {
			String formatArtifactPath = (String) formatPathItr.next();
			String format = (String) specialArtifacts.formatArtifacts.get(formatArtifactPath);
			String[] artifactPath = formatArtifactPath.split("/");
			List artifactList = asset.getSolution().getArtifact();
			Artifact artifactFromPath = null;
			for (int apc = 0; apc < artifactPath.length; apc++) {
				if ((apc == 0) && (artifactPath[apc].trim().length() < 1)) {
					continue;
				}
				artifactFromPath = findArtifactInList(artifactList, artifactPath[apc]);
				if (artifactFromPath == null) {
					break;
				} else {
					artifactList = artifactFromPath.getArtifact();
				}
			}

			if (artifactFromPath != null) {
				builder.setFormat(format, artifactFromPath);
			}
		}

		Iterator referenceKindPathItr = specialArtifacts.referenceKinds.keySet().iterator();
		while (referenceKindPathItr.hasNext()) {
			String referenceKindArtifactPath = (String) referenceKindPathItr.next();
			String referenceKind = (String) specialArtifacts.referenceKinds.get(referenceKindArtifactPath);
			String[] artifactPath = referenceKindArtifactPath.split("/");
			List artifactList = asset.getSolution().getArtifact();
			Artifact artifactFromPath = null;
			for (int apc = 0; apc < artifactPath.length; apc++) {
				if ((apc == 0) && (artifactPath[apc].trim().length() < 1)) {
					continue;
				}
				artifactFromPath = findArtifactInList(artifactList, artifactPath[apc]);
				if (artifactFromPath == null) {
					break;
				} else {
					artifactList = artifactFromPath.getArtifact();
				}
			}

			if (artifactFromPath != null) {
				Reference reference = artifactFromPath.getReference();
				if (reference != null) {
					// A new ReferenceKind replaces the current one; artifacts that lost their
					// reference during the refresh get no kind.
					ReferenceKind refKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
					refKind.setName(referenceKind);
					reference.setReferenceKind(refKind);
				}
			}
		}
	}

	/**
	 * Finds a direct child by name within one level of the tree; null for a null list or no match.
	 */
	private static Artifact findArtifactInList(List artifactList, String string) {
		Artifact found = null;
		if (artifactList != null) {
			for (int ac = 0; ac < artifactList.size(); ac++) {
				Artifact artifact = (Artifact) artifactList.get(ac);
				// The first artifact with exactly this name wins.
				if (artifact.getName().equals(string)) {
					found = artifact;
					break;
				}
			}
		}
		return found;
	}

	/**
	 * Replaces the artifact's children with artifacts built from the resource's members, recursing
	 * into folders and projects.
	 */
	private static void matchArtifactsWithResource(Artifact artifact, IResource artifactResource, ManifestBuilder builder) throws CoreException {
		// clear out their children
		EList existingChildren = artifact.getArtifact();
		if (existingChildren != null) {
			int childrenCount = existingChildren.size();
			for (int cc = 0; cc < childrenCount; cc++) {

				// The child count is read once and index 0 is removed each pass, which relies on
				// each removeArtifact call taking the child out of this live list; the loop then
				// runs once per original child and always targets the next remaining one.
				builder.removeArtifact((Artifact) existingChildren.get(0));

			}
		}

		if (artifactResource instanceof IContainer) {
			IContainer resourceAsContainer = (IContainer) artifactResource;
			IResource[] childResources = resourceAsContainer.members();
			if (childResources != null) {
				for (int crc = 0; crc < childResources.length; crc++) {
					Artifact childArtifact = null;
					// Cached copies of URL artifacts are not listed as ordinary children; the URL
					// artifacts themselves are restored by applySpecialArtifacts.
					if (DownloadURLArtifactsJob.isCachedURLArtifact(childResources[crc])) {
						continue;
					}

					if ((childResources[crc].getType() == IResource.FOLDER) || (childResources[crc].getType() == IResource.PROJECT)) {
						childArtifact = builder.addArtifactFolder(artifact, childResources[crc].getName());
					} else if (childResources[crc].getType() == IResource.FILE) {
						// Asset files are left out of the rebuilt children.
						if (AssetFileUtilities.isAssetFile(childResources[crc])) {
							continue;
						}
						childArtifact = builder.addArtifactFile(artifact, childResources[crc].getName(), null);
					}

					// Each rebuilt child gets a workspace reference to its full workspace path, so
					// getArtifactResourcePath resolves it from the reference rather than from its
					// place in the solution. Resource types other than folder, project and file
					// leave childArtifact null, which setReference rejects with
					// IllegalArgumentException.
					setReference(childArtifact, childResources[crc].getFullPath().toString());

					matchArtifactsWithResource(childArtifact, childResources[crc], builder);
				}
			}
		}
	}

	/**
	 * Recalculates the artifact.
	 * If it is a dynamic artifact then its children are rebuilt from the workspace resource.
	 * Otherwise its children are recursed into.
	 * 
	 * @param artifact the artifact to check.
	 * @param assetFileObject the manifest to refresh against.
	 * @param builder the builder to apply changes with.
	 * 
	 * @throws RepositoryException
	 * @throws AssetFileException
	 */
	private static void recalculateArtifact(Artifact artifact, AssetFileObject assetFileObject, ManifestBuilder builder) throws RepositoryException, AssetFileException {

		boolean isDynamic = false;

		Reference reference = artifact.getReference();
		if (reference != null && reference.getValue() != null) {
			ArtifactDetail artifactDetail = getArtifactDetail(artifact, assetFileObject);
			isDynamic = (artifactDetail != null) && artifactDetail.isDynamicArtifact();
		}

		if (isDynamic) {

			// a dynamic artifact, so refresh their children
			String pathInWorkspace = reference.getValue();
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(pathInWorkspace);

			if (resource == null) {
				logger.error(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, pathInWorkspace));
				throw new AssetFileException(NLS.bind(UIMessages.RasZipCreationHandler_ResourceNotFound, pathInWorkspace));
			}

			try {
				matchArtifactsWithResource(artifact, resource, builder);

			} catch (CoreException e) {
				logger.error("Unable to determine children of a dynamic artifact", e);
				throw new AssetFileException(UIMessages.RasZipCreationHandler_CalculateDynamicArtifacts_UnableToDetermineChildren, e);

			}
		} else {

			List artifactsList = artifact.getArtifact();
			if (artifactsList != null) {
				for (int ac = 0; ac < artifactsList.size(); ac++) {
					// Only non-dynamic artifacts are recursed into; a dynamic artifact's children
					// are rebuilt as a whole, so they are not visited again.
					recalculateArtifact((Artifact) artifactsList.get(ac), assetFileObject, builder);
				}
			}

		}
	}

	/**
	 * Individually saves the URL and formatted artifacts, to restore them after the process to re-calculate dynamic
	 * artifacts is run. Note that this method does not account for renamed artifacts that may lose the value on them.
	 * 
	 * This is because there is no reconsiliation made to the new structure.
	 * 
	 * @param artifacts the artifacts to record.
	 * @param assetFileObject the manifest of the asset
	 * @param parentPath the path of the parent artifact.
	 * @param specialArtifacts the structure to hold the data in.
	 */
	private static void recordSpecialArtifacts(List artifacts, AssetFileObject assetFileObject, String parentPath, SpecialArtifacts specialArtifacts) {
		if (artifacts != null) {
			for (int ac = 0; ac < artifacts.size(); ac++) {
				Artifact artifact = (Artifact) artifacts.get(ac);
				// Keys take the form "/a/b" with a leading slash, because the top-level call
				// passes "" as the parent path. This differs from calculateArtifactPathInSolution,
				// which gives "a/b". The apply loops skip the empty first segment for this reason.
				String pathInSolution = parentPath + "/" + artifact.getName();
				if ((artifact.getReference() != null) && "url".equals(artifact.getType())) {
					specialArtifacts.urlArtifacts.put(pathInSolution, new SpecialArtifacts.URLData(artifact.getName(), artifact.getReference().getValue(), false, null));
				} else if ((artifact.getReference() != null) && "url_cache".equals(artifact.getType())) {
					String desc = artifact.getDescription() == null ? null : artifact.getDescription().getValue();
					specialArtifacts.urlArtifacts.put(pathInSolution, new SpecialArtifacts.URLData(artifact.getName(), artifact.getReference().getValue(), true, desc));
				}
				if (artifact.getType() != null) {

					// Every artifact with a type is recorded here, including URL artifacts.
					specialArtifacts.formatArtifacts.put(pathInSolution, artifact.getType());
				}
				List secondaryTypes = artifact.getArtifactType();
				if ((secondaryTypes != null) && (secondaryTypes.size() > 0)) {
					// Only the first secondary type is kept as the label.
					ArtifactType labelType = (ArtifactType) secondaryTypes.get(0);
					specialArtifacts.labelledArtifacts.put(pathInSolution, labelType.getType());
				}
				if ((artifact.getReference() != null) && artifact.getReference().getReferenceKind() != null) {
					specialArtifacts.referenceKinds.put(pathInSolution, artifact.getReference().getReferenceKind().getName());
				}
				recordSpecialArtifacts(artifact.getArtifact(), assetFileObject, pathInSolution, specialArtifacts);
			}
		}
	}

	/**
	 * Refreshes the dynamic artifacts (such as those referencing folders in the workspace) of the asset. The children
	 * of each dynamic artifact are rebuilt from the resources in the workspace.
	 * 
	 * The URL, formatted and labelled artifacts and the reference kinds are recorded beforehand and re-applied
	 * afterwards.
	 * 
	 * @param asset the asset containing tthe artifacts to refresh.
	 * @param assetFileObject the asset to check the artifact details against.
	 * @param builder the builder to apply changes with.
	 * @throws RepositoryException
	 * @throws AssetFileException
	 */
	public static void refreshDynamicArtifacts(Asset asset, AssetFileObject assetFileObject, ManifestBuilder builder) throws RepositoryException, AssetFileException {
		if (asset != null && asset.getSolution() != null) {

			SpecialArtifacts specialArtifacts = new SpecialArtifacts();
			// Recording must happen before any artifact is recalculated.
			recordSpecialArtifacts(asset.getSolution() == null ? null : asset.getSolution().getArtifact(), assetFileObject, "", specialArtifacts);
			EList artifacts = asset.getSolution().getArtifact();
			if (artifacts != null) {
				for (int ac = 0; ac < artifacts.size(); ac++) {
					Artifact artifact = (Artifact) artifacts.get(ac);
					recalculateArtifact(artifact, assetFileObject, builder);
				}
			}

			// Must run after every recalculateArtifact call, because rebuilding a dynamic artifact
			// removes all its children and with them any URL artifacts, labels, formats and
			// reference kinds recorded beforehand.
			applySpecialArtifacts(asset, builder, specialArtifacts);
			specialArtifacts.urlArtifacts.clear();
			specialArtifacts.formatArtifacts.clear();
			specialArtifacts.labelledArtifacts.clear();
			specialArtifacts.referenceKinds.clear();
			specialArtifacts = null;
		}
	}

	/**
	 * Matches the child list of an artifact against that which is found in the workspace or file system. If they
	 * match, then the artifact is tagged as dynamic; if they do not match, then the artifact is tagged as not
	 * dynamic.
	 * 
	 * @param artifact the artifact to check the dynamic setting for
	 * @param assetFileObject the manifest to check against.
	 * @param updateChildren <code>true</code> to recursively update the children of the artifact.
	 * @throws RepositoryException
	 */
	public static void updateDynamicFlagOnArtifact(Artifact artifact, AssetFileObject assetFileObject, boolean updateChildren) throws RepositoryException {

		if (artifact != null) {

			EList childrenArtifactsList = artifact.getArtifact();
			ArtifactDetail ad = getArtifactDetail(artifact, assetFileObject);
			boolean originalDynamicFlag = ad == null ? false : ad.isDynamicArtifact();
			boolean newDynamicFlag = false;

			IResource r = getIResource(artifact);
			if (r != null && r instanceof IContainer) {

				try {
					IContainer artifactResource = (IContainer) r;
					/*
					 * first, check the children resources, if no match exists between the resource and the artifact,
					 * then there has been a change and remove the flag
					 */

					IResource[] childrenResources = artifactResource.members();
					// The artifact is dynamic only when the counts are equal and every child
					// artifact resolves to a distinct member resource. Example: 3 members and 3
					// artifacts where one artifact resolves to nothing leaves 1 member, so the
					// flag is false. Two artifacts on the same resource also leave one member
					// behind.
					int resourceCount = childrenResources == null ? 0 : childrenResources.length;

					int artifactCount = childrenArtifactsList.size();

					if (resourceCount == artifactCount) {
						if (resourceCount > 0) {
							List childrenResourcesList = new ArrayList(Arrays.asList(childrenResources));
							Iterator artifactItr = childrenArtifactsList.iterator();
							while (artifactItr.hasNext()) {
								Artifact childArtifact = (Artifact) artifactItr.next();
								IResource childResource = getIResource(childArtifact);
								childrenResourcesList.remove(childResource);
							}

							newDynamicFlag = childrenResourcesList.size() < 1; // no resources left unaccounted for
						} else {
							newDynamicFlag = true;
						}
					} else {
						newDynamicFlag = false;
					}
				} catch (CoreException e) {
					logger.warn("Unable to determine children of " + r, e);
				}
			}
			if (newDynamicFlag != originalDynamicFlag) {
				// Reached with no detail only when the new flag is true, since a missing detail
				// counts as not dynamic. The detail is stored under the solution path and then
				// read back through getArtifactDetail.
				if (ad == null) {
					ad = WsmodelFactoryImpl.eINSTANCE.createArtifactDetail();
					assetFileObject.addArtifactDetail(calculateArtifactPathInSolution(artifact), ad);
					ad = getArtifactDetail(artifact, assetFileObject);
				}
				ad.setDynamicArtifact(newDynamicFlag);
			}

			if (updateChildren) {

				Iterator childItr = childrenArtifactsList.iterator();
				while (childItr.hasNext()) {
					Artifact child = (Artifact) childItr.next();
					updateDynamicFlagOnArtifact(child, assetFileObject, updateChildren);
				}
			}
		}
	}

	/**
	 * Calculates the checksum for an artifact file.
	 * 
	 * If the artifact is a folder, then 0 is returned.
	 * 
	 * @param artifact the artifact to calculate the checksum for
	 * @return the checksum for the artifact.
	 */
	public static long calculateLocalChecksum(Artifact artifact) {
		// -1 means no checksum could be found: null artifact, no resource, a resource that is not
		// a file, or a read failure. Folders give 0.
		long checksum = -1;

		if (artifact != null) {
			if (ManifestAccessor.isFolder(artifact)) {
				checksum = 0; // a folder is always zero
			} else if (ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact)) {
				checksum = calculateURLArtifactChecksum(artifact);
			} else {
				IResource r = getIResource(artifact);
				if (r != null && r.getType() == IResource.FILE) {
					IFile file = (IFile) r;
					try {
						InputStream contents = file.getContents(true);
						Checksum cs = new java.util.zip.Adler32();

						// The contents are read only to feed the Adler32 checksum; the bytes go to
						// a null sink.
						UtilitiesCommon.copyStreams(contents, new NullOutputStream(), null, true, true, cs);
						checksum = cs.getValue();

					} catch (UnsupportedEncodingException e) {
						logger.warn("Unable to determine checksum for file artifact: " + artifact.getName());

					} catch (IOException e) {
						logger.warn("Unable to determine checksum for file artifact: " + artifact.getName());
					} catch (CoreException e) {
						logger.warn("Unable to determine checksum for file artifact: " + artifact.getName());
					}
				}
			}
		}

		return checksum;
	}

	/**
	 * Calculate the checksum for a URL artifact.
	 * 
	 * The checksum is calculated from the artifact properties (to ensure that changes to it are picked up on refresh)
	 * and not on the remote calls that occur for url artifacts. This is to make sure that the checksum does not change
	 * due to changes in those remote resources as it would cause unnecessary uploads. <br/>
	 * The exception to this is for the label of the artifact which is handled just as other data from properties.
	 * 
	 * @param artifact the artifact to play with
	 * @return the chekcsum, as a long.
	 */
	public static long calculateURLArtifactChecksum(Artifact artifact) {
		long checksum = -1;
		if (ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact)) {
			// Content is name, then description (url_cache only), reference value, reference kind,
			// label and type. Example: name "doc", value "v1", type "url" and no kind or label
			// gives "docv1url". Adler32 yields a 32-bit value, so a success is never negative and
			// cannot be mistaken for -1.
			String content = artifact.getName();
			if ("url_cache".equals(artifact.getType())) {
				if ((artifact.getDescription() != null) && (artifact.getDescription().getValue() != null)) {
					content += artifact.getDescription().getValue();
				}
			}
			if (artifact.getReference() != null) {
				if (artifact.getReference().getValue() != null) {
					content += artifact.getReference().getValue();
				}
				ReferenceKind referenceKind = artifact.getReference().getReferenceKind();
				if (referenceKind != null && referenceKind.getName() != null) {
					content += referenceKind.getName();
				}
			}
			String artifactLabel = ManifestAccessor.getArtifactLabel(artifact);
			if (artifactLabel != null) {
				content += artifactLabel;
			}
			if (artifact.getType() != null) {
				content += artifact.getType();
			}
			try {
				Checksum cs = new java.util.zip.Adler32();
				UtilitiesCommon.copyStreams(new ByteArrayInputStream(content.getBytes("UTF-8")), new NullOutputStream(), null, true, true, cs);
				checksum = cs.getValue();
			} catch (UnsupportedEncodingException e) {
				logger.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
			} catch (IOException e) {
				logger.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
			}
		}

		return checksum;

	}

	/**
	 * Calculate the checksum for a URL artifact.
	 * 
	 * The checksum is calculated from the artifact properties (to ensure that changes to it are picked up on refresh)
	 * and not on the remote calls that occur for url artifacts. This is to make sure that the checksum does not change
	 * due to changes in those remote resources as it would cause unnecessary uploads.
	 * <br/>
	 * The exception to this is for the label of the artifact which is handled just as other data from properties.
	 * 
	 * @param artifact the artifact to play with
	 * @return the chekcsum, as a long.
	 */
	public static long calculateURLArtifactChecksum(com.ibm.ram.common.data.Artifact artifact) {
		long checksum = -1;
		String content = artifact.getName();
		if (artifact.getReference() != null) {
			if ("url_cache".equals(artifact.getType()) && artifact.getReference().getDescription() != null) {
				content += artifact.getReference().getDescription();
			}
			// Appended without a null check; by Java string concatenation a null value adds the
			// text "null".
			content += artifact.getReference().getValue();
			if (artifact.getReference().getKind() != null) {
				content += artifact.getReference().getKind();
			}
		}
		if (artifact.getLabel() != null) {
			content += artifact.getLabel();
		}
		if (artifact.getType() != null) {
			content += artifact.getType();
		}
		try {
			Checksum cs = new java.util.zip.Adler32();
			UtilitiesCommon.copyStreams(new ByteArrayInputStream(content.getBytes("UTF-8")), new NullOutputStream(), null, true, true, cs);
			checksum = cs.getValue();
		} catch (UnsupportedEncodingException e) {
			logger.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
		} catch (IOException e) {
			logger.warn("Unable to determine checksum for URL artifact: " + artifact.getName());
		}
		return checksum;

	}

	/**
	 * Gets the checksum applied to the file. The timestamp on the file is checksum against the timestamp of the last
	 * check.
	 * If they match, then it is assumed that no modification has happened to the file and the checksum provided is
	 * returned.
	 * 
	 * If they do not match, then the file is read and the checksum is updated.
	 * 
	 * @param artifact the artifact to retrieve the checksum for.
	 * @param ad the ArtifactDetail for this artifact, since there will be a place to hold the timestamp and checksum
	 *            values.
	 * @return the new, or old, checksum for this artifact.
	 */
	public static long getLocalChecksum(Artifact artifact, ArtifactDetail ad) {
		long checksum = -1;
		if (artifact != null) {
			if (ManifestAccessor.isFolder(artifact) || ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact)) {
				//always calculate the checksum of folders and URL artifacts
				checksum = calculateLocalChecksum(artifact);
				//make the timestamp zero so that other tooling knows this field is not used on this artifact
				ad.setLocalTimestamp(0L);
			} else {
				IResource r = getIResource(artifact);
				if (r != null) {
					long localTimeStamp = r.getLocalTimeStamp();
					// A cached checksum is reused only if it is non-negative and the resource
					// timestamp is unchanged. A failed calculation stores -1, so the next call
					// reads the file again.
					if (ad.getLocalChecksum() >= 0 && localTimeStamp == ad.getLocalTimestamp()) {
						checksum = ad.getLocalChecksum();
					} else {
						// The timestamp is stored before the checksum is calculated, but the -1
						// check above still forces a recalculation when that calculation failed.
						ad.setLocalTimestamp(localTimeStamp);
						checksum = calculateLocalChecksum(artifact);
						ad.setLocalChecksum(checksum);
					}
				}
			}
		}

		return checksum;
	}

}
