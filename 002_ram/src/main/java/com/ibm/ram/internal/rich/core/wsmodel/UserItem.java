package com.ibm.ram.internal.rich.core.wsmodel;

/**
 *	Represents a User element in the the RepositoryStore Model tree
 */
public interface UserItem extends org.eclipse.emf.ecore.EObject{
	
	/**
	 *@return returns the users Phone number
	 */
	String getPhone();
	/**
	 * @param phone Users phone number 
	 */
	void setPhone(String phone);
	
	/**
	 *@return returns the users email address
	 */
	String getEmail();
	/**
	 * @param email Users email address 
	 */
	void setEmail(String email);

	/**
	 *@return returns the users display name
	 */
	String getName();
	/**
	 * @param name Users display name 
	 */
	void setName(String name);
	
	/**
	 *@return returns the repositiory's unique id for this user
	 */
	String getUID();
	/**
	 * @param uid user id 
	 */
	void setUID(String uid);
	
	/**
	 * @return True if this user object is a real RAM repository user
	 */
	boolean isRepositoryUser();
	/**
	 * @param isRepositoryUser real user flag 
	 */
	void setRepositoryUser(boolean isRepositoryUser);
	
	/**
	 * @return True if was logged in as a anonymous user
	 */
	boolean isAnoymous();
	/**
	 * Set the anonymous flag
	 * @param toggle  anonymous user flag 
	 */
	void setAnoymous(boolean toggle);
	
	
	/**
	 * @return True if was logged in as a registered user
	 */
	boolean isRegistered();
	/**
	 * Set the isRegistered flag
	 * @param isRegistered  registered user flag 
	 */
	void setRegistered(boolean isRegistered);
	
	/**
	 *@return returns the users pasword
	 */
	String getPassword();
	/**
	 * @param password the users password 
	 */
	void setPassword(String password);
	/**
	 * @return String, user image URL
	 */
	String getImageURL();
	/**
	 * @param url String
	 */
	void setImageURL(String url);
	
	/**
	 * Login ID, kept apart from getUID and from the display name in getName.
	 */
	String getLoginID();
	void setLoginID(String loginID);
	
	/**
	 * IDs of the groups this user belongs to, as a list.
	 */
	org.eclipse.emf.common.util.EList getUserGroupIDs();
	
	/**
	 * A connection URL held as a plain string.
	 */
	String getLotusConnectionURL();
	
	/**
	 * Replaces the URL returned by getLotusConnectionURL.
	 */
	void setLotusConnectionURL(String url);
}
