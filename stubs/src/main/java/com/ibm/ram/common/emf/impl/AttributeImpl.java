// Stand-in for the attribute implementations of the RAM common EMF package (com.ibm.ram.common.emf.impl): own code.

package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.util.AttributeConstants;

/**
 * The implementation of {@link Attribute}, for restricted and unrestricted attributes.
 */
public class AttributeImpl extends EMFObjectImpl implements Attribute {

	private final boolean restricted;

	/**
	 * Creates an empty attribute; instances are made by the factory.
	 * @param restricted whether only listed values are allowed
	 */
	protected AttributeImpl(boolean restricted) {
		super(restricted ? EMFPackage.eINSTANCE.getAttributeRestricted() : EMFPackage.eINSTANCE.getAttributeUnrestricted());
		this.restricted = restricted;
	}

	/** {@inheritDoc} */
	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public String getDescription() {
		return (String) get("description"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setDescription(String value) {
		set("description", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public String getUriString() {
		return (String) get("uriString"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setUriString(String value) {
		set("uriString", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public String getConfiguration() {
		return (String) get("configuration"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setConfiguration(String value) {
		set("configuration", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public AttributeConstants.Type getAttributeType() {
		String type = (String) get("attributeType"); //$NON-NLS-1$
		return type == null ? null : AttributeConstants.Type.valueOf(type);
	}

	/** {@inheritDoc} */
	public void setAttributeType(AttributeConstants.Type value) {
		set("attributeType", value == null ? null : value.name()); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public boolean isRestricted() {
		return restricted;
	}
}
