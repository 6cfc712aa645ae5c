/*
 * Represents one discussion post as an EMF model object with four string attributes, a long
 * timestamp, and two contained child objects, a user item and an attachment. Each setter stores
 * the new value and, only when adapters are listening, sends a SET notification tagged with a
 * feature number from 0 to 6. The reflective methods eGet, eSet, eUnset and eIsSet switch on those
 * same numbers, so the numbering must agree everywhere in the class. The two containment setters
 * first detach the old child and attach the new one, collect every resulting notification into one
 * chain, and dispatch that chain only after the field has changed.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Discussion Post Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getDiscussionTopicID <em>Discussion Topic ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getUserItem <em>User Item</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getReplyToPostID <em>Reply To Post ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionPostItemImpl#getAttachment <em>Attachment</em>}</li>
 * </ul>
 * </p>
 */
public class DiscussionPostItemImpl extends EObjectImpl implements DiscussionPostItem {
	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiscussionTopicID() <em>Discussion Topic ID</em>}' attribute.
	 * @see #getDiscussionTopicID()
	 */
	protected static final String DISCUSSION_TOPIC_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDiscussionTopicID() <em>Discussion Topic ID</em>}' attribute.
	 * @see #getDiscussionTopicID()
	 */
	protected String discussionTopicID = DISCUSSION_TOPIC_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @see #getID()
	 */
	protected String iD = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected static final long TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getTimestamp() <em>Timestamp</em>}' attribute.
	 * @see #getTimestamp()
	 */
	protected long timestamp = TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserItem() <em>User Item</em>}' containment reference.
	 * @see #getUserItem()
	 */
	protected UserItem userItem;

	/**
	 * The default value of the '{@link #getReplyToPostID() <em>Reply To Post ID</em>}' attribute.
	 * @see #getReplyToPostID()
	 */
	protected static final String REPLY_TO_POST_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReplyToPostID() <em>Reply To Post ID</em>}' attribute.
	 * @see #getReplyToPostID()
	 */
	protected String replyToPostID = REPLY_TO_POST_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttachment() <em>Attachment</em>}' containment reference.
	 * @see #getAttachment()
	 */
	protected DiscussionAttachment attachment;

	/**
	 * Protected, so only subclasses and classes in this package can create instances; every field
	 * starts at its EDEFAULT value or null.
	 */
	protected DiscussionPostItemImpl() {
		super();
	}

	/**
	 * Names the metaclass that EMF uses to resolve this object's features when they are accessed
	 * by number.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.DISCUSSION_POST_ITEM;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * The old value is captured before the assignment so the notification can carry both values;
	 * when eNotificationRequired is false, no notification object is allocated at all.
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldComment, comment));
	}

	public String getDiscussionTopicID() {
		return discussionTopicID;
	}

	public void setDiscussionTopicID(String newDiscussionTopicID) {
		String oldDiscussionTopicID = discussionTopicID;
		discussionTopicID = newDiscussionTopicID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDiscussionTopicID, discussionTopicID));
	}

	public String getID() {
		return iD;
	}

	public void setID(String newID) {
		String oldID = iD;
		iD = newID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldID, iD));
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * The timestamp is a primitive long, so the notification carries raw long values, while
	 * reflective access boxes it as a Long and unsetting restores 0.
	 */
	public void setTimestamp(long newTimestamp) {
		long oldTimestamp = timestamp;
		timestamp = newTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldTimestamp, timestamp));
	}

	public UserItem getUserItem() {
		return userItem;
	}

	/**
	 * Changes only the field and does not touch the child's container link, so callers must have
	 * done the inverse add or remove already. If msgs is null, the new notification itself becomes
	 * the chain; otherwise it is appended to the existing one.
	 */
	public NotificationChain basicSetUserItem(UserItem newUserItem, NotificationChain msgs) {
		UserItem oldUserItem = userItem;
		userItem = newUserItem;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldUserItem, newUserItem);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Example: replacing child A with child B first makes A drop its container, then makes this
	 * post B's container, then records the field change; all queued notifications go out together
	 * at the end.
	 */
	public void setUserItem(UserItem newUserItem) {
		if (newUserItem != userItem) {
			NotificationChain msgs = null;
			if (userItem != null)
				msgs = ((InternalEObject)userItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newUserItem != null)
				msgs = ((InternalEObject)newUserItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetUserItem(newUserItem, msgs);
			// The chain stays null when no adapter is listening and the children produced no
			// notifications.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newUserItem, newUserItem));
	}

	public String getReplyToPostID() {
		return replyToPostID;
	}

	public void setReplyToPostID(String newReplyToPostID) {
		String oldReplyToPostID = replyToPostID;
		replyToPostID = newReplyToPostID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldReplyToPostID, replyToPostID));
	}

	public DiscussionAttachment getAttachment() {
		return attachment;
	}

	/**
	 * Follows the same contract as basicSetUserItem, using feature 6.
	 */
	public NotificationChain basicSetAttachment(DiscussionAttachment newAttachment, NotificationChain msgs) {
		DiscussionAttachment oldAttachment = attachment;
		attachment = newAttachment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldAttachment, newAttachment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same detach, attach, record, and dispatch order as setUserItem, with feature 6
	 * encoded for the child.
	 */
	public void setAttachment(DiscussionAttachment newAttachment) {
		if (newAttachment != attachment) {
			NotificationChain msgs = null;
			if (attachment != null)
				msgs = ((InternalEObject)attachment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newAttachment != null)
				msgs = ((InternalEObject)newAttachment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetAttachment(newAttachment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newAttachment, newAttachment));
	}

	/**
	 * EMF calls this when a contained child leaves this object, and it only clears the field, so
	 * it does not call back into the child. Feature numbers other than 4 and 6 fall through to the
	 * superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetUserItem(null, msgs);
			case 6:
				return basicSetAttachment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComment();
			case 1:
				return getDiscussionTopicID();
			case 2:
				return getID();
			case 3:
				// Boxes the primitive timestamp because the reflective API returns Object.
				return new Long(getTimestamp());
			case 4:
				return getUserItem();
			case 5:
				return getReplyToPostID();
			case 6:
				return getAttachment();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The caller must pass the feature's exact type: timestamp needs a Long, and a null there
	 * fails on unboxing.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setComment((String)newValue);
				return;
			case 1:
				setDiscussionTopicID((String)newValue);
				return;
			case 2:
				setID((String)newValue);
				return;
			case 3:
				setTimestamp(((Long)newValue).longValue());
				return;
			case 4:
				setUserItem((UserItem)newValue);
				return;
			case 5:
				setReplyToPostID((String)newValue);
				return;
			case 6:
				setAttachment((DiscussionAttachment)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature's default through its full setter, so unsetting a child also detaches
	 * it and notifies listeners.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setComment(COMMENT_EDEFAULT);
				return;
			case 1:
				setDiscussionTopicID(DISCUSSION_TOPIC_ID_EDEFAULT);
				return;
			case 2:
				setID(ID_EDEFAULT);
				return;
			case 3:
				setTimestamp(TIMESTAMP_EDEFAULT);
				return;
			case 4:
				setUserItem((UserItem)null);
				return;
			case 5:
				setReplyToPostID(REPLY_TO_POST_ID_EDEFAULT);
				return;
			case 6:
				setAttachment((DiscussionAttachment)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The null-default form makes any non-null string count as set, while a timestamp of 0 counts
	 * as unset.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 1:
				return DISCUSSION_TOPIC_ID_EDEFAULT == null ? discussionTopicID != null : !DISCUSSION_TOPIC_ID_EDEFAULT.equals(discussionTopicID);
			case 2:
				return ID_EDEFAULT == null ? iD != null : !ID_EDEFAULT.equals(iD);
			case 3:
				return timestamp != TIMESTAMP_EDEFAULT;
			case 4:
				return userItem != null;
			case 5:
				return REPLY_TO_POST_ID_EDEFAULT == null ? replyToPostID != null : !REPLY_TO_POST_ID_EDEFAULT.equals(replyToPostID);
			case 6:
				return attachment != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form; otherwise the five attributes are appended in
	 * order, null strings print as "null", and the two child objects are left out.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(", discussionTopicID: ");
		result.append(discussionTopicID);
		result.append(", iD: ");
		result.append(iD);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(", replyToPostID: ");
		result.append(replyToPostID);
		result.append(')');
		return result.toString();
	}

} //DiscussionPostItemImpl
