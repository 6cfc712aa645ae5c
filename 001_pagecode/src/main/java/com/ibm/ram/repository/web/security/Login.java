/*
 * Resolves the Repository user for the session from the container's authenticated remote user. It
 * caches the user in a transient field and reloads it whenever the remote user changes. Outside a
 * faces request it returns the cached user or, failing that, the SecurityManager's user for null.
 * The static getLoginAction methods build a link to a protected proxy page that carries the page
 * to return to, URL-encoded, in the origin parameter.
 */
package com.ibm.ram.repository.web.security;

import com.ibm.ram.repository.security.IUser;

import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Session bean "loginUser": the Repository user of the session. Sign-in is the web container's:
 * the user is the one that the container authenticated, else the anonymous user.
 */
public class Login implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The protected page that makes the container ask the user to sign in */
	public static final String LOGIN_PROXY_ACTION = "/secure/loginProxy.faces"; //$NON-NLS-1$

	/** The parameter of the login proxy that names the page to return to */
	public static final String RETURN_PARAM = "origin"; //$NON-NLS-1$

	/**
	 * Transient, so after session serialization it comes back null and the next getUser call loads
	 * it again.
	 */
	private transient IUser user;

	/**
	 * @return the user of the current request
	 */
	public IUser getUser() {
		if (FacesContext.getCurrentInstance() == null) {
			// outside a faces request (the download servlet): the user the session signed in last
			return user != null ? user : com.ibm.ram.repository.security.SecurityManager.getManager().getUser(null);
		}
		String remoteUser = FacesContext.getCurrentInstance().getExternalContext().getRemoteUser();
		// The user is reloaded when nothing is cached or when the cached uid differs from the
		// request's, with no remote user counting as the anonymous uid. Signing in or out between
		// requests therefore replaces the cached user.
		if (user == null || !user.getUid().equals(remoteUser == null ? com.ibm.ram.repository.security.SecurityManager.ANONYMOUS_UID : remoteUser)) {
			user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(remoteUser);
		}
		return user;
	}

	/**
	 * Reads the user again from the user registry.
	 * 
	 * @param force whether to read it even when the session already holds it
	 */
	public void refreshUser(boolean force) {
		// Without force, this reloads the user only if the remote user changed since the cached
		// one was loaded.
		if (force) {
			user = null;
		}
		getUser();
	}

	/**
	 * Returns the action that signs the user in and comes back to the current page.
	 * 
	 * @param user the user of the current request
	 * @return the action, relative to the context path
	 */
	public static String getLoginAction(IUser user) {
		ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) ec.getRequest();
		String viewId = FacesContext.getCurrentInstance().getViewRoot().getViewId();
		// Same view-id mapping as the breadcrumbs: "/asset/view.jsp" becomes "/asset/view.faces".
		// The context path is left out because the action is relative to it.
		StringBuffer origin = new StringBuffer(viewId.endsWith(".jsp") ? viewId.substring(0, viewId.length() - 4) + ".faces" : viewId); //$NON-NLS-1$ //$NON-NLS-2$
		if (request.getQueryString() != null) {
			origin.append('?').append(request.getQueryString());
		}
		return getLoginAction(user, request, origin.toString());
	}

	/**
	 * Returns the action that signs the user in and then goes to a page.
	 * 
	 * @param user the user of the request
	 * @param request the request
	 * @param returnUrl the page to go to after signing in
	 * @return the action, relative to the context path
	 */
	public static String getLoginAction(IUser user, HttpServletRequest request, String returnUrl) {
		// UTF-8 form encoding keeps the return URL's own ? and = inside one parameter value:
		// "/a.faces?x=1" yields "/secure/loginProxy.faces?origin=%2Fa.faces%3Fx%3D1".
		return LOGIN_PROXY_ACTION + '?' + RETURN_PARAM + '=' + URLEncoder.encode(returnUrl, StandardCharsets.UTF_8);
	}
}
