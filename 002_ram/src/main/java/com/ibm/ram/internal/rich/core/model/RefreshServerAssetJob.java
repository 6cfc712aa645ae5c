package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.AssetFeedback;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.FolderArtifact;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.access.ws.Constants;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.data.AssetEventSO;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.PolicyResultSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.util.LifecycleUtilities;
import com.ibm.ram.internal.jaxb.Action;
import com.ibm.ram.internal.jaxb.ExitCondition;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.Permissions;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateConfiguration;
import com.ibm.ram.internal.jaxb.User;
import com.ibm.ram.internal.jaxb.Workflow;
import com.ibm.ram.internal.jaxb.util.JAXBLinksUtil;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.jaxb.util.PermissionsUtil;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.model.mappers.AssetInformationMapper;
import com.ibm.ram.internal.rich.core.model.mappers.ForumsMapper;
import com.ibm.ram.internal.rich.core.model.mappers.MetricsMapper;
import com.ibm.ram.internal.rich.core.model.mappers.UserMapper;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileHandler;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.HandlerException;
import com.ibm.ram.internal.rich.core.util.RAMServiceUtilities;
import com.ibm.ram.internal.rich.core.util.RESTUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.RichClientDataHandler;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetEvent;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.AssetState;
import com.ibm.ram.internal.rich.core.wsmodel.AssetStateAction;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.PolicyResult;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public class RefreshServerAssetJob extends Job {
	private static final Logger logger = Logger.getLogger(RefreshServerAssetJob.class.getName());

	public static final String ID = RefreshServerAssetJob.class.getName();
	
	/**
	 * The identification of the asset to refresh
	 */
	private AssetIdentification assetId = null;
	
	/**
	 * The server asset cache to refresh
	 */
	private AssetCache assetCache = null;
	
	protected AssetFileObject asset;

	private IStatus status = null;
	
	private boolean isWorkspaceAsset;
	private List relatedAssets;
	private RepositoryConnection repository;
	
	    private String errorMessage;

	/**
	 * Constructor created with the necessary details for this job to run.
	 * 
	 * @param serverAssetInformation
	 *            the server asset cached locally. When the job is complete,
	 *            this object will have been modified with the new values. Note
	 *            also, if the object is of valid type, the save method may be
	 *            called in order to persist the value
	 */
	public RefreshServerAssetJob(AssetFileObject asset, RepositoryConnection repository, AssetCache serverAssetInformation, boolean isWorkspaceAsset) {
		super(ID);

		this.asset = asset;
		this.repository = repository;
		// The identification is fixed at construction. A null result makes run return OK without
		// doing anything.
		this.assetId = AssetFileUtilities.getServerAssetIdentification(asset, repository);
		this.assetCache = serverAssetInformation;
		this.isWorkspaceAsset = isWorkspaceAsset;
	}

	/**
	 * Indicate the assets that should be related to the main asset being downloaded.<br><br>
	 * Setting this value will force the related assets permissions to be retrieved.
	 * @param relatedAssets The related assets to set
	 */
	public void setRelatedAssets(List relatedAssets) {
		// This must be set before the job runs, because run reads the field once when it refreshes
		// the asset.
		this.relatedAssets = relatedAssets;
	}
	
	/**
	 * @return A String exposed to the user to describe the job, or null if no string is provided.
	 */
	protected String getBusyMessage(){
		// Subclasses may override this to show a message while the asset is marked busy. null
		// shows none.
		return null;
	}
	
	/**
	 * Attempts to retrieve the latest information for the asset from the server. Should an exception occur,
	 * a log message will be generated and posted to the log file.
	 * 
	 */
	protected IStatus run(IProgressMonitor monitor) {
		this.status = Status.OK_STATUS;
		// With no server identification the job does nothing and never marks the asset busy.
		if (assetId == null)
			return this.status;
		AssetManager manager = AssetManager.getInstance();
		manager.setBusy(assetId, true, getBusyMessage());
		setErrorMessage(null);
		try {
			
			// This local repository is looked up from the asset id's repository identification and
			// shadows the constructor argument for the rest of the run.
			RepositoryConnection repository = RepositoriesManager.getInstance().findRepository(assetId.getRepositoryIdentification());
			boolean ordinaryQuery = true;  // Keeps track of the successfulness of the query
			AssetSO serverAsset = null;
			Lifecycle lifecycle = null;
			boolean askOriginalReviewOptions = false;
            SubmitStatus currentStatus = null;
            SubmitStatus newStatus = null;
           
            try
            {
            	currentStatus = AssetFileUtilities.getSubmitStatus(asset);
            }
            catch(RepositoryException e2)
            {
            	logger.warn(e2.getMessage(), e2);
            }
            try {
				// A local-only asset is still queried when its stored status is
				// UNKNOWN_REPOSITORY_EXISTENCE or cannot be read. Its presence on the server is
				// then unproven either way.
				boolean askServer = !(AssetFileUtilities.isAssetLocalOnly(asset));
				if(askServer == false && asset != null)
				{
					try
					{
						SubmitStatus ss = AssetFileUtilities.getSubmitStatus(asset);
						if(SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL.equals(ss))
						{
							askServer = true;
						}
					}
					catch(RepositoryException re)
					{
						askServer = true;
					}
				}
				if(askServer)
				{
					serverAsset = RAMServiceUtilities.getAssetByID(repository, assetId, true, true, true, true, true, true, true, true, true, true);
				}
				// A null result here includes the case where the server was not asked. A
				// local-only asset therefore moves to NEW.
				if(serverAsset != null)
				{
					newStatus = SubmitStatus.SUBMITTED_LITERAL;
				}
				else
				{
					newStatus = SubmitStatus.NEW_LITERAL;
				}		
            } catch (RAMServiceException e) {
				ordinaryQuery = false;
				if (logger.isDebugEnabled()) {
					logger.debug("Error refreshing asset information", e);
				}
			} catch (AssetNotFoundException e) {
				serverAsset = null;
				newStatus = SubmitStatus.NEW_LITERAL;
				if (logger.isDebugEnabled()) {
					logger.debug("Asset " + assetId.getGUID() + "[" + assetId.getVersion() + "] not found on server", e);
				}
				logger.warn("Asset " + assetId.getGUID() + "[" + assetId.getVersion() + "] not found on server");
				setErrorMessage(MessageFormat.format(UIMessages.RAMServiceUtilities_AssetNotFoundOnServer, (Object[]) new String[] { assetId.getGUID(), assetId.getVersion() }));
			} catch (EntitlementException e) {
				serverAsset = null;
				if (logger.isDebugEnabled()) {
					logger.debug("No permissions to access asset " + assetId.getGUID() + "[" + assetId.getVersion() + "]", e);
				}
				logger.warn("No permissions to access asset " + assetId.getGUID() + "[" + assetId.getVersion() + "]");
				setErrorMessage(MessageFormat.format(UIMessages.RAMServiceUtilities_InsufficientPermissionsToRetrieveAsset, (Object[]) new String[] { assetId.getGUID(), assetId.getVersion() }));
			}
            // A RAMServiceException leaves newStatus null. With a known currentStatus the stored
            // status is then left as it was. With no status at all it becomes
            // UNKNOWN_REPOSITORY_EXISTENCE. An EntitlementException also leaves newStatus null, so
            // a denied read never flips an asset to NEW.
            changeSubmitStatus(asset, currentStatus, newStatus);
            try
            {
				CommunityInformation community = RepositoryUtilities.getCommunity(repository, asset.getTeamspaceId());
				ManifestAccessor ma = new ManifestAccessor(this.asset.getAssetManifest(), null, community);
				ma.initializeClassifications(true, Collections.EMPTY_LIST);
	
				// The lifecycle is fetched only for a manifest with a version, a teamspace id of 0
				// or more and a non-blank localized asset type. Otherwise lifecycle stays null and
				// the legacy states are used.
				if (asset.getAssetManifest().getVersion() != null && asset.getTeamspaceId() > -1 && !StringUtils.isBlank(ma.getAssetTypeLocalized())) {
					lifecycle = RESTUtilities.getLifecycle(asset, ma, isWorkspaceAsset, repository);
					askOriginalReviewOptions = RAMServiceUtilities.askOriginalReviewOptions(asset, repository);
				}
            } catch (RAMServiceException e) {
				if (logger.isDebugEnabled()) {
					logger.debug("Error refreshing asset states", e);
				}
				// The warning is returned as the job result, but the refresh still continues with
				// a null lifecycle.
				status = new Status(Status.WARNING, RichClientCorePlugin.getPluginId(), Status.WARNING, UIMessages.RefreshServerAssetJob_ErrorRefreshingAssetInfo, e);
			}
			// Only a RAMServiceException clears ordinaryQuery and keeps the cache as it was.
			// AssetNotFoundException and EntitlementException leave it true with serverAsset null,
			// so refreshClientAsset takes its reset branch and wipes the server-derived cache
			// values.
			if (ordinaryQuery) {
				refreshClientAsset(serverAsset, repository, asset, assetCache, relatedAssets);
			}
			
			// This runs even when the query failed or the asset was not found. A null lifecycle
			// falls back to the fixed legacy states, and a null server state then yields the
			// legacy "Draft" state.
			refreshClientAssetStates(assetCache, lifecycle, askOriginalReviewOptions);
			
			// Only workspace assets have their cache in the repositories model, so only they
			// trigger a save. A failed save is only logged.
			if(isWorkspaceAsset){
				try {
					RepositoriesManager.getInstance().save();
				} catch (IOException e) {
					logger.warn("Error saving repositories model", e);
				}
			}
			
		} finally {
			// Busy is cleared in finally, so an unexpected exception cannot leave the asset marked
			// busy.
			manager.setBusy(assetId, false, getBusyMessage());
		}
		return status;
	}
	
	
    public static void changeSubmitStatus(AssetFileObject asset, SubmitStatus currentStatus, SubmitStatus newStatus)
    {
        // Both unknown means the server answered nothing usable. The status is then recorded as
        // UNKNOWN_REPOSITORY_EXISTENCE, not left unset.
        if(currentStatus == null && newStatus == null)
           newStatus = SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL;
        if(newStatus != null && !newStatus.equals(currentStatus))
        {
        	// User messages are queued only for a SUBMITTED to NEW change (deleted on the server)
        	// or a NEW to SUBMITTED change (now on the server). Other changes are stored silently.
        	if(currentStatus != null)
        	{	
               if(newStatus.equals(SubmitStatus.NEW_LITERAL) && SubmitStatus.SUBMITTED_LITERAL.equals(currentStatus))
               {
            	   String message = MessageFormat.format(UIMessages.RefreshServerAssetJob_DeletedOnServerMsg, asset.getAssetManifest().getName(), asset.getAssetManifest().getVersion());
            	   AssetManager.getInstance().addSubmitStatusChangeMessage(message);
               } 
               else if(newStatus.equals(SubmitStatus.SUBMITTED_LITERAL) && SubmitStatus.NEW_LITERAL.equals(currentStatus))
               {
            	  String message = MessageFormat.format(UIMessages.RefreshServerAssetJob_AvailableOnServerMsg, asset.getAssetManifest().getName(), asset.getAssetManifest().getVersion());
            	  AssetManager.getInstance().addSubmitStatusChangeMessage(message);
               }
            }       		
        	// A failure to store the status is only logged, and the refresh goes on.
        	try
        	{
        		AssetFileUtilities.setSubmitStatus(asset, newStatus);
        	}
        	catch(RepositoryException e3)
        	{
        		logger.warn(e3.getMessage(), e3);
        	}
        }
    }
    

	/**
	 * Returns an empty array when the search finds nothing, but null when any exception occurs.
	 * Callers must handle both.
	 */
	public static AssetInformation[] getAssetVersions(String assetID, RepositoryConnection repository)
		{
		AssetInformation[] os = new AssetInformation[0];
		try {
			Constants c = RepositoryUtilities.getRepositoryConstants(repository);

			RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);

			// get the version list		
			SearchResultSO result = client.getRAM1Webservice().search(new String[] {c.getQUERY_GUID() + ":(" + assetID + ")" }, null, true, c.getSORT_VERSION(), 0, -1, -1, false, Locale
					.getDefault().toString());
			if (result.getSearchAssets() != null) {
				os = result.getSearchAssets();
			}
		} catch (Exception e) {
			os = null;
			logger.warn("Error refreshing asset versions", e);
		}

		return os;
	}

	/**
	 * @return The asset cache filled with the content of the server asset.
	 */
	public AssetCache getServerAssetInformation() {
		return assetCache;
	}

	/**
	 * Update the given current state of the client asset with the state from the
	 * server, and set the possible "actions".  this implementation differs from
	 * the web-based UI as the client will allow the user to continue to select
	 * what they want to do with the asset.<br>
	 * <p>
	 * For example:
	 * <li>if the saved state in manifest is "draft", then present the actions<br>
	 * "approve" and "asis".
	 * <li>if The saved state in manifest is "approved", then the actions <b>will not<b>
	 * be set, since the asset is approved and can only transition to another<br> state
	 * from WAS.
	 * <li>if The saved state in manifest is "asis", then present the action
	 * "draft".
	 * <li>if The saved state in manifest is "retired", then the actions <b>will not</b>
	 * be set, since the asset is retired and can only transition to another state<br>
	 * from WAS.
	 * <li>if The saved state in manifest is "archived", then the actions <b>will not</b>
	 * be set, since the asset is archived and can only transition to another state<br>
	 * from WAS.
	 * 
	 * @param clientAssetCache the asset cache to be updated
	 * @param assetLifecycle the lifecycle of the asset, or null to use the legacy states
	 * @param askOriginalReviewOptions If this is true, then the action "asis" will be present
	 */
	public static void refreshClientAssetStates(AssetCache clientAssetCache, Lifecycle assetLifecycle, boolean askOriginalReviewOptions) {
		
		AssetState state = clientAssetCache.getCurrentState();
		if(state == null){
			state = WsmodelFactory.eINSTANCE.createAssetState();
			clientAssetCache.setCurrentState(state);
		}
		// Actions are always rebuilt from scratch. Previous actions never carry over into the new
		// state.
		state.getActions().clear(); //clear so we can add to it
		if(assetLifecycle == null)
		{
			/*
			 * This is the old logic, fall back to it
			 */
			// get the current state from the server
			AssetState stateOnServer = clientAssetCache.getServerState();
			if(stateOnServer != null){
				
				// The id is matched against the legacy state names. This only yields actions when
				// the server reports the name itself, such as "Draft".
				updateAssetLegacyState(askOriginalReviewOptions, state, stateOnServer.getId()); 
				
			}// stateOnServer != null
		}
		else
		{
			StateConfiguration currentStateConfig = null;
			String stateToMatchIdentifier = clientAssetCache.getServerState() != null ? clientAssetCache.getServerState().getId() : null;
			Workflow workflow = (Workflow)assetLifecycle.getWorkflow().getValue();
			// Without a server state id, the workflow's initial state is used as if the asset were
			// new.
			if(stateToMatchIdentifier == null)
			{
				//Asset could not be found on server
				State initialState = LifecycleUtilities.getState(workflow, workflow.getInitialState());
				stateToMatchIdentifier = initialState.getIdentifier();
			}			
			currentStateConfig = getStateConfiguration(assetLifecycle,
					stateToMatchIdentifier);
			
			// With no configuration for the id, the id is first tried as a legacy state name. If
			// it is one of the five known names, the legacy actions stay and the method returns.
			// Otherwise it drops to the workflow's initial state.
			if (currentStateConfig == null
					&& updateAssetLegacyState(askOriginalReviewOptions, state,
							stateToMatchIdentifier)) {
				return;
			} else if (currentStateConfig == null) {
				// If this second lookup also fails, the state keeps the name written by
				// updateAssetLegacyState with null id, icon and description, and has no actions.
				State initialState = LifecycleUtilities.getState(workflow,
						workflow.getInitialState());
				stateToMatchIdentifier = initialState.getIdentifier();
				currentStateConfig = getStateConfiguration(assetLifecycle,
						stateToMatchIdentifier);
			}

			if (currentStateConfig != null
					&& currentStateConfig.getState() != null) {
				State value = (State)currentStateConfig.getState().getValue();
				state.setDescription(
								value == null ? null : value.getDescription());
				state.setIconPath(currentStateConfig.getState().getImage());
				state.setId(JAXBLinksUtil.getStateIdentifier(currentStateConfig.getState()));
				state.setName(JAXButil.toString(currentStateConfig.getState().getTitle()));

				List<ExitCondition> exitConditions = currentStateConfig.getExitConditions();
				// Each exit condition becomes one user-selectable action. Its target is resolved
				// to a state identifier through the workflow.
				for (ExitCondition exitCondition : exitConditions) {
					AssetStateAction action = WsmodelFactory.eINSTANCE.createAssetStateAction();
					action.setDescription(((Action)exitCondition.getAction().getValue()).getDescription());
					action.setIconPath(((Action)exitCondition.getAction().getValue()).getIconUrl());
					action.setId(((Action)exitCondition.getAction().getValue()).getIdentifier());
					action.setName(((Action)exitCondition.getAction().getValue()).getName());
					State targetState = LifecycleUtilities.getState(workflow,((Action)exitCondition.getAction().getValue()).getTargetState());
					action.setTargetStateID(targetState.getIdentifier());
					state.getActions().add(action);
				}
			}
		}
	}

	/**
	 * Sets the state from a legacy state name and adds the fixed client-side actions. A null name
	 * counts as "Draft". The name, not the id, drives the branches, and matching is exact and
	 * case-sensitive. Returns true only for Draft, Approved, As is, Retired and Archived. For any
	 * other name the state is still overwritten but gets no actions.
	 */
	private static boolean updateAssetLegacyState(boolean askOriginalReviewOptions, AssetState state, String serverState) {
		boolean stateUpdated = false;
		if(serverState == null){
			state.setName("Draft");
		}else{
		state.setName(serverState);
		}
		state.setIconPath(null);
		state.setId(null); // no id on the client yet
		state.setDescription(null);// no description on the client yet
		
		// set any actions for the current state.
		if("Draft".equals(state.getName())){
			AssetStateAction approve = WsmodelFactory.eINSTANCE.createAssetStateAction();
			approve.setId("saveAsNormal");
			approve.setName(UIMessages.RefreshServerAssetJob_Approve);
			approve.setDescription(UIMessages.RefreshServerAssetJob_SubmitForApproval);
			// Legacy target states are given by name. There is no server id for them here.
			approve.setTargetStateID("Approved");
			state.getActions().add(approve);
			if(askOriginalReviewOptions){
				// we ask the option to "skip review"
				AssetStateAction asis = WsmodelFactory.eINSTANCE.createAssetStateAction();
				asis.setId("saveAsIs");
				asis.setName(UIMessages.RefreshServerAssetJob_AsIs);
				asis.setDescription(UIMessages.RefreshServerAssetJob_SkipReviewMsg);
				asis.setTargetStateID("As is");
				state.getActions().add(asis);
			}
			stateUpdated = true;
		}else if("Approved".equals(state.getName())){
			// we are done, can not set any actions from "approved" state.
			stateUpdated = true;
	    }else if("As is".equals(state.getName())){
			AssetStateAction revertDraft = WsmodelFactory.eINSTANCE.createAssetStateAction();
			revertDraft.setId("saveAsDraft");
			revertDraft.setName(UIMessages.RefreshServerAssetJob_RevertToDraft);
			revertDraft.setDescription(UIMessages.RefreshServerAssetJob_RevertToDraftMsg);
			revertDraft.setTargetStateID("Draft");
			state.getActions().add(revertDraft);
			stateUpdated = true;
		}else if("Retired".equals(state.getName())){
			// we are done, can not set any actions
			stateUpdated = true;
		}else if("Archived".equals(state.getName())){
			// we are done, can not set any actions
			stateUpdated = true;
		}
		return stateUpdated;
	}

	/**
	 * Returns the first configuration whose state identifier equals the given id, or null for a
	 * null id or no match.
	 */
	private static StateConfiguration getStateConfiguration(Lifecycle assetLifecycle, String stateToMatchIdentifier) {
		StateConfiguration currentStateConfig = null;
		if(stateToMatchIdentifier != null)
		{
			List<StateConfiguration> stateConfigurations = assetLifecycle.getStateConfigurations();
			for (StateConfiguration stateConfiguration : stateConfigurations) {
				if (stateToMatchIdentifier.equals(JAXBLinksUtil.getStateIdentifier(stateConfiguration.getState()))) {
					currentStateConfig = stateConfiguration;
					break;
				}			
			}
		}
		return currentStateConfig;
	}

	/**
	 * Of all the client asset cache, update its values with those from the
	 * server asset. This implementation reflects the server manifest values in
	 * the client asset cache, with the only exception being the state of the asset. The 
	 * client will set the state values in the client asset cache. This allows for the client
	 * to say what they want to state transition to be.
	 * @param clientAssetCache
	 *            the client cached asset to update
	 */
	public static void refreshClientAsset(AssetSO serverAsset,
			RepositoryConnection repository, AssetFileObject clientAsset,
			AssetCache clientAssetCache, List relatedAssets) {
		
		// Pending and main references are set or cleared even when serverAsset is null, so stale
		// links never survive a refresh.
		AssetIdentification pendingAsset = (serverAsset == null) ? null
				: ((AssetSO)serverAsset).getPendingAssetId();
		if (pendingAsset != null) {
			com.ibm.ram.internal.rich.core.wsmodel.AssetInformation asset = WsmodelFactory.eINSTANCE
					.createAssetInformation();
			asset.setId(pendingAsset.getGUID());
			asset.setVersion(pendingAsset.getVersion());
			asset.setPending(pendingAsset.isPendingAsset());
			clientAssetCache.setPendingAsset(asset);
		} else {
			clientAssetCache.setPendingAsset(null);
		}

		AssetIdentification mainAsset = (serverAsset == null) ? null
				: ((AssetSO)serverAsset).getMainAssetId();
		if (mainAsset != null) {
			com.ibm.ram.internal.rich.core.wsmodel.AssetInformation asset = WsmodelFactory.eINSTANCE
					.createAssetInformation();
			asset.setId(mainAsset.getGUID());
			asset.setVersion(mainAsset.getVersion());
			asset.setPending(mainAsset.isPendingAsset());
			clientAssetCache.setMainAsset(asset);

		} else {
			clientAssetCache.setMainAsset(null);
		}
		if (serverAsset != null) {
			int communityID = -1;
			CommunityInformation ci = serverAsset.getCommunity(); 
			if(ci != null)
			{
				communityID = ci.getId();
			}
			AssetFileUtilities.setLastKnownServerManifest(clientAssetCache, communityID, serverAsset.getManifest());

			AssetIdentification serverAssetIdentification = ((AssetSO)serverAsset).getIdentification();
			// Point the server identification at the repository being refreshed
			serverAssetIdentification.setRepositoryIdentification(RepositoryUtilities.createRepositoryIdentification(repository));
			// The server marks a version either pending or main. The client flag is set to the
			// opposite of the pending flag.
			if (clientAsset.isMainAsset() != !serverAssetIdentification.isPendingAsset()) {
				// Main flag on server is the opposite of the pending flag; update client to match
				clientAsset.setMainAsset(!serverAssetIdentification.isPendingAsset());
			}
			
			// A related-asset list triggers a full reload: the cached permissions are cleared and
			// rebuilt for this asset and every related asset. Without it, only an existing cache
			// entry for this asset is updated.
			if (relatedAssets != null && clientAssetCache != null) {
				try {
					clientAssetCache.getCachedPermissions().clear();
					AssetPermissionSO assetperms = ((AssetSO)serverAsset).getPermission();
					AssetFileHandler.saveAssetPermissionToCache(serverAssetIdentification.getGUID(), serverAssetIdentification.getVersion(), assetperms, clientAssetCache);
										
					// This stays false if the permission call fails, so a server error denies the
					// owner change.
					boolean hasChangeOwnerPermission = false;
					try
					{
						com.ibm.ram.internal.jaxb.Permissions perms = RESTUtilities.getAssetPermissions(clientAsset, repository);
						if(perms != null)
						{
							// Changing ownership requires the "put/contributor" permission
							hasChangeOwnerPermission = PermissionsUtil.can("put/contributor", perms);
						}
						else if(AssetFileUtilities.isAssetOnServer(clientAsset))
						{
							// No permissions returned for an asset on the server; allow the change
							hasChangeOwnerPermission = true;
						}
					}
					catch(RAMServiceException e3)
				    {
						logger.warn("Exception getting permissions from server", e3);
				    }
					AssetPermissionValue value = clientAssetCache.findPermissionValue(serverAssetIdentification.getGUID(), serverAssetIdentification.getVersion());
					if(value != null)
					{
						value.setChangePermissionAllowed(hasChangeOwnerPermission);
					}
					
					AssetPermissionSO[] permissions = RichClientDataHandler.loadRelatedAssetPermissionsFromServer(repository, relatedAssets, null);
					AssetFileHandler.saveRelatedAssetPermissionsToCache(relatedAssets, permissions, clientAssetCache);
				} catch (RepositoryException e) {
					logger.warn("Error refreshing asset information", e);
				} catch(HandlerException e2){
					logger.warn("Error refreshing asset information", e2);
				}
			} else {
				AssetPermissionSO assetPermission = ((AssetSO)serverAsset).getPermission();
				RefreshServerAssetJob.updateAssetPermission(serverAssetIdentification.getGUID(), serverAssetIdentification.getVersion(),
						assetPermission, clientAssetCache);
			}
			
			// Owners edited locally are kept. Only an unchanged owner list is replaced from the
			// server.
			if (clientAssetCache.isLocalOwnersChanged() == false) {
				clientAssetCache.getOwners().clear();
				UserMapper.map(clientAssetCache.getOwners(), ((AssetSO) serverAsset).getOwners());
			}

			//Go through all the owners to get profile ID 
			Iterator userIter = clientAssetCache.getOwners().iterator();
			while(userIter.hasNext())
			{
				//cache user to add data
				UserItem cacheUser = (UserItem)userIter.next();
				
				//map cache user to user info
				UserInformation userInfo = UserMapper.map(cacheUser);
				
				//get user JAXB object
				
				com.ibm.ram.internal.jaxb.User user = JAXButil.getUser(userInfo);
				
				//get user though JAX-RC because it will expand user to get profile response
				Link<User> userLink = JAXBLinksUtil.getLink((User)user);
			    RAM1AccessHTTPClient client = RAM1AccessUtils.createRAM1AccessClient(repository);
				try
				{
					user = client.getRestClient().getUser(userLink);
					if(user != null && user.getLCProfile() != null)
					{
						cacheUser.setLotusConnectionURL(user.getLCProfile().getResource());
					}
				}
				catch(RAMServiceException e)
				{
					logger.warn("Unable to determine Lotus connection URL", e);
				}
				
				
			}
			
			String stateID = null;
			try {
				stateID = RESTUtilities.getAssetStateID(serverAssetIdentification, repository, ((AssetSO)serverAsset).getStateName());
			} catch (RAMServiceException e) {
				logger.warn("Exception getting Asset State ID from server", e);
			}

			AssetState serverState = WsmodelFactory.eINSTANCE.createAssetState();
			serverState.setId(stateID);
			serverState.setName(((AssetSO)serverAsset).getStateName());
			clientAssetCache.setServerState(serverState);
			
			// A value of 0 or less from the server is treated as absent and keeps the cached
			// expiration.
			if (((AssetSO)serverAsset).getExpirationTime() > 0) {
				// update only if we have value from the server
				clientAssetCache.setAssetExpiration(((AssetSO)serverAsset).getExpirationTime());
			}
			
			clientAssetCache.getCachedForums().clear();
			Forum[] forums = ForumsMapper.map(((AssetSO)serverAsset).getForums());
			clientAssetCache.getCachedForums().addAll(Arrays.asList(forums));
			
			// Tags
			AssetTag[] serverTags = ((AssetSO)serverAsset).getTags(); 
			// A null tag array keeps the cached tags. An empty array clears them.
			if(serverTags != null){
				clientAssetCache.getCachedTags().clear();
				for(int i = 0; i < serverTags.length; i++){
					String facetName = serverTags[i].getLabel();
					String itemName = serverTags[i].getTag();
					UserInformation owner =serverTags[i].getOwner();
					String uid = owner != null ? owner.getUid() : null; 
					//Item id will be calculated in the addTagItem method 
					clientAssetCache.addTagItem(-1, facetName, itemName, uid);
				}
			}
			
			// Metrics
			AssetMetric metric = MetricsMapper.map(((AssetSO)serverAsset).getMetrics());
			clientAssetCache.getCachedAssetMetrics().clear();
			clientAssetCache.addAssetMetric(metric);
			
			// ---------------------- Events----------------------
			AssetEventSO[] serverEvents = ((AssetSO)serverAsset).getEvents();
			
			clientAssetCache.getAssetEvents().clear();
			for(int i =0;i < serverEvents.length;i++)
			{
				AssetEvent newEvent = WsmodelFactory.eINSTANCE.createAssetEvent();				
				newEvent.setCategory(serverEvents[i].getCategory());
				newEvent.setCreatedTime(serverEvents[i].getCreatedTime());
				newEvent.setDescription(serverEvents[i].getDescription());
				newEvent.setShortDescription(serverEvents[i].getShortDescription());
				newEvent.setTitle(serverEvents[i].getTitle());
				newEvent.setUser(UserMapper.map(serverEvents[i].getAuthor()));
				clientAssetCache.addAssetEvent(newEvent);
			}

			// ---------------------- Feedback (Ratings)----------------------			
			AssetRatings assetRatings = ((AssetSO)serverAsset).getRatings(); 
			if(assetRatings != null){
				AssetFeedback[] feedback = assetRatings.getFeedback();
				if(feedback != null){
					clientAssetCache.getCachedRatingItems().clear();
					for(int i = 0; i < feedback.length; i++){
						boolean anonymous = feedback[i].isAnonymous();
						String comments = feedback[i].getComment();
						// The user is carried by userItem, so the separate user id is always
						// passed as null.
						String userId = null;
						UserItem userItem = UserMapper.map(feedback[i].getUser());
						long lastmodified = feedback[i].getTimestamp();
						clientAssetCache.addRatingItem(feedback[i].getRating(), anonymous, userId, comments, lastmodified, userItem);
					}
				}
			}
			
			//----------------------------- Asset Versions -----------------------
			
			
			List<AssetInformation> versions = Arrays.asList(((AssetSO)serverAsset).getAssetVersions());
			List<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation> cachedVersions = clientAssetCache.getAssetVersions();
			
			// temporary list to determine which versions, if any, should be
			// checked to ensure they are no longer valid
			List<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation> versionsToCheck = new ArrayList<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation>();

			// Collects cached versions whose version string is absent from the server list. Only
			// these need a per-version lookup on the server.
			if (cachedVersions != null && cachedVersions.size() > 0) {
				Iterator<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation> iter = cachedVersions
						.iterator();
				while (iter.hasNext()) {

					com.ibm.ram.internal.rich.core.wsmodel.AssetInformation currentInfo = iter.next();
					String currentClientVersion = currentInfo.getVersion();

					Iterator<AssetInformation> serverIter = versions.iterator();
					boolean versionFound = false;
					while (serverIter.hasNext() && !versionFound) {

						AssetInformation currentServerInfo = serverIter.next();
						String currentServerVersion = currentServerInfo
								.getIdentification().getVersion();

						if (currentClientVersion.equals(currentServerVersion)) {
							versionFound = true;
							break;
						}
					}

					if (!versionFound) {
						versionsToCheck.add(currentInfo);
					}
				}

			}

			// check the versions, and remove from the asset manager and
			// versionsToCheck if it is not present.
			boolean shouldClearVersions = true;
			Iterator<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation> checkVersionIter = versionsToCheck
					.iterator();
			// The label lets the entitlement case skip straight to the next version without
			// touching the iterator.
			CHECK_VERSION_LOOP: while (checkVersionIter.hasNext()) {
				com.ibm.ram.internal.rich.core.wsmodel.AssetInformation currentCheckInfo = checkVersionIter.next();
				AssetIdentification assetId = AssetFileUtilities.createAssetIdentification(currentCheckInfo)
						.getIdentification();
				AssetSO byID = null;
				try {
					byID = RAMServiceUtilities.getAssetByID(repository, assetId,
							true, false, false, false, false, false, false,
							false, false, false);
					// No identification means the version is gone, so its transient marker is
					// removed. An identification with a different version means the requested
					// version resolves to another one, so it is marked transient. In both cases it
					// is no longer re-added to the cache.
					if (byID == null || byID.getIdentification() == null) {
						AssetManager.getInstance().removeTransientVersion(
								assetId.getGUID(), assetId.getVersion());
						checkVersionIter.remove();
					} else if (!byID.getIdentification().getVersion().equals(
							currentCheckInfo.getVersion())) {
						AssetManager.getInstance().addTransientVersion(
								assetId.getGUID(), assetId.getVersion());
						checkVersionIter.remove();
					}
				} catch (RAMServiceException e1) {
					String message = MessageFormat
							.format(
									UIMessages.RAMServiceUtilities_AssetNotFoundOnServer,
									(Object[]) new String[] {
											assetId.getGUID(),
											assetId.getVersion() });
					logger.warn(message, e1);
					// One service failure keeps the whole cached version list, because clearing it
					// could drop versions that were never checked.
					shouldClearVersions = false;
				} catch (AssetNotFoundException e) {
					checkVersionIter.remove();
					AssetManager.getInstance().removeTransientVersion(assetId.getGUID(), assetId.getVersion());
				} catch (EntitlementException e) {
					// If it does occur, we will have to ignore this asset 
					continue CHECK_VERSION_LOOP;
				}
			}
			// shouldClearVersions indicates that all versions should be
			// removed, then current versions should be added to the existing
			// cached versions
			if (shouldClearVersions && versions != null && versions.size() > 0) {
				cachedVersions.clear();
				AssetInformationMapper.map(repository, 
						clientAssetCache.getAssetVersions(),
						versions.toArray(new AssetInformation[versions.size()]));

				Iterator<com.ibm.ram.internal.rich.core.wsmodel.AssetInformation> iter = versionsToCheck.iterator();
				while (iter.hasNext()) {
					com.ibm.ram.internal.rich.core.wsmodel.AssetInformation currentCheckInfo = iter.next();
					if (currentCheckInfo != null) {
						String currentCheckVersion = currentCheckInfo.getVersion();
						if (currentCheckVersion != null && currentCheckVersion.length() > 0) {
							clientAssetCache.getAssetVersions().add(
									currentCheckInfo);
						}
					}
				}
			}

			// Policy Results
			clientAssetCache.getPolicyResults().clear();
			// Policy results are always cleared first, so an absent or empty server array leaves
			// none cached.
			if (((AssetSO)serverAsset).getPolicyResults() != null && ((AssetSO)serverAsset).getPolicyResults().length > 0) {
				List<PolicyResult> results = new ArrayList<PolicyResult>();
				for (int pc = 0; pc < ((AssetSO)serverAsset).getPolicyResults().length; pc++) {
					PolicyResult result = WsmodelFactory.eINSTANCE.createPolicyResult();
					PolicyResultSO serverPolicyResult = ((AssetSO)serverAsset).getPolicyResults()[pc];
					result.setMessage(serverPolicyResult.getMessage());
					result.setPolicyDescription(serverPolicyResult.getPolicyDescription());
					result.setPolicyID(serverPolicyResult.getPolicyID());
					result.setPolicyName(serverPolicyResult.getPolicyName());
					result.setStatus(serverPolicyResult.getStatus());
					String[] detailMessages = serverPolicyResult.getDetailMessages();
					if (detailMessages != null) {
						result.getDetailMessages().addAll(Arrays.asList(detailMessages));
					}
					int[] detailStatuses = serverPolicyResult.getDetailStatuses();
					if (detailStatuses != null) {
						for (int d = 0; d < detailStatuses.length; d++) {
							result.getDetailStatuses().add(new Integer(detailStatuses[d]));
						}
					}

					results.add(result);
				}
				clientAssetCache.getPolicyResults().addAll(results);
			}

			// Update the asset's last known manifest data
			refreshClientManifest(serverAsset, clientAsset, clientAssetCache, repository);

			// Update the asset's associated artifact information
			refreshArtifactInformation(serverAsset, clientAsset, clientAssetCache, repository);

		} else { // The asset returned by the server is null, in order to
			// prevent a shift in state, set all
			// additional asset values to null values..
			// DO NOT MODIFY THE EXISTING CLASSIFICATIONS
			// DO NOT MODIFY THE EXISTING ARTIFCATS
			AssetFileUtilities.setLastKnownServerManifest(clientAssetCache, -1, null);
			// With no server copy, no pending/main relationship exists, so the local asset counts
			// as main.
			clientAsset.setMainAsset(true);

			clientAssetCache.getCachedPermissions().clear();
			clientAssetCache.getCachedAssetMetrics().clear();
			clientAssetCache.getCachedForums().clear();
			clientAssetCache.getCachedRatingItems().clear();
			clientAssetCache.getCachedTags().clear();

			clientAssetCache.getOwners().clear();

			clientAssetCache.setServerState(null);
			clientAssetCache.setAssetExpiration(-1);

			clientAssetCache.getAssetVersions().clear();
			
			clientAssetCache.getAssetEvents().clear();
			clientAssetCache.getPolicyResults().clear();
			
			clientAssetCache.setImportedLocalTimestamp(-1);
			clientAssetCache.setImportedServerTimestamp(-1);
			clientAssetCache.setLastKnownServerRevisionCount(-1);
			clientAssetCache.setPendingAsset(null);
			clientAssetCache.setRemoteTimestamp(-1);
			
			//  Clear out the cache info for all the artifacts in this asset
			EMap artifactDetails = clientAssetCache.getArtifactDetails();
			if(artifactDetails != null){
				Collection values = artifactDetails.values();
				if(values != null && !values.isEmpty()){
					Iterator iterator = values.iterator();
					while(iterator.hasNext()){
						ArtifactDetail ad = (ArtifactDetail) iterator.next();
						ad.setImportedLocalTimestamp(-1);
						ad.setImportedServerChecksum(-1);
						ad.setImportedServerTimestamp(-1);
						ad.setServerChecksum(-1);
						ad.setServerTimestamp(-1);
					}
				}
			}
		}

	}

	/**
	 * Go through all the artifact information for the client and update it with server information.
	 * 
	 * @param serverAsset
	 * @param clientAsset
	 * @param clientAssetCache
	 * @param repository
	 */
	public static void refreshArtifactInformation(AssetSO serverAsset,
			AssetFileObject clientAsset,
			AssetCache clientAssetCache, RepositoryConnection repository) {
		// set the last saved gmt state
		clientAssetCache.setRemoteTimestamp(((AssetSO)serverAsset)
				.getLastModified());

		if(serverAsset != null){
			Artifact[] serverArtifacts = ((AssetSO)serverAsset).getArtifacts();
			refreshArtifactInformation(serverArtifacts, "", clientAssetCache);
		}
	}
	
	private static void refreshArtifactInformation(Artifact[] serverArtifacts, String parentPath, AssetCache clientAssetCache){

		if (serverArtifacts != null) {
			// go through server artifact list
			for (int ac = 0; ac < serverArtifacts.length; ac++) {
				Artifact serverArtifact = serverArtifacts[ac];
				if (serverArtifact != null) {
					// Create the matching client path for the client artifact
					String serverArtifactPath = getServerArtifactPath(serverArtifact, parentPath);

					// Retrieve the cache entry for the client artifact
					ArtifactDetail ad = (ArtifactDetail)clientAssetCache.getArtifactDetail(serverArtifactPath);
					// A server artifact with no cache entry gets a new one under its path, so
					// later comparisons always find an entry.
					if(ad == null){
						// There is no cache entry, need to create one.
						ad = WsmodelFactory.eINSTANCE.createArtifactDetail();
						clientAssetCache.addArtifactDetail(serverArtifactPath, ad);			
					}
					// update the checksum value with the one provided by the server
					if( ("url".equals(serverArtifact.getType())) || ("url_cache".equals(serverArtifact.getType()))){
						// url artifact
						ad.setServerChecksum(ArtifactUtilities.calculateURLArtifactChecksum((Artifact)serverArtifact));
					}else{
						// file artifact (normal or cache)
						ad.setServerChecksum(serverArtifact.getChecksum());
					}
					// update the timestamp value with the one provided by the server
					ad.setServerTimestamp(serverArtifact.getCreationDate());

					// If the artifact is a folder type, then recursively update all the children.
					if(serverArtifact instanceof FolderArtifact){
						FolderArtifact folder =(FolderArtifact)serverArtifact;

						// If this is the first time this artifact has been recognized, the imported server checksum must be 0
						if(ad.getImportedServerChecksum() < 0)
							ad.setImportedServerChecksum(0);

						// Child paths join with "/", so folder "docs" with child "a.txt" gives the
						// key "docs/a.txt".
						refreshArtifactInformation(folder.getChildren(), serverArtifactPath + "/", clientAssetCache);
					}
				}//if (serverArtifact != null)
			} //for (int ac = 0; ac < serverArtifacts.length; ac++)
		}//if (serverArtifacts != null)
	}

	/**
	 * @param serverArtifact
	 * @param parentPath
	 * @return the parent path followed by the artifact name
	 */
	private static String getServerArtifactPath(Artifact serverArtifact, String parentPath) {
		// create the "client" path of the artifact:
		String path = parentPath;
		path += serverArtifact.getName();
		return path;
	}

	private static void refreshClientManifest(AssetSO serverAsset,
			AssetFileObject clientAsset, AssetCache clientAssetCache, RepositoryConnection repository) {
		Asset serverManifest = null;
		try {
			serverManifest = AssetFileUtilities.loadManifestFromAssetManifest(repository, serverAsset);
			// Only the revision count is kept from the server manifest. A load failure leaves the
			// previous count.
			int serverRevisionCount = ManifestAccessor.getRevisionCount(serverManifest);
			clientAssetCache.setLastKnownServerRevisionCount(serverRevisionCount);
		} catch (IOException e) {
			// Unable to load manifest from server asset
			logger.warn("Unable to load manifest from server asset", e);
		} finally {
			serverManifest = null;
		}
	}

	/**
	 * Update a particular asset permission item from one of the version values.
	 * <p>
	 * Assuming all the values provided are valid, the cached permission item matching
	 * the given guid and version is updated with the given server permissions
	 * 
	 * @param guid
	 *            the asset GUID
	 * @param version
	 *            the asset version
	 * @param assetPermission
	 *            the permissions from the server
	 * @param assetCache
	 *            the cache holding the permission items
	 */
	private static void updateAssetPermission(String guid, String version, AssetPermissionSO assetPermission, AssetCache assetCache) {
		boolean updatedPermission = false;

		// update the only set of permissions we are tracking
		EList cachedPermissions = assetCache.getCachedPermissions();
		Iterator iter = cachedPermissions.iterator();
		// Only the first item with a matching GUID and version is updated. No item is created when
		// none matches, and an item with a null permission value is skipped.
		while (iter.hasNext() && !updatedPermission) {
			AssetPermissionItem permissionItem = (AssetPermissionItem) iter.next();

			if (permissionItem.getID().equals(guid) && permissionItem.getVersion().equals(version)) {
				AssetPermissionValue permissionValue = permissionItem.getPermissionvalue();
				if (permissionValue != null) {
					permissionValue.setAddArtifactAllowed(assetPermission.isAddArtifactAllowed());
					permissionValue.setBrowseArtifactsAllowed(assetPermission.isBrowseArtifactsAllowed());
					permissionValue.setDeleteAssetAllowed(assetPermission.isDeleteAssetAllowed());
					permissionValue.setDownloadAssetAllowed(assetPermission.isDownloadAssetAllowed());
					permissionValue.setReadAssetDetailAllowed(assetPermission.isReadAssetDetailAllowed());
					permissionValue.setReviewAssetAllowed(assetPermission.isReviewAssetAllowed());
					permissionValue.setSubscribeAssetAllowed(assetPermission.isSubscribeAssetAllowed());
					permissionValue.setCreateNewVersionAllowed(assetPermission.isCreateNewVersionAllowed());
					permissionValue.setForumsAdministrationAllowed(assetPermission.isForumAdministrationAllowed());
					permissionValue.setForumsReadAllowed(assetPermission.isDiscussionsAllowed());
					updatedPermission = true;
				}
			}

		}
	}
	
	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage()
	{
		return errorMessage;
	}
	
}
