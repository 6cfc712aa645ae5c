/*
 * Stand-in for the faceted search's name order (com.ibm.fsearch.util.FacetItemComparator).
 */
package com.ibm.fsearch.util;

import com.ibm.fsearch.search.FacetItem;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders FacetItems by value name.
 */
public class FacetItemComparator implements Comparator {

	private final Collator collator;

	/**
	 * @param locale the locale of the order, or null for the default locale
	 */
	public FacetItemComparator(Locale locale) {
		collator = Collator.getInstance(locale != null ? locale : Locale.getDefault());
	}

	public int compare(Object o1, Object o2) {
		return collator.compare(((FacetItem) o1).getItemName(), ((FacetItem) o2).getItemName());
	}
}
