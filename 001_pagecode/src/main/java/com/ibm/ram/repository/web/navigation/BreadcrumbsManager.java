/*
 * Keeps, for each session, an ordered trail of visited pages with their full URLs. Each call to
 * recordBreadcrumb rebuilds the current page's URL from the context path, the view id and the
 * query string. It then cuts the trail back at any earlier visit to the same view and appends the
 * page. Callers read the trail only through a read-only view.
 */
package com.ibm.ram.repository.web.navigation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Session bean that keeps the trail of pages that the user went through. A page already in the
 * trail cuts the trail back to it.
 */
public class BreadcrumbsManager implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The list runs oldest first. Each view id appears at most once, because recording a known
	 * view removes its old entry before the new one is added.
	 */
	private final List breadcrumbs = new ArrayList();

	/**
	 * A page of the trail.
	 */
	public static class Breadcrumb implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String viewId;
		private final String url;

		Breadcrumb(String viewId, String url) {
			this.viewId = viewId;
			this.url = url;
		}

		/**
		 * @return the view id of the page
		 */
		public String getViewId() {
			return viewId;
		}

		/**
		 * @return the URL of the page, with its query
		 */
		public String getUrl() {
			return url;
		}
	}

	/**
	 * Records the page that the current request renders.
	 */
	public void recordBreadcrumb() {
		FacesContext context = FacesContext.getCurrentInstance();
		String viewId = context.getViewRoot().getViewId();
		ExternalContext ec = context.getExternalContext();
		HttpServletRequest request = (HttpServletRequest) ec.getRequest();
		StringBuffer url = new StringBuffer(ec.getRequestContextPath());
		// A JSP view id maps to its faces URL, so "/home/index.jsp" becomes "/home/index.faces"
		// after the context path. Other view ids are used as they are.
		url.append(viewId.endsWith(".jsp") ? viewId.substring(0, viewId.length() - 4) + ".faces" : viewId); //$NON-NLS-1$ //$NON-NLS-2$
		if (request.getQueryString() != null) {
			url.append('?').append(request.getQueryString());
		}
		// Revisiting an earlier page drops it and everything after it: a trail A, B, C followed by
		// a visit to B becomes A, B, with B holding its new URL.
		for (int i = 0; i < breadcrumbs.size(); i++) {
			if (((Breadcrumb) breadcrumbs.get(i)).getViewId().equals(viewId)) {
				breadcrumbs.subList(i, breadcrumbs.size()).clear();
				break;
			}
		}
		breadcrumbs.add(new Breadcrumb(viewId, url.toString()));
	}

	/**
	 * @return the trail, oldest page first
	 */
	public List getBreadcrumbs() {
		// The result is a read-only view of the live list, so later recordings show through it.
		return Collections.unmodifiableList(breadcrumbs);
	}
}
