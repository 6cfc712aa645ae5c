/*
 * Stand-in for the product's RAS manifest reader (com.ibm.ram.common.util.ManifestAccessor): reads related
 * assets, classification and custom attributes from a default-profile manifest. Custom attributes are kept
 * in the manifest's classification, in the descriptor group named CUSTOM_ATTRIBUTES_GROUP: each value is a
 * node descriptor whose general node is named after the attribute.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads an asset's manifest.
 */
public class ManifestAccessor {

	/** The descriptor group of the custom attributes */
	public static final String CUSTOM_ATTRIBUTES_GROUP = "ramCustomAttributes"; //$NON-NLS-1$

	private final Asset manifest;

	/**
	 * @param manifest the manifest
	 */
	public ManifestAccessor(Asset manifest) {
		this.manifest = manifest;
	}

	/**
	 * @return the manifest
	 */
	public Asset getManifest() {
		return manifest;
	}

	/**
	 * @return the RelatedAssets of the manifest
	 */
	public List getRelatedAssets() {
		return manifest.getRelatedAsset();
	}

	/**
	 * @param name the name of a descriptor group
	 * @return true for the groups that the repository keeps for itself rather than for classification
	 */
	public static boolean isStandardDescriptorGroup(String name) {
		return CUSTOM_ATTRIBUTES_GROUP.equals(name);
	}

	/**
	 * Reads the custom attributes of the manifest.
	 * 
	 * @param resolve whether the attributes that have values count as resolved
	 * @param names the names of attributes to list even when the manifest has no value for them
	 * @return CustomAttributes by name, in manifest order
	 */
	public Map initializeCustomAttributes(boolean resolve, List names) {
		Map result = new LinkedHashMap();
		for (Iterator it = names.iterator(); it.hasNext();) {
			String name = (String) it.next();
			result.put(name, new CustomAttribute(name, false));
		}
		if (manifest.getClassification() != null) {
			for (Iterator g = manifest.getClassification().getDescriptorGroup().iterator(); g.hasNext();) {
				DescriptorGroup group = (DescriptorGroup) g.next();
				if (CUSTOM_ATTRIBUTES_GROUP.equals(group.getName())) {
					for (Iterator n = group.getNodeDescriptor().iterator(); n.hasNext();) {
						NodeDescriptor value = (NodeDescriptor) n.next();
						String name = value.getGeneral() != null ? value.getGeneral().getName() : value.getName();
						CustomAttribute ca = (CustomAttribute) result.get(name);
						if (ca == null) {
							result.put(name, ca = new CustomAttribute(name, resolve));
						}
						ca.values.add(value);
					}
				}
			}
		}
		return result;
	}

	/**
	 * A custom attribute of an asset with its values.
	 */
	public static class CustomAttribute {

		private final String name;
		private final boolean resolved;
		private final List values = new ArrayList();

		CustomAttribute(String name, boolean resolved) {
			this.name = name;
			this.resolved = resolved;
		}

		/** @return the attribute name */
		public String getName() {
			return name;
		}

		/** @return true when the manifest gives the attribute a value */
		public boolean isAttributeSet() {
			return !values.isEmpty();
		}

		/** @return true when the attribute's values were resolved */
		public boolean isResolved() {
			return resolved;
		}

		/** @return true when the attribute has several chosen values rather than one free text */
		public boolean isRestrictedValues() {
			return values.size() > 1;
		}

		/** @return the values, each a NodeDescriptor named after the value */
		public NodeDescriptor[] getAttributeValues() {
			return (NodeDescriptor[]) values.toArray(new NodeDescriptor[values.size()]);
		}

		/** @return the values joined by ", " */
		public String getAttributeValue() {
			StringBuffer b = new StringBuffer();
			for (int i = 0; i < values.size(); i++) {
				b.append(i > 0 ? ", " : "").append(((NodeDescriptor) values.get(i)).getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return b.toString();
		}
	}
}
