// Stand-in for the client library's com.ibm.ram.internal.jaxb.Comment: review comment REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Review comment REST (JAXB) resource of the repository's REST API
 */
public class Comment {
	private String identifier;
	private String text;
	private Link<User> submitter;

	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the text */
	public String getText() {
		return text;
	}
	/** @param value the text */
	public void setText(String value) {
		text = value;
	}
	/** @return the submitter */
	public Link<User> getSubmitter() {
		return submitter;
	}
	/** @param value the submitter */
	public void setSubmitter(Link<User> value) {
		submitter = value;
	}
}
