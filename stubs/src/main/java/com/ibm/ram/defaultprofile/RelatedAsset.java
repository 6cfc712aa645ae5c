// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.RelatedAsset of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a relationship to another asset.
 */
public interface RelatedAsset extends EObject {

	/**
	 * Returns the 'name'.
	 * @return the value, or null
	 */
	String getName();

	/**
	 * Sets the 'name'.
	 * @param value the new value
	 */
	void setName(String value);

	/**
	 * Returns the 'assetId'.
	 * @return the value, or null
	 */
	String getAssetId();

	/**
	 * Sets the 'assetId'.
	 * @param value the new value
	 */
	void setAssetId(String value);

	/**
	 * Returns the 'assetVersion'.
	 * @return the value, or null
	 */
	String getAssetVersion();

	/**
	 * Sets the 'assetVersion'.
	 * @param value the new value
	 */
	void setAssetVersion(String value);

	/**
	 * Returns the 'relationshipType': how the asset relates to the related asset, such as "dependency".
	 * @return the value
	 */
	String getRelationshipType();

	/**
	 * Sets the 'relationshipType'.
	 * @param value the new value
	 */
	void setRelationshipType(String value);
}
