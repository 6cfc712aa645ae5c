/*
 * Stand-in for the product's manifest validation base (com.ibm.ram.common.util.ValidationManager): checks the
 * artifacts and related assets of a manifest against the constraint groups of its asset type.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.RelatedAsset;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Validates the manifest that a builder edits against the rules of the repository.
 */
public abstract class ValidationManager {

	private ManifestBuilder manifestBuilder;

	/**
	 * @return the builder whose manifest is validated, or null
	 */
	public ManifestBuilder getManifestBuilder() {
		return manifestBuilder;
	}

	/**
	 * @param manifestBuilder the builder whose manifest is validated
	 */
	public void setManifestBuilder(ManifestBuilder manifestBuilder) {
		this.manifestBuilder = manifestBuilder;
	}

	/**
	 * @return the ConstraintGroupings of the manifest's asset type; none here
	 */
	protected List getConstraintGroupings() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @param relatedAsset a related asset of the manifest
	 * @param requiredAssetType the URI (or its end) of an asset type
	 * @return whether the related asset has that type; true here, as nothing is known of other assets
	 */
	protected boolean hasAssetType(RelatedAsset relatedAsset, String requiredAssetType) {
		return true;
	}

	/**
	 * @return the breaches of the artifact constraints
	 */
	public ArtifactConstraintValidationError[] validateArtifactConstraints() {
		List errors = new ArrayList();
		List files = manifestBuilder.getFileArtifacts();
		for (Iterator g = getConstraintGroupings().iterator(); g.hasNext();) {
			ConstraintGrouping grouping = (ConstraintGrouping) g.next();
			if (grouping instanceof ArtifactGrouping) {
				for (Iterator c = grouping.getConstraints().iterator(); c.hasNext();) {
					ArtifactConstraint constraint = (ArtifactConstraint) c.next();
					int actual = 0;
					for (Iterator f = files.iterator(); f.hasNext();) {
						if (((Artifact) f.next()).getName().endsWith(constraint.getNameEnding())) {
							actual++;
						}
					}
					if (!constraint.getCountType().matches(constraint.getCount(), actual)) {
						errors.add(new ArtifactConstraintValidationError(MessageFormat.format(
								"The asset needs {0} {1} file artifacts ending in \"{2}\", it has {3}.", //$NON-NLS-1$
								constraint.getCountType(), constraint.getCount(), constraint.getNameEnding(), actual), true));
					}
				}
			}
		}
		return (ArtifactConstraintValidationError[]) errors.toArray(new ArtifactConstraintValidationError[errors.size()]);
	}

	/**
	 * @return the breaches of the relationship constraints
	 */
	public RelationshipConstraintValidationError[] validateRelationshipConstraints() {
		List errors = new ArrayList();
		for (Iterator g = getConstraintGroupings().iterator(); g.hasNext();) {
			ConstraintGrouping grouping = (ConstraintGrouping) g.next();
			if (grouping instanceof RelationshipGrouping) {
				for (Iterator c = grouping.getConstraints().iterator(); c.hasNext();) {
					RelationshipConstraint constraint = (RelationshipConstraint) c.next();
					int actual = 0;
					for (Iterator r = manifestBuilder.getRelatedAssets().iterator(); r.hasNext();) {
						RelatedAsset ra = (RelatedAsset) r.next();
						String required = constraint.getRequiredAssetType();
						if (constraint.getRelationship().equals(ra.getRelationshipType())
								&& (required == null || required.length() == 0 || hasAssetType(ra, required))) {
							actual++;
						}
					}
					if (!constraint.getCountType().matches(constraint.getCount(), actual)) {
						errors.add(new RelationshipConstraintValidationError(MessageFormat.format(
								"The asset needs {0} {1} \"{2}\" related assets, it has {3}.", //$NON-NLS-1$
								constraint.getCountType(), constraint.getCount(), constraint.getRelationship(), actual), true));
					}
				}
			}
		}
		return (RelationshipConstraintValidationError[]) errors.toArray(new RelationshipConstraintValidationError[errors.size()]);
	}
}
