/*
 * Stand-in for the repository server's manifest validation (com.ibm.ram.repository.core.RepositoryValidationManager):
 * checks a manifest against the asset types, relationship rules and communities kept in the repository core's memory.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Validates manifests against the asset types and rules stored in the repository.
 */
public class RepositoryValidationManager extends ValidationManager {

	private AssetType assetType;

	/**
	 * @param assetType the asset type whose constraint groups the manifest must meet
	 */
	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	protected List getConstraintGroupings() {
		return assetType == null ? Collections.EMPTY_LIST : assetType.getGroupings();
	}

	protected boolean hasAssetType(RelatedAsset relatedAsset, String requiredAssetType) {
		String uri = getAssetTypeURIString(relatedAsset.getAssetId(), relatedAsset.getAssetVersion());
		return uri != null && uri.endsWith(requiredAssetType);
	}

	private static AssetType findType(String typeURI) {
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			AssetType type = (AssetType) it.next();
			if (type.getURI().equals(typeURI)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * The repository's asset types keep their rules as constraint groups, checked by
	 * {@link #validateArtifactConstraints()} and {@link #validateRelationshipConstraints()}: they have no
	 * client-side constraint configuration.
	 */
	protected List getAssetTypeGroupings(String typeURI) {
		return new ArrayList();
	}

	/**
	 * The repository core keeps no classification schemas for manifests.
	 */
	protected Collection getAllCategoryURIs() {
		return new ArrayList();
	}

	protected String getAssetTypeName(String typeURI) {
		AssetType type = findType(typeURI);
		return type == null ? null : type.getName();
	}

	protected String getAssetTypeURIString(String assetId, String assetVersion) {
		try {
			AssetType type = AssetManager.getInstance().getAssetType(assetId, assetVersion);
			return type == null ? null : type.getURI();
		} catch (IRepositoryAccess.AssetNotFoundException e) {
			return null;
		}
	}

	protected String getRelationshipDisplayName(String name) {
		return name;
	}

	/**
	 * Artifact content is staged by the submit wizard, not read here.
	 */
	protected ArtifactAccessor getArtifactAccessor() {
		return null;
	}

	/**
	 * The repository core keeps no custom attribute definitions.
	 */
	protected List getAttributes(String[] uris) {
		return new ArrayList();
	}

	public List getValidSubmitCommunities() {
		List communities = new ArrayList();
		for (Iterator it = com.ibm.ram.repository.security.SecurityManager.getManager().getRepositoryGroups(null).iterator(); it.hasNext();) {
			ResourceGroup group = (ResourceGroup) it.next();
			CommunityInformation info = new CommunityInformation(group.getId());
			info.setName(group.getName());
			communities.add(info);
		}
		return communities;
	}

	public List getValidAssetTypesForCreate() {
		List uris = new ArrayList();
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			uris.add(((AssetType) it.next()).getURI());
		}
		return uris;
	}

	protected void doValidate(boolean blockerOnly, Map errors, ValidateErrorFlags errorFlags) {
		Object[] artifactErrors = validateArtifactConstraints();
		Object[] relationshipErrors = validateRelationshipConstraints();
		errors.put(ARTIFACT_CONSTRAINTS_ERRORS, artifactErrors);
		errors.put(RELATIONSHIP_CONSTRAINTS_ERRORS, relationshipErrors);
		errorFlags.markError(artifactErrors.length > 0 || relationshipErrors.length > 0);
	}
}
