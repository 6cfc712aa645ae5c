// Stand-in for the RAM common constants com.ibm.ram.common.util.AttributeConstants of asset attributes.

package com.ibm.ram.common.util;

/**
 * Constants of asset (custom) attributes.
 */
public class AttributeConstants {

	/**
	 * The kinds of value an attribute takes.
	 */
	public enum Type {
		/** Text. */
		STRING,
		/** A web address. */
		URL,
		/** A date. */
		DATE,
		/** A whole number. */
		INTEGER,
		/** A decimal number. */
		FLOAT,
		/** True or false. */
		BOOLEAN,
		/** A user of the repository. */
		USER
	}
}
