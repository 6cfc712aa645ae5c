package com.ibm.ram.repository.web.publish;

/**
 * A page of the publish wizard: it says whether it can be shown, what it is for and whether what it
 * asks for is complete.
 */
public abstract class PublishAssetPageBase {

	/**
	 * @return whether the page can be visited
	 */
	public abstract boolean isEnabled();

	/**
	 * @return the help text of the page
	 */
	public abstract String getHelpText();

	/**
	 * @return whether what the page asks for is complete
	 */
	public abstract boolean isCompleted();
}
