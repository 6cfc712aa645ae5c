/*
 * Reports the outcome of one policy as an EMF object: an integer status, a message, the policy's
 * id, name and description, and getter-only lists of detail statuses and detail messages.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface PolicyResult extends EObject {

	int getStatus();

	void setStatus(int value);

	String getMessage();

	void setMessage(String value);

	String getPolicyName();

	void setPolicyName(String value);

	String getPolicyDescription();

	void setPolicyDescription(String value);

	String getPolicyID();

	void setPolicyID(String value);

	EList getDetailStatuses();

	EList getDetailMessages();
}
