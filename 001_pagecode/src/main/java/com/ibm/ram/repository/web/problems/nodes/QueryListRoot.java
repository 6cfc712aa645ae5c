/*
 * Builds the unnamed, parentless root of a tree from three arrays of delimited path strings, one
 * each for queries, charts and reports. The constructor walks every path through parseQueries,
 * parseCharts and parseReports, in that order. Inner segments become folder nodes, and the last
 * segment becomes a query, chart or report node. A node already present under the same name is
 * reused. The root then offers the same cached, kind-filtered views of its direct children that
 * FolderNode does.
 */
package com.ibm.ram.repository.web.problems.nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class QueryListRoot extends ProblemsNode {

	/**
	 * The raw path arrays are only read while parsing. Each must be non-null, since the
	 * constructor reads its length.
	 */
	private String[] fAllQueries;
	private String[] fAllCharts;
	private String[] fAllReports;
	
	//cache children as much as we can
	private FolderNode[] fFolders;
	private QueryNode[] fQueries;
	private ChartNode[] fCharts;
	private ReportNode[] fReports;
	
	/**
	 * Parsing order matters for shared names: a segment created by an earlier path, of any kind,
	 * is reused by later paths rather than duplicated. So a query path and a chart path with the
	 * same leading segments end up under one folder.
	 */
	public QueryListRoot(String[] queries, String[] charts, String[] reports) {
		super("", null);
		fAllQueries = queries;
		fAllCharts = charts;
		fAllReports = reports;
		
		parseQueries();
		parseCharts();
		parseReports();
	}
	
	private void parseQueries() {
		ProblemsNode currentNode;
		for (int i = 0; i < fAllQueries.length; i++) {
			// Segments are split on DELIM. Repeated delimiters yield no empty segments, and a path
			// string with no segments adds nothing.
			StringTokenizer toker = new StringTokenizer(fAllQueries[i], DELIM);
			
			currentNode = this;
			while (toker.hasMoreTokens()) {
				String name = toker.nextToken();
				
				//this path doesn't already exist
				if (currentNode.getChild(name) == null) {
					//if more, make a folder
					if (toker.hasMoreTokens()) {
						// Example: segments A, B, R with nothing yet present create folder A under
						// the root, folder B under A, then query R under B. A second path A, B, S
						// reuses A and B and adds only S.
						FolderNode child = new FolderNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
					//else make a query
					else {
						QueryNode child = new QueryNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
				}
				//the path exists
				else {
					// When the last segment already exists, no node is created and the existing
					// node is kept, whatever its kind.
					currentNode = currentNode.getChild(name);
				}
			}
		}
	}
	
	/**
	 * Same walk as parseQueries, with ChartNode as the leaf.
	 */
	private void parseCharts() {
		ProblemsNode currentNode;
		for (int i = 0; i < fAllCharts.length; i++) {
			StringTokenizer toker = new StringTokenizer(fAllCharts[i], DELIM);
			
			currentNode = this;
			while (toker.hasMoreTokens()) {
				String name = toker.nextToken();
				
				//this path doesn't already exist
				if (currentNode.getChild(name) == null) {
					//if more, make a folder
					if (toker.hasMoreTokens()) {
						FolderNode child = new FolderNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
					//else make a chart
					else {
						ChartNode child = new ChartNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
				}
				//the path exists
				else {
					currentNode = currentNode.getChild(name);
				}
			}
		}
	}

	/**
	 * Same walk as parseQueries, with ReportNode as the leaf.
	 */
	private void parseReports() {
		ProblemsNode currentNode;
		for (int i = 0; i < fAllReports.length; i++) {
			StringTokenizer toker = new StringTokenizer(fAllReports[i], DELIM);
			
			currentNode = this;
			while (toker.hasMoreTokens()) {
				String name = toker.nextToken();
				
				//this path doesn't already exist
				if (currentNode.getChild(name) == null) {
					//if more, make a folder
					if (toker.hasMoreTokens()) {
						FolderNode child = new FolderNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
					//else make a report
					else {
						ReportNode child = new ReportNode(name, currentNode);
						currentNode.addChild(child);
						currentNode = child;
					}
				}
				//the path exists
				else {
					currentNode = currentNode.getChild(name);
				}
			}
		}
	}
	
	/**
	 * Cached on the first call, like FolderNode's getters. This reflects the root's folders as
	 * they stood when first read after parsing.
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
	 * Marks this node as the top of the tree.
	 */
	public boolean isRoot() {
		return true;
	}
}
