// Part of the stand-in for the client library (com.ibm.ram.internal.client): the repository behind a connection URL,
// kept in a local folder under the root named by system property "ram.client.root" (one sub-folder per URL).
package com.ibm.ram.internal.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

/**
 * A repository kept in a local folder. Layout: <code>repository.properties</code> (uid, url),
 * <code>users.properties</code> (uid=password), <code>communities.properties</code> (id=name),
 * <code>types.properties</code> (name=description), <code>relationships.properties</code> (name=reverse name) and
 * <code>assets/&lt;guid&gt;/&lt;version&gt;/</code> with <code>asset.properties</code>, <code>manifest.rmd</code>
 * (default-profile XMI) and <code>artifacts/</code>.
 */
public class LocalRepository {

	/** System property naming the root folder of all repositories. */
	public static final String ROOT_PROPERTY = "ram.client.root"; //$NON-NLS-1$
	/** Name of the manifest file of an asset. */
	public static final String MANIFEST = "manifest.rmd"; //$NON-NLS-1$
	/** Properties files of a repository. */
	public static final String USERS = "users.properties", COMMUNITIES = "communities.properties", TYPES = "types.properties", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			RELATIONSHIPS = "relationships.properties", REPOSITORY = "repository.properties"; //$NON-NLS-1$ //$NON-NLS-2$
	private static final String INFO = "asset.properties", ARTIFACTS = "artifacts", ASSETS = "assets"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final Map<File, Object> STORE_LOCKS = new ConcurrentHashMap<File, Object>();

	private final File folder;
	private final String url;

	private LocalRepository(String url) {
		this.url = normalize(url);
		this.folder = new File(getRoot(), this.url.replaceFirst("^[a-zA-Z]+://", "").replaceAll("[^A-Za-z0-9._-]", "_")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * @param url a connection URL
	 * @return the repository kept for that URL (its folder is made on first write)
	 */
	public static LocalRepository forURL(String url) {
		return new LocalRepository(url);
	}

	/** @return the root folder of all repositories */
	public static File getRoot() {
		return new File(System.getProperty(ROOT_PROPERTY, new File(System.getProperty("java.io.tmpdir"), "ram-client").getPath())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param url a URL
	 * @return the URL without trailing slashes
	 */
	public static String normalize(String url) {
		String u = url == null ? "" : url.trim(); //$NON-NLS-1$
		while (u.endsWith("/")) { //$NON-NLS-1$
			u = u.substring(0, u.length() - 1);
		}
		return u;
	}

	/** @return the repository folder */
	public File getFolder() {
		return folder;
	}

	/** @return the lock that every store in this repository's folder holds, whichever client stores */
	public Object getStoreLock() {
		return STORE_LOCKS.computeIfAbsent(folder.getAbsoluteFile(), f -> new Object());
	}

	/** @return the connection URL (without trailing slash) */
	public String getURL() {
		return url;
	}

	/** @return true if the repository folder exists */
	public boolean exists() {
		return folder.isDirectory();
	}

	/** @return the unique id of the repository, made when first asked */
	public synchronized String getUniqueID() {
		Properties p = load(REPOSITORY);
		if (p.getProperty("uid") == null) { //$NON-NLS-1$
			p.setProperty("uid", UUID.randomUUID().toString()); //$NON-NLS-1$
			p.setProperty("url", url); //$NON-NLS-1$
			store(REPOSITORY, p);
		}
		return p.getProperty("uid"); //$NON-NLS-1$
	}

	/**
	 * Reads a properties file of the repository.
	 * @param name the file name
	 * @return its properties (empty if absent)
	 */
	public Properties load(String name) {
		return loadFile(new File(folder, name));
	}

	/**
	 * Writes a properties file of the repository.
	 * @param name the file name
	 * @param p the properties
	 */
	public void store(String name, Properties p) {
		storeFile(new File(folder, name), p);
	}

	/**
	 * @param f a properties file
	 * @return its properties (empty if absent)
	 */
	public static Properties loadFile(File f) {
		Properties p = new Properties();
		if (f.isFile()) {
			try (InputStream in = new FileInputStream(f)) {
				p.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + f, e); //$NON-NLS-1$
			}
		}
		return p;
	}

	/**
	 * @param f a properties file (made with its folder)
	 * @param p the properties to write
	 */
	public static void storeFile(File f, Properties p) {
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			p.store(out, null);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + f, e); //$NON-NLS-1$
		}
	}

	/**
	 * Checks a user against the users file. A user not yet listed is recorded with the password (the first sign-in
	 * of a user registers it); a listed user must give the recorded password.
	 * @param uid the user id
	 * @param password the password
	 * @return true if the user may sign in
	 */
	public synchronized boolean checkUser(String uid, String password) {
		Properties users = load(USERS);
		String known = users.getProperty(uid);
		if (known == null) {
			users.setProperty(uid, password == null ? "" : password); //$NON-NLS-1$
			store(USERS, users);
			return true;
		}
		return known.equals(password == null ? "" : password); //$NON-NLS-1$
	}

	/**
	 * @param guid the asset GUID
	 * @param version the asset version
	 * @return the folder of that asset version
	 */
	public File getAssetFolder(String guid, String version) {
		return new File(new File(new File(folder, ASSETS), safe(guid)), safe(version));
	}

	private static String safe(String s) {
		return String.valueOf(s).replaceAll("[\\\\/:*?\"<>|]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param guid the asset GUID
	 * @param version the asset version
	 * @return the stored properties of the asset, or null if it is not stored
	 */
	public Properties getAssetInfo(String guid, String version) {
		File f = new File(getAssetFolder(guid, version), INFO);
		return f.isFile() ? loadFile(f) : null;
	}

	/**
	 * Writes the properties of an asset (its guid and version keys name the folder).
	 * @param info the asset properties
	 */
	public void saveAssetInfo(Properties info) {
		storeFile(new File(getAssetFolder(info.getProperty("guid"), info.getProperty("version")), INFO), info); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the properties of every stored asset version, ordered by GUID and version */
	public List<Properties> getAllAssets() {
		List<Properties> result = new ArrayList<Properties>();
		File[] guids = new File(folder, ASSETS).listFiles();
		if (guids != null) {
			for (int i = 0; i < guids.length; i++) {
				File[] versions = guids[i].listFiles();
				for (int j = 0; versions != null && j < versions.length; j++) {
					File f = new File(versions[j], INFO);
					if (f.isFile()) {
						result.add(loadFile(f));
					}
				}
			}
		}
		Collections.sort(result, (a, b) -> (a.getProperty("guid") + '\0' + a.getProperty("version")) //$NON-NLS-1$ //$NON-NLS-2$
				.compareTo(b.getProperty("guid") + '\0' + b.getProperty("version"))); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}

	/**
	 * @param guid an asset GUID
	 * @return the stored versions of the asset
	 */
	public List<String> getVersions(String guid) {
		List<String> result = new ArrayList<String>();
		for (Iterator<Properties> it = getAllAssets().iterator(); it.hasNext();) {
			Properties p = it.next();
			if (guid.equals(p.getProperty("guid"))) { //$NON-NLS-1$
				result.add(p.getProperty("version")); //$NON-NLS-1$
			}
		}
		return result;
	}

	/**
	 * Deletes a stored asset version with its manifest and artifacts.
	 * @param guid the GUID
	 * @param version the version
	 * @return true if it was stored
	 */
	public boolean deleteAsset(String guid, String version) {
		File f = getAssetFolder(guid, version);
		boolean existed = f.isDirectory();
		delete(f);
		return existed;
	}

	/**
	 * Deletes a file or a folder with its content.
	 * @param f the file or folder
	 */
	public static void delete(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		f.delete();
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return the manifest file of the asset version
	 */
	public File getManifestFile(String guid, String version) {
		return new File(getAssetFolder(guid, version), MANIFEST);
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @param path the artifact path in the solution
	 * @return the file holding that artifact's content
	 */
	public File getArtifactFile(String guid, String version, String path) {
		String p = path == null ? "" : path.replace('\\', '/'); //$NON-NLS-1$
		while (p.startsWith("/")) { //$NON-NLS-1$
			p = p.substring(1);
		}
		if (p.contains("..")) { //$NON-NLS-1$
			throw new IllegalArgumentException(path);
		}
		return new File(new File(getAssetFolder(guid, version), ARTIFACTS), p);
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return the folder of the asset's artifacts
	 */
	public File getArtifactsFolder(String guid, String version) {
		return new File(getAssetFolder(guid, version), ARTIFACTS);
	}

	/**
	 * Reads a default-profile manifest (XMI).
	 * @param in the manifest content
	 * @return the manifest's asset, or null if it holds none
	 * @throws IOException if it cannot be parsed
	 */
	public static Asset readManifest(InputStream in) throws IOException {
		Resource r = createResourceSet().createResource(URI.createURI("ram:/manifest.rmd")); //$NON-NLS-1$
		r.load(in, null);
		return r.getContents().isEmpty() || !(r.getContents().get(0) instanceof Asset) ? null : (Asset) r.getContents().get(0);
	}

	/**
	 * Writes a default-profile manifest (XMI, UTF-8).
	 * @param manifest the asset (it is moved into a new resource when it has none)
	 * @param out the target
	 * @throws IOException if writing fails
	 */
	public static void writeManifest(Asset manifest, OutputStream out) throws IOException {
		Resource r = manifest.eResource();
		if (r == null) {
			r = createResourceSet().createResource(URI.createURI("ram:/manifest.rmd")); //$NON-NLS-1$
			r.getContents().add(manifest);
		}
		java.util.Map<String, Object> options = new java.util.HashMap<String, Object>();
		options.put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		r.save(out, options);
	}

	/** @return a resource set that reads and writes default-profile manifests as XMI */
	public static ResourceSet createResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(DefaultprofilePackage.eNS_URI, DefaultprofilePackage.eINSTANCE);
		return set;
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return the stored manifest, or null
	 */
	public Asset loadManifest(String guid, String version) {
		File f = getManifestFile(guid, version);
		if (!f.isFile()) {
			return null;
		}
		try (InputStream in = new FileInputStream(f)) {
			return readManifest(in);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read manifest " + f, e); //$NON-NLS-1$
		}
	}

	/**
	 * @param guid the GUID
	 * @param version the version
	 * @return the stored manifest text, or null
	 */
	public String getManifestText(String guid, String version) {
		File f = getManifestFile(guid, version);
		try {
			return f.isFile() ? new String(Files.readAllBytes(f.toPath()), "UTF-8") : null; //$NON-NLS-1$
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read manifest " + f, e); //$NON-NLS-1$
		}
	}

	/**
	 * Lists the artifact files of an asset version.
	 * @param guid the GUID
	 * @param version the version
	 * @return the paths (with '/') of every file and folder below the artifacts folder, parents first
	 */
	public List<String> listArtifacts(String guid, String version) {
		List<String> result = new ArrayList<String>();
		list(getArtifactsFolder(guid, version), "", result); //$NON-NLS-1$
		return result;
	}

	private static void list(File dir, String prefix, List<String> result) {
		File[] files = dir.listFiles();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				result.add(prefix + files[i].getName() + (files[i].isDirectory() ? "/" : "")); //$NON-NLS-1$ //$NON-NLS-2$
				if (files[i].isDirectory()) {
					list(files[i], prefix + files[i].getName() + "/", result); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Copies a stream into a file (made with its parents) and closes the stream.
	 * @param in the content
	 * @param target the file
	 * @throws IOException if copying fails
	 */
	public static void copy(InputStream in, File target) throws IOException {
		target.getParentFile().mkdirs();
		try (InputStream i = in; OutputStream out = new FileOutputStream(target)) {
			i.transferTo(out);
		}
	}

	/**
	 * Finds the id of a community by name, recording a new community when asked.
	 * @param name the community name
	 * @param create whether to record it when missing
	 * @return the id, or -1
	 */
	public synchronized int getCommunityId(String name, boolean create) {
		Properties p = load(COMMUNITIES);
		int max = 0;
		for (Iterator it = p.keySet().iterator(); it.hasNext();) {
			String id = (String) it.next();
			if (p.getProperty(id).equals(name)) {
				return Integer.parseInt(id);
			}
			max = Math.max(max, Integer.parseInt(id));
		}
		if (!create || name == null) {
			return -1;
		}
		p.setProperty(String.valueOf(max + 1), name);
		store(COMMUNITIES, p);
		return max + 1;
	}
	/**
	 * Tells whether a stored asset matches a query. Terms are separated by blanks and must all match: "field:value"
	 * compares a field (guid, version, name, type, community, state, owner, tag; name by containment, the others
	 * exactly, ignoring case), "*" matches everything, any other term must occur in name, descriptions or tags.
	 * @param info the asset properties
	 * @param query the query, null or blank for all
	 * @return true if it matches
	 */
	public static boolean matches(Properties info, String query) {
		if (query == null) {
			return true;
		}
		String[] terms = query.trim().split("\\s+"); //$NON-NLS-1$
		for (int i = 0; i < terms.length; i++) {
			String t = terms[i].toLowerCase().replace("\"", ""); //$NON-NLS-1$ //$NON-NLS-2$
			int colon = t.indexOf(':');
			if (t.length() == 0 || t.equals("*")) { //$NON-NLS-1$
				continue;
			}
			boolean ok;
			if (colon > 0) {
				String field = t.substring(0, colon), value = t.substring(colon + 1);
				if (field.equals("owner") || field.equals("tag")) { //$NON-NLS-1$ //$NON-NLS-2$
					ok = java.util.Arrays.asList(info.getProperty(field + "s", "").toLowerCase().split(",")).contains(value); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else if (field.equals("name")) { //$NON-NLS-1$
					ok = info.getProperty("name", "").toLowerCase().contains(value); //$NON-NLS-1$ //$NON-NLS-2$
				} else {
					ok = value.equals(info.getProperty(field, "").toLowerCase()); //$NON-NLS-1$
				}
			} else {
				ok = (info.getProperty("name", "") + ' ' + info.getProperty("shortDescription", "") + ' ' //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						+ info.getProperty("description", "") + ' ' + info.getProperty("tags", "")).toLowerCase().contains(t); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			if (!ok) {
				return false;
			}
		}
		return true;
	}
}
