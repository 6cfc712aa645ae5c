/*
 * Stand-in for the repository server's notification event (com.ibm.ram.repository.events.INotificationEvent).
 */
package com.ibm.ram.repository.events;

import com.ibm.ram.repository.security.IUserInformation;

import java.sql.Timestamp;
import java.util.Locale;

/**
 * Something that happened to an asset, as subscribers and feeds are told.
 */
public interface INotificationEvent {

	/** Activity type of a deleted asset */
	int ASSET_DELETE = 112;
	/** Activity type of a state change */
	int ASSET_STATE_CHANGE = 220;
	/** Activity type of a discussion post */
	int ASSET_FORUM = 480;
	/** Activity type of a submitted asset */
	int ASSET_SUBMIT = 675;
	/** Activity type of an updated asset */
	int ASSET_UPDATE = 680;
	/** Activity type of a published asset */
	int ASSET_PUBLISH = 700;

	/** @return the category of the event */
	String getCategory();

	/** @param locale a locale @return the category of the event in that locale */
	String getCategory(Locale locale);

	/** @return who caused the event */
	IUserInformation getAuthor();

	/** @return when the event happened */
	Timestamp getCreatedTime();

	/** @return the description */
	String getDescription();

	/** @param locale a locale @return the description in that locale */
	String getDescription(Locale locale);

	/** @return the link to what the event is about, relative to the web application */
	String getLink();

	/** @return the short description */
	String getShortDescription();

	/** @param locale a locale @return the short description in that locale */
	String getShortDescription(Locale locale);

	/** @return the title */
	String getTitle();

	/** @param locale a locale @return the title in that locale */
	String getTitle(Locale locale);

	/** @return the activity type, one of the constants of this interface */
	int getActivityTypeId();
}
