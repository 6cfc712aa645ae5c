// Stand-in for the RAM client library's source-control reference com.ibm.ram.internal.scm.SCMReference.

package com.ibm.ram.internal.scm;

import java.util.Properties;

/**
 * Where an artifact is kept in a source control management system. The core properties locate it
 * and are stored as an artifact reference value; the descriptive ones are for display.
 */
public abstract class SCMReference {

	/** The key of the workspace path of the artifact file, such as "/Project/src/A.java". */
	public static final String ARTIFACT_FILE_RELATIVE_PATH = "ARTIFACT_FILE_RELATIVE_PATH"; //$NON-NLS-1$

	/** The key of the flag telling whether the artifact is a folder. */
	public static final String IS_FOLDER = "IS_FOLDER"; //$NON-NLS-1$

	private final String artifactFileRelativePath;

	/**
	 * @param artifactFileRelativePath the workspace path of the artifact file
	 */
	protected SCMReference(String artifactFileRelativePath) {
		this.artifactFileRelativePath = artifactFileRelativePath;
	}

	/**
	 * @return the workspace path of the artifact file, such as "/Project/src/A.java"
	 */
	public String getArtifactFileRelativePath() {
		return artifactFileRelativePath;
	}

	/**
	 * Returns the properties that locate the artifact; every call gives a new object.
	 * @return the core properties
	 */
	public Properties getCoreProperties() {
		Properties properties = new Properties();
		if (artifactFileRelativePath != null) {
			properties.setProperty(ARTIFACT_FILE_RELATIVE_PATH, artifactFileRelativePath);
		}
		return properties;
	}

	/**
	 * Returns the properties shown to users; every call gives a new object.
	 * @return the descriptive properties
	 */
	public abstract Properties getDescriptiveProperties();
}
