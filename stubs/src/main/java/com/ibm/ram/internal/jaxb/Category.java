// Stand-in for the client library's com.ibm.ram.internal.jaxb.Category: category REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Category REST (JAXB) resource of the repository's REST API
 */
public class Category {
	private String base;
	private Link<CategorySchema> categorySchema;
	private String identifier;
	private String name;
	private String displayPath;
	private String href;

	/** @return the base */
	public String getBase() {
		return base;
	}
	/** @param value the base */
	public void setBase(String value) {
		base = value;
	}
	/** @return the categorySchema */
	public Link<CategorySchema> getCategorySchema() {
		return categorySchema;
	}
	/** @param value the categorySchema */
	public void setCategorySchema(Link<CategorySchema> value) {
		categorySchema = value;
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
	/** @return the displayPath */
	public String getDisplayPath() {
		return displayPath;
	}
	/** @param value the displayPath */
	public void setDisplayPath(String value) {
		displayPath = value;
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
