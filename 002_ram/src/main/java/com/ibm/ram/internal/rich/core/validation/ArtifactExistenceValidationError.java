package com.ibm.ram.internal.rich.core.validation;

import com.ibm.ram.defaultprofile.Artifact;

/**
 * An error detected if an <code>Artifact</code> does not exist
 */
public class ArtifactExistenceValidationError extends AbstractRichValidationError {

	private Artifact artifact;

	/**
	 * Constructor
	 * @param errorMessage
	 */
	public ArtifactExistenceValidationError(Artifact pArtifact, String errorMessage) {
		super(errorMessage);
		// Kept as passed, with no null check, so getArtifact returns the same reference or null.
		artifact = pArtifact;
	}
	
	/**
	 * Returns the <code>Artifact</code> that was not found
	 * @return the <code>Artifact</code> that was not found
	 */
	public Artifact getArtifact() {
		return artifact;
	}

	/**
	 * This is never a blocker
	 * @return <code>false</code>
	 */
	@Override
	public boolean isBlocker() {
		// Same for every artifact and message.
		return false;
	}

}
