// Stand-in for the client library's com.ibm.ram.client.RAMAsset: an asset of a session, with its manifest, artifacts
// and relationships read from the repository on demand.
package com.ibm.ram.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.client.LocalRepository;

/**
 * An asset of a session. A new asset (not yet put) keeps what is set on it; a stored one reads its manifest,
 * artifacts and relationships from the session's repository.
 */
public class RAMAsset extends Asset {
	private RAMSession session;
	private boolean stored;
	private com.ibm.ram.defaultprofile.Asset manifest;
	private RAMFolderArtifact artifactsRoot;
	private RAMRelationship[] relationships;
	private String[] tags = new String[0];
	private AssetIdentification pendingAssetId;
	private final List<AssetDevActivity> activities = new ArrayList<AssetDevActivity>();

	/**
	 * A new asset of a session.
	 * @param session the session
	 * @param guid the GUID
	 * @param version the version
	 */
	public RAMAsset(RAMSession session, String guid, String version) {
		this.session = session;
		setIdentification(new AssetIdentification(guid, version));
		artifactsRoot = new RAMFolderArtifact();
		setArtifacts(artifactsRoot.getChildren());
		relationships = new RAMRelationship[0];
	}

	/**
	 * Reads a stored asset.
	 * @param session the session
	 * @param info the stored properties
	 */
	RAMAsset(RAMSession session, Properties info) {
		this.session = session;
		load(info);
	}

	private void load(Properties info) {
		stored = true;
		AssetIdentification id = new AssetIdentification(info.getProperty("guid"), info.getProperty("version")); //$NON-NLS-1$ //$NON-NLS-2$
		id.setRepositoryIdentification(session.getIdentification());
		setIdentification(id);
		setName(info.getProperty("name")); //$NON-NLS-1$
		setShortDescription(info.getProperty("shortDescription", "")); //$NON-NLS-1$ //$NON-NLS-2$
		setDescription(info.getProperty("description", "")); //$NON-NLS-1$ //$NON-NLS-2$
		setTypeName(info.getProperty("type", "")); //$NON-NLS-1$ //$NON-NLS-2$
		setCommunityName(info.getProperty("community", "")); //$NON-NLS-1$ //$NON-NLS-2$
		CommunityInformation c = new CommunityInformation(Integer.parseInt(info.getProperty("communityId", "-1"))); //$NON-NLS-1$ //$NON-NLS-2$
		c.setName(getCommunityName());
		setCommunity(c);
		setStateName(info.getProperty("state", "")); //$NON-NLS-1$ //$NON-NLS-2$
		setLastModified(Long.parseLong(info.getProperty("lastModified", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
		setAverageRating(Double.parseDouble(info.getProperty("rating", "0"))); //$NON-NLS-1$ //$NON-NLS-2$
		List<UserInformation> owners = new ArrayList<UserInformation>();
		String[] uids = info.getProperty("owners", "").split(","); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < uids.length; i++) {
			if (uids[i].length() > 0) {
				owners.add(new UserInformation(uids[i], uids[i]));
			}
		}
		setOwners(owners.toArray(new UserInformation[owners.size()]));
		String t = info.getProperty("tags", ""); //$NON-NLS-1$ //$NON-NLS-2$
		tags = t.length() == 0 ? new String[0] : t.split(","); //$NON-NLS-1$
		manifest = null;
		artifactsRoot = null;
		relationships = null;
	}

	private LocalRepository repository() {
		return session.getClient().getRepository();
	}

	/** @return the session of the asset */
	public RAMSession getSession() {
		return session;
	}

	/**
	 * Moves the asset to a session (after it was put there).
	 * @param value the session
	 */
	void attach(RAMSession value) {
		session = value;
		refresh();
	}

	/** @return true if the asset is stored in its session's repository */
	public boolean isStored() {
		return stored;
	}

	/** @return the identification of the pending copy, null as none is kept */
	public AssetIdentification getPendingAssetId() {
		return pendingAssetId;
	}

	/** @return the tags */
	public String[] getTags() {
		return tags;
	}

	/** @param value the tags */
	public void setTags(String[] value) {
		tags = value == null ? new String[0] : value;
	}

	/** @return every stored version of this asset */
	public String[] getVersions() {
		List<String> versions = repository().getVersions(getGUID());
		return versions.toArray(new String[versions.size()]);
	}

	/** @return the manifest (default profile), or null if none is stored or set */
	public com.ibm.ram.defaultprofile.Asset getManifest() {
		if (manifest == null && stored) {
			manifest = repository().loadManifest(getGUID(), getVersion());
		}
		return manifest;
	}

	/** @param value the manifest to put with the asset */
	public void setManifest(com.ibm.ram.defaultprofile.Asset value) {
		manifest = value;
	}

	/** @return the root folder of the artifacts */
	public RAMFolderArtifact getArtifactsRoot() {
		if (artifactsRoot == null) {
			artifactsRoot = new RAMFolderArtifact(this, null, repository().getArtifactsFolder(getGUID(), getVersion()));
			setArtifacts(artifactsRoot.getChildren());
		}
		return artifactsRoot;
	}

	/** @param value the artifacts to put with the asset */
	public void setArtifactsRoot(RAMFolderArtifact value) {
		artifactsRoot = value;
		setArtifacts(value.getChildren());
	}

	/** @return the relationships (related assets of the manifest, or those set) */
	public RAMRelationship[] getRelationships() {
		if (relationships == null) {
			List<RAMRelationship> result = new ArrayList<RAMRelationship>();
			com.ibm.ram.defaultprofile.Asset m = getManifest();
			if (m != null) {
				for (Iterator it = m.getRelatedAsset().iterator(); it.hasNext();) {
					RelatedAsset r = (RelatedAsset) it.next();
					result.add(new RAMRelationship(session, r.getName(), r.getAssetId(), r.getAssetVersion()));
				}
			}
			relationships = result.toArray(new RAMRelationship[result.size()]);
		}
		return relationships;
	}

	/** @param value the relationships to put with the asset */
	public void setRelationships(RAMRelationship[] value) {
		relationships = value;
	}

	/** Reads the asset again from its session's repository. */
	public void refresh() {
		Properties info = repository().getAssetInfo(getGUID(), getVersion());
		if (info == null) {
			throw new RAMRuntimeException("Asset not found: " + getGUID() + " " + getVersion()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		load(info);
	}

	/**
	 * Records a development activity on the asset; it is stored with the next put.
	 * @param activity the activity
	 */
	public void recordActivity(AssetDevActivity activity) {
		activities.add(activity);
	}

	/** @return name and version */
	public String toString() {
		return getName() + " " + getVersion(); //$NON-NLS-1$
	}

	/** @return the activities recorded since the last put */
	public List<AssetDevActivity> getRecordedActivities() {
		return activities;
	}
}
