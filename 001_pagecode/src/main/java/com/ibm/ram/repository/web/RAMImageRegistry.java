package com.ibm.ram.repository.web;

/**
 * Paths of the icons that pages show, by index; each index always gives the same String.
 */
public class RAMImageRegistry {

	private static final String[] IMAGE_PATHS = { "theme/images/user.gif", "theme/images/user_group.gif" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @param index 0 for a user, 1 for a built-in user or a user group
	 * @return the icon path, relative to the application
	 */
	public static String getImagePath(int index) {
		return IMAGE_PATHS[index];
	}
}
