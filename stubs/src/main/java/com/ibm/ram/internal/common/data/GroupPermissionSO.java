/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.GroupPermissionSO: the permissions of a user in one community
 */
package com.ibm.ram.internal.common.data;

/** The permissions of a user in one community */
public class GroupPermissionSO {
	private int fGroupID;
	private String fUserID;
	private boolean fGroupAdmin;
	private boolean fCreateAssetAllowed;
	private String[] fTypesForCreate = new String[0];

	/** @return the group id */
	public int getGroupID() {
		return fGroupID;
	}
	/** @param value the group id */
	public void setGroupID(int value) {
		fGroupID = value;
	}
	/** @return the user id */
	public String getUserID() {
		return fUserID;
	}
	/** @param value the user id */
	public void setUserID(String value) {
		fUserID = value;
	}
	/** @return the group admin */
	public boolean isGroupAdmin() {
		return fGroupAdmin;
	}
	/** @param value the group admin */
	public void setGroupAdmin(boolean value) {
		fGroupAdmin = value;
	}
	/** @return the create asset allowed */
	public boolean isCreateAssetAllowed() {
		return fCreateAssetAllowed;
	}
	/** @param value the create asset allowed */
	public void setCreateAssetAllowed(boolean value) {
		fCreateAssetAllowed = value;
	}
	/** @return the types for create */
	public String[] getTypesForCreate() {
		return fTypesForCreate;
	}
	/** @param value the types for create */
	public void setTypesForCreate(String[] value) {
		fTypesForCreate = value;
	}
}
