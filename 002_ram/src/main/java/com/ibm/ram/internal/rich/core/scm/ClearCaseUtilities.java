/*
 * Detects whether ClearCase is available, keeps a record of created snapshot views in plugin
 * preferences, and removes those views during cleanup. It also turns "net share" console output
 * into share records and builds stream and baseline selector strings. The view record is a
 * tag-to-path HashMap stored as one preference string: readers go through decodeXML, and
 * removeSnapshotViewRecord writes the changed map back through encodeToXML. cleanup walks that map
 * and deletes each view whose folder holds no workspace project. getWindowsShares runs the
 * command, drains both output streams on InputStreamReader threads, and passes stdout to
 * determineWindowsShares, which reads fixed columns 0-13, 13-45 and 45-end.
 */
package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.scm.clearcase.ClearCaseException;
import com.ibm.ram.internal.scm.clearcase.ClearcaseManager;
import com.ibm.ram.internal.scm.clearcase.ucm.ClearcaseUCMManager;
import com.ibm.ram.internal.scm.clearcase.ucm.Stream;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.osgi.util.NLS;

public class ClearCaseUtilities {
	public static final String PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS = "PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS"; //$NON-NLS-1$

	/**
	 * Cached result of isClearCaseFound; null means the probe has not run yet, and once set it is
	 * never recomputed.
	 */
	private static Boolean clearCaseFound = null;
	private static Logger logger = Logger.getLogger(ClearCaseUtilities.class
			.getName());

	/**
	 * True only when the ClearCase plugin class loads and ClearcaseManager.getInstance returns
	 * non-null. Both checks run on the first call only. The logged value reflects only the manager
	 * check.
	 */
	public static boolean isClearCaseFound() {

		if (clearCaseFound == null) {
			clearCaseFound = Boolean.FALSE;
			boolean pluginFound = false;
			try {
				Class clearCasePluginClass = Class
						.forName("com.rational.clearcase.ClearCasePlugin"); //$NON-NLS-1$
				pluginFound = (clearCasePluginClass != null);
			} catch (ClassNotFoundException e) {
				pluginFound = false;
			}
			boolean clearToolFound = false;
			ClearcaseManager manager = ClearcaseManager.getInstance();
			if (manager != null) {
				clearToolFound = true;
			}
			if (clearToolFound && pluginFound)
				clearCaseFound = Boolean.TRUE;
			logger.info("RAM found ClearCase = " //$NON-NLS-1$
					+ Boolean.toString(clearToolFound));
		}
		return clearCaseFound.booleanValue();
	}

	/**
	 * Returns a new empty map when the preference is unset or empty, otherwise the decoded map,
	 * whose keys are view tags and whose values are folder paths.
	 */
	public static HashMap getCreatedSnapshotTagToLocationMap() {
		HashMap coreMap = new HashMap();

		Preferences corePrefs = RichClientCorePlugin.getDefault()
				.getPluginPreferences();
		String coreViewMapString = corePrefs
				.getString(PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS);
		if (coreViewMapString != null && coreViewMapString.length() > 0) {
			coreMap = decodeXML(coreViewMapString);
		}
		return coreMap;
	}

	/**
	 * The preference is rewritten only if the tag was present, so an unknown tag leaves stored
	 * data untouched.
	 */
	public static void removeSnapshotViewRecord(String viewTag) {
		logger.info("Removing  snapshot view creation: " + viewTag); //$NON-NLS-1$

		HashMap coreMap = new HashMap();

		Preferences corePrefs = RichClientCorePlugin.getDefault()
				.getPluginPreferences();
		String coreViewMapString = corePrefs
				.getString(PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS);
		if (coreViewMapString != null && coreViewMapString.length() > 0) {
			coreMap = decodeXML(coreViewMapString);
		}
		if (coreMap.containsKey(viewTag)) {
			coreMap.remove(viewTag);
			String newMapString = encodeToXML(coreMap);
			corePrefs.setValue(PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS,
					newMapString);
		}
	}

	/**
	 * Total work is map size + 1: one unit for listing projects, then one per recorded view.
	 * monitor.done runs even when there is no manager or no record.
	 */
	public static void cleanup(IProgressMonitor monitor) {
		ClearcaseManager manager = ClearcaseManager.getInstance();
		HashMap createdSnapshotViewsMap = getCreatedSnapshotTagToLocationMap();
		// Without ClearCase (no manager) there is nothing that could remove a view.
		if (manager != null && createdSnapshotViewsMap != null
				&& createdSnapshotViewsMap.size() > 0) {

			monitor
					.beginTask(
							UIMessages.ClearCaseArtifactUIContributor_ClearCaseCleanupTaskName,
							createdSnapshotViewsMap.size() + 1);
			monitor
					.subTask(UIMessages.ClearCaseArtifactUIContributor_DeterminingProjectsSubtaskName);
			IProject[] projects = ResourcesPlugin.getWorkspace().getRoot()
					.getProjects();
			monitor.worked(1);

			// Each removeSnapshotViewRecord call decodes and rewrites its own fresh map, so
			// iterating this separately decoded copy is not disturbed by those removals.
			Iterator tagItr = createdSnapshotViewsMap.keySet().iterator();
			while (tagItr.hasNext()) {
				String viewTag = (String) tagItr.next();
				String viewPath = (String) createdSnapshotViewsMap.get(viewTag);
				monitor
						.subTask(NLS
								.bind(
										UIMessages.ClearCaseArtifactUIContributor_CheckingExistenceOfViewTagAtPath,
										viewTag, viewPath));

				File viewFolder = new File(viewPath);
				if (viewFolder.exists()) {
					boolean viewFolderBeingUsedInProject = false;

					for (int projectIndex = 0; projectIndex < projects.length; projectIndex++) {
						IPath projectLocation = projects[projectIndex]
								.getLocation();
						if (projectLocation != null
								&& projectLocation.isAbsolute()) {
							// Paths are lowercased and backslashes turned into slashes before the
							// prefix test. For example, view "C:\Views\v1" and project
							// "c:/views/v1/proj" both become "c:/views/v1...", so the view is kept
							// because a project lives inside it.
							String normalizedProjectLocation = projectLocation
									.toString().toLowerCase().replace('\\', '/');
							String normalizedViewPath = viewPath
									.toLowerCase().replace('\\', '/');
							if (normalizedProjectLocation
									.startsWith(normalizedViewPath)) {
								viewFolderBeingUsedInProject = true;
								break;
							}
						}
					}

					if (!viewFolderBeingUsedInProject) {
						String removalMessage = NLS
								.bind(
										UIMessages.ClearCaseArtifactUIContributor_RemovingViewLocatedAt,
										viewTag, viewPath);
						logger.warn("Removing  " + viewTag //$NON-NLS-1$
								+ " view located at: " + viewPath); //$NON-NLS-1$

						monitor.subTask(removalMessage);
						try {
							// The record is dropped only on reported success. On false or on an
							// exception it stays, so a later cleanup tries that view again.
							if (manager.removeSnapshotView(viewTag, viewFolder)) {
								removeSnapshotViewRecord(viewTag);
							} else {
								logger.warn("Unable to remove view " + viewTag //$NON-NLS-1$
										+ " located at: " + viewPath); //$NON-NLS-1$
							}
						} catch (ClearCaseException e) {
							logger.warn("Unable to remove view " + viewTag //$NON-NLS-1$
									+ " located at: " + viewPath, e); //$NON-NLS-1$
						}
					}
				} else {
					// The folder is already gone, so only the stale preference entry is removed.
					removeSnapshotViewRecord(viewTag);
				}
				monitor.worked(1);
			}
		}
		monitor.done();
	}

	/**
	 * One parsed share: its trimmed name, its resource path as a File, and a comment that may be
	 * null. toString needs a non-null file.
	 */
	public static class WindowsFileSystemShare {
		private String shareName;
		private File file;
		private String comment;

		public WindowsFileSystemShare(String shareName, File file, String comment) {
			setShareName(shareName);
			setFile(file);
			setComment(comment);
		}

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public File getFile() {
			return file;
		}

		public void setFile(File file) {
			this.file = file;
		}

		public String getShareName() {
			return shareName;
		}

		public void setShareName(String shareName) {
			this.shareName = shareName;
		}

		public String toString() {
			return getShareName() + ", " + getFile().getAbsolutePath() + ", " + getComment(); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Thread that copies a stream into a string buffer until end of stream. Each 8 KB chunk is
	 * decoded with the platform default charset. An IOException ends reading, and its stack trace
	 * is appended to the collected text.
	 */
	public static final class InputStreamReader extends Thread {
		private InputStream stream = null;
		private StringWriter content = null;

		public InputStreamReader(InputStream stream) {
			this.stream = stream;
			this.content = new StringWriter();
		}

		public void run() {
			try {
				byte[] bytes = new byte[8 * 1024];
				int read = stream.read(bytes);
				while (read > -1) {
					content.write(new String(bytes, 0, read));
					read = stream.read(bytes);
				}
			} catch (IOException e) {
				e.printStackTrace(new PrintWriter(content));
			}
		}

		/**
		 * Only complete after the thread has finished, which is why getWindowsShares joins before
		 * calling it.
		 */
		public String getContent() {
			return content.getBuffer().toString();
		}
	}

	/**
	 * Returns null when line is null, from is not below to, or from is past the end; to is clamped
	 * to the line length. For example, a 20-char line with (13, 45) gives chars 13-19, and a
	 * 10-char line gives null.
	 */
	private static String getPortion(String line, int from, int to) {
		String shareName = null;
		if (line != null && from < to && from < line.length()) {
			if (to > line.length()) {
				to = line.length();
			}
			shareName = line.substring(from, to);
		}
		return shareName;
	}

	private static String getShareNamePortion(String line) {
		return getPortion(line, 0, 13);
	}

	private static String getResourcePortion(String line) {
		return getPortion(line, 13, 45);
	}

	private static String getCommentPortion(String line) {
		if (line != null) {
			return getPortion(line, 45, line.length());
		}
		return null;
	}

	/**
	 * Returns null rather than an empty array off Windows, on I/O or interrupt failure, or when
	 * the command prints nothing. Stderr is drained alongside stdout so the child process cannot
	 * stall on a full pipe.
	 */
	public static WindowsFileSystemShare[] getWindowsShares() {
		WindowsFileSystemShare[] shares = null;
		if ("win32".equals(Platform.getOS())) { //$NON-NLS-1$
			try {
				Process process = Runtime.getRuntime().exec(
						"net share"); //$NON-NLS-1$
				InputStreamReader outStreamReader = new ClearCaseUtilities.InputStreamReader(
						process.getInputStream());
				InputStreamReader errStreamReader = new ClearCaseUtilities.InputStreamReader(
						process.getErrorStream());
				outStreamReader.start();
				errStreamReader.start();
				// waitFor followed by both joins ensures all output has been captured before it is
				// read.
				process.waitFor();
				outStreamReader.join();
				errStreamReader.join();
				String outputContent = outStreamReader.getContent();
				if (outputContent != null && outputContent.length() > 0) {
					shares = determineWindowsShares(outputContent, true);
				}
			} catch (IOException e) {
				logger.info("Unable to determine default UNC entries", e); //$NON-NLS-1$
			} catch (InterruptedException e) {
				logger.info("Unable to determine default UNC entries", e); //$NON-NLS-1$
			}
		}
		return shares;
	}

	/**
	 * StringTokenizer drops empty lines. For each line, up to two following lines are inspected to
	 * fold wrapped rows. A following line with a blank name column signals a wrap. If its resource
	 * column is not blank, the whole current line is taken as an overlong share name and the
	 * fields move to the next line. If the resource column is blank too, the rest of the current
	 * line from column 13 is the resource and the next line is its comment. Each extra lc++ skips
	 * a line already consumed.
	 */
	public static WindowsFileSystemShare[] determineWindowsShares(
			String netShareOutput, boolean fileShouldExist) {
		List sharesList = new ArrayList();
		StringTokenizer lineTokenizer = new StringTokenizer(netShareOutput,
				"\r\n", false); //$NON-NLS-1$
		List linesList = new ArrayList();
		while (lineTokenizer.hasMoreTokens()) {
			String nextToken = lineTokenizer.nextToken();
			linesList.add(nextToken);
		}
		if (linesList.size() > 0) {
			for (int lc = 0; lc < linesList.size(); lc++) {
				String line1 = (String) linesList.get(lc);
				String line1ShareName = getShareNamePortion(line1);
				String line1Resource = getResourcePortion(line1);
				String line1Comment = getCommentPortion(line1);
				String line2 = (lc < linesList.size() - 1) ? (String) linesList
						.get(lc + 1) : null;
				String line2ShareName = getShareNamePortion(line2);
				String line2Resource = getResourcePortion(line2);
				String line2Comment = getCommentPortion(line2);
				String line3 = (lc < linesList.size() - 2) ? (String) linesList
						.get(lc + 2) : null;
				String line3ShareName = getShareNamePortion(line3);
				String line3Resource = getResourcePortion(line3);
				String line3Comment = getCommentPortion(line3);
				String finalShareName = null;
				String finalResource = null;
				String finalComment = null;
				boolean shareNameIsLine = false;
				// A null line2 means line1 is the last line, so it can only be a plain row.
				if (line2ShareName == null) {
					finalShareName = line1ShareName;
				} else if (line2ShareName != null && line2ShareName.length() > 0
						&& line2ShareName.trim().length() < 1) {
					if (line2Resource != null
							&& line2Resource.trim().length() < 1) {
						finalShareName = line1ShareName;
					} else {
						// For example, a long share name fills line1, and line2 begins with 13+
						// spaces and then "D:\data". The name is all of line1, and the resource
						// and comment are read from line2.
						finalShareName = line1;
						shareNameIsLine = true;
						lc++;
					}
				} else {
					finalShareName = line1ShareName;
				}

				boolean resourceIsLine = false;
				if (shareNameIsLine) {
					if (line3Resource == null) {
						finalResource = line2Resource;
					} else if (line3Resource.length() > 0
							&& line3Resource.trim().length() < 1) {
						finalResource = line2;
						resourceIsLine = true;
						lc++;
					} else {
						finalResource = line2Resource;
					}
				} else {
					if (line2Resource == null) {
						finalResource = line1Resource;
					} else if (line2Resource.length() > 0
							&& line2Resource.trim().length() < 1
							&& line2ShareName != null
							&& line2ShareName.trim().length() < 1) {
						// The resource ran past its column, so everything from column 13 onward is
						// taken, and line2 is treated as the comment.
						finalResource = line1.substring(13);
						resourceIsLine = true;
					} else {
						finalResource = line1Resource;
					}
				}

				if (shareNameIsLine) {
					if (resourceIsLine) {
						if (line3ShareName != null
								&& line3ShareName.trim().length() < 1) {
							finalComment = line3;
						}
					} else {
						finalComment = line2Comment;
					}
				} else {
					if (resourceIsLine) {
						if (line2ShareName != null
								&& line2ShareName.trim().length() < 1) {
							finalComment = line2;
							lc++;
						}
					} else {
						finalComment = line1Comment;
					}
				}
				// Lines that do not reach column 13 yield a null resource and produce no share.
				if (finalShareName != null && finalResource != null) {
					finalShareName = finalShareName.trim();
					finalResource = finalResource.trim();
					finalComment = (finalComment == null) ? null
							: finalComment.trim();
					File resourceFile = new File(finalResource);
					// Rows whose resource is not an existing file are dropped. When existence is
					// not required, only resources in drive form such as "C:\x" are kept. Either
					// way, lines whose resource column holds no path are filtered out.
					if (fileShouldExist) {
						if (resourceFile.exists()) {
							sharesList
									.add(new WindowsFileSystemShare(
											finalShareName, resourceFile,
											finalComment));
						}
					} else {
						if (finalResource.length() > 2
								&& finalResource.charAt(1) == ':') {
							sharesList
									.add(new WindowsFileSystemShare(
											finalShareName, resourceFile,
											finalComment));
						}
					}
				}
			}
		}

		return (WindowsFileSystemShare[]) sharesList
				.toArray(new WindowsFileSystemShare[sharesList.size()]);
	}

	/**
	 * The encoder must be closed before reading the buffer so all XML is flushed. UTF-8 here
	 * matches decodeXML, so the pair round-trips.
	 */
	public static String encodeToXML(HashMap map) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(outputStream);
		encoder.writeObject(map);
		encoder.close();
		String xmlString;
		try {
			xmlString = outputStream.toString("UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			xmlString = outputStream.toString();
		}
		return xmlString;
	}

	/**
	 * The root object of the XML is cast to HashMap, so any other root type throws
	 * ClassCastException.
	 */
	public static HashMap decodeXML(String xml) {
		ByteArrayInputStream inputStream;
		try {
			inputStream = new ByteArrayInputStream(xml.getBytes("UTF-8")); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			inputStream = new ByteArrayInputStream(xml.getBytes());
		}
		XMLDecoder decoder = new XMLDecoder(inputStream);
		HashMap map = (HashMap) decoder.readObject();
		decoder.close();
		return map;
	}

	/**
	 * Builds "stream:<name>@<pvob>", where the pvob part is parsed from the stream's project
	 * selector. Returns null for a null stream.
	 */
	public static String getStreamSelector(Stream viewStream) {
		if (viewStream != null) {
			String streamName = viewStream.getStreamName();
			String projectName = viewStream.getStreamProject();
			String selector = "stream:" + streamName + "@" //$NON-NLS-1$ //$NON-NLS-2$
					+ ClearcaseUCMManager.parsePVOBNameFromSelector(projectName);
			return selector;
		}
		return null;
	}

	/**
	 * Adds the "baseline:" prefix only when missing, so "bl_1" becomes "baseline:bl_1". A prefixed
	 * value or null is returned unchanged.
	 */
	public static String getBaselineSelector(String baselineSelector) {
		if (baselineSelector != null
				&& baselineSelector.startsWith("baseline:") == false) { //$NON-NLS-1$
			return "baseline:" + baselineSelector; //$NON-NLS-1$
		}
		return baselineSelector;
	}
}
