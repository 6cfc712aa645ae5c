/*
 * Answers the CVS plug-in's interactive prompts with no user present: it supplies the current user
 * name and an empty password, and declines or skips every other prompt, so CVS operations run
 * unattended.
 */
package com.ibm.ram.rich.example;

import java.util.Map;

import org.eclipse.team.internal.ccvs.core.ICVSRepositoryLocation;
import org.eclipse.team.internal.ccvs.core.IUserAuthenticator;
import org.eclipse.team.internal.ccvs.core.IUserInfo;

/**
 * The CVS plug-in's user prompt, which a workbench UI would show: the example has none, so it answers with the user
 * that runs it (a CVS location made from an asset's reference carries no user) and declines every other question.
 */
public class ExampleCVSAuthenticator implements IUserAuthenticator {

	/**
	 * Fills in the user that runs the example.
	 * @see IUserAuthenticator#promptForUserInfo(ICVSRepositoryLocation, IUserInfo, String)
	 */
	public void promptForUserInfo(ICVSRepositoryLocation location, IUserInfo userInfo, String message) {
		// The user name is set only where the location allows it to change; a location that fixes
		// its user keeps that user.
		if (userInfo.isUsernameMutable()) {
			userInfo.setUsername(System.getProperty("user.name")); //$NON-NLS-1$
		}
		// The password is always set to empty, whatever the location.
		userInfo.setPassword(""); //$NON-NLS-1$
	}

	/**
	 * No keyboard-interactive answers.
	 * @see IUserAuthenticator#promptForKeyboradInteractive(ICVSRepositoryLocation, String, String, String, String[], boolean[])
	 */
	public String[] promptForKeyboradInteractive(ICVSRepositoryLocation location, String destination, String name, String instruction,
			String[] prompt, boolean[] echo) {
		// A null result gives no answers to any keyboard-interactive prompt.
		return null;
	}

	/**
	 * Declines.
	 * @see IUserAuthenticator#prompt(ICVSRepositoryLocation, int, String, String, int[], int)
	 */
	public int prompt(ICVSRepositoryLocation location, int promptType, String title, String message, int[] promptResponses,
			int defaultResponseIndex) {
		// The interface's cancel answer is returned whatever responses are offered.
		return CANCEL_ID;
	}

	/**
	 * Declines a changed host key.
	 * @see IUserAuthenticator#promptForHostKeyChange(ICVSRepositoryLocation)
	 */
	public boolean promptForHostKeyChange(ICVSRepositoryLocation location) {
		return false;
	}

	/**
	 * Keeps the locations as they are.
	 * @see IUserAuthenticator#promptToConfigureRepositoryLocations(Map)
	 */
	public Map<ICVSRepositoryLocation, java.util.List<String>> promptToConfigureRepositoryLocations(
			Map<ICVSRepositoryLocation, java.util.List<String>> alternativeMap) {
		return null;
	}
}
