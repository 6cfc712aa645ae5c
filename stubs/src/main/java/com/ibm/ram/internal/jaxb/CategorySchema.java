// Stand-in for the client library's com.ibm.ram.internal.jaxb.CategorySchema: category schema REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Category schema REST (JAXB) resource of the repository's REST API
 */
public class CategorySchema {
	private String base;
	private String identifier;
	private String name;
	private Link<Object> source;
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
	/** @return the name */
	public String getName() {
		return name;
	}
	/** @param value the name */
	public void setName(String value) {
		name = value;
	}
	/** @return the source */
	public Link<Object> getSource() {
		return source;
	}
	/** @param value the source */
	public void setSource(Link<Object> value) {
		source = value;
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
