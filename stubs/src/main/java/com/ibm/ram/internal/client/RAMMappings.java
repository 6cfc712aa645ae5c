// Stand-in for the client library's com.ibm.ram.internal.client.RAMMappings: how values of source repositories map to
// the target of a batch upload (communities, asset types, states, owners, asset GUIDs).
package com.ibm.ram.internal.client;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Value mappings of a batch upload, by kind. A value without mapping stays as it is.
 */
public class RAMMappings {
	/** Kinds of mapped values. */
	public static final String COMMUNITY = "COMMUNITY", TYPE = "TYPE", STATE = "STATE", OWNER = "OWNER", GUID = "GUID"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	private static final String PREFIX = "MAPPING."; //$NON-NLS-1$
	private final Map<String, String> mappings = new TreeMap<String, String>();

	/**
	 * @param kind the kind of value
	 * @param source the source value
	 * @param target the target value, null to remove the mapping
	 */
	public void setMapping(String kind, String source, String target) {
		if (target == null) {
			mappings.remove(kind + '.' + source);
		} else {
			mappings.put(kind + '.' + source, target);
		}
	}

	/**
	 * @param kind the kind of value
	 * @param source the source value
	 * @return the target value (the source value when unmapped)
	 */
	public String map(String kind, String source) {
		String target = mappings.get(kind + '.' + source);
		return target == null ? source : target;
	}

	/**
	 * Reads the mappings saved in a map (keys "MAPPING.&lt;kind&gt;.&lt;source&gt;").
	 * @param model the map
	 */
	public void load(HashMap model) {
		mappings.clear();
		for (Iterator it = model.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (e.getKey() instanceof String && ((String) e.getKey()).startsWith(PREFIX) && e.getValue() instanceof String) {
				mappings.put(((String) e.getKey()).substring(PREFIX.length()), (String) e.getValue());
			}
		}
	}

	/**
	 * Writes the mappings into a map.
	 * @param model the map
	 */
	public void save(HashMap model) {
		for (Iterator<Map.Entry<String, String>> it = mappings.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> e = it.next();
			model.put(PREFIX + e.getKey(), e.getValue());
		}
	}
}
