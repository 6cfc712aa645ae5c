// Stand-in for the client library's com.ibm.ram.internal.jaxb.Permissions: permissions of the current user on a resource, REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * Permissions of the current user on a resource, REST (JAXB) resource of the repository's REST API
 */
public class Permissions {
	private List<String> permissions = new java.util.ArrayList<String>();

	/** @return the permissions */
	public List<String> getPermissions() {
		return permissions;
	}
}
