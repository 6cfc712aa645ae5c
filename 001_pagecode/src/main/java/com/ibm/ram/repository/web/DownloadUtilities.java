/*
 * Builds download links for artifacts and streams files back to the browser from page actions.
 * getArtifactURL puts the asset id, version, each folder of the path and the name into the link as
 * separate segments, and runs each one through encode. getStorageAccessURI checks a storage URI
 * sent by a page and parses it. downloadFile writes the headers and bytes of a file, then marks
 * the Faces response complete so that no page is rendered after it.
 */
package com.ibm.ram.repository.web;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.StringTokenizer;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Links to the artifact download servlet and file downloads from page actions.
 */
public class DownloadUtilities {

	/**
	 * URLEncoder does form encoding, which turns a space into "+", so "+" is replaced with "%20"
	 * to suit a path segment: "read me.txt" becomes "read%20me.txt". A "/" inside a segment
	 * becomes "%2F", so one segment can never become two.
	 */
	private static String encode(String segment) {
		return URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param assetId the asset id
	 * @param version the asset version ("" is sent as a blank, which the servlet reads as "")
	 * @param path the folder path of the artifact ("/" or "" at the top, "/a/b" below)
	 * @param name the artifact name
	 * @param relative true for a link relative to the web application (artifact/...), false for one that
	 *            starts with the context path (/ram/artifact/...)
	 * @return the link that DownloadArtifact serves, each segment encoded
	 */
	public static String getArtifactURL(String assetId, String version, String path, String name, boolean relative) {
		StringBuffer url = new StringBuffer();
		if (relative) {
			// The first character of downloadURI is dropped, so the link resolves against the
			// page's folder in the web application and not against the server root.
			url.append(DownloadArtifact.downloadURI.substring(1));
		} else {
			url.append(FacesContext.getCurrentInstance().getExternalContext().getRequestContextPath()).append(DownloadArtifact.downloadURI);
		}
		// The asset id is appended directly after downloadURI. A null or empty version is sent as
		// an encoded blank so that the link never has an empty segment ("A1/%20" and not "A1//").
		url.append(encode(assetId)).append('/').append(version == null || version.length() == 0 ? "%20" : encode(version)); //$NON-NLS-1$
		// StringTokenizer skips empty tokens, so "", "/" and null add nothing, and "/docs/specs"
		// adds "/docs/specs". For asset "X", version "1.0", that path and name "a b.txt", the link
		// ends with "X/1.0/docs/specs/a%20b.txt".
		for (StringTokenizer t = new StringTokenizer(path == null ? "" : path, "/"); t.hasMoreTokens();) { //$NON-NLS-1$ //$NON-NLS-2$
			url.append('/').append(encode(t.nextToken()));
		}
		return url.append('/').append(encode(name)).toString();
	}

	/**
	 * @param uri the text of a storage URI, as the page sent it
	 * @return the URI
	 * @throws IllegalArgumentException when no URI is given
	 */
	public static URI getStorageAccessURI(String uri) {
		// An empty string fails here. Text that is not a valid URI fails in URI.create, also with
		// IllegalArgumentException.
		if (uri == null || uri.length() == 0) {
			throw new IllegalArgumentException("No file given"); //$NON-NLS-1$
		}
		return URI.create(uri);
	}

	/**
	 * Sends a file as the response of the current request, and ends the request.
	 * 
	 * @param context the faces context
	 * @param in the file, closed here
	 * @param fileName the name the browser saves it under
	 * @param contentType the content type, or null to guess it from the name
	 * @return null: the page is not rendered
	 * @throws IOException when the file cannot be sent
	 */
	public static String downloadFile(FacesContext context, InputStream in, String fileName, String contentType) throws IOException {
		HttpServletResponse response = (HttpServletResponse) context.getExternalContext().getResponse();
		// A null contentType falls back to a guess from the extension of fileName. If the guess is
		// also null, generic binary is used.
		String type = contentType != null ? contentType : java.net.URLConnection.guessContentTypeFromName(fileName);
		response.setContentType(type != null ? type : "application/octet-stream"); //$NON-NLS-1$
		// Quotes, CR and LF in the name become "_" so the name cannot end the quoted value or
		// start a new header line: 'a"b.txt' is sent as 'a_b.txt'.
		response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName.replaceAll("[\"\\r\\n]", "_") + '"'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The input stream is closed even when the copy fails. The response output stream is
		// flushed but not closed here.
		try {
			OutputStream out = response.getOutputStream();
			in.transferTo(out);
			out.flush();
		} finally {
			in.close();
		}
		// responseComplete is reached only after a successful copy. It stops the Faces lifecycle,
		// so no render phase writes a page into the response after the file. The null result keeps
		// navigation on the current view.
		context.responseComplete();
		return null;
	}
}
