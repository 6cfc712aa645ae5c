/*
 * Stand-in for the repository's asset type model implementation (com.ibm.ram.common.emf.impl): the
 * groupings of an asset type, in memory.
 */
package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.CategoryGrouping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Makes the groupings of an asset type: its attributes, or its category schemas.
 */
public class GroupingImpl {

	/**
	 * @param attributeUris URIs of the attributes
	 * @return an attribute grouping that names them
	 */
	public static AttributeGrouping createAttributeGrouping(String[] attributeUris) {
		final List constraints = new ArrayList();
		for (int i = 0; i < attributeUris.length; i++) {
			final String uri = attributeUris[i];
			constraints.add(new AttributeConstraint() {
				public String getAttributeName() {
					return uri;
				}
			});
		}
		return new AttributeGrouping() {
			public List getConstraints() {
				return constraints;
			}
		};
	}

	/**
	 * @param schemaUris URIs of the category schemas
	 * @return a category grouping that names them
	 */
	public static CategoryGrouping createCategoryGrouping(String[] schemaUris) {
		final List uris = new ArrayList(Arrays.asList(schemaUris));
		return new CategoryGrouping() {
			public List getClassificationSchemaURIs() {
				return uris;
			}
		};
	}
}
