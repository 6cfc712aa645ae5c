/*
 * Stand-in for the repository server's review process definition
 * (com.ibm.ram.repository.review.ramdefault.ReviewConfiguration).
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.security.IUserInformation;

import java.io.Serializable;
import java.util.HashMap;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A review process: which assets it reviews (conditions), the reviewers, the review board that
 * decides, reminders, whether reviews are private and whether an approved asset is published.
 */
public class ReviewConfiguration extends AbstractReviewConfiguration {

	private static final long serialVersionUID = 1L;

	private static final String TYPE = "ramdefault"; //$NON-NLS-1$
	static final String NAME_KEY = "name"; //$NON-NLS-1$
	static final String CONDITIONS_KEY = "conditions"; //$NON-NLS-1$
	static final String BOARD_KEY = "reviewBoard"; //$NON-NLS-1$
	private static final String PRIVATE_KEY = "private"; //$NON-NLS-1$
	private static final String AUTO_PUBLISH_KEY = "autoPublish"; //$NON-NLS-1$

	private String name;
	private ReviewCondition[] conditions;
	private IUserInformation[] reviewBoardUsers;
	private boolean reviewsPrivate;
	private boolean autoPublish = true;

	/**
	 * An asset matches a review process when it matches one of its conditions.
	 */
	public static class ReviewCondition implements Serializable {

		private static final long serialVersionUID = 1L;

		/** Type of a condition on the asset type */
		public static final int ASSET_TYPE = 1;
		/** Type of a condition on a category */
		public static final int CATEGORY = 2;

		private final int type;
		private final transient AssetType assetType;
		private final transient NodeDescriptor category;
		private final String id;

		/**
		 * @param assetType the asset type an asset must have
		 */
		public ReviewCondition(AssetType assetType) {
			this.type = ASSET_TYPE;
			this.assetType = assetType;
			this.category = null;
			this.id = "type:" + assetType.getURI(); //$NON-NLS-1$
		}

		/**
		 * @param category the category an asset must be classified in
		 */
		public ReviewCondition(NodeDescriptor category) {
			this.type = CATEGORY;
			this.assetType = null;
			this.category = category;
			this.id = "category:" + com.ibm.ram.defaultprofile.util.Utilities.getClassificationSchemaURIString(EcoreUtil.getURI(category), category); //$NON-NLS-1$
		}

		/**
		 * @param conditionType {@link #ASSET_TYPE} or {@link #CATEGORY}
		 * @return true when the condition is of that type
		 */
		public boolean isConditionType(int conditionType) {
			return type == conditionType;
		}

		/**
		 * @return the asset type of an asset type condition
		 */
		public AssetType getAssetType() {
			return assetType;
		}

		/**
		 * @return the category of a category condition
		 */
		public NodeDescriptor getCategory() {
			return category;
		}

		/**
		 * @return the id that names what the condition asks for
		 */
		public String getId() {
			return id;
		}
	}

	/**
	 * @param map a serialized definition
	 * @return true when it is a review process (standard or ClearQuest)
	 */
	public static boolean isReviewConfigurationXML(HashMap map) {
		return TYPE.equals(map.get(TYPE_KEY)) || ClearQuestReviewConfiguration.TYPE.equals(map.get(TYPE_KEY));
	}

	/**
	 * @return the process name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the process name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the conditions, or null
	 */
	public ReviewCondition[] getConditions() {
		return conditions;
	}

	/**
	 * @param conditions the conditions
	 */
	public void setConditions(ReviewCondition[] conditions) {
		this.conditions = conditions;
	}

	/**
	 * @return the members of the review board, or null
	 */
	public IUserInformation[] getReviewBoardUsers() {
		return reviewBoardUsers;
	}

	/**
	 * @param users the members of the review board
	 */
	public void setReviewBoardUsers(IUserInformation[] users) {
		reviewBoardUsers = users;
	}

	/**
	 * @return true when reviewers see only their own reviews
	 */
	public boolean isReviewsPrivate() {
		return reviewsPrivate;
	}

	/**
	 * @param reviewsPrivate whether reviewers see only their own reviews
	 */
	public void setReviewsPrivate(boolean reviewsPrivate) {
		this.reviewsPrivate = reviewsPrivate;
	}

	/**
	 * @return true when an approved asset is published without a review board decision
	 */
	public boolean isAutoPublish() {
		return autoPublish;
	}

	/**
	 * @param autoPublish whether an approved asset is published without a review board decision
	 */
	public void setAutoPublish(boolean autoPublish) {
		this.autoPublish = autoPublish;
	}

	/**
	 * @return the serialized type of this definition
	 */
	String getReviewType() {
		return TYPE;
	}

	public HashMap serialize() {
		HashMap map = super.serialize();
		map.put(TYPE_KEY, getReviewType());
		map.put(NAME_KEY, name);
		String[] ids = new String[conditions == null ? 0 : conditions.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = conditions[i].getId();
		}
		map.put(CONDITIONS_KEY, ids);
		String[] board = new String[reviewBoardUsers == null ? 0 : reviewBoardUsers.length];
		for (int i = 0; i < board.length; i++) {
			board[i] = reviewBoardUsers[i].getUid();
		}
		map.put(BOARD_KEY, board);
		map.put(PRIVATE_KEY, Boolean.valueOf(reviewsPrivate));
		map.put(AUTO_PUBLISH_KEY, Boolean.valueOf(autoPublish));
		return map;
	}

	protected void deserialize(HashMap map) {
		super.deserialize(map);
		name = (String) map.get(NAME_KEY);
		reviewsPrivate = ((Boolean) map.get(PRIVATE_KEY)).booleanValue();
		autoPublish = ((Boolean) map.get(AUTO_PUBLISH_KEY)).booleanValue();
	}
}
