/*
 * Stand-in for the repository server's notification event implementation, kept in memory.
 */
package com.ibm.ram.repository.events;

import com.ibm.ram.repository.security.IUserInformation;

import java.sql.Timestamp;
import java.util.Locale;

/**
 * An event of an asset.
 */
public class NotificationEvent implements INotificationEvent {

	private final int activityTypeId;
	private final IUserInformation author;
	private final String title;
	private final String description;
	private final String link;
	private final Timestamp createdTime = new Timestamp(System.currentTimeMillis());

	/**
	 * @param activityTypeId the activity type
	 * @param author who caused it
	 * @param title the title
	 * @param description what happened
	 * @param link the link to the asset
	 */
	public NotificationEvent(int activityTypeId, IUserInformation author, String title, String description, String link) {
		this.activityTypeId = activityTypeId;
		this.author = author;
		this.title = title;
		this.description = description;
		this.link = link;
	}

	public String getCategory() {
		return "asset"; //$NON-NLS-1$
	}

	public String getCategory(Locale locale) {
		return getCategory();
	}

	public IUserInformation getAuthor() {
		return author;
	}

	public Timestamp getCreatedTime() {
		return createdTime;
	}

	public String getDescription() {
		return description;
	}

	public String getDescription(Locale locale) {
		return description;
	}

	public String getLink() {
		return link;
	}

	public String getShortDescription() {
		return description.length() > 80 ? description.substring(0, 80) : description;
	}

	public String getShortDescription(Locale locale) {
		return getShortDescription();
	}

	public String getTitle() {
		return title;
	}

	public String getTitle(Locale locale) {
		return title;
	}

	public int getActivityTypeId() {
		return activityTypeId;
	}
}
