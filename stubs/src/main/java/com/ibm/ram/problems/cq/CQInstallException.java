/*
 * Stand-in for the failure of the ClearQuest client check (com.ibm.ram.problems.cq.CQInstallException).
 */
package com.ibm.ram.problems.cq;

/**
 * Thrown when the ClearQuest client cannot be used on the repository server.
 */
public class CQInstallException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String detailedHelp;

	/**
	 * @param message what is wrong
	 * @param detailedHelp how to put it right
	 */
	public CQInstallException(String message, String detailedHelp) {
		super(message);
		this.detailedHelp = detailedHelp;
	}

	/**
	 * @return how to put it right
	 */
	public String getDetailedHelp() {
		return detailedHelp;
	}
}
