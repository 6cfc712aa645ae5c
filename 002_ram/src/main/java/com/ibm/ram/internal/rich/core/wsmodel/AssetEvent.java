/*
 * Records one event on an asset as an EMF object: category, title, short and full description, the
 * user involved and a creation time held as a long.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetEvent extends EObject {

	String getShortDescription();

	void setShortDescription(String shortDescription);

	UserItem getUser();

	void setUser(UserItem user);

	String getDescription();

	void setDescription(String description);

	long getCreatedTime();

	void setCreatedTime(long createdTime);

	String getCategory();

	void setCategory(String value);

	String getTitle();

	void setTitle(String title);
}
