package com.ibm.ram.repository.web;

import com.ibm.ram.repository.web.bundles.WebMessages;

import javax.faces.context.FacesContext;

/**
 * The images the pages show beside users, with their hover texts. Index 0 is an ordinary user,
 * index 1 a built-in user or group. The same path instance is returned on every call, so pages
 * may compare paths by identity.
 */
public class RAMImageRegistry {

	private static final String[] PATHS = { "/images/user.gif", "/images/builtinUser.gif" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] HOVER_KEYS = { "image_hover_user", "image_hover_builtin_user" }; //$NON-NLS-1$ //$NON-NLS-2$

	/** Id of the first image of sortable table headers: 9 sorted up, 10 sorted down, 11 not sorted */
	private static final int FIRST_SORT_IMAGE = 9;

	private static final String[] SORT_PATHS = { "/images/sortUp.gif", "/images/sortDown.gif", "/images/sortBoth.gif" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * @param id an image id: a user image index, or a sort image id (9 sorted up, 10 sorted down, 11 not sorted)
	 * @return the path of the image with the context path of the current request
	 */
	public static String getAbsoluteImagePath(int id) {
		String path = id >= FIRST_SORT_IMAGE ? SORT_PATHS[id - FIRST_SORT_IMAGE] : getImagePath(id);
		FacesContext context = FacesContext.getCurrentInstance();
		return context == null ? path : context.getExternalContext().getRequestContextPath() + path;
	}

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
