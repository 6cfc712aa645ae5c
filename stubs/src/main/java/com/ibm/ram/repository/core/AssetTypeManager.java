/*
 * Stand-in for the repository server's asset type manager (com.ibm.ram.repository.core.AssetTypeManager).
 * Minimal: keeps the asset types in memory; the administration of types extends it.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the repository's asset types.
 */
public class AssetTypeManager {

	private static final AssetTypeManager INSTANCE = new AssetTypeManager();

	private final List types = new ArrayList();
	private int nextId = 1;

	/**
	 * @return the asset type manager
	 */
	public static AssetTypeManager getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the asset types ({@link AssetType})
	 */
	public synchronized List getAssetTypes() {
		return new ArrayList(types);
	}

	/**
	 * Stores asset types: new ones (id -1) are added, the others replace the stored type of their id.
	 * 
	 * @param changed the types
	 * @param user a repository administrator
	 */
	public synchronized void updateAssetTypes(AssetType[] changed, IUser user) {
		user.assertEntitled(SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL);
		for (int i = 0; i < changed.length; i++) {
			if (changed[i].getId() < 0) {
				((AssetTypeImpl) changed[i]).setId(nextId++);
			} else {
				for (Iterator it = types.iterator(); it.hasNext();) {
					if (((AssetType) it.next()).getId() == changed[i].getId()) {
						it.remove();
					}
				}
			}
			types.add(changed[i]);
		}
	}
}
