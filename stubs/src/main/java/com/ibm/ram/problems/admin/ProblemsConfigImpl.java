/*
 * Stand-in for the problem-tracking integration's configuration implementation
 * (com.ibm.ram.problems.admin.ProblemsConfigImpl): the configuration and who may use it, in memory.
 */
package com.ibm.ram.problems.admin;

import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A problem-tracking configuration with the users and user groups that may use it.
 */
public class ProblemsConfigImpl implements ProblemTrackingRepoConfig, Cloneable, java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private final String type;
	private int groupId;
	private String entityName;
	private List userIds = new ArrayList();
	private List userGroups = new ArrayList();

	/**
	 * @param type the kind of repository
	 * @param groupId the owning community
	 */
	public ProblemsConfigImpl(String type, int groupId) {
		this.type = type;
		this.groupId = groupId;
	}

	public int getId() {
		return id;
	}

	/**
	 * @param id the configuration id
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	/**
	 * @param name the configuration name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public int getTeamId() {
		return groupId;
	}

	public int getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId the owning community
	 */
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return a copy to edit; storing it replaces the original
	 */
	public ProblemsConfigImpl createWorkingCopy() {
		try {
			ProblemsConfigImpl copy = (ProblemsConfigImpl) clone();
			copy.userIds = new ArrayList(userIds);
			copy.userGroups = new ArrayList(userGroups);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param user a user who may use the configuration from now on
	 */
	public void giveUserAccess(User user) {
		Integer uid = Integer.valueOf(user.getId());
		if (!userIds.contains(uid)) {
			userIds.add(uid);
		}
	}

	/**
	 * @param userId the database id of a user who may no longer use the configuration
	 */
	public void takeUsersAccess(int userId) {
		userIds.remove(Integer.valueOf(userId));
	}

	/**
	 * @param group a user group whose members may use the configuration from now on
	 */
	public void giveUserGroupAccess(UserGroup group) {
		if (group != null) {
			takeUserGroupsAccess(group.getId());
			userGroups.add(group);
		}
	}

	/**
	 * @param groupId the id of a user group whose members may no longer use the configuration
	 */
	public void takeUserGroupsAccess(int groupId) {
		for (Iterator it = userGroups.iterator(); it.hasNext();) {
			if (((UserGroup) it.next()).getId() == groupId) {
				it.remove();
			}
		}
	}

	/**
	 * @return the database ids of the users given access in person
	 */
	public int[] getUsersWithAccessIds() {
		int[] ids = new int[userIds.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = ((Integer) userIds.get(i)).intValue();
		}
		return ids;
	}

	/**
	 * @return the user groups given access
	 */
	public UserGroup[] getUserGroupsWithAccess() {
		return (UserGroup[]) userGroups.toArray(new UserGroup[userGroups.size()]);
	}

	public String getEntityName() {
		return entityName;
	}

	/**
	 * @param entityName the kind of record that topics become in the repository
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
}
