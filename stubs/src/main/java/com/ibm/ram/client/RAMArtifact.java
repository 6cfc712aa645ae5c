// Stand-in for the client library's com.ibm.ram.client.RAMArtifact: an artifact (file) of an asset of a session.
package com.ibm.ram.client;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.exception.RAMRuntimeException;

/**
 * A file artifact. Its content comes from a stored file or from bytes set on it; subclasses may supply it through
 * {@link #getContents()}.
 */
public class RAMArtifact extends Artifact {
	private RAMAsset asset;
	private File file;
	private byte[] content;

	/** Creates an artifact without content. */
	public RAMArtifact() {
		setType("file"); //$NON-NLS-1$
		setCreationDate(-1);
	}

	/**
	 * An artifact stored in a file.
	 * @param asset the asset
	 * @param path the path of the artifact's folder in the solution ("" at the top)
	 * @param file the stored content
	 */
	public RAMArtifact(RAMAsset asset, String path, File file) {
		this();
		this.asset = asset;
		this.file = file;
		setPath(path);
		setName(file.getName());
		setSize(file.length());
		setCreationDate(file.lastModified());
	}

	/** @return the asset of the artifact */
	public RAMAsset getAsset() {
		return asset;
	}

	/** @param value the asset of the artifact */
	public void setAsset(RAMAsset value) {
		asset = value;
	}

	/** @param value the content to upload */
	public void setContent(byte[] value) {
		content = value;
		setSize(value == null ? 0 : value.length);
	}

	/** @return the content, or null if the artifact has none */
	public InputStream getContents() {
		try {
			return content != null ? new ByteArrayInputStream(content) : file != null ? new FileInputStream(file) : null;
		} catch (IOException e) {
			throw new RAMRuntimeException("Cannot read artifact " + getPath() + "/" + getName(), e); //$NON-NLS-1$ //$NON-NLS-1$
		}
	}

	/** @return the content, downloaded from the repository (null if there is none) */
	public InputStream downloadContents() {
		// Here the content is only read through getContents, from bytes set on this artifact or
		// from its local file; the client library's downloadContents fetches it from the
		// repository server.
		return getContents();
	}
}
