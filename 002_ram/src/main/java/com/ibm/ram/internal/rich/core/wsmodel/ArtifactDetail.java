package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * This object contains detailed information of an asset artifact.
 * It includes the object label, server side status, sync status etc.
 */
public interface ArtifactDetail extends EObject {

	/**
	 * Tells whether this artifact is marked dynamic. The flag sits beside the timestamps and
	 * checksums below, which come in three kinds: current local, current server, and the values
	 * recorded at the last import. Comparing a current value with its imported counterpart shows
	 * whether that side changed since the import. For example, a local timestamp of 2000 against
	 * an imported local timestamp of 1500 means the file was modified after the import.
	 */
	boolean isDynamicArtifact();

	/**
	 * Plain boolean, so there is no null case. The parameter name repeats the getter's name and
	 * does not mean a different flag.
	 */
	void setDynamicArtifact(boolean isDynamicArtifact);

	/**
	 * Returns the label of the artifact.
	 * 
	 * @return the label of the artifact.
	 */
	String getLabel();

	/**
	 * Set the label of the artifact.
	 * 
	 * @param label label of the artifact.
	 */
	void setLabel(String label);

	/**
	 * Returns the format of the artifact.
	 * 
	 * @return the format of the artifact.
	 */
	String getFormat();

	/**
	 * Sets the format of the artifact.
	 * 
	 * @param format the format of the artifact.
	 */
	void setFormat(String format);

	/**
	 * Returns the server sided timestamp of the artifact.
	 * This indicates the last known modification timestamp of the artifact file at the
	 * server side.
	 * @return the server sided timestamp of the artifact.
	 */
	long getServerTimestamp();

	/**
	 * Sets the server side timestamp of the artifact.
	 * This indicates the last known modification timestamp of the artifact at the
	 * server side.
	 * 
	 * @param serverTimestamp the server side timestamp of the artifact.
	 */
	void setServerTimestamp(long serverTimestamp);

	/**
	 * Returns the timestamp of the artifact processed the last (most recent) time
	 * the artifact was imported
	 * This indicates the local timestamp of the artifact file in the
	 * extracted state
	 * @return local file timestamp of last sync
	 */
	long getImportedLocalTimestamp();

	/**
	 * Sets the timestamp of the artifact processed the last (most recent) time
	 * the artifact was imported from the manifest
	 * @param timestamp local file timestamp of last sync
	 */
	void setImportedLocalTimestamp(long timestamp);

	/**
	 * Returns the server modification timestamp that existed at the server
	 * when this artifact was imported
	 * @return server timestamp of last sync
	 */
	long getImportedServerTimestamp();

	/**
	 * Sets the server modification timestamp that existed in the Assets model
	 * when this artifact was imported from the manifest
	 * @param timestamp server timestamp of last sync
	 */
	void setImportedServerTimestamp(long timestamp);

	/**
	 * Returns the local modification timestamp of the underlying physical file of the artifact.
	 * The local timestamp indicates the most recent detected modification of the artifact file at
	 * client/temp side.
	 * 
	 * @return the local modification timestamp of the underlying physical file of the artifact.
	 */
	long getLocalTimestamp();

	/**
	 * Sets the local modification timestamp of the artifact.
	 * This indicates the most recent modification timestamp of the artifact file at 
	 * client/temp side.
	 * 
	 * @param localTimestamp the local modification timestamp of the artifact.
	 */
	void setLocalTimestamp(long localTimestamp);

	/**
	 * Returns the server side checksum for the artifact.
	 * This indicates the last known checksum value of the artifact at the server side.
	 * 
	 * @return the server side checksum of the artifact.
	 */
	long getServerChecksum();

	/**
	 * Sets the server side checksum value of the artifact.
	 * This indicates the last known server side checksum value of the artifact at the server side.
	 * 
	 * @param serverChecksum the artifact server side CRC checksum value.
	 */
	void setServerChecksum(long serverChecksum);

	/**
	 * Returns the checksum of the artifact during the last (most recent)
	 * import
	 * @return the artifact checksum
	 */
	long getImportedServerChecksum();

	/**
	 * Sets the checksum value for the artifact during the last (most recent)
	 * import from the manifest
	 * @param checksum
	 */
	void setImportedServerChecksum(long checksum);

	/**
	 * Returns the local checksum value of the artifact.
	 * This indicates the most recent checksum value of the artifact at the client/temp side.
	 * 
	 * @return the local file checksum of the artifact.
	 */
	long getLocalChecksum();

	/**
	 * Sets the local checksum value of the artifact.
	 * This indicates the most recent checksum value of the artifact at the client/temp side.
	 * 
	 * @param localChecksum the local file CRC checksum value of the artifact.
	 */
	void setLocalChecksum(long localChecksum);
}
