// Stand-in for the client library's com.ibm.ram.internal.jaxb.Vote: review vote REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Review vote REST (JAXB) resource of the repository's REST API
 */
public class Vote {
	private String value;
	private Link<Comment> comment;
	private Link<User> user;

	/** @return the value */
	public String getValue() {
		return value;
	}
	/** @param value the value */
	public void setValue(String value) {
		value = value;
	}
	/** @return the comment */
	public Link<Comment> getComment() {
		return comment;
	}
	/** @param value the comment */
	public void setComment(Link<Comment> value) {
		comment = value;
	}
	/** @return the user */
	public Link<User> getUser() {
		return user;
	}
	/** @param value the user */
	public void setUser(Link<User> value) {
		user = value;
	}
}
