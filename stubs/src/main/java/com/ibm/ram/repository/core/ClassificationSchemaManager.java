/*
 * Stand-in for the repository server's category schema manager
 * (com.ibm.ram.repository.core.ClassificationSchemaManager): it changes the schemas that the data access keeps.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.security.IUser;

import java.io.FileNotFoundException;

/**
 * Deletes the repository's category schemas.
 */
public class ClassificationSchemaManager {

	private final IRepositoryAccess access;

	private ClassificationSchemaManager(IRepositoryAccess access) {
		this.access = access;
	}

	/**
	 * @param access the data access that keeps the schemas, or null for the repository's own
	 * @return a schema manager over it
	 */
	public static ClassificationSchemaManager getInstance(IRepositoryAccess access) {
		return new ClassificationSchemaManager(access != null ? access : IRepositoryAccess.FACTORY.getInstance());
	}

	/**
	 * @param user who deletes it
	 * @param schema the schema
	 * @throws FileNotFoundException when no such schema is stored
	 */
	public void deleteClassificationSchema(IUser user, ClassificationSchema_sdo schema) throws FileNotFoundException {
		if (!access.deleteClassificationSchema(schema)) {
			throw new FileNotFoundException(schema.getURI());
		}
	}
}
