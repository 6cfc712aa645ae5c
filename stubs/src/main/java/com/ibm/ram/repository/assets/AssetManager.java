/*
 * Stand-in for the repository server's asset manager (com.ibm.ram.repository.assets.AssetManager).
 * Minimal: keeps the assets of the communities in memory; the asset core extends it.
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the repository's assets.
 */
public class AssetManager {

	private static final AssetManager INSTANCE = new AssetManager();

	private final List assets = new ArrayList();

	/**
	 * @return the asset manager
	 */
	public static AssetManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Submits an asset.
	 * 
	 * @param user the submitter, who must be entitled to create assets in the community
	 * @param name the asset name
	 * @param group the community
	 * @return the new asset
	 */
	public synchronized IAsset createAsset(IUser user, String name, ResourceGroup group) {
		if (!user.isEntitled(group, Entitlement.CREATE_ASSET_LITERAL)) {
			throw new RAMEntitlementException(user.getUid());
		}
		Asset asset = new Asset(name, group);
		assets.add(asset);
		return asset;
	}

	/**
	 * @param group a community
	 * @return the assets of the community
	 */
	public synchronized IAsset[] getAssets(ResourceGroup group) {
		List found = new ArrayList();
		for (Iterator it = assets.iterator(); it.hasNext();) {
			IAsset a = (IAsset) it.next();
			if (a.getResourceGroup().getId() == group.getId()) {
				found.add(a);
			}
		}
		return (IAsset[]) found.toArray(new IAsset[found.size()]);
	}

	/**
	 * Moves the assets of a community that is deleted to another one, or deletes them.
	 * 
	 * @param group the deleted community
	 * @param target the community that takes its assets, or null to delete them
	 */
	public synchronized void moveOrDeleteAssets(ResourceGroup group, ResourceGroup target) {
		for (Iterator it = assets.iterator(); it.hasNext();) {
			Asset a = (Asset) it.next();
			if (a.group.getId() == group.getId()) {
				if (target == null) {
					it.remove();
				} else {
					a.group = target;
				}
			}
		}
	}

	private static class Asset implements IAsset {
		private final String name;
		private ResourceGroup group;

		Asset(String name, ResourceGroup group) {
			this.name = name;
			this.group = group;
		}

		public String getName() {
			return name;
		}

		public ResourceGroup getResourceGroup() {
			return group;
		}
	}
}
