// Stand-in for the client library's com.ibm.ram.internal.client.util.RAMSessionModificationEvent: tells what a session
// changed in its repository.
package com.ibm.ram.internal.client.util;

import com.ibm.ram.client.RAMSession;

/**
 * What a session changed in its repository.
 */
public class RAMSessionModificationEvent {
	private final RAMSession session;
	private final boolean assetTypes, attributes, categorizations, communities, relationshipTypes, users;

	/**
	 * @param session the session
	 * @param assetTypes whether asset types changed
	 * @param attributes whether attributes changed
	 * @param categorizations whether categorizations changed
	 * @param communities whether communities changed
	 * @param relationshipTypes whether relationship types changed
	 * @param users whether users changed
	 */
	public RAMSessionModificationEvent(RAMSession session, boolean assetTypes, boolean attributes, boolean categorizations, boolean communities,
			boolean relationshipTypes, boolean users) {
		this.session = session;
		this.assetTypes = assetTypes;
		this.attributes = attributes;
		this.categorizations = categorizations;
		this.communities = communities;
		this.relationshipTypes = relationshipTypes;
		this.users = users;
	}

	/** @return the session */
	public RAMSession getSession() {
		return session;
	}

	/** @return whether asset types changed */
	public boolean isAssetTypesModified() {
		return assetTypes;
	}

	/** @return whether attributes changed */
	public boolean isAttributesModified() {
		return attributes;
	}

	/** @return whether categorizations changed */
	public boolean isCategorizationsModified() {
		return categorizations;
	}

	/** @return whether communities changed */
	public boolean isCommunitiesModified() {
		return communities;
	}

	/** @return whether relationship types changed */
	public boolean isRelationshipTypesModified() {
		return relationshipTypes;
	}

	/** @return whether users changed */
	public boolean isUsersModified() {
		return users;
	}
}
