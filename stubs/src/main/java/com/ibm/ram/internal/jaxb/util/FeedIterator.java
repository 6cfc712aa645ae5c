// Stand-in for the client library's com.ibm.ram.internal.jaxb.util.FeedIterator: iterates the entries of a REST feed.
package com.ibm.ram.internal.jaxb.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Iterator over the entries of a feed, which can be restarted.
 * @param <T> the entry type
 */
public class FeedIterator<T> {
	private final List<T> entries;
	private int next;

	/**
	 * @param entries the feed entries
	 */
	public FeedIterator(List<T> entries) {
		this.entries = new ArrayList<T>(entries);
	}

	/** @return true if an entry remains */
	public boolean hasNext() {
		return next < entries.size();
	}

	/** @return the next entry */
	public T next() {
		return entries.get(next++);
	}

	/** Restarts at the first entry. */
	public void reset() {
		next = 0;
	}

	/** @return the number of entries */
	public int getSize() {
		return entries.size();
	}
}
