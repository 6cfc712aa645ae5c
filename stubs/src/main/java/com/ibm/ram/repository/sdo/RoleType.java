/*
 * Stand-in for the repository server's data-object enumeration of role types
 * (com.ibm.ram.repository.sdo.RoleType).
 */
package com.ibm.ram.repository.sdo;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * How a role is held.
 */
public final class RoleType extends AbstractEnumerator {

	/** Held by the members of a community */
	public static final RoleType GROUP_LITERAL = new RoleType(0, "GROUP"); //$NON-NLS-1$
	/** Held through a relationship to an asset, such as its owner */
	public static final RoleType ASSET_RELATIONSHIP_LITERAL = new RoleType(1, "ASSET_RELATIONSHIP"); //$NON-NLS-1$

	private RoleType(int value, String name) {
		super(value, name);
	}
}
