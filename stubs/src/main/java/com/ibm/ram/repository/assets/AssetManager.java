/*
 * Stand-in for the repository server's asset manager (com.ibm.ram.repository.assets.AssetManager). The
 * assets live in memory with their ratings, tags, owners, states and events; every answer is computed
 * from them.
 */
package com.ibm.ram.repository.assets;

import com.ibm.fsearch.config.FacetMappingsSet;
import com.ibm.fsearch.config.FacetMappings;
import com.ibm.fsearch.search.FacetItem;
import com.ibm.fsearch.search.Facet;
import com.ibm.fsearch.InvalidQueryException;
import com.ibm.fsearch.search.FacetSelection;
import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.repository.assets.AssetRatings.AssetFeedback;
import com.ibm.ram.repository.core.CoreUtilities;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.events.AssetStateChangeNotificationEvents;
import com.ibm.ram.repository.events.INotificationEvent;
import com.ibm.ram.repository.events.NotificationEvent;
import com.ibm.ram.repository.review.Message;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Reads and changes the assets of the repository.
 */
public class AssetManager {

	/** The longest comment that a rating keeps */
	public static final int MAX_TEXT_LENGTH = 4000;

	private static final AssetManager instance = new AssetManager();

	private final Map assets = new LinkedHashMap(); // "id&version" -> RAMAsset
	private final Map ratings = new HashMap(); // key -> List of AssetFeedback
	private final Map tags = new HashMap(); // key -> TreeMap tag -> Set of uid
	private final Map events = new HashMap(); // key -> List of INotificationEvent, oldest first
	private long nextMetricID = 1;
	private final Map reviews = new HashMap(); // key -> AssetReviews of the review running now
	private long nextReviewInstanceID = 1;

	/**
	 * @return the asset manager
	 */
	public static AssetManager getInstance() {
		return instance;
	}

	private static String key(IAssetInformation asset) {
		return key(asset.getId(), asset.getVersion());
	}

	private static String key(String id, String version) {
		return id + '&' + version;
	}

	private RAMAsset stored(IAssetInformation asset) throws AssetNotFoundException {
		RAMAsset a = (RAMAsset) assets.get(key(asset));
		if (a == null) {
			throw new AssetNotFoundException("Asset not found: " + asset.getName() + " [" + asset.getVersion() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return a;
	}

	private static void assertAllowed(boolean allowed, IUser user, String action, IAssetInformation asset) {
		if (!allowed) {
			throw new RAMEntitlementException(user.getUid() + " may not " + action + " " + asset.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	private void record(IAsset asset, INotificationEvent event) {
		List list = (List) events.get(key(asset));
		if (list == null) {
			events.put(key(asset), list = new ArrayList());
		}
		list.add(event);
	}

	private static String link(IAsset asset) {
		StringBuffer link = new StringBuffer();
		CoreUtilities.createAssetDetailsLink(asset, link);
		return link.toString();
	}

	/**
	 * Submits a new asset as a draft owned by the submitter.
	 * 
	 * @param user the submitter, who must hold CREATE_ASSET
	 * @param id the asset id, or null for a new one
	 * @param name the name
	 * @param version the version
	 * @param group the community
	 * @param type the asset type, or null
	 * @return the stored asset
	 */
	public synchronized RAMAsset submitAsset(IUser user, String id, String name, String version, ResourceGroup group, AssetType type) {
		RAMAsset asset = new RAMAsset(id != null ? id : UUID.randomUUID().toString(), version, name, group, type, ReviewManager.DRAFT, user);
		assertAllowed(canSubmit(user), user, "submit", asset); //$NON-NLS-1$
		if (assets.containsKey(key(asset))) {
			throw new IllegalArgumentException("The asset is already stored: " + asset); //$NON-NLS-1$
		}
		assets.put(key(asset), asset);
		record(asset, new NotificationEvent(INotificationEvent.ASSET_SUBMIT, user, name, "Submitted by " + user.getName(), link(asset))); //$NON-NLS-1$
		return asset;
	}

	/**
	 * @param user the user
	 * @param guid the asset id
	 * @param version the version
	 * @param latest whether the newest version is wanted when no version is given
	 * @return the asset
	 * @throws AssetNotFoundException when no such asset is stored
	 */
	public synchronized IAsset getAsset(IUser user, String guid, String version, boolean latest) throws AssetNotFoundException {
		RAMAsset found = (RAMAsset) assets.get(key(guid, version));
		if (found == null && (version == null || latest)) {
			for (Iterator it = assets.values().iterator(); it.hasNext();) {
				RAMAsset a = (RAMAsset) it.next();
				if (a.getId().equals(guid) && (found == null || found.getVersion().compareTo(a.getVersion()) < 0)) {
					found = a;
				}
			}
		}
		if (found == null) {
			throw new AssetNotFoundException("Asset not found: " + guid + " [" + version + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		assertAllowed(canReadDetails(user, found), user, "read", found); //$NON-NLS-1$
		return found;
	}

	private boolean isAdmin(IUser user, IAsset asset) {
		return user.isEntitled(asset, Entitlement.ADMIN_LITERAL);
	}

	private boolean isOwnerOrAdmin(IUser user, IAsset asset) {
		return Utilities.isAnOwner(asset, user) || isAdmin(user, asset);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may read the asset: owners and administrators always, others when it is
	 *         neither a draft, nor under review, nor archived
	 */
	public boolean canReadDetails(IUser user, IAsset asset) {
		State s = asset.getState();
		return isOwnerOrAdmin(user, asset) || s == ReviewManager.APPROVED || s == ReviewManager.AS_IS || s == ReviewManager.RETIRED
				|| (s != ReviewManager.DRAFT && s != ReviewManager.ARCHIVED && user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL));
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may download the asset: owners, or readers holding DOWNLOAD_ASSET
	 */
	public boolean canDownload(IUser user, IAsset asset) {
		return Utilities.isAnOwner(asset, user) || (canReadDetails(user, asset) && user.isEntitled(asset, Entitlement.DOWNLOAD_ASSET_LITERAL));
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may update the asset: owners and administrators of a standard asset
	 */
	public boolean canUpdate(IUser user, IAsset asset) {
		return isOwnerOrAdmin(user, asset) && asset.getManagementStyle() == AssetUtil.MANAGEMENT_STYLE_STANDARD;
	}

	/**
	 * @param user a user
	 * @return true when the user may submit assets: registered users holding CREATE_ASSET
	 */
	public boolean canSubmit(IUser user) {
		return user.isRegistered() && user.isEntitled((ResourceGroup) null, Entitlement.CREATE_ASSET_LITERAL);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may subscribe to the asset: registered readers
	 */
	public boolean canSubscribe(IUser user, IAsset asset) {
		return user.isRegistered() && canReadDetails(user, asset);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may delete the asset: owners and administrators
	 */
	public boolean canDelete(IUser user, IAsset asset) {
		return isOwnerOrAdmin(user, asset);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @throws RAMEntitlementException unless the user is signed in and may read the asset's details and the asset has forums
	 */
	public void assertDiscuss(IUser user, IAsset asset) {
		assertAllowed(!user.isAnonymous() && canReadDetails(user, asset) && AssetUtil.allowsForums(asset.getManagementStyle()), user, "discuss", asset); //$NON-NLS-1$
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may moderate the asset's discussions: owners, forum administrators and administrators
	 */
	public boolean canModerate(IUser user, IAsset asset) {
		return isOwnerOrAdmin(user, asset) || user.isEntitled(asset, Entitlement.FORUM_ADMIN_LITERAL);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may retire the asset: owners and administrators of an approved or as-is asset
	 */
	public boolean canRetire(IUser user, IAsset asset) {
		return isOwnerOrAdmin(user, asset) && (asset.getState() == ReviewManager.APPROVED || asset.getState() == ReviewManager.AS_IS);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may give the asset other owners: owners and administrators
	 */
	public boolean canChangeOwner(IUser user, IAsset asset) {
		return isOwnerOrAdmin(user, asset);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return true when the user may publish the asset to other repositories: administrators
	 */
	public boolean canAdministerPublishing(IUser user, IAsset asset) {
		return isAdmin(user, asset);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @throws RAMEntitlementException when the user may not publish the asset
	 */
	public void assertAdministerPublishing(IUser user, IAsset asset) {
		assertAllowed(canAdministerPublishing(user, asset), user, "publish", asset); //$NON-NLS-1$
	}

	/**
	 * Changes the lifecycle state of an asset and records the event.
	 * 
	 * @param user who changes it
	 * @param asset the asset
	 * @param state the new state
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void changeState(IUser user, IAsset asset, State state) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		a.setState(state);
		record(a, new AssetStateChangeNotificationEvents(user, a.getName(), state.getName(), link(a)));
	}

	/**
	 * An administrator puts an asset into any state.
	 * 
	 * @param user the administrator
	 * @param asset the asset
	 * @param state the new state
	 * @throws AssetNotFoundException when the asset is not stored
	 * @throws CollisionDetectedException when the asset's state changed since it was read
	 */
	public synchronized void forceStateChange(IUser user, IAsset asset, State state) throws AssetNotFoundException, CollisionDetectedException {
		RAMAsset a = stored(asset);
		assertAllowed(isAdmin(user, a), user, "change the state of", a); //$NON-NLS-1$
		if (state == null) {
			throw new IllegalArgumentException("No such state"); //$NON-NLS-1$
		}
		if (asset != a && asset.getState() != a.getState()) {
			throw new CollisionDetectedException(a.toString());
		}
		changeState(user, a, state);
	}

	/**
	 * Retires an approved or as-is asset.
	 * 
	 * @param user an owner or administrator
	 * @param asset the asset
	 * @return the messages for the user
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized Message[] retireAsset(IUser user, IAsset asset) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		assertAllowed(canRetire(user, a), user, "retire", a); //$NON-NLS-1$
		changeState(user, a, ReviewManager.RETIRED);
		return new Message[] { new Message(Message.INFO, a + " is retired.") }; //$NON-NLS-1$
	}

	/**
	 * Archives a retired asset.
	 * 
	 * @param user an administrator
	 * @param asset the asset
	 * @return the messages for the user: an error when the asset is not retired
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized Message[] archiveAsset(IUser user, IAsset asset) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		assertAllowed(isAdmin(user, a), user, "archive", a); //$NON-NLS-1$
		if (a.getState() != ReviewManager.RETIRED) {
			return new Message[] { new Message(Message.ERROR, a + " is not retired.") }; //$NON-NLS-1$
		}
		changeState(user, a, ReviewManager.ARCHIVED);
		return new Message[] { new Message(Message.INFO, a + " is archived.") }; //$NON-NLS-1$
	}

	/**
	 * Deletes an asset with its ratings, tags and events.
	 * 
	 * @param user an owner or administrator
	 * @param asset the asset
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void deleteAsset(IUser user, IAsset asset) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		assertAllowed(canDelete(user, a), user, "delete", a); //$NON-NLS-1$
		String key = key(a);
		assets.remove(key);
		ratings.remove(key);
		tags.remove(key);
		events.remove(key);
	}

	/**
	 * Starts a review of an asset.
	 * 
	 * @param asset the asset
	 * @param reviewProcessID the review process that reviews it
	 */
	public synchronized void startReview(IAsset asset, int reviewProcessID) {
		String xml = null;
		for (Iterator it = com.ibm.ram.repository.core.IRepositoryAccess.FACTORY.getInstance().getReviewProcesses(asset.getGroup()).getReviewProcesses().iterator(); it.hasNext();) {
			com.ibm.ram.repository.sdo.ReviewProcess rp = (com.ibm.ram.repository.sdo.ReviewProcess) it.next();
			if (rp.getId() == reviewProcessID) {
				xml = rp.getReviewInfoXML();
			}
		}
		AssetReviews r = (AssetReviews) reviews.get(key(asset));
		if (r == null) {
			reviews.put(key(asset), r = new AssetReviews(0, -1));
		}
		r.start(nextReviewInstanceID++, reviewProcessID, xml);
	}

	/**
	 * @param asset an asset with a running review
	 * @param awaiting whether its review is planned and waits for the review board to start it
	 */
	public synchronized void setReviewAwaitingStart(IAsset asset, boolean awaiting) {
		((AssetReviews) reviews.get(key(asset))).setAwaitingStart(awaiting);
	}

	/**
	 * Stores the changed review definition of a review instance.
	 * 
	 * @param metricID the review instance
	 * @param xml the definition as encoded XML
	 * @param collision the change count the definition was read with, or -1 to store it whatever changed since
	 * @return the new change count
	 * @throws CollisionDetectedException when the definition changed since it was read
	 */
	public synchronized int updateReviewInstance(long metricID, String xml, int collision) throws CollisionDetectedException {
		for (Iterator it = reviews.values().iterator(); it.hasNext();) {
			AssetReviews.AssetReviewInstance ri = ((AssetReviews) it.next()).stored(metricID);
			if (ri != null) {
				if (collision >= 0 && collision != ri.getCollision()) {
					throw new CollisionDetectedException("The review was changed by someone else"); //$NON-NLS-1$
				}
				ri.setReviewConfiguration(xml);
				ri.setCollision(ri.getCollision() + 1);
				return ri.getCollision();
			}
		}
		throw new IllegalArgumentException("No review instance " + metricID); //$NON-NLS-1$
	}

	/**
	 * Keeps the result of checking an asset against a policy, replacing the policy's earlier result.
	 * 
	 * @param asset the asset
	 * @param result the result
	 */
	public synchronized void recordPolicyResult(IAsset asset, com.ibm.ram.policy.Result result) {
		AssetReviews r = (AssetReviews) reviews.get(key(asset));
		if (r == null) {
			reviews.put(key(asset), r = new AssetReviews(0, -1));
		}
		r.addPolicyResult(new AssetReviews.AssetPolicyComplianceResult(result, new Timestamp(System.currentTimeMillis())));
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @throws RAMEntitlementException unless the user owns or administers the asset, reviews or sits on review boards in its community
	 */
	public void assertBrowseReviews(IAsset asset, IUser user) {
		assertAllowed(isOwnerOrAdmin(user, asset) || user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL)
				|| user.isEntitled(asset, Entitlement.REVIEW_BOARD_LITERAL), user, "browse the reviews of", asset); //$NON-NLS-1$
	}

	/**
	 * @param user the user who asks
	 * @param asset an asset
	 * @return the asset's current review (instance 0 and process -1 when it was never reviewed)
	 */
	public synchronized AssetReviews getAssetReviews(IUser user, IAsset asset) {
		AssetReviews r = (AssetReviews) reviews.get(key(asset));
		return r != null ? r : new AssetReviews(0, -1);
	}

	/**
	 * @param reviewProcessID a review process
	 * @return the assets in review under it
	 */
	public synchronized IAsset[] getAssetsUnderReview(int reviewProcessID) {
		List found = new ArrayList();
		for (Iterator it = assets.values().iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			AssetReviews r = (AssetReviews) reviews.get(key(a));
			if (r != null && r.getReviewProcessID() == reviewProcessID && (a.getState() == ReviewManager.PLAN_REVIEW || ReviewManager.isReviewing(a.getState()) || a.getState() == ReviewManager.EVALUATE_REVIEW)) {
				found.add(a);
			}
		}
		return (IAsset[]) found.toArray(new IAsset[found.size()]);
	}

	/**
	 * Moves the assets of a community that is deleted to another one, or deletes them.
	 * 
	 * @param group the deleted community
	 * @param target the community that takes its assets, or null to delete them
	 */
	public synchronized void moveOrDeleteAssets(ResourceGroup group, ResourceGroup target) {
		for (Iterator it = new ArrayList(assets.values()).iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			if (a.getGroup() != null && a.getGroup().getId() == group.getId()) {
				if (target != null) {
					a.setGroup(target);
				} else {
					String key = key(a);
					assets.remove(key);
					ratings.remove(key);
					tags.remove(key);
					events.remove(key);
				}
			}
		}
	}

	/**
	 * Gives an asset other owners.
	 * 
	 * @param user an owner or administrator
	 * @param asset the asset
	 * @param newOwners the new owners
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void changeAssetOwner(IUser user, IAsset asset, IUser[] newOwners) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		assertAllowed(canChangeOwner(user, a), user, "change the owners of", a); //$NON-NLS-1$
		a.setOwners(newOwners);
		StringBuffer names = new StringBuffer();
		for (int i = 0; i < newOwners.length; i++) {
			names.append(i > 0 ? ", " : "").append(newOwners[i].getName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		record(a, new NotificationEvent(INotificationEvent.ASSET_UPDATE, user, a.getName(), "Owners: " + names, link(a))); //$NON-NLS-1$
	}

	/**
	 * @param user a reader
	 * @param asset the asset
	 * @return its figures
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized AssetMetrics getAssetMetrics(IUser user, IAsset asset) throws AssetNotFoundException {
		return new AssetMetrics(new Timestamp(stored(asset).getLastArtifactsUpdate().getTime()));
	}

	/**
	 * @param user a reader
	 * @param asset the asset
	 * @param limit the most events wanted, -1 for all
	 * @return the events of the asset, newest first
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized INotificationEvent[] getAssetEvents(IUser user, IAsset asset, int limit) throws AssetNotFoundException {
		List list = new ArrayList((List) events.getOrDefault(key(stored(asset)), Collections.EMPTY_LIST));
		Collections.reverse(list);
		if (limit >= 0 && list.size() > limit) {
			list = list.subList(0, limit);
		}
		return (INotificationEvent[]) list.toArray(new INotificationEvent[list.size()]);
	}

	/**
	 * @param user a reader
	 * @param asset the asset
	 * @return its ratings
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized AssetRatings getAssetRatings(IUser user, IAsset asset) throws AssetNotFoundException {
		return new AssetRatings((List) ratings.getOrDefault(key(stored(asset)), Collections.EMPTY_LIST));
	}

	private List feedbackOf(IAsset asset, int rating, String comment) throws AssetNotFoundException, InvalidRatingException, InvalidTextLengthException {
		RAMAsset a = stored(asset);
		if (!AssetUtil.allowsRatinges(a.getManagementStyle())) {
			throw new RAMEntitlementException(a + " cannot be rated"); //$NON-NLS-1$
		}
		if (rating < 1 || rating > 5) {
			throw new InvalidRatingException("A rating is 1 to 5 stars, not " + rating); //$NON-NLS-1$
		}
		if (comment != null && comment.length() > MAX_TEXT_LENGTH) {
			throw new InvalidTextLengthException("A comment has at most " + MAX_TEXT_LENGTH + " characters"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List list = (List) ratings.get(key(a));
		if (list == null) {
			ratings.put(key(a), list = new ArrayList());
		}
		return list;
	}

	private static void removeFeedback(List list, IUser user, long metricID) {
		for (Iterator it = list.iterator(); it.hasNext();) {
			AssetFeedback f = (AssetFeedback) it.next();
			if (metricID >= 0 ? f.getMetricID() == metricID && f.getUser().isAnonymous() : !user.isAnonymous() && f.getUser().getUid().equals(user.getUid())) {
				it.remove();
			}
		}
	}

	/**
	 * Rates an asset; a signed-in user's new rating replaces the former one.
	 * 
	 * @param anonymous whether the rater is hidden
	 * @param user the rater
	 * @param asset the asset
	 * @param rating 1 to 5
	 * @param comment the comment, or null
	 * @return the id of the rating
	 * @throws AssetNotFoundException when the asset is not stored
	 * @throws InvalidRatingException when the rating is not 1 to 5
	 * @throws InvalidTextLengthException when the comment is too long
	 */
	public synchronized long rateAsset(boolean anonymous, IUser user, IAsset asset, int rating, String comment)
			throws AssetNotFoundException, InvalidRatingException, InvalidTextLengthException {
		List list = feedbackOf(asset, rating, comment);
		removeFeedback(list, user, -1);
		long id = nextMetricID++;
		list.add(new AssetFeedback(id, user, anonymous || user.isAnonymous(), rating, comment, new Timestamp(System.currentTimeMillis())));
		return id;
	}

	/**
	 * Replaces the rating that a user who is not signed in gave before.
	 * 
	 * @param metricID the id of the former rating
	 * @param asset the asset
	 * @param user the anonymous user
	 * @param rating 1 to 5
	 * @param comment the comment, or null
	 * @return the id of the new rating
	 * @throws AssetNotFoundException when the asset is not stored
	 * @throws InvalidRatingException when the rating is not 1 to 5
	 * @throws InvalidTextLengthException when the comment is too long
	 */
	public synchronized long updateAnonymousRating(long metricID, IAsset asset, IUser user, int rating, String comment)
			throws AssetNotFoundException, InvalidRatingException, InvalidTextLengthException {
		removeFeedback(feedbackOf(asset, rating, comment), user, metricID);
		return rateAsset(true, user, asset, rating, comment);
	}

	/**
	 * Removes a signed-in user's rating.
	 * 
	 * @param user the rater
	 * @param asset the asset
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void deleteRating(IUser user, IAsset asset) throws AssetNotFoundException {
		List list = (List) ratings.get(key(stored(asset)));
		if (list != null) {
			removeFeedback(list, user, -1);
		}
	}

	private Map tagsOf(IAsset asset) throws AssetNotFoundException {
		String key = key(stored(asset));
		Map map = (Map) tags.get(key);
		if (map == null) {
			tags.put(key, map = new TreeMap());
		}
		return map;
	}

	/**
	 * @param user a reader
	 * @param asset the asset
	 * @return the tags of the asset, in alphabetical order
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized AssetTag[] getAssetTags(IUser user, IAsset asset) throws AssetNotFoundException {
		Set names = tagsOf(asset).keySet();
		AssetTag[] result = new AssetTag[names.size()];
		int i = 0;
		for (Iterator it = names.iterator(); it.hasNext();) {
			result[i++] = new AssetTag((String) it.next());
		}
		return result;
	}

	/**
	 * Tags an asset with the tags of a label.
	 * 
	 * @param user a signed-in reader
	 * @param asset the asset
	 * @param label one or more tags, see AssetTag.createTagsFromLabel
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void tagAsset(IUser user, IAsset asset, String label) throws AssetNotFoundException {
		Map map = tagsOf(asset);
		assertAllowed(!user.isAnonymous() && canReadDetails(user, asset), user, "tag", asset); //$NON-NLS-1$
		AssetTag[] newTags = AssetTag.createTagsFromLabel(label);
		if (newTags.length == 0) {
			throw new IllegalArgumentException("A tag must not be empty"); //$NON-NLS-1$
		}
		for (int i = 0; i < newTags.length; i++) {
			Set uids = (Set) map.get(newTags[i].getTag());
			if (uids == null) {
				map.put(newTags[i].getTag(), uids = new TreeSet());
			}
			uids.add(user.getUid());
		}
	}

	/**
	 * Takes a tag off an asset: an owner's or administrator's for everyone, another user's own only.
	 * 
	 * @param user the user
	 * @param asset the asset
	 * @param tag the tag
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void deleteTag(IUser user, IAsset asset, String tag) throws AssetNotFoundException {
		Map map = tagsOf(asset);
		Set uids = (Set) map.get(tag);
		if (uids != null) {
			uids.remove(user.getUid());
			if (uids.isEmpty() || isOwnerOrAdmin(user, asset)) {
				map.remove(tag);
			}
		}
	}

	/**
	 * @param user a user
	 * @param prefix what the user typed so far
	 * @return the tags of the assets that the user may read that start with the prefix (ignoring case), in
	 *         alphabetical order
	 */
	public synchronized String[] getTagSuggestions(IUser user, String prefix) {
		Set found = new TreeSet();
		String p = prefix == null ? "" : prefix.toLowerCase(); //$NON-NLS-1$
		for (Iterator it = assets.values().iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			Map map = (Map) tags.get(key(a));
			if (map != null && canReadDetails(user, a)) {
				for (Iterator t = map.keySet().iterator(); t.hasNext();) {
					String tag = (String) t.next();
					if (tag.startsWith(p)) {
						found.add(tag);
					}
				}
			}
		}
		return (String[]) found.toArray(new String[found.size()]);
	}

	/**
	 * @param user a user
	 * @param tag a tag
	 * @return the assets that the user may read and has tagged with the tag
	 */
	public synchronized IAsset[] getAssetsByUserAndTag(IUser user, String tag) {
		List result = new ArrayList();
		for (Iterator it = assets.values().iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			Map map = (Map) tags.get(key(a));
			Set uids = map == null ? null : (Set) map.get(tag);
			if (uids != null && uids.contains(user.getUid()) && canReadDetails(user, a)) {
				result.add(a);
			}
		}
		return (IAsset[]) result.toArray(new IAsset[result.size()]);
	}

	private boolean matches(RAMAsset a, FacetSelection selection) throws InvalidQueryException {
		String facet = selection.getFacetName();
		String value = selection.getValue();
		if ("fTag".equals(facet)) { //$NON-NLS-1$
			Map map = (Map) tags.get(key(a));
			return map != null && map.containsKey(value);
		} else if ("fType".equals(facet)) { //$NON-NLS-1$
			return value.equals(a.getTypeStr());
		} else if ("fState".equals(facet)) { //$NON-NLS-1$
			return value.equals(a.getStateStr());
		} else if ("fCommunity".equals(facet)) { //$NON-NLS-1$
			return value.equals(a.getGroupStr());
		}
		throw new InvalidQueryException("Unknown facet: " + facet); //$NON-NLS-1$
	}

	/**
	 * Searches the assets that a user may read.
	 * 
	 * @param user the user
	 * @param textQueries words that the asset name must contain, or null
	 * @param facetSelections FacetSelections that the assets must match, or null
	 * @param moreSelections more FacetSelections that the assets must match, or null
	 * @param sortField "name" to sort by name, else in submission order
	 * @param sortDir "desc" to reverse the order
	 * @param start the index of the first result
	 * @param max the most results
	 * @param latestOnly whether only the newest version of each asset counts
	 * @param ownedOnly whether only assets that the user owns count
	 * @return the results
	 * @throws InvalidQueryException when a facet is unknown
	 */
	public synchronized SearchResults searchAssets(IUser user, List textQueries, List facetSelections, List moreSelections, String sortField,
			String sortDir, int start, int max, boolean latestOnly, boolean ownedOnly) throws InvalidQueryException {
		List selections = new ArrayList();
		if (facetSelections != null) {
			selections.addAll(facetSelections);
		}
		if (moreSelections != null) {
			selections.addAll(moreSelections);
		}
		Map found = new LinkedHashMap();
		search: for (Iterator it = assets.values().iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			if (!canReadDetails(user, a) || (ownedOnly && !a.isOwner(user))) {
				continue;
			}
			for (Iterator q = textQueries == null ? Collections.EMPTY_LIST.iterator() : textQueries.iterator(); q.hasNext();) {
				if (a.getName().toLowerCase().indexOf(String.valueOf(q.next()).toLowerCase()) < 0) {
					continue search;
				}
			}
			for (Iterator s = selections.iterator(); s.hasNext();) {
				if (!matches(a, (FacetSelection) s.next())) {
					continue search;
				}
			}
			RAMAsset other = (RAMAsset) found.get(latestOnly ? a.getId() : key(a));
			if (other == null || other.getVersion().compareTo(a.getVersion()) < 0) {
				found.put(latestOnly ? a.getId() : key(a), a);
			}
		}
		List list = new ArrayList(found.values());
		if ("name".equals(sortField) || "_name_".equals(sortField)) { //$NON-NLS-1$ //$NON-NLS-2$
			Collections.sort(list, (x, y) -> ((IAsset) x).getName().compareToIgnoreCase(((IAsset) y).getName()));
		} else if ("_version_".equals(sortField)) { //$NON-NLS-1$
			Collections.sort(list, (x, y) -> ((IAsset) x).getVersion().compareTo(((IAsset) y).getVersion()));
		} else if ("_type_".equals(sortField)) { //$NON-NLS-1$
			Collections.sort(list, (x, y) -> String.valueOf(((IAsset) x).getTypeStr()).compareTo(String.valueOf(((IAsset) y).getTypeStr())));
		}
		if (max < 0) {
			max = list.size();
		}
		if ("desc".equals(sortDir)) { //$NON-NLS-1$
			Collections.reverse(list);
		}
		List page = list.subList(Math.min(start, list.size()), Math.min(start + max, list.size()));
		return new SearchResults((IAssetInformation[]) page.toArray(new IAssetInformation[page.size()]), list.size());
	}

	/**
	 * @param user an owner
	 * @param max the most results
	 * @return the assets the user owns, the most recently modified first
	 */
	public synchronized SearchResults getRecentlyUpdatedOwnedAssets(IUser user, int max) {
		List owned = new ArrayList();
		for (Iterator it = assets.values().iterator(); it.hasNext();) {
			RAMAsset a = (RAMAsset) it.next();
			if (a.isOwner(user)) {
				owned.add(a);
			}
		}
		Collections.sort(owned, (x, y) -> ((IAsset) y).getLastModified().compareTo(((IAsset) x).getLastModified()));
		List page = owned.subList(0, Math.min(max, owned.size()));
		return new SearchResults((IAssetInformation[]) page.toArray(new IAssetInformation[page.size()]), owned.size());
	}

	/**
	 * @param user the user
	 * @param guid the asset id
	 * @param version the version
	 * @return what the search index knows of the asset
	 * @throws AssetNotFoundException when no such asset is stored
	 */
	public IAssetInformation getAssetInformation(IUser user, String guid, String version) throws AssetNotFoundException {
		return getAsset(user, guid, version, false);
	}

	/**
	 * A download of an asset by a user.
	 */
	public static class RecentDownload {
		private IAsset asset;
		private final Timestamp time;

		RecentDownload(IAsset asset, Timestamp time) {
			this.asset = asset;
			this.time = time;
		}

		/**
		 * @return the asset downloaded
		 */
		public IAsset getAsset() {
			return asset;
		}

		/**
		 * @param asset the asset to show for the download
		 */
		public void setAsset(IAsset asset) {
			this.asset = asset;
		}

		/**
		 * @return when it was downloaded
		 */
		public Timestamp getTime() {
			return time;
		}
	}

	private final List downloads = new ArrayList(); // Object[] {uid, RAMAsset, Timestamp}, oldest first

	/**
	 * Records that a user downloads an asset.
	 * 
	 * @param user the user, who must be allowed to download it
	 * @param asset the asset
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized void recordDownload(IUser user, IAsset asset) throws AssetNotFoundException {
		RAMAsset a = stored(asset);
		assertAllowed(canDownload(user, a), user, "download", a); //$NON-NLS-1$
		downloads.add(new Object[] { user.getUid(), a, new Timestamp(System.currentTimeMillis()) });
	}

	/**
	 * @param user a user
	 * @param since the earliest download wanted
	 * @param max the most results
	 * @return the user's downloads since then, the latest first, one per asset
	 */
	public synchronized RecentDownload[] getUserRecentDownloads(IUser user, Timestamp since, int max) {
		List result = new ArrayList();
		List seen = new ArrayList();
		for (int i = downloads.size() - 1; i >= 0 && result.size() < max; i--) {
			Object[] d = (Object[]) downloads.get(i);
			Timestamp t = (Timestamp) d[2];
			if (user.getUid().equals(d[0]) && !t.before(since) && !seen.contains(d[1]) && assets.containsValue(d[1])) {
				seen.add(d[1]);
				result.add(new RecentDownload((IAsset) d[1], t));
			}
		}
		return (RecentDownload[]) result.toArray(new RecentDownload[result.size()]);
	}

	/**
	 * @param user a user
	 * @return the tags the user gave, each counted by the assets the user gave it to
	 */
	public synchronized Facet getTagCountsByUser(IUser user) {
		Map counts = new TreeMap();
		for (Iterator it = tags.values().iterator(); it.hasNext();) {
			Map byTag = (Map) it.next();
			for (Iterator t = byTag.entrySet().iterator(); t.hasNext();) {
				Map.Entry e = (Map.Entry) t.next();
				if (((Set) e.getValue()).contains(user.getUid())) {
					Integer n = (Integer) counts.get(e.getKey());
					counts.put(e.getKey(), Integer.valueOf(n == null ? 1 : n.intValue() + 1));
				}
			}
		}
		List items = new ArrayList();
		for (Iterator it = counts.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			items.add(new FacetItem(TAG_FACET, (String) e.getKey(), ((Integer) e.getValue()).intValue()));
		}
		return new Facet(TAG_FACET, items);
	}

	/** The facet of tags */
	public static final String TAG_FACET = "fTag"; //$NON-NLS-1$

	private static final FacetMappingsSet FACET_MAPPINGS;

	static {
		FacetMappings m = new FacetMappings();
		m.addMapping(TAG_FACET, TAG_FACET, "Tags"); //$NON-NLS-1$
		m.addMapping("fType", "fType", "Type"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		m.addMapping("fState", "fState", "State"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		m.addMapping("fCommunity", "fCommunity", "Community"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		FACET_MAPPINGS = new FacetMappingsSet(m);
	}

	/**
	 * @return the display names of the search facets
	 */
	public FacetMappingsSet getFacetMappingsSet() {
		return FACET_MAPPINGS;
	}

	/**
	 * Searches assets as the asset search of the web pages does.
	 * 
	 * @param user the user, who sees only what he may read
	 * @param textQueries words that the names must hold
	 * @param facetSelections FacetSelections the assets must match
	 * @param moreSelections more FacetSelections
	 * @param sortField "_name_", "_version_", "_type_" or another field (no order)
	 * @param sortDir "asc" or "desc"
	 * @param start the index of the first result
	 * @param max the most results, -1 for all
	 * @param latestOnly whether only the newest version of each asset counts
	 * @param ownedOnly whether only assets that the user owns count
	 * @param withFacets whether facet counts are wanted (they are not kept here)
	 * @param withShadows whether shadow assets of other servers count (there are none here)
	 * @param highlight whether matches are highlighted (not here)
	 * @return the results
	 * @throws InvalidQueryException when a facet is unknown
	 */
	public SearchResults searchAssets(IUser user, List textQueries, List facetSelections, List moreSelections, String sortField, String sortDir,
			int start, int max, boolean latestOnly, boolean ownedOnly, boolean withFacets, boolean withShadows, boolean highlight)
			throws InvalidQueryException {
		return searchAssets(user, textQueries, facetSelections, moreSelections, sortField, sortDir, start, max, latestOnly, ownedOnly);
	}

	/**
	 * @param user the user
	 * @param query words that the names must hold, or null for every asset
	 * @param latestOnly whether only the newest version of each asset counts
	 * @param ownedOnly whether only assets that the user owns count
	 * @return every matching asset, in stored order
	 * @throws InvalidQueryException never here
	 */
	public SearchResults searchAssets(IUser user, String query, boolean latestOnly, boolean ownedOnly) throws InvalidQueryException {
		List textQueries = new ArrayList();
		if (query != null && query.trim().length() > 0) {
			textQueries.add(query.trim());
		}
		return searchAssets(user, textQueries, null, null, null, "asc", 0, -1, latestOnly, ownedOnly); //$NON-NLS-1$
	}

	/**
	 * @param id an asset id
	 * @param version its version
	 * @return its asset type, or null
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public synchronized AssetType getAssetType(String id, String version) throws AssetNotFoundException {
		RAMAsset a = (RAMAsset) assets.get(key(id, version));
		if (a == null) {
			throw new AssetNotFoundException("Asset not found: " + id + " [" + version + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return a.getType();
	}

	/**
	 * @param user a user, who must be allowed to download the asset
	 * @param asset an asset
	 * @param path the folder path of an artifact
	 * @param name its name
	 */
	public void assertBrowseArtifact(IUser user, IAsset asset, String path, String name) {
		assertAllowed(canDownload(user, asset), user, "browse the artifacts of", asset); //$NON-NLS-1$
	}

	/**
	 * @param user a user, who must be allowed to download the asset
	 * @param asset an asset
	 * @param path the folder path of an artifact ("/" at the top)
	 * @param name its name
	 * @param record whether the download is recorded
	 * @return the content of the artifact
	 * @throws AssetNotFoundException when the asset is not stored
	 * @throws java.io.FileNotFoundException when the asset has no such artifact
	 */
	public synchronized java.io.InputStream downloadArtifact(IUser user, IAsset asset, String path, String name, boolean record)
			throws AssetNotFoundException, java.io.IOException {
		RAMAsset a = stored(asset);
		assertAllowed(canDownload(user, a), user, "download", a); //$NON-NLS-1$
		IArtifact[] list = a.getArtifacts();
		for (int i = 0; i < list.length; i++) {
			if (list[i].getName().equals(name) && list[i].getPath().equals(path) && a.getContent(list[i]) != null) {
				if (record) {
					recordDownload(user, a);
				}
				return new java.io.ByteArrayInputStream(a.getContent(list[i]));
			}
		}
		throw new java.io.FileNotFoundException(path + '/' + name);
	}

	/** The manifest's entry name in an asset zip file */
	public static final String MANIFEST_ENTRY = "rmd.xml"; //$NON-NLS-1$

	/**
	 * The asset as a zip file: its manifest, its files at their paths, and, under "relatedAssets/name[version]/",
	 * the same for each asset it depends on or aggregates that the user may download.
	 * 
	 * @param user a user, who must be allowed to download the asset
	 * @param asset an asset
	 * @return the zip file
	 * @throws AssetNotFoundException when the asset is not stored
	 * @throws java.io.IOException never here
	 */
	public synchronized java.io.InputStream downloadAsset(IUser user, IAsset asset) throws AssetNotFoundException, java.io.IOException {
		RAMAsset a = stored(asset);
		assertAllowed(canDownload(user, a), user, "download", a); //$NON-NLS-1$
		recordDownload(user, a);
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
			zipAsset(a, "", zip); //$NON-NLS-1$
			for (Iterator it = a.getManifestAccessor().getRelatedAssets().iterator(); it.hasNext();) {
				com.ibm.ram.defaultprofile.RelatedAsset ra = (com.ibm.ram.defaultprofile.RelatedAsset) it.next();
				RAMAsset related = (RAMAsset) assets.get(key(ra.getAssetId(), ra.getAssetVersion()));
				if (related != null && ("dependency".equals(ra.getRelationshipType()) || "aggregation".equals(ra.getRelationshipType())) //$NON-NLS-1$ //$NON-NLS-2$
						&& canDownload(user, related)) {
					zipAsset(related, "relatedAssets/" + related.getName() + '[' + related.getVersion() + "]/", zip); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return new java.io.ByteArrayInputStream(bytes.toByteArray());
	}

	private static void zipAsset(RAMAsset a, String prefix, java.util.zip.ZipOutputStream zip) throws java.io.IOException {
		zip.putNextEntry(new java.util.zip.ZipEntry(prefix + MANIFEST_ENTRY));
		zip.write(a.getAssetSDO().getManifest().getBytes(java.nio.charset.StandardCharsets.UTF_8));
		IArtifact[] list = a.getArtifacts();
		for (int i = 0; i < list.length; i++) {
			if (a.getContent(list[i]) != null) {
				String path = list[i].getPath().substring(1);
				zip.putNextEntry(new java.util.zip.ZipEntry(prefix + path + (path.length() > 0 ? "/" : "") + list[i].getName())); //$NON-NLS-1$ //$NON-NLS-2$
				zip.write(a.getContent(list[i]));
			}
		}
	}

	/**
	 * Stores a submitted asset or the update of an asset: its manifest (whose id and version name it) and files.
	 * A new asset gets its discussion forum.
	 * 
	 * @param user the submitter (who must hold CREATE_ASSET) or, for an update, an owner or administrator
	 * @param manifest the manifest, kept as it is
	 * @param contents the content (byte[]) of each file artifact by its path, "a/b/name"
	 * @param group the community of a new asset
	 * @param type the asset type of a new asset, or null
	 * @return the stored asset
	 */
	public synchronized RAMAsset storeAsset(IUser user, com.ibm.ram.defaultprofile.Asset manifest, Map contents, ResourceGroup group, AssetType type) {
		RAMAsset a = (RAMAsset) assets.get(key(manifest.getId(), manifest.getVersion()));
		if (a == null) {
			a = submitAsset(user, manifest.getId(), manifest.getName(), manifest.getVersion(), group, type);
			// the server gives each new asset its discussion forum
			ProblemServiceFactory.soleInstance.createProblemService().createForum(a, user, a.getName());
		} else {
			assertAllowed(canUpdate(user, a), user, "update", a); //$NON-NLS-1$
			record(a, new NotificationEvent(INotificationEvent.ASSET_SUBMIT, user, a.getName(), "Updated by " + user.getName(), link(a))); //$NON-NLS-1$
		}
		a.setContents(manifest, contents);
		return a;
	}
}
