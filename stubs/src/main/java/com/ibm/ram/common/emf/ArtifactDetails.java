/*
 * Stand-in for the product's artifact details of a manifest (com.ibm.ram.common.emf.ArtifactDetails).
 */
package com.ibm.ram.common.emf;

import java.util.ArrayList;
import java.util.List;

/**
 * The details (size, time) of the artifacts of a manifest.
 */
public class ArtifactDetails {

	private final List details = new ArrayList();

	/**
	 * @return the ArtifactDetails, one per file or web address artifact (a live list)
	 */
	public List getArtifactDetails() {
		return details;
	}
}
