/*
 * Stand-in for the repository server's review rules (com.ibm.ram.repository.review.Utilities).
 */
package com.ibm.ram.repository.review;

import com.ibm.fsearch.InvalidQueryException;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.Review;
import com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Who may take which review step on an asset.
 */
public class Utilities {

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user owns the asset
	 */
	public static boolean isAnOwner(IAsset asset, IUser user) {
		IUser[] owners = asset.getOwners();
		for (int i = 0; i < owners.length; i++) {
			if (owners[i].getUid().equals(user.getUid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when an owner may take the asset back to draft: it waits for its review or is offered as is
	 */
	public static boolean isRevertToDraftAllowed(IAsset asset, IUser user) {
		return isAnOwner(asset, user) && (asset.getState() == ReviewManager.PLAN_REVIEW || asset.getState() == ReviewManager.AS_IS);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when an owner may offer the draft as is
	 */
	public static boolean isProvideAsIsAllowed(IAsset asset, IUser user) {
		return isAnOwner(asset, user) && asset.getState() == ReviewManager.DRAFT;
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the as-is action is shown disabled: the user is an owner of an asset that is no draft
	 */
	public static boolean isDisabledProvideAsIsAllowed(IAsset asset, IUser user) {
		return isAnOwner(asset, user) && asset.getState() != ReviewManager.DRAFT;
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when an as-is request of the asset is in force; the stand-in grants them at once
	 */
	public static boolean isAnyOpenAsIsRequestsPresent(IAsset asset, IUser user) {
		return asset.getState() == ReviewManager.AS_IS;
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user may review the asset: it is in review and the user holds REVIEW_ASSET
	 */
	public static boolean isReviewerActionsAllowed(IAsset asset, IUser user) {
		return ReviewManager.isReviewing(asset.getState()) && user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user may see the review status: an owner or reviewer of an asset under review
	 */
	public static boolean isReviewStatusAllowed(IAsset asset, IUser user) {
		int id = asset.getStateId();
		return (id >= ReviewManager.PLAN_REVIEW.getId() && id <= ReviewManager.EVALUATE_REVIEW.getId() || ReviewManager.isReviewing(asset.getState()))
				&& (isAnOwner(asset, user) || user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL));
	}

	/**
	 * Encodes a serialized review definition as XML, to be stored as review information XML.
	 * 
	 * @param map the serialized definition, of plain values, arrays, lists and maps
	 * @return the XML
	 */
	public static String encodeToString(HashMap map) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (XMLEncoder encoder = new XMLEncoder(out)) {
			encoder.writeObject(map);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * @param xml what {@link #encodeToString(HashMap)} wrote
	 * @return the serialized definition
	 */
	public static HashMap decodeXML(String xml) {
		try (XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), null, null, Utilities.class.getClassLoader())) {
			return (HashMap) decoder.readObject();
		}
	}

	/**
	 * @param group a user group
	 * @return its name with the name of its community, e.g. "Testers (Designs)"
	 */
	public static String getReviewUserGroupDisplayName(UserGroup group) {
		return group.getName() + " (" + SecurityManager.getManager().getGroup(group.getResourceGroupId()).getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param category a category
	 * @return the names of the categories from the top of its schema down to it, e.g. "Finance/Banking"
	 */
	public static String getCategoryHierarchyName(NodeDescriptor category) {
		StringBuffer name = new StringBuffer();
		for (EObject o = category; o instanceof Descriptor; o = o.eContainer()) {
			name.insert(0, ((Descriptor) o).getName()).insert(0, '/');
		}
		return name.substring(1);
	}

	/**
	 * Finds the review process that reviews an asset: the first, in the order of its community, whose
	 * conditions it matches (a process without conditions matches every asset; the asset core keeps no
	 * categories, so only asset type conditions match).
	 * 
	 * @param asset an asset
	 * @return the process id, or -1 when no process reviews the asset
	 */
	public static int getReviewProcessID(IAsset asset) {
		List processes = new ArrayList(IRepositoryAccess.FACTORY.getInstance().getReviewProcesses(asset.getGroup()).getReviewProcesses());
		Collections.sort(processes, new Comparator() {
			public int compare(Object o1, Object o2) {
				return Double.compare(((ReviewProcess) o1).getOrder(), ((ReviewProcess) o2).getOrder());
			}
		});
		for (Iterator it = processes.iterator(); it.hasNext();) {
			ReviewProcess rp = (ReviewProcess) it.next();
			HashMap map = decodeXML(rp.getReviewInfoXML());
			if (ReviewConfiguration.isReviewConfigurationXML(map)) {
				String[] conditions = (String[]) map.get("conditions"); //$NON-NLS-1$
				boolean match = conditions.length == 0;
				for (int i = 0; i < conditions.length && asset.getType() != null; i++) {
					match |= conditions[i].equals(new ReviewCondition(asset.getType()).getId());
				}
				if (match) {
					return rp.getId();
				}
			}
		}
		return -1;
	}

	/**
	 * @param reviewProcessId a review process
	 * @param user the user who asks
	 * @return the assets in review under that process
	 */
	public static IAsset[] getAssetsUnderReview(int reviewProcessId, IUser user) {
		return AssetManager.getInstance().getAssetsUnderReview(reviewProcessId);
	}

	/**
	 * @param user a user
	 * @return the assets under review (plan review, review, evaluate review) that the user may review
	 */
	public static IAsset[] getAssetsToReview(IUser user) {
		IAssetInformation[] all;
		try {
			all = AssetManager.getInstance().searchAssets(user, null, null, null, "name", null, 0, Integer.MAX_VALUE, false, false).getAssets(); //$NON-NLS-1$
		} catch (InvalidQueryException e) {
			throw new IllegalStateException(e);
		}
		List result = new ArrayList();
		for (int i = 0; i < all.length; i++) {
			IAsset asset = (IAsset) all[i];
			int state = asset.getStateId();
			boolean inReview = state == ReviewManager.PLAN_REVIEW.getId() || ReviewManager.isReviewing(asset.getState()) || state == ReviewManager.EVALUATE_REVIEW.getId();
			if (inReview && (user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL) || user.isEntitled(asset, Entitlement.REVIEW_BOARD_LITERAL))) {
				result.add(asset);
			}
		}
		return (IAsset[]) result.toArray(new IAsset[result.size()]);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user sits on the review board of the asset's running review
	 */
	public static boolean isReviewBoardMember(IAsset asset, IUser user) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
		IUserInformation[] board = ri == null ? null : RAMDefaultReviewProcess.configurationOf(ri).getReviewBoardUsers();
		for (int i = 0; board != null && i < board.length; i++) {
			if (board[i].getUid().equals(user.getUid())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @param reviews the asset's reviews
	 * @param reviewInstanceID the review instance shown
	 * @return true when the user may start the shown review: a board member of the running review of an asset in "Plan review"
	 */
	public static boolean isPlanReviewAllowed(IAsset asset, IUser user, AssetReviews reviews, long reviewInstanceID) {
		return asset.getState() == ReviewManager.PLAN_REVIEW && reviews.getCurrentReviewInstanceID() == reviewInstanceID && isReviewBoardMember(asset, user);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user may accept or reject the asset for its review board
	 */
	public static boolean isEvaluateReviewsAllowed(IAsset asset, IUser user) {
		return asset.getState() == ReviewManager.EVALUATE_REVIEW && isReviewBoardMember(asset, user);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @param group a reviewer group, or null
	 * @return true when the user may claim the group's review
	 */
	public static boolean isReviewerClaimReviewAllowed(IAsset asset, IUser user, AbstractReviewGroup group) {
		return RAMDefaultReviewProcess.isClaimAllowed(asset, user, group);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @param group a reviewer group, or null
	 * @return true when the user holds the group's claim and may release it
	 */
	public static boolean isReviewerReleaseClaimAllowed(IAsset asset, IUser user, AbstractReviewGroup group) {
		return RAMDefaultReviewProcess.isReleaseAllowed(asset, user, group);
	}

	/**
	 * @param user a user
	 * @param asset an asset
	 * @return the reviewer groups of the asset's running review that the user reviews for
	 */
	public static AbstractReviewGroup[] getGroupsReviewerIsIn(IUser user, IAsset asset) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
		List groups = new ArrayList();
		AbstractReviewGroup[] all = ri == null ? new AbstractReviewGroup[0] : RAMDefaultReviewProcess.configurationOf(ri).getReviewerGroups();
		for (int i = 0; i < all.length; i++) {
			if (RAMDefaultReviewProcess.isMember(user, all[i])) {
				groups.add(all[i]);
			}
		}
		return (AbstractReviewGroup[]) groups.toArray(new AbstractReviewGroup[groups.size()]);
	}

	/**
	 * @param group a reviewer group
	 * @return the key of its reviews in {@link #getGroupsToReviewsMap(Review[])}
	 */
	public static Object getGroupsToReviewsMapKey(AbstractReviewGroup group) {
		return group instanceof UserGroupReviewGroup ? Integer.valueOf(((UserGroupReviewGroup) group).getUserGroupID()) : "users"; //$NON-NLS-1$
	}

	/**
	 * @param reviews reviews
	 * @return the reviews (List) by the key of their reviewer group
	 */
	public static HashMap getGroupsToReviewsMap(Review[] reviews) {
		HashMap map = new HashMap();
		for (int i = 0; reviews != null && i < reviews.length; i++) {
			Object key = reviews[i].getUserGroupID() != null ? (Object) reviews[i].getUserGroupID() : "users"; //$NON-NLS-1$
			List list = (List) map.get(key);
			if (list == null) {
				map.put(key, list = new ArrayList());
			}
			list.add(reviews[i]);
		}
		return map;
	}

	/**
	 * @param reviews reviews
	 * @param group a reviewer group
	 * @return the first review given for the group, or null
	 */
	public static Review getReviewInGroup(Review[] reviews, AbstractReviewGroup group) {
		List list = (List) getGroupsToReviewsMap(reviews).get(getGroupsToReviewsMapKey(group));
		return list == null ? null : (Review) list.get(0);
	}
}
