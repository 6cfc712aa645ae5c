/*
 * A MultiStatus whose protected setters are made public so a container status can be rewritten
 * after it is created. The static helpers add child statuses, and when a child is more severe than
 * the container they copy that child's plugin, code, exception, message and severity onto the
 * container. The container then reports its worst child.
 */
package com.ibm.ram.internal.rich.core.exceptions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class ExtendedMultiStatus extends MultiStatus {

	public ExtendedMultiStatus(String pluginId, int code, String message,
			Throwable exception) {
		super(pluginId, code, message, exception);
	}

	public ExtendedMultiStatus(int severity, String pluginId, int code,
			String message, Throwable exception) {
		this(pluginId, code, message, exception);
		setSeverity(severity);
	}

	public void setSeverity(int severity) {
		super.setSeverity(severity);
	}

	/**
	 * A null message is stored as an empty string.
	 */
	public void setMessage(String message) {
		if (message == null)
			super.setMessage("");
		else
			super.setMessage(message);
	}

	public void setCode(int code) {
		super.setCode(code);
	}

	public void setException(Throwable exception) {
		super.setException(exception);
	}

	/**
	 * Copies every field of theStatus except its children; a null argument throws
	 * IllegalArgumentException.
	 */
	public void setStatusInfo(IStatus theStatus) {
		if (theStatus == null)
			throw new IllegalArgumentException();
		setPlugin(theStatus.getPlugin());
		setCode(theStatus.getCode());
		setException(theStatus.getException());
		setMessage(theStatus.getMessage());
		setSeverity(theStatus.getSeverity());
	}

	/**
	 * Scans only direct children, using the IStatus values OK 0, INFO 1, WARNING 2, ERROR 4 and
	 * CANCEL 8. ERROR returns at once, and a running CANCEL result is never replaced. Example: own
	 * severity INFO with children WARNING then OK gives WARNING, since the OK child does not lower
	 * it.
	 */
	public int getMostSevere() {
		int theMostSevere = getSeverity();
		if (theMostSevere == 4)
			return theMostSevere;
		IStatus[] theChilderen = getChildren();
		int theSeverity;
		for (int i = 0; i < theChilderen.length; i++) {
			theSeverity = theChilderen[i].getSeverity();
			if (theSeverity == 4)
				return theSeverity;
			switch (theMostSevere) {
			case 0:
				theMostSevere = theSeverity;
				break;
			case 1:
				if (theSeverity != 0)
					theMostSevere = theSeverity;
				break;
			case 2:
				if (theSeverity != 0 && theSeverity != 1)
					theMostSevere = theSeverity;
				break;
			}
		}
		return theMostSevere;
	}

	public static IStatus addToMultiStatus(ExtendedMultiStatus multiStatus,
			IStatus aStatus) {
		// Null and OK statuses are returned without being added.
		if (aStatus == null || aStatus.isOK())
			return aStatus;
		// The severity is read before add because MultiStatus.add itself raises the container's
		// severity, so a later comparison would never find the child greater.
		int multiStatusSeverity = multiStatus.getSeverity();
		multiStatus.add(aStatus);
		// The new combined status should have the severity of the most severe
		// status found (if there is one)
		if (aStatus.getSeverity() > multiStatusSeverity)
			multiStatus.setStatusInfo(aStatus);
		return aStatus;
	}

	public static IStatus addAllToMultiStatus(ExtendedMultiStatus multiStatus,
			IStatus aStatus) {
		IStatus[] children = aStatus.getChildren();
		if (children.length == 0)
			return addToMultiStatus(multiStatus, aStatus);

		// The parent itself is never added as a child; only its info may be copied. Each direct
		// child then goes through addToMultiStatus, which skips OK children.
		if (aStatus != null && !aStatus.isOK()) {
			if (aStatus.getSeverity() > multiStatus.getSeverity())
				multiStatus.setStatusInfo(aStatus);
		}

		for (int i = 0; i < children.length; i++) {
			IStatus childStatus = children[i];
			addToMultiStatus(multiStatus, childStatus);
		}
		return aStatus;
	}
}
