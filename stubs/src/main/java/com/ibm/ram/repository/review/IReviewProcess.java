/*
 * Stand-in for a review process of the repository server (com.ibm.ram.repository.review.IReviewProcess).
 */
package com.ibm.ram.repository.review;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup;
import com.ibm.ram.repository.security.IUser;

import java.io.IOException;
import java.io.InputStream;

/**
 * The review running on an asset.
 */
public interface IReviewProcess {

	/** @param asset the asset @param user a user @return true when the user may see the review's status */
	boolean isReviewStatusAllowed(IAsset asset, IUser user);

	/** @param asset the asset @param user a user @return true when the user reviews the asset now */
	boolean isReviewAllowed(IAsset asset, IUser user);

	/** @return true when reviewers claim the review before they give it */
	boolean usesReviewClaims();

	/**
	 * Stores a reviewer's review.
	 * 
	 * @param asset the asset
	 * @param user the reviewer
	 * @param group the reviewer group the user reviews for
	 * @param claim whether the user holds the claim
	 * @param finished whether the review is given (else it is a draft)
	 * @param accepted whether the reviewer accepts the asset
	 * @param comment the comment
	 * @param material new review material, or null to keep the file named by fileName
	 * @param fileName the material's file name, or the URI of the material kept, or null
	 * @throws IOException when the material cannot be stored
	 */
	void submitReview(IAsset asset, IUser user, AbstractReviewGroup group, boolean claim, boolean finished, boolean accepted, String comment,
			InputStream material, String fileName) throws IOException;

	/**
	 * The reviewers or thresholds of the running review changed: the asset moves on when its reviews are now complete.
	 * 
	 * @param asset the asset
	 * @param user the user who changed them
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	void notifyReviewConfigWasUpdated(IAsset asset, IUser user) throws AssetNotFoundException;
}
