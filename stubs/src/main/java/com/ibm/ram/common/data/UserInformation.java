/*
 * Stand-in for the repository API class com.ibm.ram.common.data.UserInformation: a user of a repository
 */
package com.ibm.ram.common.data;

/** A user of a repository */
public class UserInformation {
	private String fUid;
	private String fName;
	private String fEmail;
	private String fPhone;
	private String fImageURL;
	private boolean fAnonymous;
	private boolean fRegistered;
	private boolean fRepositoryUser;

	/** Creates an empty user. */
	public UserInformation() {
	}

	/** Creates the user <code>uid</code> named <code>name</code>. */
	public UserInformation(String uid, String name) {
		fUid = uid;
		fName = name;
	}

	/** Equal when the uids are equal. */
	public boolean equals(Object o) {
		return o instanceof UserInformation && fUid != null && fUid.equals(((UserInformation) o).fUid);
	}

	/** Hash of the uid. */
	public int hashCode() {
		return fUid == null ? 0 : fUid.hashCode();
	}

	/** @return the uid */
	public String getUid() {
		return fUid;
	}
	/** @param value the uid */
	public void setUid(String value) {
		fUid = value;
	}
	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the email */
	public String getEmail() {
		return fEmail;
	}
	/** @param value the email */
	public void setEmail(String value) {
		fEmail = value;
	}
	/** @return the phone */
	public String getPhone() {
		return fPhone;
	}
	/** @param value the phone */
	public void setPhone(String value) {
		fPhone = value;
	}
	/** @return the image url */
	public String getImageURL() {
		return fImageURL;
	}
	/** @param value the image url */
	public void setImageURL(String value) {
		fImageURL = value;
	}
	/** @return the anonymous */
	public boolean isAnonymous() {
		return fAnonymous;
	}
	/** @param value the anonymous */
	public void setAnonymous(boolean value) {
		fAnonymous = value;
	}
	/** @return the registered */
	public boolean isRegistered() {
		return fRegistered;
	}
	/** @param value the registered */
	public void setRegistered(boolean value) {
		fRegistered = value;
	}
	/** @return the repository user */
	public boolean isRepositoryUser() {
		return fRepositoryUser;
	}
	/** @param value the repository user */
	public void setRepositoryUser(boolean value) {
		fRepositoryUser = value;
	}
}
