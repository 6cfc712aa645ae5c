/*
 * EMF model object for one rating: an int score, an anonymous flag, a user id string, free-text
 * comments, a long last-modified value and a linked UserItem, each exposed as a getter/setter
 * pair.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * Represents a rating returned from the rest service
 */
public interface RatingItem extends org.eclipse.emf.ecore.EObject {
	int getRating();
	void setRating(int value);
	
	boolean isAnonymous();
	void setAnonymous(boolean value);
	
	String getUserID();
	void setUserID(String value);
	
	String getComments();
	void setComments(String value);
	
	long getLastModifyDate();
	void setLastModifyDate(long value);
	
	UserItem getUser();
	void setUser(UserItem user);
}
