/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.RAMDateFormat: the date formats used
 * in messages of the client.
 */
package com.ibm.ram.internal.common.util;

import java.text.DateFormat;

/** The date formats used in messages of the client. */
public class RAMDateFormat {

	/** @return a new medium date and time format of the default locale */
	public static DateFormat getDateTimeInstance() {
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
	}
}
