// Stand-in for the client library's com.ibm.ram.client.ArtifactValidationError: a validation error found on an artifact.
package com.ibm.ram.client;

import com.ibm.ram.common.data.Artifact;

/**
 * A validation error of an artifact.
 */
public class ArtifactValidationError {
	private final Artifact artifact;
	private final String errorMessage;

	/**
	 * @param artifact the artifact
	 * @param errorMessage the message
	 */
	public ArtifactValidationError(Artifact artifact, String errorMessage) {
		this.artifact = artifact;
		this.errorMessage = errorMessage;
	}

	/** @return the artifact */
	public Artifact getArtifact() {
		return artifact;
	}

	/** @return the message */
	public String getErrorMessage() {
		return errorMessage;
	}

	/** @return the message */
	public String toString() {
		return errorMessage;
	}
}
