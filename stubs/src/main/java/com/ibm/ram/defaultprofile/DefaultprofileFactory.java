// Stand-in for the RAS default-profile EMF model factory interface com.ibm.ram.defaultprofile.DefaultprofileFactory of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.ram.defaultprofile.impl.DefaultprofileFactoryImpl;

/**
 * Creates the objects of a RAS manifest.
 */
public interface DefaultprofileFactory extends EFactory {

	/** The factory instance. */
	DefaultprofileFactory eINSTANCE = DefaultprofileFactoryImpl.init();

	/**
	 * Creates a new Asset.
	 * @return the new object
	 */
	Asset createAsset();

	/**
	 * Creates a new Solution.
	 * @return the new object
	 */
	Solution createSolution();

	/**
	 * Creates a new Artifact.
	 * @return the new object
	 */
	Artifact createArtifact();

	/**
	 * Creates a new ArtifactType.
	 * @return the new object
	 */
	ArtifactType createArtifactType();

	/**
	 * Creates a new Reference.
	 * @return the new object
	 */
	Reference createReference();

	/**
	 * Creates a new ReferenceKind.
	 * @return the new object
	 */
	ReferenceKind createReferenceKind();

	/**
	 * Creates a new Description.
	 * @return the new object
	 */
	Description createDescription();

	/**
	 * Creates a new RelatedAsset.
	 * @return the new object
	 */
	RelatedAsset createRelatedAsset();

	/**
	 * Creates a new Usage.
	 * @return the new object
	 */
	Usage createUsage();

	/**
	 * Creates a new ArtifactActivity.
	 * @return the new object
	 */
	ArtifactActivity createArtifactActivity();

	/**
	 * Creates a new Activity.
	 * @return the new object
	 */
	Activity createActivity();

	/**
	 * Creates a new ClassificationSchema.
	 * @return the new object
	 */
	ClassificationSchema createClassificationSchema();

	/**
	 * Creates a new Descriptor.
	 * @return the new object
	 */
	Descriptor createDescriptor();

	/**
	 * Creates a new NodeDescriptor.
	 * @return the new object
	 */
	NodeDescriptor createNodeDescriptor();

	/**
	 * Creates a new Classification.
	 * @return the object
	 */
	Classification createClassification();

	/**
	 * Creates a new DescriptorGroup.
	 * @return the object
	 */
	DescriptorGroup createDescriptorGroup();
}
