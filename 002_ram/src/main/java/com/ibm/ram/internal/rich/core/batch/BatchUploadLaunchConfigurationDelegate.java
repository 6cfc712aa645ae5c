/*
 * Launch delegate for batch upload configurations. Its launch method returns at once without
 * reading the configuration, mode, launch or monitor, so starting such a launch does no work.
 */
package com.ibm.ram.internal.rich.core.batch;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.ILaunchConfigurationDelegate;

/**
 * A launch configuration delegate for batch uploads
 */
public class BatchUploadLaunchConfigurationDelegate implements ILaunchConfigurationDelegate {

	/**
	 * Empty default constructor
	 */
	public BatchUploadLaunchConfigurationDelegate() {
		super();
	}

	/**
	 * Does nothing.
	 */
	public void launch(ILaunchConfiguration configuration, String mode, ILaunch launch, IProgressMonitor monitor) throws CoreException {
	}

}
