// Stand-in for the RAM common unique identifier source com.ibm.ram.common.util.UniqueIDGenerator.

package com.ibm.ram.common.util;

import java.util.UUID;

/**
 * Makes identifiers that are unique across machines and time.
 */
public class UniqueIDGenerator {

	/**
	 * @return a new identifier of 32 upper-case hexadecimal digits
	 */
	public static String getUniqueID() {
		return UUID.randomUUID().toString().replace("-", "").toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
