/*
 * Stand-in for the repository server's review rules (com.ibm.ram.repository.review.Utilities).
 */
package com.ibm.ram.repository.review;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.security.IUser;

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
		return asset.getState() == ReviewManager.REVIEW && user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL);
	}

	/**
	 * @param asset an asset
	 * @param user a user
	 * @return true when the user may see the review status: an owner or reviewer of an asset under review
	 */
	public static boolean isReviewStatusAllowed(IAsset asset, IUser user) {
		int id = asset.getStateId();
		return id >= ReviewManager.PLAN_REVIEW.getId() && id <= ReviewManager.EVALUATE_REVIEW.getId()
				&& (isAnOwner(asset, user) || user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL));
	}
}
