/*
 * Stand-in for the repository server's data access implementation: it reads the users, communities,
 * roles and user groups that the user registry stand-in keeps in memory.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.impl.RAMDataRootImpl;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The repository's data access, over the data kept in memory.
 */
public class InMemoryRepositoryAccess implements IRepositoryAccess {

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
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getAllClassificationSchemas()
	 */
	public RAMDataRoot getAllClassificationSchemas() {
		RAMDataRoot root = createEmptyDataRoot();
		root.getClassificationSchemas().addAll(ClassificationSchemaManager.getInstance(this).getSchemas());
		return root;
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getClassificationSchemaFromSchemaXMI(com.ibm.ram.repository.sdo.ClassificationSchema_sdo, boolean)
	 */
	public com.ibm.ram.defaultprofile.ClassificationSchema getClassificationSchemaFromSchemaXMI(com.ibm.ram.repository.sdo.ClassificationSchema_sdo schema, boolean fresh) {
		return ClassificationSchemaManager.getInstance(this).readSchema(schema, fresh);
	}

	/**
	 * @see com.ibm.ram.repository.core.IRepositoryAccess#getResourceSet()
	 */
	public org.eclipse.emf.ecore.resource.ResourceSet getResourceSet() {
		return new org.eclipse.emf.ecore.resource.impl.ResourceSetImpl();
	}
}
