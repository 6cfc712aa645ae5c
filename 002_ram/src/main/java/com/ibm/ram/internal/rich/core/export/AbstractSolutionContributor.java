/*
 * Base for classes that add content to a solution manifest and report a status.
 */
package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.common.util.ManifestBuilder;

import org.eclipse.core.runtime.IStatus;

public abstract class AbstractSolutionContributor {

	public abstract IStatus contributeToSolution(ManifestBuilder manifest);
	
}
