// Stand-in for the client library's com.ibm.ram.internal.jaxb.Community: community REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Community REST (JAXB) resource of the repository's REST API
 */
public class Community {
	private int dbid;
	private String identifier;
	private String name;

	/** @return the dbid */
	public int getDbid() {
		return dbid;
	}
	/** @param value the dbid */
	public void setDbid(int value) {
		dbid = value;
	}
	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the name */
	public String getName() {
		return name;
	}
	/** @param value the name */
	public void setName(String value) {
		name = value;
	}
}
