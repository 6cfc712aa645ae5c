/*
 * Stand-in for the product's artifact helper (com.ibm.ram.common.emf.util.ArtifactAdapter).
 */
package com.ibm.ram.common.emf.util;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;

/**
 * Helpers on manifest artifacts.
 */
public class ArtifactAdapter {

	/**
	 * @param artifact an artifact
	 * @return true for a folder
	 */
	public static boolean isFolder(Artifact artifact) {
		return ManifestAccessor.isFolder(artifact);
	}
}
