/*
 * Builds a QueryListRoot from slash-separated paths of queries, charts and reports. The segments
 * before the last one become folders shared across all three lists, and the last segment becomes a
 * leaf of the matching type. "Public" is the only top folder, while "Mine" and "Weekly" stay
 * top-level leaves.
 */
package com.ibm.ram.repository.web.problems.nodes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QueryListRootTest {

	@Test
	public void pathsBuildSharedFoldersWithTypedLeaves() {
		QueryListRoot root = new QueryListRoot(new String[] { "Public/Defects/Open", "Public/All", "Mine" },
				new String[] { "Public/Defects/Trend" }, new String[] { "Public/Defects/Open", "Weekly" });
		assertEquals(1, root.getFolders().length);
		assertEquals("Mine", root.getQueries()[0].getName());
		assertEquals("Weekly", root.getReports()[0].getName());
		FolderNode defects = root.getFolders()[0].getFolders()[0];
		assertEquals("Public/Defects/Trend", defects.getCharts()[0].getPath());
		// "Public/Defects/Open" appears both as a query and as a report, and only the query is
		// kept.
		assertEquals("a report whose path a query already took adds nothing", 0, defects.getReports().length);
		assertEquals(ChartNode.TYPE_CHART, defects.getCharts()[0].getType());
	}
}
