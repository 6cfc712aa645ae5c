/*
 * Stand-in for the repository server's reviews of an asset (com.ibm.ram.repository.assets.AssetReviews): the
 * review instances of the asset, oldest first, each with the review definition it runs under, the reviews of
 * its reviewers and the evaluations of its review board; and the policy compliance results of the asset.
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.policy.Result;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.Review;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The reviews of an asset.
 */
public class AssetReviews {

	private long currentReviewInstanceID;
	private long reviewProcessID;
	private final List instances = new ArrayList(); // AssetReviewInstance, oldest first
	private final List policyResults = new ArrayList(); // AssetPolicyComplianceResult

	/**
	 * One run of a review process on the asset.
	 */
	public static class AssetReviewInstance {
		private final long metricID;
		private final long reviewProcessID;
		private final Timestamp timestamp = new Timestamp(System.currentTimeMillis());
		private String reviewConfiguration;
		private int collision;
		boolean awaitingStart;
		private List reviews = new ArrayList(); // Review of reviewers
		private List evaluations = new ArrayList(); // Review of review board members

		AssetReviewInstance(long metricID, long reviewProcessID, String reviewConfiguration) {
			this.metricID = metricID;
			this.reviewProcessID = reviewProcessID;
			this.reviewConfiguration = reviewConfiguration;
		}

		/** @return a copy as read now: its definition and change count stay as they are, its reviews are the stored ones */
		AssetReviewInstance read() {
			AssetReviewInstance copy = new AssetReviewInstance(metricID, reviewProcessID, reviewConfiguration);
			copy.collision = collision;
			copy.awaitingStart = awaitingStart;
			copy.reviews = reviews;
			copy.evaluations = evaluations;
			return copy;
		}

		/** @return the id of the review instance */
		public long getMetricID() {
			return metricID;
		}

		/** @return the review process it runs under */
		public long getReviewProcessID() {
			return reviewProcessID;
		}

		/** @return when it started */
		public Timestamp getTimestamp() {
			return timestamp;
		}

		/** @return the review definition it runs under, as encoded XML */
		public String getReviewConfiguration() {
			return reviewConfiguration;
		}

		/** @param xml the changed review definition as encoded XML */
		public void setReviewConfiguration(String xml) {
			reviewConfiguration = xml;
		}

		/** @return the change count of the definition */
		public int getCollision() {
			return collision;
		}

		/** @param collision the change count the definition was last stored with */
		public void setCollision(int collision) {
			this.collision = collision;
		}

		/** @return true while the review is planned and waits for its review board to start it */
		public boolean isAwaitingStart() {
			return awaitingStart;
		}

		/** @return the reviews of its reviewers, changed in place */
		public List getReviews() {
			return reviews;
		}

		/** @return the evaluations of its review board, changed in place */
		public List getEvaluations() {
			return evaluations;
		}
	}

	/**
	 * The result of checking the asset against a policy.
	 */
	public static class AssetPolicyComplianceResult {
		private final Result result;
		private final Timestamp timestamp;

		/**
		 * @param result the result
		 * @param timestamp when the check ran
		 */
		public AssetPolicyComplianceResult(Result result, Timestamp timestamp) {
			this.result = result;
			this.timestamp = timestamp;
		}

		/** @return the result */
		public Result getResult() {
			return result;
		}

		/** @return when the check ran */
		public Timestamp getTimestamp() {
			return timestamp;
		}
	}

	/**
	 * @param currentReviewInstanceID the review running now, 0 for none
	 * @param reviewProcessID the review process it runs under
	 */
	public AssetReviews(long currentReviewInstanceID, long reviewProcessID) {
		this.currentReviewInstanceID = currentReviewInstanceID;
		this.reviewProcessID = reviewProcessID;
	}

	/**
	 * Starts a new review instance, which becomes the current one.
	 * 
	 * @param id its id
	 * @param processID the review process it runs under
	 * @param configuration the process's review definition as encoded XML
	 * @return the instance
	 */
	AssetReviewInstance start(long id, long processID, String configuration) {
		AssetReviewInstance ri = new AssetReviewInstance(id, processID, configuration);
		instances.add(ri);
		currentReviewInstanceID = id;
		reviewProcessID = processID;
		return ri;
	}

	void setAwaitingStart(boolean awaiting) {
		stored(currentReviewInstanceID).awaitingStart = awaiting;
	}

	void addPolicyResult(AssetPolicyComplianceResult result) {
		policyResults.add(result);
	}

	/**
	 * @return the id of the review running now, 0 for none
	 */
	public long getCurrentReviewInstanceID() {
		return currentReviewInstanceID;
	}

	/**
	 * @return the review process it runs under, -1 for none
	 */
	public long getReviewProcessID() {
		return reviewProcessID;
	}

	/**
	 * @return the review instances, oldest first (empty when the asset was never reviewed)
	 */
	public List getReviewInstances() {
		List copies = new ArrayList();
		for (Iterator it = instances.iterator(); it.hasNext();) {
			copies.add(((AssetReviewInstance) it.next()).read());
		}
		return copies;
	}

	/**
	 * @param id a review instance id
	 * @return that instance of this asset as read now, or null
	 */
	public AssetReviewInstance getReviewInstance(long id) {
		AssetReviewInstance ri = stored(id);
		return ri == null ? null : ri.read();
	}

	AssetReviewInstance stored(long id) {
		for (Iterator it = instances.iterator(); it.hasNext();) {
			AssetReviewInstance ri = (AssetReviewInstance) it.next();
			if (ri.getMetricID() == id) {
				return ri;
			}
		}
		return null;
	}

	/**
	 * @return the review running now, or null
	 */
	public AssetReviewInstance getCurrentReviewInstance() {
		return getReviewInstance(currentReviewInstanceID);
	}

	/**
	 * @param id a review instance id
	 * @return the evaluations of its review board
	 */
	public Review[] getReviewBoardEvaluations(long id) {
		AssetReviewInstance ri = getReviewInstance(id);
		return ri == null ? new Review[0] : (Review[]) ri.getEvaluations().toArray(new Review[ri.getEvaluations().size()]);
	}

	/**
	 * @return the latest result of each policy the asset was checked against
	 */
	public AssetPolicyComplianceResult[] getAssetPolicyComplianceResultMetrics() {
		return (AssetPolicyComplianceResult[]) policyResults.toArray(new AssetPolicyComplianceResult[policyResults.size()]);
	}
}
