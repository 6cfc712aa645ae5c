/*
 * Stand-in for the product's manifest validation base (com.ibm.ram.common.util.ValidationManager).
 */
package com.ibm.ram.common.util;

/**
 * Validates the manifest that a builder edits against the rules of the repository.
 */
public abstract class ValidationManager {

	private ManifestBuilder manifestBuilder;

	/**
	 * @return the builder whose manifest is validated, or null
	 */
	public ManifestBuilder getManifestBuilder() {
		return manifestBuilder;
	}

	/**
	 * @param manifestBuilder the builder whose manifest is validated
	 */
	public void setManifestBuilder(ManifestBuilder manifestBuilder) {
		this.manifestBuilder = manifestBuilder;
	}
}
