/*
 * Holds six attributes describing a file attached to a discussion: a name, a description, string
 * identifiers for the attachment and for its topic and post, and a size stored as a long. Each
 * typed setter captures the old value, assigns the new one and notifies any attached adapters. The
 * reflective switches map WsmodelPackage feature IDs onto those accessors, so both routes produce
 * the same notifications. The attachment is linked to a topic or post only through the ID strings,
 * never through object references.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A file attached to a discussion topic or post.
 */
public class DiscussionAttachmentImpl extends EObjectImpl implements DiscussionAttachment {

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'id' attribute.
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the 'id' attribute.
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the 'size' attribute.
	 */
	protected static final long SIZE_EDEFAULT = 0L;

	/**
	 * The cached value of the 'size' attribute.
	 */
	protected long size = SIZE_EDEFAULT;

	/**
	 * The default value of the 'topicID' attribute.
	 */
	protected static final String TOPIC_ID_EDEFAULT = null;

	/**
	 * The cached value of the 'topicID' attribute.
	 */
	protected String topicID = TOPIC_ID_EDEFAULT;

	/**
	 * The default value of the 'postID' attribute.
	 */
	protected static final String POST_ID_EDEFAULT = null;

	/**
	 * The cached value of the 'postID' attribute.
	 */
	protected String postID = POST_ID_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected DiscussionAttachmentImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The DISCUSSION_ATTACHMENT__ feature IDs in the switches must belong to this EClass.
		return WsmodelPackage.Literals.DISCUSSION_ATTACHMENT;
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
		// Same order as every setter here: read the old value, assign the new one, notify only
		// when an adapter is attached.
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__NAME, oldName, name));
		}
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the value of the 'id' attribute.
	 * @return the value
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the 'id' attribute and notifies listeners.
	 * @param newId the new value
	 */
	public void setId(String newId) {
		// The id is a String, unlike the int ids of the other model classes, so it is compared and
		// reset as text with a null default.
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__ID, oldId, id));
		}
	}

	/**
	 * Returns the value of the 'size' attribute.
	 * @return the value
	 */
	public long getSize() {
		return size;
	}

	/**
	 * Sets the value of the 'size' attribute and notifies listeners.
	 * @param newSize the new value
	 */
	public void setSize(long newSize) {
		// The size is not range-checked, so a negative value is stored as given. The notification
		// carries both long values, such as old 0 and new 2048.
		long oldSize = size;
		size = newSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__SIZE, oldSize, size));
		}
	}

	/**
	 * Returns the value of the 'topicID' attribute.
	 * @return the value
	 */
	public String getTopicID() {
		return topicID;
	}

	/**
	 * Sets the value of the 'topicID' attribute and notifies listeners.
	 * @param newTopicID the new value
	 */
	public void setTopicID(String newTopicID) {
		// The topic and post IDs are set independently; nothing here checks that they agree or
		// that either is present.
		String oldTopicID = topicID;
		topicID = newTopicID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__TOPIC_ID, oldTopicID, topicID));
		}
	}

	/**
	 * Returns the value of the 'postID' attribute.
	 * @return the value
	 */
	public String getPostID() {
		return postID;
	}

	/**
	 * Sets the value of the 'postID' attribute and notifies listeners.
	 * @param newPostID the new value
	 */
	public void setPostID(String newPostID) {
		String oldPostID = postID;
		postID = newPostID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.DISCUSSION_ATTACHMENT__POST_ID, oldPostID, postID));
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
		// The size comes back boxed as a Long and the other attributes as Strings.
		switch (featureID) {
			case WsmodelPackage.DISCUSSION_ATTACHMENT__NAME:
				return getName();
			case WsmodelPackage.DISCUSSION_ATTACHMENT__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.DISCUSSION_ATTACHMENT__ID:
				return getId();
			case WsmodelPackage.DISCUSSION_ATTACHMENT__SIZE:
				return getSize();
			case WsmodelPackage.DISCUSSION_ATTACHMENT__TOPIC_ID:
				return getTopicID();
			case WsmodelPackage.DISCUSSION_ATTACHMENT__POST_ID:
				return getPostID();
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
			case WsmodelPackage.DISCUSSION_ATTACHMENT__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__ID:
				setId((String) newValue);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__SIZE:
				// The cast expects a Long exactly, so an Integer argument throws
				// ClassCastException instead of being widened, and a null argument throws when
				// unboxed.
				setSize(((Long) newValue));
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__TOPIC_ID:
				setTopicID((String) newValue);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__POST_ID:
				setPostID((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		// Each reset goes through the setter and so sends a SET notification; unsetting a size of
		// 2048 reports old 2048 and new 0.
		switch (featureID) {
			case WsmodelPackage.DISCUSSION_ATTACHMENT__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__TOPIC_ID:
				setTopicID(TOPIC_ID_EDEFAULT);
				return;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__POST_ID:
				setPostID(POST_ID_EDEFAULT);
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
			case WsmodelPackage.DISCUSSION_ATTACHMENT__NAME:
				// All string defaults are null, so these checks are non-null tests, and an empty
				// string counts as set.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.DISCUSSION_ATTACHMENT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.DISCUSSION_ATTACHMENT__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WsmodelPackage.DISCUSSION_ATTACHMENT__SIZE:
				// A size of 0 reads as unset, even when it was assigned explicitly.
				return size != SIZE_EDEFAULT;
			case WsmodelPackage.DISCUSSION_ATTACHMENT__TOPIC_ID:
				return TOPIC_ID_EDEFAULT == null ? topicID != null : !TOPIC_ID_EDEFAULT.equals(topicID);
			case WsmodelPackage.DISCUSSION_ATTACHMENT__POST_ID:
				return POST_ID_EDEFAULT == null ? postID != null : !POST_ID_EDEFAULT.equals(postID);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// Proxies print only the inherited text.
		if (eIsProxy()) {
			return super.toString();
		}

		// Gives for example " (name: a.txt, description: null, id: x1, size: 2048, topicID: t1,
		// postID: null)" after the inherited text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", size: "); //$NON-NLS-1$
		result.append(size);
		result.append(", topicID: "); //$NON-NLS-1$
		result.append(topicID);
		result.append(", postID: "); //$NON-NLS-1$
		result.append(postID);
		result.append(')');
		return result.toString();
	}
} //DiscussionAttachmentImpl
