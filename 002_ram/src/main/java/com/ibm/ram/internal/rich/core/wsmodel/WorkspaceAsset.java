package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * An asset held in the workspace, with separate flags for corruption, problems and pending
 * submission.
 */
public interface WorkspaceAsset extends org.eclipse.emf.ecore.EObject, org.eclipse.core.runtime.IAdaptable{	
	String getName();
	/**
	 * @param name
	 */
	void setName(String name);
	
	String getId();
	/**
	 * @param id
	 */
	void setId(String id);

	String getVersion();
	/**
	 * @param version
	 */
	void setVersion(String version);

	/**
	 * @param corrupt
	 */
	void setCorrupt(boolean corrupt);
	/**
	 * Corrupt and has-problems are separate flags.
	 */
	boolean isCorrupt();
	
	
	
	/**
	 * @param path
	 */
	void setAssetFilePath(String path);
	String getAssetFilePath();
	
	boolean isHasProblems();
	void setHasProblems(boolean hasProblems);
	
	/**
	 * When true, this asset is being added to the repository.
	 */
	boolean isPending();

	/**
	 * When true, this asset is being added to the repository.
	 * @param pending
	 */
	void setPending(boolean pending);
	
	/**
	 * A second version string kept alongside getVersion.
	 */
	String getOriginalVersion();
	/**
	 * @param version
	 */
	void setOriginalVersion(String version);
	
}
