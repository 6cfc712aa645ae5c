/*
 * A rich-client exception for the core utilities. Its constructors either keep a cause directly or
 * build an Eclipse IStatus from it, and the static helpers wrap one in an
 * InvocationTargetException.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.internal.rich.core.exceptions.RichClientException;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;

public class HandlerException extends RichClientException {
	private static final long serialVersionUID = -7460580291010885887L;

	public HandlerException(String message) {
		super(message);
	}

	/**
	 * A CoreException argument selects this overload rather than the (String, Exception) one,
	 * because CoreException is the more specific type.
	 */
	public HandlerException(String message, CoreException e) {
		super(message, e);
	}

	public HandlerException(String message, HandlerException cause) {
		// What is passed on is the cause's status rather than the exception itself, placed inside
		// a multi-status from StatusUtil.
		super(StatusUtil.newMultiStatus(cause.getStatus()), message);
	}

	public HandlerException(String string, Exception cause) {
		super(StatusUtil.newErrorStatus(cause), string);
	}

	public HandlerException(IStatus sts, String string) {
		super(sts,string);
	}

	public static InvocationTargetException wrapAsInvocationTargetExc(String message) {
		return wrapAsInvocationTargetExc(new HandlerException(message));
	}

	public static InvocationTargetException wrapAsInvocationTargetExc(HandlerException hex) {
		// Lets a HandlerException travel through signatures that allow only
		// InvocationTargetException; callers get it back with getTargetException() or getCause().
		return new InvocationTargetException(hex);
	}
}
