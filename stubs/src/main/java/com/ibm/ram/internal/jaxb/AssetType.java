// Stand-in for the client library's com.ibm.ram.internal.jaxb.AssetType: asset type REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Asset type REST (JAXB) resource of the repository's REST API
 */
public class AssetType {
	private String base;
	private String identifier;
	private String href;

	/** @return the base */
	public String getBase() {
		return base;
	}
	/** @param value the base */
	public void setBase(String value) {
		base = value;
	}
	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the href */
	public String getHref() {
		return href;
	}
	/** @param value the href */
	public void setHref(String value) {
		href = value;
	}
}
