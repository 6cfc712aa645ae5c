/*
 * Stand-in for the repository server's data-object enumeration of entitlements
 * (com.ibm.ram.repository.sdo.Entitlement).
 */
package com.ibm.ram.repository.sdo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * What a user may do in a community.
 */
public final class Entitlement extends AbstractEnumerator {

	/** Administer the community */
	public static final Entitlement ADMIN_LITERAL = new Entitlement(0, "ADMIN"); //$NON-NLS-1$
	/** Submit assets */
	public static final Entitlement CREATE_ASSET_LITERAL = new Entitlement(1, "CREATE_ASSET"); //$NON-NLS-1$
	/** Download assets */
	public static final Entitlement DOWNLOAD_ASSET_LITERAL = new Entitlement(2, "DOWNLOAD_ASSET"); //$NON-NLS-1$
	/** Administer the discussions */
	public static final Entitlement FORUM_ADMIN_LITERAL = new Entitlement(3, "FORUM_ADMIN"); //$NON-NLS-1$
	/** Review assets */
	public static final Entitlement REVIEW_ASSET_LITERAL = new Entitlement(4, "REVIEW_ASSET"); //$NON-NLS-1$
	/** Sit on the review board */
	public static final Entitlement REVIEW_BOARD_LITERAL = new Entitlement(5, "REVIEW_BOARD"); //$NON-NLS-1$

	/** Every entitlement */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(new Entitlement[] { ADMIN_LITERAL, CREATE_ASSET_LITERAL,
			DOWNLOAD_ASSET_LITERAL, FORUM_ADMIN_LITERAL, REVIEW_ASSET_LITERAL, REVIEW_BOARD_LITERAL }));

	private Entitlement(int value, String name) {
		super(value, name);
	}

	/**
	 * @param name a literal name
	 * @return the entitlement of that name, or null
	 */
	public static Entitlement get(String name) {
		for (int i = 0; i < VALUES.size(); i++) {
			Entitlement e = (Entitlement) VALUES.get(i);
			if (e.getName().equalsIgnoreCase(name)) {
				return e;
			}
		}
		return null;
	}
}
