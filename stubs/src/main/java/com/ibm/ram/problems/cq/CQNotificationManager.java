/*
 * Stand-in for the queue of requests to ClearQuest (com.ibm.ram.problems.cq.CQNotificationManager): a request
 * adds a review comment to the review's record on the stand-in for the ClearQuest host (CQServer); a request that
 * fails is kept on the review (message type 4), to be sent again.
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

	/** The review field whose ClearQuest field takes the review comments */
	private static final String COMMENTS_FIELD = "Comments"; //$NON-NLS-1$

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
		return new CQNotifyRequest(config.getBackendId(), (String) config.getFieldsMap().get(COMMENTS_FIELD),
				user.getUid() + (accepted ? " accepted " : " rejected ") + asset.getName() + ": " + comment); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
			request.send();
		} catch (CQInstallException e) {
			config.setMessage(e.getMessage());
			config.setMessageType(4);
			config.getCQNotifyRequests().addRequest(request);
		}
	}

	/**
	 * Sends a request again; one that fails again stays queued here.
	 * 
	 * @param request the request
	 */
	public synchronized void addToQueue(CQNotifyRequest request) {
		try {
			request.send();
		} catch (CQInstallException e) {
			failed.add(request);
		}
	}
}
