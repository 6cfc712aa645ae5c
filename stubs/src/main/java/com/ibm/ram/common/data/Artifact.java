/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Artifact: information about one artifact of an asset
 */
package com.ibm.ram.common.data;

/** Information about one artifact of an asset */
public class Artifact {
	private String fName;
	private String fPath;
	private String fType;
	private String fLabel;
	private long fSize;
	private long fChecksum;
	private long fCreationDate = -1;
	private ArtifactReference fReference;

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the path */
	public String getPath() {
		return fPath;
	}
	/** @param value the path */
	public void setPath(String value) {
		fPath = value;
	}
	/** @return the type */
	public String getType() {
		return fType;
	}
	/** @param value the type */
	public void setType(String value) {
		fType = value;
	}
	/** @return the label */
	public String getLabel() {
		return fLabel;
	}
	/** @param value the label */
	public void setLabel(String value) {
		fLabel = value;
	}
	/** @return the size */
	public long getSize() {
		return fSize;
	}
	/** @param value the size */
	public void setSize(long value) {
		fSize = value;
	}
	/** @return the checksum */
	public long getChecksum() {
		return fChecksum;
	}
	/** @param value the checksum */
	public void setChecksum(long value) {
		fChecksum = value;
	}
	/** @return the creation date */
	public long getCreationDate() {
		return fCreationDate;
	}
	/** @param value the creation date */
	public void setCreationDate(long value) {
		fCreationDate = value;
	}
	/** @return the reference */
	public ArtifactReference getReference() {
		return fReference;
	}
	/** @param value the reference */
	public void setReference(ArtifactReference value) {
		fReference = value;
	}
}
