/*
 * Exception type for repository failures, built entirely by delegating to RichClientException
 * constructors, including a severity-taking form.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import com.ibm.ram.internal.rich.core.util.StatusUtil;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class RepositoryException extends RichClientException {

	private static final long serialVersionUID = 1L;

	public RepositoryException(IStatus status) {
		super(status);
	}
	
	public RepositoryException(String message, Throwable e) {
		super(message, e);
	}
	
	public RepositoryException(int severity, String message, Throwable e) {
		super(severity, message, e);
	}
	
	/**
	 * The cast picks the Throwable overload. An uncast null would select the more specific
	 * CoreException overload, which reads cause.getStatus().
	 */
	public RepositoryException(String message) {
		super(message, (Throwable) null);
	}
	
	public RepositoryException(CoreException e) {
		super(e);
	}
	
	public RepositoryException(CoreException e, String message){
		super(StatusUtil.newMultiStatus(e.getStatus()), message);
	}
}
