/*
 * Leaf node for charts. Construction passes the name and parent up and sets the node's type to
 * TYPE_CHART, which is "Chart".
 */
package com.ibm.ram.repository.web.problems.nodes;

/**
 * A chart of the problem-tracking repository, a leaf of the tree.
 */
public class ChartNode extends ProblemsNode {

	/** The type of chart nodes */
	public static String TYPE_CHART = "Chart"; //$NON-NLS-1$

	/**
	 * @param name the last segment of the chart's workspace path
	 * @param parent the folder or root holding it
	 */
	public ChartNode(String name, ProblemsNode parent) {
		super(name, parent);
		setType(TYPE_CHART);
	}
}
