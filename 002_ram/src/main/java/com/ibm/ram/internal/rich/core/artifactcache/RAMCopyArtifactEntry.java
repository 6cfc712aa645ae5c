package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.builder.RAMBuilderUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * A class representing a single entry mapping an asset to its artifacts on the server
 * and where they will be downloaded (artifactDestination)
 */
public class RAMCopyArtifactEntry {
	/**
	 * String separating the asset guid, version and server artifact path (if any) in the entry key string
	 */
	public static final String GUID_SEPARATOR = "#";

	/**
	 * Hash map key for the connection name
	 */
	public static final String KEY_CONNECTION_NAME = "KEY_CONNECTION_NAME";

	public static final String KEY_ARTIFACT_DESTINATION = "KEY_ARTIFACT_DESTINATION";
	public static final String KEY_ASSET_NAME = "KEY_ASSET_NAME";
	public static final String KEY_LAST_UPDATED = "KEY_LAST_UPDATED";
	public static final String KEY_PRESERVE_PATH = "KEY_PRESERVE_PATH";
	public static final String KEY_RESOURCE_EXCLUSIONS = "KEY_RESOURCE_EXCLUSIONS";

	/**
	 * String fields start as "" and the guarded setters ignore null, so these getters return null
	 * only for assetName.
	 */
	private String guid = "";
	private String artifactDestination = "";
	private String version = "";
	private String artifactPath = "";
	private String connectionInfo = "";
	private String assetName = "";
	private String exclusions = "";

	private long lastUpdated;

	private boolean preserveArtifactPath = true;

	/**
	 * Defaults to true; readFromAttributes changes it only when KEY_PRESERVE_PATH is present.
	 */
	public boolean isPreserveArtifactPath() {
		return preserveArtifactPath;
	}

	public void setPreserveArtifactPath(boolean preserve) {
		preserveArtifactPath = preserve;
	}

	/**
	 * Constructor for an empty entry
	 */
	public RAMCopyArtifactEntry() {
	}

	/**
	 * Constructor
	 * 
	 * @param key Entry key string
	 * @param attributes Properties table of record attributes
	 */
	public RAMCopyArtifactEntry(String key, Map attributes) {
		// The key must not be null, since split is called on it. Attribute values read afterwards
		// override defaults but never the key fields.
		parseKey(key);
		readFromAttributes(attributes);
	}

	/**
	 * Copy Constructor
	 * 
	 * @param copyEntry RAMCopyArtifactEntry to copy
	 */
	public RAMCopyArtifactEntry(RAMCopyArtifactEntry copyEntry) {
		// A null source gives an empty entry. Exclusions, project, the line-number map and
		// non-persistent properties are not copied.
		if (copyEntry != null) {
			setArtifactDestination(copyEntry.getArtifactDestination());
			setArtifactPath(copyEntry.getArtifactPath());
			setAssetName(copyEntry.getAssetName());
			setConnectionInfo(copyEntry.getConnectionInfo());
			setGuid(copyEntry.getGuid());
			setLastUpdated(copyEntry.getLastUpdated());
			setPreserveArtifactPath(copyEntry.isPreserveArtifactPath());
			setVersion(copyEntry.getVersion());
		}
	}

	/**
	 * Reads the entry record data from an attributes table
	 * 
	 * @param attributes
	 */
	private void readFromAttributes(Map attributes) {
		// Values must be Strings. A bad KEY_LAST_UPDATED throws NumberFormatException here.
		// KEY_PRESERVE_PATH is true only for "true" in any case.
		if (attributes != null) {
			if (attributes.get(KEY_CONNECTION_NAME) != null)
				connectionInfo = (String) attributes.get(KEY_CONNECTION_NAME);
			if (attributes.get(KEY_ARTIFACT_DESTINATION) != null)
				artifactDestination = (String) attributes.get(KEY_ARTIFACT_DESTINATION);
			if (attributes.get(KEY_ASSET_NAME) != null)
				assetName = (String) attributes.get(KEY_ASSET_NAME);
			if (attributes.get(KEY_LAST_UPDATED) != null)
				lastUpdated = Long.parseLong((String) attributes.get(KEY_LAST_UPDATED));
			if (attributes.get(KEY_PRESERVE_PATH) != null)
				preserveArtifactPath = Boolean.valueOf((String) attributes.get(KEY_PRESERVE_PATH));
			if (attributes.get(KEY_RESOURCE_EXCLUSIONS) != null)
				exclusions = (String) attributes.get(KEY_RESOURCE_EXCLUSIONS);
		}
	}

	/**
	 * Marshalls the object into a Map
	 * 
	 * @return Map of name/value pairs
	 */
	public Map getMapFromAttributes() {
		// Everything is stored as a String so readFromAttributes can parse it back.
		Map attrMap = new HashMap();
		attrMap.put(KEY_CONNECTION_NAME, connectionInfo);
		attrMap.put(KEY_ARTIFACT_DESTINATION, artifactDestination);
		attrMap.put(KEY_ASSET_NAME, assetName);
		attrMap.put(KEY_LAST_UPDATED, String.valueOf(lastUpdated));
		attrMap.put(KEY_PRESERVE_PATH, String.valueOf(preserveArtifactPath));
		return attrMap;
	}

	/**
	 * Sets the attribute fields of the entry based on the given entry key string
	 * 
	 * @param key Entry key string
	 */
	public void parseKey(String key) {
		// split drops trailing empty segments, so "abc#1.0#" gives 2 segments. "abc#1.0#/a.txt"
		// gives guid "abc", version "1.0" and path "/a.txt". Any other segment count, such as a
		// path containing "#", leaves all fields unchanged.
		String[] segments = key.split(GUID_SEPARATOR);
		if ((segments.length == 2) || (segments.length == 3)) {
			guid = segments[0];
			version = segments[1];
			sanitizeVersion();

			if (segments.length == 3)
				artifactPath = segments[2];
		}
	}

	/**
	 * Replaces runs of tab and newline characters in the version with a single whitespace
	 */
	private void sanitizeVersion() {
		// Each interior run collapses to one space, e.g. "1.0\t\n2" becomes "1.0 2". Setting i to
		// j - 1 lets the outer i++ land on the first kept character.
		char[] chars = version.toCharArray();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < chars.length; i++) {
			char currentChar = chars[i];
			if ((currentChar == '\t') || (currentChar == '\n')) {
				buf.append(" ");
				for (int j = i + 1; j < chars.length; j++) {
					if ((chars[j] == '\t') || (chars[j] == '\n')) {
					} else {
						i = j - 1;
						break;
					}
				}
			} else {
				buf.append(currentChar);
			}
		}
		version = buf.toString();
	}

	/**
	 * Returns an asset identifier given the attributes of this entry
	 * 
	 * @return An IAssetIdentifier object representing the data in the entry
	 */
	public IAssetIdentifier getAssetInfo() {
		// The identifier reads this entry's fields on every call, so later setter changes show
		// through. getStateName is always null.
		return new IAssetIdentifier() {

			public String getName() {
				return assetName;
			}

			public IRepositoryIdentifier getRepository() {
				IRepositoryIdentifier identifier = null;
				// The connection is looked up by name on each call. The result is null when no
				// connection is found.
				RepositoryConnection connectionObj = RAMBuilderUtilities.getConnection(connectionInfo);
				RepositoryConnection myConnection = connectionObj;
				if (myConnection != null) {
					identifier = RepositoryUtilities.getRepositoryIdentifier(myConnection);
				}
				return identifier;
			}

			public String getStateName() {
				return null;
			}

			public String getGUID() {
				return guid;
			}

			public String getVersion() {
				return version;
			}

		};
	}

	/**
	 * Returns the AssetInformation object corresponding to this entry
	 * 
	 * @return The corresponding AssetInformation object
	 */
	public AssetInformation getAssetInformation() {
		return AssetFileUtilities.createAssetIdentification(getAssetInfo());
	}

	/**
	 * Returns the entry key string for this entry
	 * 
	 * @return GUID + version + artifact path
	 */
	public String getEntryKey() {
		return getEntryKey(guid, version, artifactPath);
	}

	/**
	 * Same as the full key without the path segment, e.g. "abc#1.0".
	 */
	public String getGuidAndVersionKey() {
		return getEntryKey(guid, version, null);
	}

	/**
	 * Returns the entry key string for a different version number for this asset
	 * 
	 * @param copyversion Version number to use instead of this object's own version number
	 * @return The entry key string with a different version number
	 */
	public String getEntryKeyWithCopyVersion(String copyversion) {
		return getEntryKey(guid, copyversion, artifactPath);
	}

	/**
	 * Builds an entry key
	 * 
	 * @param guid GUID of the entry
	 * @param version Version of the entry
	 * @param artifactPath Server artifact path of the entry
	 * @return GUID + version + artifact path
	 */
	public static String getEntryKey(String guid, String version, String artifactPath) {
		String key = null;
		// Returns null if guid or version is null. A null path drops the third segment. An empty
		// path yields "abc#1.0#", which parseKey reads back as two segments.
		if ((guid != null) && (version != null)) {
			key = new StringBuilder(guid).append(GUID_SEPARATOR).append(version).toString();
			if (artifactPath != null)
				key = new StringBuilder(key).append(GUID_SEPARATOR).append(artifactPath).toString();
		}
		return key;
	}

	// GETTERS & SETTERS

	/**
	 * Returns the GUID of this entry's asset
	 * 
	 * @return GUID of asset
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * Sets the GUID of this entry's asset
	 * 
	 * @param guid GUID of asset
	 */
	public void setGuid(String guid) {
		// Null is ignored so the key fields stay non-null.
		if (guid != null)
			this.guid = guid;
	}

	/**
	 * Returns the version of this entry's asset
	 * 
	 * @return version of asset
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the version of this entry's asset
	 * 
	 * @param version version of asset
	 */
	public void setVersion(String version) {
		if (version != null)
			this.version = version;
	}

	/**
	 * Returns the server artifact path of this entry's asset
	 * 
	 * @return Server artifact path of asset
	 */
	public String getArtifactPath() {
		return artifactPath;
	}

	/**
	 * Sets the server artifact path of this entry's asset
	 * 
	 * @param artifactPath Server artifact path of asset
	 */
	public void setArtifactPath(String artifactPath) {
		if (artifactPath != null)
			this.artifactPath = artifactPath;
	}

	public String getConnectionInfo() {
		return connectionInfo;
	}

	public void setConnectionInfo(String connectionInfo) {
		if (connectionInfo != null)
			this.connectionInfo = connectionInfo;
	}

	public String getArtifactDestination() {
		return artifactDestination;
	}

	public void setArtifactDestination(String artifactDestination) {
		if (artifactDestination != null)
			this.artifactDestination = artifactDestination;
	}

	public String getAssetName() {
		return assetName;
	}

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public long getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	/**
	 * A null or unparsable string leaves the previous value unchanged.
	 */
	public void setLastUpdated(String lastUpdated) {
		try {
			this.lastUpdated = Long.valueOf(lastUpdated);
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Not included in getMapFromAttributes, so these properties are never persisted. Null or empty
	 * names are ignored, and get returns null for them.
	 */
	protected Map<String, Object> nonPersistentPropertiesMap = new HashMap<String, Object>();

	public void addNonPersistentProperty(String propertyName, Object value) {
		if (propertyName != null && propertyName.length() > 0) {
			nonPersistentPropertiesMap.put(propertyName, value);
		}
	}

	public Object getNonPersistentProperty(String propertyName) {
		Object propertyValue = null;
		if (propertyName != null && propertyName.length() > 0) {
			propertyValue = nonPersistentPropertiesMap.get(propertyName);
		}
		return propertyValue;
	}

	/**
	 * Returns the first artifact (in this entry's asset) that maps to the given resource
	 * 
	 * @param resource given resource
	 * @return Path of the first artifact that maps to the given resource
	 * @throws CoreException
	 */
	public String getArtifactEntryForResource(IResource resource) throws CoreException {
		String result = null;
		if (resource != null) {
			// check the project and relative path for the resource or ancestor
			IProject project = resource.getProject();
			IPath projectRelativePath = resource.getProjectRelativePath();
			result = getArtifactEntryForResource(projectRelativePath, project);
		}

		return result;
	}

	/**
	 * Returns the first artifact (in this entry's asset) that maps to the given relative path relative to the given
	 * project
	 * 
	 * @param projectRelativePath given path, relative to given project
	 * @param project given project
	 * @return Path of the first artifact that maps to the given relative path
	 * @throws CoreException
	 */
	public String getArtifactEntryForResource(IPath projectRelativePath, IProject project) throws CoreException {
		// go through the destinations of all the artifact entries
		// to see if the given path is the same or lies beneath one of them
		String currentArtifactPath = getArtifactPath();
		// The artifact path may hold several server paths joined by "///", e.g.
		// "a/x.txt///b/y.txt" gives two. Blank pieces are skipped below.
		String[] artifacts = currentArtifactPath.split("///");

		boolean preserveArtifactPath = isPreserveArtifactPath();

		// the destination folder is resolved within the project
		String destination = getArtifactDestination();
		IContainer destinationFolderInProject = null;
		// "/" means the project root. The project must have at least one member, or indexing
		// members() throws.
		if (destination.equals(String.valueOf('/'))) {
			// pick the first folder or file in the project and get its parent
			destinationFolderInProject = project.members()[0].getParent();
		} else {
			destinationFolderInProject = project.getFolder(destination);
		}

		IFile entryDestinationFile;
		for (int i = 0; i < artifacts.length; i++) {
			if (StringUtils.isBlank(artifacts[i]) == false) {
				entryDestinationFile = RAMBuilderCacheManager.getDestinationFile(artifacts[i], artifacts[i],
						destinationFolderInProject, preserveArtifactPath, false, project);
				IPath projectRelativeDestinationPath = entryDestinationFile.getProjectRelativePath();
				// A match is an exact path or any path beneath the artifact's destination. The
				// first such artifact in key order wins.
				if (projectRelativeDestinationPath.equals(projectRelativePath)
						|| projectRelativeDestinationPath.isPrefixOf(projectRelativePath)) {
					return artifacts[i];
				}
			}
		}

		return null;
	}

	/**
	 * Returns true if any of the artifacts in this entry's asset map to the given resource
	 * 
	 * @param resource given resource
	 * @return true if any artifact maps to the given resource
	 * @throws CoreException
	 */
	public boolean mapsToResource(IResource resource) throws CoreException {
		if (getArtifactEntryForResource(resource) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if any of the artifacts in this entry's asset map to the given relative path relative to the given
	 * project
	 * 
	 * @param projectRelativePath given path, relative to given project
	 * @param project given project
	 * @return true if any artifact maps to the given relative path
	 * @throws CoreException
	 */
	public boolean mapsToPathInProject(IPath projectRelativePath, IProject project) throws CoreException {
		if (getArtifactEntryForResource(projectRelativePath, project) != null) {
			return true;
		}
		return false;
	}

	IProject project = null;
	Map elementLineNumberMap = new HashMap();

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public void setElementLineNumberMap(Map map) {
		elementLineNumberMap = map;
	}

	public Map getElementLineNumberMap() {
		return elementLineNumberMap;
	}

	/**
	 * Returns true if the current entry is found at the given line number
	 * 
	 * @param lineNum given line number
	 * @return true if current entry is found at the given line number
	 */
	public boolean containsLine(int lineNum) {
		// Line numbers are stored as Integer values in the map, so this scans every value.
		return elementLineNumberMap.containsValue(new Integer(lineNum));
	}

	public String toString() {
		return new StringBuilder("Server: ").append(assetName).append("(").append(guid).append(")").append("[")
				.append(version).append("]/").append(artifactPath).append(" => Client:").append(artifactDestination)
				.append(" Exclusions: ").append(exclusions).toString();
	}

}
