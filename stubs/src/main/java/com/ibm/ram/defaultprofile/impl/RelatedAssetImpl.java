// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.RelatedAssetImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.RelatedAsset;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link RelatedAsset}.
 */
public class RelatedAssetImpl extends EObjectImpl implements RelatedAsset {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected RelatedAssetImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.RELATED_ASSET;
	}

	/**
	 * Every feature is held in the reflective settings.
	 * @return 0
	 */
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return (String) eGet(DefaultprofilePackage.Literals.RELATED_ASSET__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.RELATED_ASSET__NAME, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getAssetId() {
		return (String) eGet(DefaultprofilePackage.Literals.RELATED_ASSET__ASSET_ID, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAssetId(String value) {
		eSet(DefaultprofilePackage.Literals.RELATED_ASSET__ASSET_ID, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getAssetVersion() {
		return (String) eGet(DefaultprofilePackage.Literals.RELATED_ASSET__ASSET_VERSION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAssetVersion(String value) {
		eSet(DefaultprofilePackage.Literals.RELATED_ASSET__ASSET_VERSION, value);
	}

	public String getRelationshipType() {
		return (String) eGet(DefaultprofilePackage.Literals.RELATED_ASSET__RELATIONSHIP_TYPE, true);
	}

	public void setRelationshipType(String value) {
		eSet(DefaultprofilePackage.Literals.RELATED_ASSET__RELATIONSHIP_TYPE, value);
	}
}
