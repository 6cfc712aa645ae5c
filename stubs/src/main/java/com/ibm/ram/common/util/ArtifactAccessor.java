// Stand-in for the RAM common artifact content source com.ibm.ram.common.util.ArtifactAccessor, which validation
// reads artifact content through.

package com.ibm.ram.common.util;

import java.io.InputStream;

import com.ibm.ram.defaultprofile.Artifact;

/**
 * Gives the content of the artifacts of a manifest.
 */
public abstract class ArtifactAccessor {

	/**
	 * @param artifact a manifest artifact
	 * @return its content, or null when it has none or it cannot be read
	 */
	public abstract InputStream getArtifactContent(Artifact artifact);

	/**
	 * Returns the content of an artifact with its length; this default does not know the length.
	 * @param artifact a manifest artifact
	 * @return the content and its length, or null when there is no content
	 */
	public InputStreamInformation getArtifactContentInformation(Artifact artifact) {
		InputStream in = getArtifactContent(artifact);
		return in == null ? null : new InputStreamInformation(in, -1, false);
	}
}
