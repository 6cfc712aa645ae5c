/*
 * Stand-in for the repository API class com.ibm.ram.common.data.FolderArtifact: a folder artifact with its children
 */
package com.ibm.ram.common.data;

/** A folder artifact with its children */
public class FolderArtifact extends Artifact {
	private Artifact[] fChildren = new Artifact[0];

	/** Creates a folder artifact. */
	public FolderArtifact() {
		setType("folder");
	}

	/** @return the children */
	public Artifact[] getChildren() {
		return fChildren;
	}
	/** @param value the children */
	public void setChildren(Artifact[] value) {
		fChildren = value;
	}
}
