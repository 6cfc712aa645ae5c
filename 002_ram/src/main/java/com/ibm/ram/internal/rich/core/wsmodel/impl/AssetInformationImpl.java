/*
 * Holds a summary record for one asset: descriptive strings, id and version, last-modified time,
 * average rating, state, type name, a pending flag and a reference to a RepositoryConnection, as
 * an EMF object. Each attribute has a getter and a setter that stores the value and then, if
 * anyone is listening, sends a SET notification carrying the old and new values. The reflective
 * eGet, eSet, eUnset and eIsSet methods switch on WsmodelPackage feature constants and route
 * through those accessors, boxing and unboxing primitive attributes, so reflective and typed
 * access raise identical notifications. Feature IDs this class does not handle go to EObjectImpl.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Basic information about an asset.
 */
public class AssetInformationImpl extends EObjectImpl implements AssetInformation {
	/**
	 * Every string attribute defaults to null, so eIsSet reports a string as set exactly when it
	 * is non-null, and eUnset writes null back.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	protected String description = DESCRIPTION_EDEFAULT;
	protected static final String GROUP_NAME_EDEFAULT = null;
	protected String groupName = GROUP_NAME_EDEFAULT;
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	/**
	 * The primitive defaults are 0L, 0.0, 0 and false; a real value equal to its default, such as
	 * a lastModified of 0, cannot be told apart from one that was never set.
	 */
	protected static final long LAST_MODIFIED_EDEFAULT = 0L;
	protected long lastModified = LAST_MODIFIED_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final String SHORT_DESCRIPTION_EDEFAULT = null;
	protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;
	protected static final String STATE_NAME_EDEFAULT = null;
	protected String stateName = STATE_NAME_EDEFAULT;
	protected static final String VERSION_EDEFAULT = null;
	protected String version = VERSION_EDEFAULT;
	protected static final double AVERAGE_RATING_EDEFAULT = 0.0;
	protected double averageRating = AVERAGE_RATING_EDEFAULT;
	protected static final int STATE_ID_EDEFAULT = 0;
	protected int stateID = STATE_ID_EDEFAULT;
	protected static final String TYPE_NAME_EDEFAULT = null;
	protected String typeName = TYPE_NAME_EDEFAULT;
	/**
	 * No default constant: the reference starts null, eUnset sets it to null and eIsSet tests for
	 * null. The getter returns the stored object with no proxy resolution.
	 */
	protected RepositoryConnection repositoryConnection;
	protected static final boolean PENDING_EDEFAULT = false;
	protected boolean pending = PENDING_EDEFAULT;
	/**
	 * Protected, so only this package and subclasses can construct instances.
	 */
	protected AssetInformationImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_INFORMATION;
	}
	public String getDescription() {
		return description;
	}
	/**
	 * Assigns before notifying, so a listener that reads the object sees the new description; a
	 * notification goes out even when the value is unchanged, since the setter makes no
	 * comparison.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__DESCRIPTION, oldDescription, description));
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String newGroupName) {
		String oldGroupName = groupName;
		groupName = newGroupName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__GROUP_NAME, oldGroupName, groupName));
	}
	public String getId() {
		return id;
	}
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__ID, oldId, id));
	}
	public long getLastModified() {
		return lastModified;
	}
	/**
	 * No range check: negative and all other long values are stored as given.
	 */
	public void setLastModified(long newLastModified) {
		long oldLastModified = lastModified;
		lastModified = newLastModified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__LAST_MODIFIED, oldLastModified, lastModified));
	}
	public String getName() {
		return name;
	}
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__NAME, oldName, name));
	}
	public String getShortDescription() {
		return shortDescription;
	}
	public void setShortDescription(String newShortDescription) {
		String oldShortDescription = shortDescription;
		shortDescription = newShortDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__SHORT_DESCRIPTION, oldShortDescription, shortDescription));
	}
	public String getStateName() {
		return stateName;
	}
	public void setStateName(String newStateName) {
		String oldStateName = stateName;
		stateName = newStateName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__STATE_NAME, oldStateName, stateName));
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__VERSION, oldVersion, version));
	}
	public double getAverageRating() {
		return averageRating;
	}
	/**
	 * No validation: NaN or any out-of-scale rating is stored unchanged.
	 */
	public void setAverageRating(double newAverageRating) {
		double oldAverageRating = averageRating;
		averageRating = newAverageRating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__AVERAGE_RATING, oldAverageRating, averageRating));
	}
	public int getStateID() {
		return stateID;
	}
	/**
	 * Any int is accepted; nothing here ties stateID to stateName, so the two can be set
	 * independently and disagree.
	 */
	public void setStateID(int newStateID) {
		int oldStateID = stateID;
		stateID = newStateID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__STATE_ID, oldStateID, stateID));
	}
	public String getTypeName() {
		return typeName;
	}
	public void setTypeName(String newTypeName) {
		String oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__TYPE_NAME, oldTypeName, typeName));
	}
	public RepositoryConnection getRepositoryConnection() {
		return repositoryConnection;
	}
	/**
	 * Only this field changes; neither the old nor the new connection object is modified or
	 * notified by this setter.
	 */
	public void setRepositoryConnection(RepositoryConnection newRepositoryConnection) {
		RepositoryConnection oldRepositoryConnection = repositoryConnection;
		repositoryConnection = newRepositoryConnection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__REPOSITORY_CONNECTION, oldRepositoryConnection, repositoryConnection));
	}
	public boolean isPending() {
		return pending;
	}
	public void setPending(boolean newPending) {
		boolean oldPending = pending;
		pending = newPending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_INFORMATION__PENDING, oldPending, pending));
	}
	/**
	 * The resolve and coreType flags do not affect this class's own features, since the one
	 * reference is returned without resolution; they matter only in the superclass fallback.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_INFORMATION__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_INFORMATION__GROUP_NAME:
				return getGroupName();
			case WsmodelPackage.ASSET_INFORMATION__ID:
				return getId();
			case WsmodelPackage.ASSET_INFORMATION__LAST_MODIFIED:
				// Primitives are boxed on the way out, and eSet expects the matching wrapper types
				// back: Long, Double, Integer and Boolean.
				return new Long(getLastModified());
			case WsmodelPackage.ASSET_INFORMATION__NAME:
				return getName();
			case WsmodelPackage.ASSET_INFORMATION__SHORT_DESCRIPTION:
				return getShortDescription();
			case WsmodelPackage.ASSET_INFORMATION__STATE_NAME:
				return getStateName();
			case WsmodelPackage.ASSET_INFORMATION__VERSION:
				return getVersion();
			case WsmodelPackage.ASSET_INFORMATION__AVERAGE_RATING:
				return new Double(getAverageRating());
			case WsmodelPackage.ASSET_INFORMATION__STATE_ID:
				return new Integer(getStateID());
			case WsmodelPackage.ASSET_INFORMATION__TYPE_NAME:
				return getTypeName();
			case WsmodelPackage.ASSET_INFORMATION__REPOSITORY_CONNECTION:
				return getRepositoryConnection();
			case WsmodelPackage.ASSET_INFORMATION__PENDING:
				// Uses the shared Boolean constants instead of allocating a new object.
				return isPending() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}
	/**
	 * Each case returns right after its setter, so super.eSet runs only for IDs outside this
	 * class.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_INFORMATION__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__GROUP_NAME:
				setGroupName((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__ID:
				setId((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__LAST_MODIFIED:
				// Unboxing casts: a null value throws NullPointerException, and a wrong wrapper,
				// such as an Integer for lastModified, throws ClassCastException.
				setLastModified(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ASSET_INFORMATION__NAME:
				setName((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__SHORT_DESCRIPTION:
				setShortDescription((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__STATE_NAME:
				setStateName((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__VERSION:
				setVersion((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__AVERAGE_RATING:
				setAverageRating(((Double)newValue).doubleValue());
				return;
			case WsmodelPackage.ASSET_INFORMATION__STATE_ID:
				setStateID(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.ASSET_INFORMATION__TYPE_NAME:
				setTypeName((String)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__REPOSITORY_CONNECTION:
				setRepositoryConnection((RepositoryConnection)newValue);
				return;
			case WsmodelPackage.ASSET_INFORMATION__PENDING:
				setPending(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}
	/**
	 * Restores each feature's default through its setter, so an unset still sends a SET
	 * notification with the default as the new value.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_INFORMATION__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__GROUP_NAME:
				setGroupName(GROUP_NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__LAST_MODIFIED:
				setLastModified(LAST_MODIFIED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__SHORT_DESCRIPTION:
				setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__STATE_NAME:
				setStateName(STATE_NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__AVERAGE_RATING:
				setAverageRating(AVERAGE_RATING_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__STATE_ID:
				setStateID(STATE_ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__TYPE_NAME:
				setTypeName(TYPE_NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_INFORMATION__REPOSITORY_CONNECTION:
				// The cast only selects the setter's parameter type for a null argument.
				setRepositoryConnection((RepositoryConnection)null);
				return;
			case WsmodelPackage.ASSET_INFORMATION__PENDING:
				setPending(PENDING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	/**
	 * A feature counts as set when its current value differs from its default, so setting a value
	 * back to its default also makes it read as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_INFORMATION__DESCRIPTION:
				// With a null default the ternary reduces to a null test; the equals branch would
				// only run for a non-null default.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_INFORMATION__GROUP_NAME:
				return GROUP_NAME_EDEFAULT == null ? groupName != null : !GROUP_NAME_EDEFAULT.equals(groupName);
			case WsmodelPackage.ASSET_INFORMATION__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WsmodelPackage.ASSET_INFORMATION__LAST_MODIFIED:
				// Compared by value: lastModified 0 reports unset, and any other value, including
				// a negative one, reports set.
				return lastModified != LAST_MODIFIED_EDEFAULT;
			case WsmodelPackage.ASSET_INFORMATION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ASSET_INFORMATION__SHORT_DESCRIPTION:
				return SHORT_DESCRIPTION_EDEFAULT == null ? shortDescription != null : !SHORT_DESCRIPTION_EDEFAULT.equals(shortDescription);
			case WsmodelPackage.ASSET_INFORMATION__STATE_NAME:
				return STATE_NAME_EDEFAULT == null ? stateName != null : !STATE_NAME_EDEFAULT.equals(stateName);
			case WsmodelPackage.ASSET_INFORMATION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case WsmodelPackage.ASSET_INFORMATION__AVERAGE_RATING:
				// Uses primitive !=, so -0.0 reports unset because -0.0 == 0.0, while NaN reports
				// set because NaN never equals 0.0.
				return averageRating != AVERAGE_RATING_EDEFAULT;
			case WsmodelPackage.ASSET_INFORMATION__STATE_ID:
				// A stateID of 0 reads as unset even if it was assigned explicitly.
				return stateID != STATE_ID_EDEFAULT;
			case WsmodelPackage.ASSET_INFORMATION__TYPE_NAME:
				return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT.equals(typeName);
			case WsmodelPackage.ASSET_INFORMATION__REPOSITORY_CONNECTION:
				return repositoryConnection != null;
			case WsmodelPackage.ASSET_INFORMATION__PENDING:
				return pending != PENDING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		// A proxy prints only the base form, without attribute values.
		if (eIsProxy()) return super.toString();
		// Starts from the superclass form and appends the attributes in declaration order; null
		// strings print as the text null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", groupName: ");
		result.append(groupName);
		result.append(", id: ");
		result.append(id);
		result.append(", lastModified: ");
		result.append(lastModified);
		result.append(", name: ");
		result.append(name);
		result.append(", shortDescription: ");
		result.append(shortDescription);
		result.append(", stateName: ");
		result.append(stateName);
		result.append(", version: ");
		result.append(version);
		result.append(", averageRating: ");
		result.append(averageRating);
		result.append(", stateID: ");
		result.append(stateID);
		result.append(", typeName: ");
		result.append(typeName);
		// repositoryConnection is not appended, so the string holds only this record's own
		// attribute values.
		result.append(", pending: ");
		result.append(pending);
		result.append(')');
		return result.toString();
	}
	public Object getAdapter(Class adapter) {
		return null;
	}
} //AssetInformationImpl
