// Stand-in for the RAM client library's source-control helpers com.ibm.ram.internal.scm.Utilities.

package com.ibm.ram.internal.scm;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Reference;

/**
 * Serializes reference properties and reads the source-control part of manifest artifacts.
 */
public class Utilities {

	/** Reference kinds that are no source control references. */
	private static final String[] NON_SCM_KINDS = { "url", "url_cache", "file", "workspace" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * What a manifest artifact tells about its source-control reference.
	 */
	public static class SCMInformation {
		/** Whether the artifact carries a source-control reference. */
		public boolean scmFile;
		/** Whether that reference has a description. */
		public boolean scmDescriptionPresent;
		/** The text of that description, or null. */
		public String scmDescriptionValue;
		/** The reference, or null. */
		public Reference scmReference;
	}

	/**
	 * Reads the source-control reference of an artifact: one whose reference names a kind other than
	 * URL, file or workspace.
	 * @param artifact the manifest artifact
	 * @return the information, never null
	 */
	public static SCMInformation getSCMInformation(Artifact artifact) {
		SCMInformation info = new SCMInformation();
		Reference reference = artifact == null ? null : artifact.getReference();
		if (reference != null && reference.getReferenceKind() != null && reference.getReferenceKind().getName() != null
				&& reference.getReferenceKind().getName().trim().length() > 0) {
			String kind = reference.getReferenceKind().getName().trim();
			info.scmFile = true;
			for (int i = 0; i < NON_SCM_KINDS.length; i++) {
				if (NON_SCM_KINDS[i].equalsIgnoreCase(kind)) {
					info.scmFile = false;
				}
			}
			if (info.scmFile) {
				info.scmReference = reference;
				if (reference.getDescription() != null && reference.getDescription().getValue() != null) {
					info.scmDescriptionPresent = true;
					info.scmDescriptionValue = reference.getDescription().getValue();
				}
			}
		}
		return info;
	}

	/**
	 * Writes properties as text in the java.util.Properties format, without the date comment.
	 * @param properties the properties, or null
	 * @return the text ("" for null)
	 * @throws IOException if they cannot be written
	 */
	public static String serializeProperties(Properties properties) throws IOException {
		if (properties == null) {
			return ""; //$NON-NLS-1$
		}
		StringWriter writer = new StringWriter();
		properties.store(writer, null);
		String text = writer.toString();
		// drop the date comment line that Properties.store always writes first
		return text.startsWith("#") ? text.substring(text.indexOf('\n') + 1) : text; //$NON-NLS-1$
	}

	/**
	 * Reads properties written by {@link #serializeProperties(Properties)}.
	 * @param text the text, or null
	 * @return the properties (empty for null)
	 * @throws IOException if the text cannot be read
	 */
	public static Properties deserializeProperties(String text) throws IOException {
		Properties properties = new Properties();
		if (text != null) {
			properties.load(new StringReader(text));
		}
		return properties;
	}

	/**
	 * Returns the label under which an asset's artifacts are tagged in source control: "RAM_", the
	 * asset name and the version, with every character that a tag may not hold replaced by '_'.
	 * @param asset the asset
	 * @return the label
	 */
	public static String getAssetLabel(AssetInformation asset) {
		String version = asset.getIdentification() == null ? null : asset.getIdentification().getVersion();
		String label = "RAM_" + asset.getName() + "_" + version; //$NON-NLS-1$ //$NON-NLS-2$
		return label.replaceAll("[^A-Za-z0-9_-]", "_"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
