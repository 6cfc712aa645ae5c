/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.AssetNotFoundException: the asset asked
 * for does not exist on the server.
 */
package com.ibm.ram.common.data.exception;

/** The asset asked for does not exist on the server. */
public class AssetNotFoundException extends Exception {
	private static final long serialVersionUID = 1L;

	/** Creates the exception for the asset <code>guid</code> at <code>version</code>. */
	public AssetNotFoundException(String guid, String version) {
		super("Asset not found: " + guid + " " + version);
	}
}
