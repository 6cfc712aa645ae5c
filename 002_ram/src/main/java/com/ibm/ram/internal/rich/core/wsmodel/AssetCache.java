/*
 * Holds the cached client-side state of one asset as an EMF object. Permissions, tags, ratings,
 * forums, metrics, events, owners, versions and policy results sit in getter-only lists, and
 * artifact details and REST resources sit in maps. Sync and submit status, timestamps, manifests,
 * states and confirmation flags sit alongside them. Lists and maps have no setters, so callers
 * change them through the returned collection or the add and remove methods at the end. Artifact
 * details take a string key, named artifactPath on lookup and urlPart on add and remove, so the
 * same key form must be used for both.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface AssetCache extends EObject {

	EList getCachedPermissions();

	EList getCachedTags();

	EList getCachedRatingItems();

	EList getCachedForums();

	SyncStatus getSyncStatus();

	void setSyncStatus(SyncStatus value);

	EMap getArtifactDetails();

	String getConnectionUserName();

	void setConnectionUserName(String userName);

	EList getCachedAssetMetrics();

	EList getOwners();

	EList getAssetEvents();

	SubmitStatus getSubmitStatus();

	void setSubmitStatus(SubmitStatus submitStatus);

	String getStateOnServer();

	void setStateOnServer(String state);

	EList getAssetVersions();

	long getAssetExpiration();

	void setAssetExpiration(long value);

	EList getPolicyResults();

	AssetInformation getMainAsset();

	void setMainAsset(AssetInformation value);

	AssetInformation getPendingAsset();

	void setPendingAsset(AssetInformation value);

	int getLastKnownServerRevisionCount();

	void setLastKnownServerRevisionCount(int value);

	String getImportedManifest();

	void setImportedManifest(String value);

	String getLastKnownServerManifest();

	void setLastKnownServerManifest(String value);

	long getLocalTimestamp();

	void setLocalTimestamp(long value);

	long getRemoteTimestamp();

	void setRemoteTimestamp(long value);

	long getImportedLocalTimestamp();

	void setImportedLocalTimestamp(long value);

	long getImportedServerTimestamp();

	void setImportedServerTimestamp(long value);

	AssetState getCurrentState();

	void setCurrentState(AssetState value);

	AssetState getServerState();

	void setServerState(AssetState value);

	EMap getRestResources();

	boolean isPendingAssetConfirmed();

	void setPendingAssetConfirmed(boolean value);

	boolean isVersionChangeConfirmed();

	void setVersionChangeConfirmed(boolean value);

	/**
	 * isThisMainAsset is the boolean flag here; setMainAsset, above, takes an AssetInformation
	 * rather than a flag, so the two are easy to confuse.
	 */
	boolean isThisMainAsset();

	void setThisMainAsset(boolean value);

	String getAskedVersionChanges();

	void setAskedVersionChanges(String value);

	boolean isLocalOwnersChanged();

	void setLocalOwnersChanged(boolean value);

	/**
	 * Permission values are looked up by a pair of attribute id and issuer id, and
	 * addPermissionValue takes the same pair.
	 */
	AssetPermissionValue findPermissionValue(String attributeId, String issuerId);

	ArtifactDetail getArtifactDetail(String artifactPath);

	void addPermissionValue(String attributeId, String issuerId, AssetPermissionValue value);

	/*
	 * Tags
	 */
	void addTagItem(int id, String name, String type, String number);

	void addRatingItem(int id, boolean isRecommended, String comment, String header, long longValue, UserItem user);

	void addForum(Forum forum);

	void addAssetMetric(AssetMetric assetMetrics);

	void addAssetEvent(AssetEvent assetEvent);

	/**
	 * The string key passed here is the one later passed to getArtifactDetail and
	 * removeArtifactDetail.
	 */
	void addArtifactDetail(String urlPart, ArtifactDetail part);

	void removeArtifactDetail(String urlPart);
}
