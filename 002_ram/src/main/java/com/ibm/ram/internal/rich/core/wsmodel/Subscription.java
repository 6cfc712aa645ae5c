package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * A model object that represents a subscription
 */
public interface Subscription extends org.eclipse.emf.ecore.EObject, org.eclipse.core.runtime.IAdaptable{
			

	
	/**
	 * Get the name of the subscription
	 */
	String getName();
	
	/**
	 * Set the name of the subscription
	 * @param name
	 */
	void setName(String name);
	
	/**
	 * All parameters held in a single string.
	 */
	String getParameters();
	
	/**
	 * @param name
	 */
	void setParameters(String name);
	
	/**
	 * Type code of the subscription, kept separate from the id returned by getId.
	 */
	int getSubscriptionTypeID();
	
	/**
	 * @param subscriptionID
	 */
	void setSubscriptionTypeID(int subscriptionID);
	
	
	UserItem getUser();
	void setUser(UserItem user);
	
	long getCreatedTime();
	
	/**
	 * @param createdTime
	 */
	void setCreatedTime(long createdTime);
	
	
	/**
	 * Time of the last run, as a long.
	 */
	long getLastRunTime();
	
	/**
	 * @param lastRunTime
	 */
	void setLastRunTime(long lastRunTime);

	
	int getId();
	
	/**
	 * @param id
	 */
	void setId(int id);
	

}
