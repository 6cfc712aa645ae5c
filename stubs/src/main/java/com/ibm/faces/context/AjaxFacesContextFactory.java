/*
 * Stand-in for the JSF widget library's Ajax-aware FacesContextFactory
 * (com.ibm.faces.context.AjaxFacesContextFactory): a plain decorator that hands every
 * context request to the JSF implementation's factory.
 */
package com.ibm.faces.context;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;

/**
 * Decorating FacesContextFactory.
 */
public class AjaxFacesContextFactory extends FacesContextFactory {

	private FacesContextFactory delegate;

	/** Creates a factory without a delegate; JSF uses the decorating constructor. */
	public AjaxFacesContextFactory() {
		super();
	}

	/**
	 * Creates a factory decorating another.
	 * 
	 * @param delegate the factory that creates the contexts
	 */
	public AjaxFacesContextFactory(FacesContextFactory delegate) {
		this.delegate = delegate;
	}

	/**
	 * @see javax.faces.context.FacesContextFactory#getFacesContext(java.lang.Object, java.lang.Object, java.lang.Object, javax.faces.lifecycle.Lifecycle)
	 */
	public FacesContext getFacesContext(Object context, Object request, Object response, Lifecycle lifecycle) throws FacesException {
		return delegate.getFacesContext(context, request, response, lifecycle);
	}
}
