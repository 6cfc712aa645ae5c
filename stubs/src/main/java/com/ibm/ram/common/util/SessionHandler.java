/*
 * Stand-in for the product's per-request session handler (com.ibm.ram.common.util.SessionHandler):
 * it answers from the current Faces request.
 */
package com.ibm.ram.common.util;

import java.util.Locale;

import javax.faces.context.FacesContext;

/**
 * The session of the current request.
 */
public class SessionHandler {

	private static final SessionHandler handler = new SessionHandler();

	/**
	 * @return the session handler of the current request
	 */
	public static SessionHandler getSessionHandler() {
		return handler;
	}

	/**
	 * @return the locale of the current request, or the default locale outside a request
	 */
	public Locale getLocale() {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context != null && context.getViewRoot() != null && context.getViewRoot().getLocale() != null) {
			return context.getViewRoot().getLocale();
		}
		return Locale.getDefault();
	}
}
