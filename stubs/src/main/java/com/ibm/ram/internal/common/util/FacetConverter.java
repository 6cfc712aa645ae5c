/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.FacetConverter: turns a display name
 * (asset type, category) into the name of its facet item.
 */
package com.ibm.ram.internal.common.util;

/** Turns a display name into the name of its facet item. */
public class FacetConverter {

	/** @return the facet item name of <code>name</code>: trimmed, lower case, runs of blanks and slashes as '_' */
	public static String convertFacetName(String name) {
		return name == null ? null : name.trim().toLowerCase().replaceAll("[\\s/]+", "_"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
