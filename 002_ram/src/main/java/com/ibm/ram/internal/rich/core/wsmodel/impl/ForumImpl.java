/*
 * Holds one forum of the workspace model as an EMF object: an id, a title, a creation time, a
 * description, one contained creator, and two containment lists of discussion topics and asset
 * information that are created lazily. Typed getters and setters keep each value in a field and
 * build a SET notification only when a listener needs it. The reflective eGet, eSet, eUnset and
 * eIsSet methods map the package's feature ids onto those same accessors, so typed and generic EMF
 * callers share one state. Moving the creator or a list member between containers goes through
 * setCreator, basicSetCreator and eInverseRemove, which gather notifications into one chain and
 * dispatch it once.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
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
 * A discussion forum of a community or an asset, with its topics.
 */
public class ForumImpl extends EObjectImpl implements Forum {

	/**
	 * The default value of the 'id' attribute.
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the 'id' attribute.
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The cached value of the 'discussionTopics' containment reference list.
	 */
	protected EList discussionTopics;

	/**
	 * The default value of the 'title' attribute.
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The cached value of the 'title' attribute.
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * The default value of the 'createdTime' attribute.
	 */
	protected static final long CREATED_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the 'createdTime' attribute.
	 */
	protected long createdTime = CREATED_TIME_EDEFAULT;

	/**
	 * The cached value of the 'creator' containment reference.
	 */
	protected UserItem creator;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the 'assets' containment reference list.
	 */
	protected EList assets;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ForumImpl() {
		// Fields keep their declared defaults, and both lists stay null until a getter first asks
		// for them.
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.FORUM;
	}

	/**
	 * Returns the value of the 'id' attribute.
	 * @return the value
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the value of the 'id' attribute and notifies listeners.
	 * @param newId the new value
	 */
	public void setId(int newId) {
		// The old value is kept so the notification carries both values; there is no equality
		// check, so setting the same id again still notifies.
		int oldId = id;
		id = newId;
		// When no adapter listens, no notification object is built and the set costs only the
		// field write.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__ID, oldId, id));
		}
	}

	/**
	 * Returns the contained 'discussionTopics' objects, created on first use.
	 * @return the live list
	 */
	public EList getDiscussionTopics() {
		// The list is made on first call; eIsSet reads the field directly, so checking it never
		// creates the list.
		if (discussionTopics == null) {
			// This containment list makes the forum the container of each added topic and takes
			// the topic out of any former container; only DiscussionTopicItem elements are
			// accepted.
			discussionTopics = new EObjectContainmentEList(DiscussionTopicItem.class, this, WsmodelPackage.FORUM__DISCUSSION_TOPICS);
		}
		return discussionTopics;
	}

	/**
	 * Returns the value of the 'title' attribute.
	 * @return the value
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the 'title' attribute and notifies listeners.
	 * @param newTitle the new value
	 */
	public void setTitle(String newTitle) {
		// A null title is accepted and equals the default, so eIsSet then reports the title as
		// unset.
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__TITLE, oldTitle, title));
		}
	}

	/**
	 * Returns the value of the 'createdTime' attribute.
	 * @return the value
	 */
	public long getCreatedTime() {
		return createdTime;
	}

	/**
	 * Sets the value of the 'createdTime' attribute and notifies listeners.
	 * @param newCreatedTime the new value
	 */
	public void setCreatedTime(long newCreatedTime) {
		// Any long is stored as given; 0 is the default and reads as unset in eIsSet.
		long oldCreatedTime = createdTime;
		createdTime = newCreatedTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__CREATED_TIME, oldCreatedTime, createdTime));
		}
	}

	/**
	 * Returns the contained 'creator'.
	 * @return the contained object, or null
	 */
	public UserItem getCreator() {
		return creator;
	}

	/**
	 * Stores the 'creator' without touching the containers; adds the notification to the chain.
	 * @param newCreator the new value
	 * @param msgs the chain so far, or null
	 * @return the chain to dispatch
	 */
	public NotificationChain basicSetCreator(UserItem newCreator, NotificationChain msgs) {
		// Only the field and the notification change here; the caller must already have updated
		// the creator's container link, as setCreator and eInverseRemove do.
		UserItem oldCreator = creator;
		creator = newCreator;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__CREATOR, oldCreator, newCreator);
			// The first notification becomes the chain itself and later ones are appended, so one
			// dispatch sends them all in order.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the contained 'creator', taking it from its former container, and notifies listeners.
	 * @param newCreator the new value
	 */
	public void setCreator(UserItem newCreator) {
		// Reference identity decides; an equal but distinct UserItem is treated as a new creator.
		if (newCreator != creator) {
			NotificationChain msgs = null;
			if (creator != null) {
				// The old creator is detached first, which clears its container link; the
				// EOPPOSITE_FEATURE_BASE offset marks the call as coming from the container side
				// of the creator feature.
				msgs = ((InternalEObject) creator).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.FORUM__CREATOR, null, msgs);
			}
			if (newCreator != null) {
				// Attaching the new creator moves it out of any former container, which may call
				// back into that container's eInverseRemove and add its notifications to the
				// chain.
				msgs = ((InternalEObject) newCreator).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.FORUM__CREATOR, null, msgs);
			}
			// The field changes only after both ends are linked, and its notification joins the
			// same chain.
			msgs = basicSetCreator(newCreator, msgs);
			if (msgs != null) {
				// The detach, attach and field-change notifications go out together here; msgs
				// stays null when no one listens.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Setting the current creator again changes nothing but still sends a SET whose old
			// and new values are the same object.
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__CREATOR, newCreator, newCreator));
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.FORUM__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the contained 'assets' objects, created on first use.
	 * @return the live list
	 */
	public EList getAssets() {
		if (assets == null) {
			// Like the topics list, this one is made on first use, accepts only AssetInformation
			// elements and moves each added element under this forum.
			assets = new EObjectContainmentEList(AssetInformation.class, this, WsmodelPackage.FORUM__ASSETS);
		}
		return assets;
	}

	/**
	 * Adds a topic to the discussion topics of this forum.
	 * @param topic the topic to add
	 */
	public void addDiscussionTopic(DiscussionTopicItem topic) {
		// Going through the getter makes sure the list exists before the topic is added and taken
		// from its former container.
		getDiscussionTopics().add(topic);
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the other end when a contained object leaves this forum; the lists drop it
		// without redoing container bookkeeping, and the creator is cleared through
		// basicSetCreator so its notification joins the chain.
		switch (featureID) {
			case WsmodelPackage.FORUM__DISCUSSION_TOPICS:
				return ((InternalEList) getDiscussionTopics()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.FORUM__CREATOR:
				return basicSetCreator(null, msgs);
			case WsmodelPackage.FORUM__ASSETS:
				return ((InternalEList) getAssets()).basicRemove(otherEnd, msgs);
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
			case WsmodelPackage.FORUM__ID:
				// Primitive values are boxed, so reflective callers get an Integer for id and a
				// Long for createdTime; resolve and coreType play no part for these features.
				return getId();
			case WsmodelPackage.FORUM__DISCUSSION_TOPICS:
				return getDiscussionTopics();
			case WsmodelPackage.FORUM__TITLE:
				return getTitle();
			case WsmodelPackage.FORUM__CREATED_TIME:
				return getCreatedTime();
			case WsmodelPackage.FORUM__CREATOR:
				return getCreator();
			case WsmodelPackage.FORUM__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.FORUM__ASSETS:
				return getAssets();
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
			case WsmodelPackage.FORUM__ID:
				// The cast value is unboxed, so passing null for id or createdTime throws
				// NullPointerException.
				setId(((Integer) newValue));
				return;
			case WsmodelPackage.FORUM__DISCUSSION_TOPICS:
				// The list is cleared and then refilled, so a reflective set replaces all
				// contents, and each new element is moved under this forum.
				getDiscussionTopics().clear();
				getDiscussionTopics().addAll((Collection) newValue);
				return;
			case WsmodelPackage.FORUM__TITLE:
				setTitle((String) newValue);
				return;
			case WsmodelPackage.FORUM__CREATED_TIME:
				setCreatedTime(((Long) newValue));
				return;
			case WsmodelPackage.FORUM__CREATOR:
				setCreator((UserItem) newValue);
				return;
			case WsmodelPackage.FORUM__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.FORUM__ASSETS:
				getAssets().clear();
				getAssets().addAll((Collection) newValue);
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
			case WsmodelPackage.FORUM__ID:
				// Each feature returns to its declared default through its normal setter, so
				// listeners are told of the reset.
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.FORUM__DISCUSSION_TOPICS:
				getDiscussionTopics().clear();
				return;
			case WsmodelPackage.FORUM__TITLE:
				setTitle(TITLE_EDEFAULT);
				return;
			case WsmodelPackage.FORUM__CREATED_TIME:
				setCreatedTime(CREATED_TIME_EDEFAULT);
				return;
			case WsmodelPackage.FORUM__CREATOR:
				// Going through setCreator detaches the current creator and clears its container
				// link as well as the field.
				setCreator((UserItem) null);
				return;
			case WsmodelPackage.FORUM__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.FORUM__ASSETS:
				getAssets().clear();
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
			case WsmodelPackage.FORUM__ID:
				// Each case compares with the declared default, so an id set back to 0 reads as
				// unset.
				return id != ID_EDEFAULT;
			case WsmodelPackage.FORUM__DISCUSSION_TOPICS:
				// The field is read rather than the getter, so the list is never created just to
				// be checked; a list that exists but is empty also counts as unset.
				return discussionTopics != null && !discussionTopics.isEmpty();
			case WsmodelPackage.FORUM__TITLE:
				// With a null default, any non-null title counts as set.
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
			case WsmodelPackage.FORUM__CREATED_TIME:
				return createdTime != CREATED_TIME_EDEFAULT;
			case WsmodelPackage.FORUM__CREATOR:
				return creator != null;
			case WsmodelPackage.FORUM__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.FORUM__ASSETS:
				return assets != null && !assets.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy stands for an unresolved object, so only the base text is shown.
		if (eIsProxy()) {
			return super.toString();
		}

		// Example: id 5, title null, createdTime 0 and description null give the base text
		// followed by " (id: 5, title: null, createdTime: 0, description: null)"; the creator and
		// both lists are left out.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", title: "); //$NON-NLS-1$
		result.append(title);
		result.append(", createdTime: "); //$NON-NLS-1$
		result.append(createdTime);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}
} //ForumImpl
