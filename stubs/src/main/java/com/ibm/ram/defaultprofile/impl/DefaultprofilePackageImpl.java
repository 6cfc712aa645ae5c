// Stand-in for the RAS default-profile EMF model package implementation com.ibm.ram.defaultprofile.impl.DefaultprofilePackageImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code that builds the classes and features the rich client uses.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Builds the RAS default-profile package in code and registers it.
 */
public class DefaultprofilePackageImpl extends EPackageImpl implements DefaultprofilePackage {

	private EClass assetEClass;
	private EClass solutionEClass;
	private EClass artifactEClass;
	private EClass artifactTypeEClass;
	private EClass referenceEClass;
	private EClass referenceKindEClass;
	private EClass descriptionEClass;
	private EClass relatedAssetEClass;
	private EClass usageEClass;
	private EClass artifactActivityEClass;
	private EClass activityEClass;
	private EClass classificationSchemaEClass;
	private EClass descriptorEClass;
	private EClass nodeDescriptorEClass;
	private EClass classificationEClass;
	private EClass descriptorGroupEClass;

	private DefaultprofilePackageImpl() {
		super(eNS_URI, DefaultprofileFactory.eINSTANCE);
	}

	/**
	 * Returns the package, building and registering it on the first call.
	 * @return the package
	 */
	public static DefaultprofilePackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof DefaultprofilePackage) {
			return (DefaultprofilePackage) registered;
		}
		DefaultprofilePackageImpl thePackage = new DefaultprofilePackageImpl();
		thePackage.build();
		thePackage.createResource(eNS_URI);
		thePackage.freeze();
		// The package is registered under its namespace URI only after it has been built and
		// frozen. EMF-generated packages put themselves into the registry before they create their
		// contents.
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	private void build() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		assetEClass = newClass("Asset", Asset.class); //$NON-NLS-1$
		solutionEClass = newClass("Solution", Solution.class); //$NON-NLS-1$
		artifactEClass = newClass("Artifact", Artifact.class); //$NON-NLS-1$
		artifactTypeEClass = newClass("ArtifactType", ArtifactType.class); //$NON-NLS-1$
		referenceEClass = newClass("Reference", Reference.class); //$NON-NLS-1$
		referenceKindEClass = newClass("ReferenceKind", ReferenceKind.class); //$NON-NLS-1$
		descriptionEClass = newClass("Description", Description.class); //$NON-NLS-1$
		relatedAssetEClass = newClass("RelatedAsset", RelatedAsset.class); //$NON-NLS-1$
		usageEClass = newClass("Usage", Usage.class); //$NON-NLS-1$
		artifactActivityEClass = newClass("ArtifactActivity", ArtifactActivity.class); //$NON-NLS-1$
		activityEClass = newClass("Activity", Activity.class); //$NON-NLS-1$
		classificationSchemaEClass = newClass("ClassificationSchema", ClassificationSchema.class); //$NON-NLS-1$
		descriptorEClass = newClass("Descriptor", com.ibm.ram.defaultprofile.Descriptor.class); //$NON-NLS-1$
		nodeDescriptorEClass = newClass("NodeDescriptor", NodeDescriptor.class); //$NON-NLS-1$
		classificationEClass = newClass("Classification", Classification.class); //$NON-NLS-1$
		descriptorGroupEClass = newClass("DescriptorGroup", DescriptorGroup.class); //$NON-NLS-1$
		newAttribute(assetEClass, "name"); //$NON-NLS-1$
		newAttribute(assetEClass, "id"); //$NON-NLS-1$
		newAttribute(assetEClass, "state"); //$NON-NLS-1$
		newAttribute(assetEClass, "version"); //$NON-NLS-1$
		newAttribute(assetEClass, "shortDescription"); //$NON-NLS-1$
		newReference(assetEClass, "description", descriptionEClass, true, false); //$NON-NLS-1$
		newReference(assetEClass, "solution", solutionEClass, true, false); //$NON-NLS-1$
		newReference(assetEClass, "usage", usageEClass, true, false); //$NON-NLS-1$
		newReference(assetEClass, "relatedAsset", relatedAssetEClass, true, true); //$NON-NLS-1$
		newReference(assetEClass, "classification", classificationEClass, true, false); //$NON-NLS-1$
		newAttribute(assetEClass, "revision"); //$NON-NLS-1$
		newReference(solutionEClass, "artifact", artifactEClass, true, true); //$NON-NLS-1$
		newAttribute(artifactEClass, "name"); //$NON-NLS-1$
		newAttribute(artifactEClass, "type"); //$NON-NLS-1$
		newAttribute(artifactEClass, "label"); //$NON-NLS-1$
		newReference(artifactEClass, "description", descriptionEClass, true, false); //$NON-NLS-1$
		newReference(artifactEClass, "reference", referenceEClass, true, false); //$NON-NLS-1$
		newReference(artifactEClass, "artifactType", artifactTypeEClass, true, true); //$NON-NLS-1$
		newReference(artifactEClass, "artifact", artifactEClass, true, true); //$NON-NLS-1$
		newAttribute(artifactTypeEClass, "type"); //$NON-NLS-1$
		newAttribute(referenceEClass, "value"); //$NON-NLS-1$
		newReference(referenceEClass, "referenceKind", referenceKindEClass, true, false); //$NON-NLS-1$
		newReference(referenceEClass, "description", descriptionEClass, true, false); //$NON-NLS-1$
		newAttribute(referenceKindEClass, "name"); //$NON-NLS-1$
		newAttribute(descriptionEClass, "value"); //$NON-NLS-1$
		newAttribute(relatedAssetEClass, "name"); //$NON-NLS-1$
		newAttribute(relatedAssetEClass, "assetId"); //$NON-NLS-1$
		newAttribute(relatedAssetEClass, "assetVersion"); //$NON-NLS-1$
		newAttribute(relatedAssetEClass, "relationshipType"); //$NON-NLS-1$
		newReference(usageEClass, "artifactActivity", artifactActivityEClass, true, true); //$NON-NLS-1$
		newReference(artifactActivityEClass, "artifact", artifactEClass, false, false); //$NON-NLS-1$
		newReference(artifactActivityEClass, "activity", activityEClass, true, true); //$NON-NLS-1$
		newAttribute(activityEClass, "taskType"); //$NON-NLS-1$
		newAttribute(activityEClass, "task"); //$NON-NLS-1$
		newAttribute(activityEClass, "role"); //$NON-NLS-1$
		newReference(activityEClass, "description", descriptionEClass, true, false); //$NON-NLS-1$
		newAttribute(classificationSchemaEClass, "name"); //$NON-NLS-1$
		newReference(classificationSchemaEClass, "descriptor", descriptorEClass, true, true); //$NON-NLS-1$
		newReference(classificationSchemaEClass, "description", descriptionEClass, true, false); //$NON-NLS-1$
		newAttribute(descriptorEClass, "name"); //$NON-NLS-1$
		newReference(descriptorEClass, "descriptor", descriptorEClass, true, true); //$NON-NLS-1$
		nodeDescriptorEClass.getESuperTypes().add(descriptorEClass);
		newReference(nodeDescriptorEClass, "general", nodeDescriptorEClass, false, false); //$NON-NLS-1$
		newReference(classificationEClass, "descriptorGroup", descriptorGroupEClass, true, true); //$NON-NLS-1$
		newAttribute(descriptorGroupEClass, "name"); //$NON-NLS-1$
		newReference(descriptorGroupEClass, "nodeDescriptor", nodeDescriptorEClass, false, true); //$NON-NLS-1$
	}

	private EClass newClass(String name, Class instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private void newAttribute(EClass owner, String name) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(EcorePackage.Literals.ESTRING);
		owner.getEStructuralFeatures().add(attribute);
	}

	private void newReference(EClass owner, String name, EClass type, boolean containment, boolean many) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setContainment(containment);
		reference.setResolveProxies(!containment);
		reference.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(reference);
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getAsset() {
		return assetEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getSolution() {
		return solutionEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getArtifact() {
		return artifactEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getArtifactType() {
		return artifactTypeEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getReference() {
		return referenceEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getReferenceKind() {
		return referenceKindEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getDescription() {
		return descriptionEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getRelatedAsset() {
		return relatedAssetEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getUsage() {
		return usageEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getArtifactActivity() {
		return artifactActivityEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getActivity() {
		return activityEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getClassificationSchema() {
		return classificationSchemaEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getDescriptor() {
		return descriptorEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getNodeDescriptor() {
		return nodeDescriptorEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public DefaultprofileFactory getDefaultprofileFactory() {
		return (DefaultprofileFactory) getEFactoryInstance();
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getClassification() {
		return classificationEClass;
	}

	/**
	 * {@inheritDoc}
	 */
	public EClass getDescriptorGroup() {
		return descriptorGroupEClass;
	}
}
