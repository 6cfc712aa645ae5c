// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Asset of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, the root of a RAS manifest: the asset's identity, state, descriptions, solution, usage and related assets.
 */
public interface Asset extends EObject {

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
	 * Returns the 'id'.
	 * @return the value, or null
	 */
	String getId();

	/**
	 * Sets the 'id'.
	 * @param value the new value
	 */
	void setId(String value);

	/**
	 * Returns the 'state'.
	 * @return the value, or null
	 */
	String getState();

	/**
	 * Sets the 'state'.
	 * @param value the new value
	 */
	void setState(String value);

	/**
	 * Returns the 'version'.
	 * @return the value, or null
	 */
	String getVersion();

	/**
	 * Sets the 'version'.
	 * @param value the new value
	 */
	void setVersion(String value);

	/**
	 * Returns the 'shortDescription'.
	 * @return the value, or null
	 */
	String getShortDescription();

	/**
	 * Sets the 'shortDescription'.
	 * @param value the new value
	 */
	void setShortDescription(String value);

	/**
	 * Returns the 'description'.
	 * @return the value, or null
	 */
	Description getDescription();

	/**
	 * Sets the 'description'.
	 * @param value the new value
	 */
	void setDescription(Description value);

	/**
	 * Returns the 'solution'.
	 * @return the value, or null
	 */
	Solution getSolution();

	/**
	 * Sets the 'solution'.
	 * @param value the new value
	 */
	void setSolution(Solution value);

	/**
	 * Returns the 'usage'.
	 * @return the value, or null
	 */
	Usage getUsage();

	/**
	 * Sets the 'usage'.
	 * @param value the new value
	 */
	void setUsage(Usage value);

	/**
	 * Returns the live list of 'relatedAsset'.
	 * @return the list
	 */
	EList getRelatedAsset();

	/**
	 * Returns the 'classification': the descriptor groups that classify the asset.
	 * @return the value, or null
	 */
	Classification getClassification();

	/**
	 * Sets the 'classification'.
	 * @param value the new value
	 */
	void setClassification(Classification value);
}
