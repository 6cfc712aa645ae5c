/*
 * Wraps incoming multipart/form-data servlet requests in a RAMHttpServletRequestWrapper before the
 * inherited Ajax factory builds the FacesContext. Every other request goes to the parent
 * unchanged. The wrapper is added only when the request does not already carry one somewhere in
 * its wrapper chain and a boundary value can be read from the content type. Both constructors
 * simply hand off to the parent, one with a delegate factory.
 */
package com.ibm.ram.repository.web.jsf;

import com.ibm.faces.context.AjaxFacesContextFactory;

import java.util.StringTokenizer;

import javax.faces.FacesException;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextFactory;
import javax.faces.lifecycle.Lifecycle;
import javax.servlet.ServletRequestWrapper;
import javax.servlet.http.HttpServletRequest;

/**
 * A factory for creating FacesContext objects. 
 * 
 * This class is necessary to wrap the HttpServletRequest instance with a RAMHttpServletRequestWrapper for
 * multipart/form-data requests
 */
public class RAMAjaxFacesContextFactory extends AjaxFacesContextFactory {
    
    /** No-arg constructor */
    public RAMAjaxFacesContextFactory() {
        super();
    }
    
    /**
     * Instantiates a new RAMAjaxFacesContextFactory within a FacesContextFactory delegator
     * 
     * @param delegate the FacesContextFactory delegator
     */
    public RAMAjaxFacesContextFactory(FacesContextFactory delegate) {
        super(delegate);
    }
    
    /**
     * 
     * @see com.ibm.faces.context.AjaxFacesContextFactory#getFacesContext(java.lang.Object, java.lang.Object, java.lang.Object, javax.faces.lifecycle.Lifecycle)
     */
    public FacesContext getFacesContext(Object context, Object request, Object response, Lifecycle lifecycle) throws FacesException {
         
        // Starts as the original request and is replaced only when all three conditions below
        // hold: multipart, not yet wrapped, boundary found.
        Object realRequest = request;
        if (request instanceof HttpServletRequest) {
            HttpServletRequest servletRequest = (HttpServletRequest) request;
            // Check the content type and see if it's a multipart
            String contentType = servletRequest.getContentType();
            // A null content type, as on a typical GET, skips wrapping. The prefix match is
            // case-sensitive.
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                boolean isRAMWrappered = false;
                Object o = servletRequest;
                // Unwinds nested ServletRequestWrapper layers through getRequest until it finds a
                // RAMHttpServletRequestWrapper or reaches a non-wrapper. This way a request that
                // was wrapped earlier is never wrapped twice.
                while (o != null) {
                    if (o instanceof RAMHttpServletRequestWrapper) {
                        isRAMWrappered = true;
                        break;
                    } else if (o instanceof ServletRequestWrapper) {
                        ServletRequestWrapper wrapper = (ServletRequestWrapper) o;
                        o = wrapper.getRequest();
                    } else {
                        o = null;
                    }   
                }
                
                if (!isRAMWrappered) {
                    // We're going to read the boundary value
                    // It's what follows "boundary"
                    String boundary = null;
                    // Example: "multipart/form-data; boundary=abc" splits into
                    // "multipart/form-data" and "boundary=abc", giving boundary "abc". The first
                    // token that contains "boundary" and an '=' wins.
                    StringTokenizer semiColonSeperator = new StringTokenizer(contentType, ";", false);
                    while (semiColonSeperator.hasMoreTokens()) {
                        String token = semiColonSeperator.nextToken().trim();
                        if (token.indexOf("boundary") > -1) {
                            int valueSeperator = token.indexOf('=');
                            if (valueSeperator > -1) {
                                // We have our boundary value
                                boundary = token.substring(valueSeperator + 1).trim();
                                break;
                            }
                        }
                    }
                    
                    // Without a usable boundary token the multipart request is passed on
                    // unwrapped.
                    if (boundary != null) {
                        realRequest = new RAMHttpServletRequestWrapper(servletRequest, boundary);
                    }
                }
            }
        }

        // The parent always receives realRequest, wrapped or not.
        return super.getFacesContext(context, realRequest, response, lifecycle);
    }
    
}
