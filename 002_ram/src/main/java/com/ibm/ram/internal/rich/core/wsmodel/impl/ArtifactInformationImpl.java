/*
 * Holds one node of a tree of artifact descriptions as an EMF object: eight plain attributes plus
 * a list of child nodes that this object contains. Each typed setter stores the new value and
 * sends a SET notification with the old and new values, but only when an adapter is listening. The
 * reflective eGet, eSet, eUnset and eIsSet methods map the feature identifiers from WsmodelPackage
 * onto those same getters and setters. As a result, generic EMF code sees the same values and
 * notifications as direct callers. Child nodes live in a containment list that is built on first
 * use, and eInverseRemove sends the removal of a child from elsewhere back into that list.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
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
 * A node of the artifact tree of an asset: a file, folder or URL artifact with its children.
 */
public class ArtifactInformationImpl extends EObjectImpl implements ArtifactInformation {

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'path' attribute.
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the 'path' attribute.
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The default value of the 'mode' attribute.
	 */
	protected static final int MODE_EDEFAULT = 0;

	/**
	 * The cached value of the 'mode' attribute.
	 */
	protected int mode = MODE_EDEFAULT;

	/**
	 * The default value of the 'dynamic' attribute.
	 */
	protected static final boolean DYNAMIC_EDEFAULT = false;

	/**
	 * The cached value of the 'dynamic' attribute.
	 */
	protected boolean dynamic = DYNAMIC_EDEFAULT;

	/**
	 * The default value of the 'label' attribute.
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The cached value of the 'label' attribute.
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the 'type' attribute.
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the 'type' attribute.
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The cached value of the 'children' containment reference list.
	 */
	protected EList children;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'referenceValue' attribute.
	 */
	protected static final String REFERENCE_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the 'referenceValue' attribute.
	 */
	protected String referenceValue = REFERENCE_VALUE_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ArtifactInformationImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The returned EClass is what gives meaning to the WsmodelPackage feature identifiers used
		// in the switch statements below.
		return WsmodelPackage.Literals.ARTIFACT_INFORMATION;
	}

	/**
	 * Returns the value of the 'name' attribute.
	 * @return the value
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the 'name' attribute and notifies listeners.
	 * @param newName the new value
	 */
	public void setName(String newName) {
		// The old value is captured before the assignment so the notification can report it. No
		// equality check is made, so setting the same value still notifies: null to null yields a
		// SET whose old and new values are both null.
		String oldName = name;
		name = newName;
		// eNotificationRequired is false when no adapter is attached, and then no notification
		// object is built at all.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'path' attribute.
	 * @return the value
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the value of the 'path' attribute and notifies listeners.
	 * @param newPath the new value
	 */
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__PATH, oldPath, path));
		}
	}

	/**
	 * Returns the value of the 'mode' attribute.
	 * @return the value
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Sets the value of the 'mode' attribute and notifies listeners.
	 * @param newMode the new value
	 */
	public void setMode(int newMode) {
		// The int overload of ENotificationImpl is chosen here, so listeners receive the old and
		// new mode as primitive ints rather than boxed objects.
		int oldMode = mode;
		mode = newMode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__MODE, oldMode, mode));
		}
	}

	/**
	 * Returns the value of the 'dynamic' attribute.
	 * @return the value
	 */
	public boolean isDynamic() {
		return dynamic;
	}

	/**
	 * Sets the value of the 'dynamic' attribute and notifies listeners.
	 * @param newDynamic the new value
	 */
	public void setDynamic(boolean newDynamic) {
		// As with mode, the boolean overload of ENotificationImpl carries the old and new flag as
		// primitives.
		boolean oldDynamic = dynamic;
		dynamic = newDynamic;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__DYNAMIC, oldDynamic, dynamic));
		}
	}

	/**
	 * Returns the value of the 'label' attribute.
	 * @return the value
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the value of the 'label' attribute and notifies listeners.
	 * @param newLabel the new value
	 */
	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__LABEL, oldLabel, label));
		}
	}

	/**
	 * Returns the value of the 'type' attribute.
	 * @return the value
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the 'type' attribute and notifies listeners.
	 * @param newType the new value
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__TYPE, oldType, type));
		}
	}

	/**
	 * Returns the contained 'children' objects, created on first use.
	 * @return the live list
	 */
	public EList getChildren() {
		// The list is created on the first call rather than in the constructor, so a node that was
		// never asked for its children keeps null in this field.
		if (children == null) {
			// Being a containment list owned by this object under the CHILDREN feature, adding a
			// node makes this object its container and takes it out of any previous container.
			// Removing a node clears that link again.
			children = new EObjectContainmentEList(ArtifactInformation.class, this, WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN);
		}
		return children;
	}

	/**
	 * Returns the value of the 'description' attribute.
	 * @return the value
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the 'description' attribute and notifies listeners.
	 * @param newDescription the new value
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the value of the 'referenceValue' attribute.
	 * @return the value
	 */
	public String getReferenceValue() {
		return referenceValue;
	}

	/**
	 * Sets the value of the 'referenceValue' attribute and notifies listeners.
	 * @param newReferenceValue the new value
	 */
	public void setReferenceValue(String newReferenceValue) {
		String oldReferenceValue = referenceValue;
		referenceValue = newReferenceValue;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_INFORMATION__REFERENCE_VALUE, oldReferenceValue, referenceValue));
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
		// EMF calls this when a contained child is taken away, for example when it is added to
		// another container. For CHILDREN the node is dropped with basicRemove, which skips the
		// inverse step that led here, and its notification joins msgs.
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN:
				return ((InternalEList) getChildren()).basicRemove(otherEnd, msgs);
		}
		// Features not held by this class, such as the container link, are handled by the
		// superclass.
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
		// Primitive attributes come back boxed, mode as an Integer and dynamic as a Boolean. The
		// resolve and coreType flags play no part in any case handled here.
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_INFORMATION__NAME:
				return getName();
			case WsmodelPackage.ARTIFACT_INFORMATION__PATH:
				return getPath();
			case WsmodelPackage.ARTIFACT_INFORMATION__MODE:
				return getMode();
			case WsmodelPackage.ARTIFACT_INFORMATION__DYNAMIC:
				return isDynamic();
			case WsmodelPackage.ARTIFACT_INFORMATION__LABEL:
				return getLabel();
			case WsmodelPackage.ARTIFACT_INFORMATION__TYPE:
				return getType();
			case WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN:
				return getChildren();
			case WsmodelPackage.ARTIFACT_INFORMATION__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ARTIFACT_INFORMATION__REFERENCE_VALUE:
				return getReferenceValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		// Each cast must match the feature type: a value of the wrong class throws
		// ClassCastException, and a null for mode or dynamic throws NullPointerException when it
		// is unboxed.
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_INFORMATION__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__PATH:
				setPath((String) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__MODE:
				setMode(((Integer) newValue));
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__DYNAMIC:
				setDynamic(((Boolean) newValue));
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__LABEL:
				setLabel((String) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__TYPE:
				setType((String) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN:
				// CHILDREN is replaced as a whole. Clearing first releases every current child
				// from this container, and addAll then makes each element of newValue a child
				// here. newValue must be a Collection, and it is read only after the clear has
				// run.
				getChildren().clear();
				getChildren().addAll((Collection) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__REFERENCE_VALUE:
				setReferenceValue((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		// Defaults are restored through the normal setters, so listeners are notified as for any
		// other change.
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_INFORMATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__MODE:
				setMode(MODE_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__DYNAMIC:
				setDynamic(DYNAMIC_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN:
				// For CHILDREN this empties the list instead of dropping it, so children stays
				// non-null, yet eIsSet still answers false.
				getChildren().clear();
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_INFORMATION__REFERENCE_VALUE:
				setReferenceValue(REFERENCE_VALUE_EDEFAULT);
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
			case WsmodelPackage.ARTIFACT_INFORMATION__NAME:
				// Every String default here is null, so the test reduces to a null check and any
				// non-null value counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ARTIFACT_INFORMATION__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case WsmodelPackage.ARTIFACT_INFORMATION__MODE:
				// mode counts as set whenever it is non-zero, and dynamic whenever it is true.
				return mode != MODE_EDEFAULT;
			case WsmodelPackage.ARTIFACT_INFORMATION__DYNAMIC:
				return dynamic != DYNAMIC_EDEFAULT;
			case WsmodelPackage.ARTIFACT_INFORMATION__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case WsmodelPackage.ARTIFACT_INFORMATION__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case WsmodelPackage.ARTIFACT_INFORMATION__CHILDREN:
				// The field is read directly instead of through getChildren, so asking does not
				// create the list. A list that exists but is empty counts as unset.
				return children != null && !children.isEmpty();
			case WsmodelPackage.ARTIFACT_INFORMATION__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ARTIFACT_INFORMATION__REFERENCE_VALUE:
				return REFERENCE_VALUE_EDEFAULT == null ? referenceValue != null : !REFERENCE_VALUE_EDEFAULT.equals(referenceValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy shows only the superclass text and none of the attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		// children is never printed, and null attributes appear as the word null: a fresh node
		// ends with (name: null, path: null, mode: 0, dynamic: false, label: null, type: null,
		// description: null, referenceValue: null).
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", path: "); //$NON-NLS-1$
		result.append(path);
		result.append(", mode: "); //$NON-NLS-1$
		result.append(mode);
		result.append(", dynamic: "); //$NON-NLS-1$
		result.append(dynamic);
		result.append(", label: "); //$NON-NLS-1$
		result.append(label);
		result.append(", type: "); //$NON-NLS-1$
		result.append(type);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", referenceValue: "); //$NON-NLS-1$
		result.append(referenceValue);
		result.append(')');
		return result.toString();
	}
} //ArtifactInformationImpl
