/*
 * Factory helpers for Eclipse statuses tagged with the core plugin id, plus a merge that flattens
 * nested multi-statuses and a cause finder for arbitrary throwables. The error helpers use ERROR
 * as both severity and code unless a CoreException supplies its own plugin and code.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class StatusUtil {

	public static IStatus newErrorStatus(String msg) {
		return new Status(IStatus.ERROR, RichClientCorePlugin
				.getPluginId(), IStatus.ERROR, msg, null);
	}
	
	public static IStatus newWarningStatus(String msg){
		return new Status(IStatus.WARNING, RichClientCorePlugin.getPluginId(), IStatus.WARNING, msg, null);
	}
	
	public static IStatus newWarningStatus(String msg, Throwable e){
		return new Status(IStatus.WARNING, RichClientCorePlugin.getPluginId(), IStatus.WARNING, msg, e);
	}

	/**
	 * Prefers the localized message, falls back to getMessage, and uses an empty string when both
	 * are null.
	 */
	public static IStatus newErrorStatus(Throwable e) {
		String msg = e.getLocalizedMessage() != null ? e.getLocalizedMessage()
				: e.getMessage();
		if (msg == null)
			msg = "";
		return new Status(IStatus.ERROR, RichClientCorePlugin
				.getPluginId(), IStatus.ERROR, msg, e);
	}

	/**
	 * A supplied message wins; e is consulted only when message is null.
	 */
	public static IStatus newErrorStatus(String message, Throwable e) {
		if (message == null)
			message = e.getLocalizedMessage() != null ? e
					.getLocalizedMessage() : e.getMessage();
		if (message == null)
			message = "";
		return new Status(IStatus.ERROR, RichClientCorePlugin
				.getPluginId(), IStatus.ERROR, message, e);
	}

	/**
	 * Recurses through nested multi-statuses and merges only leaf statuses into result, so result
	 * ends up flat. OK statuses at any level are skipped.
	 */
	public static void multiStatusMerge(MultiStatus result, IStatus status) {
		if (!status.isOK()) {
			if (status.isMultiStatus()) {
				IStatus[] childrenStatus = ((MultiStatus) status).getChildren();
				for (int i = 0; i < childrenStatus.length; i++) {
					multiStatusMerge(result, childrenStatus[i]);
				}
			} else
				result.merge(status);
		}
	}

	/**
	 * CoreExceptions yield their status exception; other throwables are asked reflectively for a
	 * public getCause, and any reflection failure is ignored. When nothing is found the exception
	 * itself is returned, so an exception with no cause returns itself. Only a null argument
	 * returns null.
	 */
	public static Throwable getCause(Throwable exception) {
		Throwable cause = null;
		if (exception != null) {
			if (exception instanceof CoreException) {
				CoreException ce = (CoreException) exception;
				cause = ce.getStatus().getException();
			} else {
				// look up a public getCause() method reflectively
				try {
					Method causeMethod = exception.getClass().getMethod(
							"getCause");
					Object o = causeMethod.invoke(exception);
					if (o instanceof Throwable)
						cause = (Throwable) o;
				} catch (NoSuchMethodException e) {
				} catch (IllegalArgumentException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
			}
			if (cause == null)
				cause = exception;
		}
		return cause;
	}

	public static IStatus newError(String message, Throwable t) {
		String pluginId = RichClientCorePlugin.getPluginId();
		int errorCode = IStatus.ERROR;
		// A CoreException keeps its own plugin id and code, so the new status points at its
		// origin.
		if (t instanceof CoreException) {
			CoreException ce = (CoreException) t;
			pluginId = ce.getStatus().getPlugin();
			errorCode = ce.getStatus().getCode();
		}
		return new Status(IStatus.ERROR, pluginId, errorCode,
				message, t);
	}

	/**
	 * Wraps status as the single child and copies its message and exception; the container code is
	 * ERROR.
	 */
	public static MultiStatus newMultiStatus(IStatus status) {
		return new MultiStatus(RichClientCorePlugin.getPluginId(),
				IStatus.ERROR, new IStatus[] { status },
				status.getMessage(), status.getException());
	}

	/**
	 * Same as the status form, but the message and the stored exception come from the
	 * CoreException itself.
	 */
	public static MultiStatus newMultiStatus(CoreException exception) {
		return new MultiStatus(RichClientCorePlugin.getPluginId(),
				IStatus.ERROR, new IStatus[] { exception.getStatus() },
				exception.getMessage(), exception);
	}
	
	/**
	 * ERROR is passed as the code; the status has no children and no exception.
	 */
	public static MultiStatus newErrorMultiStatusWithMessage(String string){
		return new MultiStatus(RichClientCorePlugin.getPluginId(), IStatus.ERROR, string, null);
	}

	/**
	 * OK severity, OK code and an empty message, suitable as an accumulator for
	 * ExtendedMultiStatus.addToMultiStatus.
	 */
	public static ExtendedMultiStatus newOkMultiStatus() {
		return new ExtendedMultiStatus(IStatus.OK, RichClientCorePlugin.getPluginId(), IStatus.OK, "", null);
	}
}
