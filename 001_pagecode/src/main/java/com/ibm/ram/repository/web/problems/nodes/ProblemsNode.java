/*
 * Base of a tree in which each node holds one path segment, a parent link, an ordered child list
 * and a type string. A path is rebuilt by walking up the parents, and the root's own name is left
 * out of it. Subclasses set the type and may override isFolder and isRoot. A node does not add
 * itself to its parent, so a builder must both pass the parent to the constructor and call
 * addChild on it.
 */
package com.ibm.ram.repository.web.problems.nodes;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the tree of a problem-tracking repository's queries, charts and reports, named by one
 * segment of their {@link #DELIM}-separated workspace paths.
 */
public abstract class ProblemsNode {

	/** Separator of the segments of a workspace path */
	public static final String DELIM = "/"; //$NON-NLS-1$

	private final String fName;
	private final ProblemsNode fParent;
	private final List fChildren = new ArrayList();
	private String fType;

	/**
	 * @param name the path segment
	 * @param parent the parent node, or null for the root
	 */
	public ProblemsNode(String name, ProblemsNode parent) {
		fName = name;
		fParent = parent;
	}

	/**
	 * @return the path segment
	 */
	public String getName() {
		return fName;
	}

	/**
	 * @return the parent node, or null for the root
	 */
	public ProblemsNode getParent() {
		return fParent;
	}

	/**
	 * @return the workspace path of the node, its segments joined by {@link #DELIM}
	 */
	public String getPath() {
		// The walk stops at the root without including its name: with a root R, a folder "a" under
		// it and a query "q" in "a", q's path is "a/q". A node with a null parent returns just its
		// own name.
		if (fParent == null || fParent.isRoot()) {
			return fName;
		}
		return fParent.getPath() + DELIM + fName;
	}

	/**
	 * @return the kind of node ("Folder", "Query", "Chart" or "Report")
	 */
	public String getType() {
		return fType;
	}

	/**
	 * @param type the kind of node
	 */
	public void setType(String type) {
		fType = type;
	}

	/**
	 * @return the children, in the order they were added
	 */
	public ProblemsNode[] getChildren() {
		// Each call returns a new array, so changing the array does not alter the tree.
		return (ProblemsNode[]) fChildren.toArray(new ProblemsNode[fChildren.size()]);
	}

	/**
	 * @param name a path segment
	 * @return the child of that name, or null
	 */
	public ProblemsNode getChild(String name) {
		// This is a linear search by exact name, and when names repeat, the child added first is
		// returned.
		for (int i = 0; i < fChildren.size(); i++) {
			ProblemsNode child = (ProblemsNode) fChildren.get(i);
			if (child.getName().equals(name)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * @param child a node to add under this one
	 */
	public void addChild(ProblemsNode child) {
		// There is no duplicate or parent check, so the caller must pass a node whose parent is
		// this one.
		fChildren.add(child);
	}

	/**
	 * @return true for a folder
	 */
	public boolean isFolder() {
		return false;
	}

	/**
	 * @return true for the root of the tree
	 */
	public boolean isRoot() {
		return false;
	}
}
