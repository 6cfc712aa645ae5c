/*
 * Stand-in for the product's common EMF enumeration of subscription frequencies
 * (com.ibm.ram.common.emf.SubscriptionFrequency).
 */
package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * How often a subscriber is told of changes.
 */
public final class SubscriptionFrequency extends AbstractEnumerator {

	/** The frequency of the subscriber's preferences */
	public static final SubscriptionFrequency DEFAULT_LITERAL = new SubscriptionFrequency(0, "Default"); //$NON-NLS-1$
	/** At once */
	public static final SubscriptionFrequency IMMEDIATE_LITERAL = new SubscriptionFrequency(1, "Immediate"); //$NON-NLS-1$
	/** Once a day */
	public static final SubscriptionFrequency DAILY_LITERAL = new SubscriptionFrequency(2, "Daily"); //$NON-NLS-1$
	/** Once a week */
	public static final SubscriptionFrequency WEEKLY_LITERAL = new SubscriptionFrequency(3, "Weekly"); //$NON-NLS-1$

	/** Every frequency */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(new SubscriptionFrequency[] { DEFAULT_LITERAL, IMMEDIATE_LITERAL,
			DAILY_LITERAL, WEEKLY_LITERAL }));

	private SubscriptionFrequency(int value, String name) {
		super(value, name);
	}
}
