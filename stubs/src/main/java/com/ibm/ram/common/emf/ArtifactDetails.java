// Stand-in for the RAM common artifact bookkeeping com.ibm.ram.common.emf.ArtifactDetails, which a manifest builder keeps
// about the artifacts of its manifest.

package com.ibm.ram.common.emf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What is known of each artifact of a manifest, by its path in the solution: its type and reference value.
 */
public class ArtifactDetails {

	private final Map<String, String[]> details = new LinkedHashMap<String, String[]>();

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
