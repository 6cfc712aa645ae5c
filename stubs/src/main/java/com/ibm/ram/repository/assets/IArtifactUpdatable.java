/*
 * Stand-in for the repository server's artifact of an asset being edited
 * (com.ibm.ram.repository.assets.IArtifactUpdatable).
 */
package com.ibm.ram.repository.assets;

/**
 * An artifact of an asset being submitted or updated, with its size.
 */
public interface IArtifactUpdatable extends IArtifact {

	/**
	 * @return the size in bytes
	 */
	long getSize();
}
