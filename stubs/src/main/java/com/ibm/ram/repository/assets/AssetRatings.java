/*
 * Stand-in for the repository server's ratings of an asset (com.ibm.ram.repository.assets.AssetRatings).
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.repository.security.IUser;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The ratings of an asset as read at one time.
 */
public class AssetRatings {

	private final List feedback;

	/**
	 * @param feedback the AssetFeedback of the asset
	 */
	public AssetRatings(List feedback) {
		this.feedback = Collections.unmodifiableList(new ArrayList(feedback));
	}

	/**
	 * @return every AssetFeedback, oldest first
	 */
	public List getFeedback() {
		return feedback;
	}

	/**
	 * @param metricID the id of a rating
	 * @return that rating, or null
	 */
	public AssetFeedback getFeedback(long metricID) {
		for (Iterator it = feedback.iterator(); it.hasNext();) {
			AssetFeedback f = (AssetFeedback) it.next();
			if (f.getMetricID() == metricID) {
				return f;
			}
		}
		return null;
	}

	/**
	 * @param user a signed-in user
	 * @return the rating that the user gave, also when given anonymously, or null
	 */
	public AssetFeedback getUserFeedback(IUser user) {
		for (Iterator it = feedback.iterator(); it.hasNext();) {
			AssetFeedback f = (AssetFeedback) it.next();
			if (!user.isAnonymous() && f.getUser().getUid().equals(user.getUid())) {
				return f;
			}
		}
		return null;
	}

	/**
	 * @return the number of ratings
	 */
	public int getRatingCount() {
		return feedback.size();
	}

	/**
	 * @return the average rating, 0 when the asset has none
	 */
	public float getAverageRating() {
		if (feedback.isEmpty()) {
			return 0;
		}
		int sum = 0;
		for (Iterator it = feedback.iterator(); it.hasNext();) {
			sum += ((AssetFeedback) it.next()).getRating();
		}
		return (float) sum / feedback.size();
	}

	/**
	 * One user's rating of an asset.
	 */
	public static class AssetFeedback {

		private final long metricID;
		private final IUser user;
		private final boolean anonymous;
		private final int rating;
		private final String comment;
		private final Timestamp timestamp;

		/**
		 * @param metricID the id of the rating
		 * @param user who rated
		 * @param anonymous whether the rater is hidden
		 * @param rating 1 to 5
		 * @param comment the comment, or null
		 * @param timestamp when the rating was given
		 */
		public AssetFeedback(long metricID, IUser user, boolean anonymous, int rating, String comment, Timestamp timestamp) {
			this.metricID = metricID;
			this.user = user;
			this.anonymous = anonymous;
			this.rating = rating;
			this.comment = comment;
			this.timestamp = timestamp;
		}

		/**
		 * @return the id of the rating
		 */
		public long getMetricID() {
			return metricID;
		}

		/**
		 * @return who rated
		 */
		public IUser getUser() {
			return user;
		}

		/**
		 * @return true when the rater is not shown
		 */
		public boolean isAnonymous() {
			return anonymous;
		}

		/**
		 * @return the rating, 1 to 5
		 */
		public int getRating() {
			return rating;
		}

		/**
		 * @return the comment, or null
		 */
		public String getComment() {
			return comment;
		}

		/**
		 * @return when the rating was given
		 */
		public Timestamp getTimestamp() {
			return timestamp;
		}
	}
}
