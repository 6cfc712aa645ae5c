// Stand-in for the RAM common manifest reader com.ibm.ram.common.util.ManifestAccessor: reads a RAS manifest (the
// default-profile EMF model): artifacts, labels, formats, related assets, asset type and classifications.

package com.ibm.ram.common.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Solution;

/**
 * Reads a RAS manifest. The asset type is the node chosen in the descriptor group {@link #ASSET_TYPE_GROUP}; the
 * other descriptor groups hold chosen nodes of classification schemas, by schema.
 */
public class ManifestAccessor {

	/** The name of the descriptor group that holds the asset type. */
	public static final String ASSET_TYPE_GROUP = "AssetType"; //$NON-NLS-1$
	/** The descriptor group of the custom attributes: each value is a node whose general node names the attribute */
	public static final String CUSTOM_ATTRIBUTES_GROUP = "ramCustomAttributes"; //$NON-NLS-1$

	/** The artifact type of folders. */
	public static final String TYPE_FOLDER = "folder"; //$NON-NLS-1$
	/** The artifact type of web addresses. */
	public static final String TYPE_URL = "url"; //$NON-NLS-1$
	/** The artifact type of web addresses whose content is kept with the asset. */
	public static final String TYPE_URL_CACHE = "url_cache"; //$NON-NLS-1$

	private final Asset manifest;
	private final ResourceSet resourceSet;
	private final CommunityInformation community;
	private Map<URI, ClassificationInfo> classificationInfos;

	/**
	 * The chosen nodes of one classification schema.
	 */
	public static class ClassificationInfo {
		private final URI uri;
		private final ClassificationSchema schema;
		private final Set<NodeDescriptor> nodeDescriptors = new LinkedHashSet<NodeDescriptor>();

		ClassificationInfo(URI uri, ClassificationSchema schema) {
			this.uri = uri;
			this.schema = schema;
		}

		/**
		 * @return the address of the schema, ending with "#/"
		 */
		public URI getURI() {
			return uri;
		}

		/**
		 * @return the address of the schema relative to its repository (from "classif/" on), ending with "#/"
		 */
		public String getURILocalized() {
			String s = uri.toString();
			int i = s.indexOf("classif/"); //$NON-NLS-1$
			return i < 0 ? s : s.substring(i);
		}

		/**
		 * @return the schema; when it could not be loaded, one named after its document
		 */
		public ClassificationSchema getSchema() {
			return schema;
		}

		/**
		 * @return the chosen nodes of the schema
		 */
		public Set<NodeDescriptor> getNodeDescriptors() {
			return nodeDescriptors;
		}
	}

	/**
	 * @param manifest the manifest
	 * @param resourceSet where classification schemas are loaded, or null for the manifest's own
	 * @param community the community the asset belongs to, or null
	 */
	public ManifestAccessor(Asset manifest, ResourceSet resourceSet, CommunityInformation community) {
		this.manifest = manifest;
		this.resourceSet = resourceSet;
		this.community = community;
	}

	/**
	 * @param manifest the manifest, read with its own resource set and no community
	 */
	public ManifestAccessor(Asset manifest) {
		this(manifest, null, null);
	}

	/**
	 * @return the manifest
	 */
	public Asset getManifest() {
		return manifest;
	}

	/**
	 * @return the community the asset belongs to, or null
	 */
	public CommunityInformation getCommunity() {
		return community;
	}

	/**
	 * @return the asset name
	 */
	public String getName() {
		return manifest.getName();
	}

	/**
	 * @return the manifest's GUID
	 */
	public String getId() {
		return manifest.getId();
	}

	/**
	 * @return the manifest's version
	 */
	public String getVersion() {
		return manifest.getVersion();
	}

	/**
	 * @return the manifest's state
	 */
	public String getState() {
		return manifest.getState();
	}

	/**
	 * @return the solution, or null
	 */
	public Solution getSolution() {
		return manifest.getSolution();
	}

	/**
	 * @return the resource set classification schemas are loaded in, or null
	 */
	public ResourceSet getResourceSet() {
		if (resourceSet != null) {
			return resourceSet;
		}
		return manifest.eResource() == null ? null : manifest.eResource().getResourceSet();
	}

	/**
	 * @param artifact an artifact
	 * @return true for a web address artifact
	 */
	public static boolean isURLArtifact(Artifact artifact) {
		return artifact != null && TYPE_URL.equals(artifact.getType());
	}

	/**
	 * @param artifact an artifact
	 * @return true for a web address artifact whose content is kept with the asset
	 */
	public static boolean isURLCacheArtifact(Artifact artifact) {
		return artifact != null && TYPE_URL_CACHE.equals(artifact.getType());
	}

	/**
	 * @param artifact an artifact
	 * @return true for a folder: type "folder" or any children
	 */
	public static boolean isFolder(Artifact artifact) {
		return artifact != null && (TYPE_FOLDER.equals(artifact.getType()) || !artifact.getArtifact().isEmpty());
	}

	/**
	 * @param artifact an artifact
	 * @return its label, or null
	 */
	public static String getArtifactLabel(Artifact artifact) {
		return artifact == null ? null : artifact.getLabel();
	}

	/**
	 * @param manifest a manifest
	 * @return how many times the asset was revised (0 when not recorded)
	 */
	public static int getRevisionCount(Asset manifest) {
		String revision = manifest == null ? null : manifest.getRevision();
		try {
			return UtilitiesCommon.isEmptyString(revision) ? 0 : Integer.parseInt(revision.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @param name a descriptor group name
	 * @return true for the groups the repository keeps itself (the asset type, the custom attributes), which are no
	 *         user categories
	 */
	public static boolean isStandardDescriptorGroup(String name) {
		return ASSET_TYPE_GROUP.equals(name) || CUSTOM_ATTRIBUTES_GROUP.equals(name);
	}

	/**
	 * @param artifact an artifact
	 * @return its label, or null
	 */
	public String getLabel(Artifact artifact) {
		return getArtifactLabel(artifact);
	}

	/**
	 * @param artifact an artifact
	 * @return its format (the artifact type), or null
	 */
	public String getFormat(Artifact artifact) {
		return artifact == null ? null : artifact.getType();
	}

	/**
	 * Finds an artifact by the path of its folder and its name.
	 * @param folderPath the folder path in the solution, such as "/" or "/docs/api"
	 * @param name the artifact name
	 * @return the artifact, or null
	 */
	public Artifact getArtifact(String folderPath, String name) {
		EList children = getChildren(folderPath);
		return children == null ? null : findChild(children, name);
	}

	/**
	 * @param folderPath a folder path in the solution, such as "/" or "/docs"
	 * @return the live list of the folder's children, or null when there is no such folder
	 */
	protected EList getChildren(String folderPath) {
		if (getSolution() == null) {
			return null;
		}
		EList children = getSolution().getArtifact();
		for (String segment : splitPath(folderPath)) {
			Artifact folder = findChild(children, segment);
			if (folder == null) {
				return null;
			}
			children = folder.getArtifact();
		}
		return children;
	}

	/**
	 * @param path a path such as "/a/b/"
	 * @return its non-empty segments
	 */
	protected static List<String> splitPath(String path) {
		List<String> segments = new ArrayList<String>();
		if (path != null) {
			for (String s : path.replace('\\', '/').split("/")) { //$NON-NLS-1$
				if (s.length() > 0) {
					segments.add(s);
				}
			}
		}
		return segments;
	}

	/**
	 * @param artifacts a list of artifacts
	 * @param name a name
	 * @return the first artifact of that name, or null
	 */
	protected static Artifact findChild(List artifacts, String name) {
		for (Iterator it = artifacts.iterator(); it.hasNext();) {
			Artifact a = (Artifact) it.next();
			if (name != null && name.equals(a.getName())) {
				return a;
			}
		}
		return null;
	}

	/**
	 * @return the live list of the manifest's related assets ({@link com.ibm.ram.defaultprofile.RelatedAsset})
	 */
	public List getRelatedAssets() {
		return manifest.getRelatedAsset();
	}

	/**
	 * @param name a descriptor group name
	 * @param create whether to create the group (and the classification) when missing
	 * @return the group, or null
	 */
	protected DescriptorGroup getDescriptorGroup(String name, boolean create) {
		if (manifest.getClassification() == null) {
			if (!create) {
				return null;
			}
			manifest.setClassification(DefaultprofileFactory.eINSTANCE.createClassification());
		}
		EList groups = manifest.getClassification().getDescriptorGroup();
		for (Iterator it = groups.iterator(); it.hasNext();) {
			DescriptorGroup group = (DescriptorGroup) it.next();
			if (name.equals(group.getName())) {
				return group;
			}
		}
		if (!create) {
			return null;
		}
		DescriptorGroup group = DefaultprofileFactory.eINSTANCE.createDescriptorGroup();
		group.setName(name);
		groups.add(group);
		return group;
	}

	/**
	 * @return the address of the asset type (a node of the asset types schema), or null when none is set
	 */
	public URI getAssetTypeURI() {
		DescriptorGroup group = getDescriptorGroup(ASSET_TYPE_GROUP, false);
		if (group == null || group.getNodeDescriptor().isEmpty()) {
			return null;
		}
		return EcoreUtil.getURI((EObject) ((InternalEList) group.getNodeDescriptor()).basicGet(0));
	}

	/**
	 * @return the name of the asset type: the name of its node when it is loaded, else the last segment of its
	 *         address; null when no type is set
	 */
	public String getAssetTypeLocalized() {
		URI uri = getAssetTypeURI();
		if (uri == null) {
			return null;
		}
		NodeDescriptor node = (NodeDescriptor) getDescriptorGroup(ASSET_TYPE_GROUP, false).getNodeDescriptor().get(0);
		if (!node.eIsProxy() && node.getName() != null) {
			return node.getName();
		}
		String fragment = uri.fragment() == null ? uri.lastSegment() : uri.fragment();
		String last = fragment == null ? uri.toString() : fragment.substring(fragment.lastIndexOf('/') + 1);
		return URLDecoder.decode(last, StandardCharsets.UTF_8);
	}

	/**
	 * Groups the chosen classification nodes of the manifest by schema.
	 * @param resolve whether to load the schemas (through the resource set) to name them and their nodes
	 * @param schemaURIs schemas to list even when no node of them is chosen ({@link URI}s or strings)
	 */
	public void initializeClassifications(boolean resolve, List schemaURIs) {
		Map<URI, ClassificationInfo> infos = new LinkedHashMap<URI, ClassificationInfo>();
		for (Iterator it = schemaURIs.iterator(); it.hasNext();) {
			info(infos, URI.createURI(String.valueOf(it.next())).trimFragment(), null);
		}
		if (manifest.getClassification() != null) {
			for (Iterator groups = manifest.getClassification().getDescriptorGroup().iterator(); groups.hasNext();) {
				EList nodes = ((DescriptorGroup) groups.next()).getNodeDescriptor();
				for (int i = 0; i < nodes.size(); i++) {
					NodeDescriptor node = (NodeDescriptor) ((InternalEList) nodes).basicGet(i);
					if (resolve && node.eIsProxy() && getResourceSet() != null) {
						EObject resolved = EcoreUtil.resolve(node, getResourceSet());
						node = resolved instanceof NodeDescriptor ? (NodeDescriptor) resolved : node;
					}
					URI documentURI = EcoreUtil.getURI(node).trimFragment();
					info(infos, documentURI, node).getNodeDescriptors().add(node);
				}
			}
		}
		classificationInfos = infos;
	}

	private ClassificationInfo info(Map<URI, ClassificationInfo> infos, URI documentURI, NodeDescriptor node) {
		URI key = documentURI.appendFragment("/"); //$NON-NLS-1$
		ClassificationInfo info = infos.get(key);
		if (info == null) {
			EObject root = node == null || node.eIsProxy() ? null : EcoreUtil.getRootContainer(node);
			ClassificationSchema schema;
			if (root instanceof ClassificationSchema) {
				schema = (ClassificationSchema) root;
			} else {
				schema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
				String name = documentURI.lastSegment() == null ? documentURI.toString() : documentURI.lastSegment();
				schema.setName(name.endsWith(".xmi") ? name.substring(0, name.length() - 4) : name); //$NON-NLS-1$
				((InternalEObject) schema).eSetProxyURI(key);
			}
			info = new ClassificationInfo(key, schema);
			infos.put(key, info);
		}
		return info;
	}

	/**
	 * @return the chosen classification nodes by schema address, as last computed by
	 *         {@link #initializeClassifications(boolean, List)} (computed without loading if it was never called)
	 */
	public Map<URI, ClassificationInfo> getClassificationInfos() {
		if (classificationInfos == null) {
			initializeClassifications(false, Collections.EMPTY_LIST);
		}
		return classificationInfos;
	}

	/**
	 * A custom attribute of the asset: a descriptor group other than the asset type, whose values are its chosen nodes.
	 */
	public static class CustomAttribute {
		private final String name;
		private final NodeDescriptor[] values;

		CustomAttribute(String name, NodeDescriptor[] values) {
			this.name = name;
			this.values = values;
		}

		/** @return the attribute name (the descriptor group name) */
		public String getName() {
			return name;
		}

		/** @return the chosen values */
		public NodeDescriptor[] getAttributeValues() {
			return values;
		}

		/** @return the names of the values, comma separated */
		public String getAttributeValue() {
			StringBuffer text = new StringBuffer();
			for (int i = 0; i < values.length; i++) {
				text.append(i == 0 ? "" : ", ").append(values[i].getName() != null ? values[i].getName() : EcoreUtil.getURI(values[i]).fragment()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return text.toString();
		}

		/** @return whether any value is chosen */
		public boolean isAttributeSet() {
			return values.length > 0;
		}

		/** @return whether every value could be loaded from its schema */
		public boolean isResolved() {
			for (int i = 0; i < values.length; i++) {
				if (values[i].eIsProxy()) {
					return false;
				}
			}
			return true;
		}

		/** @return true: the values are nodes of a classification schema, so only listed values are allowed */
		public boolean isRestrictedValues() {
			return true;
		}
	}

	/**
	 * Lists the custom attributes of the asset: the descriptor groups other than the asset type.
	 * @param resolve whether to load the schemas to name the values
	 * @param schemaURIs schemas to list even when no node of them is chosen
	 * @return the {@link CustomAttribute}s by name
	 */
	public Map initializeCustomAttributes(boolean resolve, List schemaURIs) {
		initializeClassifications(resolve, schemaURIs);
		Map<String, CustomAttribute> attributes = new LinkedHashMap<String, CustomAttribute>();
		if (manifest.getClassification() != null) {
			for (Iterator groups = manifest.getClassification().getDescriptorGroup().iterator(); groups.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) groups.next();
				if (group.getName() != null && !isStandardDescriptorGroup(group.getName())) {
					NodeDescriptor[] values = new NodeDescriptor[group.getNodeDescriptor().size()];
					for (int i = 0; i < values.length; i++) {
						NodeDescriptor node = (NodeDescriptor) ((InternalEList) group.getNodeDescriptor()).basicGet(i);
						values[i] = resolve && node.eIsProxy() && getResourceSet() != null ? (NodeDescriptor) EcoreUtil.resolve(node, getResourceSet()) : node;
					}
					attributes.put(group.getName(), new CustomAttribute(group.getName(), values));
				} else if (CUSTOM_ATTRIBUTES_GROUP.equals(group.getName())) {
					for (Iterator nodes = group.getNodeDescriptor().iterator(); nodes.hasNext();) {
						NodeDescriptor node = (NodeDescriptor) nodes.next();
						if (node.getGeneral() != null) {
							attributes.put(node.getGeneral().getName(), new CustomAttribute(node.getGeneral().getName(), new NodeDescriptor[] { node }));
						}
					}
				}
			}
		}
		return attributes;
	}
}
