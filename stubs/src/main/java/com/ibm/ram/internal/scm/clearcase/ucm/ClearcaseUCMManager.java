// Stand-in for the RAM client library's ClearCase UCM helpers com.ibm.ram.internal.scm.clearcase.ucm.ClearcaseUCMManager.

package com.ibm.ram.internal.scm.clearcase.ucm;

/**
 * UCM selector helpers.
 */
public class ClearcaseUCMManager {

	/**
	 * Returns the project VOB of a selector: the text after its last '@', such as "\pvob" for
	 * "project:p1@\pvob"; a selector without '@' is returned as it is.
	 * @param selector the selector
	 * @return the project VOB, or null for null
	 */
	public static String parsePVOBNameFromSelector(String selector) {
		if (selector == null) {
			return null;
		}
		return selector.substring(selector.lastIndexOf('@') + 1);
	}
}
