/*
 * Stand-in for the repository server's asset tag (com.ibm.ram.repository.assets.AssetTag).
 */
package com.ibm.ram.repository.assets;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * A tag of an asset: one lower-case word.
 */
public class AssetTag {

	private final String tag;

	/**
	 * @param tag the tag
	 */
	public AssetTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Splits a label as a user typed it into tags: words separated by blanks or commas, in lower case,
	 * each once.
	 * 
	 * @param label the label
	 * @return its tags, none for a blank label
	 */
	public static AssetTag[] createTagsFromLabel(String label) {
		Set words = new LinkedHashSet();
		if (label != null) {
			for (StringTokenizer st = new StringTokenizer(label, " \t\r\n,"); st.hasMoreTokens();) { //$NON-NLS-1$
				words.add(st.nextToken().toLowerCase());
			}
		}
		AssetTag[] tags = new AssetTag[words.size()];
		int i = 0;
		for (Object word : words) {
			tags[i++] = new AssetTag((String) word);
		}
		return tags;
	}

	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return tag;
	}
}
