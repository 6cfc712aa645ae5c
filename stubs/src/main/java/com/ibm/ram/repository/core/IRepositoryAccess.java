/*
 * Stand-in for the repository server's data access interface (com.ibm.ram.repository.core.IRepositoryAccess).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

/**
 * Access to the repository's stored data.
 */
public interface IRepositoryAccess {

	/** The factory of the repository access */
	Factory FACTORY = new Factory();

	/**
	 * @param id a community id
	 * @param refresh whether to read it again from the store
	 * @return the community
	 * @throws ResourceGroupNotFoundException when there is no such community
	 */
	ResourceGroup getResourceGroup(int id, boolean refresh) throws ResourceGroupNotFoundException;

	/**
	 * @param uid a user id
	 * @return the stored record of the user
	 * @throws UserNotFoundException when the repository stores no such user
	 */
	User getUser(String uid) throws UserNotFoundException;

	/**
	 * Hands out the repository access.
	 */
	public static class Factory {

		private final IRepositoryAccess instance = new IRepositoryAccess() {
			public ResourceGroup getResourceGroup(int id, boolean refresh) throws ResourceGroupNotFoundException {
				ResourceGroup group = SecurityManager.getManager().getGroup(id);
				if (group == null) {
					throw new ResourceGroupNotFoundException(String.valueOf(id));
				}
				return group;
			}

			public User getUser(String uid) throws UserNotFoundException {
				IUser user = SecurityManager.getManager().getUser(uid);
				if (!user.isRepositoryUser()) {
					throw new UserNotFoundException(uid);
				}
				return ((IInternalUser) user).getDBUser();
			}
		};

		/**
		 * @return the repository access
		 */
		public IRepositoryAccess getInstance() {
			return instance;
		}
	}

	/**
	 * Thrown when stored data was changed by someone else since it was read.
	 */
	public static class CollisionDetectedException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message what collided
		 */
		public CollisionDetectedException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when a user is not in the repository.
	 */
	public static class UserNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message what is missing
		 */
		public UserNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when a community is not in the repository.
	 */
	public static class ResourceGroupNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message what is missing
		 */
		public ResourceGroupNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when a problem-tracking repository configuration is not in the repository.
	 */
	public static class ProblemTrackingRepositoryNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message what is missing
		 */
		public ProblemTrackingRepositoryNotFoundException(String message) {
			super(message);
		}
	}
}
