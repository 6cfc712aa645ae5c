/*
 * Backs the general page of the wizard. Name, version and descriptions are read and written
 * straight through the handler's ManifestBuilder. The community id and asset type name are kept
 * here and turned into objects on each call, by looking them up in the repository's resource
 * groups and in AssetTypeManager. isEnabled decides both this page's completion and whether the
 * handler may finish.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * The general page of the submit wizard: name, version, descriptions, community and asset type of the asset.
 */
public class SubmitAssetInfo extends SubmitAssetPageBase {

	private final SubmitAssetHandler handler;
	/**
	 * -1 means no community has been chosen. rehydrate sets it from the source asset.
	 */
	private int communityId = -1;
	private String assetTypeName;

	/**
	 * @param handler the wizard
	 */
	public SubmitAssetInfo(SubmitAssetHandler handler) {
		this.handler = handler;
	}

	/**
	 * Takes the community and type of the asset the wizard starts from.
	 * 
	 * @param group the community of the asset, or null
	 * @param type the asset type, or null
	 */
	void rehydrate(ResourceGroup group, AssetType type) {
		// A source asset without a group goes back to -1, and one without a type leaves no type
		// chosen.
		communityId = group == null ? -1 : group.getId();
		assetTypeName = type == null ? null : type.getName();
	}

	/**
	 * @return true once the asset has a name, a version and a community
	 */
	public boolean isEnabled() {
		// Example: a name of "  " trims to nothing, so the page is not enabled even when version
		// and community are set.
		return !isEmpty(getName()) && !isEmpty(getVersion()) && getCommunity() != null;
	}

	/**
	 * @see com.ibm.ram.repository.web.upload.SubmitAssetPageBase#isCompleted()
	 */
	public boolean isCompleted() {
		return isEnabled();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * @return the chosen community, or null
	 */
	public ResourceGroup getCommunity() {
		// An update always keeps the asset's own community, whatever id the page holds.
		if (handler.isUpdateMode() && handler.getAssetForUpdate() != null) {
			return handler.getAssetForUpdate().getGroup();
		}
		// A linear search by id. An id that matches no group yields null, which keeps isEnabled
		// false.
		for (Iterator it = IRepositoryAccess.FACTORY.getInstance().getResourceGroups().iterator(); it.hasNext();) {
			ResourceGroup group = (ResourceGroup) it.next();
			if (group.getId() == communityId) {
				return group;
			}
		}
		return null;
	}

	/**
	 * @return the communities as SelectItems of their ids
	 */
	public List getCommunities() {
		List items = new ArrayList();
		for (Iterator it = IRepositoryAccess.FACTORY.getInstance().getResourceGroups().iterator(); it.hasNext();) {
			ResourceGroup group = (ResourceGroup) it.next();
			// Item values are Integer ids, matching the int communityId the page binds to.
			items.add(new SelectItem(Integer.valueOf(group.getId()), group.getName()));
		}
		return items;
	}

	/**
	 * @return the asset types as SelectItems of their names, with "" for none first
	 */
	public List getAssetTypes() {
		List items = new ArrayList();
		// An item with no type comes first, followed by the repository's types in
		// AssetTypeManager's order.
		items.add(new SelectItem("")); //$NON-NLS-1$
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			items.add(new SelectItem(((AssetType) it.next()).getName()));
		}
		return items;
	}

	/**
	 * @return the chosen asset type, or the handler's dummy type when none is chosen
	 */
	public AssetType getAssetType() {
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			AssetType type = (AssetType) it.next();
			// A null name, as right after a new submit starts, matches no type because
			// equals(null) is false.
			if (type.getName().equals(assetTypeName)) {
				return type;
			}
		}
		// The handler compares the result with this object by identity to mean no type.
		return handler.getDummyAssetType();
	}

	private ManifestBuilder builder() {
		// Goes through getManifestBuilder, so any getter or setter used while no wizard is active
		// starts a new submit first.
		return handler.getManifestBuilder();
	}

	/** @return the asset name, from the manifest */
	public String getName() {
		return builder().getName();
	}

	/** @param name the asset name, into the manifest */
	public void setName(String name) {
		builder().setName(name);
	}

	/** @return the version, from the manifest */
	public String getVersion() {
		return builder().getVersion();
	}

	/** @param version the version, into the manifest */
	public void setVersion(String version) {
		builder().setVersion(version);
	}

	/** @return the short description, from the manifest */
	public String getShortDescription() {
		return builder().getManifest().getShortDescription();
	}

	/** @param shortDescription the short description, into the manifest */
	public void setShortDescription(String shortDescription) {
		builder().setShortDescription(shortDescription);
	}

	/** @return the description, from the manifest */
	public String getDescription() {
		return builder().getDescription();
	}

	/** @param description the description, into the manifest */
	public void setDescription(String description) {
		builder().setDescription(description);
	}

	/** @return the id of the chosen community, -1 for none */
	public int getCommunityId() {
		return communityId;
	}

	/** @param communityId the id of the chosen community */
	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}

	/** @return the name of the chosen asset type, or null */
	public String getAssetTypeName() {
		return assetTypeName;
	}

	/** @param assetTypeName the name of the chosen asset type */
	public void setAssetTypeName(String assetTypeName) {
		this.assetTypeName = assetTypeName;
	}

	/**
	 * @return outcome "next": the files page
	 */
	public String doNextAction() {
		return "next"; //$NON-NLS-1$
	}
}
