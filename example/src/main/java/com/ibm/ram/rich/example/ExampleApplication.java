/*
 * Parses the application arguments and runs the three groups of steps in order against one shared
 * Example. It then waits for the plug-in's jobs and saves the workspace before returning the exit
 * code.
 */
package com.ibm.ram.rich.example;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 * The example of the rich client library: does the UI's part in a few lines per job and prints what each job
 * computed. Run as application com.ibm.ram.rich.example.app with -url, -login, -pw (and -steps to pick steps).
 * Each group of steps is a class of this bundle called by one line here.
 */
public class ExampleApplication implements IApplication {

	/**
	 * Runs the steps asked for.
	 * @see org.eclipse.equinox.app.IApplication#start(org.eclipse.equinox.app.IApplicationContext)
	 */
	public Object start(IApplicationContext context) throws Exception {
		// When APPLICATION_ARGS is absent the array is null; Example's constructor treats that as
		// no options, so every step is wanted.
		Example example = new Example((String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS));
		// connections, workspace asset files, server refresh, search
		RepositorySteps.run(example);
		// linking artifacts by the builder, clean build, asset validation
		BuilderSteps.run(example);
		// RAS packaging and reading, CVS references, check-in and import, ClearCase cleanup
		PackagingTeamSteps.run(example);
		Example.settle();
		// The save comes after settle, so it writes what the jobs left, and the next run finds the
		// projects the steps made.
		ResourcesPlugin.getWorkspace().save(true, null);
		// 1 when any step failed, else 0.
		return Integer.valueOf(example.getExitCode());
	}

	/**
	 * Nothing to stop: the steps run to their end.
	 * @see org.eclipse.equinox.app.IApplication#stop()
	 */
	public void stop() {
		// the steps end by themselves
	}
}
