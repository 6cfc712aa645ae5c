// Stand-in for the client library's com.ibm.ram.internal.jaxb.User: user REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * User REST (JAXB) resource of the repository's REST API
 */
public class User {
	private String uid;
	private String name;
	private String email;
	private List<Link<UserGroup>> userGroups = new java.util.ArrayList<Link<UserGroup>>();
	private LCProfile LCProfile;

	/** @return the uid */
	public String getUid() {
		return uid;
	}
	/** @param value the uid */
	public void setUid(String value) {
		uid = value;
	}
	/** @return the name */
	public String getName() {
		return name;
	}
	/** @param value the name */
	public void setName(String value) {
		name = value;
	}
	/** @return the email */
	public String getEmail() {
		return email;
	}
	/** @param value the email */
	public void setEmail(String value) {
		email = value;
	}
	/** @return the userGroups */
	public List<Link<UserGroup>> getUserGroups() {
		return userGroups;
	}
	/** @return the LCProfile */
	public LCProfile getLCProfile() {
		return LCProfile;
	}
	/** @param value the LCProfile */
	public void setLCProfile(LCProfile value) {
		LCProfile = value;
	}
}
