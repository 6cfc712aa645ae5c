// Stand-in for the RAM client library's CVS reference com.ibm.ram.internal.scm.ccvs.CVSReference.

package com.ibm.ram.internal.scm.ccvs;

import java.io.IOException;
import java.util.Properties;

import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.internal.scm.SCMReference;
import com.ibm.ram.internal.scm.Utilities;
import com.ibm.ram.scm.SCMException;

/**
 * Where an artifact is kept in CVS; its core properties are the artifact's reference value.
 */
public class CVSReference extends SCMReference {

	private static final String NAME = "NAME", REVISION = "REVISION", PATH = "REPOSITORY_RELATIVE_PATH", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			TAG_NAME = "TAG_NAME", TAG_TYPE = "TAG_TYPE", HOST = "HOST", PORT = "PORT", METHOD = "CONNECTION_METHOD", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			ROOT = "REPOSITORY_DIRECTORY", LABEL = "LABEL"; //$NON-NLS-1$ //$NON-NLS-2$

	private final String name;
	private final String revision;
	private final String repositoryRelativePath;
	private final CVSTag tag;
	private final CVSRepositoryLocation repositoryLocation;
	private final boolean directory;
	private final String label;

	/**
	 * @param name the resource name
	 * @param revision the file revision ("" for folders)
	 * @param repositoryRelativePath the path in the repository
	 * @param tag the tag the resource is on, or null
	 * @param repositoryLocation the repository
	 * @param directory whether the resource is a folder
	 * @param label the label the asset's resources are tagged with
	 * @param artifactFileRelativePath the workspace path of the resource
	 */
	public CVSReference(String name, String revision, String repositoryRelativePath, CVSTag tag, CVSRepositoryLocation repositoryLocation,
			boolean directory, String label, String artifactFileRelativePath) {
		super(artifactFileRelativePath);
		this.name = name;
		this.revision = revision;
		this.repositoryRelativePath = repositoryRelativePath;
		this.tag = tag;
		this.repositoryLocation = repositoryLocation;
		this.directory = directory;
		this.label = label;
	}

	/**
	 * @return the name of the reference kind of CVS references
	 */
	public static String getReferenceKindName() {
		return "cvs"; //$NON-NLS-1$
	}

	/**
	 * Reads a CVS reference from a manifest reference whose value holds its core properties.
	 * @param reference the manifest reference
	 * @return the CVS reference
	 * @throws SCMException if the reference holds no CVS location
	 */
	public static CVSReference parseReferenceValue(Reference reference) throws SCMException {
		if (reference == null || reference.getValue() == null) {
			throw new SCMException("The artifact has no CVS reference"); //$NON-NLS-1$
		}
		Properties p;
		try {
			p = Utilities.deserializeProperties(reference.getValue());
		} catch (IOException e) {
			throw new SCMException(e);
		}
		if (p.getProperty(HOST) == null || p.getProperty(PATH) == null) {
			throw new SCMException("Not a CVS reference: " + reference.getValue()); //$NON-NLS-1$
		}
		CVSTag tag = p.getProperty(TAG_NAME) == null ? null
				: new CVSTag(p.getProperty(TAG_NAME), Integer.parseInt(p.getProperty(TAG_TYPE, "0"))); //$NON-NLS-1$
		return new CVSReference(p.getProperty(NAME), p.getProperty(REVISION, ""), p.getProperty(PATH), tag, //$NON-NLS-1$
				new CVSRepositoryLocation(p.getProperty(HOST), p.getProperty(PORT), p.getProperty(METHOD), p.getProperty(ROOT)),
				Boolean.valueOf(p.getProperty(IS_FOLDER)).booleanValue(), p.getProperty(LABEL, ""), p.getProperty(ARTIFACT_FILE_RELATIVE_PATH)); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public Properties getCoreProperties() {
		Properties p = super.getCoreProperties();
		put(p, NAME, name);
		put(p, REVISION, revision);
		put(p, PATH, repositoryRelativePath);
		if (tag != null) {
			put(p, TAG_NAME, tag.getName());
			p.setProperty(TAG_TYPE, String.valueOf(tag.getType()));
		}
		put(p, HOST, repositoryLocation.getHost());
		put(p, PORT, repositoryLocation.getPort());
		put(p, METHOD, repositoryLocation.getConnectionMethod());
		put(p, ROOT, repositoryLocation.getRepositoryDirectory());
		p.setProperty(IS_FOLDER, String.valueOf(directory));
		put(p, LABEL, label);
		return p;
	}

	/**
	 * {@inheritDoc}
	 */
	public Properties getDescriptiveProperties() {
		Properties p = new Properties();
		put(p, "Repository", ":" + repositoryLocation.getConnectionMethod() + ":" + repositoryLocation.getHost() + ":" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ repositoryLocation.getRepositoryDirectory());
		put(p, "Path", repositoryRelativePath); //$NON-NLS-1$
		put(p, "Tag", tag == null ? null : tag.getName()); //$NON-NLS-1$
		put(p, "Revision", revision); //$NON-NLS-1$
		put(p, "Label", label); //$NON-NLS-1$
		return p;
	}

	private static void put(Properties p, String key, String value) {
		if (value != null) {
			p.setProperty(key, value);
		}
	}

	/**
	 * @return the repository
	 */
	public CVSRepositoryLocation getRepositoryLocation() {
		return repositoryLocation;
	}

	/**
	 * @return the path in the repository
	 */
	public String getRepositoryRelativePath() {
		return repositoryRelativePath;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @return the tag, or null
	 */
	public CVSTag getTag() {
		return tag;
	}

	/**
	 * @return the revision
	 */
	public String getRevision() {
		return revision;
	}

	/**
	 * @return the resource name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return whether the resource is a folder
	 */
	public boolean isDirectory() {
		return directory;
	}
}
