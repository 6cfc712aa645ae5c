// Stand-in for the client library's com.ibm.ram.internal.jaxb.util.PermissionsUtil: checks a permission of the REST
// permissions resource.
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.internal.jaxb.Permissions;

/**
 * Permission checks on the REST permissions resource.
 */
public class PermissionsUtil {

	/**
	 * @param permission the permission name, e.g. "put/contributor"
	 * @param permissions the granted permissions, may be null
	 * @return true if the permission is granted
	 */
	public static boolean can(String permission, Permissions permissions) {
		return permissions != null && permissions.getPermissions().contains(permission);
	}
}
