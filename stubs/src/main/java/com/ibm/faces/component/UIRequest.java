/*
 * Stand-in for the JSF widget library's request helper (com.ibm.faces.component.UIRequest):
 * reads the parameters of the request that the current FacesContext serves.
 */
package com.ibm.faces.component;

import javax.faces.context.FacesContext;

/**
 * Access to the parameters of the current Faces request.
 */
public class UIRequest {

	/**
	 * Returns a request parameter of the current Faces request.
	 * 
	 * @param name the parameter name
	 * @return its value, or null when the request has no such parameter or there is no request
	 */
	public static String getParameter(String name) {
		FacesContext context = FacesContext.getCurrentInstance();
		if (context == null) {
			return null;
		}
		return (String) context.getExternalContext().getRequestParameterMap().get(name);
	}
}
