/*
 * Represents one search facet, made of two string attributes and a list of FacetItem objects the
 * facet owns. The name setters store the value and send a SET notification when listeners are
 * attached. The items list is created on first access and enforces containment, so adding an item
 * takes it from any former container and removing one clears its container link. The reflective
 * eGet/eSet/eUnset/eIsSet methods dispatch on the feature id to these same accessors, so changes
 * made either way notify alike.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.Facet;
import com.ibm.ram.internal.rich.core.wsmodel.FacetItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A search facet with its items.
 */
public class FacetImpl extends EObjectImpl implements Facet {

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
	 * The cached value of the 'items' containment reference list.
	 */
	protected EList items;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected FacetImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.FACET;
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
		// Listeners are notified even if the name is unchanged.
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET__DISPLAY_NAME, oldDisplayName, displayName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FACET__FACET_NAME, oldFacetName, facetName));
		}
	}

	/**
	 * Returns the contained 'items' objects, created on first use.
	 * @return the live list
	 */
	public EList getItems() {
		// Created lazily, so a facet that never touched its items has a null list; eIsSet treats
		// that the same as an empty list.
		if (items == null) {
			// Rejects elements that are not FacetItem and makes this facet the container of each
			// added item, with changes reported under the items feature id.
			items = new EObjectContainmentEList(FacetItem.class, this, WsmodelPackage.FACET__ITEMS);
		}
		return items;
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WsmodelPackage.FACET__ITEMS:
				// Called when an item is moved to another container; basicRemove drops it from the
				// list without calling back into the item.
				return ((InternalEList) getItems()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			case WsmodelPackage.FACET__DISPLAY_NAME:
				return getDisplayName();
			case WsmodelPackage.FACET__FACET_NAME:
				return getFacetName();
			case WsmodelPackage.FACET__ITEMS:
				return getItems();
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
			case WsmodelPackage.FACET__DISPLAY_NAME:
				setDisplayName((String) newValue);
				return;
			case WsmodelPackage.FACET__FACET_NAME:
				setFacetName((String) newValue);
				return;
			case WsmodelPackage.FACET__ITEMS:
				// Replaces the whole list: clearing first means the list ends up holding the given
				// collection in its order.
				getItems().clear();
				// Adding to a containment list takes each item out of any previous container, so
				// the given objects are moved here rather than shared.
				getItems().addAll((Collection) newValue);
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
			case WsmodelPackage.FACET__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case WsmodelPackage.FACET__FACET_NAME:
				setFacetName(FACET_NAME_EDEFAULT);
				return;
			case WsmodelPackage.FACET__ITEMS:
				// Clearing releases every item from this facet; the empty list object itself is
				// kept.
				getItems().clear();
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
			case WsmodelPackage.FACET__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case WsmodelPackage.FACET__FACET_NAME:
				return FACET_NAME_EDEFAULT == null ? facetName != null : !FACET_NAME_EDEFAULT.equals(facetName);
			case WsmodelPackage.FACET__ITEMS:
				// An untouched null list and an empty list both count as unset.
				return items != null && !items.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		// Only the two names are listed; the items are not printed.
		result.append(" (displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", facetName: "); //$NON-NLS-1$
		result.append(facetName);
		result.append(')');
		return result.toString();
	}
} //FacetImpl
