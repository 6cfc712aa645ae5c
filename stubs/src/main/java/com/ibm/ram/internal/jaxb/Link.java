// Stand-in for the client library's com.ibm.ram.internal.jaxb.Link: a link of the REST API to a resource, optionally
// holding the resolved resource.
package com.ibm.ram.internal.jaxb;

/**
 * A link of the REST API: href, title and image of a resource, and the resource once resolved.
 * @param <T> the resource type
 */
public class Link<T> {
	private String href;
	private String title;
	private String image;
	private T value;

	/** Creates an empty link. */
	public Link() {
	}

	/**
	 * Creates a link.
	 * @param href the address
	 * @param value the resolved resource, may be null
	 */
	public Link(String href, T value) {
		this.href = href;
		this.value = value;
	}

	/** @return the address */
	public String getHref() {
		return href;
	}

	/** @param value the address */
	public void setHref(String value) {
		href = value;
	}

	/** @return the title */
	public String getTitle() {
		return title;
	}

	/** @param value the title */
	public void setTitle(String value) {
		title = value;
	}

	/** @return the image address */
	public String getImage() {
		return image;
	}

	/** @param value the image address */
	public void setImage(String value) {
		image = value;
	}

	/** @return the resolved resource, or null */
	public T getValue() {
		return value;
	}

	/** @param value the resolved resource */
	public void setValue(T value) {
		this.value = value;
	}

	/** @return the address */
	public String toString() {
		return href;
	}
}
