/*
 * Lets methods accept a null progress monitor: they get back a monitor that reports nowhere, or a
 * sub-monitor of the parent.
 */
package com.ibm.ram.internal.rich.core.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;

/**
 * Helpers for progress monitors that callers may leave out.
 */
@SuppressWarnings("deprecation")
public class ProgressMonitorHelperUtil {

	/**
	 * @param monitor a monitor, or null
	 * @return the monitor, or a monitor that reports nowhere when it is null
	 */
	public static IProgressMonitor ensureValidMonitor(IProgressMonitor monitor) {
		// A null monitor is replaced by a NullProgressMonitor, so callers never need to check for
		// null before reporting progress.
		return monitor == null ? new NullProgressMonitor() : monitor;
	}

	/**
	 * @param parent a monitor, or null
	 * @param ticks the work of the parent that the sub-task takes (negative: none)
	 * @return a monitor for the sub-task
	 */
	public static IProgressMonitor getSubMonitor(IProgressMonitor parent, int ticks) {
		// Negative ticks become 0 (for example -5 gives 0), and a null parent is replaced first,
		// so the sub-monitor always has a real parent.
		return new SubProgressMonitor(ensureValidMonitor(parent), Math.max(ticks, 0));
	}
}
