/*
 * Stand-in for the repository server's category schema manager
 * (com.ibm.ram.repository.core.ClassificationSchemaManager): the schemas are kept in memory as XMI.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.security.IUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Keeps the repository's category schemas.
 */
public class ClassificationSchemaManager {

	private static final ClassificationSchemaManager INSTANCE = new ClassificationSchemaManager();

	private final Map stored = new LinkedHashMap();
	private final Map read = new HashMap();
	private int nextId = 1;

	/**
	 * @param access the data access asking; every access shares the one store
	 * @return the schema manager
	 */
	public static ClassificationSchemaManager getInstance(IRepositoryAccess access) {
		return INSTANCE;
	}

	/**
	 * A stored schema.
	 */
	private static class StoredSchema implements ClassificationSchema_sdo {
		private final String name;
		private final String uri;
		private final String xmi;

		StoredSchema(String name, String uri, String xmi) {
			this.name = name;
			this.uri = uri;
			this.xmi = xmi;
		}

		public String getName() {
			return name;
		}

		public String getURI() {
			return uri;
		}

		public String getSchemaXMI() {
			return xmi;
		}
	}

	/**
	 * @return the stored schemas ({@link ClassificationSchema_sdo})
	 */
	public synchronized List getSchemas() {
		return new ArrayList(stored.values());
	}

	/**
	 * Stores a new category schema.
	 * 
	 * @param user who stores it
	 * @param schema the schema model
	 * @return the stored schema
	 * @throws IOException when the model cannot be saved as XMI
	 */
	public synchronized ClassificationSchema_sdo createClassificationSchema(IUser user, ClassificationSchema schema) throws IOException {
		String uri = "schemas/" + (nextId++) + ".xmi"; //$NON-NLS-1$ //$NON-NLS-2$
		Resource resource = new XMIResourceImpl(URI.createURI(uri));
		resource.getContents().add(EcoreUtil.copy(schema));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		StoredSchema s = new StoredSchema(schema.getName(), uri, out.toString(StandardCharsets.UTF_8));
		stored.put(uri, s);
		return s;
	}

	/**
	 * @param schema a stored schema
	 * @param fresh whether to read a new copy rather than the one held in memory
	 * @return its model
	 */
	public synchronized ClassificationSchema readSchema(ClassificationSchema_sdo schema, boolean fresh) {
		ClassificationSchema model = (ClassificationSchema) read.get(schema.getURI());
		if (model == null || fresh) {
			DefaultprofilePackage.eINSTANCE.getClassificationSchema();
			Resource resource = new XMIResourceImpl(URI.createURI(schema.getURI()));
			try {
				resource.load(new ByteArrayInputStream(schema.getSchemaXMI().getBytes(StandardCharsets.UTF_8)), null);
			} catch (IOException e) {
				throw new IllegalStateException("Unreadable category schema " + schema.getURI(), e); //$NON-NLS-1$
			}
			model = (ClassificationSchema) resource.getContents().get(0);
			read.put(schema.getURI(), model);
		}
		return model;
	}

	/**
	 * @param user who deletes it
	 * @param schema the schema
	 * @throws FileNotFoundException when no such schema is stored
	 */
	public synchronized void deleteClassificationSchema(IUser user, ClassificationSchema_sdo schema) throws FileNotFoundException {
		if (stored.remove(schema.getURI()) == null) {
			throw new FileNotFoundException(schema.getURI());
		}
		read.remove(schema.getURI());
	}
}
