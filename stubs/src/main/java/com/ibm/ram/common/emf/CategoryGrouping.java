/*
 * Stand-in for the repository's asset type model (com.ibm.ram.common.emf.CategoryGrouping).
 */
package com.ibm.ram.common.emf;

import java.util.List;

/**
 * The category schemas that an asset type's assets are classified by.
 */
public interface CategoryGrouping {

	/**
	 * @return the live list of schema URIs (Strings)
	 */
	List getClassificationSchemaURIs();
}
