/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetIdentification: identity of an asset (GUID, version, pending flag, repository)
 */
package com.ibm.ram.common.data;

import java.util.Objects;

/** Identity of an asset (GUID, version, pending flag, repository) */
public class AssetIdentification {
	private String fGUID;
	private String fVersion;
	private boolean fPendingAsset;
	private RepositoryIdentification fRepositoryIdentification;

	/** Creates an empty identification. */
	public AssetIdentification() {
	}

	/** Creates the identification of the asset <code>guid</code> at <code>version</code>. */
	public AssetIdentification(String guid, String version) {
		fGUID = guid;
		fVersion = version;
	}

	/** Creates the identification of an asset (pending or not) in the given repository. */
	public AssetIdentification(String guid, String version, boolean pendingAsset, RepositoryIdentification repository) {
		this(guid, version);
		fPendingAsset = pendingAsset;
		fRepositoryIdentification = repository;
	}

	/** Equal when GUID, version, pending flag and repository are equal. */
	public boolean equals(Object o) {
		if (!(o instanceof AssetIdentification)) {
			return false;
		}
		AssetIdentification other = (AssetIdentification) o;
		return Objects.equals(fGUID, other.fGUID) && Objects.equals(fVersion, other.fVersion) && fPendingAsset == other.fPendingAsset
				&& Objects.equals(fRepositoryIdentification, other.fRepositoryIdentification);
	}

	/** Hash of GUID, version and pending flag. */
	public int hashCode() {
		return Objects.hash(fGUID, fVersion, Boolean.valueOf(fPendingAsset));
	}

	/** GUID, version and pending flag. */
	public String toString() {
		return fGUID + "[" + fVersion + (fPendingAsset ? ", pending]" : "]");
	}

	/** @return the guid */
	public String getGUID() {
		return fGUID;
	}
	/** @param value the guid */
	public void setGUID(String value) {
		fGUID = value;
	}
	/** @return the version */
	public String getVersion() {
		return fVersion;
	}
	/** @param value the version */
	public void setVersion(String value) {
		fVersion = value;
	}
	/** @return the pending asset */
	public boolean isPendingAsset() {
		return fPendingAsset;
	}
	/** @param value the pending asset */
	public void setPendingAsset(boolean value) {
		fPendingAsset = value;
	}
	/** @return the repository identification */
	public RepositoryIdentification getRepositoryIdentification() {
		return fRepositoryIdentification;
	}
	/** @param value the repository identification */
	public void setRepositoryIdentification(RepositoryIdentification value) {
		fRepositoryIdentification = value;
	}
}
