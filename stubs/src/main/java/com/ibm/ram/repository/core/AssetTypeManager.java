/*
 * Stand-in for the repository server's asset type manager (com.ibm.ram.repository.core.AssetTypeManager):
 * asset types and attributes in memory.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.impl.GroupingImpl;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.impl.AssetTypeImpl;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the repository's asset types and attributes.
 */
public class AssetTypeManager {

	private static final AssetTypeManager INSTANCE = new AssetTypeManager();

	private final List types = new ArrayList();
	private final List attributes = new ArrayList();
	private int nextId = 1;

	/**
	 * @return the asset type manager
	 */
	public static AssetTypeManager getInstance() {
		return INSTANCE;
	}

	/**
	 * An attribute, or one of the preset values of a restricted attribute.
	 */
	public static class Attribute {

		private final int id;
		private String name;
		private String description;
		private boolean restricted;
		private final List validSettings = new ArrayList();

		Attribute(int id, String name, String description) {
			this.id = id;
			this.name = name;
			this.description = description;
		}

		/**
		 * @return the name (a preset value's value)
		 */
		public String getName() {
			return name;
		}

		/**
		 * @return the description
		 */
		public String getDescription() {
			return description;
		}

		/**
		 * @return the URI that asset types' attribute constraints name
		 */
		public String getUriString() {
			return "ramattribute:" + id; //$NON-NLS-1$
		}

		/**
		 * @return whether only the preset values may be chosen
		 */
		public boolean isRestricted() {
			return restricted;
		}

		/**
		 * @return the preset values
		 */
		public Attribute[] getValidSettings() {
			return (Attribute[]) validSettings.toArray(new Attribute[validSettings.size()]);
		}

		public String toString() {
			return name;
		}
	}

	/**
	 * @return the asset types ({@link AssetType}); a type's groupings are live
	 */
	public synchronized List getAssetTypes() {
		return Collections.unmodifiableList(new ArrayList(types));
	}

	/**
	 * Creates an asset type.
	 * 
	 * @param name the type name
	 * @param attributeUris URIs of the attributes its assets carry
	 * @param schemaUris URIs of the category schemas its assets are classified by
	 * @param user who creates it
	 * @return the new type
	 */
	public synchronized AssetType createAssetType(String name, String[] attributeUris, String[] schemaUris, IUser user) {
		AssetType type = new AssetTypeImpl(nextId, name, "ramtype:" + nextId++); //$NON-NLS-1$
		if (attributeUris.length > 0) {
			type.getGroupings().add(GroupingImpl.createAttributeGrouping(attributeUris));
		}
		if (schemaUris.length > 0) {
			type.getGroupings().add(GroupingImpl.createCategoryGrouping(schemaUris));
		}
		types.add(type);
		return type;
	}

	/**
	 * Stores changed asset types in place of the stored ones of the same id; a type of a negative id is
	 * new and gets its id.
	 * 
	 * @param changed the changed or new types
	 * @param user who changes them, a repository administrator
	 */
	public synchronized void updateAssetTypes(AssetType[] changed, IUser user) {
		user.assertEntitled(SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL);
		for (int i = 0; i < changed.length; i++) {
			if (changed[i].getId() < 0) {
				((AssetTypeImpl) changed[i]).setId(nextId++);
			} else {
				for (Iterator it = types.iterator(); it.hasNext();) {
					if (((AssetType) it.next()).getId() == changed[i].getId()) {
						it.remove();
					}
				}
			}
			types.add(changed[i]);
		}
	}

	/**
	 * Adds an asset type.
	 * 
	 * @param type a new asset type
	 */
	public synchronized void addAssetType(AssetType type) {
		if (type.getId() < 0) {
			((AssetTypeImpl) type).setId(nextId++);
		}
		types.add(type);
	}

	/**
	 * @param deleted the types to delete
	 * @param user who deletes them
	 */
	public synchronized void deleteAssetTypes(AssetType[] deleted, IUser user) {
		for (int i = 0; i < deleted.length; i++) {
			for (Iterator it = types.iterator(); it.hasNext();) {
				if (((AssetType) it.next()).getId() == deleted[i].getId()) {
					it.remove();
				}
			}
		}
	}

	/**
	 * @return the attributes (not their preset values)
	 */
	public synchronized Attribute[] getAttributes() {
		return (Attribute[]) attributes.toArray(new Attribute[attributes.size()]);
	}

	/**
	 * Creates an attribute that takes any value.
	 * 
	 * @param name the name
	 * @param description the description
	 * @param user who creates it
	 * @return the new attribute
	 */
	public Attribute addAttribute(String name, String description, IUser user) {
		return addAttribute(name, description, false, new String[0], null, user);
	}

	/**
	 * Creates an attribute.
	 * 
	 * @param name the name
	 * @param description the description
	 * @param restricted whether only the preset values may be chosen
	 * @param values the preset values
	 * @param type an asset type whose assets are to carry the attribute, or null
	 * @param user who creates it
	 * @return the new attribute
	 */
	public synchronized Attribute addAttribute(String name, String description, boolean restricted, String[] values, AssetType type, IUser user) {
		Attribute a = new Attribute(nextId++, name, description);
		attributes.add(a);
		addAttributeSettings(a, values, type, user);
		a.restricted = restricted;
		return a;
	}

	/**
	 * Adds preset values to an attribute, which then takes only its preset values.
	 * 
	 * @param attribute the attribute
	 * @param values the values
	 * @param type an asset type whose assets are to carry the attribute, or null
	 * @param user who changes it
	 */
	public synchronized void addAttributeSettings(Attribute attribute, String[] values, AssetType type, IUser user) {
		for (int i = 0; i < values.length; i++) {
			attribute.validSettings.add(new Attribute(nextId++, values[i], null));
		}
		attribute.restricted |= values.length > 0;
		if (type != null) {
			type.getGroupings().add(GroupingImpl.createAttributeGrouping(new String[] { attribute.getUriString() }));
		}
	}

	/**
	 * @param attribute the attribute
	 * @param name its new name
	 * @param description its new description
	 * @param restricted whether it takes only its preset values, or null to keep that
	 * @param user who changes it
	 */
	public synchronized void updateAttribute(Attribute attribute, String name, String description, Boolean restricted, IUser user) {
		attribute.name = name;
		attribute.description = description;
		if (restricted != null) {
			attribute.restricted = restricted.booleanValue();
		}
	}

	/**
	 * Deletes attributes or preset values.
	 * 
	 * @param deleted the attributes or values
	 * @param user who deletes them
	 */
	public synchronized void deleteAttributes(Attribute[] deleted, IUser user) {
		List gone = Arrays.asList(deleted);
		attributes.removeAll(gone);
		for (Iterator it = attributes.iterator(); it.hasNext();) {
			((Attribute) it.next()).validSettings.removeAll(gone);
		}
	}

	/**
	 * @param type an asset type
	 * @return the URIs of the attributes its assets carry
	 */
	public static List getAttributeUris(AssetType type) {
		List uris = new ArrayList();
		for (Iterator it = type.getGroupings().iterator(); it.hasNext();) {
			Object g = it.next();
			if (g instanceof AttributeGrouping) {
				for (Iterator c = ((AttributeGrouping) g).getConstraints().iterator(); c.hasNext();) {
					uris.add(((AttributeConstraint) c.next()).getAttributeName());
				}
			}
		}
		return uris;
	}
}
