/*
 * Stand-in for the queue of requests to ClearQuest (com.ibm.ram.problems.cq.CQNotificationManager). ClearQuest
 * is not installed: a request fails, and the failure is kept on the review (message type 4) with the request,
 * to be sent again.
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends review comments to ClearQuest.
 */
public class CQNotificationManager {

	/** The manager */
	public static final CQNotificationManager SOLE_INSTANCE = new CQNotificationManager();

	private final List failed = new ArrayList();

	/**
	 * @param config the ClearQuest review
	 * @param asset the asset
	 * @param user the reviewer
	 * @param accepted whether the reviewer accepted
	 * @param comment the comment
	 * @return the request
	 */
	public CQNotifyRequest createAddReviewCommentRequest(ClearQuestReviewConfiguration config, IAsset asset, IUser user, boolean accepted, String comment) {
		return new CQNotifyRequest(asset.getName(), user.getUid(), accepted, comment);
	}

	/**
	 * Adds a review comment to the review's ClearQuest record; a failure is kept on the review with the request.
	 * 
	 * @param config the ClearQuest review
	 * @param asset the asset
	 * @param user the reviewer
	 * @param accepted whether the reviewer accepted
	 * @param comment the comment
	 */
	public void addReviewComment(ClearQuestReviewConfiguration config, IAsset asset, IUser user, boolean accepted, String comment) {
		CQNotifyRequest request = createAddReviewCommentRequest(config, asset, user, accepted, comment);
		try {
			CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService().validateCQInstall();
		} catch (CQInstallException e) {
			config.setMessage(e.getMessage());
			config.setMessageType(4);
			config.getCQNotifyRequests().addRequest(request);
		}
	}

	/**
	 * Sends a request again; while ClearQuest cannot be reached it stays queued.
	 * 
	 * @param request the request
	 */
	public synchronized void addToQueue(CQNotifyRequest request) {
		try {
			CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService().validateCQInstall();
		} catch (CQInstallException e) {
			failed.add(request);
		}
	}
}
