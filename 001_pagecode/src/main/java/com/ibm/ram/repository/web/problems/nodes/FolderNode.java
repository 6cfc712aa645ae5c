/*
 * Represents a folder in the tree of problem nodes and sorts its direct children by kind:
 * subfolders, queries, charts and reports. Each getter filters getChildren() once by instanceof
 * and stores the typed array. Later calls return that same stored array without scanning the
 * children again.
 */
package com.ibm.ram.repository.web.problems.nodes;

import java.util.ArrayList;
import java.util.List;

public class FolderNode extends ProblemsNode {

	public static String TYPE_FOLDER = "Folder";
	
	//cache children as much as we can
	private FolderNode[] fFolders;
	private QueryNode[] fQueries;
	private ChartNode[] fCharts;
	private ReportNode[] fReports;
	
	public FolderNode(String name, ProblemsNode parent) {
		super(name, parent);
		setType(TYPE_FOLDER);
	}

	/**
	 * For example, children Folder A, Query Q and Folder B give {A, B}, in the order getChildren()
	 * returns them. With no folder children the result is an empty array, which is non-null and so
	 * is cached as well.
	 */
	public FolderNode[] getFolders() {
		if (fFolders == null) {
			ProblemsNode[] children = getChildren();
			List ret = new ArrayList();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof FolderNode) {
					ret.add(children[i]);
				}
			}
			fFolders = (FolderNode[])ret.toArray(new FolderNode[ret.size()]);
		}
		return fFolders;
	}
	
	public QueryNode[] getQueries() {
		if (fQueries == null) {
			ProblemsNode[] children = getChildren();
			List ret = new ArrayList();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof QueryNode) {
					ret.add(children[i]);
				}
			}
			fQueries = (QueryNode[])ret.toArray(new QueryNode[ret.size()]);
		}
		return fQueries;
	}

	public ChartNode[] getCharts() {
		if (fCharts == null) {
			ProblemsNode[] children = getChildren();
			List ret = new ArrayList();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof ChartNode) {
					ret.add(children[i]);
				}
			}
			fCharts = (ChartNode[])ret.toArray(new ChartNode[ret.size()]);
		}
		return fCharts;
	}
	
	public ReportNode[] getReports() {
		if (fReports == null) {
			ProblemsNode[] children = getChildren();
			List ret = new ArrayList();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof ReportNode) {
					ret.add(children[i]);
				}
			}
			fReports = (ReportNode[])ret.toArray(new ReportNode[ret.size()]);
		}
		return fReports;
	}
	
	/**
	 * Overrides the flag to true for every folder node, so no instanceof check is needed to tell a
	 * folder from other nodes.
	 */
	public boolean isFolder() {
		return true;
	}
}
