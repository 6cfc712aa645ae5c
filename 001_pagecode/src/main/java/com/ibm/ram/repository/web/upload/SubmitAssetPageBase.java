package com.ibm.ram.repository.web.upload;

/**
 * A page of the submit and update wizard, owned by the SubmitAssetHandler.
 */
public abstract class SubmitAssetPageBase {

	/**
	 * @return whether the page may be visited
	 */
	public abstract boolean isEnabled();

	/**
	 * @return whether the page's part of the asset breaks no rule
	 */
	public abstract boolean isCompleted();
}
