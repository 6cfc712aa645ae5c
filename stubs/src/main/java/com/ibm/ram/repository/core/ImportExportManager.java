/*
 * Stand-in for the repository server's model import/export (com.ibm.ram.repository.core.ImportExportManager).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.security.IUser;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Writes the repository model (asset types, attributes, category schemas) as a zip.
 */
public class ImportExportManager {

	private final IUser user;

	/**
	 * @param user who exports
	 */
	public ImportExportManager(IUser user) {
		this.user = user;
	}

	/**
	 * Writes "attributes.txt" (one attribute a line: URI, name, preset values), "types.txt" (one type a
	 * line: URI, name, attribute URIs) and each category schema as "schemas/&lt;name&gt;.xmi".
	 * 
	 * @param out where the zip goes
	 * @throws IOException when writing fails
	 * @throws com.ibm.ram.repository.security.RAMEntitlementException when the user may not configure the repository
	 */
	public void exportFullRAMModel(OutputStream out) throws IOException {
		com.ibm.ram.repository.configuration.ConfigurationManager.getInstance().assertConfigure(user);
		ZipOutputStream zip = new ZipOutputStream(out);
		PrintWriter w = new PrintWriter(new java.io.OutputStreamWriter(zip, StandardCharsets.UTF_8));
		zip.putNextEntry(new ZipEntry("attributes.txt")); //$NON-NLS-1$
		AssetTypeManager.Attribute[] attributes = AssetTypeManager.getInstance().getAttributes();
		for (int i = 0; i < attributes.length; i++) {
			w.print(attributes[i].getUriString() + '\t' + attributes[i].getName());
			AssetTypeManager.Attribute[] values = attributes[i].getValidSettings();
			for (int j = 0; j < values.length; j++) {
				w.print('\t' + values[j].getName());
			}
			w.println();
		}
		w.flush();
		zip.putNextEntry(new ZipEntry("types.txt")); //$NON-NLS-1$
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			AssetType type = (AssetType) it.next();
			w.println(type.getURI() + '\t' + type.getName() + '\t' + String.join(",", AssetTypeManager.getAttributeUris(type))); //$NON-NLS-1$
		}
		w.flush();
		IRepositoryAccess access = IRepositoryAccess.FACTORY.getInstance();
		for (Iterator it = access.getAllClassificationSchemas().getClassificationSchemas().iterator(); it.hasNext();) {
			ClassificationSchema_sdo schema = (ClassificationSchema_sdo) it.next();
			zip.putNextEntry(new ZipEntry("schemas/" + schema.getName() + ".xmi")); //$NON-NLS-1$ //$NON-NLS-2$
			Resource resource = new XMIResourceImpl(URI.createURI(schema.getURI()));
			resource.getContents().add(EcoreUtil.copy(access.getClassificationSchemaFromSchemaXMI(schema, true)));
			resource.save(new FilterOutputStream(zip) {
				public void close() throws IOException {
					flush();
				}
			}, null);
		}
		zip.finish();
	}
}
