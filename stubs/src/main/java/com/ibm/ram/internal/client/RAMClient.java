// Stand-in for the client library's com.ibm.ram.internal.client.RAMClient: the repository client (sign-in state,
// web service, REST client, asset download and upload) working on the local folder kept for the connection URL.
package com.ibm.ram.internal.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.rpc.ServiceException;

import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.jaxb.util.JAXButil;

/**
 * Client of one repository for one user.
 */
public class RAMClient extends AbstractRAMClient {

	/** Message of every call on a connection that is logged out. */
	public static final String LOGGED_OUT_MESSAGE = "The repository connection is currently logged out"; //$NON-NLS-1$
	/** Version of this client library, reported as the server version of a local repository without one. */
	public static final String LIBRARY_VERSION = "1.0"; //$NON-NLS-1$

	private static final Set<String> LOGGED_OUT = Collections.synchronizedSet(new HashSet<String>());
	/** Verified sign-ins: URL, user and password. */
	private static final Set<String> SIGNED_IN = Collections.synchronizedSet(new HashSet<String>());

	/** Progress of an upload. */
	public interface IUploadProgress {
		/** @return true if the upload is to stop */
		boolean isCanceled();

		/** @param percent the share sent so far, 0 to 100 */
		void setProgress(int percent);
	}

	/** A download in progress. */
	public static class DownloadRequest {
		private final InputStream in;
		private final long length;

		/**
		 * @param in the content
		 * @param length its length in bytes
		 */
		public DownloadRequest(InputStream in, long length) {
			this.in = in;
			this.length = length;
		}

		/** @return the content */
		public InputStream getInputStream() {
			return in;
		}

		/** @return the content length in bytes */
		public long getContentLength() {
			return length;
		}

		/** Closes the content. */
		public void releaseConnection() {
			try {
				in.close();
			} catch (IOException e) {
				// already closed or unreadable: nothing left to release
				return;
			}
		}
	}

	private AbstractRESTClient restClient;

	/**
	 * Anonymous client.
	 * @param location the repository URL
	 */
	public RAMClient(URL location) {
		this(location, null, null, null);
	}

	/**
	 * @param location the repository URL
	 * @param userName the user
	 * @param password the password
	 * @param options unused connection options
	 */
	public RAMClient(URL location, String userName, String password, Object options) {
		super(location, userName, password);
	}

	private static String key(URL url, String login) {
		return LocalRepository.normalize(url.toString()) + '\n' + login;
	}

	/**
	 * Records whether the connection of a user is logged out; calls on a logged-out connection fail.
	 * @param url the repository URL
	 * @param login the user
	 * @param password the password
	 * @param loggedOff true when logged out
	 */
	public static void setConnectionLogoutStatus(URL url, String login, String password, boolean loggedOff) {
		if (loggedOff) {
			LOGGED_OUT.add(key(url, login));
			forget(url, login);
		} else {
			LOGGED_OUT.remove(key(url, login));
		}
	}

	/**
	 * Forgets the verified sign-in of a user, so the next call checks the credentials again.
	 * @param url the repository URL
	 * @param login the user
	 * @param password the password
	 * @param options unused
	 */
	public static void removeCachedConnection(URL url, String login, String password, Object options) {
		forget(url, login);
	}

	private static void forget(URL url, String login) {
		String prefix = key(url, login) + '\n';
		synchronized (SIGNED_IN) {
			SIGNED_IN.removeIf(k -> k.startsWith(prefix));
		}
	}

	/** @return true if this connection is logged out */
	public boolean isConnectionLoggedOut() {
		return LOGGED_OUT.contains(key(getLocation(), getUserName()));
	}

	/**
	 * Ends the signed-in session of this client.
	 * @param logout whether the repository session ends too
	 * @param options unused
	 */
	public void disconnect(boolean logout, Object options) {
		forget(getLocation(), getUserName());
	}

	/**
	 * Checks that this client may call the repository: not logged out, and known credentials.
	 * @throws RAMException if not
	 */
	public void checkSignedIn() throws RAMException {
		if (isConnectionLoggedOut()) {
			throw new RAMException(LOGGED_OUT_MESSAGE);
		}
		String k = key(getLocation(), getUserName()) + '\n' + getPassword();
		if (getUserName() != null && !SIGNED_IN.contains(k)) {
			if (!getRepository().checkUser(getUserName(), getPassword())) {
				throw new RAMException("Invalid user id or password: " + getUserName(), true); //$NON-NLS-1$
			}
			SIGNED_IN.add(k);
		}
	}

	/**
	 * @return the web service of the repository
	 * @throws RAMServiceException if the connection is logged out or no repository is kept for its URL
	 */
	public RAM1 getRAM1Webservice() throws RAMServiceException {
		if (isConnectionLoggedOut()) {
			throw new RAMServiceException(10008, LOGGED_OUT_MESSAGE);
		}
		if (!getRepository().exists()) {
			throw new RAMServiceException(10002, "No repository answers at " + getLocation()); //$NON-NLS-1$
		}
		return new LocalRAM1Service(this);
	}

	/** @return the constants of the web service */
	public Constants getWebServiceConstants() throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		return getRAM1Webservice().getConstants();
	}

	/** @return true if a user signs in (not anonymous) */
	public boolean isAuthenticationRequired() {
		return getUserName() != null;
	}

	/** @return the version of the repository */
	public String getServerVersionString() {
		return getRepository().load(LocalRepository.REPOSITORY).getProperty("version", LIBRARY_VERSION); //$NON-NLS-1$
	}

	/** @return the REST client of this connection */
	public synchronized AbstractRESTClient getRestClient() {
		if (restClient == null) {
			restClient = new AbstractRESTClient(this);
		}
		return restClient;
	}

	/** @return the web-service time-out in ms */
	public int getWebServicesTimeout() {
		return 60000;
	}

	/**
	 * @param serverRelativePath a path starting with '/'
	 * @return the address below the repository
	 * @throws MalformedURLException if it is no URL
	 */
	public URL getURL(String serverRelativePath) throws MalformedURLException {
		return new URL(getWebServicesPath() + serverRelativePath);
	}

	/**
	 * Asks whether an address of a repository answers.
	 * @param url the address
	 * @param followRedirects unused
	 * @param timeout unused time-out in ms
	 * @return 200 if the address names a stored repository (or one of its resources), else 404
	 * @throws IOException never for a local repository
	 * @throws RAMServiceException never for a local repository
	 */
	public Response getURL(URL url, boolean followRedirects, int timeout) throws IOException, RAMServiceException {
		Response r = new Response();
		r.url = url;
		String u = LocalRepository.normalize(url.toString());
		r.code = u.startsWith(getRepository().getURL()) && getRepository().exists() ? 200 : 404;
		return r;
	}

	/**
	 * Opens a resource of the repository: an artifact (…/oslc/assets/g/v/artifacts/path), the RAS zip of an asset
	 * (…/oslc/assets/g/v/ras) or a preview (…/oslc/users/u/preview, …/oslc/assets/g/v/preview).
	 * @param url the address
	 * @return the content
	 * @throws IOException if the address names nothing stored
	 */
	public InputStream getInputStream(URL url) throws IOException {
		try {
			checkSignedIn();
		} catch (RAMException e) {
			throw new IOException(e.getMessage(), e);
		}
		String u = url.toString();
		int q = u.indexOf('?');
		String path = (q < 0 ? u : u.substring(0, q)).substring(Math.min(u.length(), getRepository().getURL().length()));
		String[] seg = path.split("/"); //$NON-NLS-1$
		if (!u.startsWith(getRepository().getURL()) || seg.length < 5 || !"oslc".equals(seg[1])) { //$NON-NLS-1$
			throw new FileNotFoundException(u);
		}
		if ("users".equals(seg[2]) && "preview".equals(seg[4])) { //$NON-NLS-1$ //$NON-NLS-2$
			String uid = JAXButil.urlDecode(seg[3]);
			return text(getRepository().load(LocalRepository.USERS).containsKey(uid) ? uid : null, u);
		}
		if (!"assets".equals(seg[2]) || seg.length < 6) { //$NON-NLS-1$
			throw new FileNotFoundException(u);
		}
		String guid = JAXButil.urlDecode(seg[3]), version = JAXButil.urlDecode(seg[4]);
		Properties info = getRepository().getAssetInfo(guid, version);
		if (info == null) {
			throw new FileNotFoundException(u);
		}
		if ("preview".equals(seg[5])) { //$NON-NLS-1$
			return text(info.getProperty("name") + " " + version + "\n" + info.getProperty("shortDescription", ""), u); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		if ("ras".equals(seg[5])) { //$NON-NLS-1$
			return new ByteArrayInputStream(zipAsset(guid, version));
		}
		int a = path.indexOf("/artifacts/"); //$NON-NLS-1$
		File f = a < 0 ? null : getRepository().getArtifactFile(guid, version, JAXButil.urlDecodePathSegments(path.substring(a + "/artifacts/".length()))); //$NON-NLS-1$
		if (f == null || !f.isFile()) {
			throw new FileNotFoundException(u);
		}
		return new FileInputStream(f);
	}

	private static InputStream text(String s, String url) throws FileNotFoundException {
		if (s == null) {
			throw new FileNotFoundException(url);
		}
		return new ByteArrayInputStream(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/**
	 * Packs a stored asset as a RAS zip: manifest.rmd and the artifact files.
	 * @param guid the GUID
	 * @param version the version
	 * @return the zip bytes
	 * @throws IOException if reading fails
	 */
	public byte[] zipAsset(String guid, String version) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			File manifest = getRepository().getManifestFile(guid, version);
			if (manifest.isFile()) {
				zip.putNextEntry(new ZipEntry(LocalRepository.MANIFEST));
				zip.write(java.nio.file.Files.readAllBytes(manifest.toPath()));
				zip.closeEntry();
			}
			for (Iterator<String> it = getRepository().listArtifacts(guid, version).iterator(); it.hasNext();) {
				String p = it.next();
				zip.putNextEntry(new ZipEntry(p));
				if (!p.endsWith("/")) { //$NON-NLS-1$
					zip.write(java.nio.file.Files.readAllBytes(getRepository().getArtifactFile(guid, version, p).toPath()));
				}
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}

	/**
	 * Downloads an asset's RAS zip or an artifact.
	 * @param url an address from getAssetDownloadURL or getArtifactDownloadURL
	 * @param requireZip whether only a RAS zip is accepted
	 * @return the download
	 * @throws RAMServiceException 404 if nothing is stored there, 10008 if logged out, 10006 if no zip when one is required
	 * @throws IOException if reading fails
	 */
	public DownloadRequest downloadAsset(URL url, boolean requireZip) throws RAMServiceException, IOException {
		if (isConnectionLoggedOut()) {
			throw new RAMServiceException(10008, LOGGED_OUT_MESSAGE);
		}
		if (requireZip && url.getPath().indexOf("/ras") < 0) { //$NON-NLS-1$
			throw new RAMServiceException(10006, "Not an asset download address: " + url); //$NON-NLS-1$
		}
		try {
			InputStream in = getInputStream(url);
			byte[] content = in.readAllBytes();
			in.close();
			return new DownloadRequest(new ByteArrayInputStream(content), content.length);
		} catch (FileNotFoundException e) {
			throw new RAMServiceException(404, "Not found: " + url, e); //$NON-NLS-1$
		}
	}

	/**
	 * Stores a RAS zip (manifest.rmd + artifacts) as an asset in the repository.
	 * @param file the zip
	 * @param groupId the community id
	 * @param stateOption the state to give (blank keeps the stored state, or "Draft" for a new asset)
	 * @param tags tags separated by commas or spaces, may be null
	 * @param overwrite unused
	 * @param isUpdate whether an existing asset is updated
	 * @param updateComment comment recorded with an update
	 * @param originalGUID GUID of the updated asset
	 * @param originalVersion version of the updated asset
	 * @param keepOlderVersion whether the updated version stays when the version changes
	 * @param updatePending unused (no pending copies are kept)
	 * @param newOwnerIDs owners to set, may be null
	 * @param progress progress callback, may be null
	 * @return the answer (code 200 and the stored GUID and version)
	 * @throws RAMServiceException if the zip holds no manifest, the updated asset is missing, the upload is cancelled or the
	 *             user may not sign in
	 * @throws FileNotFoundException if the zip is missing
	 */
	public UploadResponse uploadAsset(File file, int groupId, String stateOption, String tags, boolean overwrite, boolean isUpdate,
			String updateComment, String originalGUID, String originalVersion, boolean keepOlderVersion, boolean updatePending,
			String[] newOwnerIDs, IUploadProgress progress) throws RAMServiceException, FileNotFoundException {
		try {
			checkSignedIn();
		} catch (RAMException e) {
			throw new RAMServiceException(e.getMessage().equals(LOGGED_OUT_MESSAGE) ? 10008 : 10003, e.getMessage(), e);
		}
		if (!file.isFile()) {
			throw new FileNotFoundException(file.getPath());
		}
		java.util.Map<String, byte[]> entries = new java.util.LinkedHashMap<String, byte[]>();
		long total = Math.max(1, file.length()), read = 0;
		try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
			for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
				byte[] content = e.isDirectory() ? null : zip.readAllBytes();
				entries.put(e.getName(), content);
				read += e.getCompressedSize() > 0 ? e.getCompressedSize() : 0;
				if (progress != null) {
					if (progress.isCanceled()) {
						throw new RAMServiceException(10001, "Upload cancelled"); //$NON-NLS-1$
					}
					progress.setProgress((int) Math.min(99, read * 100 / total));
				}
			}
		} catch (IOException e) {
			throw new RAMServiceException(400, "Not a RAS zip: " + file, e); //$NON-NLS-1$
		}
		byte[] manifestBytes = entries.remove(LocalRepository.MANIFEST);
		Asset manifest;
		try {
			manifest = manifestBytes == null ? null : LocalRepository.readManifest(new ByteArrayInputStream(manifestBytes));
		} catch (IOException e) {
			throw new RAMServiceException(400, "Unreadable manifest: " + e.getMessage(), e); //$NON-NLS-1$
		}
		if (manifest == null || manifest.getId() == null || manifest.getVersion() == null) {
			throw new RAMServiceException(400, "The asset file holds no manifest with id and version: " + file); //$NON-NLS-1$
		}
		LocalRepository repo = getRepository();
		Properties old = isUpdate ? repo.getAssetInfo(originalGUID, originalVersion) : repo.getAssetInfo(manifest.getId(), manifest.getVersion());
		if (isUpdate && old == null) {
			throw new RAMServiceException(404, "The asset to update is not in the repository: " + originalGUID + " " + originalVersion); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Properties info = old == null ? new Properties() : old;
		info.setProperty("guid", manifest.getId()); //$NON-NLS-1$
		info.setProperty("version", manifest.getVersion()); //$NON-NLS-1$
		info.setProperty("name", String.valueOf(manifest.getName())); //$NON-NLS-1$
		info.setProperty("shortDescription", manifest.getShortDescription() == null ? "" : manifest.getShortDescription()); //$NON-NLS-1$ //$NON-NLS-2$
		info.setProperty("description", manifest.getDescription() == null || manifest.getDescription().getValue() == null ? "" : manifest.getDescription().getValue()); //$NON-NLS-1$ //$NON-NLS-2$
		String community = repo.load(LocalRepository.COMMUNITIES).getProperty(String.valueOf(groupId));
		if (community != null || old == null) {
			info.setProperty("communityId", String.valueOf(groupId)); //$NON-NLS-1$
			info.setProperty("community", community == null ? "" : community); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (stateOption != null && stateOption.trim().length() > 0) {
			info.setProperty("state", stateOption); //$NON-NLS-1$
		} else if (info.getProperty("state") == null) { //$NON-NLS-1$
			info.setProperty("state", "Draft"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (newOwnerIDs != null && newOwnerIDs.length > 0) {
			info.setProperty("owners", String.join(",", newOwnerIDs)); //$NON-NLS-1$ //$NON-NLS-2$
		} else if (info.getProperty("owners") == null) { //$NON-NLS-1$
			info.setProperty("owners", getUserName() == null ? "" : getUserName()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (tags != null && tags.trim().length() > 0) {
			Set<String> all = new java.util.TreeSet<String>(java.util.Arrays.asList(info.getProperty("tags", "").split(","))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			all.addAll(java.util.Arrays.asList(tags.trim().split("[,\\s]+"))); //$NON-NLS-1$
			all.remove(""); //$NON-NLS-1$
			info.setProperty("tags", String.join(",", all)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (updateComment != null) {
			info.setProperty("updateComment", updateComment); //$NON-NLS-1$
		}
		info.setProperty("lastModified", String.valueOf(System.currentTimeMillis())); //$NON-NLS-1$
		if (isUpdate && !keepOlderVersion && !(manifest.getId().equals(originalGUID) && manifest.getVersion().equals(originalVersion))) {
			repo.deleteAsset(originalGUID, originalVersion);
		}
		try {
			LocalRepository.delete(repo.getArtifactsFolder(manifest.getId(), manifest.getVersion()));
			repo.saveAssetInfo(info);
			LocalRepository.copy(new ByteArrayInputStream(manifestBytes), repo.getManifestFile(manifest.getId(), manifest.getVersion()));
			for (Iterator<java.util.Map.Entry<String, byte[]>> it = entries.entrySet().iterator(); it.hasNext();) {
				java.util.Map.Entry<String, byte[]> e = it.next();
				File f = repo.getArtifactFile(manifest.getId(), manifest.getVersion(), e.getKey());
				if (e.getValue() == null) {
					f.mkdirs();
				} else {
					LocalRepository.copy(new ByteArrayInputStream(e.getValue()), f);
				}
			}
		} catch (IOException e) {
			throw new RAMServiceException(500, "Cannot store the asset: " + e.getMessage(), e); //$NON-NLS-1$
		}
		if (progress != null) {
			progress.setProgress(100);
		}
		UploadResponse response = new UploadResponse();
		response.code = 200;
		response.guid = manifest.getId();
		response.version = manifest.getVersion();
		response.message = (isUpdate ? "Updated " : "Submitted ") + info.getProperty("name") + " " + manifest.getVersion(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		return response;
	}

	/**
	 * @param guid the GUID
	 * @return the stored versions of the asset
	 */
	public List<String> getVersions(String guid) {
		return getRepository().getVersions(guid);
	}
}
