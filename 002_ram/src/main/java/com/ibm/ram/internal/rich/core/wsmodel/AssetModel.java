/*
 * Root EMF object whose only member is the getter-only list of workspace assets.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssetModel extends EObject {

	EList getWorkspaceAssets();
}
