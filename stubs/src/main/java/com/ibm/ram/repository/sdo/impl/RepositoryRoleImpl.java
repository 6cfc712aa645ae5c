/*
 * Stand-in for the repository server's role data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AbstractRoleTest;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.RoleType;

import java.util.Set;

/**
 * A role kept in memory with the entitlements it grants.
 */
public class RepositoryRoleImpl implements RepositoryRole {

	private final int id;
	private String name;
	private final RoleType roleType;
	private final Set entitlements;
	private AbstractRoleTest roleTest;

	public AbstractRoleTest getRoleTest() {
		return roleTest;
	}

	public void setRoleTest(AbstractRoleTest test) {
		roleTest = test;
	}

	/**
	 * @param id the role id
	 * @param name the name
	 * @param roleType the role type
	 * @param entitlements the {@link Entitlement}s the role grants
	 */
	public RepositoryRoleImpl(int id, String name, RoleType roleType, Set entitlements) {
		this.id = id;
		this.name = name;
		this.roleType = roleType;
		this.entitlements = entitlements;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RoleType getRoleType() {
		return roleType;
	}

	/**
	 * @param entitlement an entitlement
	 * @return true when the role grants it
	 */
	public boolean grants(Entitlement entitlement) {
		return entitlements.contains(entitlement);
	}
}
