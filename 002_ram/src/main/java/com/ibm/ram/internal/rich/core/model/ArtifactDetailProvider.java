/*
 * Abstract contract that keys an ArtifactDetail by file path for adding, fetching and removing,
 * with dispose and persist hooks; subclasses supply all behavior.
 */
package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;

public abstract class ArtifactDetailProvider {

	public abstract void addArtifactDetail(String filePath, ArtifactDetail artifactDetail); 
	
	public abstract ArtifactDetail getArtifactDetail(String filePath);
	
	public abstract void removeArtifactDetail(String filePath);
	
	public abstract void dispose();
	
	public abstract void persist();
}
