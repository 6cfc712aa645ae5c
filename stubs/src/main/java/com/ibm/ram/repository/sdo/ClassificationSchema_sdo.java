/*
 * Stand-in for the repository server's stored classification schema data object
 * (com.ibm.ram.repository.sdo.ClassificationSchema_sdo).
 */
package com.ibm.ram.repository.sdo;

/**
 * A classification schema as the repository stores it.
 */
public interface ClassificationSchema_sdo {

	/**
	 * @return the schema name
	 */
	String getName();

	/**
	 * @return the schema URI
	 */
	String getURI();
}
