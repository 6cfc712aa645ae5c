/*
 * Stand-in for the repository server's asset type data object (com.ibm.ram.repository.sdo.AssetType).
 */
package com.ibm.ram.repository.sdo;

/**
 * A type of asset.
 */
public interface AssetType {

	/**
	 * @return the type name
	 */
	String getName();

	/**
	 * @return the type id, -1 before it is stored
	 */
	int getId();

	/**
	 * @return the type URI
	 */
	String getURI();

	/**
	 * @return the live list of the type's attribute and category groupings
	 *         ({@link com.ibm.ram.common.emf.AttributeGrouping}, {@link com.ibm.ram.common.emf.CategoryGrouping})
	 */
	java.util.List getGroupings();
}
