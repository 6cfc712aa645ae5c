package com.ibm.ram.repository.web;

import com.ibm.ram.repository.web.bundles.WebMessages;

/**
 * The images the pages show beside users, with their hover texts. Index 0 is an ordinary user,
 * index 1 a built-in user or group. The same path instance is returned on every call, so pages
 * may compare paths by identity.
 */
public class RAMImageRegistry {

	private static final String[] PATHS = { "/images/user.gif", "/images/builtinUser.gif" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] HOVER_KEYS = { "image_hover_user", "image_hover_builtin_user" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * @param index the image index
	 * @return the path of the image, relative to the web application
	 */
	public static String getImagePath(int index) {
		return PATHS[index];
	}

	/**
	 * @param index the image index
	 * @return the text shown when the pointer rests on the image
	 */
	public static String getImageHoverText(int index) {
		return WebMessages.getString(HOVER_KEYS[index]);
	}

	/**
	 * @param imagePath a path given by {@link #getImagePath(int)}
	 * @return the text shown when the pointer rests on that image, or null for another path
	 */
	public static String getImageHoverText(String imagePath) {
		for (int i = 0; i < PATHS.length; i++) {
			if (PATHS[i].equals(imagePath)) {
				return getImageHoverText(i);
			}
		}
		return null;
	}
}
