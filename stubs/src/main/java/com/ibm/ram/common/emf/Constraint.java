// Stand-in for the RAM common EMF model of asset type constraints (com.ibm.ram.common.emf): one rule that the assets of
// a type must meet.

package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EObject;

/**
 * A rule of an asset type: at least {@link #getMin()} and at most {@link #getMax()} (-1: any) items of a kind.
 * Kinds: "artifact" (artifacts whose name matches the regular expression {@link #getName()}), "relationship"
 * (related assets of the relationship type named {@link #getName()}), "attribute" (values of the custom attribute
 * named {@link #getName()}) and "category" (chosen nodes of the classification schema named {@link #getName()}).
 */
public interface Constraint extends EObject {

	/** The kind of artifact rules. */
	String KIND_ARTIFACT = "artifact"; //$NON-NLS-1$
	/** The kind of relationship rules. */
	String KIND_RELATIONSHIP = "relationship"; //$NON-NLS-1$
	/** The kind of custom attribute rules. */
	String KIND_ATTRIBUTE = "attribute"; //$NON-NLS-1$
	/** The kind of categorization rules. */
	String KIND_CATEGORY = "category"; //$NON-NLS-1$

	/**
	 * @return the kind, one of the KIND_ constants
	 */
	String getKind();

	/**
	 * @param value the kind
	 */
	void setKind(String value);

	/**
	 * @return what the rule counts (see the class comment)
	 */
	String getName();

	/**
	 * @param value what the rule counts
	 */
	void setName(String value);

	/**
	 * @return the least number of items
	 */
	int getMin();

	/**
	 * @param value the least number of items
	 */
	void setMin(int value);

	/**
	 * @return the greatest number of items, -1 for any
	 */
	int getMax();

	/**
	 * @param value the greatest number of items, -1 for any
	 */
	void setMax(int value);

	/**
	 * @return whether breaking the rule stops a submit
	 */
	boolean isBlocker();

	/**
	 * @param value whether breaking the rule stops a submit
	 */
	void setBlocker(boolean value);
}
