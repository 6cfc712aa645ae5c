/*
 * Refreshes the locally cached model of one or more repository connections from the server,
 * running as Eclipse background jobs. The static entry points create one job per connection and
 * schedule them with staggered delays. The synchronized variant also keeps a shared map of keys,
 * so a connection whose refresh is already pending or running is skipped. Each job's run delegates
 * to refreshRepository, which builds one HTTP client, pulls data from the server in a fixed order
 * of steps, writes it into the connection's model and then saves the repositories model. Progress,
 * cancellation and the connection's status code and message are updated around every step.
 */
package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetType;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.ResourceGroupNotFoundException;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.UserGroup;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.model.mappers.AssetInformationMapper;
import com.ibm.ram.internal.rich.core.model.mappers.AssetRelationshipTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.AssetTypeMapper;
import com.ibm.ram.internal.rich.core.model.mappers.CategoryURIMapper;
import com.ibm.ram.internal.rich.core.model.mappers.MyInformationMapper;
import com.ibm.ram.internal.rich.core.model.mappers.PermissionMapper;
import com.ibm.ram.internal.rich.core.model.mappers.TeamspaceMapper;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.SearchQuery;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

/**
 * A job bound to a single RepositoryConnection. Callers can also invoke refreshRepository directly
 * with only selected steps enabled; run drives it with every step turned on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RefreshRepositoryConnectionJob extends Job {

	private static final Logger logger = Logger.getLogger(RefreshRepositoryConnectionJob.class.getName());
	
	// Preference key read by updateMyInformation to set the limit on downloads, updated assets and
	// subscriptions requested from the server.
	public static final String PREF_KEY_MYINFORMATION_ASSETS_LIMIT = "PREF_KEY_MYINFORMATION_ASSETS_LIMIT"; //$NON-NLS-1$
	public static final int PREF_KEY_MYINFORMATION_ASSETS_DEFAULT_LIMIT = 100;

	// Keys of connections whose refresh was scheduled by safeRefreshConnections and has not
	// finished yet. It is wrapped with synchronizedMap because job threads remove entries while
	// the locked static method checks and adds them.
	private static Map<String, Job> connectionToJobMap = Collections.synchronizedMap(new HashMap<String, Job>());
	
	// Schedules one job per connection with no duplicate check. The job at index cc is delayed by
	// 10000 ms × cc, so three connections start at 0, 10 and 20 seconds. A null or empty array
	// only begins and finishes the monitor.
	public static void refreshConnections(RepositoryConnection[] connections, IProgressMonitor monitor) throws IOException {
		monitor.beginTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingConnections, 100);
		if(connections!=null && connections.length>0){
			for(int cc=0; cc<connections.length; cc++){
				RefreshRepositoryConnectionJob job = new RefreshRepositoryConnectionJob(connections[cc]);
				//schedule each job to staggered times, 10 seconds apart
				job.schedule(10000*cc);
				monitor.worked((100*(cc + 1)/connections.length));
			}
		}
		monitor.done();
	}
	// Skips any connection whose key is already in connectionToJobMap, so calling again while a
	// refresh for the same id, URL and login is pending schedules nothing for it. The method is
	// synchronized so that the containsKey check and the put cannot interleave with another
	// caller's.
	public static synchronized void safeRefreshConnections(RepositoryConnection[] connections, IProgressMonitor monitor) throws IOException {
		monitor.beginTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingConnections, 100);
		if(connections!=null && connections.length>0){
			for(int cc=0; cc<connections.length; cc++){
				// With id 7, URL U and login L the key is "7:U:L". A connection without a user
				// yields "7:U:", so the same server reached with different logins gets separate
				// jobs.
				final String connectionKey = new StringBuilder(String.valueOf(connections[cc].getId())).append(":").append(connections[cc].getUrl()).append(":").append(connections[cc].getUser()!=null?connections[cc].getUser().getLoginID():"").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if(!connectionToJobMap.containsKey(connectionKey)){
					//the job removes its key from the map on completion
					RefreshRepositoryConnectionJob job = new RefreshRepositoryConnectionJob(connections[cc]){
						// Overrides run only to remove the key in finally, so the key is released
						// whether the refresh returns a status or throws.
						protected IStatus run(IProgressMonitor arg0) {
							try{
								return super.run(arg0);
							}finally{
								connectionToJobMap.remove(connectionKey);
							}
						}
					};
					// The key is added before schedule, so even a job that starts almost at once
					// cannot try to remove its key before the key exists.
					connectionToJobMap.put(connectionKey, job);
					//schedule each job to staggered times, 5 milliseconds apart
					job.schedule(5*(cc+1));
					// Progress is reported only for connections actually scheduled; skipped
					// connections add no work units.
					monitor.worked((100*(cc + 1)/connections.length));
				}
			}
		}
		monitor.done();
	}

	// The connection whose model every update step rewrites; it is set once by the constructor.
	RepositoryConnection repositoryConnection = null;

	// The connection is dereferenced here only when debug logging is on, but run and
	// refreshRepository dereference it unconditionally, so it must not be null.
	public RefreshRepositoryConnectionJob(RepositoryConnection connection) {
		super(UIMessages.RefreshRepositoryConnectionJob_RefreshConnectionJob);
		if(logger.isDebugEnabled()) logger.debug("RefreshRepositoryConnectionJob(): Instantiated a refresh repository connection: " + connection.getServerPath());
		this.repositoryConnection = connection;
	}

	// Runs a full refresh with all six step flags true, under a 100-unit sub-monitor. Exceptions
	// never escape. A RAMServiceException becomes a WARNING status carrying its own message;
	// anything else becomes a WARNING with a generic message naming the connection. Both use code
	// 2. A logged-off connection returns normally from refreshRepository, so run reports OK for
	// it.
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		monitor.beginTask(MessageFormat.format(UIMessages.RefreshRepositoryConnectionJob_RefreshingConnection,repositoryConnection.getName()), 100);
		if(logger.isDebugEnabled()) logger.debug("run(): Started refresh of: " + repositoryConnection.getServerPath());
		try {

			refreshRepository(true, true, true, true, true, true, new SubProgressMonitor(monitor, 100));

		} catch (RAMServiceException e) {
			status = new Status(IStatus.WARNING,RichClientCorePlugin.getPluginId(),2,e.getMessage(),e);

		} catch (Exception e) {
			status = new Status(IStatus.WARNING,RichClientCorePlugin.getPluginId(), 2,MessageFormat.format(UIMessages.RefreshRepositoryConnectionJob_UnableToRefreshConnectionWithName,repositoryConnection.getName()),e);

		} finally {
			if(logger.isDebugEnabled()) logger.debug("run(): Finished refresh of: " + repositoryConnection.getServerPath());
		}

		monitor.done();
		return status;
	}

	public void refreshRepository(boolean createCommunities, boolean assetTypes, boolean memberCommunities,
			boolean categorySchemas, boolean assetRelationships,
			boolean myInformation, IProgressMonitor monitor) throws ServiceException, IOException, Exception {
		// The 145 units match the fixed worked() calls below: 5 for the server UID plus fourteen
		// steps of 10.
		monitor.beginTask(MessageFormat.format(UIMessages.RefreshRepositoryConnectionJob_RefreshingConnection,repositoryConnection.getName()), 145);

		// Status 20000 is set while the refresh runs. It is replaced by 0 on success, by an error
		// code in the catch blocks, or by 10006 in finally.
		repositoryConnection.setCurrentStatus(20000);
		repositoryConnection.setCurrentStatusMessage(UIMessages.RefreshRepositoryConnectionJob_RefreshingInfo);

		long start = System.currentTimeMillis();
		// Every path that writes its own final status sets this flag. If it is still false in
		// finally, the refresh ended through one of the early cancel returns.
		boolean exitMessageSet = false;
		try {
			// before doing anything check if the repository is logged off
			if(repositoryConnection.isLoggedOff()) {
				// This message text also serves as the marker the catch blocks compare against to
				// recognise the logged-off case and return without rethrowing.
				throw new RAMServiceException(10008, "The repository connection is currently logged out");
			} else {
				// create a client
				RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repositoryConnection);
				// A blank version string leaves the previously stored services version unchanged.
				String serverVersionString = client.getServerVersionString();
				if(!StringUtils.isBlank(serverVersionString)) repositoryConnection.setServicesVersion(serverVersionString);
				// get the server UID
				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingServerUID);
				// The server's unique ID overwrites the connection id, which later feeds the key
				// built by safeRefreshConnections.
				repositoryConnection.setId(client.getRAM1Webservice().getUniqueID()); //set the server UID
				monitor.worked(5);
				
				// update the user information
				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryConnectionJob_UpdatingUserInfo);
				updateRepositoryUserInformation(repositoryConnection, client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_SERVER_PATH);
				updateServerPath(repositoryConnection, client);
				updateWebServicesPath(repositoryConnection, client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_CREATE_GROUPS);
				// Each step runs only when its flag is set, but worked() is called regardless, so
				// progress still adds up to 145 when steps are skipped.
				if (createCommunities) updateCreateGroups(repositoryConnection,client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_ASSET_TYPES);
				if (assetTypes) updateAssetTypes(repositoryConnection,client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(Messages.RefreshingAssetAttributes);
				if (assetTypes) updateAssetAttributes(repositoryConnection,client);
				monitor.worked(10);

				// update the permissions after the projects refresh
				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_CREATE_GROUPS_PERMISSIONS);
				if (createCommunities) {
					// Permissions are read after updateCreateGroups, so they are fetched for the
					// freshly mapped create teamspaces. The EList is copied to a typed array
					// first.
					EList createTeamspacesList = repositoryConnection.getCreateTeamspaces();
					Teamspace[] createTeamspaces = (Teamspace[]) createTeamspacesList.toArray(new Teamspace[createTeamspacesList.size()]);				
					updateTeamspacePermissions(repositoryConnection,createTeamspaces, client);
				}
				monitor.worked(10);

				// update the projects before the asset refresh
				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_MEMBER_GROUPS);
				if (memberCommunities) updateMemberTeamspaces(repositoryConnection, client);
				monitor.worked(10);

				// update the teamspace permissions for the member teamspaces too.
				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_MEMBER_GROUPS_PERMISSIONS);
				if (memberCommunities){
					// getAllTeamspaces was refilled by updateMemberTeamspaces just above, so this
					// pass covers member teamspaces; create teamspaces were handled earlier.
					EList teamspacesList = repositoryConnection.getAllTeamspaces();	
					Teamspace[] teamspaces = (Teamspace[])teamspacesList.toArray(new Teamspace[teamspacesList.size()]);
					updateTeamspacePermissions(repositoryConnection, teamspaces, client);
				}
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_CLASSIFICATION_SCHEMAS);
				if (categorySchemas) updateClassificationSchemaURIs(repositoryConnection,client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_ASSET_RELATIONSHIP_TYPES);
				if (assetRelationships) updateAssetRelationshipTypes(repositoryConnection,client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_MY_INFORMATION);
				if (myInformation) updateMyInformation(repositoryConnection,client);
				monitor.worked(10);

				if(monitor.isCanceled()) return;
				monitor.subTask(UIMessages.RefreshRepositoryJob_REFRESH_CLASSIFICATION);
				// Passes the main monitor on, and two sub-monitors of 5 units each are taken from
				// it in addition to this step's own 10.
				if (categorySchemas) updateCacheableResourceSet(repositoryConnection,client, monitor);
				monitor.worked(10);

				//updating repository constants
				monitor.subTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingServerConstants);
				// From here to the save there are no cancel checks. Once the classification step
				// has started, the refresh runs through to the success status.
				updateRepositoryConstants(repositoryConnection,client);
				monitor.worked(10);

				monitor.subTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingExistence);
				updateAssetSubmitStatuses(repositoryConnection, client, monitor);
				monitor.worked(10);

				// save the repository manager model
				RepositoriesManager.getInstance().save();

				long end = System.currentTimeMillis();
				// Elapsed time is reported in whole seconds, truncated, so 2999 ms reads as 2.
				String successMessage = MessageFormat.format(UIMessages.RefreshRepositoryConnectionJob_RefreshedIn, new Long((end - start) / 1000));
				repositoryConnection.setCurrentStatus(0);
				repositoryConnection.setCurrentStatusMessage(successMessage);
				exitMessageSet = true;
			}
		} catch (RAMServiceException e) {
			if (logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
			// Takes whatever code the exception carries, including for the logged-off exception
			// thrown above.
			repositoryConnection.setCurrentStatus(e.getStatusCode());
			repositoryConnection.setCurrentStatusMessage(e.getMessage());
			// set the error status in case the connection details are incorrect
			exitMessageSet = true;
			// The logged-off case is matched by message text. It is recorded on the connection but
			// not rethrown.
			if("The repository connection is currently logged out".equals(e.getMessage())) {
				return;
			} else {
				logger.warn(e.getMessage(),null);
				throw e;
			}
		} catch (ServiceException e) {
			if (logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
			logger.warn(e.getMessage(),null);
			// Web service setup failures and I/O failures share code 10002 and keep the exception
			// message; both are rethrown after the status is written.
			repositoryConnection.setCurrentStatus(10002);
			repositoryConnection.setCurrentStatusMessage(e.getMessage());
			exitMessageSet = true;			
			throw e;
		}catch (IOException e) {
			if (logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
			logger.warn(e.getMessage(),null);
			repositoryConnection.setCurrentStatus(10002);
			exitMessageSet = true;
			repositoryConnection.setCurrentStatusMessage(e.getMessage());
			throw e;
		} catch (Exception e) {
			if (logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
			exitMessageSet = true;
			repositoryConnection.setCurrentStatusMessage(e.getMessage());
			// Repeats the logged-off check for other exception types carrying the same message:
			// code 10008 is set explicitly and the method returns quietly. Any other exception
			// gets 10006 and is rethrown.
			if("The repository connection is currently logged out".equals(e.getMessage())) {
				repositoryConnection.setCurrentStatus(10008);
				return;
			} else {
				logger.warn(e.getMessage(),null);
				repositoryConnection.setCurrentStatus(10006);
				throw e;
			}
		} finally {
			// if no status was set yet (e.g. the refresh was cancelled), report the refresh as failed
			if(!exitMessageSet) {
				repositoryConnection.setCurrentStatus(10006);
				repositoryConnection.setCurrentStatusMessage(UIMessages.RefreshRepositoryConnectionJob_UnableToRefreshConnection);
			}
			// Runs on every exit, including the early returns on cancellation.
			monitor.done();
		}
	}

	// For each non-corrupt workspace asset of this connection, decides whether the asset exists on
	// the server and records SUBMITTED or NEW through RefreshServerAssetJob.changeSubmitStatus.
	// The local identification is tried first, then the server identification saved with the
	// asset. Remote, service and entitlement failures leave newStatus null and are only logged, so
	// one failing asset does not stop the loop.
	private void updateAssetSubmitStatuses(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client, IProgressMonitor monitor) {
		AssetManager assetManager = AssetManager.getInstance();
		RepositoriesManager repositoriesManager = RepositoriesManager.getInstance();
		WorkspaceAsset[] workspaceAssets = repositoriesManager.getWorkspaceAssets(repositoryConnection);
		if(workspaceAssets!=null){
			// A sub-monitor of one unit per asset is charged against the caller's monitor; corrupt
			// assets still count their unit.
			IProgressMonitor m = new SubProgressMonitor(monitor,workspaceAssets.length);
			m.beginTask(UIMessages.RefreshRepositoryConnectionJob_RefreshingExistence, workspaceAssets.length);
			for(int c=0; c< workspaceAssets.length;c++){
				WorkspaceAsset wsAsset = workspaceAssets[c];
				if(!wsAsset.isCorrupt()){
					AssetFileObject afo = assetManager.getAsset(wsAsset);
					SubmitStatus currentStatus = null;
					SubmitStatus newStatus = null;
					try {
						// A local status that cannot be read stays null and is passed on as the
						// current status.
						currentStatus = AssetFileUtilities.getSubmitStatus(afo);
					} catch (RepositoryException e2) {
						if(logger.isDebugEnabled()) logger.debug(e2.getMessage(),e2);				
					}
					try {
						AssetNotFoundException anf = null;
						EntitlementException ent = null;
						AssetIdentification id = AssetFileUtilities.createAssetIdentification(afo, repositoryConnection).getIdentification();
						AssetSO serverAsset = null;
						try{
							serverAsset = client.getRAM1Webservice().getAsset(id.getGUID(), id.getVersion(), false, false, false, false, false, false, false, false, true, false, Locale.getDefault().toString());
							//track whether the local version differs from the server's version
							if(serverAsset!=null){
								// Example: for GUID G at local version 2.0, a server answer with
								// version 1.0 marks G/2.0 as transient, while an answer with 2.0
								// removes the mark.
								if(id.getVersion().equals(serverAsset.getIdentification().getVersion())){
									AssetManager.getInstance().removeTransientVersion(id.getGUID(), id.getVersion());
								}else{
									AssetManager.getInstance().addTransientVersion(id.getGUID(), id.getVersion());
								}
							}else{
								AssetManager.getInstance().removeTransientVersion(id.getGUID(), id.getVersion());
							}
						}catch (AssetNotFoundException e) {
							// The exception is kept rather than rethrown, so the saved server
							// identification can still be tried.
							anf = e;
							AssetManager.getInstance().removeTransientVersion(id.getGUID(), id.getVersion());
						}catch (EntitlementException e1) {
							ent = e1;
							AssetManager.getInstance().removeTransientVersion(id.getGUID(), id.getVersion());
						}
						//asset not found, try again with saved version
						if(serverAsset==null){
							// Falls back to the identification recorded from the server. If this
							// second lookup throws, control goes straight to the outer catch
							// blocks.
							id = AssetFileUtilities.getServerAssetIdentification(afo, repositoryConnection);
							serverAsset = client.getRAM1Webservice().getAsset(id.getGUID(), id.getVersion(), false, false, false, false, false, false, false, false, true, false, Locale.getDefault().toString());
							// If the fallback also returns null, a saved AssetNotFoundException is
							// thrown in preference to an EntitlementException. With neither saved,
							// execution continues and the asset is marked NEW.
							if(serverAsset==null){
								//no asset, and our id's have been exhausted, throw whatever exception we have saved.
								if(anf!=null) throw anf;
								if(ent!=null) throw ent;
							}
						}
							// For a found asset, the cached version list is cleared and refilled
							// from the server's versions, so versions left over from earlier
							// refreshes are dropped.
							if(serverAsset!=null){
							newStatus = SubmitStatus.SUBMITTED_LITERAL;
							AssetCache findAssetCache = repositoriesManager.findAssetCache(afo);
							findAssetCache.getAssetVersions().clear();
							AssetInformationMapper.map(repositoryConnection, findAssetCache.getAssetVersions(), serverAsset.getAssetVersions());
						}else{
							newStatus = SubmitStatus.NEW_LITERAL;
						}
					} catch (RemoteException e) {
						if(logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
					} catch (RAMServiceException e) {
						if(logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
					}catch (AssetNotFoundException e) {
						if(logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
						// Not-found is the only exception that yields NEW; every other failure
						// leaves newStatus null.
						newStatus = SubmitStatus.NEW_LITERAL;
					}catch (RAMException e) {
						if(logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
					}catch (EntitlementException e) {
						if(logger.isDebugEnabled()) logger.debug(e.getMessage(),e);
					}
					// Called for every non-corrupt asset, even when both statuses are null.
					RefreshServerAssetJob.changeSubmitStatus(afo, currentStatus, newStatus);
					
				}
				m.worked(1);
			}
			m.done();
		}
	}
	
	// Replaces the connection's attribute list with new EMF objects built from the server's
	// attributes, sorted by name. The server call comes first, so if it throws the old list stays.
	// A null array still clears the list and leaves it empty.
	private void updateAssetAttributes(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RemoteException, RAMServiceException, RAMException {
		
		// get the asset attributes from the server and add them to the model
		AssetAttributeSO[] attributes = client.getRAM1Webservice().getAllAttributes();
		if(attributes!=null){
			Arrays.sort(attributes, new Comparator() {
				public int compare(Object a, Object b) {
					// A null element or a null name makes the pair compare as equal after an error
					// is logged, so the sort does not throw on such input.
					if(a!=null && b!=null){
						AssetAttributeSO aType = (AssetAttributeSO) a;
						AssetAttributeSO bType = (AssetAttributeSO) b;
						if(aType.getName()!=null && bType.getName()!=null){
							return aType.getName().compareTo(bType.getName());
						}else{
							logger.error("Asset attributes returned from the server contains null asset name(s)."); //$NON-NLS-1$
							return 0;							
						}
					}else{
						logger.error("Asset attributes returned from the server contains null."); //$NON-NLS-1$
						return 0;
					}
				}
			});
		}
		repositoryConnection.getAssetAttributes().clear();
		if(attributes!=null) {
			for(int ac=0; ac < attributes.length; ac++){
				AssetAttribute attribute = WsmodelFactory.eINSTANCE.createAssetAttribute();
				attribute.setConfiguration(attributes[ac].getConfiguration());
				attribute.setDescription(attributes[ac].getDescription());
				attribute.setName(attributes[ac].getName());
				attribute.setRestrictedSettings(attributes[ac].isRestrictedSetting());
				attribute.setSingleSetting(attributes[ac].isSingleSetting());
				attribute.setType(attributes[ac].getType());
				attribute.setUri(attributes[ac].getURI());
				// Valid settings and values are appended only when present, so a null array leaves
				// the new attribute's list empty.
				if(attributes[ac].getValidValues()!=null) attribute.getValidSettings().addAll(Arrays.asList(attributes[ac].getValidValues()));
				if(attributes[ac].getValues()!=null) attribute.getValues().addAll(Arrays.asList(attributes[ac].getValues()));
				repositoryConnection.getAssetAttributes().add(attribute);
			}
		}
	}

	private void updateRepositoryConstants(
			RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) {
		//populates the repository constants; this simple call has the side effect of populating the model 
		RepositoryUtilities.getRepositoryConstants(repositoryConnection);
	}

	// Clears the cached classifications and then saves the current resource set, each under 5
	// units of the caller's monitor, so this helper consumes 10 units on top of the step's own 10.
	private void updateCacheableResourceSet(
			RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client, IProgressMonitor monitor) throws IOException, CoreException {
		// clear out earlier caches
		AssetFileUtilities.clearCachedClassifications(repositoryConnection, new SubProgressMonitor(monitor,5));
		// save out the latest resources
		AssetFileUtilities.saveCacheableResourceSet(repositoryConnection, client, new SubProgressMonitor(monitor,5));
	}

	// Fetches the user's personal information. The preference value is the limit for downloads,
	// updated assets and subscriptions, zero is passed for assets to review, and -1 for
	// downloadsSinceTime and maxRecentTasks. Saved search queries are carried over: the previous
	// query list is kept by reference, seeded with the three default queries when empty, and
	// appended to the newly mapped MyInformation.
	private void updateMyInformation(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		int numberOfAssetsToRetreive = RichClientCorePlugin.getDefault().getPluginPreferences().getInt(PREF_KEY_MYINFORMATION_ASSETS_LIMIT);

		int maxRecentAssetsToReview = 0;
		int maxRecentDownloads = numberOfAssetsToRetreive;
		int downloadsSinceTime = -1;
		int maxRecentUpdated = numberOfAssetsToRetreive;
		int maxRecentSubscriptions = numberOfAssetsToRetreive;
		int maxRecentTasks = -1;
		boolean includeTags = true;
		String language = Locale.getDefault().toString();
		MyInformationSO webSeriviceMyInformation = client.getRAM1Webservice().getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language);

		// Only inject the default queries once
		MyInformation currentMyInformation = repositoryConnection.getMyInformation();
		// Without a previous MyInformation a fresh empty list is used, so the default queries are
		// also added on the first refresh.
		List<SearchQuery> existingQueries = currentMyInformation!=null ? currentMyInformation.getQueries() : new ArrayList<SearchQuery>();
		if (existingQueries.size() < 1) {
			// cache the queries and add them back after the new information is mapped
			existingQueries.addAll(Arrays.asList(createDefaultQueries(repositoryConnection)));
		}
		// clean the out-of-date entry only after that.
		repositoryConnection.setMyInformation(null);

		// The mapper builds the connection's new MyInformation. If the result is null, the kept
		// queries are not added anywhere.
		MyInformationMapper.map(repositoryConnection, webSeriviceMyInformation);
		currentMyInformation = repositoryConnection.getMyInformation();
		if(currentMyInformation!=null){
			currentMyInformation.getQueries().addAll(existingQueries);
		}
	}

	// Builds three queries: the user's own assets, recent submissions sorted by last modified
	// descending, and highest rated sorted by rating descending. connection.getUser() must not be
	// null.
	public static SearchQuery[] createDefaultQueries(
			RepositoryConnection connection) {
		SearchQuery myAssetsQuery = WsmodelFactory.eINSTANCE.createSearchQuery();
		myAssetsQuery.setName(Messages.QueriesRepositoryItem_MyAssets);			
		// With user UID 42 the query is ramSearch:(1txt,owner:(42)).
		myAssetsQuery.setQuery(new StringBuilder("ramSearch:(1txt,owner:(").append(connection.getUser().getUID()).append("))").toString());									 //$NON-NLS-1$ //$NON-NLS-2$
		SearchQuery recentAssetsQuery = WsmodelFactory.eINSTANCE.createSearchQuery();
		recentAssetsQuery.setName(Messages.QueriesRepositoryItem_RecentSubmissions);
		recentAssetsQuery.setQuery("ramSearch:(1txt%2C*)");									 //$NON-NLS-1$
		recentAssetsQuery.setSortAscending(false);
		// Sort field names come from the connection's repository constants rather than fixed
		// strings.
		recentAssetsQuery.setSortField(RepositoryUtilities.getRepositoryConstants(connection).getSORT_LAST_MODIFIED());
		SearchQuery mostRatedQuery = WsmodelFactory.eINSTANCE.createSearchQuery();
		mostRatedQuery.setName(Messages.QueriesRepositoryItem_HighestRated);
		mostRatedQuery.setQuery("ramSearch:(1txt%2C*)");									 //$NON-NLS-1$
		mostRatedQuery.setSortAscending(false);
		mostRatedQuery.setSortField(RepositoryUtilities.getRepositoryConstants(connection).getSORT_RATING());
		return new SearchQuery[] { myAssetsQuery, recentAssetsQuery, mostRatedQuery };
	}

	private void updateAssetRelationshipTypes(
			RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		RelationshipType[] assetRelationshipTypes = client.getRAM1Webservice().getAllAssetRelationTypes();
		// The server call precedes clear, so if it throws, the existing relationship types are
		// kept.
		repositoryConnection.getAssetRelationTypes().clear();
		AssetRelationshipTypeMapper.map(repositoryConnection, assetRelationshipTypes);
	}

	private void updateClassificationSchemaURIs(
			RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		String[] schemaURIs = client.getRAM1Webservice().getAllClassificationSchemaURI();
		// Schemas are fetched for exactly the URIs listed. Both server calls finish before the
		// local URIs and cached schemas are cleared, so a failure in either leaves the old data in
		// place.
		CategorySchemaSO[] schemas = client.getRAM1Webservice().getCategorySchemas(schemaURIs,false);
		repositoryConnection.getCategoryURIs().clear();
		RepositoriesManager.getInstance().clearCategorySchemas(repositoryConnection);
		CategoryURIMapper.map(repositoryConnection, schemas);
	}

	private void updateMemberTeamspaces(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		CommunityInformation[] groups = client.getRAM1Webservice().getMemberGroups();
		// The server call precedes clear, so a failure keeps the previous teamspace list.
		repositoryConnection.getAllTeamspaces().clear();
		TeamspaceMapper.map(repositoryConnection, groups);
	}

	/**
	 * get the group permissions of the given teamspaces, skipping null entries
	 */
	private void updateTeamspacePermissions(
			RepositoryConnection repositoryConnection, 
			Teamspace[] teamspaces,
			RAM1AccessHTTPClient client
	) throws ResourceGroupNotFoundException, RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException  {
		if(teamspaces!=null && teamspaces.length>0){
			List<Teamspace> validTSs = new ArrayList<Teamspace>();
			for(int i=0;i<teamspaces.length;i++){
				if(teamspaces[i]!=null)validTSs.add(teamspaces[i]);
			}
			// Null and empty arrays do nothing. For [A with id 3, null, B with id 9] the ids sent
			// are [3, 9].
			int[] teamspaceIDs = new int[validTSs.size()];
			for(int tc=0; tc<validTSs.size(); tc++){
				teamspaceIDs[tc] = validTSs.get(tc).getId();
			}
			// One batch call for all ids. The pc-th returned permission is mapped onto the pc-th
			// non-null teamspace, so the server's array is expected in the same order as the ids
			// sent.
			GroupPermissionSO[] permissions = client.getRAM1Webservice().getGroupPermission(teamspaceIDs);
			for(int pc=0; pc<validTSs.size(); pc++){
				PermissionMapper.map(repositoryConnection, validTSs.get(pc), new GroupPermissionSO[] { permissions[pc] });
			}
		}
	}

	// Uses the same sort-then-clear pattern as updateAssetAttributes. The list is cleared only
	// after the server call returns, and AssetTypeMapper receives the sorted array, which may be
	// null.
	private void updateAssetTypes(RepositoryConnection repositoryConnection, RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		// get the asset types from the server and add it to the model
		AssetTypeSO[] types = client.getRAM1Webservice().getAllAssetTypes();
		if(types!=null){
			Arrays.sort(types, new Comparator() {
				public int compare(Object a, Object b) {
					if(a!=null && b!=null){
						AssetType aType = (AssetType) a;
						AssetType bType = (AssetType) b;
						if(aType.getName()!=null && bType.getName()!=null){
							return aType.getName().compareTo(bType.getName());
						}else{
							logger.error("Asset types returned from the server contains null asset name(s)."); //$NON-NLS-1$
							return 0;							
						}
					}else{
						logger.error("Asset types returned from the server contains null."); //$NON-NLS-1$
						return 0;
					}
				}
			});
		}
		repositoryConnection.getAssetTypes().clear();
		AssetTypeMapper.map(repositoryConnection, types);

	}

	private void updateCreateGroups(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		CommunityInformation[] createGroups = client.getRAM1Webservice().getCreateGroups();
		// Cleared only after getCreateGroups returns, so a failed call leaves the previous create
		// teamspaces in place.
		repositoryConnection.getCreateTeamspaces().clear();
		TeamspaceMapper.mapCreate(repositoryConnection, createGroups);
	}

	private void updateServerPath(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		String serverPath = client.getWebServerPath();
		repositoryConnection.setServerPath(serverPath);
	}

	private void updateWebServicesPath(RepositoryConnection repositoryConnection,
			RAM1AccessHTTPClient client) throws RAMException, RemoteException, MalformedURLException, ServiceException, RAMServiceException {
		// A trailing slash is removed before the path is stored as the connection URL, which also
		// feeds the key built by safeRefreshConnections.
		String webServicesPath = StringUtils.stripSlashSuffix(client.getWebServicesPath());
		repositoryConnection.setUrl(webServicesPath);
	}

	// A validate() failure propagates as RAMServiceException and aborts the refresh, while a
	// failure to read user groups over REST is only logged.
	private void updateRepositoryUserInformation(RepositoryConnection repositoryConnection, RAM1AccessHTTPClient client) throws RAMServiceException {
		// copy the server's view of the user onto the repository connection's user
		UserInformation serverUser = client.validate();
		// The connection must already have a user; its fields are overwritten in place rather than
		// the user being replaced.
		UserItem repositoryUser = repositoryConnection.getUser();
		repositoryUser.setUID(serverUser.getUid());
		repositoryUser.setAnoymous(serverUser.isAnonymous());
		repositoryUser.setEmail(serverUser.getEmail());
		repositoryUser.setPhone(serverUser.getPhone());
		repositoryUser.setName(serverUser.getName());
		repositoryUser.setImageURL(serverUser.getImageURL());
		
		try {
			User user = client.getRestClient().getUser();
			// Group IDs are cleared only after getUser succeeds, so a REST failure keeps the
			// previous group IDs.
			repositoryUser.getUserGroupIDs().clear();
			List<Link<UserGroup>> userGroups = user.getUserGroups();
			if (userGroups!=null){
				for(Link<UserGroup> link : userGroups) {
					// Each group link's href is reduced to a group identifier by JAXBLinksUtil
					// before it is stored.
					repositoryUser.getUserGroupIDs().add(JAXBLinksUtil.getUserGroupIdentifier(link.getHref()));
				}
			}			
		} catch (Exception e) {
			if(logger.isDebugEnabled()) logger.debug("Unable to get user groups for user",e); //$NON-NLS-1$
		}
	}
}
