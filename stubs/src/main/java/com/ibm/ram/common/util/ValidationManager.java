// Stand-in for the RAM common validation engine com.ibm.ram.common.util.ValidationManager: checks a manifest's general
// fields, community and asset type, and the constraints of its asset type (artifacts, relationships, custom
// attributes, categories). Where the data comes from (repository, workspace) is left to subclasses.

package com.ibm.ram.common.util;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Constraint;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;

/**
 * Validates the manifest of a {@link ManifestBuilder}. {@link #validate()} answers a map from the keys below to arrays
 * of errors.
 */
public abstract class ValidationManager {

	/** Key of the {@link ArtifactConstraintValidationError}s. */
	public static final String ARTIFACT_CONSTRAINTS_ERRORS = "artifact_constraints_errors"; //$NON-NLS-1$
	/** Key of the {@link CustomAttributeValidationError}s. */
	public static final String CUSTOM_ATTRIBUTES_ERRORS = "custom_attributes_errors"; //$NON-NLS-1$
	/** Key of the {@link RelationshipConstraintValidationError}s. */
	public static final String RELATIONSHIP_CONSTRAINTS_ERRORS = "relationship_constraints_errors"; //$NON-NLS-1$
	/** Key of the {@link FieldValidationError}s. */
	public static final String FIELD_ERRORS = "field_errors"; //$NON-NLS-1$

	private ManifestBuilder builder;
	private String assetTypeURI;

	/**
	 * Records whether any error was found during one validation.
	 */
	public static class ValidateErrorFlags {
		private boolean error;

		/**
		 * @param hasError whether an error was found; once set, the flag stays set
		 */
		public void markError(boolean hasError) {
			error |= hasError;
		}

		/**
		 * @return whether any error was found
		 */
		public boolean hasError() {
			return error;
		}
	}

	/**
	 * @param builder the builder whose manifest is validated (set by {@link ManifestBuilder#setValidationManager})
	 */
	public void setManifestBuilder(ManifestBuilder builder) {
		this.builder = builder;
	}

	/**
	 * @return the builder whose manifest is validated
	 */
	public ManifestBuilder getManifestBuilder() {
		return builder;
	}

	/**
	 * @return the builder whose manifest is validated
	 */
	protected ManifestBuilder getBuilder() {
		return builder;
	}

	/**
	 * @return the community of the asset, or null
	 */
	protected CommunityInformation getCommunity() {
		return builder == null ? null : builder.getCommunity();
	}

	/**
	 * Forgets the asset type that was accepted by {@link #setAssetType(String)}.
	 */
	protected void unsetAssetType() {
		assetTypeURI = null;
	}

	/**
	 * Checks and takes the asset type.
	 * @param typeURI the address of the asset type
	 * @return an error, or null when the type is accepted
	 */
	protected FieldValidationError setAssetType(String typeURI) {
		assetTypeURI = typeURI;
		return null;
	}

	/**
	 * Checks the community of the asset; the asset type is forgotten.
	 * @param community the community, or null
	 * @return an error, or null when the community is accepted
	 */
	protected FieldValidationError setCommunity(CommunityInformation community) {
		unsetAssetType();
		return null;
	}

	/**
	 * @return the constraints of the accepted asset type ({@link Constraint}s; other objects are ignored)
	 */
	protected List getAssetTypeGroupings() {
		return assetTypeURI == null ? new ArrayList() : getAssetTypeGroupings(assetTypeURI);
	}

	/**
	 * @param typeURI the address of an asset type
	 * @return the constraints of the type in the asset's community
	 */
	protected abstract List getAssetTypeGroupings(String typeURI);

	/**
	 * @return the addresses ({@link URI}s) of the classification schemas the repository offers
	 */
	protected abstract Collection getAllCategoryURIs();

	/**
	 * @param typeURI the address of an asset type
	 * @return its name
	 */
	protected abstract String getAssetTypeName(String typeURI);

	/**
	 * @param assetId the GUID of an asset in the repository
	 * @param assetVersion its version
	 * @return the address of its asset type, or null when the asset cannot be found
	 */
	protected abstract String getAssetTypeURIString(String assetId, String assetVersion);

	/**
	 * @param name a relationship type name
	 * @return its display name, or null when the repository does not know it
	 */
	protected abstract String getRelationshipDisplayName(String name);

	/**
	 * @return the source of artifact contents
	 */
	protected abstract ArtifactAccessor getArtifactAccessor();

	/**
	 * @param uris addresses of custom attributes
	 * @return their definitions ({@link Attribute}s) as far as known
	 */
	protected abstract List getAttributes(String[] uris);

	/**
	 * @return the communities the asset may be submitted to
	 */
	public abstract List<? extends CommunityInformation> getValidSubmitCommunities();

	/**
	 * @return the addresses of the asset types that may be created
	 */
	public abstract List<String> getValidAssetTypesForCreate();

	/**
	 * Adds checks of the subclass.
	 * @param blockerOnly whether only problems that stop a submit are wanted
	 * @param errors the errors found so far, by key; arrays are added under new keys
	 * @param errorFlags to mark when errors are found
	 */
	protected abstract void doValidate(boolean blockerOnly, Map<String, Object> errors, ValidateErrorFlags errorFlags);

	/**
	 * Validates the manifest.
	 * @return the errors by key (see the constants); every key holds an array, maybe empty
	 */
	public Map validate() {
		return validate(false);
	}

	/**
	 * Validates the manifest.
	 * @param blockerOnly whether only problems that stop a submit are wanted
	 * @return the errors by key (see the constants); every key holds an array, maybe empty
	 */
	public Map validate(boolean blockerOnly) {
		Map<String, Object> errors = new HashMap<String, Object>();
		ValidateErrorFlags flags = new ValidateErrorFlags();
		List<FieldValidationError> fields = new ArrayList<FieldValidationError>();
		if (UtilitiesCommon.isEmptyString(builder.getManifest().getName())) {
			fields.add(new FieldValidationError(FieldValidationError.FIELD_NAME, "The asset has no name", true)); //$NON-NLS-1$
		}
		if (UtilitiesCommon.isEmptyString(builder.getManifest().getVersion())) {
			fields.add(new FieldValidationError(FieldValidationError.FIELD_VERSION, "The asset has no version", true)); //$NON-NLS-1$
		}
		if (!blockerOnly && UtilitiesCommon.isEmptyString(builder.getManifest().getShortDescription())) {
			fields.add(new FieldValidationError(FieldValidationError.FIELD_SHORT_DESCRIPTION, "The asset has no short description", false)); //$NON-NLS-1$
		}
		addIfNotNull(fields, setCommunity(getCommunity()));
		URI type = builder.getAssetTypeURI();
		if (type == null) {
			fields.add(new FieldValidationError(FieldValidationError.FIELD_ASSET_TYPE, "The asset has no asset type", true)); //$NON-NLS-1$
		} else {
			addIfNotNull(fields, setAssetType(type.toString()));
		}
		errors.put(FIELD_ERRORS, fields.toArray(new FieldValidationError[fields.size()]));
		List constraints = getAssetTypeGroupings();
		ArtifactConstraintValidationError[] artifactErrors = validateArtifactConstraints(constraints, blockerOnly);
		CustomAttributeValidationError[] attributeErrors = validateCustomAttributes(constraints, blockerOnly);
		RelationshipConstraintValidationError[] relationshipErrors = validateRelationshipConstraints(blockerOnly);
		errors.put(ARTIFACT_CONSTRAINTS_ERRORS, artifactErrors);
		errors.put(CUSTOM_ATTRIBUTES_ERRORS, attributeErrors);
		errors.put(RELATIONSHIP_CONSTRAINTS_ERRORS, relationshipErrors);
		flags.markError(!fields.isEmpty() || artifactErrors.length > 0 || attributeErrors.length > 0 || relationshipErrors.length > 0);
		doValidate(blockerOnly, errors, flags);
		return errors;
	}

	private static void addIfNotNull(List<FieldValidationError> list, FieldValidationError error) {
		if (error != null) {
			list.add(error);
		}
	}

	/**
	 * @param constraints the constraints of the asset type
	 * @param kind a constraint kind
	 * @param blockerOnly whether only blocking constraints are wanted
	 * @return the constraints of that kind
	 */
	protected static List<Constraint> constraintsOf(List constraints, String kind, boolean blockerOnly) {
		List<Constraint> result = new ArrayList<Constraint>();
		for (Iterator it = constraints.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Constraint && kind.equals(((Constraint) o).getKind()) && (!blockerOnly || ((Constraint) o).isBlocker())) {
				result.add((Constraint) o);
			}
		}
		return result;
	}

	/**
	 * @param c a constraint
	 * @param count how many items were counted
	 * @return the text of the broken rule, or null when the count meets it
	 */
	protected static String breach(Constraint c, int count) {
		if (count < c.getMin()) {
			return "at least " + c.getMin() + " expected, " + count + " found"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (c.getMax() >= 0 && count > c.getMax()) {
			return "at most " + c.getMax() + " allowed, " + count + " found"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return null;
	}

	/**
	 * Checks the artifact constraints: the number of artifacts (anywhere in the solution) whose name matches.
	 * @param constraints the constraints of the asset type
	 * @param blockerOnly whether only blocking constraints are checked
	 * @return the errors
	 */
	protected ArtifactConstraintValidationError[] validateArtifactConstraints(List constraints, boolean blockerOnly) {
		List<ArtifactConstraintValidationError> errors = new ArrayList<ArtifactConstraintValidationError>();
		List<Artifact> artifacts = new ArrayList<Artifact>();
		if (builder.getSolution() != null) {
			collect(builder.getSolution().getArtifact(), artifacts);
		}
		for (Constraint c : constraintsOf(constraints, Constraint.KIND_ARTIFACT, blockerOnly)) {
			int count = 0;
			try {
				Pattern p = Pattern.compile(c.getName() == null ? ".*" : c.getName()); //$NON-NLS-1$
				for (Artifact a : artifacts) {
					if (a.getName() != null && p.matcher(a.getName()).matches()) {
						count++;
					}
				}
			} catch (PatternSyntaxException e) {
				count = -1;
			}
			String breach = count < 0 ? "the name pattern is not valid" : breach(c, count); //$NON-NLS-1$
			if (breach != null) {
				errors.add(new ArtifactConstraintValidationError("Artifacts named " + c.getName() + " of asset type " //$NON-NLS-1$ //$NON-NLS-2$
						+ getAssetTypeName(assetTypeURI) + ": " + breach, c.isBlocker())); //$NON-NLS-1$
			}
		}
		return errors.toArray(new ArtifactConstraintValidationError[errors.size()]);
	}

	private static void collect(List artifacts, List<Artifact> into) {
		for (Iterator it = artifacts.iterator(); it.hasNext();) {
			Artifact a = (Artifact) it.next();
			into.add(a);
			collect(a.getArtifact(), into);
		}
	}

	/**
	 * Checks the custom attribute and category constraints: the number of values chosen in the descriptor group
	 * of the attribute (named by its definition, else by the constraint) or of the schema, and that restricted
	 * attributes take only allowed values (their configuration lists them, comma separated).
	 * @param constraints the constraints of the asset type
	 * @param blockerOnly whether only blocking constraints are checked
	 * @return the errors
	 */
	protected CustomAttributeValidationError[] validateCustomAttributes(List constraints, boolean blockerOnly) {
		List<CustomAttributeValidationError> errors = new ArrayList<CustomAttributeValidationError>();
		Map values = builder.initializeCustomAttributes(false, new ArrayList());
		List<Constraint> attributeConstraints = constraintsOf(constraints, Constraint.KIND_ATTRIBUTE, blockerOnly);
		for (Constraint c : attributeConstraints) {
			List found = getAttributes(new String[] { c.getName() });
			Attribute definition = found.isEmpty() ? null : (Attribute) found.get(0);
			String name = definition != null && definition.getName() != null ? definition.getName() : c.getName();
			List<String> chosen = new ArrayList<String>();
			if (values.containsKey(name)) {
				for (NodeDescriptor value : ((ManifestAccessor.CustomAttribute) values.get(name)).getAttributeValues()) {
					chosen.add(value.getName() != null ? value.getName() : EcoreUtil.getURI(value).fragment());
				}
			}
			String breach = breach(c, chosen.size());
			if (breach == null && definition != null && definition.isRestricted() && definition.getConfiguration() != null) {
				List<String> allowed = new ArrayList<String>();
				for (String v : definition.getConfiguration().split(",")) { //$NON-NLS-1$
					allowed.add(v.trim());
				}
				for (Object v : chosen) {
					if (!allowed.contains(v)) {
						breach = "the value " + v + " is not allowed"; //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			if (breach != null) {
				errors.add(new CustomAttributeValidationError("Attribute " + name + ": " + breach, c.isBlocker())); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		Collection schemas = getAllCategoryURIs();
		List<String> known = new ArrayList<String>();
		for (Object uri : schemas) {
			known.add(URI.createURI(String.valueOf(uri)).trimFragment().toString());
		}
		Map infos = builder.getClassificationInfos();
		for (Iterator it = infos.values().iterator(); it.hasNext();) {
			ManifestAccessor.ClassificationInfo info = (ManifestAccessor.ClassificationInfo) it.next();
			String schema = info.getURI().trimFragment().toString();
			if (!blockerOnly && !schemas.isEmpty() && !known.contains(schema) && !schema.endsWith("classif/assetTypesSchema.xmi")) { //$NON-NLS-1$
				errors.add(new CustomAttributeValidationError("The classification schema " + schema + " is not offered by the repository", false)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (Constraint c : constraintsOf(constraints, Constraint.KIND_CATEGORY, blockerOnly)) {
			int count = 0;
			for (Iterator it = infos.values().iterator(); it.hasNext();) {
				ManifestAccessor.ClassificationInfo info = (ManifestAccessor.ClassificationInfo) it.next();
				if (c.getName() != null && c.getName().equals(info.getSchema().getName())) {
					count += info.getNodeDescriptors().size();
				}
			}
			String breach = breach(c, count);
			if (breach != null) {
				errors.add(new CustomAttributeValidationError("Categories of " + c.getName() + ": " + breach, c.isBlocker())); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return errors.toArray(new CustomAttributeValidationError[errors.size()]);
	}

	/**
	 * Checks the relationship constraints: the number of related assets by relationship type (the related asset's
	 * name); unless only blockers are wanted, also that the relationship types and related assets exist in the
	 * repository.
	 * @param blockerOnly whether only blocking problems are checked
	 * @return the errors
	 */
	protected RelationshipConstraintValidationError[] validateRelationshipConstraints(boolean blockerOnly) {
		List<RelationshipConstraintValidationError> errors = new ArrayList<RelationshipConstraintValidationError>();
		List related = builder.getRelatedAssets();
		for (Constraint c : constraintsOf(getAssetTypeGroupings(), Constraint.KIND_RELATIONSHIP, blockerOnly)) {
			int count = 0;
			for (Iterator it = related.iterator(); it.hasNext();) {
				if (c.getName() != null && c.getName().equals(((RelatedAsset) it.next()).getName())) {
					count++;
				}
			}
			String breach = breach(c, count);
			if (breach != null) {
				String display = blockerOnly ? null : getRelationshipDisplayName(c.getName());
				errors.add(new RelationshipConstraintValidationError("Related assets of type " + (display == null ? c.getName() : display) + ": " //$NON-NLS-1$ //$NON-NLS-2$
						+ breach, c.isBlocker()));
			}
		}
		if (!blockerOnly) {
			for (Iterator it = related.iterator(); it.hasNext();) {
				RelatedAsset r = (RelatedAsset) it.next();
				if (r.getName() != null && getRelationshipDisplayName(r.getName()) == null) {
					errors.add(new RelationshipConstraintValidationError("The relationship type " + r.getName() + " is not known to the repository", false)); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (r.getAssetId() != null && getAssetTypeURIString(r.getAssetId(), r.getAssetVersion()) == null) {
					errors.add(new RelationshipConstraintValidationError("The related asset " + r.getAssetId() + " (" + r.getAssetVersion() //$NON-NLS-1$ //$NON-NLS-2$
							+ ") cannot be found in the repository", false)); //$NON-NLS-1$
				}
			}
		}
		return errors.toArray(new RelationshipConstraintValidationError[errors.size()]);
	}

	/**
	 * @return the constraint groups (com.ibm.ram.common.emf.ConstraintGrouping) that the repository's asset type
	 *         sets on the manifest; none here
	 */
	protected List getConstraintGroupings() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * @param relatedAsset a related asset of the manifest
	 * @param requiredAssetType the end of the URI of the asset type a relationship requires
	 * @return whether the related asset is of that type; unknown here, so it counts
	 */
	protected boolean hasAssetType(RelatedAsset relatedAsset, String requiredAssetType) {
		return true;
	}

	/**
	 * Checks the file artifacts against the artifact constraints of {@link #getConstraintGroupings()}.
	 * @return the broken constraints
	 */
	public ArtifactConstraintValidationError[] validateArtifactConstraints() {
		List errors = new ArrayList();
		List files = builder.getFileArtifacts();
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
	 * Checks the related assets against the relationship constraints of {@link #getConstraintGroupings()}.
	 * @return the broken constraints
	 */
	public RelationshipConstraintValidationError[] validateRelationshipConstraints() {
		List errors = new ArrayList();
		for (Iterator g = getConstraintGroupings().iterator(); g.hasNext();) {
			ConstraintGrouping grouping = (ConstraintGrouping) g.next();
			if (grouping instanceof RelationshipGrouping) {
				for (Iterator c = grouping.getConstraints().iterator(); c.hasNext();) {
					RelationshipConstraint constraint = (RelationshipConstraint) c.next();
					int actual = 0;
					for (Iterator r = builder.getRelatedAssets().iterator(); r.hasNext();) {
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
