/*
 * Stand-in for the repository server's role condition data object (com.ibm.ram.repository.sdo.AbstractRoleTest).
 */
package com.ibm.ram.repository.sdo;

/**
 * A condition that limits a role to some assets: an {@link AssetTypeTest} or an {@link AggregationTest} of conditions.
 */
public interface AbstractRoleTest {
}
