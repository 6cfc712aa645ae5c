/*
 * Stand-in for the repository server's activity log (com.ibm.ram.repository.audit.ActivityManager):
 * it keeps the recorded activities in memory.
 */
package com.ibm.ram.repository.audit;

import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records what users do in the repository.
 */
public class ActivityManager {

	private static final ActivityManager instance = new ActivityManager();

	private final List activities = new ArrayList();

	/**
	 * @return the activity log
	 */
	public static ActivityManager getInstance() {
		return instance;
	}

	/**
	 * Records an activity.
	 * 
	 * @param type the activity type
	 * @param group the community, or null
	 * @param asset the asset, or null
	 * @param user who did it
	 * @param referenceId the id of the object acted on, or -1
	 * @param value a value of the activity, or null
	 * @param detail a detail of the activity, or null
	 * @return the id of the recorded activity
	 */
	public synchronized long recordActivity(int type, Object group, Object asset, IUser user, long referenceId, String value, Object detail) {
		activities.add(new Object[] { Integer.valueOf(type), group, asset, user == null ? null : user.getUid(), Long.valueOf(referenceId), value, detail });
		return activities.size();
	}

	/**
	 * @return the recorded activities, each as {type, group, asset, uid, referenceId, value, detail}
	 */
	public synchronized List getActivities() {
		return Collections.unmodifiableList(new ArrayList(activities));
	}

	/**
	 * The fields of a stored metric (such as a review instance) to change, with the change count they were read with.
	 */
	public static class UpdateMetricFields {
		private final long metricID;
		private int collisionCount;
		private String longStringData;

		/**
		 * @param metricID the metric
		 * @param collisionCount the change count it was read with
		 */
		public UpdateMetricFields(long metricID, int collisionCount) {
			this.metricID = metricID;
			this.collisionCount = collisionCount;
		}

		/** @return the metric */
		public long getMetricID() {
			return metricID;
		}

		/** @return the change count: as read, and after an update the stored one */
		public int getCollisionCount() {
			return collisionCount;
		}

		/** @param count the stored change count */
		public void setCollisionCount(int count) {
			collisionCount = count;
		}

		/** @return the long text to store */
		public String getLongStringData() {
			return longStringData;
		}

		/** @param data the long text to store */
		public void setLongStringData(String data) {
			longStringData = data;
		}
	}
}
