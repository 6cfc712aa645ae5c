/*
 * Stand-in for the repository server's data access implementation: it reads the users, communities,
 * roles and user groups that the user registry stand-in keeps in memory.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.impl.RAMDataRootImpl;
import com.ibm.ram.repository.sdo.impl.ReviewProcessImpl;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The repository's data access, over the data kept in memory.
 */
public class InMemoryRepositoryAccess implements IRepositoryAccess {

	private final List reviewProcesses = new ArrayList();
	private final List schemas = new ArrayList();
	private int nextReviewProcessId = 1;

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getServer()
	 */
	public String getServer() {
		String path = ConfigurationManager.getInstance().getProperty(WEB_PATH_PROPERTY);
		return path != null ? path : "http://localhost:8080/ram"; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getUsers()
	 */
	public RAMDataRoot getUsers() {
		RAMDataRoot root = createEmptyDataRoot();
		root.getUsers().addAll(SecurityManager.getManager().getStoredUsers());
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getUser(java.lang.String)
	 */
	public User getUser(String uid) throws UserNotFoundException {
		for (Iterator it = SecurityManager.getManager().getStoredUsers().iterator(); it.hasNext();) {
			User u = (User) it.next();
			if (u.getUserid().equals(uid)) {
				return u;
			}
		}
		throw new UserNotFoundException(uid);
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getResourceGroup(int, boolean)
	 */
	public RAMDataRoot getResourceGroup(int id, boolean withUsers) throws ResourceGroupNotFoundException {
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.getGroup(id);
		if (group == null) {
			throw new ResourceGroupNotFoundException(id);
		}
		RAMDataRoot root = createEmptyDataRoot();
		root.getResourceGroups().add(group);
		root.getRepositoryRoles().addAll(Arrays.asList(sm.getRoles(group)));
		root.getUsergroups().addAll(sm.getUserGroups(group));
		if (withUsers) {
			root.getUsers().addAll(sm.getMembers(group));
		}
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getResourceGroups()
	 */
	public List getResourceGroups() {
		return SecurityManager.getManager().getRepositoryGroups(null);
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#createEmptyDataRoot()
	 */
	public RAMDataRoot createEmptyDataRoot() {
		return new RAMDataRootImpl();
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getReviewProcesses(com.ibm.ram.repository.sdo.ResourceGroup)
	 */
	public synchronized RAMDataRoot getReviewProcesses(ResourceGroup group) {
		RAMDataRoot root = createEmptyDataRoot();
		root.getResourceGroups().add(group);
		for (Iterator it = reviewProcesses.iterator(); it.hasNext();) {
			ReviewProcessImpl rp = (ReviewProcessImpl) it.next();
			if (rp.getGroupId() == group.getId()) {
				root.getReviewProcesses().add(rp.copy().toDataObject());
			}
		}
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#applyReviewProcessChanges(com.ibm.ram.repository.sdo.RAMDataRoot)
	 */
	public synchronized void applyReviewProcessChanges(RAMDataRoot root) {
		for (Iterator it = root.getReviewProcesses().iterator(); it.hasNext();) {
			ReviewProcessImpl changed = ReviewProcessImpl.of((ReviewProcess) it.next());
			for (Iterator s = reviewProcesses.iterator(); s.hasNext();) {
				if (((ReviewProcessImpl) s.next()).getId() == changed.getId()) {
					s.remove();
				}
			}
			if (changed.getId() < 0) {
				changed.setId(nextReviewProcessId++);
			}
			if (!changed.isDeleted()) {
				reviewProcesses.add(changed.copy());
			}
		}
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getAllClassificationSchemas()
	 */
	public synchronized RAMDataRoot getAllClassificationSchemas() {
		RAMDataRoot root = createEmptyDataRoot();
		root.getClassificationSchemas().addAll(schemas);
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getClassificationSchemaFromSchemaXMI(com.ibm.ram.repository.sdo.ClassificationSchema_sdo, boolean)
	 */
	public ClassificationSchema getClassificationSchemaFromSchemaXMI(ClassificationSchema_sdo schema, boolean resolve) {
		return ((StoredSchema) schema).model;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#storeClassificationSchema(com.ibm.ram.defaultprofile.ClassificationSchema)
	 */
	public synchronized ClassificationSchema_sdo storeClassificationSchema(ClassificationSchema schema) {
		StoredSchema stored = new StoredSchema(schema);
		for (Iterator it = schemas.iterator(); it.hasNext();) {
			if (((StoredSchema) it.next()).getURI().equals(stored.getURI())) {
				it.remove();
			}
		}
		schemas.add(stored);
		return stored;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#deleteClassificationSchema(com.ibm.ram.repository.sdo.ClassificationSchema_sdo)
	 */
	public synchronized boolean deleteClassificationSchema(ClassificationSchema_sdo schema) {
		for (Iterator it = schemas.iterator(); it.hasNext();) {
			if (((StoredSchema) it.next()).getURI().equals(schema.getURI())) {
				it.remove();
				return true;
			}
		}
		return false;
	}

	private static class StoredSchema implements ClassificationSchema_sdo {
		final ClassificationSchema model;

		StoredSchema(ClassificationSchema model) {
			this.model = model;
		}

		public String getName() {
			return model.getName();
		}

		public String getURI() {
			return model.eResource().getURI().toString();
		}
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getResourceSet()
	 */
	public org.eclipse.emf.ecore.resource.ResourceSet getResourceSet() {
		return new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl();
	}

	private final java.util.Map attachments = new java.util.HashMap(); // Long -> Object[] {Asset_sdo, Attachment}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#addAttachment(com.ibm.ram.repository.sdo.Asset_sdo, com.ibm.ram.repository.sdo.Attachment)
	 */
	public synchronized long addAttachment(com.ibm.ram.repository.sdo.Asset_sdo asset, com.ibm.ram.repository.sdo.Attachment attachment) {
		long id = attachments.size() + 1;
		attachment.setId(id);
		attachments.put(Long.valueOf(id), new Object[] { asset, attachment });
		return id;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getAttachment(long)
	 */
	public synchronized RAMDataRoot getAttachment(long id) throws AttachmentNotFoundException {
		Object[] found = (Object[]) attachments.get(Long.valueOf(id));
		if (found == null) {
			throw new AttachmentNotFoundException(id);
		}
		RAMDataRoot root = createEmptyDataRoot();
		root.getAssets().add(found[0]);
		root.getAttachments().add(found[1]);
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#updateMetric(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields)
	 */
	public void updateMetric(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields fields) {
		try {
			fields.setCollisionCount(com.ibm.ram.repository.assets.AssetManager.getInstance().updateReviewInstance(fields.getMetricID(), fields.getLongStringData(), -1));
		} catch (CollisionDetectedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#updateMetricWithCollision(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields)
	 */
	public void updateMetricWithCollision(com.ibm.ram.repository.audit.ActivityManager.UpdateMetricFields fields) throws CollisionDetectedException {
		fields.setCollisionCount(com.ibm.ram.repository.assets.AssetManager.getInstance().updateReviewInstance(fields.getMetricID(), fields.getLongStringData(), fields.getCollisionCount()));
	}
}
