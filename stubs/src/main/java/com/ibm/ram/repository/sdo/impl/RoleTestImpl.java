/*
 * Stand-in for the repository server's role condition data object implementations.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AggregationTest;
import com.ibm.ram.repository.sdo.AssetTypeTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Role conditions held in memory.
 */
public class RoleTestImpl {

	/**
	 * A condition made of other conditions.
	 */
	public static class Aggregation implements AggregationTest {
		private final List tests = new ArrayList();

		public List getTests() {
			return tests;
		}
	}

	/**
	 * A condition on the asset type.
	 */
	public static class OfAssetType implements AssetTypeTest {
		private String typeURI;

		public String getTypeURI() {
			return typeURI;
		}

		public void setTypeURI(String uri) {
			typeURI = uri;
		}
	}
}
