/*
 * Records one user's permissions in a group with an integer id: whether they may create assets,
 * whether they are group admin, and the types for creation, added through addTypeForCreate.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface GroupPermission extends EObject {

	int getGroupID();

	void setGroupID(int value);

	UserItem getUser();

	void setUser(UserItem value);

	boolean isCreateAssetAllowed();

	void setCreateAssetAllowed(boolean allowed);

	boolean isGroupAdmin();

	void setGroupAdmin(boolean value);

	EList getTypesForCreate();

	void addTypeForCreate(TypeForCreate typeForCreate);
}
