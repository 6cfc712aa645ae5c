/*
 * Parses a multipart/form-data request in memory and exposes its fields as ordinary request
 * parameters. The constructor copies the parameters the container already has, reads the whole
 * body, and splits it at each boundary delimiter. For every part it reads the name, filename and
 * content type from the headers. Text fields become parameter values decoded as UTF-8. A file part
 * is kept as a FilePart under its field name, and its client file name is also added as a
 * parameter value.
 */
package com.ibm.ram.repository.web.jsf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.FacesException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Wraps a multipart/form-data request so that the fields of its body are request parameters. The
 * files of the body are kept by field name.
 */
public class RAMHttpServletRequestWrapper extends HttpServletRequestWrapper {

	private static final byte[] CRLF = { '\r', '\n' };

	/** parameter name to String[] */
	private final Map parameters = new LinkedHashMap();

	/** field name to FilePart */
	private final Map files = new LinkedHashMap();

	/**
	 * A file of the request body.
	 */
	public static class FilePart {

		private final String fileName;
		private final String contentType;
		private final byte[] content;

		FilePart(String fileName, String contentType, byte[] content) {
			this.fileName = fileName;
			this.contentType = contentType;
			this.content = content;
		}

		/**
		 * @return the name of the file on the client
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @return the content type that the client gave, or null
		 */
		public String getContentType() {
			return contentType;
		}

		/**
		 * @return the bytes of the file
		 */
		public byte[] getContent() {
			return content;
		}
	}

	/**
	 * Reads the body of a multipart request.
	 * 
	 * @param request the multipart/form-data request
	 * @param boundary the boundary of its parts, from its content type
	 */
	public RAMHttpServletRequestWrapper(HttpServletRequest request, String boundary) {
		super(request);
		// The container's own parameters, such as those of the query string, are copied first.
		// Body fields with the same name are then appended to them.
		for (Iterator it = request.getParameterMap().entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			parameters.put(e.getKey(), e.getValue());
		}
		// The Content-Type may give the boundary in quotes. The quotes are not part of the
		// delimiter in the body.
		if (boundary.length() > 1 && boundary.startsWith("\"") && boundary.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			boundary = boundary.substring(1, boundary.length() - 1);
		}
		try {
			// Each delimiter line is "--" followed by the boundary. ISO-8859-1 turns each
			// character of the boundary into exactly one byte. The whole body is held in memory
			// while it is parsed.
			parse(readAll(request.getInputStream()), ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1)); //$NON-NLS-1$
		} catch (IOException e) {
			// FacesException is unchecked, so the constructor does not declare IOException.
			throw new FacesException(e);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// Reading stops when read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * Plain byte-by-byte search that returns the first index of the pattern at or after from, or
	 * -1. The loop stops where the pattern would run past the end of the data.
	 */
	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	private void parse(byte[] body, byte[] delimiter) {
		int start = indexOf(body, delimiter, 0);
		// Each pass handles the part that follows the delimiter at start. The loop then moves
		// start to the next delimiter.
		while (start >= 0) {
			int partStart = start + delimiter.length;
			// A delimiter followed by "--" is the closing one, so parsing ends there.
			if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
				break; // closing delimiter
			}
			// Skips the CRLF that ends the delimiter line, so partStart points at the first header
			// of the part.
			partStart += CRLF.length;
			int next = indexOf(body, delimiter, partStart);
			// A part with no delimiter after it has no known end and is dropped.
			if (next < 0) {
				break;
			}
			int headersEnd = indexOf(body, new byte[] { '\r', '\n', '\r', '\n' }, partStart);
			// The blank line that ends the headers must lie inside this part. Otherwise the part
			// is skipped and parsing goes on with the next one.
			if (headersEnd >= 0 && headersEnd < next) {
				String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
				// the part's content ends with the CRLF that precedes the next delimiter
				byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - CRLF.length));
				addPart(headers, content);
			}
			start = next;
		}
	}

	private void addPart(String headers, byte[] content) {
		String name = null;
		String fileName = null;
		String contentType = null;
		// Header names are matched without regard to case. The header values are kept as they were
		// sent.
		String[] lines = headers.split("\r\n"); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i];
			String lower = line.toLowerCase();
			if (lower.startsWith("content-disposition:")) { //$NON-NLS-1$
				// headerParameter looks for "name=" at the start of each field. "filename=" does
				// not start that way, so the two parameters are not confused.
				name = headerParameter(line, "name"); //$NON-NLS-1$
				fileName = headerParameter(line, "filename"); //$NON-NLS-1$
			} else if (lower.startsWith("content-type:")) { //$NON-NLS-1$
				contentType = line.substring(line.indexOf(':') + 1).trim();
			}
		}
		// A part without a field name has nowhere to go and is ignored.
		if (name == null) {
			return;
		}
		if (fileName != null) {
			// A second file in the same field replaces the first in files. Both file names stay in
			// the parameter values.
			files.put(name, new FilePart(fileName, contentType, content));
			addParameter(name, fileName);
		} else {
			addParameter(name, new String(content, StandardCharsets.UTF_8));
		}
	}

	private static String headerParameter(String header, String parameter) {
		// The first field is the header name and the disposition type, so the search starts at
		// index 1. A value in quotes loses its quotes: filename="a.txt" gives a.txt.
		String[] fields = header.split(";"); //$NON-NLS-1$
		for (int i = 1; i < fields.length; i++) {
			String field = fields[i].trim();
			if (field.startsWith(parameter + "=")) { //$NON-NLS-1$
				String value = field.substring(parameter.length() + 1);
				return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1 ? value.substring(1, value.length() - 1) : value; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return null;
	}

	private void addParameter(String name, String value) {
		String[] old = (String[]) parameters.get(name);
		// A new array is built on every call. This keeps repeated fields in order: sending "tag"
		// twice yields both values.
		List values = old == null ? new ArrayList() : new ArrayList(Arrays.asList(old));
		values.add(value);
		parameters.put(name, values.toArray(new String[values.size()]));
	}

	/**
	 * @param name a field name of the body
	 * @return the file sent in that field, or null
	 */
	public FilePart getFilePart(String name) {
		return (FilePart) files.get(name);
	}

	/**
	 * @see javax.servlet.ServletRequestWrapper#getParameter(java.lang.String)
	 */
	public String getParameter(String name) {
		String[] values = (String[]) parameters.get(name);
		return values == null || values.length == 0 ? null : values[0];
	}

	/**
	 * @see javax.servlet.ServletRequestWrapper#getParameterValues(java.lang.String)
	 */
	public String[] getParameterValues(String name) {
		return (String[]) parameters.get(name);
	}

	/**
	 * @see javax.servlet.ServletRequestWrapper#getParameterMap()
	 */
	public Map getParameterMap() {
		// Callers get a view that cannot be changed. The parameters themselves are filled only
		// while the constructor runs.
		return Collections.unmodifiableMap(parameters);
	}

	/**
	 * @see javax.servlet.ServletRequestWrapper#getParameterNames()
	 */
	public Enumeration getParameterNames() {
		return Collections.enumeration(parameters.keySet());
	}
}
