/*
 * Stand-in for the discussion and problem-tracking constants (com.ibm.ram.problems.ProblemConstants).
 */
package com.ibm.ram.problems;

/**
 * Names shared by forums and the problem-tracking systems they report to.
 */
public interface ProblemConstants {

	/** Backend type of topics reported to ClearQuest */
	String BACKEND_CLEARQUEST = "ClearQuest"; //$NON-NLS-1$

	/** Message type of a topic or post whose report to its backend went well */
	int MESSAGE_TYPE_NONE = 0;

	/** Message type of a topic or post whose report to its backend failed */
	int MESSAGE_TYPE_ERROR = 4;
}
