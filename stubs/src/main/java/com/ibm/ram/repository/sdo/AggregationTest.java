/*
 * Stand-in for the repository server's role condition data object (com.ibm.ram.repository.sdo.AggregationTest).
 */
package com.ibm.ram.repository.sdo;

import java.util.List;

/**
 * A role condition made of other conditions.
 */
public interface AggregationTest extends AbstractRoleTest {

	/**
	 * @return the live list of conditions ({@link AbstractRoleTest})
	 */
	List getTests();
}
