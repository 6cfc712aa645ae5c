/*
 * Stand-in for a detail of a policy check (com.ibm.ram.policy.ResultDetail).
 */
package com.ibm.ram.policy;

/**
 * One finding of a policy check.
 */
public class ResultDetail {

	private final int returnCode;
	private final String message;

	/**
	 * @param returnCode 0 information, 1 warning, 2 error
	 * @param message the finding
	 */
	public ResultDetail(int returnCode, String message) {
		this.returnCode = returnCode;
		this.message = message;
	}

	/** @return 0 information, 1 warning, 2 error */
	public int getReturnCode() {
		return returnCode;
	}

	/** @return the finding */
	public String getMessage() {
		return message;
	}
}
