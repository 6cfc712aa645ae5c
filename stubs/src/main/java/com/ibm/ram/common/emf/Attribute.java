// Stand-in for the RAM common EMF model com.ibm.ram.common.emf.Attribute: the definition of a custom attribute.

package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

import com.ibm.ram.common.util.AttributeConstants;

/**
 * A custom attribute that assets may have; restricted attributes take only listed values.
 */
public interface Attribute extends EObject {

	/** @return the name */
	String getName();

	/** @param value the name */
	void setName(String value);

	/** @return the description */
	String getDescription();

	/** @param value the description */
	void setDescription(String value);

	/** @return the address that identifies the attribute */
	String getUriString();

	/** @param value the address that identifies the attribute */
	void setUriString(String value);

	/** @return the configuration text (allowed values, ...) */
	String getConfiguration();

	/** @param value the configuration text */
	void setConfiguration(String value);

	/** @return the kind of values, or null */
	AttributeConstants.Type getAttributeType();

	/** @param value the kind of values */
	void setAttributeType(AttributeConstants.Type value);

	/** @return whether only listed values are allowed */
	boolean isRestricted();
}
