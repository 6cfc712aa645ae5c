/*
 * Exception type for job failures. Every constructor delegates to RichClientException, and the
 * CoreException-with-message form wraps the exception's status in a multi-status from StatusUtil
 * while reporting the given message.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import com.ibm.ram.internal.rich.core.util.StatusUtil;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class JobException extends RichClientException {

	private static final long serialVersionUID = 1L;

	public JobException(IStatus status) {
		super(status);
	}
	
	public JobException(IStatus status, String message){
		super(status, message);
	}
	
	public JobException(String message) {
		super(message);
	}
	
	public JobException(CoreException e) {
		super(e);
	}
	
	public JobException(CoreException e, String message) {
		super(StatusUtil.newMultiStatus(e.getStatus()), message);
	}
	
}
