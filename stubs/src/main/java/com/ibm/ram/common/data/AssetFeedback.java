/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetFeedback: one rating with comment given to an asset
 */
package com.ibm.ram.common.data;

/** One rating with comment given to an asset */
public class AssetFeedback {
	private UserInformation fUser;
	private boolean fAnonymous;
	private String fComment;
	private int fRating;
	private long fTimestamp;

	/** @return the user */
	public UserInformation getUser() {
		return fUser;
	}
	/** @param value the user */
	public void setUser(UserInformation value) {
		fUser = value;
	}
	/** @return the anonymous */
	public boolean isAnonymous() {
		return fAnonymous;
	}
	/** @param value the anonymous */
	public void setAnonymous(boolean value) {
		fAnonymous = value;
	}
	/** @return the comment */
	public String getComment() {
		return fComment;
	}
	/** @param value the comment */
	public void setComment(String value) {
		fComment = value;
	}
	/** @return the rating */
	public int getRating() {
		return fRating;
	}
	/** @param value the rating */
	public void setRating(int value) {
		fRating = value;
	}
	/** @return the timestamp */
	public long getTimestamp() {
		return fTimestamp;
	}
	/** @param value the timestamp */
	public void setTimestamp(long value) {
		fTimestamp = value;
	}
}
