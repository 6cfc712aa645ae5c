/*
 * Holds an asset's GUID, version, pending flag, name, state and repository details in the shared
 * AssetInformation form, and exposes them through IAssetIdentifier. Every getter reads from the
 * AssetIdentification that a constructor or setter has stored.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;

public class AssetIdentifier extends AssetInformation implements IAssetIdentifier  { 
	/**
	 * Default constructor
	 */
	public AssetIdentifier() {
		// Starts with an empty identification, so the getters below have an object to read from
		// before any setter runs.
		setIdentification(new AssetIdentification());
	}
	
	public AssetIdentifier(String guid, String version, boolean pending, String name, String stateName, String repositoryID, String repositoryURL, String repositoryLoginID) {
		setIdentification(new AssetIdentification(guid,version,pending,new RepositoryIdentification(repositoryID, repositoryURL, repositoryLoginID)));
		setName(name);
		setStateName(stateName);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.rich.core.IAssetIdentifier#getRepository()
	 */
	public IRepositoryIdentifier getRepository() {
		// A new read-only view is built on each call. It reads the identification only when
		// getLoginID or getURL is called, so it reflects later changes, and both methods return
		// null when no repository identification is present.
		IRepositoryIdentifier rep = new IRepositoryIdentifier() {
			public String getLoginID() {

				if (getIdentification().getRepositoryIdentification()!=null)
					return getIdentification().getRepositoryIdentification().getLoginId();
				return null;
			}
			public String getURL() {
				if (getIdentification().getRepositoryIdentification()!=null)
					return getIdentification().getRepositoryIdentification().getServerURL();
				return null;
			}
		};
		return rep;
	}
	
		/* (non-Javadoc)
	 * @see com.ibm.ram.rich.core.IAssetIdentifier#getGUID()
	 */
	public String getGUID() {
		return getIdentification().getGUID();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.ram.rich.core.IAssetIdentifier#getVersion()
	 */
	public String getVersion() {
		return getIdentification().getVersion();
	}

}
