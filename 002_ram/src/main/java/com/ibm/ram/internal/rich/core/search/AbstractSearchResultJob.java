package com.ibm.ram.internal.rich.core.search;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * <p>
 * A job to retrieve a <code>RichSearchResult</code>.
 * </p>
 * 
 */
public abstract class AbstractSearchResultJob extends Job {

	/**
	 * Constructor, sets the name of the job in the superclass and sets the
	 * priority to 10.
	 * 
	 * @param name
	 *            the name of the job
	 */
	public AbstractSearchResultJob(String name) {
		// Priority 10 equals Job.INTERACTIVE, the highest Eclipse job priority, so this job is
		// scheduled ahead of SHORT, LONG and BUILD jobs.
		super(name);
		setPriority(10);
	}

	/**
	 * See <code>Job.run()</code>
	 * 
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// This does no search work. It only turns the monitor's cancel flag into a status, so
		// subclasses call it after their own work.
		if (monitor.isCanceled()) {
			return Status.CANCEL_STATUS;
		} else {
			return Status.OK_STATUS;
		}
	}

	/**
	 * returns the result of the job, or null if it isn't finished
	 * 
	 * @return the result of the job.
	 */
	public abstract RichSearchResult getSearchResult();
}
