// Stand-in for the client library's com.ibm.ram.internal.jaxb.AssetID: asset identifier REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Asset identifier REST (JAXB) resource of the repository's REST API
 */
public class AssetID {
	private String GUID;
	private String version;

	/** @return the GUID */
	public String getGUID() {
		return GUID;
	}
	/** @param value the GUID */
	public void setGUID(String value) {
		GUID = value;
	}
	/** @return the version */
	public String getVersion() {
		return version;
	}
	/** @param value the version */
	public void setVersion(String value) {
		version = value;
	}
}
