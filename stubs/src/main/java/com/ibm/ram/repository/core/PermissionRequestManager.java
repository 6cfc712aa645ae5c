/*
 * Stand-in for the repository server's permission requests (com.ibm.ram.repository.core.PermissionRequestManager):
 * a request becomes a to-do of the asset's owners.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.tasks.TODOManager;
import com.ibm.ram.repository.tasks.TODOObject;

import java.text.MessageFormat;

/**
 * Asks the owners of assets for permissions.
 */
public class PermissionRequestManager {

	/**
	 * Asks the owners of an asset to grant a user an entitlement on it.
	 * 
	 * @param user the registered user who asks
	 * @param asset the asset
	 * @param reason why, or null
	 * @param entitlementName the name of the entitlement wanted
	 */
	public static void requestAssetAccess(IUser user, IAsset asset, String reason, String entitlementName) {
		if (!user.isRegistered()) {
			throw new RAMEntitlementException("Register to ask for permissions"); //$NON-NLS-1$
		}
		IUser[] owners = asset.getOwners();
		String[] uids = new String[owners.length];
		for (int i = 0; i < owners.length; i++) {
			uids[i] = owners[i].getUid();
		}
		StringBuffer link = new StringBuffer(IRepositoryAccess.FACTORY.getInstance().getServer());
		CoreUtilities.createAssetDetailsLink(asset, link);
		String description = MessageFormat.format(CoreMessages.getString("permission_request"), //$NON-NLS-1$
				new Object[] { user.getName(), entitlementName, link.toString(), asset.getName(), reason == null ? "" : reason }); //$NON-NLS-1$
		TODOManager.getInstance().addToDo(new TODOObject(user.getUid(), uids, description));
	}
}
