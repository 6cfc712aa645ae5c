/*
 * Stand-in for the repository server's role condition data object (com.ibm.ram.repository.sdo.AssetTypeTest).
 */
package com.ibm.ram.repository.sdo;

/**
 * A role condition met by the assets of one type.
 */
public interface AssetTypeTest extends AbstractRoleTest {

	/**
	 * @return the URI of the asset type
	 */
	String getTypeURI();

	/**
	 * @param uri the URI of the asset type
	 */
	void setTypeURI(String uri);
}
