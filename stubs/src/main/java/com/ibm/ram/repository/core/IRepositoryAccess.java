/*
 * Stand-in for the repository server's data access interface (com.ibm.ram.repository.core.IRepositoryAccess).
 */
package com.ibm.ram.repository.core;

/**
 * Access to the repository's stored data.
 */
public interface IRepositoryAccess {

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
}
