/*
 * Stand-in for the repository server's review manager (com.ibm.ram.repository.review.ReviewManager): the
 * lifecycle states of assets and the steps between them. No review process is configured in the stand-in,
 * so an asset submitted for approval is approved when its initial state is processed. An asset under a
 * ClearQuest review takes states named after the states of the review's record (ids after those of the
 * repository's own states) until the record reaches the review's approved or rejected state.
 */
package com.ibm.ram.repository.review;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.sdo.impl.StateImpl;
import com.ibm.ram.repository.security.IUser;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Moves assets through their lifecycle.
 */
public class ReviewManager {

	/** Activity type recorded when a running review is stopped; its reference id is the review instance */
	public static final int REVIEW_STOPPED_ACTIVITY = 277;

	/** Being written by its owners */
	public static final State DRAFT = new StateImpl(1, "Draft"); //$NON-NLS-1$
	/** Submitted for approval; the review is being planned */
	public static final State PLAN_REVIEW = new StateImpl(2, "Plan review"); //$NON-NLS-1$
	/** Being reviewed */
	public static final State REVIEW = new StateImpl(3, "Review"); //$NON-NLS-1$
	/** The reviews are being evaluated */
	public static final State EVALUATE_REVIEW = new StateImpl(4, "Evaluate review"); //$NON-NLS-1$
	/** Approved for use */
	public static final State APPROVED = new StateImpl(5, "Approved"); //$NON-NLS-1$
	/** Offered as it is, without review */
	public static final State AS_IS = new StateImpl(6, "As-is"); //$NON-NLS-1$
	/** No longer for new use */
	public static final State RETIRED = new StateImpl(7, "Retired"); //$NON-NLS-1$
	/** Kept for the record only */
	public static final State ARCHIVED = new StateImpl(8, "Archived"); //$NON-NLS-1$

	private static final State[] STATES = { DRAFT, PLAN_REVIEW, REVIEW, EVALUATE_REVIEW, APPROVED, AS_IS, RETIRED, ARCHIVED };

	private static final List recordStates = new ArrayList(); // the states named after states of ClearQuest records

	private static final ReviewManager instance = new ReviewManager();

	/**
	 * @return the review manager
	 */
	public static ReviewManager getInstance() {
		return instance;
	}

	/**
	 * @param name a state name
	 * @return the state of that name, or null
	 */
	public static State getStateNamed(String name) {
		for (int i = 0; i < STATES.length; i++) {
			if (STATES[i].getName().equals(name)) {
				return STATES[i];
			}
		}
		return null;
	}

	/**
	 * @param name the state of the record of a ClearQuest review
	 * @return the state of that name that an asset under the review takes
	 */
	public static State getRecordState(String name) {
		synchronized (recordStates) {
			for (Iterator it = recordStates.iterator(); it.hasNext();) {
				State s = (State) it.next();
				if (s.getName().equals(name)) {
					return s;
				}
			}
			State s = new StateImpl(STATES.length + 1 + recordStates.size(), name);
			recordStates.add(s);
			return s;
		}
	}

	/**
	 * @param state a state
	 * @return true when reviewers review an asset in the state: "Review", or a state named after a state of the
	 *         record of a ClearQuest review
	 */
	public static boolean isReviewing(State state) {
		return state == REVIEW || (state != null && state.getId() > STATES.length);
	}

	private static boolean move(IUser user, IAsset asset, State from1, State from2, State to) throws AssetNotFoundException {
		State s = asset.getState();
		if (!Utilities.isAnOwner(asset, user) || (s != from1 && s != from2)) {
			return false;
		}
		AssetManager.getInstance().changeState(user, asset, to);
		return true;
	}

	/**
	 * An owner submits a draft for approval.
	 * 
	 * @param user the user
	 * @param asset the asset
	 * @return false when the user is no owner or the asset is no draft
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public static boolean reviewSubmitForApproval(IUser user, IAsset asset) throws AssetNotFoundException {
		return move(user, asset, DRAFT, DRAFT, PLAN_REVIEW);
	}

	/**
	 * An owner offers a draft as it is, without review.
	 * 
	 * @param user the user
	 * @param asset the asset
	 * @return false when the user is no owner or the asset is no draft
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public static boolean reviewProvideASIS(IUser user, IAsset asset) throws AssetNotFoundException {
		return move(user, asset, DRAFT, DRAFT, AS_IS);
	}

	/**
	 * An owner takes an asset that waits for its review, or is offered as is, back to draft.
	 * 
	 * @param user the user
	 * @param asset the asset
	 * @return false when the user is no owner or the asset is in another state
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public static boolean reviewSaveAsDraft(IUser user, IAsset asset) throws AssetNotFoundException {
		return move(user, asset, PLAN_REVIEW, AS_IS, DRAFT);
	}

	/**
	 * Enters the first state of the asset's review process: an asset submitted for approval goes into
	 * review under the first review process of its community that matches it (when the process has a
	 * review board, the review is planned and waits in "Plan review" for the board to start it), or,
	 * without one, is approved.
	 * 
	 * @param asset the asset
	 * @param user the user who submitted it
	 * @return the asset
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public IAsset processInitialState(IAsset asset, IUser user) throws AssetNotFoundException {
		if (asset.getState() == PLAN_REVIEW) {
			AssetReviewInstance current = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
			if (current != null && current.isAwaitingStart()) {
				return asset; // planned: waits for its review board to start it
			}
			int reviewProcessID = Utilities.getReviewProcessID(asset);
			if (reviewProcessID >= 0) {
				AssetManager.getInstance().startReview(asset, reviewProcessID);
				AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
				ReviewConfiguration config = RAMDefaultReviewProcess.configurationOf(ri);
				if (config instanceof ClearQuestReviewConfiguration) {
					AssetManager.getInstance().changeState(user, asset, RAMDefaultReviewProcess.openRecord(ri, (ClearQuestReviewConfiguration) config));
					return asset;
				}
				com.ibm.ram.repository.security.IUserInformation[] board = config.getReviewBoardUsers();
				if (board != null && board.length > 0) {
					AssetManager.getInstance().setReviewAwaitingStart(asset, true);
					return asset;
				}
			}
			AssetManager.getInstance().changeState(user, asset, reviewProcessID >= 0 ? REVIEW : APPROVED);
		}
		return asset;
	}

	/**
	 * Follows a state change with the steps of the asset's review process. An asset in review whose
	 * review was stopped (activity {@link #REVIEW_STOPPED_ACTIVITY} on its current review) or whose review
	 * process was deleted goes back to draft.
	 * 
	 * @param asset the asset
	 * @param user the user who changed the state
	 * @return the asset as stored now
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public IAsset processStateChange(IAsset asset, IUser user) throws AssetNotFoundException {
		if (isReviewing(asset.getState()) || asset.getState() == EVALUATE_REVIEW) {
			AssetReviews reviews = AssetManager.getInstance().getAssetReviews(user, asset);
			boolean stopped = true;
			for (Iterator it = IRepositoryAccess.FACTORY.getInstance().getReviewProcesses(asset.getGroup()).getReviewProcesses().iterator(); it.hasNext();) {
				stopped &= ((ReviewProcess) it.next()).getId() != reviews.getReviewProcessID();
			}
			for (Iterator it = ActivityManager.getInstance().getActivities().iterator(); it.hasNext();) {
				Object[] a = (Object[]) it.next();
				stopped |= ((Integer) a[0]).intValue() == REVIEW_STOPPED_ACTIVITY && a[2] instanceof IAsset && ((IAsset) a[2]).getId().equals(asset.getId())
						&& ((IAsset) a[2]).getVersion().equals(asset.getVersion()) && ((Long) a[4]).longValue() == reviews.getCurrentReviewInstanceID();
			}
			State next = stopped ? DRAFT : RAMDefaultReviewProcess.nextState(asset);
			if (next != null) {
				AssetManager.getInstance().changeState(user, asset, next);
			}
			return asset;
		}
		return processInitialState(asset, user);
	}

	/**
	 * @param asset an asset
	 * @param user the user who asks
	 * @return the process of the asset's running review, or null when it is in none
	 * @throws AssetNotFoundException when the asset is not stored
	 */
	public IReviewProcess getReviewProcess(IAsset asset, IUser user) throws AssetNotFoundException {
		State s = AssetManager.getInstance().getAsset(com.ibm.ram.repository.security.SecurityManager.getManager().getRepositoryAdmin(), asset.getId(), asset.getVersion(), false).getState();
		AssetReviewInstance ri = AssetManager.getInstance().getAssetReviews(user, asset).getCurrentReviewInstance();
		if (ri == null || (s != PLAN_REVIEW && !isReviewing(s) && s != EVALUATE_REVIEW)) {
			return null;
		}
		return new RAMDefaultReviewProcess(RAMDefaultReviewProcess.configurationOf(ri));
	}

	/**
	 * @param manifest the manifest of an asset, or null
	 * @return what keeps the asset from being approved: a manifest without name, version or short description
	 */
	public Message[] getValidationMessages(ManifestAccessor manifest) {
		List messages = new ArrayList();
		if (manifest != null && manifest.getManifest() != null) {
			com.ibm.ram.defaultprofile.Asset m = manifest.getManifest();
			if (m.getName() == null || m.getName().length() == 0) {
				messages.add(new Message(Message.ERROR, "The asset has no name.")); //$NON-NLS-1$
			}
			if (m.getVersion() == null || m.getVersion().length() == 0) {
				messages.add(new Message(Message.ERROR, "The asset has no version.")); //$NON-NLS-1$
			}
			if (m.getShortDescription() == null || m.getShortDescription().length() == 0) {
				messages.add(new Message(Message.ERROR, "The asset has no short description.")); //$NON-NLS-1$
			}
		}
		return (Message[]) messages.toArray(new Message[messages.size()]);
	}
}
