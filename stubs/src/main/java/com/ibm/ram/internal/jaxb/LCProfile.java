// Stand-in for the client library's com.ibm.ram.internal.jaxb.LCProfile: profile link of a user REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Profile link of a user REST (JAXB) resource of the repository's REST API
 */
public class LCProfile {
	private String resource;

	/** @return the resource */
	public String getResource() {
		return resource;
	}
	/** @param value the resource */
	public void setResource(String value) {
		resource = value;
	}
}
