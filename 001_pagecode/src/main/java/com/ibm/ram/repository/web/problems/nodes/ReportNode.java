/*
 * Leaf node for reports. Construction passes the name and parent up and sets the node's type to
 * TYPE_REPORT, which is "Report".
 */
package com.ibm.ram.repository.web.problems.nodes;

/**
 * A report of the problem-tracking repository, a leaf of the tree.
 */
public class ReportNode extends ProblemsNode {

	/** The type of report nodes */
	public static String TYPE_REPORT = "Report"; //$NON-NLS-1$

	/**
	 * @param name the last segment of the report's workspace path
	 * @param parent the folder or root holding it
	 */
	public ReportNode(String name, ProblemsNode parent) {
		super(name, parent);
		setType(TYPE_REPORT);
	}
}
