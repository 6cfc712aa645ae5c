/*
 * Stand-in for the result of a policy check (com.ibm.ram.policy.Result).
 */
package com.ibm.ram.policy;

/**
 * The outcome of checking an asset against a policy: the worst return code of its details.
 */
public class Result {

	private final Policy policy;
	private final String message;
	private final ResultDetail[] details;

	/**
	 * @param policy the policy
	 * @param message the summary
	 * @param details the findings
	 */
	public Result(Policy policy, String message, ResultDetail[] details) {
		this.policy = policy;
		this.message = message;
		this.details = details;
	}

	/** @return the policy */
	public Policy getPolicy() {
		return policy;
	}

	/** @return the summary */
	public String getMessage() {
		return message;
	}

	/** @return 0 pass, 1 warnings, 2 failure: the worst of the details */
	public int getReturnCode() {
		int code = 0;
		for (int i = 0; i < details.length; i++) {
			code = Math.max(code, details[i].getReturnCode());
		}
		return code;
	}

	/** @return the findings */
	public ResultDetail[] getDetails() {
		return details;
	}
}
