/*
 * Stand-in for the product's asset manifest builder (com.ibm.ram.common.util.ManifestBuilder): only
 * what the publish wizard uses.
 */
package com.ibm.ram.common.util;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Builds or edits the manifest of an asset in a resource set, checked by a validation manager.
 */
public class ManifestBuilder {

	private final ResourceSet resourceSet;
	private final boolean editable;
	private ValidationManager validationManager;

	/**
	 * @param resourceSet the resource set that holds the manifest
	 * @param editable whether the manifest may be changed
	 */
	public ManifestBuilder(ResourceSet resourceSet, boolean editable) {
		this.resourceSet = resourceSet;
		this.editable = editable;
	}

	/**
	 * @return the resource set that holds the manifest
	 */
	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	/**
	 * @return whether the manifest may be changed
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @param validationManager the validation manager that checks the manifest
	 */
	public void setValidationManager(ValidationManager validationManager) {
		this.validationManager = validationManager;
		validationManager.setManifestBuilder(this);
	}

	/**
	 * @return the validation manager that checks the manifest, or null
	 */
	public ValidationManager getValidationManager() {
		return validationManager;
	}
}
