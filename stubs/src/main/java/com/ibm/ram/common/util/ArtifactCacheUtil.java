// Stand-in for the RAM common helper com.ibm.ram.common.util.ArtifactCacheUtil: reads the cache flags kept in the
// description of a cached URL artifact.

package com.ibm.ram.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.internal.common.util.SerializationHelper;

/**
 * Reads the flags (such as CACHE_DOWNLOADABLE) that a cached URL artifact keeps in its description.
 */
public class ArtifactCacheUtil {

	/**
	 * Reads the flags of a description written as a serialized map.
	 * @param description the description, or null
	 * @return the flags by name, a new modifiable map (empty when there is nothing to read)
	 */
	public static Map<String, Boolean> deserialize(Description description) {
		Map<String, Boolean> flags = new HashMap<String, Boolean>();
		if (description != null && !UtilitiesCommon.isEmptyString(description.getValue())) {
			try {
				Map map = SerializationHelper.deserialize(description.getValue());
				for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
					Map.Entry e = (Map.Entry) it.next();
					flags.put(String.valueOf(e.getKey()), Boolean.valueOf(String.valueOf(e.getValue())));
				}
			} catch (Exception e) {
				// a description that is no serialized map holds no flags
				flags.clear();
			}
		}
		return flags;
	}
}
