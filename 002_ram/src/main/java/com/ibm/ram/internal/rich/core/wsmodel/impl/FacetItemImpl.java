/*
 * Holds one entry of a search facet, made of a display name, a facet name, an item name and an int
 * count, with no references to other objects. Each setter stores the value and, when listeners are
 * attached, sends a SET notification with the old and new values. The reflective
 * eGet/eSet/eUnset/eIsSet methods map a feature id to these getters and setters, boxing and
 * unboxing the count. eIsSet compares each attribute with its default.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.FacetItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * One item of a search facet with its hit count.
 */
public class FacetItemImpl extends EObjectImpl implements FacetItem {

	/**
	 * The default value of the 'displayName' attribute.
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'displayName' attribute.
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the 'facetName' attribute.
	 */
	protected static final String FACET_NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'facetName' attribute.
	 */
	protected String facetName = FACET_NAME_EDEFAULT;

	/**
	 * The default value of the 'itemName' attribute.
	 */
	protected static final String ITEM_NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'itemName' attribute.
	 */
	protected String itemName = ITEM_NAME_EDEFAULT;

	/**
	 * The default value of the 'count' attribute.
	 */
	protected static final int COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the 'count' attribute.
	 */
	protected int count = COUNT_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected FacetItemImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.FACET_ITEM;
	}

	/**
	 * Returns the value of the 'displayName' attribute.
	 * @return the value
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the 'displayName' attribute and notifies listeners.
	 * @param newDisplayName the new value
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		// The notification is sent even when the value does not change, so listeners may see equal
		// old and new values.
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET_ITEM__DISPLAY_NAME, oldDisplayName, displayName));
		}
	}

	/**
	 * Returns the value of the 'facetName' attribute.
	 * @return the value
	 */
	public String getFacetName() {
		return facetName;
	}

	/**
	 * Sets the value of the 'facetName' attribute and notifies listeners.
	 * @param newFacetName the new value
	 */
	public void setFacetName(String newFacetName) {
		String oldFacetName = facetName;
		facetName = newFacetName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET_ITEM__FACET_NAME, oldFacetName, facetName));
		}
	}

	/**
	 * Returns the value of the 'itemName' attribute.
	 * @return the value
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * Sets the value of the 'itemName' attribute and notifies listeners.
	 * @param newItemName the new value
	 */
	public void setItemName(String newItemName) {
		String oldItemName = itemName;
		// Same pattern as the other setters: no equality check before the write and the
		// notification.
		itemName = newItemName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET_ITEM__ITEM_NAME, oldItemName, itemName));
		}
	}

	/**
	 * Returns the value of the 'count' attribute.
	 * @return the value
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Sets the value of the 'count' attribute and notifies listeners.
	 * @param newCount the new value
	 */
	public void setCount(int newCount) {
		int oldCount = count;
		// Uses the int form of ENotificationImpl, so listeners can read the old and new counts as
		// ints.
		count = newCount;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET_ITEM__COUNT, oldCount, count));
		}
	}

	/**
	 * Returns the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param resolve whether to resolve proxies
	 * @param coreType whether to return the core type
	 * @return the value
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.FACET_ITEM__DISPLAY_NAME:
				return getDisplayName();
			case WsmodelPackage.FACET_ITEM__FACET_NAME:
				return getFacetName();
			case WsmodelPackage.FACET_ITEM__ITEM_NAME:
				return getItemName();
			case WsmodelPackage.FACET_ITEM__COUNT:
				// The int count is autoboxed to an Integer for the reflective caller.
				return getCount();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.FACET_ITEM__DISPLAY_NAME:
				setDisplayName((String) newValue);
				return;
			case WsmodelPackage.FACET_ITEM__FACET_NAME:
				setFacetName((String) newValue);
				return;
			case WsmodelPackage.FACET_ITEM__ITEM_NAME:
				setItemName((String) newValue);
				return;
			case WsmodelPackage.FACET_ITEM__COUNT:
				// Unboxes the value, so it must be an Integer; null throws NullPointerException
				// and any other type throws ClassCastException.
				setCount(((Integer) newValue));
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.FACET_ITEM__DISPLAY_NAME:
				// Unsetting writes the default through the setter, so listeners are told about the
				// reset.
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case WsmodelPackage.FACET_ITEM__FACET_NAME:
				setFacetName(FACET_NAME_EDEFAULT);
				return;
			case WsmodelPackage.FACET_ITEM__ITEM_NAME:
				setItemName(ITEM_NAME_EDEFAULT);
				return;
			case WsmodelPackage.FACET_ITEM__COUNT:
				// Resets the count to 0, after which eIsSet reports it as unset.
				setCount(COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tells whether a feature differs from its default value.
	 * @param featureID the feature
	 * @return true if it is set
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.FACET_ITEM__DISPLAY_NAME:
				// With a null default this is just displayName != null; an empty name counts as
				// set.
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case WsmodelPackage.FACET_ITEM__FACET_NAME:
				return FACET_NAME_EDEFAULT == null ? facetName != null : !FACET_NAME_EDEFAULT.equals(facetName);
			case WsmodelPackage.FACET_ITEM__ITEM_NAME:
				return ITEM_NAME_EDEFAULT == null ? itemName != null : !ITEM_NAME_EDEFAULT.equals(itemName);
			case WsmodelPackage.FACET_ITEM__COUNT:
				// Compared with the default 0, so a count set to 0 on purpose looks the same as
				// one never set. After setCount(0) this returns false; after setCount(3) it
				// returns true.
				return count != COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		if (eIsProxy()) {
			// A proxy prints only the inherited text, without the attributes.
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", facetName: "); //$NON-NLS-1$
		result.append(facetName);
		result.append(", itemName: "); //$NON-NLS-1$
		result.append(itemName);
		result.append(", count: "); //$NON-NLS-1$
		// The count is appended as a decimal number, so a count of 3 ends the text with ", count:
		// 3)".
		result.append(count);
		result.append(')');
		return result.toString();
	}
} //FacetItemImpl
