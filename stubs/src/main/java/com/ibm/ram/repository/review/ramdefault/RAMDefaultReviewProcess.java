/*
 * Stand-in for the repository server's default review process
 * (com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess). The reviews of the running review
 * instance are kept in the asset's AssetReviews in memory. Rules: a reviewer claims the review of a reviewer
 * group (at most "threshold" claims a group, 0 for no limit), then saves drafts and finally accepts or
 * rejects. When every group has its reviews (threshold, or every member when 0) the asset goes to
 * "Evaluate review" when the definition has a review board, else to "Approved" when all reviewers accepted
 * and back to "Draft" when one rejected. The review board accepts ("Approved" once every member accepted)
 * or rejects ("Draft"). A ClearQuest review takes no claims; when it starts, ClearQuest makes its record, and
 * the asset's state follows the record's state as last read: "Approved" in the review's approved state, "Draft"
 * in its rejected state, else a state of the record's state's name.
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.problems.cq.CQInstallException;
import com.ibm.ram.problems.cq.CQServer;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.IReviewProcess;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.storage.StorageAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The default review process of an asset's running review.
 */
public class RAMDefaultReviewProcess implements IReviewProcess {

	private final ReviewConfiguration configuration;

	/**
	 * A reviewer's review, or a review board member's evaluation.
	 */
	public static class Review implements Serializable {

		private static final long serialVersionUID = 1L;

		private final IUserInformation reviewer;
		private final Integer userGroupID;
		private boolean claimed;
		private boolean finished;
		private boolean accepted;
		private String comment;
		private String uri;
		private Timestamp timestamp;

		/**
		 * @param reviewer the reviewer
		 * @param userGroupID the user group the review is given for, null for the named reviewers
		 */
		public Review(IUserInformation reviewer, Integer userGroupID) {
			this.reviewer = reviewer;
			this.userGroupID = userGroupID;
		}

		/** @return the reviewer */
		public IUserInformation getReviewer() {
			return reviewer;
		}

		/** @return the user group the review is given for, null for the named reviewers */
		public Integer getUserGroupID() {
			return userGroupID;
		}

		/** @return true while the reviewer holds the claim */
		public boolean isClaimed() {
			return claimed;
		}

		/** @return true once the review is given */
		public boolean isFinished() {
			return finished;
		}

		/** @return true when the reviewer accepts the asset */
		public boolean isAccepted() {
			return accepted;
		}

		/** @return the comment */
		public String getComment() {
			return comment;
		}

		/** @return the URI of the review material, or null */
		public String getUri() {
			return uri;
		}

		/** @return when the review was last saved, or null */
		public Timestamp getTimestamp() {
			return timestamp;
		}

		boolean isFor(AbstractReviewGroup group) {
			return group instanceof UserGroupReviewGroup ? userGroupID != null && userGroupID.intValue() == ((UserGroupReviewGroup) group).getUserGroupID()
					: userGroupID == null;
		}
	}

	/**
	 * @param configuration the review definition of the running review
	 */
	public RAMDefaultReviewProcess(ReviewConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * @return the review definition of the running review
	 */
	public ReviewConfiguration getReviewConfiguration() {
		return configuration;
	}

	/**
	 * @param instance a review instance
	 * @return its review definition
	 */
	public static ReviewConfiguration configurationOf(AssetReviewInstance instance) {
		try {
			return ReviewConfigurationFactory.INSTANCE.createReviewConfiguration(Utilities.decodeXML(instance.getReviewConfiguration()));
		} catch (UserNotFoundException e) {
			throw new IllegalStateException("A review board member of the review is no registered user: " + e.getMessage()); //$NON-NLS-1$
		}
	}

	private static AssetReviewInstance current(IAsset asset) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(null, asset).getCurrentReviewInstance();
		if (ri == null) {
			throw new IllegalStateException(asset.getName() + " is not being reviewed"); //$NON-NLS-1$
		}
		return ri;
	}

	/**
	 * @param user a user
	 * @param group a reviewer group
	 * @return true when the user reviews for the group
	 */
	public static boolean isMember(IUser user, AbstractReviewGroup group) {
		if (group instanceof UsersReviewGroup) {
			String[] uids = ((UsersReviewGroup) group).getUids();
			for (int i = 0; i < uids.length; i++) {
				if (uids[i].equals(user.getUid())) {
					return true;
				}
			}
		} else if (group instanceof UserGroupReviewGroup) {
			UserGroup[] groups = user.getUserGroups();
			for (int i = 0; i < groups.length; i++) {
				if (groups[i].getId() == ((UserGroupReviewGroup) group).getUserGroupID()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param group a reviewer group
	 * @return how many stored users review for it
	 */
	public static int memberCount(AbstractReviewGroup group) {
		if (group instanceof UsersReviewGroup) {
			return ((UsersReviewGroup) group).getUids().length;
		}
		int count = 0;
		for (Iterator it = SecurityManager.getManager().getStoredUsers().iterator(); it.hasNext();) {
			count += isMember(SecurityManager.getManager().getUser(((com.ibm.ram.repository.sdo.User) it.next()).getUserid()), group) ? 1 : 0;
		}
		return count;
	}

	/**
	 * @param reviews the reviews of a review instance
	 * @param user a user
	 * @param group a reviewer group
	 * @return the user's review for the group, or null
	 */
	static Review find(List reviews, IUserInformation user, AbstractReviewGroup group) {
		for (Iterator it = reviews.iterator(); it.hasNext();) {
			Review r = (Review) it.next();
			if (r.getReviewer().getUid().equals(user.getUid()) && r.isFor(group)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * @param asset an asset in review
	 * @param user a user
	 * @param group a reviewer group, or null
	 * @return true when the user may claim the group's review now
	 */
	public static boolean isClaimAllowed(IAsset asset, IUser user, AbstractReviewGroup group) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
		if (group == null || ri == null || !ReviewManager.isReviewing(asset.getState()) || !isMember(user, group)) {
			return false;
		}
		Review own = find(ri.getReviews(), user, group);
		if (own != null && (own.isClaimed() || own.isFinished())) {
			return false;
		}
		int claims = 0;
		for (Iterator it = ri.getReviews().iterator(); it.hasNext();) {
			Review r = (Review) it.next();
			claims += r.isFor(group) && (r.isClaimed() || r.isFinished()) ? 1 : 0;
		}
		return group.getThreshold() <= 0 || claims < group.getThreshold();
	}

	/**
	 * @param asset an asset in review
	 * @param user a user
	 * @param group a reviewer group, or null
	 * @return true when the user holds the group's claim and has not finished the review
	 */
	public static boolean isReleaseAllowed(IAsset asset, IUser user, AbstractReviewGroup group) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
		Review own = group == null || ri == null ? null : find(ri.getReviews(), user, group);
		return own != null && own.isClaimed() && !own.isFinished() && ReviewManager.isReviewing(asset.getState());
	}

	/**
	 * Stores a reviewer's claim or review.
	 * 
	 * @param asset the asset
	 * @param user the reviewer
	 * @param group the reviewer group
	 * @param claim whether the user holds the claim afterwards
	 * @param finished whether the review is given
	 * @param accepted whether the reviewer accepts the asset
	 * @param comment the comment
	 * @param uri the URI of the review material, or null
	 */
	public static synchronized void submitReview(IAsset asset, IUser user, AbstractReviewGroup group, boolean claim, boolean finished, boolean accepted,
			String comment, String uri) {
		AssetReviewInstance ri = current(asset);
		Review review = find(ri.getReviews(), user, group);
		boolean holds = review != null && review.isClaimed() && !review.isFinished();
		if (!ReviewManager.isReviewing(asset.getState()) || !isMember(user, group) || (claim && !holds && !isClaimAllowed(asset, user, group))
				|| (review != null && review.isFinished())) {
			throw new RAMEntitlementException(user.getUid() + " may not review " + asset.getName() + " now"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (review == null) {
			review = new Review(user, group instanceof UserGroupReviewGroup ? Integer.valueOf(((UserGroupReviewGroup) group).getUserGroupID()) : null);
			ri.getReviews().add(review);
		}
		review.claimed = claim;
		review.finished = finished;
		review.accepted = accepted;
		review.comment = comment;
		review.uri = uri;
		review.timestamp = new Timestamp(System.currentTimeMillis());
	}

	public void submitReview(IAsset asset, IUser user, AbstractReviewGroup group, boolean claim, boolean finished, boolean accepted, String comment,
			InputStream material, String fileName) throws IOException {
		user.assertEntitled(asset, com.ibm.ram.repository.sdo.Entitlement.REVIEW_ASSET_LITERAL);
		String uri = material != null ? new StorageAccess().store(material, fileName).toString() : fileName;
		submitReview(asset, user, group, claim, finished, accepted, comment, uri);
	}

	/**
	 * @param reviews the reviews of an asset
	 * @param reviewInstanceID a review instance
	 * @return the reviewers' reviews of that instance
	 */
	public static Review[] getReviews(AssetReviews reviews, long reviewInstanceID) {
		AssetReviewInstance ri = reviews.getReviewInstance(reviewInstanceID);
		return ri == null ? new Review[0] : (Review[]) ri.getReviews().toArray(new Review[ri.getReviews().size()]);
	}

	/**
	 * @param reviews the reviews of an asset
	 * @param user a reviewer
	 * @return the user's reviews of the running review, one a reviewer group
	 */
	public static Review[] getReview(AssetReviews reviews, IUser user) {
		List own = new ArrayList();
		Review[] all = getReviews(reviews, reviews.getCurrentReviewInstanceID());
		for (int i = 0; i < all.length; i++) {
			if (all[i].getReviewer().getUid().equals(user.getUid())) {
				own.add(all[i]);
			}
		}
		return (Review[]) own.toArray(new Review[own.size()]);
	}

	/**
	 * @param reviews the reviews of an asset
	 * @param reviewInstanceID a review instance
	 * @return the review board's evaluations, one a board member (a waiting one for members who gave none)
	 */
	public static Review[] getBoardMemberReviews(AssetReviews reviews, Long reviewInstanceID) {
		AssetReviewInstance ri = reviews.getReviewInstance(reviewInstanceID.longValue());
		if (ri == null) {
			return null;
		}
		IUserInformation[] board = configurationOf(ri).getReviewBoardUsers();
		Review[] result = new Review[board.length];
		for (int i = 0; i < board.length; i++) {
			result[i] = find(ri.getEvaluations(), board[i], null);
			if (result[i] == null) {
				result[i] = new Review(board[i], null);
			}
		}
		return result;
	}

	/**
	 * A review board member starts the planned review of an asset that waits in "Plan review".
	 * 
	 * @param asset the asset
	 * @param user the board member
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public static synchronized void submitReviewBoardStartReview(IAsset asset, IUser user) throws AssetNotFoundException {
		if (asset.getState() != ReviewManager.PLAN_REVIEW || !Utilities.isReviewBoardMember(asset, user) || !current(asset).isAwaitingStart()) {
			throw new RAMEntitlementException(user.getUid() + " may not start the review of " + asset.getName()); //$NON-NLS-1$
		}
		AssetManager.getInstance().setReviewAwaitingStart(asset, false);
		AssetManager.getInstance().changeState(user, asset, ReviewManager.REVIEW);
	}

	/**
	 * A review board member accepts or rejects an asset whose reviews are being evaluated.
	 * 
	 * @param asset the asset
	 * @param user the board member
	 * @param comment the comment
	 * @param accepted whether the member accepts the asset
	 */
	public static synchronized void submitReviewBoardReview(IAsset asset, IUser user, String comment, boolean accepted) {
		if (asset.getState() != ReviewManager.EVALUATE_REVIEW || !Utilities.isReviewBoardMember(asset, user)) {
			throw new RAMEntitlementException(user.getUid() + " may not evaluate the reviews of " + asset.getName()); //$NON-NLS-1$
		}
		AssetReviewInstance ri = current(asset);
		Review evaluation = find(ri.getEvaluations(), user, null);
		if (evaluation == null) {
			evaluation = new Review(user, null);
			ri.getEvaluations().add(evaluation);
		}
		evaluation.finished = true;
		evaluation.accepted = accepted;
		evaluation.comment = comment;
		evaluation.timestamp = new Timestamp(System.currentTimeMillis());
	}

	/**
	 * @param asset an asset in "Review" or "Evaluate review"
	 * @return the state its reviews lead to, or null while they are incomplete
	 */
	public static com.ibm.ram.repository.sdo.State nextState(IAsset asset) {
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(null, asset).getCurrentReviewInstance();
		if (ri == null) {
			return null;
		}
		ReviewConfiguration config = configurationOf(ri);
		if (config instanceof ClearQuestReviewConfiguration) {
			ClearQuestReviewConfiguration cq = (ClearQuestReviewConfiguration) config;
			String record = cq.getState();
			if (record == null || record.equals(asset.getState().getName())) {
				return null;
			}
			return record.equals(cq.getApprovedStateName()) ? ReviewManager.APPROVED
					: record.equals(cq.getRejectedStateName()) ? ReviewManager.DRAFT : ReviewManager.getRecordState(record);
		}
		if (asset.getState() == ReviewManager.EVALUATE_REVIEW) {
			IUserInformation[] board = config.getReviewBoardUsers();
			boolean all = true;
			for (int i = 0; i < board.length; i++) {
				Review r = find(ri.getEvaluations(), board[i], null);
				if (r != null && !r.isAccepted()) {
					return ReviewManager.DRAFT;
				}
				all &= r != null;
			}
			return all ? ReviewManager.APPROVED : null;
		}
		boolean allAccepted = true;
		AbstractReviewGroup[] groups = config.getReviewerGroups();
		for (int g = 0; g < groups.length; g++) {
			int needed = groups[g].getThreshold() > 0 ? groups[g].getThreshold() : memberCount(groups[g]);
			int done = 0;
			for (Iterator it = ri.getReviews().iterator(); it.hasNext();) {
				Review r = (Review) it.next();
				if (r.isFor(groups[g]) && r.isFinished()) {
					done++;
					allAccepted &= r.isAccepted();
				}
			}
			if (done < needed) {
				return null;
			}
		}
		if (config.getReviewBoardUsers() != null && config.getReviewBoardUsers().length > 0) {
			return ReviewManager.EVALUATE_REVIEW;
		}
		return allAccepted ? ReviewManager.APPROVED : ReviewManager.DRAFT;
	}

	/**
	 * Has ClearQuest make the record of a ClearQuest review that starts, of the review's record type with the
	 * review's additional field values; the review instance keeps the record's id and state.
	 * 
	 * @param ri the review instance that starts
	 * @param config its ClearQuest review
	 * @return the state the asset takes: named after the record's first state, or "Review" when ClearQuest refused
	 *         the record (the review runs without one, and sending its comments fails and says why)
	 */
	public static com.ibm.ram.repository.sdo.State openRecord(AssetReviewInstance ri, ClearQuestReviewConfiguration config) {
		try {
			config.setBackendId(CQServer.createRecord(config.getDefectRepoConfig(), config.getEntityName(), config.getAdditionalFieldsMap()));
			config.setNextState(CQServer.record(config.getBackendId()).getState());
		} catch (CQInstallException e) {
			return ReviewManager.REVIEW;
		}
		ActivityManager.UpdateMetricFields fields = new ActivityManager.UpdateMetricFields(ri.getMetricID(), ri.getCollision());
		fields.setLongStringData(Utilities.encodeToString(config.serialize()));
		IRepositoryAccess.FACTORY.getInstance().updateMetric(fields);
		return ReviewManager.getRecordState(config.getState());
	}

	public boolean isReviewStatusAllowed(IAsset asset, IUser user) {
		return Utilities.isReviewStatusAllowed(asset, user);
	}

	public boolean isReviewAllowed(IAsset asset, IUser user) {
		return Utilities.getGroupsReviewerIsIn(user, asset).length > 0;
	}

	/**
	 * @return true for the default review; a ClearQuest review takes the reviews as they come
	 */
	public boolean usesReviewClaims() {
		return !(configuration instanceof ClearQuestReviewConfiguration);
	}

	public void notifyReviewConfigWasUpdated(IAsset asset, IUser user) throws AssetNotFoundException {
		ReviewManager.getInstance().processStateChange(asset, user);
	}
}
