/*
 * Stand-in for the JSF widget library's sortable table header (com.ibm.faces.component.UISortHeader):
 * the header that the current request sorts by and its order come from the request parameters
 * "sortHeaderId" and "sortOrder" that a header link posts.
 */
package com.ibm.faces.component;

/**
 * The sort state of the current request.
 */
public class UISortHeader {

	/** Request parameter of the id of the header clicked */
	public static final String SORT_HEADER_ID_PARAM = "sortHeaderId"; //$NON-NLS-1$

	/** Request parameter of the order: "sortbiup", "sortbidown" or "sortbi" */
	public static final String SORT_ORDER_PARAM = "sortOrder"; //$NON-NLS-1$

	/**
	 * @return the order that the current request sorts in, or null
	 */
	public static String getCurrentSortOrder() {
		return UIRequest.getParameter(SORT_ORDER_PARAM);
	}

	/**
	 * @return the id of the header that the current request sorts by, or null
	 */
	public static String getSortHeaderId() {
		return UIRequest.getParameter(SORT_HEADER_ID_PARAM);
	}
}
