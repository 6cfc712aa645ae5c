/*
 * CoreException subclass that pairs a status with a separately stored message. getMessage returns
 * that stored message rather than the status message, and setMessage can replace it later. Most
 * constructors funnel into the status-plus-message constructor, which wraps the status in a
 * multi-status from StatusUtil.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import com.ibm.ram.internal.rich.core.util.StatusUtil;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RichClientException extends CoreException {

	private String message="";
	
	private static final long serialVersionUID = 4L;

	public RichClientException(String message) {
		super(StatusUtil.newErrorStatus(message));
		this.message=message;

	}
	
	public RichClientException(IStatus status) {
		this(status,status.getMessage());

	}
	
	public RichClientException(IStatus status, String message){
		super(StatusUtil.newMultiStatus(status));
		this.message=message;
	}
	
	public RichClientException(String message, CoreException cause){
		this(cause.getStatus(), message);
	}
	
	public RichClientException(String message, Throwable e) {
		this(IStatus.ERROR, message, e);
	}

	/**
	 * Overload resolution sends this call to the String-and-CoreException constructor, so e's own
	 * status is reused together with e's message.
	 */
	public RichClientException(CoreException e) {
		this(e.getMessage(), e);
	}

	public String getMessage(){
		return message;
	}
	
	/**
	 * set a different message to this exception. Ideally this should be called during Exception initialization.
	 * Set this message according to context of throwing of exception.
	 * @param message
	 */
	public void setMessage(String message){
		this.message = message;
	}

	/**
	 * The severity argument is passed as the status code; the status severity itself is always
	 * ERROR.
	 */
	public RichClientException(int severity, String message, Throwable e) {
		this(new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(),
				severity, message, e), message);
	}

	/**
	 * Builds a RichClientException from the message and wraps it in an InvocationTargetException.
	 */
	public static InvocationTargetException wrapAsInvocationTargetExc(
			String localizedMessage) {
		return wrapAsInvocationTargetExc(new RichClientException(localizedMessage));
	}

	public static InvocationTargetException wrapAsInvocationTargetExc(
			RichClientException richClientException) {
		return new InvocationTargetException(richClientException);
	}

}
