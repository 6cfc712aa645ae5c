/*
 * Represents one discussion topic as an EMF model object with string and long attributes, a stored
 * post count, a contained user item and attachment, and a contained list of posts. Each setter
 * updates its field and, only when adapters are listening, sends a SET notification numbered by
 * feature from 0 to 8. The reflective eGet, eSet, eUnset and eIsSet switches route those same
 * numbers to the typed accessors. Single children are swapped through inverse remove and add with
 * one batched notification chain. The posts list is created on first access as a containment list
 * that keeps each post's container link itself, and addDiscussionPost appends to it.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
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
 * An implementation of the model object '<em><b>Discussion Topic Item</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getLastUpdated <em>Last Updated</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getID <em>ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getTimestamp <em>Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getUserItem <em>User Item</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getDiscussionPosts <em>Discussion Posts</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getTopicTitle <em>Topic Title</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getAttachment <em>Attachment</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.DiscussionTopicItemImpl#getPostsCount <em>Posts Count</em>}</li>
 * </ul>
 * </p>
 */
public class DiscussionTopicItemImpl extends EObjectImpl implements DiscussionTopicItem {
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
	 * The default value of the '{@link #getLastUpdated() <em>Last Updated</em>}' attribute.
	 * @see #getLastUpdated()
	 */
	protected static final long LAST_UPDATED_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getLastUpdated() <em>Last Updated</em>}' attribute.
	 * @see #getLastUpdated()
	 */
	protected long lastUpdated = LAST_UPDATED_EDEFAULT;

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
	 * The cached value of the '{@link #getDiscussionPosts() <em>Discussion Posts</em>}' containment reference list.
	 * @see #getDiscussionPosts()
	 */
	protected EList discussionPosts;

	/**
	 * The default value of the '{@link #getTopicTitle() <em>Topic Title</em>}' attribute.
	 * @see #getTopicTitle()
	 */
	protected static final String TOPIC_TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTopicTitle() <em>Topic Title</em>}' attribute.
	 * @see #getTopicTitle()
	 */
	protected String topicTitle = TOPIC_TITLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAttachment() <em>Attachment</em>}' containment reference.
	 * @see #getAttachment()
	 */
	protected DiscussionAttachment attachment;

	/**
	 * The default value of the '{@link #getPostsCount() <em>Posts Count</em>}' attribute.
	 * @see #getPostsCount()
	 */
	protected static final int POSTS_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPostsCount() <em>Posts Count</em>}' attribute.
	 * @see #getPostsCount()
	 */
	protected int postsCount = POSTS_COUNT_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes in this package can create instances; the posts
	 * list is not allocated until first requested.
	 */
	protected DiscussionTopicItemImpl() {
		super();
	}

	/**
	 * Names the metaclass that EMF uses to resolve this object's features by number.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.DISCUSSION_TOPIC_ITEM;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * The old value is kept so listeners get both values, and no notification object is built
	 * unless eNotificationRequired is true.
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldComment, comment));
	}

	public long getLastUpdated() {
		return lastUpdated;
	}

	/**
	 * lastUpdated and timestamp are independent longs, and nothing here keeps them ordered
	 * relative to each other.
	 */
	public void setLastUpdated(long newLastUpdated) {
		long oldLastUpdated = lastUpdated;
		lastUpdated = newLastUpdated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLastUpdated, lastUpdated));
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
	 * Changes the field without touching the child's container link; a null msgs makes the new
	 * notification the chain, otherwise the notification is appended to it.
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
	 * Example: swapping user A for user B detaches A, makes this topic B's container, records the
	 * change, and dispatches every queued notification once at the end.
	 */
	public void setUserItem(UserItem newUserItem) {
		if (newUserItem != userItem) {
			NotificationChain msgs = null;
			if (userItem != null)
				msgs = ((InternalEObject)userItem).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newUserItem != null)
				msgs = ((InternalEObject)newUserItem).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetUserItem(newUserItem, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newUserItem, newUserItem));
	}

	/**
	 * Creates the list lazily, so topics without posts never allocate one; eIsSet reads the field
	 * directly to avoid forcing that creation.
	 */
	public EList getDiscussionPosts() {
		if (discussionPosts == null) {
			// The containment list accepts only DiscussionPostItem instances and makes this topic
			// each post's container under feature 5, so adding a post held by another container
			// moves it here.
			discussionPosts = new EObjectContainmentEList(DiscussionPostItem.class, this, 5);
		}
		return discussionPosts;
	}

	public String getTopicTitle() {
		return topicTitle;
	}

	/**
	 * Topic title uses feature 6, which sits between the posts list and the attachment.
	 */
	public void setTopicTitle(String newTopicTitle) {
		String oldTopicTitle = topicTitle;
		topicTitle = newTopicTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTopicTitle, topicTitle));
	}

	public DiscussionAttachment getAttachment() {
		return attachment;
	}

	/**
	 * Follows the same contract as basicSetUserItem, using feature 7.
	 */
	public NotificationChain basicSetAttachment(DiscussionAttachment newAttachment, NotificationChain msgs) {
		DiscussionAttachment oldAttachment = attachment;
		attachment = newAttachment;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldAttachment, newAttachment);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same detach, attach, record, and dispatch order as setUserItem, with feature 7
	 * encoded for the child.
	 */
	public void setAttachment(DiscussionAttachment newAttachment) {
		if (newAttachment != attachment) {
			NotificationChain msgs = null;
			if (attachment != null)
				msgs = ((InternalEObject)attachment).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newAttachment != null)
				msgs = ((InternalEObject)newAttachment).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetAttachment(newAttachment, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newAttachment, newAttachment));
	}

	public int getPostsCount() {
		return postsCount;
	}

	/**
	 * The count is stored exactly as given and is not derived from the posts list, so it can
	 * differ from getDiscussionPosts().size().
	 */
	public void setPostsCount(int newPostsCount) {
		int oldPostsCount = postsCount;
		postsCount = newPostsCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPostsCount, postsCount));
	}

	/**
	 * EMF calls this when a contained child leaves; single references are cleared directly, and a
	 * post is removed from the list without calling back into it.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetUserItem(null, msgs);
			case 5:
				// basicRemove updates the list and chains its notification without calling inverse
				// methods on the removed post again.
				return ((InternalEList)getDiscussionPosts()).basicRemove(otherEnd, msgs);
			case 7:
				return basicSetAttachment(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getComment();
			case 1:
				// Primitive longs and ints are boxed because the reflective API returns Object.
				return new Long(getLastUpdated());
			case 2:
				return getID();
			case 3:
				return new Long(getTimestamp());
			case 4:
				return getUserItem();
			case 5:
				return getDiscussionPosts();
			case 6:
				return getTopicTitle();
			case 7:
				return getAttachment();
			case 8:
				return new Integer(getPostsCount());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The caller must pass the feature's exact type, with Long for the times, Integer for the
	 * count, and a Collection for the posts.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setComment((String)newValue);
				return;
			case 1:
				setLastUpdated(((Long)newValue).longValue());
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
				// Replacing the posts reflectively clears the list first, which detaches every
				// current post, and then adds the new collection in order.
				getDiscussionPosts().clear();
				getDiscussionPosts().addAll((Collection)newValue);
				return;
			case 6:
				setTopicTitle((String)newValue);
				return;
			case 7:
				setAttachment((DiscussionAttachment)newValue);
				return;
			case 8:
				setPostsCount(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature through its normal path, so children are detached and listeners are
	 * notified.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setComment(COMMENT_EDEFAULT);
				return;
			case 1:
				setLastUpdated(LAST_UPDATED_EDEFAULT);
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
				// Clearing empties the list but keeps it allocated, and eIsSet still reports the
				// posts feature as unset because the list is empty.
				getDiscussionPosts().clear();
				return;
			case 6:
				setTopicTitle(TOPIC_TITLE_EDEFAULT);
				return;
			case 7:
				setAttachment((DiscussionAttachment)null);
				return;
			case 8:
				setPostsCount(POSTS_COUNT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 1:
				return lastUpdated != LAST_UPDATED_EDEFAULT;
			case 2:
				return ID_EDEFAULT == null ? iD != null : !ID_EDEFAULT.equals(iD);
			case 3:
				return timestamp != TIMESTAMP_EDEFAULT;
			case 4:
				return userItem != null;
			case 5:
				// An empty list and a list that was never created both count as unset.
				return discussionPosts != null && !discussionPosts.isEmpty();
			case 6:
				return TOPIC_TITLE_EDEFAULT == null ? topicTitle != null : !TOPIC_TITLE_EDEFAULT.equals(topicTitle);
			case 7:
				return attachment != null;
			case 8:
				// A count of 0 counts as unset, even when posts are present.
				return postsCount != POSTS_COUNT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form; otherwise the six attributes are appended, and the
	 * children and posts are left out.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(", lastUpdated: ");
		result.append(lastUpdated);
		result.append(", iD: ");
		result.append(iD);
		result.append(", timestamp: ");
		result.append(timestamp);
		result.append(", topicTitle: ");
		result.append(topicTitle);
		result.append(", postsCount: ");
		result.append(postsCount);
		result.append(')');
		return result.toString();
	}

	/**
	 * Appends through the lazily created containment list, so the post becomes owned by this topic
	 * and postsCount is left unchanged.
	 */
	public void addDiscussionPost(DiscussionPostItem discussionPostItem) {
		getDiscussionPosts().add(discussionPostItem);
	}

} //DiscussionTopicItemImpl
