/*
 * Stand-in for the repository server's AS-IS process definition
 * (com.ibm.ram.repository.review.ramdefault.ASISReviewConfiguration): who decides on requests to
 * offer an asset as it is, without review.
 */
package com.ibm.ram.repository.review.ramdefault;

import java.util.HashMap;

/**
 * The AS-IS process of a community.
 */
public class ASISReviewConfiguration extends AbstractReviewConfiguration {

	private static final long serialVersionUID = 1L;

	private static final String TYPE = "asis"; //$NON-NLS-1$

	/**
	 * An AS-IS process without reviewers.
	 */
	public ASISReviewConfiguration() {
		// the reviewers are added later
	}

	/**
	 * @param map a serialized AS-IS process
	 */
	public ASISReviewConfiguration(HashMap map) {
		deserialize(map);
	}

	/**
	 * @param map a serialized definition
	 * @return true when it is an AS-IS process
	 */
	public static boolean isASISReviewConfigurationXML(HashMap map) {
		return TYPE.equals(map.get(TYPE_KEY));
	}

	public HashMap serialize() {
		HashMap map = super.serialize();
		map.put(TYPE_KEY, TYPE);
		return map;
	}
}
