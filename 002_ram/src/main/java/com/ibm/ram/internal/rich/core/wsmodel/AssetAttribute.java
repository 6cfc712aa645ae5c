/*
 * Models one asset attribute as an EMF object: name, description, type, URI and configuration
 * text, two flags on how it may be set, and getter-only lists for its valid settings and current
 * values.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssetAttribute extends EObject {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	String getType();

	void setType(String type);

	boolean isSingleSetting();

	void setSingleSetting(boolean isSingleSetting);

	boolean isRestrictedSettings();

	void setRestrictedSettings(boolean isRestrictedSettings);

	String getUri();

	void setUri(String uri);

	EList getValidSettings();

	EList getValues();

	String getConfiguration();

	void setConfiguration(String configuration);
}
