/*
 * Keeps a local disk cache of repository asset artifacts and copies them into workspace projects
 * for a builder. Callers queue ArtifactCacheRequest objects with addArtifactRequest. A pool of
 * five ArtifactRequestJob workers takes them from pendingRequests, fetches content through
 * getCachedArtifact (downloading when needed) and appends one result record per cached entry to
 * finishedRequests, which the builder drains per project with getFinishedRequestsForProject.
 * Fetched RAMAsset objects live in cachedRoots, where a self-rescheduling refresher job marks,
 * refreshes and evicts them and then prunes cache entries that no workspace file still references.
 * Cache files sit under a directory numbered per repository id and login, with that numbering
 * persisted in plugin preferences, and the shared queues are locked in the order threadCountLock,
 * pendingRequests, jobsList.
 */
package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.internal.activities.AssetDevActivity;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMClientUtilities;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.builder.RAMBuilderUtilities;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.util.WorkspaceUtil;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;

public class RAMBuilderCacheManager {

	/**
	 * Holder idiom: the singleton, and with it the static queues and maps its constructor assigns,
	 * is created on the first getInstance call, so static members that use finishedRequests depend
	 * on an instance having been requested first.
	 */
	private static class InternalRAMBuilderCacheManager {
		public static RAMBuilderCacheManager singleton = new RAMBuilderCacheManager();
	}

	/**
	 * Preference key under which the connection table is stored as one string of "id@login=n"
	 * pieces joined by "##", built by saveConnectionMappings and parsed by buildConnectionMap.
	 */
	private static final String BUILDER_CONNECTION_MAPPINGS_PREF_KEY = "builderConnectionMappings"; //$NON-NLS-1$
	private static final String CONNECTION_MAPPING_ENTRY_SEPARATOR = "##"; //$NON-NLS-1$
	private static final String CONNECTION_MAPPING_KV_SEPARATOR = "="; //$NON-NLS-1$
	private static final String CONNECTION_MAPPING_KEY_SEPARATOR = "@"; //$NON-NLS-1$

	private static final String JAR_EXT = ".jar"; //$NON-NLS-1$
	/**
	 * Pseudo artifact paths; getAssetName treats either as the asset as a whole and returns the
	 * name of any cached entry with the same GUID and version.
	 */
	public static final String WHOLE_ASSET = "com.ibm.ram.WHOLE_ASSET"; //$NON-NLS-1$
	public static final String ONLY_JARS = "com.ibm.ram.ONLY_JARS"; //$NON-NLS-1$

	private static final Logger logger = Logger
			.getLogger(RAMBuilderCacheManager.class.getName());

	/**
	 * Captured once when the class loads, so debug blocks guarded by it ignore later log level
	 * changes, while blocks calling logger.isDebugEnabled() follow them.
	 */
	private static final boolean isDebug = logger.isDebugEnabled();

	/**
	 * Persistent entry store, created by loadCacheFromXML from the constructor; every cache lookup
	 * and save in this class goes through it.
	 */
	private RAMBuilderCache cache = null;
	/**
	 * Request keys (GUID, version, path and project name concatenated) already served in this
	 * session; a present key lets getCachedArtifact skip the server when cached content exists.
	 * removeRequest clears single keys.
	 */
	private static List<String> cacheRequestList;
	/**
	 * Maps "repositoryId@loginId" to the Integer whose text names that connection's cache
	 * directory; filled lazily by loadConnectionMappings and extended by addConnectionMapping.
	 */
	private static HashMap connectionMappings;
	/**
	 * Next number handed to a new connection; buildConnectionMap keeps it one above the highest
	 * stored value so numbers are not reused.
	 */
	private static int maxValue;

	/**
	 * Count of request jobs treated as busy, compared with MAX_JOBS before draining the queue. The
	 * Integer object is replaced on every change, so it is guarded by threadCountLock instead of
	 * its own monitor.
	 */
	private static Integer threadCount = Integer.valueOf(0);
	private static final Object threadCountLock = new Object();

	/**
	 * Live RAMAsset objects keyed by identification, together with cached metadata; getRAMAsset
	 * inserts entries and the refresher updates or removes them.
	 */
	private HashMap<AssetIdentification, CachedRAMAsset> cachedRoots;

	/**
	 * Fair semaphore with two permits: at most two asset refresh jobs run their refresh at once,
	 * and waiting jobs proceed in arrival order.
	 */
	private Semaphore cachedAssetRefreshJobSemaphore;

	/**
	 * Result for one cached entry produced by an ArtifactRequestJob, queued per project in
	 * finishedRequests until the builder takes it.
	 */
	public class FinishedArtifactRequestInfo {

		/**
		 * Values for requestStatus; getCachedArtifact chooses one per request and stamps it on
		 * entries it builds from the cache.
		 */
		public static final int REQUEST_OK = 0;
		public static final int REQUEST_BAD_CONNECTION_UNREACHABLE = 1;
		public static final int REQUEST_BAD_CONNECTION_NOT_FOUND = 2;
		public static final int REQUEST_BAD_ASSET = 3;
		public static final int REQUEST_BAD_ARTIFACT = 4;
		public static final int REQUEST_UNKNOWN_PROBLEM = 5;
		public static final int REQUEST_FORBIDDEN = 6;

		public int requestStatus;
		public String requestStatusErrorMessage;
		public String entryKey;
		public String currentPath;
		public IFile destinationFile;
		/**
		 * Opened from the cached file only when the workspace copy has to be written, otherwise
		 * null; the stream is stored here and not closed by this class.
		 */
		public FileInputStream fileContent;
		public long artifactTimestamp;
		public ArtifactCacheRequest finishedRequestInfo;
		/**
		 * Copied from the cache entry's last update time, the moment its content was last
		 * downloaded into the cache.
		 */
		public long lastDownloadedToCache;
		public String resourceUID;
	}

	// shared resources
	private static ArrayList<ArtifactCacheRequest> pendingRequests = null;
	/**
	 * Completed results per project; jobs append under the map's lock and
	 * getFinishedRequestsForProject removes a project's list as a whole.
	 */
	private static HashMap<IProject, ArrayList<FinishedArtifactRequestInfo>> finishedRequests = null;
	/**
	 * Fixed pool of MAX_JOBS reusable jobs; a job holding a non-null request counts as busy and
	 * cannot be given another.
	 */
	private static ArrayList<ArtifactRequestJob> jobsList = null;
	/**
	 * Names of projects currently building; while the list is non-empty cleanCache does nothing.
	 */
	private static List<String> projectsBeingBuilt = new ArrayList<String>();
	/**
	 * Resource UID to workspace path, kept apart from the cache entries so getResourcePathForUID
	 * still answers after removeArtifactFromCache has dropped an entry.
	 */
	private Map<String, String> resourceUIDToWSPathMap = new HashMap<String, String>();

	/**
	 * Reusable worker: setArtifactRequest hands it one request, run resolves it into finished
	 * records, and its own done() frees it and pulls more queued work; the constructor registers
	 * the job as its own change listener so done() is called.
	 */
	class ArtifactRequestJob extends Job implements IJobChangeListener {

		private ThreadLocal<Boolean> threadlocalkludge = new ThreadLocal<Boolean>();
		private ArtifactCacheRequest request;
		/**
		 * Set when a run sees cancellation; done() then skips its decrement and queue drain,
		 * because canceling() has already lowered the count.
		 */
		private boolean wasCancelled = false;

		public ArtifactRequestJob() {
			// Created with an empty name; run renames the job after the artifact path it is
			// serving.
			super("");
			addJobChangeListener(this);
		}

		/**
		 * Also clears wasCancelled, so a job reused after a cancelled run drains the queue again
		 * when it finishes.
		 */
		public void setArtifactRequest(ArtifactCacheRequest request) {
			this.request = request;
			wasCancelled = false;
		}

		public ArtifactCacheRequest getArtifactRequest() {
			return this.request;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {

			// begin logging run time of the job
			long startTime = System.currentTimeMillis();

			try {
				threadlocalkludge.set(Boolean.TRUE);

				AssetInformation assetInfo = request.getAssetInfo();
				String currentPath = request.getPath();

				// The destination folder's project is the key under which finished records are
				// stored and builds the request key used by firstTimeGettingArtifact.
				IContainer destinationFolderInProject = request.getDestinationFolder();
				IProject project = destinationFolderInProject.getProject();

				RAMCopyArtifactEntry entry = request.getEntry();
				monitor.beginTask(MessageFormat.format(
						UIMessages.RAMBuilder_SatisfyingRequest, assetInfo
								.getName(), currentPath), 100);

				setName(MessageFormat.format(UIMessages.RAMBuilder_GettingFromCache,
						request.getPath()));

				// Half of the job's 100 units go to the lookup and copy; a folder request can
				// yield several entries, one per file.
				RAMStatusMonitor subMon = new RAMStatusMonitor(monitor, 50);
				try {
					// May download from the server or only rebuild entries from the cache,
					// depending on whether this path was already requested for this project and
					// whether content exists.
					CachedAssetEntry[] cachedEntries = getCachedArtifact(assetInfo,
							currentPath, project, request, false, subMon);
					// Cancellation seen here skips every copy; the finally block below also
					// records a cancel that arrives later.
					if (subMon.isCanceled() || monitor.isCanceled()) {
						wasCancelled = true;
					}

					if (!wasCancelled) {
						// now copy the file from the cache to the workspace
						for (CachedAssetEntry cachedEntry : cachedEntries) {
							// Null entries are skipped, and a cancel inside the loop stops further
							// copies, yet work is still reported for each entry.
							if (!subMon.isCanceled() && cachedEntry != null) {
								File currentFile = cachedEntry.getCachedContent();
								IFile destinationFile = null;

								// Leading-slash form of the entry path, for example "x/a.jar"
								// becomes "/x/a.jar"; it is the path used to read the last cache
								// download time.
								String projectRelativeArtifactPath = getProjectRelativeArtifactPath(cachedEntry
										.getArtifactPath());

								long artifactTimestamp = Long.MIN_VALUE;

								// Several entries means a folder was requested, which lets
								// getDestinationFile keep the folder's structure under the
								// destination.
								destinationFile = getDestinationFile(
										cachedEntry.getArtifactPath(),
										currentPath,
										destinationFolderInProject,
										entry.isPreserveArtifactPath(),
										cachedEntries.length > 1, project);

								// A fresh UID is the default; an existing file's stored
								// resourceGUID replaces it below so a workspace file keeps one
								// identity across builds.
								String resourceUID = UniqueIDGenerator
										.getUniqueID();

								// The server modification time the cached copy was taken from,
								// passed on in the record.
								artifactTimestamp = getInstance()
										.getAssetLastModified(
												assetInfo,
												cachedEntry.getArtifactPath());

								// Starts true, so a missing file or a dummy placeholder gets its
								// content stream; an existing real file clears it unless a
								// different asset key produced it.
								boolean shouldAddFinishedRequest = true;
								if (projectRelativeArtifactPath != null) {
									long cacheLastDL = getInstance()
											.getLastTimeDownloaded(
													assetInfo,
													projectRelativeArtifactPath);
									long lastProjectRefresh = Long.MIN_VALUE;
									if (destinationFile.exists()) {
										// Files carrying a dummy_file property are placeholders
										// and are handled like files that still need content.
										boolean isDummy = destinationFile
												.getPersistentProperty(new QualifiedName(
														RichClientCorePlugin
																.getPluginId(),
														"dummy_file")) != null; //$NON-NLS-1$
										if (!isDummy) {
											// ramRefresh holds the time the workspace file was
											// last refreshed as a decimal long; a non-numeric
											// value raises NumberFormatException, caught by the
											// outer handler, which ends this whole request.
											String stringRefresh = destinationFile
													.getPersistentProperty(new QualifiedName(
															RichClientCorePlugin
																	.getPluginId(),
															"ramRefresh")); //$NON-NLS-1$
											if (destinationFile.getPersistentProperty(new QualifiedName(
													RichClientCorePlugin.getPluginId(),
													"resourceGUID")) != null) {
												resourceUID = destinationFile
														.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "resourceGUID"));
											}
											
											if (stringRefresh != null) {
												lastProjectRefresh = Long
														.valueOf(stringRefresh);
											}
											
											shouldAddFinishedRequest = false;
											// ramCacheEntryKey names the GUID and version key that
											// produced the file; a case-insensitive mismatch means
											// another asset version owns the path, so the content
											// is rewritten.
											String existingKey = destinationFile.getPersistentProperty(new QualifiedName(
													RichClientCorePlugin.getPluginId(), "ramCacheEntryKey")); //$NON-NLS-1$
											if (existingKey != null && !existingKey.equalsIgnoreCase(entry.getGuidAndVersionKey())) {
												shouldAddFinishedRequest = true;
											}
											
										}
									}
									
									// add the reference and resourceUID
									getInstance().addWorkspaceReference(cachedEntry, resourceUID, destinationFile.getFullPath().toPortableString());

									// now add the entry to the cache
									if (currentFile != null
											&& currentFile.exists()) {
										// Only an entry whose cached file is on disk is written
										// back, so entries built without content are not stored by
										// this step.
										cache.addCachedEntry(cachedEntry);
									}

									FileInputStream fileInputStream = null;
									// Example: file exists, ramRefresh 1000, cache downloaded at
									// 2000, so 1000 < 2000 and the newer cached copy is streamed;
									// with both left at Long.MIN_VALUE the comparison is false and
									// only a missing file or a key mismatch leads to a copy.
									if (!destinationFile.exists()
											|| (lastProjectRefresh < cacheLastDL)
											|| shouldAddFinishedRequest) {
										try {
											// A null cached file gives a null stream without
											// error, so the record is still produced, without
											// content.
											fileInputStream = currentFile == null ? null
													: new FileInputStream(
															currentFile);

											subMon.subTask(MessageFormat
													.format(UIMessages.RAMBuilder_CopyingFileFromCache,
															destinationFile
																	.getProjectRelativePath()));
										} catch (FileNotFoundException fileNotFoundException) {
											logger.error("Could not copy the file from the cache, as it was not found",
															fileNotFoundException);
										}
									}

									// finally, we need to add the request to a repository structure, to be iterated over by the builder
									FinishedArtifactRequestInfo requestInfo = new FinishedArtifactRequestInfo();
									// Each entry reaching this point yields a record whether or
									// not content is attached; requestStatus and its message carry
									// problems found by getCachedArtifact.
									requestInfo.artifactTimestamp = artifactTimestamp;
									requestInfo.lastDownloadedToCache = cachedEntry.getLastUpdated();
									requestInfo.currentPath = currentPath;
									requestInfo.destinationFile = destinationFile;
									requestInfo.resourceUID = resourceUID;
									requestInfo.entryKey = entry.getGuidAndVersionKey();
									requestInfo.fileContent = fileInputStream;
									requestInfo.finishedRequestInfo = request;
									// also carry any errors that may have occurred
									requestInfo.requestStatus = cachedEntry.getRequestStatus();
									requestInfo.requestStatusErrorMessage = cachedEntry.getRequestStatusErrorMessage();

									// Appending under the map's lock keeps this in step with
									// getFinishedRequestsForProject, which takes and removes a
									// project's list under the same lock.
									synchronized (finishedRequests) {
										ArrayList<FinishedArtifactRequestInfo> finishedRequestsForProject = finishedRequests
												.get(project);
										if (finishedRequestsForProject == null) {
											finishedRequestsForProject = new ArrayList<FinishedArtifactRequestInfo>();
										}
										finishedRequestsForProject
												.add(requestInfo);
										// The put matters when the list was just created; for an
										// existing list it stores the same object again.
										finishedRequests.put(project,
												finishedRequestsForProject);
									}
								}
							}
							subMon.worked(50);
						}
					}
				} finally {
					subMon.done();
				}

			} catch (NumberFormatException numberFormatException) {
				// Any of these failures ends the run for the whole request, so entries not yet
				// processed produce no records; the job still returns normally and done() runs.
				logger.error("Bad last project refresh value on existing resource",
								numberFormatException);
			} catch (CoreException coreException) {
				logger.error(
						"Problem getting persistent property on existing resource",
						coreException);
			} catch (Exception ex) {
				logger.error("Exception encountered in ArtifactRequestJob: ", ex);
			} finally {
				// A cancel noticed only at the end still marks the job, so done() leaves the
				// thread count and queue to canceling().
				if (monitor.isCanceled()) {
					wasCancelled = true;
				}				
				monitor.done();
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("ArtifactRequestJob#run(): Processed [" + request.getPath() + "] in " + (System.currentTimeMillis() - startTime) + "ms");
			}
			
			// OK even after caught exceptions or cancellation; problems reach the builder only
			// through requestStatus on the records.
			return Status.OK_STATUS;
		}

		/**
		 * Jobs belong to the family "BUILDER_WORKSPACE_JOB", compared case-insensitively, so
		 * callers can join or cancel all artifact jobs through the job manager by that name.
		 */
		public boolean belongsTo(Object family) {
			if (family != null && family instanceof String) {
				String fStr = (String) family;
				if (fStr.equalsIgnoreCase("BUILDER_WORKSPACE_JOB")) { //$NON-NLS-1$
					return true;
				}
			}
			return false;
		}

		/**
		 * Invoked by the job framework when cancel() is requested; the count is lowered here but
		 * not below zero.
		 */
		protected void canceling() {
			synchronized (threadCountLock) {
				if (threadCount.intValue() > 0) {
					threadCount = Integer.valueOf(threadCount.intValue() - 1);
				}
			}
		}

		public void aboutToRun(IJobChangeEvent event) {
		}

		public void awake(IJobChangeEvent event) {
		}

		/**
		 * Frees this job for reuse by clearing its request before looking for more work, so
		 * findJobToSatisfyRequest can hand this same job the next pending request. Locks are taken
		 * in the order threadCountLock, pendingRequests, jobsList; addArtifactRequest follows the
		 * same order. After a cancelled run nothing is drained from
		 * here, so queued requests wait for another job's done() or a new addArtifactRequest.
		 */
		public void done(IJobChangeEvent event) {
			if (isDebug) {
				logger.debug("ArtifactRequestJob#done(): Waking up " + request.getJob()); //$NON-NLS-1$
			}
			
			// The request carries the job that submitted it; that job is woken before request is
			// cleared, since afterwards getJob is no longer reachable from here.
			request.getJob().wakeUp();
			request = null;

			if (!wasCancelled) {
				synchronized (threadCountLock) {
					if (threadCount.intValue() > 0) {
						threadCount = Integer.valueOf(threadCount.intValue() - 1);
					}
	
					synchronized (pendingRequests) {
						// Each findJobToSatisfyRequest call schedules at most one job and raises
						// threadCount, so the loop ends once the queue is empty or MAX_JOBS jobs
						// are counted busy.
						if (threadCount < MAX_JOBS) {
							while (pendingRequests.size() > 0
									&& threadCount < MAX_JOBS) {
								findJobToSatisfyRequest();
							}
						}
					}
				}
			}
		}

		public void running(IJobChangeEvent event) {
		}

		public void scheduled(IJobChangeEvent event) {
		}

		public void sleeping(IJobChangeEvent event) {
		}

		public boolean hasRequest() {
			if (request != null) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * Tracks projects by name, not by IProject; adding a name twice or removing an absent one has
	 * no effect.
	 */
	public static void setProjectBeingBuilt(IProject project, boolean built) {
		String name = project.getName();
		synchronized (projectsBeingBuilt) {
			if (built) {
				if (!projectsBeingBuilt.contains(name)) {
					projectsBeingBuilt.add(name);
				}
			} else {
				if (projectsBeingBuilt.contains(name)) {
					projectsBeingBuilt.remove(name);
				}
			}
		}
	}

	public static boolean areProjectsBeingBuilt() {
		synchronized (projectsBeingBuilt) {
			return !projectsBeingBuilt.isEmpty();
		}
	}

	/**
	 * Maps a cached entry's path to a project file under the destination folder. An entry inside a
	 * requested folder keeps the folder's last segment as a base directory; otherwise the file
	 * goes straight into the destination folder. Null comes back when neither rule picks a file.
	 */
	public static IFile getDestinationFile(String entryArtifactPath, String originatingArtifactPath, IContainer destinationFolderInProject,
			boolean preserveArtifactPath, boolean moreThanOneEntry,
			IProject project) {
		IFile destinationFile = null;

		IPath pathToEntryArtifact = new Path(entryArtifactPath);
		IPath pathToOriginatingArtifact = new Path(originatingArtifactPath);

		IPath fullArtifactPathFolder = destinationFolderInProject.getProjectRelativePath();
		IPath filePath = null;

		if (originatingArtifactPath != null) {
			// Example: request "/x/docs", entry "/x/docs/a.txt", destination "lib". Without
			// preservation the two matching segments are removed and "docs" is put back in front,
			// giving "lib/docs/a.txt"; with preservation the entry path is appended whole, giving
			// "lib/x/docs/a.txt".
			if (!originatingArtifactPath.equals(entryArtifactPath)
					&& pathToOriginatingArtifact
							.isPrefixOf(pathToEntryArtifact)) {

				String baseDirectory = pathToOriginatingArtifact
						.lastSegment();

				IPath basePath = new Path(baseDirectory);

				if (!preserveArtifactPath) {
					int segmentsToRemove = pathToEntryArtifact
							.matchingFirstSegments(pathToOriginatingArtifact);
					if (segmentsToRemove > 0) {
						IPath trimmedPath = pathToEntryArtifact
								.removeFirstSegments(segmentsToRemove);
						IPath pathRelativeToDestination = basePath
								.append(trimmedPath);
						filePath = fullArtifactPathFolder.append(pathRelativeToDestination);
						destinationFile = project.getFile(filePath);
					}
				} else {
					filePath = fullArtifactPathFolder.append(pathToEntryArtifact);
					destinationFile = project.getFile(filePath);
				}
			} else {
				// Single file, or entry not under the requested path: "/x/a.jar" with destination
				// "lib" becomes "lib/a.jar", or "lib/x/a.jar" when paths are preserved.
				if (!preserveArtifactPath) {
					filePath = fullArtifactPathFolder.append(pathToEntryArtifact.lastSegment());
				} else {
					// need to append the artifact path
					filePath = fullArtifactPathFolder.append(pathToEntryArtifact);
				}
				destinationFile = project.getFile(filePath);
			}
		}
		
		return destinationFile;
	}

	/**
	 * Links a cached entry to a workspace file by UID; a null entry or a blank UID or path does
	 * nothing. The separate UID map is updated too, and locking the entry serialises reference
	 * changes to it.
	 */
	public void addWorkspaceReference(CachedAssetEntry cachedEntry, String resourceUID, String projectResourcePath) {
		if (cachedEntry != null && resourceUID != null && resourceUID.length() > 0 && projectResourcePath != null && projectResourcePath.length() > 0) {
			synchronized (cachedEntry) {
				if (resourceUID != null) {
					resourceUIDToWSPathMap.put(resourceUID, projectResourcePath);
				}
				
				cachedEntry.addWorkspaceResourcePath(resourceUID, projectResourcePath);
			}
		}
	}
	
	/**
	 * Same as the overload above, but the entry is looked up by GUID, version and artifact path,
	 * and nothing happens when the cache has no such entry.
	 */
	public void addWorkspaceReference(String guid, String version, String artifactPath, String resourceUID, String projectResourcePath) {
		if (guid != null && version != null && artifactPath != null && resourceUID != null && resourceUID.length() > 0 && projectResourcePath != null && projectResourcePath.length() > 0) {
			CachedAssetEntry cachedEntry = cache.getCachedEntry(guid, version, artifactPath);
			if (cachedEntry != null) {
				synchronized (cachedEntry) {
					if (resourceUID != null) {
						resourceUIDToWSPathMap.put(resourceUID, projectResourcePath);
					}
					
					cachedEntry.addWorkspaceResourcePath(resourceUID, projectResourcePath);
				}
			}
		}
	}
	
	/**
	 * Without an entry, one is located by UID or path. When its last reference goes, the cached
	 * file and entry are deleted; otherwise the entry is handed back to addCachedEntry with its
	 * remaining references.
	 */
	public void removeWorkspaceReference(CachedAssetEntry cachedEntry, String resourceUID, String projectResourcePath) {
		if (cachedEntry == null) {
			cachedEntry = cache.getCachedEntryUsing(resourceUID, projectResourcePath);
		}
		
		if (cachedEntry != null && (resourceUID != null || projectResourcePath != null)) {
			synchronized (cachedEntry) {
				cachedEntry.removeWorkspaceResourcePath(resourceUID, projectResourcePath);
				if (cachedEntry.getResourceReferences().isEmpty()) {
					removeArtifactFromCache(RAMBuilderCache.buildKeyForEntry(cachedEntry));
				} else {
					cache.addCachedEntry(cachedEntry);
				}
			}
		}
	}

	/**
	 * References of a cached entry are checked first; the separate UID map is the fallback and
	 * still holds mappings of entries already removed.
	 */
	public String getResourcePathForUID(String resourceUID) {
		String resourcePath = null;
		
		CachedAssetEntry cachedEntry = cache.getCachedEntryUsing(resourceUID, null);
		if (cachedEntry != null) {
			Map resourceRefMap = cachedEntry.getResourceReferences();
			resourcePath = (String)resourceRefMap.get(resourceUID);
		}
		
		if (StringUtils.isBlank(resourcePath)) {
			resourcePath = (String)resourceUIDToWSPathMap.get(resourceUID);
		}
		
		return resourcePath;
	}

	/**
	 * Returns the first entry whose mapsToPathInProject matches; an entry throwing CoreException
	 * is logged and the search continues. Null for a null path, null or empty entries, or no
	 * match.
	 */
	public RAMCopyArtifactEntry findEntryMappingPathInProject(IPath projectRelativePath, IProject project, RAMCopyArtifactEntry[] entries) {
		RAMCopyArtifactEntry entry = null;
		
		if (projectRelativePath != null && entries != null && entries.length > 0) {
			for (int i = 0; i < entries.length; i++) {
				try {
					if (entries[i].mapsToPathInProject(projectRelativePath, project)) {
						entry = entries[i];
						break;
					}
				} catch (CoreException e) {
					logger.log(Level.WARN, e.getLocalizedMessage());
				}
			}
		}
		
		return entry;
	}
	
	/**
	 * Returns the whole artifact path without any device prefix and with a leading separator, for
	 * example "x/a.jar" becomes "/x/a.jar" and "/x/a.jar" stays as it is; the path must not be
	 * empty, since its first character is read.
	 */
	public static String getProjectRelativeArtifactPath(String entryArtifactPath) {
		String projectRelativeArtifactPath = null;
		
		IPath pathToArtifact = new Path(entryArtifactPath);
		String artifactPath = pathToArtifact.removeLastSegments(1)
				.toPortableString();
		String device = pathToArtifact.getDevice();
		if (device != null && artifactPath.startsWith(device)) {
			artifactPath = artifactPath.substring(device.length());
			if (artifactPath.length() == 0) {
				artifactPath = String.valueOf(IPath.SEPARATOR);
			}
		}
		projectRelativeArtifactPath = pathToArtifact
				.toPortableString();
		if (device != null) {
			projectRelativeArtifactPath = projectRelativeArtifactPath
					.substring(device.length());
		}
		if (projectRelativeArtifactPath.charAt(0) != IPath.SEPARATOR) {
			projectRelativeArtifactPath = IPath.SEPARATOR
					+ projectRelativeArtifactPath;
		}
		
		return projectRelativeArtifactPath;
	}
	
	/**
	 * Get the artifact manager instance.
	 * 
	 * @return The single instance of the artifact cache
	 */
	public static RAMBuilderCacheManager getInstance() {
		return InternalRAMBuilderCacheManager.singleton;
	}

	/**
	 * Deletes the workspace file a request produced, using the single-file layout of
	 * getDestinationFile: destination "lib" and path "/x/a.jar" give "lib/x/a.jar" when paths are
	 * preserved and "lib/a.jar" otherwise. Nothing happens when no such member exists.
	 */
	public void cleanupArtifactContent(AssetInformation assetInfo, String currentPathString,
			IContainer destinationFolderInProject, boolean preserveArtifactPath,
			List deletedArtifacts, IProgressMonitor monitor)
					throws CoreException {
		
		IProject project = destinationFolderInProject.getProject();

		IPath currentPath = new Path(currentPathString);

		IPath fullArtifactPathFolder = destinationFolderInProject
				.getProjectRelativePath().append(
						currentPath.removeLastSegments(1));

		if (!preserveArtifactPath) {
			fullArtifactPathFolder = destinationFolderInProject
					.getProjectRelativePath();
		}

		IPath filePath = fullArtifactPathFolder.append(currentPath
				.lastSegment());
		IResource resource = project.findMember(filePath);

		if (resource != null) {
			// Clearing the request key makes the next fetch of this artifact for the project check
			// the server again.
			getInstance().removeRequest(assetInfo, currentPathString, project);

			// make sure the artifact wasn't deleted from a previous request from the same entry
			if (!deletedArtifacts.contains(resource.getProjectRelativePath())) {
				deletedArtifacts.add(resource.getProjectRelativePath());
			}

			if (resource.exists()) {
				monitor.subTask(MessageFormat
						.format(UIMessages.RAMBuilder_DeletingFile, resource
								.getProjectRelativePath()));

				if (isDebug) {
					logger.debug("cleanupArtifactContent(): deleting resource " + resource.getFullPath().toString()); //$NON-NLS-1$
				}
				
				resource.delete(true, monitor);
			}
		}

	}

	/**
	 * Creates the missing ancestor folders of a file by recursing on the parent first, so folders
	 * are created from the topmost missing one downward; returns at once when the parent already
	 * exists.
	 */
	public static void ensurePathToFileExists(IResource destinationFile, String entryKey, String artifactPath, long refreshTime) {
		IContainer container = destinationFile.getParent();
		// Looked up before the recursion creates anything, so a dummy placeholder sitting at the
		// parent's path can be removed before the real folder is created there.
		IResource member = container.getProject().findMember(
				container.getProjectRelativePath());
		if (container.exists()) {
			return;
		}

		ensurePathToFileExists(container, entryKey, artifactPath, refreshTime);

		// make sure to delete them if they were dummy files
		if (member != null) {
			try {
				boolean isDummy = member.getPersistentProperty(new QualifiedName(
						RichClientCorePlugin.getPluginId(), "dummy_file")) != null; //$NON-NLS-1$
				if (isDummy) {
					if (isDebug) {
						logger.debug("ensurePathToFileExists(): deleting resource " + member.getFullPath().toString()); //$NON-NLS-1$
					}
					member.delete(true, new NullProgressMonitor());
				}
			} catch (CoreException e) {
				logger.warn("Error getting persistent property on dummy resource: " + member.getFullPath().toString()); //$NON-NLS-1$
			}
		} else {
			logger.error("Could not locate member: " + container.getProjectRelativePath()); //$NON-NLS-1$
		}

		// Only containers whose parent is a project or folder are created, which also makes the
		// cast hold, since such a container is a folder.
		if (container.getParent() instanceof IProject
				|| container.getParent() instanceof IFolder) {
			IFolder folder = (IFolder) container;
			if (!folder.exists()) {
				try {
					if (isDebug) {
						logger.debug("ensurePathToFileExists(): creating folder " + folder.getFullPath().toString()); //$NON-NLS-1$
					}
					
					// has to wind up making the parent read-write to allow folder creation
					boolean isParentReadOnly = WorkspaceUtil.isReadOnly(container.getParent());
					if (isParentReadOnly) {
						WorkspaceUtil.setReadOnly(container.getParent(), false);
					}
					folder.create(true, true, null);

					if (!Platform.OS_MACOSX.equals(Platform.getOS())) {
						// mark the new folder read-only and restore the parent's read-only state
						WorkspaceUtil.setReadOnly(folder, true);
						WorkspaceUtil.setReadOnly(container.getParent(), isParentReadOnly);
					}
					
					// The new folder gets the same ramRefresh and ramCacheEntryKey properties as
					// artifact files and is marked derived.
					folder.setPersistentProperty(new QualifiedName(
							RichClientCorePlugin.getPluginId(), "ramRefresh"), String.valueOf(refreshTime)); //$NON-NLS-1$
					folder.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
							"ramCacheEntryKey"), entryKey); //$NON-NLS-1$
					folder.setDerived(true);
				} catch (CoreException e) {
					// Creation failures are only logged; no exception reaches the caller.
					logger.warn(
							"Error trying to create folder", e); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * The cache is loaded first because the UID map is rebuilt from it; queues, maps and the job
	 * pool are created before the refresher is started, and since several of them are static
	 * fields, the first getInstance call is what initialises them.
	 */
	private RAMBuilderCacheManager() {
		loadCacheFromXML();
		cachedAssetRefreshJobSemaphore = new Semaphore(2, true);
		cacheRequestList = new LinkedList<String>();
		cachedRoots = new HashMap<AssetIdentification, CachedRAMAsset>();
		pendingRequests = new ArrayList<ArtifactCacheRequest>();
		finishedRequests = new HashMap<IProject, ArrayList<FinishedArtifactRequestInfo>>();
		getJobs();
		startAssetCacheRefresher();
	}

	/**
	 * Builds the MAX_JOBS workers once; later calls return the same list.
	 */
	private ArrayList<ArtifactRequestJob> getJobs() {
		if (jobsList == null) {
			jobsList = new ArrayList<ArtifactRequestJob>(MAX_JOBS);
			for (int i = 0; i < MAX_JOBS; i++) {
				ArtifactRequestJob job = new ArtifactRequestJob();
				jobsList.add(job);
			}
		}
		return jobsList;
	}

	/**
	 * True when a queued request or a busy job's request targets the given project, comparing the
	 * project of each destination folder; the queue and the jobs are checked under separate locks.
	 */
	public boolean projectHasPendingRequests(IProject project) {
		// check the pending requests first
		synchronized (pendingRequests) {
			Iterator<ArtifactCacheRequest> requestIter = pendingRequests.iterator();
			while (requestIter.hasNext()) {
				ArtifactCacheRequest currentRequest = requestIter.next();
				IProject currentProject = currentRequest.getDestinationFolder()
						.getProject();
				if (currentProject.equals(project)) {
					return true;
				}
			}
		}

		// then check the running jobs
		synchronized (jobsList) {
			Iterator<ArtifactRequestJob> iter = jobsList.iterator();
			while (iter.hasNext()) {
				ArtifactRequestJob currentJob = iter.next();
				boolean jobHasRequest = currentJob.hasRequest();
				if (jobHasRequest) {
					IProject currentProject = currentJob.getArtifactRequest()
							.getDestinationFolder().getProject();
					if (currentProject.equals(project)) {
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Queued requests are collected first and then removed, so the list is not changed while it is
	 * being iterated; running jobs for the project are collected under the jobsList lock and
	 * cancelled after it is released, as cancelling takes threadCountLock.
	 */
	public void removeRequestsForProject(IProject project) {
		synchronized (pendingRequests) {
			ArrayList<ArtifactCacheRequest> requestsToRemove = new ArrayList<ArtifactCacheRequest>();
			Iterator<ArtifactCacheRequest> requestIter = pendingRequests.iterator();
			while (requestIter.hasNext()) {
				ArtifactCacheRequest currentRequest = requestIter.next();
				IProject currentProject = currentRequest.getDestinationFolder()
						.getProject();
				if (currentProject.equals(project)) {
					requestsToRemove.add(currentRequest);
				}
			}

			requestIter = requestsToRemove.iterator();
			while (requestIter.hasNext()) {
				pendingRequests.remove(requestIter.next());
			}
		}

		ArrayList<ArtifactRequestJob> jobsToCancel = new ArrayList<ArtifactRequestJob>();
		synchronized (jobsList) {
			Iterator<ArtifactRequestJob> jobsIter = jobsList.iterator();
			while (jobsIter.hasNext()) {
				ArtifactRequestJob job = jobsIter.next();
				ArtifactCacheRequest jobRequest = job.getArtifactRequest();
				if (jobRequest != null
						&& jobRequest.getDestinationFolder().getProject().equals(project)) {
					jobsToCancel.add(job);
				}
			}
		}

		Iterator<ArtifactRequestJob> cancelIter = jobsToCancel.iterator();
		while (cancelIter.hasNext()) {
			cancelIter.next().cancel();
		}
	}

	private void loadCacheFromXML() {
		if (cache == null) {
			cache = new RAMBuilderCache();
		}
		Map mapFromXML = cache.loadMapFromXML();

		if (mapFromXML != null
				&& !mapFromXML
						.containsKey("KEY_MODEL_VERSION")) { //$NON-NLS-1$
			mapFromXML.put("KEY_MODEL_VERSION", "1.0.0.0"); //$NON-NLS-1$ //$NON-NLS-2$
			migrateCacheFiles(mapFromXML);
			cache.saveMapToXML();
		}

		updateInternalResourceReferenceMap();
	}

	private void updateInternalResourceReferenceMap() {
		CachedAssetEntry[] allCachedEntries = cache.getAllCachedEntries();
		if (allCachedEntries != null) {
			for (int i = 0; i < allCachedEntries.length; i++) {
				Map map = allCachedEntries[i].getResourceReferences();
				if (map != null) {
					for (Object key : map.keySet()) {
						resourceUIDToWSPathMap.put((String)key, (String)map.get(key));
					}
				}
			}
		}
	}

	/**
	 * Renames cache files named only by entry hash to prefix + hash + suffix taken from the
	 * artifact name, records the new name under KEY_CACHE_FILENAME and drops KEY_ENTRY_HASH.
	 * Entries that already have a file name, lack a connection or hash, or whose old file is
	 * missing are left alone, and a failed rename keeps the old keys.
	 */
	private void migrateCacheFiles(Map map) {

		// get the cache entry map
		Map<String, Map> entryMap = (Map) map
				.get("KEY_CACHED_ENTRIES"); //$NON-NLS-1$
		if (entryMap != null) {

			IPath cacheStorageLocation = RAMBuilderCache.getCacheStorageLocation();
			File cacheRoot = cacheStorageLocation.toFile();

			for (String artifactKey : entryMap.keySet()) {
				// each value in the map is now an artifact map
				Map artifactMap = entryMap.get(artifactKey);
				if (artifactMap != null) {

					// extract the simple name for the artifact
					int lastSlash = artifactKey.lastIndexOf("/"); //$NON-NLS-1$
					if (lastSlash < 0) {
						lastSlash = artifactKey.lastIndexOf("#"); //$NON-NLS-1$
					}
					String artifactName = (lastSlash > -1 && lastSlash < artifactKey
							.length() - 1) ? artifactKey
							.substring(lastSlash + 1) : artifactKey;

					// get the connection name
					String conn = (String)artifactMap.get("KEY_CONNECTION_NAME"); //$NON-NLS-1$

					// get the old hash
					Long entryHash = (Long) artifactMap
							.get("KEY_ENTRY_HASH"); //$NON-NLS-1$

					// if you've already migrated it, skip it
					Object entryFileName = artifactMap
							.get("KEY_CACHE_FILENAME"); //$NON-NLS-1$

					// don't mess with the name if you already have it correctly set
					if (entryFileName == null) {
						if (!StringUtils.isBlank(conn) && entryHash != null) {
							// form the old entry file name
							File file = new File(cacheRoot, conn
									+ File.separatorChar + entryHash.toString());
							if (file.exists()) {
								String[] prefixSuffix = getPrefixSuffix(artifactName);

								// append the old hash to the prefix and put the suffix on the end
								File newName = new File(cacheRoot, conn
										+ File.separatorChar
										+ prefixSuffix[0] + entryHash
										+ prefixSuffix[1]);
								if (file.renameTo(newName)) {
									artifactMap.put(
											"KEY_CACHE_FILENAME", //$NON-NLS-1$
											newName.getName());
									artifactMap
											.remove("KEY_ENTRY_HASH"); //$NON-NLS-1$
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * True only when the entry is known and its file exists; as a side effect, an entry whose file
	 * has vanished is removed from the cache.
	 */
	public boolean hasDownloadedArtifactContent(AssetInformation assetInfo,
			String artifactPath) {
		if (getArtifactDownloadLocation(assetInfo, artifactPath) != null) {
			return true;
		}
		return false;
	}

	/**
	 * The file lives at cache root / connection name / cache file name; an entry whose file is
	 * missing is dropped from the cache here, so callers see it as not downloaded.
	 */
	public File getArtifactDownloadLocation(CachedAssetEntry cachedAssetEntry) {
		File downloadLocation = null;
		if (cache != null && cachedAssetEntry != null) {
			if (cache.getCachedEntry(cachedAssetEntry) != null) {
				// the key exists, but what about the file contents?
				IPath artifactStoragePath = getFullArtifactStoragePath(cachedAssetEntry);
				if (artifactStoragePath.toFile()
						.exists()) {
					downloadLocation = artifactStoragePath.toFile();
				} else {
					// remove the bad entry in the cache
					cache.removeCachedEntry(cachedAssetEntry);
				}
			}
		}
		return downloadLocation;
	}

	/**
	 * Only paths that pass cacheEntryPathValid are looked up; any other input gives null.
	 */
	public File getArtifactDownloadLocation(String assetId, String assetVersion,
			String connectionURL, String artifactPath) {
		File downloadLocation = null;
		if (RAMBuilderCache.cacheEntryPathValid(assetId, assetVersion,
				artifactPath)) {
			Map attrMap = new HashMap();
			attrMap.put("KEY_CONNECTION_NAME", connectionURL); //$NON-NLS-1$
			CachedAssetEntry cachedEntry = cache.getCachedEntry(RAMBuilderCache.buildKeyForEntry(assetId,
					assetVersion, artifactPath));
			downloadLocation = getArtifactDownloadLocation(cachedEntry);
		}
		return downloadLocation;
	}
	
	/**
	 * The connection number, turned into text, names the storage directory; resolving it can
	 * create and persist a new mapping for an unseen connection.
	 */
	public File getArtifactDownloadLocation(AssetInformation assetInfo,
			String artifactPath) {
		File downloadLocation = null;

		if (assetInfo != null) {
			RepositoryIdentification repoID = assetInfo.getIdentification()
					.getRepositoryIdentification();
			String mapping = String
					.valueOf(getConnectionMapping(repoID));
			downloadLocation = getArtifactDownloadLocation(assetInfo
					.getIdentification().getGUID(), assetInfo
					.getIdentification().getVersion(), mapping, artifactPath);
		}

		return downloadLocation;
	}

	public long getLastTimeDownloaded(AssetInformation assetInfo,
			String artifactPath) {
		return getLastTimeDownloaded(assetInfo.getIdentification().getGUID(),
				assetInfo.getIdentification().getVersion(), artifactPath);
	}

	/**
	 * Long.MIN_VALUE when there is no entry, which compares as older than any real time.
	 */
	public long getLastTimeDownloaded(String assetId, String assetVersion,
			String artifactPath) {
		long lastLong = Long.MIN_VALUE;
		if (cache != null) {
			CachedAssetEntry cachedAssetEntry = cache
					.getCachedEntry(assetId, assetVersion, artifactPath);
			if (cachedAssetEntry != null) {
				lastLong = cachedAssetEntry.getLastUpdated();
			}
		}

		return lastLong;
	}

	public long getAssetLastModified(AssetInformation assetInfo,
			String artifactPath) {
		return getAssetLastModified(assetInfo.getIdentification().getGUID(),
				assetInfo.getIdentification().getVersion(), artifactPath);
	}

	/**
	 * Server modification time recorded when the entry was downloaded; Long.MIN_VALUE when the
	 * artifact is not cached.
	 */
	public long getAssetLastModified(String assetId, String assetVersion,
			String artifactPath) {
		long lastLong = Long.MIN_VALUE;
		if (cache != null) {
			CachedAssetEntry cachedAssetEntry = cache
					.getCachedEntry(assetId, assetVersion, artifactPath);
			if (cachedAssetEntry != null) {
				lastLong = cachedAssetEntry.getLastModified();
			}
		}

		return lastLong;
	}

	// gets the cached artifact for a project-relative artifact path; a leading '/' is stripped before the lookup
	private CachedAssetEntry[] getCachedArtifact(AssetInformation assetInfo,
			String artifactPath, IProject consumerProject, ArtifactCacheRequest request, boolean force, IProgressMonitor monitor) {
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		
		ArrayList<CachedAssetEntry> cachedAssetEntries = new ArrayList<CachedAssetEntry>();
		// The server is consulted only on the first request of this path for this project in the
		// session, when no cached file exists, or when force is set; firstTimeGettingArtifact
		// records the key, so a repeated call for the same key with content present uses the
		// cache.
		boolean firstTime = firstTimeGettingArtifact(assetInfo, artifactPath,
				consumerProject);
		boolean haveContent = hasDownloadedArtifactContent(assetInfo,
				artifactPath);
		if (force) {
			firstTime = true;
		}

		int requestStatus = FinishedArtifactRequestInfo.REQUEST_OK;
		String requestStatusMessage = null;
		if (isDebug) {
			logger.debug("getCachedArtifact(): Get cached artifact [" + artifactPath + "]. Force?(" + force + "), First time?(" + firstTime + "), Have Content?(" + haveContent + ")");
		}

		// Without repository identification no server work happens and the result comes only from
		// the cache.
		if (assetInfo != null
				&& assetInfo.getIdentification().getRepositoryIdentification() != null
				&& (firstTime || !haveContent)) {
			RepositoryConnection connection = RepositoriesManager.getInstance()
					.findRepository(
							assetInfo.getIdentification()
									.getRepositoryIdentification());
			
			// Status choice: no connection gives REQUEST_BAD_CONNECTION_NOT_FOUND, status 0 allows
			// server queries, statuses 10001 to 10007 give REQUEST_BAD_CONNECTION_UNREACHABLE, and
			// any other status leaves REQUEST_OK with cache-built entries.
			if (connection == null) {
				requestStatus = FinishedArtifactRequestInfo.REQUEST_BAD_CONNECTION_NOT_FOUND;
			} else if (artifactPath != null
					&& connection.getCurrentStatus() == 0) {
				RAMFolderArtifact ramFolderArtifact = getArtifactsRoot(assetInfo
						.getIdentification());
				Artifact artifact = null;
				if (ramFolderArtifact != null) {
					// Children of the root are looked up without a leading separator; the stripped
					// path is also what the cache fallback below receives.
					if (artifactPath.charAt(0) == IPath.SEPARATOR) {
						artifactPath = artifactPath.substring(1);
					}
					artifact = ramFolderArtifact.getChild(artifactPath);
				}

				if (artifact != null) {
					long artifactTimestamp = artifact.getCreationDate();
					// -1 means the artifact has no creation date, so the cached asset's last
					// modified time stands in, which is -1 again when the asset is not in
					// cachedRoots.
					if (artifactTimestamp == -1) {
						artifactTimestamp = getLastCachedAssetModified(assetInfo
								.getIdentification());
					}
					long localArtifactLastModified = getAssetLastModified(
							assetInfo, artifactPath);

					if (isDebug) {
						logger.debug("getCachedArtifact(): Artifact [" + artifactPath + 
								"]. Artifact last modified on server=(" + StringUtils.getDateDisplay(artifactTimestamp) + 
								"). Artifact last modified at download=(" + StringUtils.getDateDisplay(localArtifactLastModified) + ")");
					}
					
					// Example: server 5000 and local 5000 means no download and an empty list,
					// which falls through to cache-built entries with REQUEST_OK; local
					// Long.MIN_VALUE, never cached, differs from any server time and triggers a
					// download.
					if (!force && artifactTimestamp == localArtifactLastModified) {
						// the artifact hasn't changed on the server, so use the cache version
						if (isDebug) {
							logger.debug("getCachedArtifact(): Artifact"
									+ " ["
									+ artifactPath
									+ "]"
									+ " - skipping update as local artifact is same as the server.");
						}
					} else {
						if (artifact instanceof RAMArtifact) {
							RAMArtifact ramArtifact = (RAMArtifact) artifact;
							monitor
									.subTask(MessageFormat
											.format(
													UIMessages.RAMBuilderCacheManager_DownloadingArtifactFromAsset,
													artifactPath,
													getCachedAssetName(assetInfo
															.getIdentification())));
							try {
								// A downloaded entry is returned as it is and does not receive the
								// status stamp applied to cache-built entries.
								CachedAssetEntry entry = downloadRAMArtifactToCache(
										ramArtifact, assetInfo
												.getIdentification(),
										assetInfo.getIdentification()
												.getRepositoryIdentification(),
										new RAMStatusMonitor(monitor, 50));
								monitor.worked(10);

								if (entry != null) {
									cachedAssetEntries.add(entry);
								}

								// Recording a usage activity on the asset and putting it through
								// its session is best effort; any exception is only logged at
								// debug level and does not change the result.
								try {	
									AssetDevActivity devActivity = RAMBuilderUtilities.createDevActivity(assetInfo, artifactPath, consumerProject, monitor);
									RAMAsset asset = getRAMAsset(assetInfo.getIdentification());
									if (asset != null) {
										asset.recordActivity(devActivity);
										asset.getSession().put(asset, monitor);
									}
								} catch (Exception e) {
									if (isDebug) {
										logger.debug("***Error updating dev usage activity on asset, information follows");
										logger.debug("***Asset Information:");
										logger.debug("***\tAsset ID: " + assetInfo.getIdentification().getGUID());
										logger.debug("***\tAsset Version: " + assetInfo.getIdentification().getVersion());
										logger.debug("***\tAsset Connection: " + assetInfo.getIdentification().getRepositoryIdentification().getServerURL());
										logger.debug("***Artifact path: " + artifactPath);
										String projectDisplay = "Not set";
										if (consumerProject != null) {
											projectDisplay = consumerProject.getName();
										}
										logger.debug("***Consuming project: " + projectDisplay);
										logger.debug("***Relevant stacktrace: ", e);
									}
								}
								
							} catch (RAMRuntimeException e) {
								requestStatus = FinishedArtifactRequestInfo.REQUEST_UNKNOWN_PROBLEM;
								requestStatusMessage = e.getMessage();

								// Messages shaped "<number>: text" are parsed; "403: denied"
								// becomes REQUEST_FORBIDDEN, while any other number or a
								// non-numeric prefix stays REQUEST_UNKNOWN_PROBLEM.
								String downloadMessage = e.getMessage();
								int index = ((downloadMessage != null) ? downloadMessage
										.indexOf(':')
										: -1);
								if (index > -1) {
									try {
										int parseInt = Integer
												.parseInt(downloadMessage
														.substring(0,
																index));
										if (parseInt == 403) {
											requestStatus = FinishedArtifactRequestInfo.REQUEST_FORBIDDEN;
										}
									} catch (NumberFormatException e1) {
									}
								}
							}
						} else if (artifact instanceof RAMFolderArtifact) {
							// this is a folder... recurse
							RAMFolderArtifact folder = (RAMFolderArtifact) artifact;
							// Folders recurse per child using "path/name"; each child's call goes
							// through its own first-request check and download decision.
							Artifact[] children = folder.getChildren();
							for (int i = 0; i < children.length; i++) {
								String currentArtifactPath = children[i].getPath()
										+ '/' + children[i].getName();
								cachedAssetEntries.addAll(Arrays.asList(getCachedArtifact(
										assetInfo, currentArtifactPath,
										consumerProject, request, force, monitor)));
							}
						}
					}
				} else { // artifact not found in this asset
					requestStatus = FinishedArtifactRequestInfo.REQUEST_BAD_ARTIFACT;
					if (isDebug) {
						logger.debug("getCachedArtifact(): Artifact ["
								+ artifactPath + "] not found in asset " + assetInfo.getIdentification());						
					}
				}
			} else if ((10001 <= connection
					.getCurrentStatus() && connection.getCurrentStatus() <= 10007)) {

				requestStatus = FinishedArtifactRequestInfo.REQUEST_BAD_CONNECTION_UNREACHABLE;
				if (isDebug) {
					logger.debug("getCachedArtifact(): Artifact ["
							+ artifactPath + "]. Repository unreachable for "
							+ assetInfo.getIdentification());
				}
			}
		}

		// An empty result, from a skipped download, an error, or a folder without children, is
		// replaced by entries built from the cache, each carrying the status chosen above.
		if (cachedAssetEntries.size() == 0) {
			cachedAssetEntries = buildCachedEntriesList(assetInfo, artifactPath,
					consumerProject, monitor);
			for (CachedAssetEntry cachedAssetEntry : cachedAssetEntries) {
				cachedAssetEntry.setRequestStatus(requestStatus);
				cachedAssetEntry
						.setRequestStatusErrorMessage(requestStatusMessage);
			}
		}

		return cachedAssetEntries.toArray(new CachedAssetEntry[cachedAssetEntries.size()]);
	}

	/**
	 * getRAMAsset first makes sure the asset is fetched and stored in cachedRoots; the root is
	 * then read from the live asset under the entry's lock. Null when the asset cannot be fetched
	 * or the read fails.
	 */
	public RAMFolderArtifact getArtifactsRoot(
			AssetIdentification assetIdentification) {
		RAMFolderArtifact root = null;
		if (getRAMAsset(assetIdentification) != null) {
			CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
			if (cachedEntry != null) {
				synchronized (cachedEntry) {
					if (cachedEntry.asset != null) {
						try {
							root = (RAMFolderArtifact) cachedEntry.asset
									.getArtifactsRoot();
						} catch (RAMRuntimeException e) {
							logger.log(Level.WARN, e.getLocalizedMessage());
						}
					}
				}
			}
		}
		return root;
	}

	/**
	 * Relationships are fetched once per cached asset and reused until a refresh job replaces
	 * them.
	 */
	public RAMRelationship[] getRelationships(
			AssetIdentification assetIdentification) {
		RAMRelationship[] relationships = null;
		if (getRAMAsset(assetIdentification) != null) {
			CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
			if (cachedEntry != null) {
				synchronized (cachedEntry) {
					if (cachedEntry.asset != null) {
						if (cachedEntry.relationships == null) {
							cachedEntry.relationships = (RAMRelationship[]) cachedEntry.asset
									.getRelationships();
						}
						relationships = cachedEntry.relationships;
					}
				}
			}

		}
		return relationships;
	}

	/**
	 * Keeps only relationships whose type name is exactly "dependency"; the result is empty, not
	 * null, when the asset is unavailable.
	 */
	public RAMRelationship[] getDependencyRelationships(
			AssetIdentification assetIdentification) {
		ArrayList<RAMRelationship> dependencies = new ArrayList<RAMRelationship>();
		RAMRelationship[] relationships = getRelationships(assetIdentification);
		if (relationships != null) {
			for (int i = 0; i < relationships.length; i++) {
				if ("dependency".equals(relationships[i] //$NON-NLS-1$
						.getRelationshipTypeName())) {
					dependencies.add(relationships[i]);
				}
			}
		}
		return dependencies.toArray(new RAMRelationship[dependencies.size()]);
	}

	/**
	 * Each dependency's child asset is resolved, which may contact the server; relationships whose
	 * child cannot be fetched are logged and left out.
	 */
	public RAMAsset[] getAssetDependencies(
			AssetIdentification assetIdentification) {
		long start = System.currentTimeMillis();
		ArrayList<RAMAsset> dependencyAssets = new ArrayList<RAMAsset>();
		RAMRelationship[] relationships = getDependencyRelationships(assetIdentification);
		for (int i = 0; i < relationships.length; i++) {
			try {
				Asset childAsset = relationships[i].getChildAsset();
				if (childAsset != null) {
					dependencyAssets.add((RAMAsset) childAsset);
				}
			} catch (RAMRuntimeException e) {
				logger.warn(
						"Unable to get related asset " //$NON-NLS-1$
								+ relationships[i].getChildAssetGUID() + "["
								+ relationships[i].getChildAssetVersion() + "]", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						e);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("getAssetDependencies(): Calcualted asset dependencies for " + assetIdentification.getGUID() + "[" + assetIdentification.getVersion() + "] in " + (System.currentTimeMillis() - start) + "ms");
		}
		
		return dependencyAssets.toArray(new RAMAsset[dependencyAssets.size()]);
	}

	/**
	 * Reading the asset also stamps lastTimeRequested, which keeps refreshCachedAssets from
	 * marking the entry for deletion.
	 */
	private RAMAsset getCachedRAMAsset(AssetIdentification assetIdentification) {
		RAMAsset ramAsset = null;

		if (cachedRoots.containsKey(assetIdentification)) {
			CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
			synchronized (cachedEntry) {
				ramAsset = cachedEntry.asset;

				cachedEntry.lastTimeRequested = System.currentTimeMillis();
			}
		}

		return ramAsset;
	}

	public boolean isRAMAssetCached(AssetIdentification assetIdentification) {
		synchronized (cachedRoots) {
			return cachedRoots.containsKey(assetIdentification);
		}
	}

	/**
	 * Reads the flag without locking; a refresh job sets it while working and its done listener
	 * clears it.
	 */
	public boolean isRAMAssetUpdating(AssetIdentification assetIdentification) {
		CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
		if (cachedEntry != null) {
			if (cachedEntry.refreshing) {
				return true;
			}
		}

		return false;
	}

	/**
	 * -1 when the asset is not cached; 0 means cached but not yet refreshed, the field's initial
	 * value.
	 */
	public long getLastRAMAssetRefresh(AssetIdentification assetIdentification) {
		if (cachedRoots.containsKey(assetIdentification)) {
			CachedRAMAsset entry = cachedRoots.get(assetIdentification);
			synchronized (entry) {
				return entry.lastAssetRefresh;
			}
		} else {
			return -1;
		}
	}

	public long getLastCachedAssetModified(
			AssetIdentification assetIdentification) {
		if (cachedRoots.containsKey(assetIdentification)) {
			CachedRAMAsset entry = cachedRoots.get(assetIdentification);
			synchronized (entry) {
				return entry.lastModifiedDate;
			}
		} else {
			return -1;
		}
	}

	/**
	 * Falls back to a no-permission message with the GUID when the asset cannot be fetched; for a
	 * cached asset the first name seen is kept in assetName.
	 */
	public String getCachedAssetName(AssetIdentification assetIdentification) {
		String assetName = null;
		RAMAsset asset = getRAMAsset(assetIdentification);
		if (asset != null) {
			assetName = asset.getName();
		} else {
			assetName = MessageFormat.format(
					UIMessages.RAMBuilder_NoPermission,
					assetIdentification.getGUID());
		}

		CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
		if (cachedEntry != null) {
			synchronized (cachedEntry) {
				if (cachedEntry.asset != null && cachedEntry.assetName == null) {
					cachedEntry.assetName = assetName;
				}
			}
		}

		return assetName;
	}

	/**
	 * The state name is read from the asset once and then served from the entry until a refresh
	 * job replaces it.
	 */
	public String getCachedAssetStateName(
			AssetIdentification assetIdentification) {
		String assetName = null;

		if (getRAMAsset(assetIdentification) != null) {
			CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
			if (cachedEntry != null) {
				synchronized (cachedEntry) {
					if (cachedEntry.asset != null) {
						if (cachedEntry.stateName == null) {
							cachedEntry.stateName = cachedEntry.asset
									.getStateName();
						}
						assetName = cachedEntry.stateName;
					}
				}
			}
		}

		return assetName;
	}

	/**
	 * Versions are read from the live asset on each call; an empty array comes back when it is
	 * unavailable.
	 */
	public String[] getCachedAssetVersions(
			AssetIdentification assetIdentification) {
		String[] versions = new String[0];

		if (getRAMAsset(assetIdentification) != null) {
			CachedRAMAsset cachedEntry = cachedRoots.get(assetIdentification);
			if (cachedEntry != null) {
				synchronized (cachedEntry) {
					if (cachedEntry.asset != null) {
						versions = cachedEntry.asset.getVersions();
					}
				}
			}
		}

		return versions;
	}

	/**
	 * Lifecycle of a cachedRoots entry: NEW on creation, REFRESH when refreshCachedAssets finds it
	 * stale, INSYNC when the refresh job ends, DELETE once unused long enough, after which
	 * handleRefreshCachedRoot removes it.
	 */
	public static final int CACHED_ROOT_NEW = 0;
	public static final int CACHED_ROOT_REFRESH_ACTION = 1;
	public static final int CACHED_ROOT_DELETE_ACTION = 2;
	public static final int CACHED_ROOT_INSYNC = 3;

	/**
	 * Per-asset record held in cachedRoots; most fields are read and written under the record's
	 * own lock, while action and refreshing are also set without it by the refresh paths.
	 */
	class CachedRAMAsset {

		public AssetIdentification assetInfo;
		public RAMAsset asset;
		public RAMFolderArtifact root;
		public RAMRelationship[] relationships;
		/**
		 * Time of the last finished refresh; starting at 0 makes a new record stale at once.
		 */
		public long lastAssetRefresh = 0;
		public long lastModifiedDate;
		public long lastTimeRequested;
		public int action = CACHED_ROOT_NEW;
		public boolean refreshing = false;
		public String assetName;
		protected String stateName;
		public boolean entitled;
		public String entitlementMessage;
	}

	/**
	 * Preference holding the refresher interval in milliseconds; the default is written back when
	 * the stored value is empty.
	 */
	public static final String REFRESH_CACHED_ASSETS_PREFERENCE_KEY = "SHOULD_CACHED_ASSETS_REFRESH";

	/**
	 * 7,200,000 ms, which is two hours between refresher passes.
	 */
	public static final Long DEFAULT_REFRESH_TIME = new Long(7200000L);

	private static final int MAX_ATTEMPTS = 5;

	/**
	 * Size of the request job pool and the ceiling for threadCount.
	 */
	private static final int MAX_JOBS = 5;

	private void startAssetCacheRefresher() {
		// One-element array so the anonymous bundle listener can set a flag that the refresher job
		// reads.
		final boolean[] corePluginStopping = new boolean[1];

		RichClientCorePlugin.getDefault().getBundle().getBundleContext()
				.addBundleListener(new BundleListener() {
					public void bundleChanged(BundleEvent event) {
						if (event.getType() == BundleEvent.STOPPING) {
							corePluginStopping[0] = true;
						}
					}
				});

		RichClientCorePlugin corePlugin = RichClientCorePlugin.getDefault();
		if (corePlugin != null) {
			String cacheShouldRefresh = corePlugin.getPluginPreferences()
					.getString(REFRESH_CACHED_ASSETS_PREFERENCE_KEY);
			final long[] refreshTime = new long[1];
			if (cacheShouldRefresh == "") { //$NON-NLS-1$
				refreshTime[0] = DEFAULT_REFRESH_TIME.longValue();
				RichClientCorePlugin.getDefault().getPluginPreferences()
						.setValue(REFRESH_CACHED_ASSETS_PREFERENCE_KEY,
								DEFAULT_REFRESH_TIME.toString());
			} else {
				// A stored value that is not a number throws NumberFormatException here, during
				// construction of the singleton.
				refreshTime[0] = Long.valueOf(cacheShouldRefresh).longValue();
			}

			// The refresher runs at once and then reschedules itself after the interval from its
			// finally block; once the core bundle reports STOPPING, a pass does nothing and does
			// not reschedule, which ends the cycle.
			Job assetCacheRefresher = new Job(
					UIMessages.RAMBuilder_AssetCacheRefresherJobName) {

				@Override
				protected IStatus run(IProgressMonitor monitor) {
					if (!corePluginStopping[0]) {
						try {
							// Marking and handling run under the cachedRoots lock, so getRAMAsset
							// insertions wait; the values are copied to an array first because
							// handleRefreshCachedRoot may remove entries from the map.
							synchronized (cachedRoots) {
								refreshCachedAssets();

								CachedRAMAsset[] entries = cachedRoots.values()
										.toArray(
												new CachedRAMAsset[cachedRoots
														.values().size()]);
								for (int i = 0; i < entries.length; i++) {
									CachedRAMAsset cachedAsset = entries[i];
									handleRefreshCachedRoot(cachedAsset);
								}
							}

							cleanCache();
							getInstance().saveCache();
						} finally {
							// Rescheduling in finally keeps the refresher running even when a pass
							// throws.
							schedule(refreshTime[0]);
						}
					}
					return Status.OK_STATUS;
				}

			};
			assetCacheRefresher.schedule();
		}
	}

	/**
	 * Removes entries with no references or whose referenced workspace resources no longer exist,
	 * deleting their files through removeArtifactFromCache, then lets cleanNonCacheItems prune the
	 * rest; the whole step is skipped while any project is being built.
	 */
	protected void cleanCache() {
		if (cache != null && !areProjectsBeingBuilt()) {

			CachedAssetEntry[] entries = cache.getAllCachedEntries();
			for (int i = 0; i < entries.length; i++) {
				CachedAssetEntry currentEntry = entries[i];

				if (currentEntry != null) {

					boolean pointsToValidResource = false;

					// first check if the resource points to a valid resource
					if (currentEntry.getResourceReferences() != null) {
						Iterator resourceUIDIter = currentEntry
								.getResourceReferences().keySet().iterator();
						while (resourceUIDIter.hasNext()) {
							String currentResourceUID = (String) resourceUIDIter.next();
							String currentPath = (String) currentEntry
									.getResourceReferences().get(
											currentResourceUID);
							IResource currentResource = ResourcesPlugin
									.getWorkspace().getRoot().findMember(
											new Path(currentPath));
							// One existing workspace resource is enough to keep the entry.
							if (currentResource != null
									&& currentResource.exists()) {
								// break if any are valid
								pointsToValidResource = true;
								break;
							}
						}
					}

					// no valid references exist -- need to remove this entry
					if (currentEntry.getResourceReferences().isEmpty()
							|| !pointsToValidResource) {
						removeArtifactFromCache(RAMBuilderCache.buildKeyForEntry(currentEntry));
					}
				}

			}

			// then clean out all the non-existent files
			cache.cleanNonCacheItems(null);
		}
	}

	/**
	 * Only sets marks; handleRefreshCachedRoot acts on them. Example: refreshed 6 minutes ago
	 * exceeds 300,000 ms, so REFRESH; not requested for more than 21,600,000 ms (five minutes
	 * times 12 times 6, six hours) gives DELETE, and an existing DELETE mark is left as it is.
	 */
	private void refreshCachedAssets() {
		Iterator<AssetIdentification> cacheIter = cachedRoots.keySet().iterator();
		long fiveMinutes = 1000 * 60 * 5;
		while (cacheIter.hasNext()) {
			AssetIdentification currentAssetId = cacheIter.next();

			CachedRAMAsset currentCachedRoot = cachedRoots.get(currentAssetId);
			synchronized (currentCachedRoot) {
				long elapsedTime = System.currentTimeMillis()
						- currentCachedRoot.lastAssetRefresh;
				long timeSinceLastRequest = System.currentTimeMillis()
						- currentCachedRoot.lastTimeRequested;

				if (currentCachedRoot.action != CACHED_ROOT_DELETE_ACTION) {
					if (elapsedTime > fiveMinutes
							|| currentCachedRoot.action == CACHED_ROOT_NEW) {
						currentCachedRoot.action = CACHED_ROOT_REFRESH_ACTION;
					}

					if (timeSinceLastRequest > fiveMinutes * 12 * 6) {
						currentCachedRoot.action = CACHED_ROOT_DELETE_ACTION;
					}
				}
			}
		}
	}

	/**
	 * A REFRESH mark with its repository at status 0 schedules a job that refreshes the asset,
	 * retrying once, and recopies root, relationships, name, state and modification date on
	 * success; a DELETE mark on a record that is not refreshing removes it from cachedRoots.
	 */
	private void handleRefreshCachedRoot(final CachedRAMAsset cachedRoot) {
		if (cachedRoot != null) {
			if (cachedRoot.action == CACHED_ROOT_REFRESH_ACTION
					&& !cachedRoot.refreshing) {
				
				RepositoryIdentification repoId = cachedRoot.asset.getIdentification()
						.getRepositoryIdentification();
				RepositoryConnection connection = RepositoriesManager
						.getInstance().findRepository(repoId);
				
				if (connection != null
						&& connection.getCurrentStatus() == 0) {					
					String refreshJobName = cachedRoot.asset != null ? MessageFormat
							.format(
									UIMessages.RAMBuilder_RefreshingAsset,
									cachedRoot.asset.getName())
							: UIMessages.RAMBuilder_RefreshingUnentitledAsset;

					Job refreshRootJob = new Job(refreshJobName) {

								@Override
								protected IStatus run(IProgressMonitor monitor) {

									try {
										// The permit is taken before checking refreshing, and the
										// finally block gives it back on every path out of the
										// job.
										cachedAssetRefreshJobSemaphore
												.acquire();
										if (!cachedRoot.refreshing) {
											synchronized (cachedRoot) {
												cachedRoot.refreshing = true;

												RAMAsset asset = cachedRoot.asset;

												if (asset != null) {
													boolean normalRefresh = true;

													synchronized (asset) {
														try {
															asset.refresh();
														} catch (RAMRuntimeException e) {
															try {
																asset.refresh();
															} catch (RAMRuntimeException ex) {
																logger
																		.info(
																				ex
																						.getMessage(),
																				ex);
																normalRefresh = false;
															}
														}
													}

													// After two failed refreshes the previous metadata
													// is kept as it was.
													if (normalRefresh) {
														// create the model from the asset
														cachedRoot.assetInfo = asset
																.getIdentification();
														cachedRoot.root = (RAMFolderArtifact) asset
																.getArtifactsRoot();
														cachedRoot.relationships = (RAMRelationship[]) asset
																.getRelationships();
														cachedRoot.assetName = asset
																.getName();
														cachedRoot.stateName = asset
																.getStateName();
														cachedRoot.lastModifiedDate = asset
																.getLastModified();
													}
												}
											}
										}
									} catch (InterruptedException e) {
										logger.warn(
												"Interrupted trying to refresh asset information",
												e);
									} finally {
										cachedAssetRefreshJobSemaphore
												.release();
									}
									return Status.OK_STATUS;

								}

							};

					refreshRootJob.addJobChangeListener(new JobChangeAdapter() {

						// Runs whether or not the refresh worked, so a failed record is marked
						// INSYNC too and waits another five minutes before being marked for
						// refresh again.
						public void done(IJobChangeEvent event) {
							cachedRoot.lastAssetRefresh = System
									.currentTimeMillis();
							cachedRoot.action = CACHED_ROOT_INSYNC;
							cachedRoot.refreshing = false;
						}

					});

					refreshRootJob.schedule();
				}
			} else if (cachedRoot.action == CACHED_ROOT_DELETE_ACTION
					&& !cachedRoot.refreshing) {
				AssetIdentification assetIdentification = cachedRoot.assetInfo;

				synchronized (cachedRoots) {
					cachedRoots.remove(assetIdentification);
				}
			}
		}
	}

	/**
	 * Refreshes a cached asset synchronously under the cachedRoots lock, so the refresher waits
	 * meanwhile; uncached assets are ignored, and the record's metadata fields are not updated
	 * here.
	 */
	public void refreshAsset(AssetInformation assetInfo) {
		synchronized (cachedRoots) {
			RAMAsset asset = getCachedRAMAsset(assetInfo.getIdentification());
			if (asset != null) {
				long start = System.currentTimeMillis();
				asset.refresh();
				if (isDebug) {
					logger.debug("refreshAsset(): Refreshed asset" + asset.getName() + 
							"[" + asset.getIdentification().getVersion() + "] in " + (System.currentTimeMillis() - start) + "ms");				
				}
			}
		}
	}

	/**
	 * Builds entries from the cache without downloading: a file artifact gets an entry pointing at
	 * its recorded cache file, a folder recurses over its children, and a missing root or artifact
	 * gets a bare entry keyed by GUID, version and path with the connection number and asset name.
	 * A null path gives an empty list.
	 */
	private ArrayList<CachedAssetEntry> buildCachedEntriesList(
			AssetInformation assetInfo, String artifactPath,
			IProject consumerProject, IProgressMonitor monitor) {
		ArrayList<CachedAssetEntry> cachedAssetEntries = new ArrayList<CachedAssetEntry>();
		if (artifactPath != null) {
			RepositoryIdentification repositoryInfo = assetInfo
					.getIdentification().getRepositoryIdentification();
			RAMFolderArtifact ramFolderArtifact = null;

			ramFolderArtifact = getArtifactsRoot(assetInfo.getIdentification());

			if (ramFolderArtifact != null) {
				Artifact artifact = ramFolderArtifact.getChild(artifactPath);
				if (artifact != null) {

					if (artifact instanceof RAMArtifact) {
						RAMArtifact ramArtifact = (RAMArtifact) artifact;

						CachedAssetEntry entry = createCachedAssetEntry(
								ramArtifact,
								assetInfo.getIdentification(),
								repositoryInfo,
								determineCacheFileName(
										getArtifactStorageRoot(repositoryInfo),
										ramArtifact, assetInfo.getIdentification()));

						cachedAssetEntries.add(entry);
					} else if (artifact != null
							&& artifact instanceof RAMFolderArtifact) {
						// this is a folder... recurse
						RAMFolderArtifact folder = (RAMFolderArtifact) artifact;
						Artifact[] children = folder.getChildren();
						for (int i = 0; i < children.length; i++) {
							String currentArtifactPath = children[i].getPath()
									+ '/' + children[i].getName();
							cachedAssetEntries
									.addAll(buildCachedEntriesList(assetInfo,
											currentArtifactPath,
											consumerProject, monitor));
						}

						return cachedAssetEntries;
					}
				} else {
					String key = RAMBuilderCache.buildKeyForEntry(assetInfo
							.getIdentification().getGUID(), assetInfo
							.getIdentification().getVersion(), artifactPath); 
					Map attrMap = new HashMap();
					attrMap
							.put(
									"KEY_CONNECTION_NAME", //$NON-NLS-1$
									String
											.valueOf(getConnectionMapping(repositoryInfo)));
					attrMap.put("KEY_ASSET_NAME", assetInfo.getName()); //$NON-NLS-1$

					CachedAssetEntry entry = new CachedAssetEntry(key, attrMap);
					cachedAssetEntries.add(entry);
				}
			} else {
				String key = RAMBuilderCache.buildKeyForEntry(assetInfo
						.getIdentification().getGUID(), assetInfo
						.getIdentification().getVersion(), artifactPath);
				Map attrMap = new HashMap();
				attrMap.put("KEY_CONNECTION_NAME", String //$NON-NLS-1$
						.valueOf(getConnectionMapping(repositoryInfo)));
				attrMap.put("KEY_ASSET_NAME", assetInfo.getName()); //$NON-NLS-1$

				CachedAssetEntry entry = new CachedAssetEntry(key, attrMap);

				cachedAssetEntries.add(entry);
			}
		}
		return cachedAssetEntries;
	}

	/**
	 * The key is recorded on the first call; a null key, produced when the asset, path or project
	 * is missing, is not recorded, so calls without a project always count as first.
	 */
	private boolean firstTimeGettingArtifact(AssetInformation assetInfo,
			String artifactPath, IProject consumerProject) {

		String artifactRequestKey = buildArtifactRequestKey(assetInfo,
				artifactPath, consumerProject);
		if (alreadyRequested(artifactRequestKey)) {
			return false;
		}

		if (artifactRequestKey != null) {
			synchronized (cacheRequestList) {
				cacheRequestList.add(artifactRequestKey);
			}
		}

		return true;
	}

	private boolean alreadyRequested(String artifactRequestKey) {
		synchronized (cacheRequestList) {
			if (cacheRequestList.contains(artifactRequestKey)) {
				return true;
			} else {
				return false;
			}
		}

	}

	/**
	 * Clearing the key makes the next getCachedArtifact for this asset, path and project check the
	 * server again.
	 */
	public void removeRequest(AssetInformation assetInfo, String artifactPath,
			IProject consumerProject) {
		String artifactRequestKey = buildArtifactRequestKey(assetInfo,
				artifactPath, consumerProject);
		synchronized (cacheRequestList) {
			if (cacheRequestList != null
					&& cacheRequestList.contains(artifactRequestKey)) {
				cacheRequestList.remove(artifactRequestKey);
			}
		}
	}

	/**
	 * Plain concatenation without separators: GUID "g1", version "1.0", path "/a.jar" and project
	 * "P" give "g11.0/a.jarP".
	 */
	private String buildArtifactRequestKey(AssetInformation assetInfo,
			String artifactPath, IProject consumerProject) {
		if (assetInfo != null && artifactPath != null && consumerProject != null) {
			return assetInfo.getGUID() + assetInfo.getVersion() + artifactPath
					+ consumerProject.getName();
		}
		return null;
	}

	/**
	 * The array holds one element per entry and may contain null where an entry has no cached
	 * content.
	 */
	private File[] getCachedArtifactFiles(AssetInformation assetInfo, String artifactPath, IProject consumerProject,
			boolean force, IProgressMonitor monitor) {
		
		CachedAssetEntry[] entries = getCachedArtifact(assetInfo, artifactPath,
				consumerProject, null, force, monitor);
		
		ArrayList<File> files = new ArrayList<File>();
		for (CachedAssetEntry entry : entries) {
			files.add(entry.getCachedContent());
		}
		
		return files.toArray(new File[files.size()]);
	}
	
	/**
	 * Returns the cached files of every artifact path of the list, in list order (no consumer project).
	 */
	public File[] getCachedArtifactsInArtifactList(AssetInformation assetInfo, List artifactPaths, IProgressMonitor monitor) {
		ArrayList<File> files = new ArrayList<File>();
		for (Object artifactPath : artifactPaths) {
			files.addAll(Arrays.asList(getCachedArtifactFiles(assetInfo, (String) artifactPath, null, false, monitor)));
		}
		return files.toArray(new File[files.size()]);
	}

	/**
	 * Converts the identifier into asset information first and never forces a download.
	 */
	public File[] getCachedArtifact(IAssetIdentifier assetInfo, String artifactPath,
			IProject consumerProject, IProgressMonitor monitor) {
		
		File[] cachedArtifact = getCachedArtifactFiles(
				AssetFileUtilities.createAssetIdentification(assetInfo),
				artifactPath, consumerProject, false, monitor);
		
		return cachedArtifact;
	}

	/**
	 * A request equal to one already queued is not added again, but a free job is still looked
	 * for; the lock order matches the one done() uses.
	 */
	public void addArtifactRequest(ArtifactCacheRequest request) {
		synchronized (threadCountLock) {
			synchronized (pendingRequests) {
				if (!pendingRequests.contains(request)) {
					pendingRequests.add(request);
				}

				findJobToSatisfyRequest();
			}
		}
	}

	/**
	 * Hands the head of the queue to the first idle job, counts it busy and schedules it, at most
	 * once per call; callers hold pendingRequests, and threadCountLock is re-entered for the
	 * count.
	 */
	private void findJobToSatisfyRequest() {
		synchronized (jobsList) {
			Iterator<ArtifactRequestJob> iter = jobsList.iterator();
			while (iter.hasNext()) {
				ArtifactRequestJob currentJob = iter.next();
				boolean jobHasRequest = currentJob.hasRequest();
				if (!jobHasRequest && pendingRequests.size() > 0) {
					currentJob.setArtifactRequest(pendingRequests.remove(0));
					synchronized (threadCountLock) {
						threadCount = Integer.valueOf(threadCount.intValue() + 1);
					}
					currentJob.schedule();
					break;
				}
			}
		}
	}

	/**
	 * Removes the project's list as it returns it, so each record is delivered once; null when the
	 * project has none or is null.
	 */
	public static ArrayList<FinishedArtifactRequestInfo> getFinishedRequestsForProject(
			IProject project) {
		ArrayList<FinishedArtifactRequestInfo> finishedProjectRequests = null;
		if (project != null) {
			synchronized (finishedRequests) {
				if (finishedRequests.get(project) != null) {
					finishedProjectRequests = finishedRequests.get(project);
					finishedRequests.remove(project);
				}
			}
		}
		return finishedProjectRequests;
	}

	protected void saveCache() {
		if (cache != null) {
			cache.saveMapToXML();
		}
	}

	/**
	 * For the pseudo paths the first cached entry with the same GUID and version supplies the
	 * name; any other path needs an exact entry, and null comes back when none matches.
	 */
	public String getAssetName(AssetInformation assetInfo, String artifactPath) {
		String assetName = null;
		if (artifactPath.equals(RAMBuilderCacheManager.WHOLE_ASSET)
				|| artifactPath.equals(RAMBuilderCacheManager.ONLY_JARS)) {
			CachedAssetEntry[] allEntries = cache.getAllCachedEntries();
			for (int i = 0; i < allEntries.length; i++) {
				if (allEntries[i].getGuid().equals(
						assetInfo.getIdentification().getGUID())
						&& allEntries[i].getVersion().equals(
								assetInfo.getIdentification().getVersion())) {
					assetName = allEntries[i].getAssetName();
					break;
				}
			}
		} else {
			CachedAssetEntry cachedEntry = cache
					.getCachedEntry(assetInfo, artifactPath);
			if (cachedEntry != null) {
				assetName = cachedEntry.getAssetName();
			}
		}
		return assetName;
	}

	/**
	 * Storage directory of one connection: the cache storage location with the connection's
	 * directory name appended.
	 */
	public IPath getBaseArtifactStoragePath(String repositoryURL) {
		IPath cacheStorageLocation = RAMBuilderCache.getCacheStorageLocation();
		IPath artifactStorageRoot = cacheStorageLocation.append(repositoryURL);
		return artifactStorageRoot;
	}

	/**
	 * Null for a null entry; otherwise connection directory plus the entry's recorded cache file
	 * name.
	 */
	public IPath getFullArtifactStoragePath(CachedAssetEntry cachedAssetEntry) {
		// get the root location for the cache
		IPath returnPath = null;
		if (cachedAssetEntry != null) {
			String repositoryURL = cachedAssetEntry.getConnectionName();
			returnPath = getBaseArtifactStoragePath(repositoryURL).append(cachedAssetEntry.getCacheFileName());
		}

		return returnPath;
	}

	/**
	 * File.createTempFile needs a prefix of at least three characters, hence the padding.
	 * Examples: "a.jar" gives "PREFIXa" and ".jar"; "readme" gives "PREFIX" and ".EXT"; "lib.tar."
	 * gives "lib.tar" and ".EXT".
	 */
	private String[] getPrefixSuffix (String artifactName) {
		// make sure to take account of the suffix
		int index = artifactName.lastIndexOf('.'); 
		String prefix = (index > -1) ? artifactName.substring(0, index) : null;
		String suffix = (index > -1 && index < artifactName.length() - 1) ? artifactName.substring(index) : null;

		// make sure we can make a valid file name
		if (StringUtils.isBlank(prefix)) {
			prefix = "PREFIX"; //$NON-NLS-1$
		}
		if (prefix.length() < 3) {
			prefix = "PREFIX" + prefix; //$NON-NLS-1$
		}
		if (StringUtils.isBlank(suffix)) {
			suffix = ".EXT"; //$NON-NLS-1$
		}

		// make sure the returned names are clean
		return new String[] {StringUtils.getCleanFileName(prefix), StringUtils.getCleanFileName(suffix)};
	}
	
	/**
	 * Downloads one artifact into the cache, reusing the file already recorded for it or creating
	 * a new temp file, then records an entry with download and modification times. An IOException
	 * becomes a RAMRuntimeException, which getCachedArtifact turns into a request status.
	 */
	private CachedAssetEntry downloadRAMArtifactToCache(
			RAMArtifact ramArtifact, AssetIdentification assetId, RepositoryIdentification repositoryInfo, IProgressMonitor monitor) {

		try {
			monitor.beginTask(UIMessages.RAMBuilderCacheManager_Downloading, 50);	
			CachedAssetEntry cachedAssetEntry = null;			
			IPath artifactStorageRoot = getArtifactStorageRoot(repositoryInfo);
			File artifactStorageFile = null;
			boolean finished = false;
			try {
				String urlPathForTimeout = null;
				// Choosing or creating the storage file is serialised on the manager instance, the
				// same lock determineCacheFileName and createCachedAssetEntry take.
				synchronized (this) {
					artifactStorageFile = determineCacheFileName(artifactStorageRoot, ramArtifact, assetId);
					if (artifactStorageFile == null || !artifactStorageFile.exists()) {
						try {
							String[] prefixSuffix = getPrefixSuffix (ramArtifact.getName());
							artifactStorageFile = File.createTempFile(prefixSuffix[0], prefixSuffix[1], artifactStorageRoot.toFile());
							if (isDebug) {
								logger.debug("downloadRAMArtifactToCache(): Created temp file [" + artifactStorageFile.getAbsolutePath() 
										+ "] for [" + ramArtifact.getPath() + "/" + ramArtifact.getName() + "]");
							}
							artifactStorageFile.createNewFile();
						} catch (IOException e) {
							logger
									.error(
											"Could not create a temp file in the cache storage location: "
													+ artifactStorageRoot.toString(),
											e);
						}
					}
				}

				try {
					RAMSession session = ramArtifact.getAsset().getSession();
		
					// Reflection reaches the session's client to find the download URL and set a
					// download timeout on it; any failure there is only logged and the download
					// proceeds without it.
					Method method = RAMSession.class.getDeclaredMethod("getRAMClient");
					method.setAccessible(true);
		
					Object invoke = method.invoke(session);
					
					if (invoke instanceof AbstractRAMClient) {
						
						AbstractRAMClient rc = (AbstractRAMClient)invoke;
						String artifactPath = ramArtifact.getPath() == null ? "" : ramArtifact.getPath(); //$NON-NLS-1$
						artifactPath = artifactPath + '/' + ramArtifact.getName();
						
						URL artifactDownloadURL = rc.getArtifactDownloadURL(artifactPath, assetId.getGUID(), assetId.getVersion(), assetId.isPendingAsset());
						if (artifactDownloadURL != null) {
							urlPathForTimeout = artifactDownloadURL.toString();
							
							// tweak the timeout
							RAMClientUtilities.setURLDownloadTimeout(
									urlPathForTimeout, 
									RAMClientUtilities.getDefaultURLDownloadTimeout());
							
						}
		
					}
				} catch (SecurityException e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				} catch (NoSuchMethodException e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				} catch (IllegalArgumentException e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				} catch (IllegalAccessException e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				} catch (InvocationTargetException e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				} catch (Exception e) {
					logger.warn("Unable to set timeout on artifact download", e); //$NON-NLS-1$
				}
				
				try {
					InputStream input = ramArtifact.downloadContents();
					WorkspaceUtil.writeStreamContentsToFile(input,
							artifactStorageFile, ramArtifact.getAsset()
									.getName(), ramArtifact.getSize(),
							monitor);
					cachedAssetEntry = createCachedAssetEntry(ramArtifact, assetId, repositoryInfo, artifactStorageFile);
					cachedAssetEntry.setLastUpdated(System.currentTimeMillis());
		
					// fall back to the asset's last modified date when the artifact has no creation date
					long artifactTimestamp = ramArtifact.getCreationDate();
					if (artifactTimestamp == -1) {
						artifactTimestamp = ramArtifact.getAsset()
								.getLastModified();
					}
					cachedAssetEntry.setLastModified(artifactTimestamp);
					cachedAssetEntry.setEtags(Long.MIN_VALUE);
					
					cache.addCachedEntry(cachedAssetEntry);
					finished = true;
					
					if (isDebug) {
						logger.debug("downloadRAMArtifactToCache(): " +
								"Downloaded artifact to " + artifactStorageFile.getAbsolutePath() + ". " +
								"Artifact timestamp=(" + StringUtils.getDateDisplay(artifactTimestamp) + ")");
					}
					
				} finally {
					// The URL's timeout is reset to -1 whether or not the download succeeded.
					if (urlPathForTimeout != null) {
						// clean up the timeout from the url object
						RAMClientUtilities.setURLDownloadTimeout(urlPathForTimeout, -1);
					}
				}
			} catch (RAMRuntimeException r) {
				logger.warn(
						UIMessages.RAMBuilderCacheManager_CouldNotDownloadArtifactContents
								+ ramArtifact.getName(), r);
				throw r;
			} catch (IOException e) {
				logger.error(UIMessages.RAMBuilderCacheManager_4, e);
				throw new RAMRuntimeException(
						UIMessages.RAMBuilderCacheManager_CouldNotDownloadArtifactContents
								+ ramArtifact.getName(), e);
			} finally {
				// Any chosen file, including a reused cache file, is deleted when the download did
				// not finish, so a partial file is not left behind.
				if (!finished && artifactStorageFile != null) {
					artifactStorageFile.delete();
				}
			}
			
			return cachedAssetEntry;
		} finally {
			monitor.done();
		}
	}

	private IPath getArtifactStorageRoot(
			RepositoryIdentification repositoryInfo) {
		IPath cacheStorageLocation = RAMBuilderCache.getCacheStorageLocation();
		String repositoryCacheLocation = getRepositoryCacheLocation(repositoryInfo);
		IPath artifactStorageRoot = cacheStorageLocation
				.append(repositoryCacheLocation);

		return artifactStorageRoot;
	}

	/**
	 * Also creates the repository directory if needed. Returns the file already recorded for the
	 * artifact, or null so the caller creates a new temp file.
	 */
	private synchronized File determineCacheFileName(
			IPath repositoryCacheRoot, RAMArtifact ramArtifact,
			AssetIdentification assetId) {

		File repositoryCacheDirectory = repositoryCacheRoot
				.toFile();
		if (!repositoryCacheDirectory.exists()) {
			repositoryCacheDirectory.mkdirs();
		}

		CachedAssetEntry entry = cache.getCachedEntry(ramArtifact, assetId);
		String entryCacheFileName = null;
		if (entry != null) {
			if (!StringUtils.isBlank(entry.getCacheFileName())) {
				entryCacheFileName = entry.getCacheFileName();
			}
		}

		File cacheFile = null;
		if (entryCacheFileName != null) {
			cacheFile = repositoryCacheRoot.append(entryCacheFileName).toFile();
		}

		return cacheFile;
	}

	private String getRepositoryCacheLocation(
			RepositoryIdentification repositoryInfo) {
		return String.valueOf(getConnectionMapping(repositoryInfo));
	}

	public String getRAMArtifactPath(RAMArtifact ramArtifact) {
		String artifactPath = null;
		if (ramArtifact != null) {
			artifactPath = ramArtifact.getPath() + "/" //$NON-NLS-1$
					+ ramArtifact.getName();
		}

		return artifactPath;
	}

	/**
	 * Returns the in-memory entry for the artifact if one exists, otherwise a new one; the content
	 * and file name are attached only when the file exists and cleared otherwise, and a new entry
	 * is added to the cache only when it has a file.
	 */
	private synchronized CachedAssetEntry createCachedAssetEntry(
			RAMArtifact ramArtifact, AssetIdentification assetId,
			RepositoryIdentification repositoryInfo, File artifactStorageFile) {
		
		String key = RAMBuilderCache.buildKeyForEntry(ramArtifact, assetId);
		RAMAsset asset = ramArtifact.getAsset();
		Map attrMap = new HashMap(); 
		attrMap.put("KEY_CONNECTION_NAME", String //$NON-NLS-1$
				.valueOf(getConnectionMapping(repositoryInfo))); 
		attrMap.put("KEY_ASSET_NAME", asset.getName()); //$NON-NLS-1$
		CachedAssetEntry entry = new CachedAssetEntry(key, attrMap);
		CachedAssetEntry inMemory = cache.getCachedEntry(entry);

		if (inMemory != null) {
			entry = inMemory;
			if (artifactStorageFile != null && artifactStorageFile.exists()) {
				entry.setCachedContent(artifactStorageFile);
				entry.setCacheFileName(artifactStorageFile.getName());
			} else {
				entry.setCachedContent(null);
				entry.setCacheFileName(null);
			}
		} else {
			if (artifactStorageFile != null && artifactStorageFile.exists()) {
				entry.setCachedContent(artifactStorageFile);
				entry.setCacheFileName(artifactStorageFile.getName());
				cache.addCachedEntry(entry);
			} else {
				entry.setCachedContent(null);
				entry.setCacheFileName(null);		
			}
		}

		return entry;
	}

	/**
	 * Deletes the entry's file, copies its references into the UID map so paths stay resolvable,
	 * then removes the entry; false when no entry has that key.
	 */
	public boolean removeArtifactFromCache(String cacheEntryKey) {
		CachedAssetEntry cachedEntry = cache.getCachedEntry(cacheEntryKey);
		if (cachedEntry != null) {

			IPath artifactIPath = getFullArtifactStoragePath(cachedEntry);
			if (artifactIPath != null) {
				File artifactFile = artifactIPath.toFile();

				if (artifactFile != null && artifactFile.exists()) {
					artifactFile.delete();
				}
			}
			
			Map resourceReferences = cachedEntry.getResourceReferences();
			if (resourceReferences != null) {
				Iterator ruidIter = resourceReferences.keySet().iterator();
				while (ruidIter.hasNext()) {
					String ruid = (String)ruidIter.next();
					resourceUIDToWSPathMap.put(ruid, (String)resourceReferences.get(ruid));
				}
			}
			
			cache.removeCachedEntry(cachedEntry);
			return true;
		}
		return false;
	}

	/**
	 * Serves the asset from cachedRoots, or fetches it. With a blank login every known connection
	 * with the same repository id is tried in turn; each gets up to six getAsset calls (attempts 1
	 * to 6), and an entitlement failure ends the retries for that connection.
	 */
	public RAMAsset getRAMAsset(AssetIdentification assetIdentification) {
		RAMAsset asset = null;

		if (assetIdentification != null	&& assetIdentification.getRepositoryIdentification() != null) {
			asset = getCachedRAMAsset(assetIdentification);
			if (asset == null) {

				boolean entitled = true;
				RepositoryIdentification repositoryId = assetIdentification
						.getRepositoryIdentification();

				// need to modify the repository identification to ensure a valid
				// login denotation is set
				RepositoryIdentification[] repositoryIds = new RepositoryIdentification[1];
				String loginId = repositoryId.getLoginId();
				if (StringUtils.isBlank(loginId)) {
					RepositoryConnection[] connections = RepositoriesManager
							.getInstance().getAllRepositoriesWithId(
									repositoryId.getId());
					repositoryIds = new RepositoryIdentification[connections.length];
					for (int i = 0; i < connections.length; i++) {
						repositoryIds[i] = RepositoryUtilities
								.createRepositoryIdentification(connections[i]);
					}
				} else {
					repositoryIds[0] = repositoryId;
				}

				for (int i = 0; i < repositoryIds.length; i++) {
					RepositoryIdentification currentRepositoryId = repositoryIds[i];

					RAMSession session = RichClientCorePlugin.getDefault()
							.createClientSession(currentRepositoryId, true);

					int attempts = 0;
					String entitlementMesg = null;
					while (asset == null && attempts <= MAX_ATTEMPTS) {
						attempts++;
						try {
							asset = session.getAsset(assetIdentification);
						} catch (RAMRuntimeException e) {
							logger.warn("Attempt "
									+ attempts
									+ " of "
									+ MAX_ATTEMPTS
									+ " failed to get asset with guid="
									+ assetIdentification.getGUID()
									+ " and version="
									+ assetIdentification.getVersion()
									, e);
							if (e.getCause() instanceof EntitlementException) {
								EntitlementException entitlementException =
									(EntitlementException) e.getCause();
								entitlementMesg = entitlementException
										.getEntitlementMessage();
								entitled = false;
								asset = null;
								break;
							}
						}
					}

					if (asset == null) {
						logger.warn("Failed to retrieve asset with guid=" + assetIdentification.getGUID()
								+ " and version=" + assetIdentification.getVersion());
					} else {
						// The repository identification that worked replaces the caller's, on the
						// caller's object, before it becomes the key in cachedRoots.
						assetIdentification
								.setRepositoryIdentification(currentRepositoryId);

						CachedRAMAsset entry = new CachedRAMAsset();

						entry.entitled = entitled;
						if (!entitled) {
							entry.entitlementMessage = entitlementMesg;
						}
						entry.asset = asset;
						entry.assetInfo = assetIdentification;
						entry.assetName = entitled ? null :
							MessageFormat.format(
									UIMessages.RAMBuilder_NoPermissionsMesg,
									assetIdentification.getGUID(), assetIdentification.getVersion());
						entry.lastTimeRequested = System
								.currentTimeMillis();

						synchronized (cachedRoots) {
							cachedRoots.put(assetIdentification, entry);
						}

						break;
					}
				}
			}
		}
		return asset;
	}

	/**
	 * Assets that cannot be fetched are left out, so the result may be shorter than the input.
	 */
	public static RAMAsset[] getRAMAssets(AssetInformation[] assetInfos) {
		ArrayList assetList = new ArrayList();
		if (assetInfos != null) {
			for (int i = 0; i < assetInfos.length; i++) {
				RAMAsset asset = getInstance().getRAMAsset(
						assetInfos[i].getIdentification());
				if (asset != null) {
					assetList.add(asset);
				}
			}
		}
		return (RAMAsset[]) assetList.toArray(new RAMAsset[assetList.size()]);
	}

	/**
	 * Builds key-only entries with no attributes for each path, without consulting the cache; the
	 * result is empty for a null asset or list.
	 */
	public List getCachedEntriesInList(IAssetIdentifier assetInfo,
			List artifactPaths) {
		List cachedEntriesList = new ArrayList();
		if (assetInfo != null && artifactPaths != null) {
			Iterator iter = artifactPaths.iterator();
			while (iter.hasNext()) {
				cachedEntriesList.add(new CachedAssetEntry(RAMBuilderCache
						.buildKeyForEntry(assetInfo.getGUID(), assetInfo
								.getVersion(), (String) iter.next()), null));
			}

			return cachedEntriesList;
		}
		return cachedEntriesList;
	}

	/**
	 * Gives the connection the current maxValue, raises it and writes the whole table back to
	 * preferences.
	 */
	private static synchronized void addConnectionMapping(
			RepositoryIdentification repoID) {
		if (repoID != null) {
			connectionMappings.put(generateConnectionMappingKey(repoID),
					Integer.valueOf(maxValue));
			maxValue++;
			saveConnectionMappings();
		}
	}

	private static synchronized void removeConnectionMapping(
			RepositoryIdentification repoID) {
		if (repoID != null) {
			String key = generateConnectionMappingKey(repoID);
			if (connectionMappings.containsKey(key)) {
				connectionMappings.remove(key);
				saveConnectionMappings();
			}
		}
	}

	/**
	 * -1 for a null id; an unseen connection gets the next number, which is persisted at once, so
	 * repeated calls return the same number.
	 */
	public static int getConnectionMapping(RepositoryIdentification repoID) {
		int mapping = -1;
		if (repoID != null) {
			loadConnectionMappings();

			String lookupKey = generateConnectionMappingKey(repoID);
			if (connectionMappings.get(lookupKey) != null) {
				Integer mappingInt = (Integer) connectionMappings.get(lookupKey);
				mapping = mappingInt.intValue();
			} else {
				addConnectionMapping(repoID);
				mapping = ((Integer) connectionMappings.get(lookupKey)).intValue();
			}
		}

		return mapping;
	}

	/**
	 * Key is id and login joined by "@"; a null login appears as the text "null".
	 */
	private static String generateConnectionMappingKey(
			RepositoryIdentification repoID) {
		String key = null;
		if (repoID != null) {
			key = repoID.getId() + CONNECTION_MAPPING_KEY_SEPARATOR
					+ repoID.getLoginId();
		}

		return key;
	}

	/**
	 * Loads from preferences only while the map is unset; later calls return the map already in
	 * memory.
	 */
	public static synchronized HashMap loadConnectionMappings() {
		Preferences corePrefs = RichClientCorePlugin.getDefault()
				.getPluginPreferences();

		if (connectionMappings == null) {
			maxValue = 0;
			String rawMappings = corePrefs
					.getString(BUILDER_CONNECTION_MAPPINGS_PREF_KEY);
			if (rawMappings == null) {
				connectionMappings = new HashMap();
			} else {
				buildConnectionMap(rawMappings);
			}
		}

		return connectionMappings;
	}

	/**
	 * Writes pieces such as "r1@u1=0##r2@u2=1", with "##" only between pieces.
	 */
	private static void saveConnectionMappings() {
		Iterator iter = connectionMappings.keySet().iterator();
		StringBuffer buf = new StringBuffer();
		while (iter.hasNext()) {
			String mappingKey = (String) iter.next();
			int mappingValue = ((Integer) connectionMappings.get(mappingKey))
					.intValue();
			buf.append(mappingKey + CONNECTION_MAPPING_KV_SEPARATOR
					+ mappingValue);

			if (iter.hasNext()) {
				buf.append(CONNECTION_MAPPING_ENTRY_SEPARATOR);
			}
		}

		RichClientCorePlugin.getDefault().getPluginPreferences().setValue(
				BUILDER_CONNECTION_MAPPINGS_PREF_KEY, buf.toString());
	}

	/**
	 * Rebuilds the map from "id@login=n##id@login=n". Pieces that do not split into exactly two
	 * parts are skipped, for example a key containing "=". A non-numeric value throws
	 * NumberFormatException. maxValue ends one past the highest value read.
	 */
	private static HashMap buildConnectionMap(String rawMappings) {
		connectionMappings = new HashMap();
		String[] rawMaps = rawMappings.split(CONNECTION_MAPPING_ENTRY_SEPARATOR);
		for (String rawMap : rawMaps) {
			String[] mapValues = rawMap.split(CONNECTION_MAPPING_KV_SEPARATOR);
			if (mapValues.length == 2) {
				int value = Integer.parseInt(mapValues[1]);
				connectionMappings
						.put(mapValues[0], Integer.valueOf(value));

				// maxValue is the next number to hand out, so it passes the highest one in use.
				if (maxValue <= value) {
					maxValue = value + 1;
				}
			}
		}

		return connectionMappings;
	}

	/**
	 * The entry's artifact path is a "///"-joined list; when one element, ignoring a leading "/",
	 * equals the link and names a folder, the entry's whole artifact path is replaced by that
	 * folder's file descendants minus the excluded paths, and the folder name is appended to the
	 * destination.
	 */
	public void convertFolderPathToIndividualArtifacts(
			RAMCopyArtifactEntry targetEntry, String linkToConvert, List pathsToExclude) {
		if (targetEntry != null && linkToConvert != null) {
			String[] artifacts = targetEntry.getArtifactPath().split("///"); //$NON-NLS-1$
			for (int i = 0; i < artifacts.length; i++) {
				String currentArtifact = artifacts[i];
				if (currentArtifact.startsWith(String.valueOf(IPath.SEPARATOR))) {
					currentArtifact = currentArtifact
							.substring(1);
				}

				if (linkToConvert.equals(currentArtifact)) {
					RAMFolderArtifact root = RAMBuilderCacheManager.getInstance().getArtifactsRoot(
							targetEntry.getAssetInformation()
									.getIdentification());
					Artifact childArtifact = root.getChild(linkToConvert);

					if (childArtifact.getType().equals("folder")) { //$NON-NLS-1$
						List<String> pathsToInclude = getArtifactPathsFromFolderConversion(
								(RAMFolderArtifact) childArtifact, pathsToExclude);
						Iterator<String> pathIter = pathsToInclude.iterator();
						StringBuffer artifactPath = new StringBuffer();
						while (pathIter.hasNext()) {
							artifactPath.append(pathIter.next());

							if (pathIter.hasNext()) {
								artifactPath.append("///"); //$NON-NLS-1$
							}
						}
						targetEntry.setArtifactPath(artifactPath.toString());
						
						// also set the artifact destination
						String originalDestination = targetEntry.getArtifactDestination();
						
						// Example: link "x/docs" and destination "/lib" give "/lib/docs".
						String path = linkToConvert.substring(linkToConvert.lastIndexOf('/') + 1);
						if (path.charAt(0) != IPath.SEPARATOR) {
							path = IPath.SEPARATOR + path;
						}
						
						targetEntry.setArtifactDestination(originalDestination + path);
					}
				}
			}
		}

	}

	/**
	 * Walks depth-first, recursing into subfolders and collecting each file as "path/name" unless
	 * that string is in pathsToExclude.
	 */
	private List<String> getArtifactPathsFromFolderConversion(
			RAMFolderArtifact folder, List pathsToExclude) {
		List<String> artifactPaths = new ArrayList<String>();
		if (folder != null) {
			Artifact[] children = folder.getChildren();
			for (int i = 0; i < children.length; i++) {
				Artifact currentChild = children[i];
				if (currentChild.getType().equals("folder")) { //$NON-NLS-1$
					artifactPaths
							.addAll(getArtifactPathsFromFolderConversion(
									(RAMFolderArtifact) currentChild, pathsToExclude));
				}
				if (currentChild.getType().equals("file")) { //$NON-NLS-1$
					String currentChildPath = currentChild.getPath() + '/'
							+ currentChild.getName();
					if (!pathsToExclude.contains(currentChildPath)) {
						artifactPaths.add(currentChildPath);
					}
				}
			}
		}
		return artifactPaths;
	}
}
