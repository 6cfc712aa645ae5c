/*
 * Acts as the single contributor that appendZipFile calls, fanning contributeToSolution out to a
 * lazily built list that now holds one ProjectActivityContributor. Each contributor's status is
 * merged into one MultiStatus. clearCache drops the list, so the next call builds new
 * contributors.
 */
package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.internal.rich.core.util.StatusUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

public class SolutionContributorManager extends AbstractSolutionContributor {
	
	private static SolutionContributorManager manager = null;
	private AbstractSolutionContributor[] contributors = null;
	
	private static Logger logger = Logger.getLogger(SolutionContributorManager.class.getName());
	
	/**
	 * Created on first use and shared afterwards.
	 */
	public static SolutionContributorManager getInstance(){
		if(SolutionContributorManager.manager == null){
			SolutionContributorManager.manager = new SolutionContributorManager();		
		}
		return SolutionContributorManager.manager;
	}
	
	private AbstractSolutionContributor[] getSolutionContributors(){
		if(this.contributors == null){
			this.contributors = new AbstractSolutionContributor[]{
					new ProjectActivityContributor()
			};
		}
		return this.contributors;
	}
	
	public void clearCache() {
		// clear the solution contributors so that the activities can be updated.
		this.contributors = null;
	}

	@Override
	public IStatus contributeToSolution(ManifestBuilder manifestBuilder) {
		
		MultiStatus status = StatusUtil.newOkMultiStatus();
		
		AbstractSolutionContributor[] contributors = getSolutionContributors();
		if (null != contributors){
			for (int cc = 0; cc < contributors.length; cc++){
				// Every contributor runs, even after an earlier one reported an error; the caller
				// judges the merged severity.
				IStatus solutionContributionStatus = contributors[cc].contributeToSolution(manifestBuilder);
				StatusUtil.multiStatusMerge(status, solutionContributionStatus);
			}
		} else {
			return status;
		}
		return status;
	}
}
