// Stand-in for the RAM common artifact bookkeeping com.ibm.ram.common.emf.ArtifactDetails, which a manifest builder keeps
// about the artifacts of its manifest.

package com.ibm.ram.common.emf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What is known of the artifacts of a manifest: by path in the solution, their type and reference value;
 * and the size and time recorded for each file or web address artifact.
 */
public class ArtifactDetails {

	private final Map<String, String[]> details = new LinkedHashMap<String, String[]>();
	private final List artifactDetails = new ArrayList();

	/**
	 * @return the ArtifactDetails (size, time), one per file or web address artifact that was recorded (a live list)
	 */
	public List getArtifactDetails() {
		return artifactDetails;
	}

	/**
	 * @return the details, by artifact path: { type, reference value }
	 */
	public Map<String, String[]> getDetails() {
		return details;
	}

	/**
	 * @param path the path of an artifact in the solution, such as "/docs/a.txt"
	 * @return { type, reference value }, or null when the artifact is unknown
	 */
	public String[] getDetail(String path) {
		return details.get(path);
	}
}
