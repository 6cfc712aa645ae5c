package com.ibm.ram.rich.example;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;

import com.ibm.ram.rich.core.RichClientCorePlugin;

/**
 * What the example's steps share: the application's options (-name value), the steps asked for (-steps a,b; all when
 * absent), the state one step leaves for the next and the printing of what each job computed.
 */
public class Example {

	private final Map<String, String> options = new HashMap<>();

	private final List<String> steps;

	private final Map<String, Object> state = new HashMap<>();

	private int exitCode;

	/**
	 * @param args the application arguments: pairs -name value
	 */
	public Example(String[] args) {
		for (int i = 0; args != null && i + 1 < args.length; i++) {
			if (args[i].startsWith("-")) { //$NON-NLS-1$
				options.put(args[i].substring(1), args[++i]);
			}
		}
		String s = options.get("steps"); //$NON-NLS-1$
		steps = s == null ? null : Arrays.asList(s.split(",")); //$NON-NLS-1$
	}

	/**
	 * @param name an option name without its dash
	 * @return the option's value, or null
	 */
	public String option(String name) {
		return options.get(name);
	}

	/**
	 * @param step a step name
	 * @return whether the step is asked for (every step is when -steps is absent)
	 */
	public boolean wants(String step) {
		return steps == null || steps.contains(step);
	}

	/**
	 * @param key a name of something a step made
	 * @return what a former step left under that name
	 */
	public Object get(String key) {
		return state.get(key);
	}

	/**
	 * Leaves something for the following steps.
	 * @param key its name
	 * @param value the value
	 */
	public void put(String key, Object value) {
		state.put(key, value);
	}

	/**
	 * Prints one line of what a job computed, prefixed with the step's name.
	 * @param step the step name
	 * @param line the text
	 */
	public void print(String step, Object line) {
		System.out.println("[" + step + "] " + line); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Records a failed step: the application ends with exit code 1.
	 * @param step the step name
	 * @param problem what went wrong
	 */
	public void fail(String step, Object problem) {
		print(step, "FAILED: " + problem); //$NON-NLS-1$
		exitCode = 1;
	}

	/**
	 * Waits for the plug-in's jobs the steps started (asset model refresh, delayed store save...), waking sleeping
	 * ones; of the plug-in's recurring connections refresh only a run that is due now (the first one, at start-up)
	 * and the refresh jobs it starts, not the next run hours later.
	 * @throws InterruptedException if interrupted
	 */
	public static void settle() throws InterruptedException {
		for (Job job : Job.getJobManager().find(null)) {
			if (RichClientCorePlugin.REFRESH_ALL_RAM_REPOSITORY_CONNECTIONS.equals(job.getName())) {
				waitFor(job); // it schedules a refresh job per stored connection, waited for below
			}
		}
		for (Job job : Job.getJobManager().find(null)) {
			if (job.getClass().getName().startsWith("com.ibm.ram.") //$NON-NLS-1$
					&& !RichClientCorePlugin.REFRESH_ALL_RAM_REPOSITORY_CONNECTIONS.equals(job.getName())) {
				job.wakeUp();
				waitFor(job);
			}
		}
	}

	/**
	 * Waits while the job is waiting or running. Unlike Job.join, it does not wait for the next run of a job that
	 * ends by scheduling itself again after a delay (sleeping): join may see it only after that, and wait hours.
	 */
	private static void waitFor(Job job) throws InterruptedException {
		while (job.getState() == Job.WAITING || job.getState() == Job.RUNNING) {
			Thread.sleep(20);
		}
	}

	/**
	 * @return 0, or 1 when a step failed
	 */
	public int getExitCode() {
		return exitCode;
	}
}
