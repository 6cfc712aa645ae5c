package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * A job to clean up ClearCase resources.
 * The cleanup is deferred while assets are being downloaded.
 */
public class ClearCaseSCMJob extends Job {
    
    /* Logger for this class */
    private static final Logger logger = Logger.getLogger(ClearCaseSCMJob.class.getName());

    /* Default interval for this job : 30 Min. */
    public static final long DEFAULT_SCM_JOB_INTERVAL = 1800000;

    /* Job Family Identifier */
    public static final String SCM_JOB_FAMILY = "SCM_JOB_FAMILY";
  
    /**
     * Wakes up sleeping jobs of the SCM job family and schedules the others
     * with the given delay.
     */
	public static void runJob(long delay) {     
        // The job manager asks each job's belongsTo, so only jobs that accept SCM_JOB_FAMILY are
        // returned.
        Job[] scmJobs = Job.getJobManager().find(SCM_JOB_FAMILY);      
    	if (scmJobs != null) {		
			for (int jc = 0; jc < scmJobs.length; jc++) {				
				// Sleeping jobs are woken at once. All other states are scheduled with the given
				// delay.
				if( Job.SLEEPING == scmJobs[jc].getState() ) {					
					//The SCM job is in sleeping state, wake it up
					scmJobs[jc].wakeUp();
				}
				else {
					//Otherwise schedule it
					scmJobs[jc].schedule(delay);
				}				
			}
		}       
    }
    
    /**
     * Constructor
     */
    public ClearCaseSCMJob() {
        super(UIMessages.SCMJob_JobName);
    }
      
    /*
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.jobs.Job#belongsTo(java.lang.Object)
     */
    public boolean belongsTo(Object family) {
        // Any String equal to SCM_JOB_FAMILY matches. Other families fall back to the default
        // check.
        if (family instanceof String) {
            String familyString = (String) family;
            return SCM_JOB_FAMILY.equals(familyString);
        }
        return super.belongsTo(family);
    }
    
    /**
     * (non-Javadoc)
     * @see org.eclipse.core.runtime.jobs.Job#run()
     */
    protected IStatus run(IProgressMonitor monitor) {

    	IStatus status = Status.OK_STATUS;
    	monitor.beginTask(UIMessages.SCMJob_JobName, 100);    	    	
    	boolean successfulRun = false;
        
    	try {
    		
    		// The loop makes at most one pass. Either the cleanup completes, or the job
    		// reschedules itself 30000 ms later and stops.
    		while (!successfulRun) {
    			
				if (monitor.isCanceled()) {		
					logger.info("SCM Job cancelled by user");
					status = Status.CANCEL_STATUS;
				}
				
				if (!AssetManager.getInstance().isDownloadingAssets()) {
					logger.info("ClearCaseSCMJob: Starting cleanup");
					ClearCaseUtilities.cleanup(monitor);
					successfulRun = true;
				}
				else {
					logger.info("ClearCaseSCMJob: Asset Download is in progress. Rescheduling SCM cleanup in 10 seconds");
					// This run then ends with the current status, which is OK unless cancellation
					// was seen.
					this.schedule(30000);
					break;
				}
    		}
    	}
    	
    	catch(Exception ex) {    		
    		logger.error("Exception trying to cleanup ClearCase resources", ex);
    		// Any exception from the cleanup becomes an ERROR status instead of propagating out of
    		// the job.
    		status = new Status(IStatus.ERROR, RichClientCorePlugin.getPluginId(), 4, UIMessages.SCMJob_Execption_CleanUp, ex);    		    
    	} 
    	
    	finally {
    		monitor.done();
    	}
            
        return status;
    }    
}
