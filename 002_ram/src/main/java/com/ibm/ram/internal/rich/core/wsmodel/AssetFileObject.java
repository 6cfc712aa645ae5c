/*
 * Represents an asset held in the workspace as an EMF object that is also IAdaptable. It carries
 * the asset manifest, teamspace id, management style, repository connection id and URI, model
 * version, version change intent and a partial flag. A save method can fail with
 * AssetFileException. Every accessor from addArtifactDetail to the end declares
 * RepositoryException, so each caller of those must handle or pass on that exception.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface AssetFileObject extends EObject, IAdaptable {

	Asset getAssetManifest();

	void setAssetManifest(Asset assetManifest);

	int getTeamspaceId();

	void setTeamspaceId(int teamspaceId);

	String getLastKnownServerVersion();

	void setLastKnownServerVersion(String version);

	ManagementStyle getManagementStyle();

	void setManagementStyle(ManagementStyle value);

	/**
	 * Returns the artifact details map, keyed by artifact path.
	 * 
	 * @return the value of the '<em>Artifact Details</em>' map.
	 */
	EMap getArtifactDetails();

	/**
	 * The metamodel version number
	 */
	java.lang.String getModelVersion();

	void setModelVersion(java.lang.String value);

	/**
	 * The RepositoryConnection id
	 */
	String getRepositoryConnectionID();

	void setRepositoryConnectionID(String value);

	boolean isMainAsset();

	void setMainAsset(boolean value);

	/**
	 * This represents the intent the user has to define a new version on the sever based on an existing version.
	 * 
	 */
	VersionChangeIntent getVersionChangeIntent();

	void setVersionChangeIntent(VersionChangeIntent value);

	/**
	 * save declares only AssetFileException and the cache accessors only RepositoryException, so
	 * the two failure kinds reach callers through separate catch clauses.
	 */
	void save() throws AssetFileException;

	String getRepositoryConnectionURI();

	void setRepositoryConnectionURI(String repositoryConnectionURI);

	boolean isPartial();

	void setPartial(boolean newValue);

	/**
	 * Add, remove and get for artifact details all take the same artifact path string as key.
	 */
	void addArtifactDetail(String artifactPath, ArtifactDetail detail) throws RepositoryException;

	void removeArtifactDetail(String artifactPath) throws RepositoryException;

	ArtifactDetail getArtifactDetail(String artifactPath) throws RepositoryException;

	EList getCachedPermissions() throws RepositoryException;

	AssetPermissionValue findPermissionValue(String id, String oid) throws RepositoryException;

	EList getCachedTags() throws RepositoryException;

	void addTagItem(int id, String count, String version, String createTimestamp) throws RepositoryException;

	EList getCachedRatingItems() throws RepositoryException;

	EList getCachedMetricsData() throws RepositoryException;

	EList getCachedAssetEvents() throws RepositoryException;

	void addRatingItem(int id, boolean isRecommended, String comment, String header, long timestamp, UserItem user)
			throws RepositoryException;

	void addAssetMetric(AssetMetric assetMetric) throws RepositoryException;

	void addAssetEvent(AssetEvent assetEvent) throws RepositoryException;

	EList getCachedForums() throws RepositoryException;

	void addForum(Forum forum) throws RepositoryException;

	void addOwner(UserItem owner) throws RepositoryException;

	EList getCachedOwners() throws RepositoryException;

	/**
	 * The matching getter is named getCachedStateOnServer, not getStateOnServer, and both it and
	 * this setter can throw RepositoryException.
	 */
	void setStateOnServer(String stateName) throws RepositoryException;

	String getCachedStateOnServer() throws RepositoryException;
}
