// Stand-in for the client library's com.ibm.ram.internal.client.AbstractRAMClient: the base of the repository client
// (connection URL, credentials, download addresses); the repository is the local folder kept for the URL.
package com.ibm.ram.internal.client;

import java.net.MalformedURLException;
import java.net.URL;

import com.ibm.ram.internal.jaxb.util.JAXButil;

/**
 * Base of the repository client: where the repository is and who signs in.
 */
public class AbstractRAMClient {

	/** Answer of an upload. */
	public static class UploadResponse {
		/** HTTP-like status code (200 = stored). */
		public int code;
		/** Message of the repository. */
		public String message;
		/** GUID and version of the stored asset. */
		public String guid, version;

		/** @return the status code */
		public int getCode() {
			return code;
		}

		/** @return the message */
		public String getMessage() {
			return message;
		}

		/** @return the GUID of the stored asset */
		public String getGUID() {
			return guid;
		}

		/** @return the version of the stored asset */
		public String getVersion() {
			return version;
		}
	}

	/** Answer of a plain request. */
	public static class Response {
		/** HTTP-like status code. */
		public int code;
		/** The address asked. */
		public URL url;
	}

	private final URL location;
	private final String userName;
	private final String password;
	private final LocalRepository repository;

	/**
	 * @param location the repository URL
	 * @param userName the user, null for anonymous
	 * @param password the password
	 */
	public AbstractRAMClient(URL location, String userName, String password) {
		this.location = location;
		this.userName = userName;
		this.password = password;
		this.repository = LocalRepository.forURL(location.toString());
	}

	/** @return the repository kept for this client's URL */
	public LocalRepository getRepository() {
		return repository;
	}

	/** @return the connection URL */
	public URL getLocation() {
		return location;
	}

	/** @return the web-services address (the connection URL without trailing slash) */
	public String getWebServicesPath() {
		return repository.getURL();
	}

	/** @return the web address of the repository */
	public String getWebServerPath() {
		return repository.getURL();
	}

	/** @return the user name, null for anonymous */
	public String getUserName() {
		return userName;
	}

	/** @return the password */
	public String getPassword() {
		return password;
	}

	/**
	 * @param guid the asset GUID
	 * @param version the asset version
	 * @param pending whether the pending (not yet approved) copy is meant
	 * @return the address of the asset's RAS zip
	 */
	public URL getAssetDownloadURL(String guid, String version, boolean pending) {
		return url("/oslc/assets/" + JAXButil.urlEncode(guid) + "/" + JAXButil.urlEncode(version) + "/ras" + (pending ? "?pending=true" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}

	/**
	 * @param artifactPath the artifact path in the solution
	 * @param guid the asset GUID
	 * @param version the asset version
	 * @param pending whether the pending copy is meant
	 * @return the address of the artifact content
	 */
	public URL getArtifactDownloadURL(String artifactPath, String guid, String version, boolean pending) {
		return url("/oslc/assets/" + JAXButil.urlEncode(guid) + "/" + JAXButil.urlEncode(version) + "/artifacts/" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ JAXButil.urlEncodePathSegments(artifactPath.startsWith("/") ? artifactPath.substring(1) : artifactPath) + (pending ? "?pending=true" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private URL url(String path) {
		try {
			return new URL(getWebServicesPath() + path);
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}
}
