package com.ibm.ram.repository.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Links to artifacts served by the DownloadArtifact servlet and downloads of stored files written into the
 * response of a Faces request.
 */
public class DownloadUtilities {

	/** The path under which the download servlet serves artifacts, as DownloadArtifact.downloadURI */
	private static final String ARTIFACT_PATH = "/artifact/"; //$NON-NLS-1$

	private static String encode(String segment) {
		try {
			return URLEncoder.encode(segment, "UTF-8").replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param guid the asset id
	 * @param version the asset version
	 * @param path the folder of the artifact in the asset ("" or "/dir/sub")
	 * @param name the artifact's name
	 * @param relative true for a path under the web application, false to start it with the context path
	 * @return the URL of the artifact: artifact/&lt;guid&gt;/&lt;version&gt;[/dir/sub]/&lt;name&gt;
	 */
	public static String getArtifactURL(String guid, String version, String path, String name, boolean relative) {
		StringBuffer url = new StringBuffer();
		if (!relative) {
			url.append(FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath());
		}
		url.append(relative ? ARTIFACT_PATH.substring(1) : ARTIFACT_PATH).append(encode(guid)).append('/').append(encode(version));
		String[] folders = path == null ? new String[0] : path.split("/"); //$NON-NLS-1$
		for (int i = 0; i < folders.length; i++) {
			if (folders[i].length() > 0) {
				url.append('/').append(encode(folders[i]));
			}
		}
		return url.append('/').append(encode(name)).toString();
	}

	/**
	 * @param uri the URI of a stored file as the page sent it
	 * @return the URI
	 */
	public static URI getStorageAccessURI(String uri) {
		if (uri == null || uri.length() == 0) {
			throw new IllegalArgumentException("No file given"); //$NON-NLS-1$
		}
		return URI.create(uri);
	}

	/**
	 * Writes a file as the response of the current request, as an attachment, and completes the response.
	 * 
	 * @param context the Faces context
	 * @param in the content, closed afterwards
	 * @param fileName the file name
	 * @param contentType the content type, or null for application/octet-stream
	 * @return null: the response is complete
	 * @throws IOException when the response cannot be written
	 */
	public static String downloadFile(FacesContext context, InputStream in, String fileName, String contentType) throws IOException {
		HttpServletResponse response = (HttpServletResponse) context.getExternalContext().getResponse();
		response.setContentType(contentType != null ? contentType : "application/octet-stream"); //$NON-NLS-1$
		response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName.replace('"', '_') + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try (InputStream content = in) {
			OutputStream out = response.getOutputStream();
			content.transferTo(out);
			out.flush();
		}
		context.responseComplete();
		return null;
	}
}
