/*
 * Holds one EMF model object that bundles seven integer counters, one contained Facet, eight
 * contained lists and one plain RepositoryConnection reference. The typed getters and setters
 * store values in the fields and, when adapters are listening, send a SET notification with the
 * old and new value. The reflective eGet, eSet, eUnset and eIsSet methods map WsmodelPackage
 * feature IDs onto those same accessors, so both access paths share the fields and the
 * notifications. Lists are created lazily on first get, and the facet's container link is kept in
 * step through eInverseAdd, eInverseRemove and a single dispatched NotificationChain.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.Facet;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.SearchQuery;
import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.ToDo;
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
 * An implementation of the model object '<em><b>My Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalAssetsToReview <em>Total Assets To Review</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalRecentDownloads <em>Total Recent Downloads</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalSubscriptions <em>Total Subscriptions</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalTasks <em>Total Tasks</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalTags <em>Total Tags</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalRecentAssetsToReview <em>Total Recent Assets To Review</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTotalRecentUpdatedAssets <em>Total Recent Updated Assets</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getTagsFacet <em>Tags Facet</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getSubscriptions <em>Subscriptions</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRecentDownload <em>Recent Download</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRecentAssetsToReview <em>Recent Assets To Review</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRecentUpdatedAssets <em>Recent Updated Assets</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRecentTasks <em>Recent Tasks</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRepositoryConnection <em>Repository Connection</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getQueries <em>Queries</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getMostPopular <em>Most Popular</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl#getRepositorySubmitted <em>Repository Submitted</em>}</li>
 * </ul>
 */
public class MyInformationImpl extends EObjectImpl implements MyInformation {
	/**
	 * The default value of the '{@link #getTotalAssetsToReview() <em>Total Assets To Review</em>}' attribute.
	 * @see #getTotalAssetsToReview()
	 */
	protected static final int TOTAL_ASSETS_TO_REVIEW_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalAssetsToReview() <em>Total Assets To Review</em>}' attribute.
	 * @see #getTotalAssetsToReview()
	 */
	protected int totalAssetsToReview = TOTAL_ASSETS_TO_REVIEW_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalRecentDownloads() <em>Total Recent Downloads</em>}' attribute.
	 * @see #getTotalRecentDownloads()
	 */
	protected static final int TOTAL_RECENT_DOWNLOADS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalRecentDownloads() <em>Total Recent Downloads</em>}' attribute.
	 * @see #getTotalRecentDownloads()
	 */
	protected int totalRecentDownloads = TOTAL_RECENT_DOWNLOADS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalSubscriptions() <em>Total Subscriptions</em>}' attribute.
	 * @see #getTotalSubscriptions()
	 */
	protected static final int TOTAL_SUBSCRIPTIONS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalSubscriptions() <em>Total Subscriptions</em>}' attribute.
	 * @see #getTotalSubscriptions()
	 */
	protected int totalSubscriptions = TOTAL_SUBSCRIPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalTasks() <em>Total Tasks</em>}' attribute.
	 * @see #getTotalTasks()
	 */
	protected static final int TOTAL_TASKS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalTasks() <em>Total Tasks</em>}' attribute.
	 * @see #getTotalTasks()
	 */
	protected int totalTasks = TOTAL_TASKS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalTags() <em>Total Tags</em>}' attribute.
	 * @see #getTotalTags()
	 */
	protected static final int TOTAL_TAGS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalTags() <em>Total Tags</em>}' attribute.
	 * @see #getTotalTags()
	 */
	protected int totalTags = TOTAL_TAGS_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalRecentAssetsToReview() <em>Total Recent Assets To Review</em>}' attribute.
	 * @see #getTotalRecentAssetsToReview()
	 */
	protected static final int TOTAL_RECENT_ASSETS_TO_REVIEW_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalRecentAssetsToReview() <em>Total Recent Assets To Review</em>}' attribute.
	 * @see #getTotalRecentAssetsToReview()
	 */
	protected int totalRecentAssetsToReview = TOTAL_RECENT_ASSETS_TO_REVIEW_EDEFAULT;

	/**
	 * The default value of the '{@link #getTotalRecentUpdatedAssets() <em>Total Recent Updated Assets</em>}' attribute.
	 * @see #getTotalRecentUpdatedAssets()
	 */
	protected static final int TOTAL_RECENT_UPDATED_ASSETS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTotalRecentUpdatedAssets() <em>Total Recent Updated Assets</em>}' attribute.
	 * @see #getTotalRecentUpdatedAssets()
	 */
	protected int totalRecentUpdatedAssets = TOTAL_RECENT_UPDATED_ASSETS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTagsFacet() <em>Tags Facet</em>}' containment reference.
	 * @see #getTagsFacet()
	 */
	protected Facet tagsFacet;

	/**
	 * The cached value of the '{@link #getSubscriptions() <em>Subscriptions</em>}' containment reference list.
	 * @see #getSubscriptions()
	 */
	protected EList subscriptions;

	/**
	 * The cached value of the '{@link #getRecentDownload() <em>Recent Download</em>}' containment reference list.
	 * @see #getRecentDownload()
	 */
	protected EList recentDownload;

	/**
	 * The cached value of the '{@link #getRecentAssetsToReview() <em>Recent Assets To Review</em>}' containment reference list.
	 * @see #getRecentAssetsToReview()
	 */
	protected EList recentAssetsToReview;

	/**
	 * The cached value of the '{@link #getRecentUpdatedAssets() <em>Recent Updated Assets</em>}' containment reference list.
	 * @see #getRecentUpdatedAssets()
	 */
	protected EList recentUpdatedAssets;

	/**
	 * The cached value of the '{@link #getRecentTasks() <em>Recent Tasks</em>}' containment reference list.
	 * @see #getRecentTasks()
	 */
	protected EList recentTasks;

	/**
	 * The cached value of the '{@link #getRepositoryConnection() <em>Repository Connection</em>}' reference.
	 * @see #getRepositoryConnection()
	 */
	protected RepositoryConnection repositoryConnection;

	/**
	 * The cached value of the '{@link #getQueries() <em>Queries</em>}' containment reference list.
	 * @see #getQueries()
	 */
	protected EList queries;

	/**
	 * The cached value of the '{@link #getMostPopular() <em>Most Popular</em>}' containment reference list.
	 * @see #getMostPopular()
	 */
	protected EList mostPopular;

	/**
	 * The cached value of the '{@link #getRepositorySubmitted() <em>Repository Submitted</em>}' containment reference list.
	 * @see #getRepositorySubmitted()
	 */
	protected EList repositorySubmitted;

	/**
	 * Starts with every counter at 0 from its default, the facet and connection null, and every
	 * list field null until its getter first runs.
	 */
	protected MyInformationImpl() {
		super();
	}

	/**
	 * Returns the metaclass that the inherited reflective code uses to resolve the feature IDs
	 * handled by the switches below.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.MY_INFORMATION;
	}

	public int getTotalAssetsToReview() {
		return totalAssetsToReview;
	}

	/**
	 * Keeps the previous value before overwriting it so the notification can carry both; for
	 * example, going from 3 to 5 sends old 3 and new 5. There is no equality check, so setting 5
	 * over 5 still notifies with old and new both 5.
	 */
	public void setTotalAssetsToReview(int newTotalAssetsToReview) {
		int oldTotalAssetsToReview = totalAssetsToReview;
		totalAssetsToReview = newTotalAssetsToReview;
		// The notification object is only allocated when adapters are attached and delivery is
		// enabled, so a plain set with no listeners costs just the field write.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW, oldTotalAssetsToReview, totalAssetsToReview));
	}

	public int getTotalRecentDownloads() {
		return totalRecentDownloads;
	}

	/**
	 * Same pattern as the other counter setters: capture the old value, assign, then notify with
	 * both values only if someone is listening.
	 */
	public void setTotalRecentDownloads(int newTotalRecentDownloads) {
		int oldTotalRecentDownloads = totalRecentDownloads;
		totalRecentDownloads = newTotalRecentDownloads;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_DOWNLOADS, oldTotalRecentDownloads, totalRecentDownloads));
	}

	public int getTotalSubscriptions() {
		return totalSubscriptions;
	}

	/**
	 * Accepts any int, including negatives; nothing here keeps the count in step with the size of
	 * the subscriptions list.
	 */
	public void setTotalSubscriptions(int newTotalSubscriptions) {
		int oldTotalSubscriptions = totalSubscriptions;
		totalSubscriptions = newTotalSubscriptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_SUBSCRIPTIONS, oldTotalSubscriptions, totalSubscriptions));
	}

	public int getTotalTasks() {
		return totalTasks;
	}

	/**
	 * Stores the value as given; the recent tasks list is not read or changed, so the two can
	 * differ.
	 */
	public void setTotalTasks(int newTotalTasks) {
		int oldTotalTasks = totalTasks;
		totalTasks = newTotalTasks;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_TASKS, oldTotalTasks, totalTasks));
	}

	public Facet getTagsFacet() {
		return tagsFacet;
	}

	/**
	 * Swaps the facet field without touching the facet's own container link; that half is done by
	 * the caller. The SET notification is folded into the chain passed in, and the caller must
	 * dispatch the returned chain. Both setTagsFacet and eInverseRemove rely on this split.
	 */
	public NotificationChain basicSetTagsFacet(Facet newTagsFacet, NotificationChain msgs) {
		Facet oldTagsFacet = tagsFacet;
		tagsFacet = newTagsFacet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TAGS_FACET, oldTagsFacet, newTagsFacet);
			// With no chain yet, the notification itself becomes the chain, since an
			// ENotificationImpl can act as one; otherwise it is appended so all events go out
			// together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTagsFacet(Facet newTagsFacet) {
		// Only a real change of instance does the detach and attach work. Setting the same facet
		// again, or null over null, skips that and only sends a SET notification whose old and new
		// values are equal.
		if (newTagsFacet != tagsFacet) {
			NotificationChain msgs = null;
			// The old facet is detached first so it no longer names this object as its container;
			// subtracting the feature ID from EOPPOSITE_FEATURE_BASE marks a containment with no
			// declared opposite feature.
			if (tagsFacet != null)
				msgs = ((InternalEObject)tagsFacet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.MY_INFORMATION__TAGS_FACET, null, msgs);
			// Records this object as the new facet's container, using the same encoded feature ID
			// so the facet knows which feature of this object holds it.
			if (newTagsFacet != null)
				msgs = ((InternalEObject)newTagsFacet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.MY_INFORMATION__TAGS_FACET, null, msgs);
			// The field is updated only after both container links are adjusted, and its
			// notification joins the chain already collected.
			msgs = basicSetTagsFacet(newTagsFacet, msgs);
			// Dispatching once at the end sends the detach, attach and SET events together after
			// all state is consistent; a null chain means nothing needed sending.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TAGS_FACET, newTagsFacet, newTagsFacet));
	}

	public int getTotalTags() {
		return totalTags;
	}

	/**
	 * Stores the counter independently of the tags facet; setting it does not read or change the
	 * facet.
	 */
	public void setTotalTags(int newTotalTags) {
		int oldTotalTags = totalTags;
		totalTags = newTotalTags;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_TAGS, oldTotalTags, totalTags));
	}

	public int getTotalRecentAssetsToReview() {
		return totalRecentAssetsToReview;
	}

	/**
	 * Stores the value as given; nothing checks it against the size of the recent assets to review
	 * list.
	 */
	public void setTotalRecentAssetsToReview(int newTotalRecentAssetsToReview) {
		int oldTotalRecentAssetsToReview = totalRecentAssetsToReview;
		totalRecentAssetsToReview = newTotalRecentAssetsToReview;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW, oldTotalRecentAssetsToReview, totalRecentAssetsToReview));
	}

	public int getTotalRecentUpdatedAssets() {
		return totalRecentUpdatedAssets;
	}

	/**
	 * Stores the value as given; nothing checks it against the size of the recent updated assets
	 * list.
	 */
	public void setTotalRecentUpdatedAssets(int newTotalRecentUpdatedAssets) {
		int oldTotalRecentUpdatedAssets = totalRecentUpdatedAssets;
		totalRecentUpdatedAssets = newTotalRecentUpdatedAssets;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS, oldTotalRecentUpdatedAssets, totalRecentUpdatedAssets));
	}

	/**
	 * Builds the list on first access, so callers never see null. The containment list makes this
	 * object the container of each element added, and reports changes under the subscriptions
	 * feature ID.
	 */
	public EList getSubscriptions() {
		if (subscriptions == null) {
			subscriptions = new EObjectContainmentEList(Subscription.class, this, WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS);
		}
		return subscriptions;
	}

	/**
	 * Lazily created like the others; elements added here take this object as their container, and
	 * removal through the list clears that link.
	 */
	public EList getRecentDownload() {
		if (recentDownload == null) {
			recentDownload = new EObjectContainmentEList(RecentDownload.class, this, WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD);
		}
		return recentDownload;
	}

	/**
	 * This list and three others below share the AssetInformation element type but are separate
	 * containment lists. Under EMF containment an element has only one container at a time, so one
	 * instance cannot sit in two of them at once.
	 */
	public EList getRecentAssetsToReview() {
		if (recentAssetsToReview == null) {
			recentAssetsToReview = new EObjectContainmentEList(AssetInformation.class, this, WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW);
		}
		return recentAssetsToReview;
	}

	/**
	 * Lazily created containment list of AssetInformation, with its own feature ID so
	 * notifications say which of the four asset lists changed.
	 */
	public EList getRecentUpdatedAssets() {
		if (recentUpdatedAssets == null) {
			recentUpdatedAssets = new EObjectContainmentEList(AssetInformation.class, this, WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS);
		}
		return recentUpdatedAssets;
	}

	public EList getRecentTasks() {
		if (recentTasks == null) {
			recentTasks = new EObjectContainmentEList(ToDo.class, this, WsmodelPackage.MY_INFORMATION__RECENT_TASKS);
		}
		return recentTasks;
	}

	/**
	 * Returns the field as stored; no proxy resolution happens here.
	 */
	public RepositoryConnection getRepositoryConnection() {
		return repositoryConnection;
	}

	/**
	 * Unlike the facet, this is a plain reference: no container link is set on the connection and
	 * no inverse calls are made, so the connection can also be held elsewhere.
	 */
	public void setRepositoryConnection(RepositoryConnection newRepositoryConnection) {
		RepositoryConnection oldRepositoryConnection = repositoryConnection;
		repositoryConnection = newRepositoryConnection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.MY_INFORMATION__REPOSITORY_CONNECTION, oldRepositoryConnection, repositoryConnection));
	}

	/**
	 * Lazily created containment list of SearchQuery objects; adding a query makes this object its
	 * container.
	 */
	public EList getQueries() {
		if (queries == null) {
			queries = new EObjectContainmentEList(SearchQuery.class, this, WsmodelPackage.MY_INFORMATION__QUERIES);
		}
		return queries;
	}

	/**
	 * Lazily created containment list of AssetInformation, separate from the other three asset
	 * lists.
	 */
	public EList getMostPopular() {
		if (mostPopular == null) {
			mostPopular = new EObjectContainmentEList(AssetInformation.class, this, WsmodelPackage.MY_INFORMATION__MOST_POPULAR);
		}
		return mostPopular;
	}

	/**
	 * Last of the lazily created containment lists; like the others it is never set back to null
	 * once built.
	 */
	public EList getRepositorySubmitted() {
		if (repositorySubmitted == null) {
			repositorySubmitted = new EObjectContainmentEList(AssetInformation.class, this, WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED);
		}
		return repositorySubmitted;
	}

	/**
	 * Called by the framework when a contained child must be unhooked from this side, for example
	 * when it is moved into another container. Each case removes the child from the matching field
	 * without making a further inverse call back to the child, and returns the chain for the
	 * caller to dispatch.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WsmodelPackage.MY_INFORMATION__TAGS_FACET:
				// The facet case clears the field through basicSetTagsFacet, so only a SET
				// notification is added and the facet's own container link is left to the caller.
				return basicSetTagsFacet(null, msgs);
			case WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS:
				// basicRemove drops the element from the list without making a further inverse
				// call, which would otherwise try to detach a child that is already being
				// detached.
				return ((InternalEList)getSubscriptions()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD:
				return ((InternalEList)getRecentDownload()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW:
				return ((InternalEList)getRecentAssetsToReview()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS:
				return ((InternalEList)getRecentUpdatedAssets()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__RECENT_TASKS:
				return ((InternalEList)getRecentTasks()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__QUERIES:
				return ((InternalEList)getQueries()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__MOST_POPULAR:
				return ((InternalEList)getMostPopular()).basicRemove(otherEnd, msgs);
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED:
				return ((InternalEList)getRepositorySubmitted()).basicRemove(otherEnd, msgs);
		}
		// The repository connection and any feature ID not listed here fall through to the
		// inherited handling.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by feature ID. Counters are boxed into new Integer objects, references
	 * come back as stored, and the resolve and coreType flags are not consulted by any case here.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW:
				// A fresh Integer is created on every call, so two reads of the same counter
				// return equal but distinct objects.
				return new Integer(getTotalAssetsToReview());
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_DOWNLOADS:
				return new Integer(getTotalRecentDownloads());
			case WsmodelPackage.MY_INFORMATION__TOTAL_SUBSCRIPTIONS:
				return new Integer(getTotalSubscriptions());
			case WsmodelPackage.MY_INFORMATION__TOTAL_TASKS:
				return new Integer(getTotalTasks());
			case WsmodelPackage.MY_INFORMATION__TOTAL_TAGS:
				return new Integer(getTotalTags());
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW:
				return new Integer(getTotalRecentAssetsToReview());
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS:
				return new Integer(getTotalRecentUpdatedAssets());
			case WsmodelPackage.MY_INFORMATION__TAGS_FACET:
				return getTagsFacet();
			case WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS:
				// Returns the live list rather than a copy, so edits through the returned list
				// change the model and notify. Reading a list feature this way also creates the
				// list if it did not exist yet.
				return getSubscriptions();
			case WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD:
				return getRecentDownload();
			case WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW:
				return getRecentAssetsToReview();
			case WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS:
				return getRecentUpdatedAssets();
			case WsmodelPackage.MY_INFORMATION__RECENT_TASKS:
				return getRecentTasks();
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_CONNECTION:
				return getRepositoryConnection();
			case WsmodelPackage.MY_INFORMATION__QUERIES:
				return getQueries();
			case WsmodelPackage.MY_INFORMATION__MOST_POPULAR:
				return getMostPopular();
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED:
				return getRepositorySubmitted();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write keyed by feature ID. A counter value must be an Integer: a null value fails
	 * when it is unboxed, and another type fails on the cast. List features need a Collection, and
	 * the facet and connection are cast to their types.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW:
				// Goes through the typed setter so reflective writes send the same notifications
				// as direct calls.
				setTotalAssetsToReview(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_DOWNLOADS:
				setTotalRecentDownloads(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_SUBSCRIPTIONS:
				setTotalSubscriptions(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TASKS:
				setTotalTasks(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TAGS:
				setTotalTags(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW:
				setTotalRecentAssetsToReview(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS:
				setTotalRecentUpdatedAssets(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.MY_INFORMATION__TAGS_FACET:
				// Uses setTagsFacet so the old facet is detached and the new one attached, exactly
				// as a direct call would do.
				setTagsFacet((Facet)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS:
				// Clearing before addAll makes the list end up holding exactly the elements of the
				// given collection, in its order. Each added element takes this object as its
				// container.
				getSubscriptions().clear();
				getSubscriptions().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD:
				getRecentDownload().clear();
				getRecentDownload().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW:
				getRecentAssetsToReview().clear();
				getRecentAssetsToReview().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS:
				getRecentUpdatedAssets().clear();
				getRecentUpdatedAssets().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_TASKS:
				getRecentTasks().clear();
				getRecentTasks().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_CONNECTION:
				// Plain reference assignment through the typed setter, with no container
				// bookkeeping.
				setRepositoryConnection((RepositoryConnection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__QUERIES:
				getQueries().clear();
				getQueries().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__MOST_POPULAR:
				getMostPopular().clear();
				getMostPopular().addAll((Collection)newValue);
				return;
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED:
				getRepositorySubmitted().clear();
				getRepositorySubmitted().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its unset state through the normal setters and list operations, so
	 * listeners see these changes too.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW:
				// Counters go back to their default of 0, which is also the value eIsSet treats as
				// unset.
				setTotalAssetsToReview(TOTAL_ASSETS_TO_REVIEW_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_DOWNLOADS:
				setTotalRecentDownloads(TOTAL_RECENT_DOWNLOADS_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_SUBSCRIPTIONS:
				setTotalSubscriptions(TOTAL_SUBSCRIPTIONS_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TASKS:
				setTotalTasks(TOTAL_TASKS_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TAGS:
				setTotalTags(TOTAL_TAGS_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW:
				setTotalRecentAssetsToReview(TOTAL_RECENT_ASSETS_TO_REVIEW_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS:
				setTotalRecentUpdatedAssets(TOTAL_RECENT_UPDATED_ASSETS_EDEFAULT);
				return;
			case WsmodelPackage.MY_INFORMATION__TAGS_FACET:
				// Passing null through setTagsFacet detaches the current facet and notifies,
				// rather than just nulling the field.
				setTagsFacet((Facet)null);
				return;
			case WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS:
				// The list is emptied but kept; its field stays non-null, and eIsSet still reports
				// the feature unset because the list is empty.
				getSubscriptions().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD:
				getRecentDownload().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW:
				getRecentAssetsToReview().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS:
				getRecentUpdatedAssets().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__RECENT_TASKS:
				getRecentTasks().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_CONNECTION:
				setRepositoryConnection((RepositoryConnection)null);
				return;
			case WsmodelPackage.MY_INFORMATION__QUERIES:
				getQueries().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__MOST_POPULAR:
				getMostPopular().clear();
				return;
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED:
				getRepositorySubmitted().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. The list cases check the fields
	 * directly, so asking never creates a list.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW:
				// A counter counts as set only when it is non-zero, so an explicit set to 0 looks
				// the same as never having been set.
				return totalAssetsToReview != TOTAL_ASSETS_TO_REVIEW_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_DOWNLOADS:
				return totalRecentDownloads != TOTAL_RECENT_DOWNLOADS_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_SUBSCRIPTIONS:
				return totalSubscriptions != TOTAL_SUBSCRIPTIONS_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TASKS:
				return totalTasks != TOTAL_TASKS_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_TAGS:
				return totalTags != TOTAL_TAGS_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW:
				return totalRecentAssetsToReview != TOTAL_RECENT_ASSETS_TO_REVIEW_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS:
				return totalRecentUpdatedAssets != TOTAL_RECENT_UPDATED_ASSETS_EDEFAULT;
			case WsmodelPackage.MY_INFORMATION__TAGS_FACET:
				return tagsFacet != null;
			case WsmodelPackage.MY_INFORMATION__SUBSCRIPTIONS:
				// A list that is null or empty both count as unset; for example, after
				// getSubscriptions() with no adds this returns false.
				return subscriptions != null && !subscriptions.isEmpty();
			case WsmodelPackage.MY_INFORMATION__RECENT_DOWNLOAD:
				return recentDownload != null && !recentDownload.isEmpty();
			case WsmodelPackage.MY_INFORMATION__RECENT_ASSETS_TO_REVIEW:
				return recentAssetsToReview != null && !recentAssetsToReview.isEmpty();
			case WsmodelPackage.MY_INFORMATION__RECENT_UPDATED_ASSETS:
				return recentUpdatedAssets != null && !recentUpdatedAssets.isEmpty();
			case WsmodelPackage.MY_INFORMATION__RECENT_TASKS:
				return recentTasks != null && !recentTasks.isEmpty();
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_CONNECTION:
				// The connection counts as set whenever the field is non-null; no proxy check is
				// made.
				return repositoryConnection != null;
			case WsmodelPackage.MY_INFORMATION__QUERIES:
				return queries != null && !queries.isEmpty();
			case WsmodelPackage.MY_INFORMATION__MOST_POPULAR:
				return mostPopular != null && !mostPopular.isEmpty();
			case WsmodelPackage.MY_INFORMATION__REPOSITORY_SUBMITTED:
				return repositorySubmitted != null && !repositorySubmitted.isEmpty();
		}
		// Any feature ID not handled here is passed to the inherited implementation.
		return super.eIsSet(featureID);
	}

	/**
	 * Describes the seven counters after the inherited text; the facet, the connection and all
	 * lists are left out. An instance with one asset to review and no other counts prints
	 * "(totalAssetsToReview: 1, totalRecentDownloads: 0, …, totalRecentUpdatedAssets: 0)".
	 */
	public String toString() {
		// A proxy is described only by the inherited text, without the counter fields.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (totalAssetsToReview: ");
		result.append(totalAssetsToReview);
		result.append(", totalRecentDownloads: ");
		result.append(totalRecentDownloads);
		result.append(", totalSubscriptions: ");
		result.append(totalSubscriptions);
		result.append(", totalTasks: ");
		result.append(totalTasks);
		result.append(", totalTags: ");
		result.append(totalTags);
		result.append(", totalRecentAssetsToReview: ");
		result.append(totalRecentAssetsToReview);
		result.append(", totalRecentUpdatedAssets: ");
		result.append(totalRecentUpdatedAssets);
		// Closes the parenthesised list opened by the first append.
		result.append(')');
		return result.toString();
	}

} //MyInformationImpl
