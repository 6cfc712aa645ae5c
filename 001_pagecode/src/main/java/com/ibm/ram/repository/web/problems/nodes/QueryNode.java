/*
 * Leaf node for queries. Construction passes the name and parent up and sets the node's type to
 * TYPE_QUERY, which is "Query".
 */
package com.ibm.ram.repository.web.problems.nodes;

/**
 * A query of the problem-tracking repository, a leaf of the tree.
 */
public class QueryNode extends ProblemsNode {

	/** The type of query nodes */
	public static String TYPE_QUERY = "Query"; //$NON-NLS-1$

	/**
	 * @param name the last segment of the query's workspace path
	 * @param parent the folder or root holding it
	 */
	public QueryNode(String name, ProblemsNode parent) {
		super(name, parent);
		setType(TYPE_QUERY);
	}
}
