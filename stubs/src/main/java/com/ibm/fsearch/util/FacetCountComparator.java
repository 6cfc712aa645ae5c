/*
 * Stand-in for the faceted search's count order (com.ibm.fsearch.util.FacetCountComparator).
 */
package com.ibm.fsearch.util;

import com.ibm.fsearch.search.FacetItem;

import java.util.Comparator;

/**
 * Orders FacetItems by count, highest first.
 */
public class FacetCountComparator implements Comparator {

	public int compare(Object o1, Object o2) {
		return ((FacetItem) o2).getCount() - ((FacetItem) o1).getCount();
	}
}
