/*
 * Stand-in for the repository API class com.ibm.ram.common.data.CommonConstants: constants shared by server and
 * client (sharing types of category schemas).
 */
package com.ibm.ram.common.data;

/** Constants shared by server and client. */
public class CommonConstants {
	/** Sharing type of a category schema visible in every community. */
	public static final int SHARING_TYPE_GLOBAL = 0;

	/** @return the sharing type of a category schema visible in every community */
	public int getSHARING_TYPE_GLOBAL() {
		return SHARING_TYPE_GLOBAL;
	}
}
