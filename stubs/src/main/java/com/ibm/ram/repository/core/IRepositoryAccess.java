/*
 * Stand-in for the repository server's data access interface (com.ibm.ram.repository.core.IRepositoryAccess).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;

import java.util.List;

/**
 * Access to the repository's stored data.
 */
public interface IRepositoryAccess {

	/** The factory of the repository access */
	Factory FACTORY = new Factory();

	/** Configuration property of the web application's base URL, e.g. "http://host:port/ram" */
	String WEB_PATH_PROPERTY = "com.ibm.ram.web.path"; //$NON-NLS-1$

	/**
	 * @return the base URL of the repository's web application, which links to its pages start with
	 */
	String getServer();

	/**
	 * Hands out the repository access.
	 */
	public static class Factory {

		private final IRepositoryAccess instance = new InMemoryRepositoryAccess();

		/**
		 * @return the repository access
		 */
		public IRepositoryAccess getInstance() {
			return instance;
		}
	}

	/**
	 * @return a root with every stored user
	 */
	RAMDataRoot getUsers();

	/**
	 * @param uid a user id
	 * @return the stored user
	 * @throws UserNotFoundException when no user of that id is stored
	 */
	User getUser(String uid) throws UserNotFoundException;

	/**
	 * @param id a community id
	 * @param withUsers whether to read its members too
	 * @return a root with the community, its roles and user groups, and its members when asked
	 * @throws ResourceGroupNotFoundException when there is no community of that id
	 */
	RAMDataRoot getResourceGroup(int id, boolean withUsers) throws ResourceGroupNotFoundException;

	/**
	 * @return every community
	 */
	List getResourceGroups();

	/**
	 * @return a root that holds nothing
	 */
	RAMDataRoot createEmptyDataRoot();

	/**
	 * @param group a community
	 * @return a root with the community and its review processes
	 */
	RAMDataRoot getReviewProcesses(ResourceGroup group);

	/**
	 * Stores the review processes of a root read by {@link #getReviewProcesses(ResourceGroup)}: new ones
	 * are added, changed ones saved, the ones marked deleted removed.
	 * 
	 * @param root the root
	 */
	void applyReviewProcessChanges(RAMDataRoot root);

	/**
	 * @return a root with every stored classification schema
	 */
	RAMDataRoot getAllClassificationSchemas();

	/**
	 * @param schema a stored classification schema
	 * @param resolve whether to resolve the model's references
	 * @return the schema's model
	 */
	ClassificationSchema getClassificationSchemaFromSchemaXMI(ClassificationSchema_sdo schema, boolean resolve);

	/**
	 * Stores a classification schema.
	 * 
	 * @param schema the schema's model, kept in a resource whose URI is the schema URI
	 * @return the stored schema
	 */
	ClassificationSchema_sdo storeClassificationSchema(ClassificationSchema schema);

	/**
	 * @return the resource set that manifests are loaded into
	 */
	org.eclipse.emf.ecore.resource.ResourceSet getResourceSet();

	/**
	 * Keeps a file attached to a discussion of an asset and gives it its id.
	 * 
	 * @param asset the asset whose discussion holds the file
	 * @param attachment the attachment
	 * @return the attachment id
	 */
	long addAttachment(com.ibm.ram.repository.sdo.Asset_sdo asset, com.ibm.ram.repository.sdo.Attachment attachment);

	/**
	 * @param id an attachment id
	 * @return a root with the attachment and the asset whose discussion holds it
	 * @throws AttachmentNotFoundException when there is no attachment of that id
	 */
	RAMDataRoot getAttachment(long id) throws AttachmentNotFoundException;

	/**
	 * Thrown when there is no attachment of an id.
	 */
	public static class AttachmentNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param id the attachment id
		 */
		public AttachmentNotFoundException(long id) {
			super("Attachment not found: " + id); //$NON-NLS-1$
		}
	}

	/**
	 * Stores the long text of a metric whatever changed since it was read.
	 * 
	 * @param fields the metric's changed fields
	 */
	void updateMetric(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields fields);

	/**
	 * Stores the long text of a metric unless it changed since it was read; the fields get the new change count.
	 * 
	 * @param fields the metric's changed fields
	 * @throws CollisionDetectedException when the metric changed since it was read
	 */
	void updateMetricWithCollision(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields fields) throws CollisionDetectedException;

	/**
	 * Thrown when there is no community of an id.
	 */
	public static class ResourceGroupNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param id the community id
		 */
		public ResourceGroupNotFoundException(int id) {
			super(String.valueOf(id));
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
	 * Thrown when an asset is not in the repository.
	 */
	public static class AssetNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message which asset is missing
		 */
		public AssetNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when the problem-tracking configuration of a forum is not stored.
	 */
	public static class ProblemTrackingConfigurationNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message which configuration is missing
		 */
		public ProblemTrackingConfigurationNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when a user is not in the repository.
	 */
	public static class UserNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message which user is missing
		 */
		public UserNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Thrown when a problem-tracking repository configuration is not stored.
	 */
	public static class ProblemTrackingRepositoryNotFoundException extends Exception {

		private static final long serialVersionUID = 1L;

		/**
		 * @param message which configuration is missing
		 */
		public ProblemTrackingRepositoryNotFoundException(String message) {
			super(message);
		}
	}

	/**
	 * Deletes a stored category schema.
	 * 
	 * @param schema the schema
	 * @return whether it was stored
	 */
	boolean deleteClassificationSchema(ClassificationSchema_sdo schema);
}
