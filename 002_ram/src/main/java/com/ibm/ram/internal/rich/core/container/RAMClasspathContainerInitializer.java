/*
 * Binds a classpath container path to a new RAMClasspathContainer for a single project. The
 * container itself gets the path and the project, so it can work out its entries from them.
 */
package com.ibm.ram.internal.rich.core.container;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Resolves the classpath containers "com.ibm.ram.ASSET_CONTAINER/..." of Java projects to the cached artifact jars of
 * the assets the container path names.
 */
public class RAMClasspathContainerInitializer extends ClasspathContainerInitializer {

	/**
	 * Sets the container of a project to a {@link RAMClasspathContainer} for the path.
	 * @param containerPath the container path
	 * @param project the project
	 * @throws CoreException if the container cannot be set
	 */
	public void initialize(IPath containerPath, IJavaProject project) throws CoreException {
		// Registers the container for this one project only. The parallel arrays pair the project
		// with its container, and no progress monitor is passed.
		JavaCore.setClasspathContainer(containerPath, new IJavaProject[] { project },
				new IClasspathContainer[] { new RAMClasspathContainer(containerPath, project) }, null);
	}
}
