/*
 * Summarises one asset as an EMF object that is also IAdaptable. It holds id, version, name, short
 * and full description, group, type name, state both as a name and as an integer id, last modified
 * time as a long, average rating as a double, a pending flag and a linked repository connection.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;

public interface AssetInformation extends EObject, IAdaptable {

	String getDescription();

	void setDescription(String value);

	String getGroupName();

	void setGroupName(String value);

	String getId();

	void setId(String value);

	long getLastModified();

	void setLastModified(long value);

	String getName();

	void setName(String value);

	String getShortDescription();

	void setShortDescription(String value);

	String getStateName();

	void setStateName(String value);

	String getVersion();

	void setVersion(String value);

	double getAverageRating();

	void setAverageRating(double value);

	int getStateID();

	void setStateID(int value);

	String getTypeName();

	void setTypeName(String value);

	RepositoryConnection getRepositoryConnection();

	void setRepositoryConnection(RepositoryConnection value);

	boolean isPending();

	void setPending(boolean pending);
}
