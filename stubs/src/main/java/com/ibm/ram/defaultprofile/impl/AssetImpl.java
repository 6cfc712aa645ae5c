// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.AssetImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Asset}.
 */
public class AssetImpl extends EObjectImpl implements Asset {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ASSET;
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
		return (String) eGet(DefaultprofilePackage.Literals.ASSET__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.ASSET__NAME, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getId() {
		return (String) eGet(DefaultprofilePackage.Literals.ASSET__ID, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setId(String value) {
		eSet(DefaultprofilePackage.Literals.ASSET__ID, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getState() {
		return (String) eGet(DefaultprofilePackage.Literals.ASSET__STATE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setState(String value) {
		eSet(DefaultprofilePackage.Literals.ASSET__STATE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getVersion() {
		return (String) eGet(DefaultprofilePackage.Literals.ASSET__VERSION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setVersion(String value) {
		eSet(DefaultprofilePackage.Literals.ASSET__VERSION, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getShortDescription() {
		return (String) eGet(DefaultprofilePackage.Literals.ASSET__SHORT_DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setShortDescription(String value) {
		eSet(DefaultprofilePackage.Literals.ASSET__SHORT_DESCRIPTION, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Description getDescription() {
		return (Description) eGet(DefaultprofilePackage.Literals.ASSET__DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(Description value) {
		eSet(DefaultprofilePackage.Literals.ASSET__DESCRIPTION, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Solution getSolution() {
		return (Solution) eGet(DefaultprofilePackage.Literals.ASSET__SOLUTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSolution(Solution value) {
		eSet(DefaultprofilePackage.Literals.ASSET__SOLUTION, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Usage getUsage() {
		return (Usage) eGet(DefaultprofilePackage.Literals.ASSET__USAGE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setUsage(Usage value) {
		eSet(DefaultprofilePackage.Literals.ASSET__USAGE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getRelatedAsset() {
		return (EList) eGet(DefaultprofilePackage.Literals.ASSET__RELATED_ASSET, true);
	}

	public com.ibm.ram.defaultprofile.Classification getClassification() {
		return (com.ibm.ram.defaultprofile.Classification) eGet(DefaultprofilePackage.Literals.ASSET__CLASSIFICATION, true);
	}

	public void setClassification(com.ibm.ram.defaultprofile.Classification value) {
		eSet(DefaultprofilePackage.Literals.ASSET__CLASSIFICATION, value);
	}
}
