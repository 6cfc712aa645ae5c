/*
 * Manages a project nature that puts the RAM builder into a project's build specification. The
 * static methods check for the nature and add or remove it by editing the project's list of nature
 * ids. configure and deconfigure add or remove the builder command; both need the project to be
 * set through setProject first. Each change is made on a project description and only takes effect
 * once that description is written back with setDescription.
 */
package com.ibm.ram.internal.rich.core.builder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.runtime.CoreException;

/**
 * The nature of projects that link artifacts of repository assets: it puts the RAM builder on the project.
 */
public class RAMNature implements IProjectNature {

	/** The id of the nature, as declared in plugin.xml. */
	public static final String NATURE_ID = "com.ibm.ram.rich.core.ramNature"; //$NON-NLS-1$

	/**
	 * The project this nature belongs to. It must be set before configure or deconfigure is
	 * called.
	 */
	private IProject project;

	/**
	 * @param project an open project
	 * @return whether it has the RAM nature
	 * @throws CoreException if the project cannot be read
	 */
	public static boolean hasRAMNature(IProject project) throws CoreException {
		// hasNature is only called on an open project; a closed project counts as lacking the
		// nature.
		return project.isOpen() && project.hasNature(NATURE_ID);
	}

	/**
	 * Adds the RAM nature to a project that lacks it, else removes it.
	 * @param project an open project
	 * @throws CoreException if the project description cannot be changed
	 */
	public static void toggleNature(IProject project) throws CoreException {
		IProjectDescription description = project.getDescription();
		List<String> natures = new ArrayList<String>(Arrays.asList(description.getNatureIds()));
		// remove returns false when the id is absent, and only then is the id added, so one call
		// either adds or removes the nature.
		if (!natures.remove(NATURE_ID)) {
			natures.add(NATURE_ID);
		}
		description.setNatureIds(natures.toArray(new String[natures.size()]));
		project.setDescription(description, null);
	}

	/**
	 * Adds the RAM builder to the project's build specification.
	 * @throws CoreException if the project description cannot be changed
	 */
	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		ICommand[] commands = description.getBuildSpec();
		// Returns early if the builder is already in the build specification, so configuring twice
		// adds only one command.
		for (int i = 0; i < commands.length; i++) {
			if (RAMBuilder.BUILDER_ID.equals(commands[i].getBuilderName())) {
				return;
			}
		}
		ICommand command = description.newCommand();
		command.setBuilderName(RAMBuilder.BUILDER_ID);
		// The new command goes after all existing ones, so the builders already there keep their
		// order.
		ICommand[] newCommands = Arrays.copyOf(commands, commands.length + 1);
		newCommands[commands.length] = command;
		description.setBuildSpec(newCommands);
		project.setDescription(description, null);
	}

	/**
	 * Removes the RAM builder from the project's build specification.
	 * @throws CoreException if the project description cannot be changed
	 */
	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List<ICommand> commands = new ArrayList<ICommand>(Arrays.asList(description.getBuildSpec()));
		// The loop runs backwards so that removing an entry does not shift the entries not yet
		// checked. Every copy of the builder is removed.
		for (int i = commands.size() - 1; i >= 0; i--) {
			if (RAMBuilder.BUILDER_ID.equals(commands.get(i).getBuilderName())) {
				commands.remove(i);
			}
		}
		description.setBuildSpec(commands.toArray(new ICommand[commands.size()]));
		project.setDescription(description, null);
	}

	/**
	 * @return the project of the nature
	 */
	public IProject getProject() {
		return project;
	}

	/**
	 * @param project the project of the nature
	 */
	public void setProject(IProject project) {
		this.project = project;
	}
}
