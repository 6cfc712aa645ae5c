/*
 * Holds one tag as an EMF model object: a count, a facet name, an item name and a contained
 * UserItem as author. Typed setters write the field and then notify adapters with the old and new
 * value. The reflective eGet, eSet, eUnset and eIsSet map the TAG_ITEM__* feature IDs onto those
 * setters and getters. setAuthor, basicSetAuthor and eInverseRemove keep the author's container in
 * step with this field and gather their notifications into one chain that is dispatched at the
 * end.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.TagItem;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A tag of an asset: the tag facet and item names, how often it was given and who gave it.
 */
public class TagItemImpl extends EObjectImpl implements TagItem {

	/**
	 * The default value of the 'count' attribute.
	 */
	protected static final int COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the 'count' attribute.
	 */
	protected int count = COUNT_EDEFAULT;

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
	 * The cached value of the 'author' containment reference.
	 */
	protected UserItem author;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected TagItemImpl() {
		// A new tag starts with count 0 and with null names and author, all of which eIsSet
		// reports as unset.
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The TAG_ITEM__* IDs below index this EClass's features, so the two must stay in
		// agreement.
		return WsmodelPackage.Literals.TAG_ITEM;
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
		// count is not checked for range or sign, so any int, negatives included, is stored and
		// announced.
		int oldCount = count;
		count = newCount;
		// A notification fires on every call, even when the count did not change, and it uses the
		// int overload.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.TAG_ITEM__COUNT, oldCount, count));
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.TAG_ITEM__FACET_NAME, oldFacetName, facetName));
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
		itemName = newItemName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.TAG_ITEM__ITEM_NAME, oldItemName, itemName));
		}
	}

	/**
	 * Returns the contained 'author'.
	 * @return the contained object, or null
	 */
	public UserItem getAuthor() {
		return author;
	}

	/**
	 * Stores the 'author' without touching the containers; adds the notification to the chain.
	 * @param newAuthor the new value
	 * @param msgs the chain so far, or null
	 * @return the chain to dispatch
	 */
	public NotificationChain basicSetAuthor(UserItem newAuthor, NotificationChain msgs) {
		// Neither the old author's nor the new author's container link is touched here; setAuthor
		// and eInverseRemove handle that.
		UserItem oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.TAG_ITEM__AUTHOR, oldAuthor, newAuthor);
			// The first notification becomes the chain, and later ones are added to it.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the contained 'author', taking it from its former container, and notifies listeners.
	 * @param newAuthor the new value
	 */
	public void setAuthor(UserItem newAuthor) {
		// The comparison is by identity, so passing the same author again only sends a touch
		// notification.
		if (newAuthor != author) {
			NotificationChain msgs = null;
			if (author != null) {
				// The old author is released first, and then the new one is taken from its own
				// container. An author moved from another TagItem therefore leaves that tag's
				// author field null, through that tag's eInverseRemove.
				msgs = ((InternalEObject) author).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.TAG_ITEM__AUTHOR, null, msgs);
			}
			if (newAuthor != null) {
				msgs = ((InternalEObject) newAuthor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.TAG_ITEM__AUTHOR, null, msgs);
			}
			// The field write comes after both container updates, and its notification joins the
			// same chain.
			msgs = basicSetAuthor(newAuthor, msgs);
			if (msgs != null) {
				// One dispatch delivers every notification gathered from the three steps.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.TAG_ITEM__AUTHOR, newAuthor, newAuthor));
		}
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the author feature is handled here, and otherEnd is not consulted because this
		// class holds a single author. Any other ID goes to EObjectImpl.
		switch (featureID) {
			case WsmodelPackage.TAG_ITEM__AUTHOR:
				return basicSetAuthor(null, msgs);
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
		// count is returned boxed as an Integer.
		switch (featureID) {
			case WsmodelPackage.TAG_ITEM__COUNT:
				return getCount();
			case WsmodelPackage.TAG_ITEM__FACET_NAME:
				return getFacetName();
			case WsmodelPackage.TAG_ITEM__ITEM_NAME:
				return getItemName();
			case WsmodelPackage.TAG_ITEM__AUTHOR:
				return getAuthor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		// count needs a non-null Integer, while the names accept any String including null. The
		// author is moved through setAuthor, so containment is kept.
		switch (featureID) {
			case WsmodelPackage.TAG_ITEM__COUNT:
				setCount(((Integer) newValue));
				return;
			case WsmodelPackage.TAG_ITEM__FACET_NAME:
				setFacetName((String) newValue);
				return;
			case WsmodelPackage.TAG_ITEM__ITEM_NAME:
				setItemName((String) newValue);
				return;
			case WsmodelPackage.TAG_ITEM__AUTHOR:
				setAuthor((UserItem) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		// Resetting the author detaches it from this tag. Every reset here is reported as a SET
		// notification.
		switch (featureID) {
			case WsmodelPackage.TAG_ITEM__COUNT:
				setCount(COUNT_EDEFAULT);
				return;
			case WsmodelPackage.TAG_ITEM__FACET_NAME:
				setFacetName(FACET_NAME_EDEFAULT);
				return;
			case WsmodelPackage.TAG_ITEM__ITEM_NAME:
				setItemName(ITEM_NAME_EDEFAULT);
				return;
			case WsmodelPackage.TAG_ITEM__AUTHOR:
				setAuthor((UserItem) null);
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
			case WsmodelPackage.TAG_ITEM__COUNT:
				return count != COUNT_EDEFAULT;
			case WsmodelPackage.TAG_ITEM__FACET_NAME:
				// Because the name defaults are null, a name counts as set whenever it is
				// non-null, even when it is empty. count counts as set only when it is non-zero.
				return FACET_NAME_EDEFAULT == null ? facetName != null : !FACET_NAME_EDEFAULT.equals(facetName);
			case WsmodelPackage.TAG_ITEM__ITEM_NAME:
				return ITEM_NAME_EDEFAULT == null ? itemName != null : !ITEM_NAME_EDEFAULT.equals(itemName);
			case WsmodelPackage.TAG_ITEM__AUTHOR:
				return author != null;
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

		// The author is left out of the text. A fresh tag prints " (count: 0, facetName: null,
		// itemName: null)" after the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (count: "); //$NON-NLS-1$
		result.append(count);
		result.append(", facetName: "); //$NON-NLS-1$
		result.append(facetName);
		result.append(", itemName: "); //$NON-NLS-1$
		result.append(itemName);
		result.append(')');
		return result.toString();
	}
} //TagItemImpl
