// Stand-in for the RAM client library's CVS tag com.ibm.ram.internal.scm.ccvs.CVSTag.

package com.ibm.ram.internal.scm.ccvs;

/**
 * A CVS tag: a name and a type (head, branch, version or date, numbered as in CVS clients).
 */
public class CVSTag {

	private final String name;
	private final int type;

	/**
	 * @param name the tag name
	 * @param type the tag type
	 */
	public CVSTag(String name, int type) {
		this.name = name;
		this.type = type;
	}

	/**
	 * @return the tag name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the tag type
	 */
	public int getType() {
		return type;
	}
}
