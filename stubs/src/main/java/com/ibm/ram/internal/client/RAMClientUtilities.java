// Stand-in for the client library's com.ibm.ram.internal.client.RAMClientUtilities: SSL settings, URL download
// time-outs, EMF resource sets for manifests and the local copies of a repository's classification schemas.
package com.ibm.ram.internal.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.internal.common.data.AssetTypeSO;

/**
 * Static helpers of the client library.
 */
public class RAMClientUtilities {

	/** SSL protocols accepted automatically, comma separated. */
	public static String AUTO_ACCES_SSL_PROTOCOLS_LIST = "SSL, TLS"; //$NON-NLS-1$
	/** Whether unknown SSL certificates are accepted. */
	public static boolean IS_SSL_AUTO_APPROVE_ALLOWED = false;
	/** File name of the schema of asset types under a repository's "classif" folder. */
	public static final String ASSET_TYPES_SCHEMA = "assetTypesSchema.xmi"; //$NON-NLS-1$
	/** Default time-out of URL artifact downloads, in ms. */
	public static final int DEFAULT_URL_DOWNLOAD_TIMEOUT = 30000;
	private static final Map<String, Integer> URL_TIMEOUTS = new HashMap<String, Integer>();
	private static final String[] MODEL_PACKAGES = { "com.ibm.ram.common.emf.EMFPackage", "com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Sets the download time-out for URLs starting with a prefix.
	 * @param url the URL prefix
	 * @param ms the time-out, -1 to reset to the default
	 */
	public static synchronized void setURLDownloadTimeout(String url, int ms) {
		if (ms < 0) {
			URL_TIMEOUTS.remove(url);
		} else {
			URL_TIMEOUTS.put(url, ms);
		}
	}

	/**
	 * @param url a URL
	 * @return its download time-out in ms
	 */
	public static synchronized int getURLDownloadTimeout(String url) {
		for (Iterator<Map.Entry<String, Integer>> it = URL_TIMEOUTS.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Integer> e = it.next();
			if (url != null && url.startsWith(e.getKey())) {
				return e.getValue();
			}
		}
		return DEFAULT_URL_DOWNLOAD_TIMEOUT;
	}

	/** @return the default time-out of URL downloads in ms */
	public static int getDefaultURLDownloadTimeout() {
		return DEFAULT_URL_DOWNLOAD_TIMEOUT;
	}

	/**
	 * Creates a resource set that reads and writes XMI for every URI and knows the manifest models.
	 * @param serverPath the repository's web address, may be null
	 * @param client the client, may be null
	 * @param categoryMap server classification URI to local URI (strings)
	 * @param useServer unused
	 * @return the resource set
	 */
	public static ResourceSet createResourceSet(String serverPath, RAMClient client, Map categoryMap, boolean useServer) {
		ResourceSet set = LocalRepository.createResourceSet();
		for (int i = 0; i < MODEL_PACKAGES.length; i++) {
			try {
				Class c = Class.forName(MODEL_PACKAGES[i], true, RAMClientUtilities.class.getClassLoader());
				set.getPackageRegistry().put((String) c.getField("eNS_URI").get(null), (EPackage) c.getField("eINSTANCE").get(null)); //$NON-NLS-1$ //$NON-NLS-2$
			} catch (ReflectiveOperationException | LinkageError e) {
				// model not on the class path: manifests that use it cannot be read, the rest can
				continue;
			}
		}
		initializeResourceSet(set, serverPath, categoryMap);
		return set;
	}

	/**
	 * Points the classification URIs of a repository at their local copies.
	 * @param set the resource set
	 * @param serverPath the repository's web address, may be null
	 * @param categoryMap server URI to local URI (strings, fragments ignored), may be null
	 * @return the resource set
	 */
	public static ResourceSet initializeResourceSet(ResourceSet set, String serverPath, Map categoryMap) {
		if (categoryMap != null) {
			for (Iterator it = categoryMap.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				if (e.getKey() != null && e.getValue() != null) {
					set.getURIConverter().getURIMap().put(URI.createURI(e.getKey().toString()).trimFragment(), URI.createURI(e.getValue().toString()).trimFragment());
				}
			}
		}
		return set;
	}

	/**
	 * Copies classification schemas of a repository into a local folder
	 * (<code>localStorageDir/repositoryName/</code>). The asset-type schema is written from the repository's asset types.
	 * @param repositoryName the repository name
	 * @param serverURIs the schema URIs (below the repository's "classif/" address)
	 * @param client the connection
	 * @param localStorageDir the local folder
	 * @param monitor progress, may be null
	 * @return the local URIs, index-aligned with serverURIs (null where a schema is not stored)
	 * @throws IOException if writing fails
	 */
	public static String[] saveServerCategorySchemaFiles(String repositoryName, String[] serverURIs, RAMClient client, File localStorageDir,
			IProgressMonitor monitor) throws IOException {
		File dir = new File(localStorageDir, repositoryName);
		dir.mkdirs();
		String[] result = new String[serverURIs.length];
		for (int i = 0; i < serverURIs.length; i++) {
			if (monitor != null && monitor.isCanceled()) {
				break;
			}
			URI uri = URI.createURI(serverURIs[i]);
			String name = uri.trimFragment().lastSegment();
			File target = new File(dir, name);
			File source = new File(new File(client.getRepository().getFolder(), "classif"), name); //$NON-NLS-1$
			if (source.isFile()) {
				LocalRepository.copy(new java.io.FileInputStream(source), target);
			} else if (ASSET_TYPES_SCHEMA.equals(name)) {
				writeAssetTypesSchema(client, target);
			} else {
				continue;
			}
			result[i] = URI.createFileURI(target.getAbsolutePath()).appendFragment(uri.hasFragment() ? uri.fragment() : "/").toString(); //$NON-NLS-1$
		}
		return result;
	}

	private static void writeAssetTypesSchema(RAMClient client, File target) throws IOException {
		AssetTypeSO[] types;
		try {
			types = client.getRAM1Webservice().getAllAssetTypes();
		} catch (RAMException | RAMServiceException | java.rmi.RemoteException e) {
			throw new IOException(e.getMessage(), e);
		}
		ClassificationSchema schema = DefaultprofileFactory.eINSTANCE.createClassificationSchema();
		schema.setName("Asset types"); //$NON-NLS-1$
		for (int i = 0; i < types.length; i++) {
			NodeDescriptor node = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
			node.setName(types[i].getName());
			schema.getDescriptor().add(node);
		}
		Resource r = LocalRepository.createResourceSet().createResource(URI.createFileURI(target.getAbsolutePath()));
		r.getContents().add(schema);
		try (OutputStream out = new FileOutputStream(target)) {
			r.save(out, null);
		}
	}
}
