// Stand-in for the client library's com.ibm.ram.client.status.RAMStatusMonitor: a progress monitor that also collects
// status lines and passes them on to its parent monitor.
package com.ibm.ram.client.status;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Progress monitor with status lines: each line is kept and handed to the parent when it is a RAMStatusMonitor.
 */
public class RAMStatusMonitor extends SubProgressMonitor {
	private final IProgressMonitor parent;
	private final List<IStatus> statuses = new ArrayList<IStatus>();

	/** A top monitor. */
	public RAMStatusMonitor() {
		this(new NullProgressMonitor(), 0);
	}

	/**
	 * @param parent the parent monitor
	 * @param ticks the parent's work given to this monitor
	 */
	public RAMStatusMonitor(IProgressMonitor parent, int ticks) {
		super(parent, ticks);
		this.parent = parent;
	}

	/**
	 * Records a status line.
	 * @param target the object the status is about
	 * @param severity an IStatus severity
	 * @param code a code
	 * @param message the message
	 * @param exception the failure, may be null
	 */
	public void appendStatus(Object target, int severity, int code, String message, Throwable exception) {
		statuses.add(new Status(severity, "com.ibm.ram.client", code, String.valueOf(target) + (message == null ? "" : " - " + message), exception)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (parent instanceof RAMStatusMonitor) {
			((RAMStatusMonitor) parent).appendStatus(target, severity, code, message, exception);
		}
	}

	/** @return the status lines recorded here */
	public IStatus[] getStatuses() {
		return statuses.toArray(new IStatus[statuses.size()]);
	}

	/** @return the highest severity recorded */
	public int getSeverity() {
		int s = IStatus.OK;
		for (int i = 0; i < statuses.size(); i++) {
			s = Math.max(s, statuses.get(i).getSeverity());
		}
		return s;
	}
}
