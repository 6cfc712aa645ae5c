// Stand-in for the RAS default-profile EMF model package interface com.ibm.ram.defaultprofile.DefaultprofilePackage of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code for the classes and features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.ram.defaultprofile.impl.DefaultprofilePackageImpl;

/**
 * The EMF package of the RAS default profile, registered under {@link #eNS_URI}.
 */
public interface DefaultprofilePackage extends EPackage {

	/** The package name. */
	String eNAME = "defaultprofile"; //$NON-NLS-1$

	/** The namespace URI under which the package is registered. */
	String eNS_URI = "http:///defaultprofile22.ecore"; //$NON-NLS-1$

	/** The namespace prefix. */
	String eNS_PREFIX = "defaultprofile"; //$NON-NLS-1$

	/** The package instance, built and registered on first use. */
	DefaultprofilePackage eINSTANCE = DefaultprofilePackageImpl.init();

	/** The identifier of the Asset class. */
	int ASSET = 0;

	/** The identifier of the Solution class. */
	int SOLUTION = 1;

	/** The identifier of the Artifact class. */
	int ARTIFACT = 2;

	/** The identifier of the ArtifactType class. */
	int ARTIFACT_TYPE = 3;

	/** The identifier of the Reference class. */
	int REFERENCE = 4;

	/** The identifier of the ReferenceKind class. */
	int REFERENCE_KIND = 5;

	/** The identifier of the Description class. */
	int DESCRIPTION = 6;

	/** The identifier of the RelatedAsset class. */
	int RELATED_ASSET = 7;

	/** The identifier of the Usage class. */
	int USAGE = 8;

	/** The identifier of the ArtifactActivity class. */
	int ARTIFACT_ACTIVITY = 9;

	/** The identifier of the Activity class. */
	int ACTIVITY = 10;

	/** The identifier of the ClassificationSchema class. */
	int CLASSIFICATION_SCHEMA = 11;

	/** The identifier of the Descriptor class. */
	int DESCRIPTOR = 12;

	/** The identifier of the NodeDescriptor class. */
	int NODE_DESCRIPTOR = 13;

	/** The identifier of the Classification class. */
	int CLASSIFICATION = 14;

	/** The identifier of the DescriptorGroup class. */
	int DESCRIPTOR_GROUP = 15;

	/**
	 * Returns the Asset class.
	 * @return the class
	 */
	EClass getAsset();

	/**
	 * Returns the Solution class.
	 * @return the class
	 */
	EClass getSolution();

	/**
	 * Returns the Artifact class.
	 * @return the class
	 */
	EClass getArtifact();

	/**
	 * Returns the ArtifactType class.
	 * @return the class
	 */
	EClass getArtifactType();

	/**
	 * Returns the Reference class.
	 * @return the class
	 */
	EClass getReference();

	/**
	 * Returns the ReferenceKind class.
	 * @return the class
	 */
	EClass getReferenceKind();

	/**
	 * Returns the Description class.
	 * @return the class
	 */
	EClass getDescription();

	/**
	 * Returns the RelatedAsset class.
	 * @return the class
	 */
	EClass getRelatedAsset();

	/**
	 * Returns the Usage class.
	 * @return the class
	 */
	EClass getUsage();

	/**
	 * Returns the ArtifactActivity class.
	 * @return the class
	 */
	EClass getArtifactActivity();

	/**
	 * Returns the Activity class.
	 * @return the class
	 */
	EClass getActivity();

	/**
	 * Returns the ClassificationSchema class.
	 * @return the class
	 */
	EClass getClassificationSchema();

	/**
	 * Returns the Descriptor class.
	 * @return the class
	 */
	EClass getDescriptor();

	/**
	 * Returns the NodeDescriptor class.
	 * @return the class
	 */
	EClass getNodeDescriptor();

	/**
	 * Returns the Classification class.
	 * @return the class
	 */
	EClass getClassification();

	/**
	 * Returns the DescriptorGroup class.
	 * @return the class
	 */
	EClass getDescriptorGroup();

	/**
	 * Returns the factory of the package.
	 * @return the factory
	 */
	DefaultprofileFactory getDefaultprofileFactory();

	/** The classes and features of the package as constants. */
	interface Literals {

		/** The Asset class. */
		EClass ASSET = eINSTANCE.getAsset();

		/** The 'name' attribute of Asset. */
		EAttribute ASSET__NAME = (EAttribute) ASSET.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'id' attribute of Asset. */
		EAttribute ASSET__ID = (EAttribute) ASSET.getEStructuralFeature("id"); //$NON-NLS-1$

		/** The 'state' attribute of Asset. */
		EAttribute ASSET__STATE = (EAttribute) ASSET.getEStructuralFeature("state"); //$NON-NLS-1$

		/** The 'version' attribute of Asset. */
		EAttribute ASSET__VERSION = (EAttribute) ASSET.getEStructuralFeature("version"); //$NON-NLS-1$

		/** The 'shortDescription' attribute of Asset. */
		EAttribute ASSET__SHORT_DESCRIPTION = (EAttribute) ASSET.getEStructuralFeature("shortDescription"); //$NON-NLS-1$

		/** The 'description' reference of Asset. */
		EReference ASSET__DESCRIPTION = (EReference) ASSET.getEStructuralFeature("description"); //$NON-NLS-1$

		/** The 'solution' reference of Asset. */
		EReference ASSET__SOLUTION = (EReference) ASSET.getEStructuralFeature("solution"); //$NON-NLS-1$

		/** The 'usage' reference of Asset. */
		EReference ASSET__USAGE = (EReference) ASSET.getEStructuralFeature("usage"); //$NON-NLS-1$

		/** The 'relatedAsset' reference of Asset. */
		EReference ASSET__RELATED_ASSET = (EReference) ASSET.getEStructuralFeature("relatedAsset"); //$NON-NLS-1$

		/** The 'classification' reference of Asset. */
		EReference ASSET__CLASSIFICATION = (EReference) ASSET.getEStructuralFeature("classification"); //$NON-NLS-1$

		/** The 'revision' attribute of Asset. */
		EAttribute ASSET__REVISION = (EAttribute) ASSET.getEStructuralFeature("revision"); //$NON-NLS-1$

		/** The Solution class. */
		EClass SOLUTION = eINSTANCE.getSolution();

		/** The 'artifact' reference of Solution. */
		EReference SOLUTION__ARTIFACT = (EReference) SOLUTION.getEStructuralFeature("artifact"); //$NON-NLS-1$

		/** The Artifact class. */
		EClass ARTIFACT = eINSTANCE.getArtifact();

		/** The 'name' attribute of Artifact. */
		EAttribute ARTIFACT__NAME = (EAttribute) ARTIFACT.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'type' attribute of Artifact. */
		EAttribute ARTIFACT__TYPE = (EAttribute) ARTIFACT.getEStructuralFeature("type"); //$NON-NLS-1$

		/** The 'label' attribute of Artifact. */
		EAttribute ARTIFACT__LABEL = (EAttribute) ARTIFACT.getEStructuralFeature("label"); //$NON-NLS-1$

		/** The 'description' reference of Artifact. */
		EReference ARTIFACT__DESCRIPTION = (EReference) ARTIFACT.getEStructuralFeature("description"); //$NON-NLS-1$

		/** The 'reference' reference of Artifact. */
		EReference ARTIFACT__REFERENCE = (EReference) ARTIFACT.getEStructuralFeature("reference"); //$NON-NLS-1$

		/** The 'artifactType' reference of Artifact. */
		EReference ARTIFACT__ARTIFACT_TYPE = (EReference) ARTIFACT.getEStructuralFeature("artifactType"); //$NON-NLS-1$

		/** The 'artifact' reference of Artifact. */
		EReference ARTIFACT__ARTIFACT = (EReference) ARTIFACT.getEStructuralFeature("artifact"); //$NON-NLS-1$

		/** The ArtifactType class. */
		EClass ARTIFACT_TYPE = eINSTANCE.getArtifactType();

		/** The 'type' attribute of ArtifactType. */
		EAttribute ARTIFACT_TYPE__TYPE = (EAttribute) ARTIFACT_TYPE.getEStructuralFeature("type"); //$NON-NLS-1$

		/** The Reference class. */
		EClass REFERENCE = eINSTANCE.getReference();

		/** The 'value' attribute of Reference. */
		EAttribute REFERENCE__VALUE = (EAttribute) REFERENCE.getEStructuralFeature("value"); //$NON-NLS-1$

		/** The 'referenceKind' reference of Reference. */
		EReference REFERENCE__REFERENCE_KIND = (EReference) REFERENCE.getEStructuralFeature("referenceKind"); //$NON-NLS-1$

		/** The 'description' reference of Reference. */
		EReference REFERENCE__DESCRIPTION = (EReference) REFERENCE.getEStructuralFeature("description"); //$NON-NLS-1$

		/** The ReferenceKind class. */
		EClass REFERENCE_KIND = eINSTANCE.getReferenceKind();

		/** The 'name' attribute of ReferenceKind. */
		EAttribute REFERENCE_KIND__NAME = (EAttribute) REFERENCE_KIND.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The Description class. */
		EClass DESCRIPTION = eINSTANCE.getDescription();

		/** The 'value' attribute of Description. */
		EAttribute DESCRIPTION__VALUE = (EAttribute) DESCRIPTION.getEStructuralFeature("value"); //$NON-NLS-1$

		/** The RelatedAsset class. */
		EClass RELATED_ASSET = eINSTANCE.getRelatedAsset();

		/** The 'name' attribute of RelatedAsset. */
		EAttribute RELATED_ASSET__NAME = (EAttribute) RELATED_ASSET.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'assetId' attribute of RelatedAsset. */
		EAttribute RELATED_ASSET__ASSET_ID = (EAttribute) RELATED_ASSET.getEStructuralFeature("assetId"); //$NON-NLS-1$

		/** The 'assetVersion' attribute of RelatedAsset. */
		EAttribute RELATED_ASSET__ASSET_VERSION = (EAttribute) RELATED_ASSET.getEStructuralFeature("assetVersion"); //$NON-NLS-1$

		/** The 'relationshipType' attribute of RelatedAsset. */
		EAttribute RELATED_ASSET__RELATIONSHIP_TYPE = (EAttribute) RELATED_ASSET.getEStructuralFeature("relationshipType"); //$NON-NLS-1$

		/** The Usage class. */
		EClass USAGE = eINSTANCE.getUsage();

		/** The 'artifactActivity' reference of Usage. */
		EReference USAGE__ARTIFACT_ACTIVITY = (EReference) USAGE.getEStructuralFeature("artifactActivity"); //$NON-NLS-1$

		/** The ArtifactActivity class. */
		EClass ARTIFACT_ACTIVITY = eINSTANCE.getArtifactActivity();

		/** The 'artifact' reference of ArtifactActivity. */
		EReference ARTIFACT_ACTIVITY__ARTIFACT = (EReference) ARTIFACT_ACTIVITY.getEStructuralFeature("artifact"); //$NON-NLS-1$

		/** The 'activity' reference of ArtifactActivity. */
		EReference ARTIFACT_ACTIVITY__ACTIVITY = (EReference) ARTIFACT_ACTIVITY.getEStructuralFeature("activity"); //$NON-NLS-1$

		/** The Activity class. */
		EClass ACTIVITY = eINSTANCE.getActivity();

		/** The 'taskType' attribute of Activity. */
		EAttribute ACTIVITY__TASK_TYPE = (EAttribute) ACTIVITY.getEStructuralFeature("taskType"); //$NON-NLS-1$

		/** The 'task' attribute of Activity. */
		EAttribute ACTIVITY__TASK = (EAttribute) ACTIVITY.getEStructuralFeature("task"); //$NON-NLS-1$

		/** The 'role' attribute of Activity. */
		EAttribute ACTIVITY__ROLE = (EAttribute) ACTIVITY.getEStructuralFeature("role"); //$NON-NLS-1$

		/** The 'description' reference of Activity. */
		EReference ACTIVITY__DESCRIPTION = (EReference) ACTIVITY.getEStructuralFeature("description"); //$NON-NLS-1$

		/** The ClassificationSchema class. */
		EClass CLASSIFICATION_SCHEMA = eINSTANCE.getClassificationSchema();

		/** The 'name' attribute of ClassificationSchema. */
		EAttribute CLASSIFICATION_SCHEMA__NAME = (EAttribute) CLASSIFICATION_SCHEMA.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'descriptor' reference of ClassificationSchema. */
		EReference CLASSIFICATION_SCHEMA__DESCRIPTOR = (EReference) CLASSIFICATION_SCHEMA.getEStructuralFeature("descriptor"); //$NON-NLS-1$

		/** The 'description' reference of ClassificationSchema. */
		EReference CLASSIFICATION_SCHEMA__DESCRIPTION = (EReference) CLASSIFICATION_SCHEMA.getEStructuralFeature("description"); //$NON-NLS-1$

		/** The Descriptor class. */
		EClass DESCRIPTOR = eINSTANCE.getDescriptor();

		/** The 'name' attribute of Descriptor. */
		EAttribute DESCRIPTOR__NAME = (EAttribute) DESCRIPTOR.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'descriptor' reference of Descriptor. */
		EReference DESCRIPTOR__DESCRIPTOR = (EReference) DESCRIPTOR.getEStructuralFeature("descriptor"); //$NON-NLS-1$

		/** The NodeDescriptor class. */
		EClass NODE_DESCRIPTOR = eINSTANCE.getNodeDescriptor();

		/** The 'general' reference of NodeDescriptor. */
		EReference NODE_DESCRIPTOR__GENERAL = (EReference) NODE_DESCRIPTOR.getEStructuralFeature("general"); //$NON-NLS-1$
	
		/** The Classification class. */
		EClass CLASSIFICATION = eINSTANCE.getClassification();

		/** The 'descriptorGroup' reference of Classification. */
		EReference CLASSIFICATION__DESCRIPTOR_GROUP = (EReference) CLASSIFICATION.getEStructuralFeature("descriptorGroup"); //$NON-NLS-1$

		/** The DescriptorGroup class. */
		EClass DESCRIPTOR_GROUP = eINSTANCE.getDescriptorGroup();

		/** The 'name' attribute of DescriptorGroup. */
		EAttribute DESCRIPTOR_GROUP__NAME = (EAttribute) DESCRIPTOR_GROUP.getEStructuralFeature("name"); //$NON-NLS-1$

		/** The 'nodeDescriptor' reference of DescriptorGroup. */
		EReference DESCRIPTOR_GROUP__NODE_DESCRIPTOR = (EReference) DESCRIPTOR_GROUP.getEStructuralFeature("nodeDescriptor"); //$NON-NLS-1$
	}
}
