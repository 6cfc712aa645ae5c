/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.Utilities: encodes maps as XML text
 * (java.beans long-term persistence) and decodes them back.
 */
package com.ibm.ram.internal.common.util;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Encodes maps as XML text and decodes them back. */
public class Utilities {

	/** @return the map (with standard collections and bean values) as XML text */
	public static String encodeToString(Map map) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(out, "UTF-8", true, 0); //$NON-NLS-1$
		encoder.writeObject(map instanceof HashMap ? map : new HashMap(map));
		encoder.close();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** @return the map written by {@link #encodeToString(Map)}; an empty map for blank text */
	public static Map decodeXML(String xml) {
		if (xml == null || xml.trim().length() == 0) {
			return new HashMap();
		}
		XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		try {
			return (Map) decoder.readObject();
		} finally {
			decoder.close();
		}
	}
}
