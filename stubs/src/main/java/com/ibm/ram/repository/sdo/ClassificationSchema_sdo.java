/*
 * Stand-in for the repository server's stored category schema (com.ibm.ram.repository.sdo.ClassificationSchema_sdo).
 */
package com.ibm.ram.repository.sdo;

/**
 * A category schema as the repository stores it: its name, URI and XMI.
 */
public interface ClassificationSchema_sdo {

	/**
	 * @return the schema name
	 */
	String getName();

	/**
	 * @return the schema URI, which asset types' category groupings name
	 */
	String getURI();

	/**
	 * @return the schema model saved as XMI
	 */
	String getSchemaXMI();
}
