/*
 * Implements an Eclipse incremental project builder that reads the project's build control file
 * and copies repository artifacts into the workspace. Each control-file entry has its repository
 * connection checked, and download requests are queued with RAMBuilderCacheManager. The builder
 * then polls for finished requests and writes their content into read-only derived files, tagging
 * each file with persistent properties. On incremental builds the resource delta is processed
 * first, so that added, renamed and removed linked files update the control file before it is
 * read. Connection results are cached in two static maps, and problems are reported as markers on
 * the control file or on the downloaded files.
 */
package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.status.RAMStatusMonitor;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.common.util.UniqueIDGenerator;
import com.ibm.ram.internal.client.AbstractRAMClient;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.artifactcache.ArtifactCacheRequest;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCacheManager;
import com.ibm.ram.internal.rich.core.artifactcache.RAMCopyArtifactEntry;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.util.WorkspaceUtil;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Builder registered under BUILDER_ID. An instance keeps per-build rename and deletion state,
 * while connection validity lives in static maps shared by every instance.
 */
public class RAMBuilder extends IncrementalProjectBuilder {
	

	/**
	 * Marker cause codes stored in the MARKER_CAUSE attribute. Their values lie outside the
	 * request status codes 1 to 6 that createControlFileMarkers handles, so the two sets cannot
	 * collide.
	 */
	public static final int MISSING_DEPENDENCIES = 1000;
	public static final int MULTIPLE_VERSIONS = 1001;
	
	/**
	 * Marker attribute names. createControlFileMarkers writes the same names as string literals,
	 * and checkDependencies and updateMarkersForConnection read them back to find markers of a
	 * given cause or connection.
	 */
	public static final String MARKER_ARTIFACT_PATH = "artifactPath";
	public static final String MARKER_CONNECTION = "connection";
	public static final String MARKER_CAUSE = "ram-cause";
	public static final String MARKER_KEY_ENTRY = "entryKey";
	
	/**
	 * Poll interval for waitForJobsToFinish. The loop sleeps only when no request has finished yet
	 * and some are still pending.
	 */
	private static final int BUILDER_SLEEP_TIME = 200; //in ms, loop waiting on a builder job request.
	public static final String BUILDER_WORKSPACE_JOB = "BUILDER_WORKSPACE_JOB";
	/**
	 * Persistent property holding the guid-and-version key of the entry a file was written for. It
	 * is compared case-insensitively against the entry to decide whether a download is needed.
	 */
	public static final String RAM_CACHE_ENTRY_KEY_PROPERTY = "ramCacheEntryKey";
	/**
	 * Persistent property holding, as a decimal string, the millisecond time at which the builder
	 * last created or wrote the file.
	 */
	public static final String RAM_REFRESH_PROPERTY = "ramRefresh";
	/**
	 * Persistent property holding the unique ID of a linked resource. It lets the cache manager
	 * map a moved or copied file back to its original path.
	 */
	public static final String RAM_RESOURCE_GUID_PROPERTY = "resourceGUID";
	/**
	 * Set to "true" on the empty placeholder files made before a request is queued. It is cleared
	 * after the finished request has been processed.
	 */
	public static final String DUMMY_FILE_PROPERTY = "dummy_file";
	/**
	 * Persistent property holding, as a string, the cache's lastDownloadedToCache time that was
	 * current when the file was written.
	 */
	public static final String CACHE_REFRESH_PROPERTY = "lastDownloadedToCache";
	
	/**
	 * Marker type used only for the multiple-versions warning that checkMultipleVersions places on
	 * downloaded files.
	 */
	private static final String LINKED_CONTENT_WARNING_MARKER_TYPE = RichClientCorePlugin.getPluginId() +".linkedArtifactWarning";
	
	
	
	/**
	 * Marker type used for every other builder problem, placed either on the control file or on a
	 * downloaded file.
	 */
	private static final String BUILD_ASSET_INFO_TYPE = RichClientCorePlugin.getPluginId()+".ramControlFileProblem";
	
	static Logger logger = Logger.getLogger(RAMBuilder.class.getName());
	/**
	 * Read once, when the class loads, so a logging level changed later does not switch the debug
	 * output on or off.
	 */
	static boolean isDebug = logger.isDebugEnabled();
	
	
	
	
	/**
	 * Project-relative paths that the builder itself removed during clean. handleResourceRemove
	 * ignores these paths, so they are not taken as user deletions. A path is dropped from the
	 * list once a later download writes the same file again.
	 */
	private List deletedArtifacts = new ArrayList();
	
	/**
	 * Maps a renamed resource's new full path to its old full path. It is filled while walking the
	 * delta, cleared at the start of each build, and handed to the stale resource visitor.
	 */
	private Map<String,String> renamedResourcesToAndFromMap = new HashMap<String,String>();
	
	/**
	 * Static maps keyed by connection info string, shared by all builder instances and projects.
	 * addInvalidConnection and addValidConnection remove the key from the opposite map, so a key
	 * never sits in both.
	 */
	private static HashMap<String, InvalidConnectionInfo> invalidConnections = new HashMap<String, InvalidConnectionInfo>();
	private static HashMap<String, ValidConnectionInfo> validConnections = new HashMap<String, ValidConnectionInfo>();
	 
	public RAMBuilder() {
		super();

	}
	public static final String BUILDER_ID = "com.ibm.ram.rich.core.ramBuilder"; //$NON-NLS-1$
	/**
	 * Separates the paths when one entry lists several artifacts, as in "lib/a.jar///docs".
	 */
	public static final String ARTIFACT_SEPARATOR = "///";
	/**
	 * Created lazily in getConnectionsAdapter, one per builder instance. It is handed this builder
	 * when it is made.
	 */
	private ConnectionStateContentAdapter connectionStateContentAdapter;
	
	/**
	 * Returns true only when the resource is the file .settings/rambuildercontrol.xml of its own
	 * project. A file with that name in any other folder gives false.
	 */
	public boolean isControlFile(IResource resource){
		IProject project = resource.getProject();
		IFile buildControlFile = project.getFile(".settings/rambuildercontrol.xml");
		if(resource.equals(buildControlFile)){
			return true;
		}
		else{
			return false;
		}
	}
	
	
	/**
	 * True while processControlFile runs the nested full build. build checks it so that the nested
	 * call returns at once instead of downloading again.
	 */
	private boolean inOwnFullBuild;

	/**
	 * Entry point called by Eclipse. A FULL_BUILD, or any other kind for which no delta is
	 * available, goes to fullBuild; otherwise the delta is processed first. Both paths end in
	 * processControlFile without clean. Returning null asks for no deltas of other projects in the
	 * next build.
	 */
	@Override
	protected IProject[] build(int kind, Map args, IProgressMonitor monitor)  throws CoreException {
		if (inOwnFullBuild) { // the full build that ends processControlFile runs the project's other builders, not this one again
			return null;
		}
		if (isDebug) {
			logger.debug("build(): Project=[" + getProject().getName() +"], kind=" + kind +", args=" + args );
		}
		
		// The rename map must describe only this build's delta, because the stale resource visitor
		// reads it later in the same build.
		renamedResourcesToAndFromMap.clear();
		
		if (kind == FULL_BUILD) {
			fullBuild(monitor);
		}
		else {
			IResourceDelta delta = getDelta(getProject());
			if (delta == null) {
				fullBuild(monitor);
			} else {
				incrementalBuild(delta, monitor);
			}
		}
		return null;
	}

	/**
	 * Does nothing when the control file is absent. With isClean set, it revalidates each
	 * connection with an HTTP probe and removes artifact content. Otherwise it queues download
	 * requests, waits for them and writes results, runs the stale resource visitor, and triggers a
	 * nested full build. The project stays flagged as being built in the cache manager for the
	 * whole call.
	 */
	void processControlFile(IProgressMonitor monitor, boolean isClean) {
		
		IProject project = getProject();
		IFile controlFile = RAMBuilderUtilities.getBuildControlFile(project);
		if (isDebug) {
			logger.debug("processControlFile(): Processing " + (controlFile==null?"<null>":controlFile.getFullPath().toString()) + " with clean=" + isClean );
			
		}
		
		if (controlFile != null && controlFile.exists()) {
			if (isDebug) {
				logger.debug("processControlFile(): " + controlFile.getFullPath().toString() +" exists");	
			}
			
			// Reset in the finally block below, so an exception cannot leave the project marked as
			// being built.
			RAMBuilderCacheManager.setProjectBeingBuilt(project, true);
			long buildStart = System.currentTimeMillis();
			try {
				// The parent monitor's 100 units are handed out in slices to the sub-monitors: 25
				// for issuing requests, 65 for waiting, 10 for the visitor and 25 for the nested
				// build.
				monitor.beginTask(MessageFormat.format(UIMessages.RAMBuilder_StartingBuild, project.getName()), 100);
				// Get copy artifact entries from .controlFile
				List copyArtifactEntries = RAMBuilderUtilities.getBuildControlFileEntries(project);
				if (isDebug) {
					logger.debug("processControlFile(): " + (copyArtifactEntries == null ? -1 : copyArtifactEntries.size()) +" entries in control file");	
				}
				
				// Runs before the loop so that connection info strings are migrated, and the
				// static valid and invalid maps and connection markers are up to date, before any
				// entry is processed.
				gatherValidConnectionsFromEntries(copyArtifactEntries, project);				

				
				// Per-build cache that shadows the static field of the same name. It is keyed by
				// connection object, so each distinct connection, including a null one, is checked
				// by isValidConnection only once per build.
				Map<RepositoryConnection,Boolean> validConnections = new HashMap<RepositoryConnection,Boolean>();
				
				Iterator iter = copyArtifactEntries.iterator();
				int numRequests = 0;
				try {
					// Takes 25 units of the parent monitor. The loop reports one unit of work per
					// artifact path.
					RAMStatusMonitor requestProcessingMonitor = new RAMStatusMonitor(monitor, 25);
					try {
						requestProcessingMonitor.beginTask(UIMessages.RAMBuilder_IssuingCacheRequests, 25);
						
						
						while(iter.hasNext()) {
							RAMCopyArtifactEntry entry = (RAMCopyArtifactEntry) iter.next();
							try {
								if (isDebug) {
									logger.debug("processControlFile(): Processing entry " +entry.toString());	
								}
								
								// Once the build is cancelled, the remaining entries queue
								// nothing, but each one still gets the multiple-versions check
								// below.
								if (monitor != null && !monitor.isCanceled()) {
									
									String location = entry.getEntryKey();
									String connection = entry.getConnectionInfo();
									RepositoryConnection myConnection = RAMBuilderUtilities.getConnection(connection);
									boolean validConnection = false;
									if(validConnections.containsKey(myConnection)){
										validConnection = validConnections.get(myConnection);
									}else{
										validConnection = isValidConnection(myConnection);
										validConnections.put(myConnection, validConnection);
									}
									String destination = entry.getArtifactDestination();
									boolean preserveArtifactPath = entry.isPreserveArtifactPath();
									List artifactPaths = RAMBuilderUtilities.getArtifactListFromEntry(location);
									AssetInformation assetInfo = entry.getAssetInformation();
									
									// A destination of "/" maps to the project itself; any other
									// destination maps to a folder handle, which may not exist
									// yet.
									IContainer destinationFolderInProject = getDestinationFolderInProject(project, destination);
									
									if(isClean){
										// Remove any existing markers.
										try {
											// Clears the control file's problem markers before the
											// clean revalidates. With depth zero, markers on other
											// resources are left in place.
											controlFile.deleteMarkers(BUILD_ASSET_INFO_TYPE, false, IResource.DEPTH_ZERO);
										} catch (CoreException e1) {
											logger.warn("Error deleting marker from project " + project.getName() +" on build startup", e1);
										}
										//we should validate the connection as it may not be a valid connection now
										boolean previousValidConnection = validConnection;
										boolean currentValidConnection = false;
										// Only an HTTP 200 from the web server path within the
										// 15000 ms timeout counts as reachable. A malformed URL,
										// an I/O error or a service error leaves the result false.
										try{
											RAM1AccessHTTPClient client =  RAM1AccessUtils.createRAM1AccessClient(myConnection);
											AbstractRAMClient.Response url = client.getURL(new URL(client.getWebServerPath()), false, 15000);
											currentValidConnection = (url.code == 200);
										} catch (MalformedURLException e) {
											if(isDebug){
												logger.debug("processControlFile(): Problem determining server availability during clean", e);
											}
										} catch (IOException e) {
											if(isDebug){
												logger.debug("processControlFile(): Problem determining server availability during clean", e);
											}
										} catch (RAMServiceException e) {
											if(isDebug){
												logger.debug("processControlFile(): Problem determining server availability during clean", e);
											}
										}
										
										if(isDebug){
											logger.debug("processControlFile(): Previous valid connection: " + previousValidConnection + ". Current Valid Connection: " + currentValidConnection);	
										}
										
										// When the probe disagrees with the recorded state, a
										// refresh job is scheduled so that the connection model
										// catches up. The clean itself uses the probe result
										// straight away.
										if(currentValidConnection != previousValidConnection){
											//We want our connection state to be acurate.
											RefreshRepositoryConnectionJob job = new RefreshRepositoryConnectionJob(myConnection);
											job.schedule();
										}
										
										// The probe result replaces the cached value, so later
										// entries on the same connection reuse it instead of
										// probing again.
										validConnections.put(myConnection, (currentValidConnection));
										validConnection = currentValidConnection;
										Iterator pathIter = artifactPaths.iterator();
										// On an unreachable connection the clean removes nothing,
										// so existing content stays in the workspace.
										if(validConnection){
											while (pathIter.hasNext()) {
												String currentPathString = (String) pathIter.next();
												if (isDebug) {
													logger.debug("processControlFile(): Clean processing of " +currentPathString);	
												}
												//Clean the artifact path
												RAMBuilderCacheManager.getInstance().cleanupArtifactContent(assetInfo, currentPathString, destinationFolderInProject, preserveArtifactPath, deletedArtifacts, monitor);
												//Refresh asset in case it was deleted
												try {
													// A failed refresh adds a status 1 marker on the
													// control file, at the entry's connection line, for
													// each artifact path of the entry.
													RAMBuilderCacheManager.getInstance().refreshAsset(assetInfo);
												} catch (RAMRuntimeException e) {
													//Add a marker on this control file only if we can't refresh the assets to make sure information is correct
													createControlFileMarkers(1, null, entry, null); 
												}
											}
										}
									}
									else {//not clean
										// Artifacts are requested only for a connection that is
										// valid in this build. An entry without a valid connection
										// is skipped, and its files are left as they are.
										if (validConnection && artifactPaths != null) {
											Iterator pathIter = artifactPaths.iterator();
											
											// Makes sure checkDependencies runs at most once per
											// entry, and only if at least one of its paths
											// actually needs a request.
											boolean assetDependenciesPerformed = false;
	
											
											while (pathIter.hasNext()) {
												String currentPath = (String) pathIter.next();
												IContainer finalDestinationFolderInProject = destinationFolderInProject;

												// Computes the workspace file the artifact path will
												// be written to, taking the destination folder and
												// the preserve-path flag into account.
												IFile targetFile = RAMBuilderCacheManager
														.getDestinationFile(currentPath, currentPath,
																finalDestinationFolderInProject, preserveArtifactPath,false,
																project);
												
												if (isDebug) {
													logger.debug("processControlFile(): Got target file " + (targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
												}
												
												boolean shouldRequest = true;

												// Long.MIN_VALUE means the cache has no download
												// time for this asset and path, and this forces a
												// request below.
												long cacheLastDL = RAMBuilderCacheManager.getInstance().getLastTimeDownloaded(entry.getAssetInformation(), currentPath);
												
												if (isDebug) {
													logger.debug("processControlFile(): Non-clean processing of " + currentPath + " => " + 
																		(targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
												}

												// A missing target gets an empty placeholder right
												// away. It carries the dummy flag, the refresh time
												// and an empty cache key, so the check that follows
												// always requests it. The placeholder is overwritten
												// when its request finishes.
												if (targetFile != null && !targetFile.exists()) {
													// Create a dummy temp file as required by the scoreboarding logic.  These are deleted when we process the download
													// and then file is then written.
													long refreshTime = System.currentTimeMillis();
													RAMBuilderCacheManager.ensurePathToFileExists(targetFile, "", null, refreshTime);
													if (isDebug) {
														logger.debug("processControlFile(): Creating empty target file at " + (targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
													}
													targetFile.create(new ByteArrayInputStream(new byte[0]), true,
															new NullProgressMonitor());

													// Note:  Removal of these properties in the File Request Processing occurs after the request actually returns
													//        file content and resource scoreboarding.
													targetFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
															DUMMY_FILE_PROPERTY), "true");
													targetFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
															RAM_REFRESH_PROPERTY), String.valueOf(refreshTime));
													targetFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
															RAM_CACHE_ENTRY_KEY_PROPERTY), "");
												}
												
												// An existing file is requested again only in three
												// cases: its stored key differs from the entry key,
												// its stored key is missing or empty, or the cache
												// has no download time. Keys that differ only in
												// case, such as "Ab" and "ab", count as a match.
												if (targetFile != null && targetFile.exists()) {
													shouldRequest = false;
													String existingKey = targetFile.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
															RAM_CACHE_ENTRY_KEY_PROPERTY));

													if (existingKey != null && !existingKey.equalsIgnoreCase(entry.getGuidAndVersionKey())) {
														shouldRequest = true;
														if(isDebug){
															logger.debug("processControlFile(): persistent property (" + existingKey + ") does not match entry (" + entry.getGuidAndVersionKey() + ") for file" + (targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
														}
													}
													else if (existingKey == null || existingKey.length()==0){
														shouldRequest = true;
														if(isDebug){
															logger.debug("processControlFile(): no persistent property for file" + (targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
														}
													}
													
													if (cacheLastDL==Long.MIN_VALUE) {
														if(isDebug){
															logger.debug("processControlFile(): no last downloaded time ("+ cacheLastDL + ") for file" + (targetFile == null ? "<null>" : targetFile.getFullPath().toString()));	
														}
														shouldRequest = true;														
													}
													
													//Register the resource's UID with the cache manager's workspace references.
													
													String resourceGUID = targetFile.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
																								RAM_RESOURCE_GUID_PROPERTY));
													// Registers the existing file's unique ID with the
													// cache manager's workspace references, so that
													// addResourceEntry can later find this file's path
													// from the ID.
													if(resourceGUID != null){
														RAMBuilderCacheManager.getInstance().addWorkspaceReference(entry.getGuid(), entry.getVersion(), currentPath, resourceGUID, targetFile.getFullPath().toString());
													}
													
													if(isDebug){
														logger.debug("processControlFile(): Resource GUID " + resourceGUID + " pointing to location: " + targetFile.getFullPath().toString());	
													}
												}
												
												
												
												if (shouldRequest) {
													// Dependencies are checked lazily, so an entry whose
													// files are all current causes no dependency lookup.
													if (!assetDependenciesPerformed) {
														//check for asset dependencies.
														checkDependencies(copyArtifactEntries, entry);
														if (isDebug) {
															logger.debug("processControlFile(): Finished dependencies for "+ entry.toString());	
														}
			
														assetDependenciesPerformed = true;
													}
													// The job running this build is attached to the
													// request. This is null when the build does not run
													// inside a job.
													Job myJob = Job.getJobManager().currentJob();
													ArtifactCacheRequest request = RAMBuilderUtilities
															.createArtifactCacheRequest(
																	assetInfo,
																	finalDestinationFolderInProject,
																	entry, currentPath, myJob);
													// Only requests that were actually queued are
													// counted. The count becomes the work total of the
													// wait monitor.
													if (request != null) {
														if (isDebug) {
															logger.debug("processControlFile(): Adding artifact request " + request.getPath() +" => " + (request.getDestinationFolder() == null ? "<null>" : request.getDestinationFolder().getFullPath().toString()));	
														}
														RAMBuilderCacheManager.getInstance().addArtifactRequest(request);
														numRequests++;
													}
													else{
														if (isDebug) {
															logger.debug("processControlFile(): Unable to generate request for: " + currentPath);	
														}
													}
												} 
												else{
													if (isDebug) {
														logger.debug("processControlFile(): Skipping entry: " + currentPath);	
													}
												}
												// One unit is reported per artifact path, whether
												// the path was requested or skipped.
												requestProcessingMonitor.worked(1);
											}
										} 
									}// end not clean
								} // end not cancelled
								
								//Flags the build with the MULTIPLE_VERSIONS marker if there are
								//multiple versions in the build control file.
								checkMultipleVersions(copyArtifactEntries, entry);
									
							} catch (CoreException e) {
								// A failure on one entry is logged, and the loop carries on with
								// the next entry.
								logger.warn("Problems processing entry " + entry +" in project " +project, e);
							}
						} //end iterator
					} finally {
						requestProcessingMonitor.done();
					}
					if (isDebug) {
						logger.debug("processControlFile(): Firing artifact request jobs finished for project [" + getProject().getName() +"] taking " + (System.currentTimeMillis() - buildStart) +"ms");
					}
					
					// A clean ends here. Waiting, the stale scan and the nested build happen only
					// on normal builds.
					if (!isClean){
						// Blocks until the cache manager reports no pending and no finished
						// requests for this project, or until the build is cancelled.
						waitForJobsToFinish(numRequests, monitor);
						
						
						
						if (isDebug) {
							logger.debug("processControlFile(): Starting stale resource visitor on " + project.getFullPath().toString());
						}
						
						long start = System.currentTimeMillis();
						
						// The visitor gets 10 units of the monitor and this build's rename map,
						// then walks the whole project.
						StaleResourceVisitor visitor = new StaleResourceVisitor(new SubProgressMonitor(monitor, 10),renamedResourcesToAndFromMap);
						project.accept(visitor);
						
						if (isDebug) {
							logger.debug("processControlFile(): stale resource visitor finished in " + (System.currentTimeMillis() - start) +" ms");
						}
						
						//Full build done before returning from builder.
						if (!monitor.isCanceled()) {
							start = System.currentTimeMillis();
							// The flag makes the nested call to this builder's build return at
							// once. The finally block clears it again even if the nested build
							// throws, so later builds run normally.
							inOwnFullBuild = true;
							try {
								project.build(FULL_BUILD, new SubProgressMonitor(monitor, 25));
							} finally {
								inOwnFullBuild = false;
							}
							if (isDebug) {
								logger.debug("processControlFile(): Project full build done in " + (System.currentTimeMillis() - start) +" ms");
							}
							monitor.worked(10);
						}
						
					}
				} catch (CoreException e) {
					logger.warn("Problems building project " +project, e);
				}
			} finally {
				// Runs on every exit from the block, including runtime exceptions, so the monitor
				// is closed and the project flag is cleared.
				monitor.done();
				RAMBuilderCacheManager.setProjectBeingBuilt(project, false);
				if (isDebug) {
					logger.debug("processControlFile(): For project [" + getProject().getName() +"] build took " + (System.currentTimeMillis() - buildStart) +" milliseconds to build");
				}
			}
		}
		
	}
	
	/**
	 * Resolves an entry's destination string to a container. The root case takes the parent of the
	 * project's first member, which is the project itself. A project whose control file exists
	 * always has at least its .settings folder as a member.
	 */
	private IContainer getDestinationFolderInProject(IProject project,
			String destination) throws CoreException {
		IContainer destinationFolderInProject = null;
		if(destination.equals(String.valueOf('/'))){
			//this is a project root.
			destinationFolderInProject = project.members()[0].getParent();
		} else {
			destinationFolderInProject = project.getFolder(destination);
		}
		return destinationFolderInProject;
	}
	/**
	 * Collects the entries that share this entry's destination, GUID and project but have a
	 * different version. It warns on each existing target file when more than one such entry is
	 * found. For example, with versions 1, 2 and 3 at one destination, checking version 1 collects
	 * 2 and 3, which triggers the warning. Returns whether the warning was raised.
	 */
	private boolean checkMultipleVersions(List copyArtifactEntries, RAMCopyArtifactEntry entry) throws CoreException{
		boolean foundMultiple = false;
		// A null list or null entry yields false and creates no markers.
		if(copyArtifactEntries == null || entry == null){
			return foundMultiple;
		}else{
			ArrayList<RAMCopyArtifactEntry> matchingEntries = new ArrayList<RAMCopyArtifactEntry>();
			
			String matchingDestination = entry.getArtifactDestination();
			String matchingGUID = entry.getGuid();
			IProject matchingProject = entry.getProject();
			IContainer finalDestinationFolderInProject = getDestinationFolderInProject(entry.getProject(), matchingDestination);
			List artifactPaths = RAMBuilderUtilities.getArtifactListFromEntry(entry.getEntryKey());
			
			Iterator iter = copyArtifactEntries.iterator();
			while(iter.hasNext()){
				RAMCopyArtifactEntry currentEntry = (RAMCopyArtifactEntry) iter.next();
				// The entry being checked never matches itself, because its own version is
				// excluded by the last condition.
				if(matchingDestination.equals(currentEntry.getArtifactDestination())
					&& matchingGUID.equals(currentEntry.getGuid())
					&& matchingProject.equals(currentEntry.getProject())
					&& !currentEntry.getVersion().equals(entry.getVersion())){
					matchingEntries.add(currentEntry);
				}
			}
			
			if(matchingEntries.size() > 1){
				String versions = null;
				foundMultiple = true;
				// The message lists only the other versions, not the version of the entry being
				// checked.
				versions = cullVersionStrings(matchingEntries);
				Iterator pathIter = artifactPaths.iterator();
				while (pathIter.hasNext()) {
					String currentPath = (String) pathIter.next();
					IFile targetFile = RAMBuilderCacheManager.getDestinationFile(currentPath, currentPath,
							finalDestinationFolderInProject, entry.isPreserveArtifactPath(),false,
							matchingProject);
					if(targetFile != null){
						if(targetFile.exists()){
							IMarker [] foundMarkers = targetFile.findMarkers(LINKED_CONTENT_WARNING_MARKER_TYPE, false, IResource.DEPTH_ZERO);
							// A file that already has a linked-content warning is left alone, so
							// repeated builds neither duplicate nor update the message.
							if(foundMarkers.length == 0){
								List entryList = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(targetFile.getProject());
								RAMCopyArtifactEntry targetEntry = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(targetFile, entryList);
								// The key stored on the marker comes from the control-file entry
								// that owns the file, found again by resource, and may differ from
								// the entry being checked.
								IMarker warningMarker = targetFile.createMarker(LINKED_CONTENT_WARNING_MARKER_TYPE);
								warningMarker.setAttribute(IMarker.SEVERITY, IMarker.SEVERITY_WARNING);
								warningMarker.setAttribute(MARKER_CAUSE, MULTIPLE_VERSIONS);
								warningMarker.setAttribute(MARKER_KEY_ENTRY,targetEntry.getGuidAndVersionKey());
								warningMarker.setAttribute(MARKER_ARTIFACT_PATH,currentPath);
								warningMarker.setAttribute(IMarker.MESSAGE, UIMessages.RAMBuilder_MultipleLinksToDiffVersions + versions);
							}
						}
					}
					
				}
			}
			return foundMultiple;
	}
	}


	/**
	 * Joins the versions with a comma and no spaces. For example, versions "2.0" and "3.0" give
	 * "2.0,3.0". A null or empty list gives "".
	 */
	private String cullVersionStrings(List<RAMCopyArtifactEntry> matchingEntries) {
		StringBuffer buf = new StringBuffer();
		if(matchingEntries != null){
			Iterator iter = matchingEntries.iterator();
			while(iter.hasNext()){
				RAMCopyArtifactEntry entry = (RAMCopyArtifactEntry) iter.next();
				String version = entry.getVersion();
				buf.append(version);
				if(iter.hasNext()){
					buf.append(",");
				}
			}
		}
		
		return buf.toString();
	}
	/**
	 * Fetches the asset's dependencies from the cache manager. It drops this entry's earlier
	 * missing-dependency markers on the control file, then adds one new marker for each dependency
	 * that no entry in the list refers to.
	 */
	public void checkDependencies(List copyArtifactEntries, RAMCopyArtifactEntry entry) {
		RAMAsset dependencies[] = RAMBuilderCacheManager.getInstance().getAssetDependencies(entry.getAssetInformation().getIdentification());
		try { // the entry's missing-dependency markers of an earlier check give way to this check's
			for (IMarker marker : RAMBuilderUtilities.getBuildControlFile(getProject()).findMarkers(BUILD_ASSET_INFO_TYPE, false, IResource.DEPTH_ZERO)) {
				// The cause defaults to 0 when the attribute is absent, so markers of other causes
				// and markers without a cause are kept.
				if (marker.getAttribute(MARKER_CAUSE, 0) == MISSING_DEPENDENCIES && entry.getGuidAndVersionKey().equals(marker.getAttribute(MARKER_KEY_ENTRY, null))) {
					marker.delete();
				}
			}
		} catch (CoreException e) {
			logger.warn("Could not remove missing dependency markers", e); //$NON-NLS-1$
		}
		for(int i = 0; i < dependencies.length; i++) {
			RAMCopyArtifactEntry[] entries = RAMBuilderUtilities.findEntriesForAssetInList(dependencies[i].getIdentification(), 
																						   copyArtifactEntries);
			// A dependency counts as satisfied as soon as any entry in the same control file
			// refers to it.
			if (entries.length == 0) {
				//we don't have an entry in our project for this dependency
				createControlFileMarkers(MISSING_DEPENDENCIES, null, entry, dependencies[i]);
			}
		}
	}
	
	/**
	 * Polls the cache manager for this project's finished requests. It writes or skips each
	 * result, records failures as markers, and sleeps BUILDER_SLEEP_TIME only when nothing has
	 * finished yet. On cancellation it drops the project's outstanding requests.
	 */
	private void waitForJobsToFinish(int numRequests, IProgressMonitor monitor) {
		long start = System.currentTimeMillis();
		// Takes 65 units of the parent monitor, spread over the number of requests that were
		// queued.
		RAMStatusMonitor waitMonitor = new RAMStatusMonitor(monitor, 65);
		try {
			waitMonitor.beginTask(UIMessages.RAMBuilder_WaitingOnRequests, numRequests);
			boolean hasRequests = RAMBuilderCacheManager.getInstance().projectHasPendingRequests(getProject());
			ArrayList<RAMBuilderCacheManager.FinishedArtifactRequestInfo> finishedRequests = RAMBuilderCacheManager.getFinishedRequestsForProject(getProject());
			// The loop keeps going while requests are pending or while the cache manager hands
			// back a finished list, and stops early on cancellation.
			while(!monitor.isCanceled() && (hasRequests || finishedRequests != null)) {
				if(finishedRequests != null && finishedRequests.size() > 0){
					Iterator iter = finishedRequests.iterator();
					while(iter.hasNext()){
						RAMBuilderCacheManager.FinishedArtifactRequestInfo currentRequest = (RAMBuilderCacheManager.FinishedArtifactRequestInfo) iter.next();
						if (isDebug) {
							logger.debug("waitForJobsToFinish(): Processing Finished Request  " + currentRequest.currentPath +" => " + (currentRequest.destinationFile == null ? "<null>" : currentRequest.destinationFile.getFullPath().toString() ));	
						}
						IFile destinationFile = currentRequest.destinationFile;
						if(destinationFile != null){
							// A file that is downloaded again is no longer one of the builder's
							// own deletions, so a later removal of it will count as a user
							// deletion.
							if(deletedArtifacts.contains(destinationFile.getProjectRelativePath())){
								deletedArtifacts.remove(destinationFile.getProjectRelativePath());
							}
						}
						// A nonzero status turns into a marker, unless the build was cancelled, in
						// which case the result is dropped silently.
						if ( monitor.isCanceled() || currentRequest.requestStatus != 0) {
							if (!monitor.isCanceled()) {
								// could be non-null due to a file not existing in the repository 
								if (isDebug) {
									logger.debug("waitForJobsToFinish(): Request not OK for " + (currentRequest.destinationFile == null ? "<null>" : currentRequest.destinationFile.getFullPath().toString()) + ". Status: " + currentRequest.requestStatus +" ("+ currentRequest.requestStatusErrorMessage + ")");	
								}
								int requestStatus = currentRequest.requestStatus;
								ArtifactCacheRequest originalRequest = currentRequest.finishedRequestInfo;
								RAMCopyArtifactEntry originatingEntry = originalRequest.getEntry();
								createControlFileMarkers(requestStatus, currentRequest, originatingEntry, null);
							}
						} //end request being OK processing
						else {
							try {
								// The write starts as true, which stays in force for missing files
								// and placeholders. Only an existing real file goes through the
								// age and key tests below.
								boolean shouldWrite = true;
								boolean fileExists = destinationFile == null ? false : destinationFile.exists();
								if (isDebug) {
									logger.debug("waitForJobsToFinish(): Request OK. Destination file exists? " + fileExists + " (" + 
									(currentRequest.destinationFile == null ? "<null>" : currentRequest.destinationFile.getFullPath().toString()) +")");	
								}
								if (fileExists) {
									// The check tests only that the property is present, so any
									// value marks the file as a placeholder.
									boolean isDummy = destinationFile.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),DUMMY_FILE_PROPERTY)) != null;
									if (!isDummy) {
										//check the time on the download
										String refreshString = destinationFile.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),RAM_REFRESH_PROPERTY));
										String existingKey = destinationFile.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),RAM_CACHE_ENTRY_KEY_PROPERTY));
										try {
							                // this is the last time it was rewritten in the cache - not when this
							                // process put it into the timed out cache
							                long cacheLastDL = RAMBuilderCacheManager.getInstance().getLastTimeDownloaded(currentRequest.finishedRequestInfo.getAssetInfo(), currentRequest.finishedRequestInfo.getPath());
							                // A missing or non-numeric refresh property throws
							                // NumberFormatException at this point, before any test
							                // runs, so the write stays true and the file is
							                // overwritten.
							                long resourceRefreshTime = Long.valueOf(refreshString).longValue();
							                long currentTime = System.currentTimeMillis();
							                // 12 hours is 43,200,000 ms. A file refreshed 1 hour
							                // ago (3,600,000 ms) is skipped unless one of the
							                // override tests below applies.
							                long def = 12*60*60*1000; // 12 hours
							                // if resource time was changed in the last 12 hours skip
							                if ((currentTime - resourceRefreshTime) < def) {
							                	// The rules that follow override this skip. The
							                	// cache having no time, the cache being newer than
							                	// the file, or the key differing each force a write.
							                	shouldWrite = false;
							                }
							                // if the date is older than the artifact cache last download time we should write no matter what
							                // because the user is wanting to refresh the contents
							                if (cacheLastDL==Long.MIN_VALUE || cacheLastDL > resourceRefreshTime) {
							                	shouldWrite = true;
							                }
							                // A changed guid-and-version key always forces a
							                // write, whatever the file's age.
							                if (!existingKey.equalsIgnoreCase(currentRequest.entryKey)) {
							                	shouldWrite = true;
							                }
							                // Null content means the request brought nothing new,
							                // so even a forced write is dropped for this real
							                // file.
							                if (shouldWrite && currentRequest.fileContent == null) {
							                	// we should write, but the content coming back is null == nothing new
							                	// was downloaded from the repository and things are OK
							                	if(isDebug) {
							                		logger.debug("waitForJobsToFinish(): Ignoring file write due to unchanged content (" + (currentRequest.destinationFile == null ? "<null>" : currentRequest.destinationFile.getFullPath().toString())+")");
							                	}
							                	shouldWrite = false;
							                }
									} catch (NumberFormatException e) {
										logger.warn("Error parsing long from properties on "+destinationFile.getLocation().toOSString(), e);
									}
								}
								} else {
									// A missing destination file is always written.
									shouldWrite = true;
								}
								if (isDebug) {
									logger.debug("waitForJobsToFinish(): Should write?  " + shouldWrite +" (" + (currentRequest.destinationFile == null ? "<null>" : currentRequest.destinationFile.getFullPath().toString()) + ")");	
								}
								
								
								
								if(shouldWrite){
									// The time is taken before writing and is stored as the
									// refresh property, so the 12-hour rule measures from this
									// moment.
									long refreshTime = System.currentTimeMillis();
									RAMBuilderCacheManager.ensurePathToFileExists(destinationFile, currentRequest.entryKey, currentRequest.currentPath, refreshTime);
									// Used only for the debug log; it stays -1 when there is no
									// content.
									int fileSize = -1;
									try {
										fileSize = currentRequest.fileContent == null ? -1 : currentRequest.fileContent.available();
									} catch (IOException e) {
									}

									
									// Read-only flags are lifted on the parent and the file so the
									// write can succeed. The parent gets its earlier state back,
									// while the file is always left read-only.
									boolean parentReadOnly = WorkspaceUtil.isReadOnly(destinationFile.getParent());
									WorkspaceUtil.setReadOnly(destinationFile.getParent(), false);
									WorkspaceUtil.setReadOnly(destinationFile, false);
									
									WorkspaceUtil.writeStreamContentsToDerivedIFile(waitMonitor, currentRequest.fileContent, destinationFile);
									WorkspaceUtil.setReadOnly(destinationFile.getParent(), parentReadOnly);
									WorkspaceUtil.setReadOnly(destinationFile, true);
									// The three properties are set after the content, so a failed
									// write keeps the old key and time. The next build then
									// requests the file again.
									destinationFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
											RAM_REFRESH_PROPERTY), String.valueOf(refreshTime));
									destinationFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), 
											RAM_CACHE_ENTRY_KEY_PROPERTY), currentRequest.entryKey);
									destinationFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
											CACHE_REFRESH_PROPERTY), String.valueOf(currentRequest.lastDownloadedToCache));
									
	
									if (isDebug) {
										logger.debug("waitForJobsToFinish(): Wrote content of size " + fileSize +" in " + (System.currentTimeMillis() - refreshTime) +" for file " +destinationFile.getFullPath().toString());	
									}
									// When the artifact carries a positive timestamp, the local
									// file takes it over. Otherwise the write time stays.
									if (currentRequest.artifactTimestamp > 0) {
										destinationFile.setLocalTimeStamp(currentRequest.artifactTimestamp);
									}
									waitMonitor.setTaskName(MessageFormat
											.format(UIMessages.RAMBuilder_WroteFileName, destinationFile.getProjectRelativePath()) +" " +UIMessages.RAMBuilder_WaitingOnRequests);
								}
								
								//set the resource UID regardless of shouldWrite
								String resourceUID = currentRequest.resourceUID;
								// The unique ID is stored on every successful request, including
								// skipped writes, so the cache manager can match this file later.
								if(isDebug){
									logger.debug("waitForJobsToFinish(): Resource GUID " + resourceUID + " for " + destinationFile.getFullPath().toString());	
								}
								destinationFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), 
											RAM_RESOURCE_GUID_PROPERTY), resourceUID);
								
								// A successful result removes earlier problem markers on the file
								// and anything below it.
								removeMarkersOfType(destinationFile, BUILD_ASSET_INFO_TYPE);
								waitMonitor.worked(1);
								
									
							} catch (CoreException e) {
								logger.warn("CoreException while waiting for artifact requests", e);
							}
						}
							
						//and now reset the dummy file property to null for anything that was pre-created
						if(currentRequest.destinationFile != null){
							// The dummy flag is removed after every processed request, whether it
							// succeeded or failed, as long as the file exists.
							if(currentRequest.destinationFile.exists()){
								try {
									currentRequest.destinationFile.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
											DUMMY_FILE_PROPERTY), null);
								} catch (CoreException e) {
									logger.warn("Unable to remove dummy flag on resource", e);
								}
							}
						}
						
					}
				}
				// The lists are fetched again after each batch, so results that finished meanwhile
				// are handled without a sleep.
				finishedRequests = RAMBuilderCacheManager.getFinishedRequestsForProject(getProject());
				hasRequests = RAMBuilderCacheManager.getInstance().projectHasPendingRequests(getProject());
				
				// Only sleep when nothing has finished yet and requests are still pending.
				if ((finishedRequests == null || finishedRequests.isEmpty()) && hasRequests){
					if (isDebug) {
						logger.debug("waitForJobsToFinish(): Sleeping for 200ms");	
					}
					long beforeSleep = System.currentTimeMillis();
					try {
						Thread.sleep(BUILDER_SLEEP_TIME);
						if (isDebug) {
							logger.debug("waitForJobsToFinish(): Finished sleeping. Slept for (ms)" + (System.currentTimeMillis() - beforeSleep));	
						}
					} catch (InterruptedException e) {
						if (isDebug) {
							logger.debug("waitForJobsToFinish(): Finished sleeping. Interrupted in (ms)" + (System.currentTimeMillis() - beforeSleep));	
						}
						// Interruption is only logged. The loop polls again and keeps waiting.
						logger.warn("Interrupted waiting for artifact download jobs to finish", e);
					}
					// The state is fetched again after the sleep, so the loop condition sees fresh
					// values.
					finishedRequests = RAMBuilderCacheManager.getFinishedRequestsForProject(getProject());
					hasRequests = RAMBuilderCacheManager.getInstance().projectHasPendingRequests(getProject());
				}
				else {
					if (isDebug) {
						logger.debug("waitForJobsToFinish(): More work to do - skipping sleep");
					}
				}
			}
			if (monitor.isCanceled()) {
				// After cancellation, outstanding requests for this project are dropped, so they
				// do not finish into a later build.
				RAMBuilderCacheManager.getInstance().removeRequestsForProject(getProject());
			}
		} finally {
			if (isDebug) {
				logger.debug("waitForJobsToFinish(): Waited entirely for " +(System.currentTimeMillis() - start) + "ms");	
			}
			waitMonitor.done();
		}
		
	}

	private void createControlFileMarkers(int requestStatus,
			RAMBuilderCacheManager.FinishedArtifactRequestInfo currentRequest,
			RAMCopyArtifactEntry originatingEntry, RAMAsset asset) {
		if (currentRequest == null) { // a marker of no request (missing dependency, refresh failure) goes on the control file
			// A blank request object stands in for callers that have no request, and only its
			// fields are read below.
			currentRequest = RAMBuilderCacheManager.getInstance().new FinishedArtifactRequestInfo();
		}
		if (originatingEntry != null && currentRequest != null) {
			
			String reason = currentRequest.requestStatusErrorMessage;
			String entryKey = currentRequest.entryKey;
			int reasonStatus = currentRequest.requestStatus;
			
			// Whether the marker goes on the control file depends only on the request having no
			// destination file, not on the status code.
			boolean isControlFileMarker = currentRequest.destinationFile == null;
			// The line numbers come from the entry's map, which is keyed by element names plus
			// ENTRY_START.
			Map lineMap = originatingEntry.getElementLineNumberMap(); 
			String artifactPath = currentRequest.currentPath;
			String connectionInfo = originatingEntry.getConnectionInfo();
			IResource forResource;
			int lineNumber;
			// The fallback uses the start line of the entry element, so the map is expected to
			// hold ENTRY_START for every entry.
			if (isControlFileMarker){
				// no destination file, this is a control file marker.
				forResource = RAMBuilderUtilities.getBuildControlFile(getProject());			
				lineNumber = 0;
				if (lineMap.get("key") != null){
					// use the key if we have it
					lineNumber = (Integer)lineMap.get("key");
				}
				else {
					// else fall back to the entry start
					lineNumber = (Integer)lineMap.get("ENTRY_START");
				}
			}
			else {		
				// Error is at download location
				forResource = currentRequest.destinationFile;
				// Remove current errors on the resource.
				removeMarkersOfType(forResource, BUILD_ASSET_INFO_TYPE);
				//this marker is at line 0 of the file.
				lineNumber = 0; 					
			}
			
			
			int severity;
			// Codes 1, 2 and 6 give warnings, while 3, 4 and 5 give errors. Status 1 and
			// MISSING_DEPENDENCIES move the marker to the connection line and use the entry's
			// guid-and-version key. Status 5 keeps the server's message unless it is blank.
			INDIVIDUAL_ERROR: switch (requestStatus) {
			case 1: {
				// A connection problem points at the entry's connection element, which is the line
				// a user would edit.
				if (lineMap.get("connection") != null){
					lineNumber = (Integer)lineMap.get("connection");
				}
				else {
					lineNumber = (Integer)lineMap.get("ENTRY_START");
				}
				severity = IMarker.SEVERITY_WARNING;
				entryKey = originatingEntry.getGuidAndVersionKey();
				reasonStatus = 1;
				reason = MessageFormat.format(UIMessages.RAMBuilder_CouldNotValidateRepositoryConnection,originatingEntry.getConnectionInfo());
				break INDIVIDUAL_ERROR;
			}
			case 2: {
				severity = IMarker.SEVERITY_WARNING;
				reason = UIMessages.RAMBuilder_CouldNotFindConnection + currentRequest.currentPath;
				break INDIVIDUAL_ERROR;
			}
			case 3: {
				severity = IMarker.SEVERITY_ERROR;
				reason = UIMessages.RAMBuilder_CouldNotFindAsset + currentRequest.currentPath;
				break INDIVIDUAL_ERROR;
			}
			
			case 4:
				severity = IMarker.SEVERITY_ERROR;
				reason = UIMessages.RAMBuilder_MissingArtifactMesg + currentRequest.currentPath;
				break INDIVIDUAL_ERROR;
			
			case 5: {
				// The error text from the server is kept. The generic message is used only when
				// that text is blank.
				if (StringUtils.isBlank(reason)) {
					reason = UIMessages.RAMBuilder_UnknownErrorGettingArtifact + currentRequest.currentPath;
				}
				severity = IMarker.SEVERITY_ERROR;
				break INDIVIDUAL_ERROR;
			}	
			case 6:{
				reason = UIMessages.RAMBuilder_InsufficientPermissions + currentRequest.currentPath;
				severity = IMarker.SEVERITY_WARNING;
				break INDIVIDUAL_ERROR;
			}
			// This case needs a non-null asset for its message. checkDependencies always passes
			// the missing dependency.
			case MISSING_DEPENDENCIES: {
				if (lineMap.get("connection") != null){
					lineNumber = (Integer)lineMap.get("connection");
				}
				else {
					lineNumber = (Integer)lineMap.get("ENTRY_START");
				}
				severity = IMarker.SEVERITY_WARNING;
				entryKey = originatingEntry.getGuidAndVersionKey();
				reasonStatus = MISSING_DEPENDENCIES; 
				reason = UIMessages.RAMBuilder_MissingDependency + asset.getName();
				break INDIVIDUAL_ERROR;
			}
			// A severity of -1 suppresses the marker. This covers status 0, MULTIPLE_VERSIONS and
			// any other code not listed.
			default: {
				severity =-1;
			}
			}
			
			if (severity > -1) {
				try {
					IMarker marker = forResource.createMarker(BUILD_ASSET_INFO_TYPE);
					marker.setAttribute(IMarker.SEVERITY, severity);
					marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
					// These literals equal the MARKER_ constants, which is what lets other methods
					// find these markers by cause, key or connection.
					marker.setAttribute("artifactPath", artifactPath);
					marker.setAttribute("entryKey", entryKey);
					marker.setAttribute("connection", connectionInfo);
					marker.setAttribute("ram-cause", reasonStatus);
					marker.setAttribute(IMarker.MESSAGE, reason);
				} catch (CoreException e) {
					logger.warn("Could not create marker", e);
				}
			}
		}
	}
	
	/**
	 * Removes markers of exactly this type from the resource and everything below it; subtypes are
	 * not included. A null argument does nothing, and failures are only logged.
	 */
	private void removeMarkersOfType(IResource resource, String type) {
		if(resource != null && type != null){
			try {
				resource.deleteMarkers(type, false, IResource.DEPTH_INFINITE);
			} catch (CoreException e) {
				logger.warn("Problems removing markers of type " + type +" on resource: " + resource.getLocation());
			}
		}
	}
	/**
	 * A status other than 0 or 20000 is recorded as invalid and returns false. Otherwise a key
	 * already in the static valid map returns true, and status 0 is recorded as valid and returns
	 * true. Status 20000 with no earlier valid record returns false and records nothing. A null
	 * connection returns false.
	 */
	private static boolean isValidConnection(RepositoryConnection myConnection) {
		boolean valid = false;
		boolean determined = false;
		
		if (myConnection != null) {
			// The map key is rebuilt from the connection's repository identification. It therefore
			// matches the strings that checkConnection stores.
			final String connectionInfo = RAMBuilderUtilities.getEntryConnectionInfo(RepositoryUtilities.createRepositoryIdentification(myConnection));
			final long time = System.currentTimeMillis();
			if (myConnection != null && myConnection.getCurrentStatus() != 0 && myConnection.getCurrentStatus() != 20000) {
				InvalidConnectionInfo info = createInvalidConnectionInfo(connectionInfo, time, null);
				addInvalidConnection(connectionInfo, info);
				valid = false;
				determined = true;
			}
			
			if (!determined && myConnection != null && validConnections != null && validConnections.containsKey(connectionInfo)) {
					valid = true;
					determined = true;
					
			}
	
			if (!determined && myConnection != null && myConnection.getCurrentStatus() == 0) {
				ValidConnectionInfo valInfo = createValidConnectionInfo(connectionInfo, time);
				addValidConnection(connectionInfo, valInfo);
				valid = true;
				determined = true;
			}
		}
		
		
		if (isDebug) {
			String repURL = null;
			if (myConnection != null) {
				repURL = myConnection.getUrl() + "[" + (myConnection.getUser() == null ? "anonymous" : myConnection.getUser().getLoginID()) + "]";
			}
			logger.debug("isValidConnection(): " +repURL +" valid? "+ valid);
		}
		
		return valid;
	}

	/**
	 * Migrates each entry's connection info through RAMBuilderUtilities and then checks the
	 * connection for each entry. The control file is saved once, after the loop, and only if at
	 * least one string changed.
	 */
	private void gatherValidConnectionsFromEntries(List copyArtifactEntries, IProject project) {
		Iterator iter = copyArtifactEntries.iterator();
		boolean needsSaving = false;
		while(iter.hasNext()){
			RAMCopyArtifactEntry entry = (RAMCopyArtifactEntry) iter.next();
			String connectionInfo = entry.getConnectionInfo(); 
			connectionInfo = RAMBuilderUtilities.migrateConnectionInfoIfNecessary(connectionInfo);
			
			final String finalConnectionInfo = connectionInfo;
			
			final long time = System.currentTimeMillis();
			
			// Changing the entry in place keeps the list passed in, which processControlFile
			// iterates next, consistent with the saved file.
			if(!connectionInfo.equals(entry.getConnectionInfo())){
				entry.setConnectionInfo(connectionInfo);
				needsSaving = true;
			}
			
			checkConnection(project, entry, connectionInfo, finalConnectionInfo, time);
		}
		
		if(needsSaving){
			RAMBuilderUtilities.saveArtifactsToCopyToXML(copyArtifactEntries, project);
		}
		
	}
	/**
	 * Treats status 0 and 20000 as usable and any other value as unusable, the same split
	 * isValidConnection uses.
	 */
	private boolean isConnectionStatusOk(int connectionStatus) {
		if(connectionStatus != 0
		&& connectionStatus != 20000){
			return false;
		}
		
		return true;
	}
	/**
	 * Lazily creates the adapter, passing it this builder, and reuses it for every later
	 * connection.
	 */
	private ConnectionStateContentAdapter getConnectionsAdapter() {
		if(connectionStateContentAdapter == null){
			connectionStateContentAdapter = new ConnectionStateContentAdapter(this);
		}
		return connectionStateContentAdapter;
	}
	/**
	 * Decides whether to validate a connection over the network, records the result in the static
	 * maps, and puts a marker on the control file when it fails. A connection that cannot be found
	 * gets a cause 2 marker. A connection that fails validation, or that is known to be invalid
	 * with a bad status, gets a cause 1 marker.
	 */
	private void checkConnection(IProject project, final RAMCopyArtifactEntry entry,
			String connectionInfo, final String finalConnectionInfo,
			final long time) {
		
		boolean needsMarker = false;
		String markerMessage = null;
		int markerSeverity = -1;
		int markerCause = -1;
		
		RepositoryConnection myConnection = RAMBuilderUtilities.getConnection(connectionInfo);
		// An array is used so the anonymous InvalidConnectionInfo can read the exception at call
		// time, even one that was caught after the object was made.
		final RAMServiceException[] serviceException = new RAMServiceException[1];
		// Read before anything changes the maps. An already invalid connection keeps the timestamp
		// of its first failure and is not logged again.
		boolean alreadyInvalid = invalidConnections.get(connectionInfo) != null;
		if (myConnection != null) {
			// Registers for state changes on every check; whether repeat registrations are ignored
			// is up to the adapter.
			getConnectionsAdapter().listenToConnection(myConnection); //listen to connection state changes
			boolean shouldValidateConnection = true;
			
			final int connectionStatus = myConnection.getCurrentStatus();
			InvalidConnectionInfo invalidInfo = invalidConnections.get(connectionInfo);
			ValidConnectionInfo validInfo = validConnections.get(connectionInfo);
			
			final long currentTime = System.currentTimeMillis();
			// A known-invalid connection is validated again whenever its status is 0 or 20000,
			// whatever its age. With any other status it gets a marker and no network call. For
			// example, a record 90 s old with status 0 is validated, while one with status 1 is
			// not.
			if(invalidInfo!= null){
				shouldValidateConnection = false;
				long lastChecked = invalidInfo.getTimestamp();
				//re-validate when the last check is more than 60 seconds old
				if(currentTime > lastChecked && currentTime - lastChecked > 60000) {
					// The comparison currentTime > lastChecked guards against the clock going
					// backwards. The usable-status test below overrides this decision either way.
					shouldValidateConnection = true;
				}
				if(isConnectionStatusOk(connectionStatus)){
					shouldValidateConnection = true;
				}else{
					needsMarker = true;
					markerSeverity = IMarker.SEVERITY_WARNING;
					markerMessage = MessageFormat.format(UIMessages.RAMBuilder_CouldNotValidateRepositoryConnection,connectionInfo);
					markerCause = 1;
					myConnection = null;
					shouldValidateConnection = false;
				}
			}else if(validInfo != null){
				// A known-valid connection is validated again only if its status is usable and its
				// record is over 60 s old. Otherwise the record is trusted.
				shouldValidateConnection = false;
				long lastChecked = validInfo.getTimestamp();
				//re-validate a valid connection when the last check is more than 60 seconds old
				if(isConnectionStatusOk(connectionStatus) && currentTime > lastChecked && currentTime - lastChecked > 60000) {
					shouldValidateConnection = true;
				}
			}
			
			if(shouldValidateConnection){
				try {
					RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(myConnection);
					if(client != null){
						// Only a non-null validation result records the connection as valid. A
						// null result leaves the maps unchanged and adds no marker.
						if( client.validate() != null){
							// The record takes the time captured by the caller before the check,
							// not the time the validation finished.
							validInfo = createValidConnectionInfo(finalConnectionInfo, time);
							addValidConnection(connectionInfo, validInfo);
						}
					}
						
				} catch (RAMServiceException e) {
					// A service failure is recorded as cause 1, and its localized text is appended
					// to the marker message.
					serviceException[0] = e;
					myConnection = null;
					needsMarker = true;
					markerSeverity = IMarker.SEVERITY_WARNING;
					markerMessage = MessageFormat.format(UIMessages.RAMBuilder_CouldNotValidateRepositoryConnection,connectionInfo) + " " + serviceException[0].getLocalizedMessage();
					markerCause = 1;
				}
			}
		} else {
			needsMarker = true;
			markerSeverity = IMarker.SEVERITY_WARNING;
			markerMessage = MessageFormat.format(UIMessages.RAMBuilder_CouldNotFindRepositoryConnection,connectionInfo);
			markerCause = 2;
		}
		
		if (needsMarker) {
			try {
				// The marker points at the entry's connection element, or at the entry start when
				// there is none.
				Map lineMap = entry.getElementLineNumberMap();
				int lineNum = 0;
				if(lineMap.get("connection") != null){
					lineNum = ((Integer)lineMap.get("connection")).intValue();
				}else{
					lineNum = ((Integer)lineMap.get("ENTRY_START")).intValue();
				}
				
				IFile controlFile = RAMBuilderUtilities.getBuildControlFile(project);
				
				InvalidConnectionInfo info = createInvalidConnectionInfo(finalConnectionInfo, time, serviceException);
				// Adding only when the connection was not invalid before keeps the first failure's
				// time. That time drives the 60 s age test on later builds.
				if(!alreadyInvalid){
					addInvalidConnection(connectionInfo, info);
				}
				//remove markers with the same cause on the same line before adding a new one
				IMarker[] findMarkers = controlFile.findMarkers(BUILD_ASSET_INFO_TYPE, false, IResource.DEPTH_ONE);
				// Older markers with the same cause on the same line are deleted first, so each
				// build replaces the warning instead of piling up copies. Markers lacking an
				// Integer cause or line are kept.
				if(findMarkers != null){
					for(int mc=0; mc < findMarkers.length; mc++){
						Object mCause = findMarkers[mc].getAttribute(MARKER_CAUSE);
						Object mLine = findMarkers[mc].getAttribute(IMarker.LINE_NUMBER);
						if(mCause instanceof Integer && mLine instanceof Integer){
							if(mCause.equals(new Integer(markerCause))
								&& mLine.equals(new Integer(lineNum))){
								
								findMarkers[mc].delete();
							}
						}
					}
				}
				// The connection attribute holds the entry's current, already migrated string,
				// which updateMarkersForConnection later resolves.
				IMarker marker = controlFile.createMarker(BUILD_ASSET_INFO_TYPE);
				marker.setAttribute(IMarker.LINE_NUMBER, lineNum);
				marker.setAttribute(MARKER_KEY_ENTRY, entry.getGuidAndVersionKey());
				marker.setAttribute(MARKER_CONNECTION, entry.getConnectionInfo());
				marker.setAttribute(IMarker.SEVERITY, markerSeverity);
				marker.setAttribute(MARKER_CAUSE, new Integer(markerCause));
				marker.setAttribute(IMarker.MESSAGE, markerMessage);
				// Logs only on the first failure of a connection, with the exception when there is
				// one.
				if(serviceException[0] != null){
					if(!alreadyInvalid){
						logger.warn("Could not validate connection on build",serviceException[0]);
					}
				}else{
					if(!alreadyInvalid){
						logger.warn("Could not validate connection on build");
					}
				}
				
			} catch (CoreException e) {
				logger.warn("Error setting BUILD_PROBLEM_MARKER on project", e);
			}
		}
	}
	/**
	 * Synchronized on the class so the removal and the put happen together. It returns the
	 * previous invalid record for the key, or null.
	 */
	public static synchronized InvalidConnectionInfo addInvalidConnection(String connectionInfo, InvalidConnectionInfo info) {
		if(validConnections.get(connectionInfo) != null){
			validConnections.remove(connectionInfo);
		}
		return invalidConnections.put(connectionInfo, info);
	}
	/**
	 * The returned record reads the array element each time getException is called, so it reflects
	 * the exception stored there at that time.
	 */
	private static InvalidConnectionInfo createInvalidConnectionInfo(
			final String connectionInfo, final long time,
			final RAMServiceException[] serviceException) {
		return new InvalidConnectionInfo() {
			public Exception getException() {
				return serviceException[0];
			}

			public long getTimestamp() {
				return time;
			}

			public String getConnectionInfo() {
				return connectionInfo;
			}
		};
	}
	/**
	 * Synchronized on the class like addInvalidConnection. It removes the key from the invalid
	 * map, stores the record, and returns the previous valid record or null.
	 */
	public static synchronized ValidConnectionInfo addValidConnection(String connectionInfo, ValidConnectionInfo validInfo) {
		if(invalidConnections.get(connectionInfo) != null){
			invalidConnections.remove(connectionInfo);
		}
		
		return validConnections.put(connectionInfo, validInfo);
	}
	/**
	 * Creates a valid-connection record holding the given connection string and millisecond time,
	 * returned unchanged by its getters.
	 */
	public static ValidConnectionInfo createValidConnectionInfo(
			final String connectionInfo, final long time) {
		return new ValidConnectionInfo() {
			public String getConnectionInfo() {
				return connectionInfo;
			}

			public long getTimestamp() {
				return time;
			}

		};
	}
	/**
	 * Runs processControlFile without clean; a full build does not look at the resource delta.
	 */
	protected void fullBuild(final IProgressMonitor monitor) throws CoreException {
		if (isDebug){
			logger.debug("fullBuild(): Full build for Project=[" + getProject().getName() +"]");	
		}
		processControlFile(monitor, false);
	}

	protected void incrementalBuild(IResourceDelta delta, IProgressMonitor monitor) {
		if (isDebug){
			logger.debug("incrementalBuild(): Incremental build for Project=[" + getProject().getName() +"]");	
		}
		// The delta goes first, so additions, renames and removals are already written to the
		// control file when processControlFile reads it.
		processResourceDeltas(delta);
		
		// crawl the control file with incremental delta processing
		processControlFile(monitor, false);
	}

	/**
	 * Walks the delta tree depth first. Added resources may become control-file entries, removed
	 * ones are handled by handleResourceRemove, and other kinds only recurse into their children.
	 */
	private void processResourceDeltas(IResourceDelta delta) {
		if (isDebug){
			int flags = delta.getFlags();
			int kind = delta.getKind();
			logger.debug(delta + " [flags=" +flags+", kind="+kind+", Moved from=("+delta.getMovedFromPath()+"), Moved to=("+delta.getMovedToPath()+")]");	
		}
		IResource addedResource;
		switch (delta.getKind()) {
		case IResourceDelta.ADDED:
			addedResource = delta.getResource();
			// A move counts as a rename only when the last segment changes. For example,
			// /p/a/y.txt moved to /p/a/x.txt maps "/p/a/x.txt" to "/p/a/y.txt", while a move into
			// another folder under the same name is not recorded.
			if((delta.getFlags() & IResourceDelta.MOVED_FROM) == IResourceDelta.MOVED_FROM){
				String currentName = addedResource.getName();
				IPath oldPath = delta.getMovedFromPath();
				String oldName = oldPath!=null?oldPath.lastSegment():null;
				if(!StringUtils.isBlank(oldName) && !StringUtils.isBlank(currentName)){
					if(!oldName.equals(currentName)){
						oldName = oldPath.toString();
						currentName = addedResource.getFullPath().toString();
						//it's a rename, same parent, different file name.
						renamedResourcesToAndFromMap.put(currentName, oldName);
					}
				}
			}
			
			// An addition is ignored only when its parent is derived and has no builder
			// properties. This keeps the builder's own derived output from creating entries.
			boolean parentDerived = addedResource.getParent().isDerived();
			boolean parentLinked = RAMBuilderUtilities.hasBuilderProperties(addedResource.getParent());
			if (!parentDerived || (parentDerived && parentLinked)) {
				addResourceEntry(addedResource);
			}
			break;
		case IResourceDelta.REMOVED:
			handleResourceRemove(delta);
			break;
		default:
			break;
		}
		IResourceDelta[] children = delta.getAffectedChildren();
		if (children != null) {
			for(int cc = 0; cc < children.length; cc++){
				processResourceDeltas(children[cc]);
			}
		}
	}

	/**
	 * Updates the control file after a user removes a linked resource. Paths in deletedArtifacts
	 * are skipped. The resource's artifact is dropped from its entry, the whole entry goes when it
	 * held only that artifact, and a folder link is expanded when a file inside it was removed.
	 * Empty parent folders are then deleted, and the list is saved.
	 */
	private void handleResourceRemove(IResourceDelta delta) {
		//Check if this resource was left over from a project-level artifact deletion,
		//if it wasn't, the folder has been manually deleted by the user.
		//Remove it from the control file.
		//TODO: What if someone manually deletes an artifact prior starting Eclipse
		IResource resource = delta.getResource();
		IProject project = resource.getProject();
		List entryList = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project);
		// The check works on the project-relative path, so it matches what cleanupArtifactContent
		// added for the builder's own deletions.
		if(!deletedArtifacts.contains(resource.getProjectRelativePath())){
			RAMCopyArtifactEntry targetEntry = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(resource, entryList);
			if (targetEntry != null) {
				//remove the deleted resource's artifact from the entry, or the whole entry
				//when it was the only artifact in it
				String[] artifacts = targetEntry.getArtifactPath().split(ARTIFACT_SEPARATOR);
				boolean shouldRemoveWholeEntry = false;
				boolean shouldConvertDirectoryLink = false;
				
				// Portable form uses '/' separators, which is the form the landing paths below are
				// built in.
				String resourceArtifactPath = resource.getProjectRelativePath().toPortableString();
				if(resourceArtifactPath.startsWith(String.valueOf('/'))){
					resourceArtifactPath = resourceArtifactPath.substring(1);
				}
				
				if (resourceArtifactPath != null) {
					List newArtifactList = new ArrayList();
					
					boolean preserveArtifactPath = targetEntry.isPreserveArtifactPath();
					String currentDestination = targetEntry.getArtifactDestination();
					// The leading '/' is stripped, so a root destination of "/" becomes "" and the
					// root test below sees an empty string.
					if(currentDestination.startsWith(String.valueOf('/'))){
						currentDestination = currentDestination.substring(1);
					}
					String compareDestination = null;
					String linkToConvert = null;
					// For each artifact, computes where it lands in the project, then compares
					// that with the removed resource's path.
					for(int i = 0; i < artifacts.length; i++) {
						
						String currentArtifact = artifacts[i];
						if(currentArtifact.startsWith(String.valueOf('/'))){
							currentArtifact = currentArtifact.substring(1);
						}
						
						// This is true for "" and "/", that is, a destination at the project root.
						if(currentDestination.length() <= 1 && (currentDestination.length() != 1 || currentDestination.charAt(0) == '/')){
							//the destination is the project root
							if (preserveArtifactPath) {
								//the artifact path is recreated at the root
								compareDestination = currentArtifact;
							} else {
								//only the last segment of the artifact ends up at the root
								int lastSepIndex = currentArtifact.lastIndexOf('/');
								// Without preserve, only the last segment lands at the root. For
								// example, "lib/a.jar" gives "/a.jar", and the slash is stripped
								// further down.
								if(lastSepIndex == -1){
									compareDestination = currentArtifact;
								}else{
									compareDestination = currentArtifact.substring(lastSepIndex);
								}
							}
						}
						else if (preserveArtifactPath) {
							//not at the root, the artifact path is recreated under the destination
							compareDestination = new StringBuilder(currentDestination).append('/').append(currentArtifact).toString();
						} else {
							//not at the root, only the last segment of the artifact is placed under the destination
							if(currentArtifact.lastIndexOf('/') != -1){
								// For example, destination "out" with artifact "lib/a.jar" and no
								// preserve gives "out/a.jar"; with preserve it gives
								// "out/lib/a.jar".
								compareDestination = new StringBuilder(currentDestination).append('/').append(currentArtifact.substring(currentArtifact.lastIndexOf('/') + 1)).toString();
							}else{
								compareDestination = new StringBuilder(currentDestination).append('/').append(currentArtifact).toString();
							}
						}
							
						if (compareDestination.startsWith(String.valueOf('/'))) {
							compareDestination = compareDestination.substring(1);
						}
						
						// Every artifact whose landing path differs from the removed path is kept,
						// including a folder artifact that contains the removed file.
						if(!resourceArtifactPath.equals(compareDestination)) {
							//the deleted resource is not this artifact, keep it
							newArtifactList.add(currentArtifact);
						}
						else if(!resourceArtifactPath.equals(compareDestination) 
								&& resourceArtifactPath.startsWith(compareDestination)){
							newArtifactList.add(currentArtifact);
						}
						
						//this part is outside of the various checks above, and happens every loop
						if(artifacts.length == 1 && resourceArtifactPath.equals(compareDestination)){
							//there was only one file in the link, and it is getting deleted
							shouldRemoveWholeEntry = true;
						}
						
						// A removed path under an artifact's landing path means a file was deleted
						// from inside a linked folder. For example, "out/docs/a.txt" under
						// "out/docs" marks "docs" for conversion.
						if(resourceArtifactPath.startsWith(compareDestination) && !resourceArtifactPath.equals(compareDestination)){
							shouldConvertDirectoryLink = true;
							linkToConvert = currentArtifact;
						}
						
					}
					// Rebuilds the artifact path from the kept artifacts, joined with
					// ARTIFACT_SEPARATOR. The result is empty when none are kept.
					StringBuffer artifactPath = new StringBuffer();
					
					for(int i = 0; i < newArtifactList.size(); i++) {
						artifactPath.append(newArtifactList.get(i));
						if(i < newArtifactList.size() - 1) {
							artifactPath.append(ARTIFACT_SEPARATOR);
						}
					}
					
					//Remove cache manager mappings.
					//we need the original copy artifact entry to actually support
					//re-adding it at a later point (i.e. a remove of the entire folder
					//followed by an add of the same folder later)
					RAMCopyArtifactEntry copyEntry = new RAMCopyArtifactEntry(targetEntry.getEntryKey(), targetEntry.getMapFromAttributes());
					try {
						resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
								RAMBuilder.RAM_RESOURCE_GUID_PROPERTY));
					} catch (CoreException e) {
					}
					// The entry saved here is built from the key and attributes before
					// setArtifactPath below changes the target entry. A later re-add of the same
					// path can therefore restore the full entry.
					RAMBuilderUtilities.addDeletedResourceEntryInfo(resource.getProjectRelativePath(), copyEntry);
					// Drops the cache manager's reference for the removed path; the GUID and
					// version arguments are passed as null.
					RAMBuilderCacheManager.getInstance().removeWorkspaceReference(null, null, resource.getFullPath().toPortableString());
					
					targetEntry.setArtifactPath(artifactPath.toString());
					
					if(shouldConvertDirectoryLink){
						//do link expansion
						List excludePaths = new ArrayList();
						// Finds the path of the removed file below the linked folder. For example,
						// link "docs" and removed "out/docs/a.txt" give segment "/docs/", then the
						// remainder "a.txt", so "docs/a.txt" is excluded.
						String lastSegment = '/' + linkToConvert.substring(linkToConvert.lastIndexOf('/') + 1) + '/';
						String projectRelativePath = resource.getProjectRelativePath().toPortableString();
						
						String path = projectRelativePath.substring(projectRelativePath.indexOf(lastSegment)+lastSegment.length());						
						String excludePath = linkToConvert + '/' + path;
						excludePaths.add(excludePath);
						// The folder link is replaced by individual artifacts, leaving out the
						// deleted file, so it is not downloaded again.
						RAMBuilderCacheManager.getInstance().convertFolderPathToIndividualArtifacts(targetEntry, linkToConvert, excludePaths);
					}
					
					if(shouldRemoveWholeEntry){
						// Removing a whole entry is logged at warning level with its GUID, version
						// and artifact path, since it changes the control file.
						logger.warn("****************************************************");
						logger.warn("Removing an entry from "+getProject().getName());
						logger.warn("Entry details follow...");
						logger.warn("GUID: "+targetEntry.getGuid()+" Version: "+targetEntry.getVersion());
						logger.warn("Artifact path: "+targetEntry.getArtifactPath());
						logger.warn("****************************************************");
						
						entryList.remove(targetEntry);
					}
					
					try {
						// Deletes folders that are now empty, up to but not including the entry's
						// destination folder. A failure is logged, and the save still happens.
						cleanEmptyParentHierarchy(resource, targetEntry.getArtifactDestination());
					} catch (CoreException e) {
						logger.warn("CoreException while cleaning resource hierarchy",e);
					}
					// The list is saved even when no artifact was removed from it.
					RAMBuilderUtilities.saveArtifactsToCopyToXML(entryList, project);
				}
			}
		}
	}
	/**
	 * Runs for a resource added to a project, which may be moved, copied or restored. Resources
	 * without a cache entry key are ignored. Unless the resource already matches its entry
	 * exactly, it adds its artifact path to an entry for the same asset at the same destination,
	 * or creates a new entry. It then gives the resource a new unique ID and registers it with the
	 * cache manager.
	 */
	public static void addResourceEntry(IResource addedResource) {
		
		String addedResourceLocation = addedResource.getLocation().toString();
		
		
		try {
			String entryKey = addedResource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
							RAM_CACHE_ENTRY_KEY_PROPERTY));
			String originatingResourceUID = addedResource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
					RAM_RESOURCE_GUID_PROPERTY));
		
			// Only resources that carry the builder's cache key property are treated as linked
			// artifacts.
			if (entryKey != null ) {
				String guid = RAMBuilderUtilities.getGuidFromLinkedRAMResource(addedResource);
				String version = RAMBuilderUtilities.getVersionFromLinkedRAMResource(addedResource);
				String artifactDestination = addedResource.getParent().getProjectRelativePath().toPortableString();
				// A resource at the project root gets destination "/", the form that
				// getDestinationFolderInProject and the control file use for the root.
				if("".equals(artifactDestination)){
					artifactDestination = String.valueOf('/');
				}
				
				IProject project = addedResource.getProject();
				List entryList = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project);
				boolean deletedInfoExists = false;
				// Finds the full path the resource had when its unique ID was registered, or null
				// for an unknown or missing ID.
				String originalResourceString = RAMBuilderCacheManager.getInstance().getResourcePathForUID(originatingResourceUID);
				IPath originalResourcePath = null;
				RAMCopyArtifactEntry oldEntry = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(addedResource, entryList);
				RAMCopyArtifactEntry deletedEntryInfo = null;
				if(isDebug){
					logger.debug("addResourceEntry("+addedResourceLocation+"): GUID=" + guid + ", V=" + version +", RGUID=" + originatingResourceUID + ", OriginalLocation=" + originalResourceString +", OLD ENTRY=" + oldEntry);	
				}
				
				if(originalResourceString != null){
					// Strips the leading project segment from the full path. For example,
					// "/proj/a/b.txt" gives "/a/b.txt"; a path without a second '/' is left as it
					// is.
					int index = originalResourceString.indexOf('/', 1);
					if(index != -1){
						originalResourceString = originalResourceString.substring(index);
					}
					
					originalResourcePath = new Path(originalResourceString);
					// A match means the original path was removed earlier by handleResourceRemove
					// with this GUID and version. Its saved entry can then be reused.
					IPath mappedResource = RAMBuilderUtilities.deletedEntryInfoExists(originalResourcePath, guid, version);
					if(mappedResource != null){
						deletedInfoExists = true;
						deletedEntryInfo = RAMBuilderUtilities.getDeletedResourceEntryInfo(mappedResource);
					}
				}
				if(isDebug){
					logger.debug("addResourceEntry("+addedResourceLocation+"): Deleted Entry exists? " + deletedInfoExists +", Deleted Entry=" + deletedEntryInfo);	
				}
				

				boolean shouldUpdateExistingEntry = false;
				RAMCopyArtifactEntry entryToUse = null;
				RAMCopyArtifactEntry existingEntry = null;
				String artifactPathInfoToUse = null;
				RAMCopyArtifactEntry[] interestingEntriesInProject = RAMBuilderUtilities.findEntriesFromSameAsset(entryKey, entryList);
				RAMCopyArtifactEntry[] interestingEntriesInWorkspace = RAMBuilderUtilities.findProjecEntriesForKeyInWorkspace(entryKey);
				
				boolean matchesExactly = false;
				// An entry that already covers this resource with the same GUID and version means
				// nothing needs changing. In that case no new unique ID is assigned either.
				if (oldEntry != null && oldEntry.getGuid().equals(guid) && oldEntry.getVersion().equals(version) && oldEntry.mapsToResource(addedResource)) { 
					//old entry matched the existing resource if this linked state was already seen.  It is currently register with the builder.
					//or this entry was deleted and is now being moved with us
					matchesExactly = true;
				}
				
				if (isDebug){
					logger.debug("addResourceEntry("+addedResourceLocation+"): Matches exactly?" + matchesExactly +", OldEntry="+oldEntry);	
				}
				if (!matchesExactly) {
					boolean assetLinkInWorkspace = interestingEntriesInWorkspace != null && interestingEntriesInWorkspace.length > 0;
					// Saved deletion info takes priority over other workspace entries for the same
					// key when choosing the source entry and artifact path.
					if (deletedInfoExists) {
						artifactPathInfoToUse = deletedEntryInfo.getArtifactEntryForResource(originalResourcePath, project);
						entryToUse = deletedEntryInfo;
						if(isDebug){
							logger.debug("addResourceEntry("+addedResourceLocation+"): Deleted info exists. ArtifactPathToUse=" + artifactPathInfoToUse +", entryToUse=" + entryToUse);	
						}
						
					} else if(assetLinkInWorkspace) {
						//find the current workspace artifact path to append to the project
						if(originalResourcePath != null){
							// Picks the workspace entry that maps the original path and derives
							// this resource's artifact path from it.
							entryToUse = RAMBuilderCacheManager.getInstance().findEntryMappingPathInProject(originalResourcePath, project, interestingEntriesInWorkspace);
							artifactPathInfoToUse = entryToUse.getArtifactEntryForResource(originalResourcePath, project);
							if(isDebug){
								logger.debug("addResourceEntry("+addedResourceLocation+"): No delete info & assetInWorkspace & originalResourcePath=" + originalResourcePath +". ArtifactPathToUse=" + artifactPathInfoToUse +", entryToUse=" + entryToUse);	
							}
						}
						else{
							//the added resource must be used as the base. (we can't get given the UID of the linked resource)
							//e.g. copied in another RAM linked resource
							entryToUse = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(addedResource, Arrays.asList(interestingEntriesInWorkspace));
							// Without an original path, the artifact path stays null, and only the
							// source entry is found, by matching the added resource against the
							// workspace entries.
							if(isDebug){
								logger.debug("addResourceEntry("+addedResourceLocation+"): No delete info . ArtifactPathToUse=" + artifactPathInfoToUse +", entryToUse=" + entryToUse);	
							}
						}
						
					}
					if(interestingEntriesInProject != null && interestingEntriesInProject.length > 0) {
						//we already have an entry for this asset in the build path (linked elsewhere in this project)
						for(int i = 0; i < interestingEntriesInProject.length; i++) {
							// The first entry for the same asset with an identical destination
							// string is extended. Other destinations lead to a new entry instead.
							String currentDestination = interestingEntriesInProject[i].getArtifactDestination();
							if(currentDestination.equals(artifactDestination)) {
								//existing entry is present 
								existingEntry = interestingEntriesInProject[i];
								shouldUpdateExistingEntry = true;
								break;
							}
						}
					} 
					//tbd:  if it has been seen before, skip setting resource GUID.
					// e.g. don't set for a deleted resource or resource that is in the workspace linked elsewhere.
					if (shouldUpdateExistingEntry) {
						//we will update the existing entry paths
						if(isDebug){
							logger.debug("addResourceEntry("+addedResourceLocation+"): Updating existing entry to add ["+artifactPathInfoToUse+"] into " + existingEntry);	
						}
						// Appends the one derived artifact path to the existing entry rather than
						// creating a duplicate entry.
						RAMBuilderUtilities.addArtifactPathsToEntry(existingEntry, new String[]{artifactPathInfoToUse});
					} else {
						//we need to use the interesting entry in the workspace to create a new entry in the build path
						if(entryToUse != null){
							if(isDebug){
								logger.debug("addResourceEntry("+addedResourceLocation+"): Adding new entry using " + entryToUse);	
							}
							
							// The new entry copies identity and connection from the source entry,
							// but takes this resource's parent folder as its destination.
							RAMCopyArtifactEntry newEntry = new RAMCopyArtifactEntry();
							newEntry.setArtifactDestination(artifactDestination);
							newEntry.setGuid(entryToUse.getGuid());
							newEntry.setVersion(entryToUse.getVersion());
							newEntry.setConnectionInfo(entryToUse.getConnectionInfo());
							newEntry.setAssetName(entryToUse.getAssetName());
							newEntry.setArtifactPath(artifactPathInfoToUse);
							//we have already generated a single full artifact path 
							// therefore it should not be set to preserve artifact path automatically.
							newEntry.setPreserveArtifactPath(false);
							
							entryList.add(newEntry);
						} 
					}
					
					// The control file is saved only when an entry was found to extend or copy.
					if (entryToUse != null || shouldUpdateExistingEntry) {
						RAMBuilderUtilities.saveArtifactsToCopyToXML(entryList, project);
					}
					
					//get and store a resource UID on this resource
					String resourceUID = UniqueIDGenerator.getUniqueID();
					addedResource.setPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
							RAMBuilder.RAM_RESOURCE_GUID_PROPERTY), resourceUID);
					if(isDebug){
						logger.debug("addResourceEntry("+addedResourceLocation+"): Setting new Resource GUID: " + resourceUID );	
					}
					RAMBuilderCacheManager.getInstance().addWorkspaceReference(guid, version, artifactPathInfoToUse, resourceUID, addedResource.getFullPath().toString());
				}
			}
		} catch (CoreException e) {
			logger.warn(e);
		}
	}

	/**
	 * Deletes the resource's parent folder if it exists and is empty, then repeats for that
	 * folder's parent. It stops at the destination folder and at the project, which is not an
	 * IFolder. For example, destination "out" with empty "out/a/b" deletes "out/a/b", then
	 * "out/a", then stops.
	 */
	private void cleanEmptyParentHierarchy(IResource resource,
			String projectRelativeDestination) throws CoreException {
		if(resource != null){
			IContainer container = resource.getParent();
			IPath containerPath = container.getProjectRelativePath();
			// A root destination "/" becomes "", so the comparison below works on project-relative
			// path strings.
			if(projectRelativeDestination.equalsIgnoreCase(String.valueOf('/'))){
				projectRelativeDestination = "";
			}
			
			if(container instanceof IFolder){
				if (container.exists() && container.members().length == 0) {
					// check if it is the top level of the artifact destination hierarchy in the build control file
					if (!projectRelativeDestination.equals(containerPath.toPortableString())){
						container.delete(true, new NullProgressMonitor());
						cleanEmptyParentHierarchy(container, projectRelativeDestination);
					}				
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.core.resources.IncrementalProjectBuilder#clean(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected void clean(final IProgressMonitor monitor) throws CoreException {
		if (isDebug) {
			logger.debug("clean(): Clean for Project=" + getProject().getName());	
		}
		// Runs the superclass clean, then processControlFile in clean mode, which revalidates
		// connections and removes artifact content without downloading.
		super.clean(monitor);
		processControlFile(monitor, true);		
	}
	
	/**
	 * Creates a control-file entry for a resource from a related entry. A saved deletion entry for
	 * its path is used when one exists; otherwise the first workspace entry for its cache key and
	 * path is used. The entry is written at the resource's parent folder without preserve, and the
	 * control file is saved. Nothing happens when neither source is found.
	 */
	public static void initializeControlFileWithResource(IResource resource, IPath resourcePath,
			String guid, String version) {
		RAMCopyArtifactEntry[] workspaceEntries = null;
		String fullArtifactPath = null;
		RAMCopyArtifactEntry mappedEntry = null;
		IPath resourcePathToUse = resource.getProjectRelativePath();
		IProject project = resource.getProject();
		// With a deletion match, both the entry and the path used in the key lookup come from the
		// saved deletion info.
		if(resourcePath != null){ //can be null for a newly added resource with no UID
			IPath mappedResource =RAMBuilderUtilities.deletedEntryInfoExists(resourcePath, guid, version);
			if(mappedResource != null){
				resourcePathToUse = mappedResource;
				mappedEntry = RAMBuilderUtilities.getDeletedResourceEntryInfo(mappedResource);
			}
		}
		try {
			String cacheEntryKey = resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
					RAMBuilder.RAM_CACHE_ENTRY_KEY_PROPERTY));
			String ramRefresh = resource.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(),
					RAMBuilder.RAM_REFRESH_PROPERTY));
			if(ramRefresh != null){
				Long.valueOf(ramRefresh).longValue();
			}

			if (cacheEntryKey != null) {
				// The lookup key is the stored cache key followed by "#" and the path. For
				// example, key K with path a/b.txt looks up "K#a/b.txt".
				cacheEntryKey += "#"+resourcePathToUse;
				workspaceEntries = RAMBuilderUtilities.findProjecEntriesForKeyInWorkspace(cacheEntryKey);
			}
		} catch (CoreException e) {
			logger.warn(e);
		}
		// The saved deletion entry takes priority over workspace entries found by key.
		if(mappedEntry != null || (workspaceEntries != null && workspaceEntries.length > 0)){
			RAMCopyArtifactEntry otherEntry = mappedEntry;
			if(otherEntry == null){
				otherEntry = workspaceEntries[0];
			}
			fullArtifactPath = RAMBuilderUtilities.getBestArtifactPathForResourceFromEntry(resource, otherEntry);
			List projectEntries = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project);
			RAMCopyArtifactEntry newEntry = new RAMCopyArtifactEntry();
			String projectRelativePath = resource.getParent().getProjectRelativePath().toPortableString();
			// A resource at the project root gets destination "/", the form used for the root in
			// the control file.
			if(projectRelativePath.equalsIgnoreCase("")){
				projectRelativePath	= String.valueOf('/');
			}
			newEntry.setArtifactDestination(projectRelativePath);
			newEntry.setGuid(otherEntry.getGuid());
			newEntry.setVersion(otherEntry.getVersion());
			newEntry.setConnectionInfo(otherEntry.getConnectionInfo());
			newEntry.setAssetName(otherEntry.getAssetName());
			newEntry.setArtifactPath(fullArtifactPath);
			// The best artifact path is already complete, so preserve is turned off to avoid
			// applying the path a second time.
			newEntry.setPreserveArtifactPath(false);
			projectEntries.add(newEntry);
			RAMBuilderUtilities.saveArtifactsToCopyToXML(projectEntries, project);
		}
	}
	/**
	 * Deletes cause 1 connection markers anywhere in the project whose connection string resolves
	 * to the same repository identification as the given connection. Other markers, and markers
	 * for other repositories, stay. A null connection does nothing.
	 */
	public void updateMarkersForConnection(RepositoryConnection affectedConnection) {
		if(affectedConnection != null){
			if (isDebug){
				logger.debug("updateMarkersForConnection(): Project=" + getProject() +", " +
						"connection: " + affectedConnection.getId()); //$NON-NLS-1$
			}
			
			try {
				IMarker[] problemMarkers = getProject().findMarkers(BUILD_ASSET_INFO_TYPE, false, IResource.DEPTH_INFINITE);
				if (isDebug){
					logger.debug("updateMarkersForConnection(): Project=" + getProject() +", " +
							"markers found: " + problemMarkers); //$NON-NLS-1$
				}
				ArrayList<IMarker> connectionProblemMarkers = new ArrayList<IMarker>();
				if(problemMarkers != null && problemMarkers.length > 0){
					for(int i = 0; i < problemMarkers.length; i++){
						try{
							// Markers without a cause attribute are skipped; a cause read failure
							// is logged and the scan goes on.
							Object attr = problemMarkers[i].getAttribute(RAMBuilder.MARKER_CAUSE);
							if(attr != null) {
								Integer cause = (Integer) attr;
								if(cause.intValue() == 1){
									if (isDebug){
										logger.debug("updateMarkersForConnection(): Project=" + getProject() +", " +
												"Found unreachable connection marker: " + problemMarkers[i]); //$NON-NLS-1$
									}
									connectionProblemMarkers.add(problemMarkers[i]);
								}
							}
						}catch(CoreException e){
							logger.log(Level.WARN, e.getLocalizedMessage());
						}
					}
					Iterator<IMarker> iMarkerIter = connectionProblemMarkers.iterator();
					while(iMarkerIter.hasNext()){
						IMarker currentMarker = iMarkerIter.next();
						String connectionInfo = (String) currentMarker.getAttribute(RAMBuilder.MARKER_CONNECTION);
						// The stored connection string is turned back into a repository
						// identification so it can be compared with the given connection.
						RepositoryIdentification repoId = RAMBuilderUtilities.getRepositoryIdentifier(connectionInfo);
						if(RepositoryUtilities.getRepositoryIdentification(affectedConnection).equals(repoId)){
							if (isDebug){
								logger.debug("updateMarkersForConnection(): Project=" + getProject() +", " +
										"deleting marker: " + currentMarker.toString()); //$NON-NLS-1$
							}
							currentMarker.delete();
						}
					}
				}
			}catch(CoreException e){
				logger.log(Level.WARN, e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Record kept in the static valid map. The timestamp is in milliseconds and drives the 60 s
	 * revalidation rule in checkConnection.
	 */
	interface ValidConnectionInfo{
		public String getConnectionInfo();
		public long getTimestamp();
	}
	/**
	 * Record kept in the static invalid map. It carries the validation exception when one was
	 * caught, and a millisecond timestamp used for the 60 s age test.
	 */
	interface InvalidConnectionInfo{
		public Exception getException();
		public String getConnectionInfo();
		public long getTimestamp();
	}
}
