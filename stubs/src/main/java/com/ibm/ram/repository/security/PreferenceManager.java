/*
 * Stand-in for the repository server's user preferences (com.ibm.ram.repository.security.PreferenceManager):
 * it keeps each user's preferences in memory.
 */
package com.ibm.ram.repository.security;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Reads and writes the preferences of users.
 */
public class PreferenceManager {

	private static final String TIME_ZONE = "timeZone"; //$NON-NLS-1$
	private static final String LOCALE = "locale"; //$NON-NLS-1$
	private static final String TITLE = "title"; //$NON-NLS-1$
	private static final String LOCATION = "location"; //$NON-NLS-1$
	private static final String IMAGE_URL = "imageURL"; //$NON-NLS-1$
	private static final String IM = "im"; //$NON-NLS-1$

	private static final Map preferences = new HashMap();

	private static synchronized Object get(IUser user, String key) {
		Map p = (Map) preferences.get(user.getUid());
		return p == null ? null : p.get(key);
	}

	private static synchronized void set(IUser user, String key, Object value) {
		Map p = (Map) preferences.get(user.getUid());
		if (p == null) {
			p = new HashMap();
			preferences.put(user.getUid(), p);
		}
		p.put(key, value);
	}

	/**
	 * @param user a user
	 * @return the URL of the user's picture, or null when the user has none
	 */
	public static String getUserImageURL(IUser user) {
		return (String) get(user, IMAGE_URL);
	}

	/**
	 * @param user a user
	 * @return the user's time zone, the server's when the user chose none
	 */
	public static TimeZone getLocalTimeZone(IUser user) {
		TimeZone tz = (TimeZone) get(user, TIME_ZONE);
		return tz != null ? tz : TimeZone.getDefault();
	}

	/**
	 * @param user a user
	 * @param tz the user's time zone
	 */
	public static void setLocalTimeZone(IUser user, TimeZone tz) {
		set(user, TIME_ZONE, tz);
	}

	/**
	 * @param user a user
	 * @return the locale of the user's notifications, the server's when the user chose none
	 */
	public static Locale getLocale(IUser user) {
		Locale locale = (Locale) get(user, LOCALE);
		return locale != null ? locale : Locale.getDefault();
	}

	/**
	 * @param user a user
	 * @param locale the locale of the user's notifications
	 */
	public static void setLocale(IUser user, Locale locale) {
		set(user, LOCALE, locale);
	}

	/**
	 * @param user a user
	 * @return the user's job title, or null
	 */
	public static String getTitle(IUser user) {
		return (String) get(user, TITLE);
	}

	/**
	 * @param user a user
	 * @param title the user's job title
	 */
	public static void setTitle(IUser user, String title) {
		set(user, TITLE, title);
	}

	/**
	 * @param user a user
	 * @return the user's location, or null
	 */
	public static String getLocation(IUser user) {
		return (String) get(user, LOCATION);
	}

	/**
	 * @param user a user
	 * @param location the user's location
	 */
	public static void setLocation(IUser user, String location) {
		set(user, LOCATION, location);
	}

	/**
	 * @param user a user
	 * @return the user's instant messaging address as "protocol:name", or null
	 */
	public static String getIM(IUser user) {
		return (String) get(user, IM);
	}

	/**
	 * @param user a user
	 * @param im the user's instant messaging address as "protocol:name"
	 */
	public static void setIM(IUser user, String im) {
		set(user, IM, im);
	}

	/**
	 * @param user a user
	 * @return the current time in the user's time zone
	 */
	public static Calendar getLocalCalendar(IUser user) {
		return Calendar.getInstance(getLocalTimeZone(user));
	}
}
