// Stand-in for the RAS default-profile EMF model factory com.ibm.ram.defaultprofile.impl.DefaultprofileFactoryImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Creates the objects of a RAS manifest, also for the XMI loader.
 */
public class DefaultprofileFactoryImpl extends EFactoryImpl implements DefaultprofileFactory {

	/**
	 * Returns the factory registered for the package, or a new one while the package is being built.
	 * @return the factory
	 */
	public static DefaultprofileFactory init() {
		Object registered = EPackage.Registry.INSTANCE.getEFactory(DefaultprofilePackage.eNS_URI);
		if (registered instanceof DefaultprofileFactory) {
			return (DefaultprofileFactory) registered;
		}
		return new DefaultprofileFactoryImpl();
	}

	/**
	 * Creates an object of the given class of the package.
	 * @param eClass the class
	 * @return the new object
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DefaultprofilePackage.ASSET:
				return createAsset();
			case DefaultprofilePackage.SOLUTION:
				return createSolution();
			case DefaultprofilePackage.ARTIFACT:
				return createArtifact();
			case DefaultprofilePackage.ARTIFACT_TYPE:
				return createArtifactType();
			case DefaultprofilePackage.REFERENCE:
				return createReference();
			case DefaultprofilePackage.REFERENCE_KIND:
				return createReferenceKind();
			case DefaultprofilePackage.DESCRIPTION:
				return createDescription();
			case DefaultprofilePackage.RELATED_ASSET:
				return createRelatedAsset();
			case DefaultprofilePackage.USAGE:
				return createUsage();
			case DefaultprofilePackage.ARTIFACT_ACTIVITY:
				return createArtifactActivity();
			case DefaultprofilePackage.ACTIVITY:
				return createActivity();
			case DefaultprofilePackage.CLASSIFICATION_SCHEMA:
				return createClassificationSchema();
			case DefaultprofilePackage.DESCRIPTOR:
				return createDescriptor();
			case DefaultprofilePackage.NODE_DESCRIPTOR:
				return createNodeDescriptor();
			case DefaultprofilePackage.CLASSIFICATION:
				return createClassification();
			case DefaultprofilePackage.DESCRIPTOR_GROUP:
				return createDescriptorGroup();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Asset createAsset() {
		return new AssetImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Solution createSolution() {
		return new SolutionImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Artifact createArtifact() {
		return new ArtifactImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public ArtifactType createArtifactType() {
		return new ArtifactTypeImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Reference createReference() {
		return new ReferenceImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public ReferenceKind createReferenceKind() {
		return new ReferenceKindImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Description createDescription() {
		return new DescriptionImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public RelatedAsset createRelatedAsset() {
		return new RelatedAssetImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Usage createUsage() {
		return new UsageImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public ArtifactActivity createArtifactActivity() {
		return new ArtifactActivityImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Activity createActivity() {
		return new ActivityImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public ClassificationSchema createClassificationSchema() {
		return new ClassificationSchemaImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Descriptor createDescriptor() {
		return new DescriptorImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public NodeDescriptor createNodeDescriptor() {
		return new NodeDescriptorImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public Classification createClassification() {
		return new ClassificationImpl();
	}

	/**
	 * {@inheritDoc}
	 */
	public DescriptorGroup createDescriptorGroup() {
		return new DescriptorGroupImpl();
	}

	/**
	 * Returns the package of this factory.
	 * @return the package
	 */
	public DefaultprofilePackage getDefaultprofilePackage() {
		return (DefaultprofilePackage) getEPackage();
	}
}
