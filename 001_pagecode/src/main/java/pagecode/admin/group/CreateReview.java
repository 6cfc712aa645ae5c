/*
 * A JSF page bean that edits one review process definition and saves it to the repository. The
 * definition being edited is a ReviewDefinitionInfo, kept in the session under "rpInfo" plus its
 * id and loaded from the repository the first time it is needed. The action methods change that
 * object. doCreateReview runs validateConfig and then doSave, which serializes the configuration
 * and passes it to createReviewProcess to insert or update a ReviewProcess. For ClearQuest reviews
 * the bean also manages the entity, the state and field mappings, which states each user group may
 * use, and a new-connection working copy kept in the session. Most getters cache their result in a
 * field for the life of the bean instance.
 */
package pagecode.admin.group;

import com.ibm.faces.component.UIRequest;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.Descriptor;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;
import com.ibm.ram.problems.cq.CQAdminService;
import com.ibm.ram.problems.cq.CQAdminServiceFactory;
import com.ibm.ram.problems.cq.CQAdminTeamConfig;
import com.ibm.ram.problems.cq.CQInstallException;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.ResourceGroupNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.ReviewConstants;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration.ReviewCondition;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import org.eclipse.emf.ecore.util.EcoreUtil;

import pagecode.PageCodeBase;
import pagecode.includes.UserSearchDialog;

public class CreateReview extends PageCodeBase implements ReviewConstants {
	/**
	 * Placeholder for "nothing chosen". getSelectedField falls back to it, and isMappingComplete
	 * treats a state name equal to it as unset.
	 */
	private static final String NONE = "NONE";

	/**
	 * Filled lazily by getRAMRepository. The static helpers below fetch their own instance from
	 * the factory instead.
	 */
	private IRepositoryAccess ram;

	private List				assetTypes;
	private List				fReposSelectItems;
	private AssetType			selectedAssetType;
	private NodeDescriptor		selectedCategory;
	private ProblemTrackingAdminService	fProblemTrackingAdminService;
	private CQAdminService	fCQAdminService;
	/**
	 * Cached per bean instance by getReviewDefinitionInfo. The copy that survives between requests
	 * lives in the session under REVIEW_PROCESS_KEY plus the process id.
	 */
	private ReviewDefinitionInfo		rpInfo;
	/**
	 * Built once by getNewReviewUserGroupsList. Groups already in the definition are filtered out
	 * only at that moment.
	 */
	private List allTeamspaceUserGroups = null;

	private List				fAllPossibleFieldMapNames;

	/**
	 * Prefix of the session key for a definition being edited. It is joined with the id, so a new
	 * definition is stored as "rpInfo-1" and process 42 as "rpInfo42".
	 */
	static final String REVIEW_PROCESS_KEY = "rpInfo";

	private List allCategories;
	/**
	 * Maps the classification-schema URI string of each category to its SelectItem in
	 * allCategories, so that categories already used in conditions can be found and dropped from
	 * the choices.
	 */
	private HashMap categoriesMap;

	private String fSelectedDefectRepoId;

	private String fSelectedField;

	private List	fAllEnityDefNames;

	private AdditionalFields					fAdditionalFields;
	private UserSearchDialog					fUserSearchDialog;

	/**
	 * All states of the selected entity. clearFieldCache resets this list when the entity changes.
	 */
	private String [] fAllStateNames;

	private String fSelectedUserGroupForStateAccessId;
	/**
	 * The state list without the approved and rejected states. It feeds the state-access table and
	 * is not reset by clearFieldCache.
	 */
	private String [] fAllAvailableStateNames;

	/**
	 * One row per available state for the user group currently being edited. Built lazily and
	 * replaced by the setter when the form posts back.
	 */
	private StateAccessTableEntry [] fStateAccessTableEntries;

	/**
	 * The new-connection dialog state. It is cached here and also stored in the session under
	 * getSessionKey so that it survives across requests.
	 */
	private CQConnection		cqConnection;

	/**
	 * Created by the same factory as fCQAdminService but cached on its own. checkRender,
	 * validateConfig and validateConnection use this instance.
	 */
	private CQAdminService fAdminService;

	private CQAdminTeamConfig fAdminTeamConfig;

	/**
	 * Prefix of the session key for the connection working copy. For group 7 the key becomes
	 * "none7newRepo".
	 */
	public static final String WORKING_COPY_ADMIN_CONFIG_KEY = "none";

	/**
	 * Used both as the suffix of that session key and as the configId that makes
	 * loadAdminTeamConfig build a new, empty configuration.
	 */
	private static String	  NEW_REPO_PARAM			= "newRepo";

	/**
	 * One row of the state-access table. A checked row means the user group may use the state;
	 * doSetStateAccess records every unchecked state as restricted.
	 */
	public static class StateAccessTableEntry {
		private String fStateName;
		private boolean fChecked;

		public StateAccessTableEntry(String stateName, boolean checked ) {
			fStateName = stateName;
			fChecked = checked;
		}
		
		public boolean isChecked() {
			return fChecked;
		}

		public void setChecked(boolean checked) {
			fChecked = checked;
		}

		public String getStateName() {
			return fStateName;
		}

		public void setStateName(String stateName) {
			fStateName = stateName;
		}
	}


	/**
	 * Receives the users picked in the shared search dialog. It is an inner class so it can reach
	 * this bean's definition. The dialog's search mode decides whether the users become review
	 * board members or reviewers.
	 */
	public class SearchResultHandler implements UserSearchDialog.UserSearchDialogHandler {

		public String handleSearchResults(UserResultEntry[] results) {

			IUser[] users = UserSearchUtilities.getTargetUsers(results);
			if ("reviewBoard".equals(getUserSearchDialog().getSearchMode())) {
				for (int i = 0; i < users.length; i++) {
					IUser user = users[i];
					// The registered user returned by this call is the object that gets added, not
					// the search result itself.
					user = UserSearchUtilities.registerUser(user);
					getReviewDefinitionInfo().addReviewBoardMember(user);
				}
			} else {
				for (int i = 0; i < users.length; i++) {
					IUser user = users[i];
					user = UserSearchUtilities.registerUser(user);
					getReviewDefinitionInfo().addReviewer(user);
				}
			}

			// A null outcome makes JSF redisplay the current view.
			return null;
		}

	}

	public SearchResultHandler getUserSearchDialogHandler() {
		return new SearchResultHandler();
	}

	public ResourceGroup getGroup(){
		return getRAMGroup();
	}
    /**
     * Fetches the repository access from the factory on first use and reuses it afterwards.
     */
    private IRepositoryAccess getRAMRepository(){
        if(ram == null){
            ram= IRepositoryAccess.FACTORY.getInstance();
        }
        return ram;
    }
	public void setRepositoryGroup(boolean flag){

	}
	/**
	 * When no asset type has been chosen, this defaults to the asset type of the first type-1
	 * condition in the definition. The value is then cached, and later condition changes do not
	 * update it.
	 */
	public AssetType getSelectedAssetType() {
		if (selectedAssetType == null) {
			ReviewConfiguration rc = getReviewDefinitionInfo().getReviewConfig();
			ReviewCondition[] conditions = rc.getConditions();
			if (conditions != null) {
				for (int cc = 0; cc < conditions.length; cc++) {
					if (conditions[cc].isConditionType(1)) {
						selectedAssetType = conditions[cc].getAssetType();
						break;
					}
				}
			}
		}

		return selectedAssetType;
	}

	public void setSelectedAssetType(AssetType at) {
		selectedAssetType = at;
	}

	/**
	 * Wraps each asset type from AssetTypeManager in a SelectItem, with the type as the value and
	 * its name as the label. With no types it caches the shared immutable empty list, so callers
	 * must not add to the result.
	 */
	public List getAssetTypes() {
		if (assetTypes == null) {
			List ats = AssetTypeManager.getInstance().getAssetTypes();
			if (!ats.isEmpty()) {
				assetTypes = new ArrayList(ats.size());
				Iterator atItr = ats.iterator();
				while (atItr.hasNext()) {
					AssetType at = (AssetType) atItr.next();
					assetTypes.add(new SelectItem(at, at.getName()));
				}
			} else {
				assetTypes = Collections.EMPTY_LIST;
			}
		}
		return assetTypes;
	}

	/**
	 * Lists only the ClearQuest connections of this group. Each item's value is the config id as
	 * text, for example 12 becomes "12", which doSelectProblemsConfigAction parses back into an
	 * int.
	 */
	public List getRepoSelectItems() throws FileNotFoundException, IOException, ClassNotFoundException {
		if (fReposSelectItems == null) {
			ProblemTrackingRepoConfig [] rawConfigs = getProblemTrackingAdminService().fetchAllProblemTrackingRepoConfigs(getGroup());
			fReposSelectItems = new ArrayList();
			for (int i = 0; i < rawConfigs.length; i++) {
				if (!(rawConfigs[i] instanceof CQAdminTeamConfig)) continue; // only ClearQuest connections can hold reviews
				fReposSelectItems.add(new SelectItem(new StringBuffer(String.valueOf(rawConfigs[i].getId())).toString(), rawConfigs[i]
						.getName()));
			}
		}
		return fReposSelectItems;
	}

	/**
	 * For ClearQuest reviews, checks the ClearQuest install before the page renders. A
	 * CQInstallException adds an error that carries its detailed help. Any other Throwable,
	 * including a RAMmessageException from loading the definition, adds a plain error. Both cases
	 * return "error" instead of rendering.
	 */
	public String checkRender() {
		try {
			if (getReviewDefinitionInfo().isClearQuestReview())
				getAdminService().validateCQInstall();
		}
		catch (CQInstallException e) {
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), e.getLocalizedMessage());
			message.setDetail(e.getDetailedHelp());
			facesContext.addMessage(null, message);
			return "error";
		}
		catch (Throwable e) {
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), e.getLocalizedMessage());
			facesContext.addMessage(null, message);
			return "error";
		}
		return super.checkRender();
	}

	/**
	 * Loads the definition once per bean. For a ClearQuest review it also puts the CQ
	 * configuration into the session under the AdditionalFields key, so that bean edits the same
	 * configuration object.
	 */
	public ReviewDefinitionInfo getReviewDefinitionInfo() {
		if (rpInfo == null){
			rpInfo = retrieveReviewDefinitionInfo();
			if (rpInfo.isClearQuestReview()){
				getSessionScope().put(AdditionalFields.WORKING_COPY_CLEAR_QUEST_CONFIG_KEY,	rpInfo.getCQReviewConfig());
			}

		}
		return rpInfo;
	}
	/**
	 * Reads "rpid" from the RAM context, defaulting to "-1", and looks first for a copy in the
	 * session. If none is found it parses the id and searches the group's review processes,
	 * caching any match in the session. It never returns null: if nothing is found, or the id is
	 * not a number, it throws a RAMmessageException.
	 */
	private ReviewDefinitionInfo retrieveReviewDefinitionInfo() {
		ReviewDefinitionInfo rpInfo = null;
		String rpid = getRAMContext("rpid");
		if (rpid == null)
			rpid = "-1";
		rpInfo = (ReviewDefinitionInfo) getSessionScope().get(REVIEW_PROCESS_KEY + rpid);
		if (rpInfo == null) {
			// get it directly from the ram repository
			try {
				int id = Integer.parseInt(rpid);
				rpid = null;
				RAMDataRoot rdr = getRAMRepository().getReviewProcesses(getGroup());
				List rpList = rdr.getReviewProcesses();
				for (int i = 0; i < rpList.size(); i++) {
					ReviewProcess rp = (ReviewProcess) rpList.get(i);
					if (rp.getId() == id) {
						try {
							// Building the info can fail when a user it refers to no longer
							// exists. That failure becomes a localized RAMmessageException.
							rpInfo = new ReviewDefinitionInfo(rp);
							storeReviewDefinitionInfo(rpInfo);
							break;
						}
						catch (UserNotFoundException e) {
							throw new RAMmessageException(WebMessages.getString("form_admin_review_bean_3"));
						}

					}
				}
			}
			catch (NumberFormatException e) {
			}
		}
		if (rpInfo == null) {
			throw new RAMmessageException(MessageFormat.format(WebMessages.getString("errorMessage_review_definition_info"), rpid));
		}
		return rpInfo;
	}
	/**
	 * Storing the definition under its id lets later requests continue the same edits.
	 */
	private void storeReviewDefinitionInfo(ReviewDefinitionInfo rpInfo) {
		getSessionScope().put(REVIEW_PROCESS_KEY + rpInfo.getReviewProcessID(), rpInfo);
	}

	/**
	 * Copies the chosen entity into the CQ configuration, then clears the field and state caches
	 * before rebuilding the default field mapping and the AdditionalFields defaults. Clearing
	 * first keeps the field names cached for the previous entity out of the new defaults. Returns
	 * "" so the page stays.
	 */
	public String changeEntityAction() {

		getReviewDefinitionInfo().getCQReviewConfig().setEntityName(getReviewDefinitionInfo().getSelectedEntityName());
		clearFieldCache();
		defaultFieldNamesMap();
		getAdditionalFields().defaultAdditionalFieldsMap();

		return "";
	}

	/**
	 * Resolves the managed bean through EL once and reuses it.
	 */
	private AdditionalFields getAdditionalFields() {
		if (fAdditionalFields == null)
			fAdditionalFields = (AdditionalFields)getManagedBean("#{pc_AdditionalFields}");

		return fAdditionalFields;
	}

	private UserSearchDialog getUserSearchDialog() {
		if (fUserSearchDialog == null)
			fUserSearchDialog = (UserSearchDialog)getManagedBean("#{pc_UserSearchDialog}");

		return fUserSearchDialog;
	}

	/**
	 * Resets the field-name and state-name caches and the AdditionalFields context only. The
	 * available-state list and the state-access rows keep their current values.
	 */
	private void clearFieldCache() {
		fAllPossibleFieldMapNames = null;
		fAllStateNames = null;
		getAdditionalFields().clearContext();
	}



	private void clearReviewDefinitionInfo(int rpId) {
		getSessionScope().remove(REVIEW_PROCESS_KEY + rpId);
	}

	/**
	 * First applies any entity chosen in the "entityCombo" request parameter, which may clear the
	 * cache below. It then lists the header name of every field that is not read-only, used as
	 * both value and label.
	 */
	public List getAllPossibleFieldMapNames() {
		Object newEntityChoice = UIRequest.getParameter("entityCombo");
		handleEntityComboValueChange(newEntityChoice);
		ProblemsConfigFieldDef [] fieldDefs = getAdditionalFields().getAllFieldDefs();
		if (fAllPossibleFieldMapNames == null) {

			fAllPossibleFieldMapNames = new ArrayList();
			for (int i = 0; i < fieldDefs.length; i++) {
				if(!fieldDefs[i].isReadonly())
					fAllPossibleFieldMapNames.add(new SelectItem(fieldDefs[i].getHeaderName(), fieldDefs[i].getHeaderName()));
			}
		}

		return fAllPossibleFieldMapNames;
	}

	/**
	 * Warnings need two submits. The first submit that returns 2 only sets displayingWarning and
	 * stays on the page. The next submit with the flag set saves anyway. A result of 4 never
	 * saves, and 0 saves at once.
	 */
	public String doCreateReview() {
		// validateConfig returns 2 for a warning and 4 for an error
		int error_type = validateConfig();
		if (error_type == 2){
			if(getReviewDefinitionInfo().isDisplayingWarning()) {
				return doSave();
			}else{
				getReviewDefinitionInfo().setDisplayingWarning(true);
				return "";
			}
		}else if (error_type == 4){
			return "";
		}else {
			return doSave();
		}

	}

	/**
	 * Serializes the review configuration to a map, encodes it as a string, and saves it through
	 * createReviewProcess. On return, rpId holds the process id, which is new for a new
	 * definition.
	 */
	private String doSave() {
		ReviewDefinitionInfo rpi = getReviewDefinitionInfo();
		HashMap configMap = rpi.getReviewConfig().serialize();

		// make a new ReviewProcess SDO if rpi.getreviewProcessID() < 0

		// save the info
		String xml = Utilities.encodeToString(configMap);

		int rpId = rpi.getReviewProcessID();
		// A new definition leaves the "rpInfo-1" session slot now, so the next new definition does
		// not start from this one.
		if(rpId == -1)
			getSessionScope().remove(REVIEW_PROCESS_KEY + -1);

		// Returns the new id for an insert, or the same id for an update.
		rpId = createReviewProcess(getRAMRepository(), rpi.getGroup(), rpi.getOrder(), xml, rpId);

		getReviewDefinitionInfo().setReviewProcessID(rpId);
		// put this for purposes of updates after save
		getRequestScope().put("rpid", new StringBuffer(String.valueOf(rpId)).toString());

		// clear the old copy if there is one
		clearReviewDefinitionInfo(getReviewDefinitionInfo().getReviewProcessID());

		return "success";
	}

	public String doCancel() {
		// Cancel the edits by removing the review definition info from the session
		clearReviewDefinitionInfo(getReviewDefinitionInfo().getReviewProcessID());
		// Navigation outcome back to the review administration page.
		return "adminReview";
	}

	public void doAddAssetTypeCondition() {
		ReviewDefinitionInfo rpInfo = getReviewDefinitionInfo();
		// Uses getSelectedAssetType, so with nothing chosen it uses that method's default from the
		// existing conditions.
		rpInfo.addCondition(new ReviewCondition(getSelectedAssetType()));
	}

	public void setAdditionalFieldsCount(int count) {
		// no-op setter
	}

	public void doAddCategoryCondition() {
		ReviewDefinitionInfo rpInfo = getReviewDefinitionInfo();
		rpInfo.addCondition(new ReviewCondition(getSelectedCategory()));
	}

	/**
	 * Reads the group id from the "groupID" request parameter and does nothing when it is absent.
	 */
	public void doRemoveReviewerGroup() {
		String groupID = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("groupID");
		if (groupID != null) {
			getReviewDefinitionInfo().doRemoverReviewerGroup(groupID);
		}
	}

	public List getNewReviewUserGroupsList() throws ResourceGroupNotFoundException {
		// Only do this master function once.
		if (allTeamspaceUserGroups == null) {
			// Loads the selected review teamspace's resource group with its user groups, then
			// skips groups the definition already holds. Each item has the UserGroup as its value
			// and the group name as its label.
			IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();

			// Get groups only for the selected teamspace for review.
			RAMDataRoot rdr = ram.getResourceGroup(getReviewDefinitionInfo().getSelectedReviewTeamspace().getId(), true);
			List userGroups = rdr.getUsergroups();

			allTeamspaceUserGroups = new ArrayList();
			if (userGroups != null) {
				for (int userGroupCount = 0; userGroupCount < userGroups.size(); userGroupCount++) {
					UserGroup ug = (UserGroup) userGroups.get(userGroupCount);
					if (!getReviewDefinitionInfo().existingUserGroup(ug))
						allTeamspaceUserGroups.add(new SelectItem(ug, ug.getName()));
				}
			}
		}

		return allTeamspaceUserGroups;
	}

	/**
	 * "NEW" and "BLANK" are selections with no stored connection, so nothing changes. Any other
	 * value is parsed as a config id and its connection is attached to the definition. Parse or
	 * fetch failures are logged and leave the definition unchanged.
	 */
	public String doSelectProblemsConfigAction() {
		String idAsString = getSelectedRepoId();
		if ("NEW".equals(idAsString) || "BLANK".equals(idAsString)) {
			// nothing to do here... 
			return "";
		} else {
			// it's an id of an existing repository.
			try {
				int id = Integer.parseInt(idAsString);
				ProblemTrackingRepoConfig repoConnection = getProblemTrackingAdminService().fetchProblemTrackingRepoConfigById(id);
				getReviewDefinitionInfo().setProblemTrackingRepoConfig(repoConnection);
			}
			catch (NumberFormatException e) {
				logException(e);
			}
			catch (ProblemException e) {
				logException(e);
			}
		}
		return "";
	}


	/**
	 * Rewrites the restricted-state list stored for the selected user group from the table rows.
	 * For example, states Open, Fixed and Closed with only Fixed unchecked store [Fixed]. An
	 * existing list in the map is reused and changed in place.
	 */
	public String doSetStateAccess() throws Exception {
		String id = getSelectedUserGroupForStateAccessId();
		Map restrictedMap = getReviewDefinitionInfo().getCQReviewConfig().getUserGroupStateRestricted();
		List restrictedList= null;
		Object restrictedListObject = restrictedMap.get(id);
		if(restrictedListObject instanceof List)
			restrictedList = (List)restrictedListObject;
		else
			restrictedList = new ArrayList();

		// The reused list still holds the previous restrictions, so it must be emptied before the
		// unchecked states are added again.
		restrictedList.clear();
		for (int i = 0; i < getStateAccessTableEntries().length; i++) {
			if(!getStateAccessTableEntries()[i].isChecked())
				restrictedList.add(getStateAccessTableEntries()[i].getStateName());
		}

		restrictedMap.put(id, restrictedList);

		return "";
	}



	/**
	 * Returns the CQ configuration's own map, not a copy. defaultFieldNamesMap clears and refills
	 * it in place.
	 */
	public Map getFieldMap() {
		Map fielMap = getReviewDefinitionInfo().getCQReviewConfig().getFieldsMap();
		return fielMap;
	}

	public void doRemoveReviewBoardMember() {
		// The board member's uid comes from the "rbUserID" request parameter. Nothing happens when
		// it is absent.
		String uid = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("rbUserID");
		if (uid != null) {
			getReviewDefinitionInfo().doRemoveReviewBoardMember(uid);
		}
	}

	public void doRemoveReviewer() {
		// The reviewer's uid comes from the "reviewerID" request parameter. Nothing happens when
		// it is absent.
		String uid = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("reviewerID");
		if (uid != null) {
			getReviewDefinitionInfo().doRemoveReviewer(uid);
		}
	}

	public void doRemoveCondition() {
		// The condition comes from the "conditionID" request parameter. Nothing happens when it is
		// absent.
		String conditionID = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("conditionID");
		if (conditionID != null) {
			getReviewDefinitionInfo().doRemoveCondition(conditionID);
		}
	}

	// create or update a review process 
	public static int createReviewProcess(IRepositoryAccess ram, ResourceGroup group, double order, String info, int id) {
		// An update returns the id it was given. An insert returns the id the new process has
		// after the changes are applied.
		int ret = id;

		// set up data root
		RAMDataRoot root = ram.getReviewProcesses(group);

		// set order if needed
		if (order < 0) {
			// A negative order means the process goes after all existing ones: the order starts at
			// 1 and rises above every existing order. With orders 1, 3 and 2 the trace is 1 to 2,
			// then 2 to 4, then 4 stays, so the result is 4. With no processes it is 1.
			order = 1;
			List rps = root.getReviewProcesses();
			if (rps != null && rps.size() > 0) {
				for (int rpsc = 0; rpsc < rps.size(); rpsc++) {
					ReviewProcess rp = (ReviewProcess) rps.get(rpsc);
					if (rp.getOrder() >= order)
						order = rp.getOrder() + 1;
				}
			}
		}

		// does this exist?
		if (id >= 0) {
			// Any id of zero or more is treated as an update. If no process has that id, nothing
			// is changed or created, and the id is still returned.
			List rps = root.getReviewProcesses();
			boolean changed = false;
			for (int rpc = 0; rps != null && rpc < rps.size(); rpc++) {
				ReviewProcess rp = (ReviewProcess) rps.get(rpc);
				if (rp.getId() == id) {
					// update it
					rp.setReviewInfoXML(info);
					changed = true;
					break;
				}
			}
			if (changed)
				ram.applyReviewProcessChanges(root);

			return ret; // early return
		}

		// make a new ReviewProcess
		ReviewProcess rev = SDOFactory.eINSTANCE.createReviewProcess();

		// The new process is attached to the first resource group of the data root loaded for
		// group, not to the group argument object itself.
		rev.setResourceGroup((ResourceGroup) root.getResourceGroups().get(0));
		rev.setOrder(order);
		rev.setReviewInfoXML(info);

		root.getReviewProcesses().add(rev);

		ram.applyReviewProcessChanges(root);

		// The id is read only after applyReviewProcessChanges, so it reflects what that call
		// assigned.
		ret = rev.getId();
		return ret;
	}

	/**
	 * Returns false once any type-1 condition exists, so the page can offer at most one asset-type
	 * condition.
	 */
	public boolean isAddAssetTypeAllowed() {
		boolean allowed = true;
		ReviewCondition[] c = getReviewDefinitionInfo().getReviewConfig().getConditions();
		for (int rc = 0; c != null && rc < c.length; rc++) {
			if (c[rc].isConditionType(1)) {
				allowed = false;
				break;
			}
		}
		
		
		return allowed;
	}

	/**
	 * The mapping is complete only when an entity is selected and both the approved and rejected
	 * state names are non-null, non-empty and not "NONE". For example, approved "Approved" with
	 * rejected "NONE" gives false.
	 */
	public boolean isMappingComplete() {
		boolean ret = getReviewDefinitionInfo().isEntityNameSelected();
		if (ret){
			String approvedStateName = getReviewDefinitionInfo().getCQReviewConfig().getApprovedStateName();
			String rejectedStateName = getReviewDefinitionInfo().getCQReviewConfig().getRejectedStateName();
			if (approvedStateName == null || rejectedStateName == null || approvedStateName.equals("") || approvedStateName.equals(NONE) || rejectedStateName.equals("") || rejectedStateName.equals(NONE) )
				ret = false;
			else 
				ret = true;
		}

		return ret;
	}

	public void setMappingComplete(boolean complete) {

	}

	/**
	 * Returns the input list itself when there are no entries. Otherwise it returns a copy without
	 * the groups whose ids are already selected, compared as Integer values. For example, groups
	 * 3, 5 and 8 with an entry for 5 give [3, 8].
	 */
	public static List getNewReviewerUserGroupsExcluding(List allUserGroups, UserAndUserGroupReviewProcessInfo.UserGroupReviewGroupEntry [] userGroupEntries) {
		List onlyNewUserGroups = allUserGroups;
		if (userGroupEntries != null && userGroupEntries.length > 0) {
			onlyNewUserGroups = new ArrayList(allUserGroups);
			List alreadySelectedUserGroups = new ArrayList();
			for (int rec = 0; rec < userGroupEntries.length; rec++) {
				alreadySelectedUserGroups.add(new Integer(userGroupEntries[rec].getUserGroupReviewGroup().getUserGroupID()));
			}

			// source from all available groups and remove the already selected user groups.
			Iterator arItr = allUserGroups.iterator();
			while (arItr.hasNext()) {
				SelectItem rrSI = (SelectItem) arItr.next();
				UserGroup ug = (UserGroup) rrSI.getValue();
				if (alreadySelectedUserGroups.contains(new Integer(ug.getId()))) {
					onlyNewUserGroups.remove(rrSI);
				}
			}

		}
		return onlyNewUserGroups;
	}

	/**
	 * Loads every resource group with its user groups and labels each group with its review
	 * display name. A null list of groups yields an empty list.
	 */
	public static List getAllUserGroups() throws ResourceGroupNotFoundException {
		List allUserGroups = new ArrayList();

		IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
		List allGroups = ram.getResourceGroups();
		if (allGroups != null) {
			for (int gc = 0; gc < allGroups.size(); gc++) {
				ResourceGroup rg = (ResourceGroup) allGroups.get(gc);
				RAMDataRoot rdr = ram.getResourceGroup(rg.getId(), true);
				List userGroups = rdr.getUsergroups();
				if (userGroups != null) {

					for (int userGroupCount = 0; userGroupCount < userGroups.size(); userGroupCount++) {
						UserGroup ug = (UserGroup) userGroups.get(userGroupCount);
						allUserGroups.add(new SelectItem(ug, Utilities.getReviewUserGroupDisplayName(ug)));
					}
				}
			}
		} else {
			return allUserGroups;
		}
		return allUserGroups;
	}

	/**
	 * Collects the uid of each excluded user and delegates to the String-array overload. A null
	 * array excludes nobody.
	 */
	public static List getNewUsersExcluding(List allUsers, IUserInformation[] excludingUsers) {
		List existingReviewerIds = new ArrayList();
		if (excludingUsers != null) {
			for (int i = 0; i < excludingUsers.length; i++) {
				existingReviewerIds.add(excludingUsers[i].getUid());
			}
		}

		return getNewUsersExcluding(allUsers, (String[]) existingReviewerIds.toArray(new String[existingReviewerIds.size()]));
	}

	/**
	 * Keeps every user in allUsers whose uid is not excluded. The SelectItem value is the
	 * IUserInformation and its label is the uid. allUsers must be a non-null list of
	 * IUserInformation.
	 */
	public static List getNewUsersExcluding(List allUsers, String [] excludingUIDs) {
		List existingReviewerIds = new ArrayList();
		if (excludingUIDs != null) {
			for (int i = 0; i < excludingUIDs.length; i++) {
				existingReviewerIds.add(excludingUIDs[i]);
			}
		}

		List newReviewers = new ArrayList();
		for (int uc = 0; uc < allUsers.size(); uc++) {
			IUserInformation newUser = (IUserInformation) allUsers.get(uc);
			if (!existingReviewerIds.contains(newUser.getUid()))
				newReviewers.add(new SelectItem(newUser, newUser.getUid()));
		}

		return newReviewers;
	}

	/**
	 * Converts each User SDO to its user information through the SecurityManager. A null user list
	 * gives an empty list.
	 */
	public static List getAllUserInformations() {
		List allUserInformations = new ArrayList();
		List newUserSDOs = IRepositoryAccess.FACTORY.getInstance().getUsers().getUsers();
		if (newUserSDOs != null) {
			com.ibm.ram.repository.security.SecurityManager sm = com.ibm.ram.repository.security.SecurityManager.getManager();
			allUserInformations = new ArrayList(newUserSDOs.size());
			for (int uc = 0; uc < newUserSDOs.size(); uc++) {
				User user = (User) newUserSDOs.get(uc);
				allUserInformations.add(sm.getUserInfo(user));
			}
		} else {
			return allUserInformations;
		}

		return allUserInformations;
	}

	public List getAllCategories() {
		// The remaining categories are recomputed on every call.

		if (categoriesMap == null || allCategories == null) {
			// This list of SelectItems is stored in the instance variable allCategories.
			allCategories = new ArrayList();

			// This maps from a string key, which is the URLPath between the URI and the node descriptor, to the SelectItem in the above
			// collection.
			categoriesMap = new HashMap();
			// Get the ClassificationSchemas for this repository
			IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
			// The full category list is built only on the first call. For each schema, loaded from
			// its XMI, the descendants of every top-level node descriptor are collected; the
			// top-level descriptors themselves are not listed.
			RAMDataRoot rdr = ram.getAllClassificationSchemas();

			// Get the classification schemas for the repository
			List classificationSchemas = rdr.getClassificationSchemas();

			// Traverse each classification schema, collecting the names of all nodedescriptors (categories).
			if (classificationSchemas != null && classificationSchemas.size() > 0) {
				Iterator shcemasItr = classificationSchemas.iterator();
				while (shcemasItr.hasNext()) {
					ClassificationSchema_sdo schemaSDO = (ClassificationSchema_sdo) shcemasItr.next();

					ClassificationSchema schema = ram.getClassificationSchemaFromSchemaXMI(schemaSDO, true);

					// Get the descriptors
					List descriptors = schema.getDescriptor();
					for (int dc = 0; dc < descriptors.size(); dc++) {
						Descriptor desc = (Descriptor) descriptors.get(dc);
						if (desc instanceof NodeDescriptor) {
							NodeDescriptor nd = (NodeDescriptor) desc;
							collectChildNodeDescriptorSelectItems(nd);
						}
					}
				}
			}
		}

		List remainderCategories = allCategories;
		// Each type-2 condition's category is looked up by the same key format used in
		// collectChildNodeDescriptorSelectItems and removed from the copy. A key with no match
		// removes nothing.
		ReviewCondition [] conditions = getReviewDefinitionInfo().getReviewConfig().getConditions();
		if (conditions != null && conditions.length > 0) {
			// copy to avoid affecting the allCategories variable.
			remainderCategories = new ArrayList(allCategories);
			for (int cc = 0; cc < conditions.length; cc++) {
				if (conditions[cc].isConditionType(2)) {
					NodeDescriptor nd = conditions[cc].getCategory();
					String ndKey = com.ibm.ram.defaultprofile.util.Utilities.getClassificationSchemaURIString(EcoreUtil.getURI(nd), nd);
					SelectItem itemToRemove = (SelectItem) categoriesMap.get(ndKey);
					remainderCategories.remove(itemToRemove);
				}
			}

		}

		return remainderCategories;
	}

	/**
	 * Walks the tree depth first and adds each child before its own children, labelled with its
	 * hierarchy name. For a node with children B, which has child D, and C, the order is B, D, C;
	 * the node passed in is not added.
	 */
	private void collectChildNodeDescriptorSelectItems(NodeDescriptor nd) {
		if (nd != null) {
			List childrenList = nd.getSpecific();
			// Collect the node descriptors and put the URL path between the URI and the node name into the map.
			Iterator iter = childrenList.iterator();
			while (iter.hasNext()) {
				NodeDescriptor childND = (NodeDescriptor) iter.next();
				String categoryHierarchyName = Utilities.getCategoryHierarchyName(childND);
				SelectItem selectItem = new SelectItem(childND, categoryHierarchyName);

				String childNDKey = com.ibm.ram.defaultprofile.util.Utilities.getClassificationSchemaURIString(EcoreUtil.getURI(childND), childND);
				allCategories.add(selectItem);
				categoriesMap.put(childNDKey, selectItem);
				collectChildNodeDescriptorSelectItems(childND);
			}
		}
	}

	/**
	 * Rebuilds the field map so that the "Comments" key points to a field named Comments, ignoring
	 * case. A Note_Entry field is the fallback only while no Comments mapping exists. Because a
	 * Comments match always overwrites, fields [Note_Entry, comments] map Comments to "comments"
	 * whatever their order.
	 */
	private void defaultFieldNamesMap() {
		getFieldMap().clear();

		for (int i = 0; i < getAdditionalFields().getAllFieldDefs().length; i++) {
			String cqField = getAdditionalFields().getAllFieldDefs()[i].getHeaderName();
			
			// A "Comments" field is mapped directly; otherwise a "Note_Entry" field is used as the default.
			String CQ_RESPONSE_DEFAULT = "Note_Entry";
			String COMMENTS = "Comments";
			if (COMMENTS.equalsIgnoreCase(cqField)) {
				getFieldMap().put(COMMENTS, cqField);
			}else if (!getFieldMap().containsKey(COMMENTS)){
				if (CQ_RESPONSE_DEFAULT.equalsIgnoreCase(cqField))
					getFieldMap().put(COMMENTS, cqField);
			}
		}

	}

	public NodeDescriptor getSelectedCategory() {
		return selectedCategory;
	}
	/**
	 * Taken from the "fieldName" request parameter on first use, falling back to "NONE", and then
	 * cached for this bean.
	 */
	public String getSelectedField() {
		
		if (fSelectedField == null) {
			Object fieldName = requestParam.get("fieldName");
			if (fieldName == null)
				fieldName = NONE;
			fSelectedField = fieldName.toString();
		}
		return fSelectedField;
	}

	public void setSelectedCategory(NodeDescriptor selectedCategory) {
		this.selectedCategory = selectedCategory;
	}

	/**
	 * Created by the factory on first use and reused afterwards.
	 */
	private ProblemTrackingAdminService getProblemTrackingAdminService() {
		if (fProblemTrackingAdminService == null) {
			fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
		}
		return fProblemTrackingAdminService;
	}

	
	/**
	 * Acts only on a non-empty value that differs from the current entity. Repeated getter calls
	 * in the same request therefore do not clear the caches again.
	 */
	public void handleEntityComboValueChange(Object newValue) {
		if (newValue != null && !newValue.equals("") && !newValue.equals(getReviewDefinitionInfo().getCQReviewConfig().getEntityName())) {
			getReviewDefinitionInfo().setSelectedEntityName(newValue.toString());
			changeEntityAction();
		}
	}

	/**
	 * The group comes from the "groupID" request parameter, then from the selected group, then
	 * from "usersGroup". Each available state is checked unless it is in that group's restricted
	 * list. For example, available [Open, Closed] with [Closed] restricted gives Open checked and
	 * Closed unchecked. Non-ClearQuest reviews get an empty array.
	 */
	public StateAccessTableEntry [] getStateAccessTableEntries() throws Exception {
		if (fStateAccessTableEntries == null) {
			Object groupID= UIRequest.getParameter("groupID");
			if (groupID == null && getSelectedUserGroupForStateAccessId() != null)
				groupID = new StringBuffer(String.valueOf(getSelectedUserGroupForStateAccessId())).toString();
			else if (groupID == null)
				groupID = "usersGroup";

			if (getReviewDefinitionInfo().isClearQuestReview()) {
				String [] stateNames = getAllAvailableStateNames();
				Map restrictedMap = getReviewDefinitionInfo().getCQReviewConfig().getUserGroupStateRestricted();
				List restrictedList= null;
				if (restrictedMap != null && restrictedMap.get(groupID) instanceof List)
					restrictedList = (List)restrictedMap.get(groupID);
				else
					restrictedList = new ArrayList();

				fStateAccessTableEntries = new StateAccessTableEntry[stateNames.length];
				for (int i = 0; i < fStateAccessTableEntries.length; i++) {
					fStateAccessTableEntries[i] = new StateAccessTableEntry(stateNames[i], !restrictedList.contains(stateNames[i]));
				}
			}else{
				fStateAccessTableEntries = new StateAccessTableEntry[0];
			}
		}
		return fStateAccessTableEntries;
	}

	public void setStateAccessTableEntries(StateAccessTableEntry [] stateAccessTableEntries) {
		fStateAccessTableEntries = stateAccessTableEntries;
	}

	public String getSelectedRepoId() {
		return fSelectedDefectRepoId;
	}

	/**
	 * The id of the definition being edited, read from the RAM context.
	 */
	public String getSelectedReviewProcessID() {
		return getRAMContext("rpid");
	}


	public void setSelectedRepoId(String selectedRepoId) {
		fSelectedDefectRepoId = selectedRepoId;
	}

	/**
	 * Returns 0 when valid, 2 for a warning and 4 for an error. Missing required values attach
	 * errors to the matching createForm component ids. The ClearQuest service check runs only when
	 * no required value is missing; a non-empty result from it gives a warning, and any Throwable
	 * gives an error.
	 */
	public int validateConfig() throws ValidatorException {
		int ret = 0;
		// This instance is replaced before each use and is never added.
		FacesMessage msg = new FacesMessage();
		if(getReviewDefinitionInfo().getReviewConfig().getName()==null|| getReviewDefinitionInfo().getReviewConfig().getName().equals("")){
			msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("common_required_field"));
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:processName", msg);
			ret = 4;
		}
		if (getReviewDefinitionInfo().isClearQuestReview()) {
			if (getReviewDefinitionInfo().getCQReviewConfig().getEntityName() == null
					|| getReviewDefinitionInfo().getCQReviewConfig().getEntityName().equals("")) {
				msg = new FacesMessage();
				msg.setSummary(WebMessages.getString("common_required_field"));
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("createForm:entityCombo", msg);
				ret = 4;
			}

			if (getReviewDefinitionInfo().getCQReviewConfig().getApprovedStateName() == null
					|| getReviewDefinitionInfo().getCQReviewConfig().getApprovedStateName().equals("")) {
				msg = new FacesMessage();
				msg.setSummary(WebMessages.getString("common_required_field"));
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("createForm:approvedStateCombo", msg);
				ret = 4;
			}

			if (getReviewDefinitionInfo().getCQReviewConfig().getRejectedStateName() == null
					|| getReviewDefinitionInfo().getCQReviewConfig().getRejectedStateName().equals("")) {
				msg = new FacesMessage();
				msg.setSummary(WebMessages.getString("common_required_field"));
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("createForm:rejectedStateCombo", msg);
				ret = 4;
			}
			try {
				if (ret != 4) {
					String message = getAdminService().validateConfig(getReviewDefinitionInfo().getCQReviewConfig());
					if (message != null && !message.equals("")) {
						String verboseMessge = MessageFormat.format(WebMessages.getString("create_review_override_save_config"), message);
						getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, verboseMessge, verboseMessge));
						ret = 2;
					}
				}
			}
			catch (Throwable e) {
				getFacesContext().addMessage(
						null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), e.getLocalizedMessage()));
				ret = 4;
			}
		}
		return ret;
	}

	/**
	 * Fetches the entity names only for a ClearQuest review with a ClearQuest connection and
	 * caches them as SelectItems. A failure prints the stack trace and caches an empty list, so
	 * this bean does not try again. The result is never null.
	 */
	public List getAllEnityDefNames(){
		if (getReviewDefinitionInfo().isClearQuestReview() && getReviewDefinitionInfo().getCQReviewConfig().getDefectRepoConfig() instanceof CQAdminTeamConfig) {
			CQAdminTeamConfig cqAdminConfig = (CQAdminTeamConfig)getReviewDefinitionInfo().getCQReviewConfig().getDefectRepoConfig();
			if (cqAdminConfig != null && fAllEnityDefNames == null) {
				try {
					String [] temp = getCQAdminService().getAllEnityDefNames(cqAdminConfig);
					fAllEnityDefNames = new ArrayList();
					for (int i = 0; i < temp.length; i++) {
						fAllEnityDefNames.add(new SelectItem(temp[i], temp[i]));
					}
				} catch (Exception e) {
					e.printStackTrace();
					fAllEnityDefNames = new ArrayList();
				}
			}else if (fAllEnityDefNames == null)
				fAllEnityDefNames = new ArrayList();
		}
		if (fAllEnityDefNames == null) {
			fAllEnityDefNames = new ArrayList();
		}

		return fAllEnityDefNames;

	}

	/**
	 * Applies any entity change from the request first, which clears fAllStateNames, so the list
	 * always matches the current entity.
	 */
	public String [] getAllStateNames() throws Exception {
		Object newEntityChoice = UIRequest.getParameter("entityCombo");
		handleEntityComboValueChange(newEntityChoice);
		if (fAllStateNames == null) 
			fAllStateNames = getCQAdminService().getStateList(getReviewDefinitionInfo().getCQReviewConfig());

		return fAllStateNames;
	}

	/**
	 * Copies approved and rejected choices from the request into the configuration first, then
	 * leaves those two states out. States [Submitted, Approved, Rejected, Open] with those choices
	 * give [Submitted, Open].
	 */
	public String [] getAllAvailableStateNames() throws Exception {
		if (fAllAvailableStateNames == null) {
			String [] allStateName = getCQAdminService().getStateList(getReviewDefinitionInfo().getCQReviewConfig());
			List availableStateNames = new ArrayList();
			Object approvedStateChoice = UIRequest.getParameter("approvedStateCombo");
			Object rejectedStateChoice = UIRequest.getParameter("rejectedStateCombo");
			if(approvedStateChoice != null)
				getReviewDefinitionInfo().getCQReviewConfig().setApprovedStateName(approvedStateChoice.toString());
			if(rejectedStateChoice != null)
				getReviewDefinitionInfo().getCQReviewConfig().setRejectedStateName(rejectedStateChoice.toString());

			for (int i = 0; i < allStateName.length; i++) {
				if(!allStateName[i].equals(getReviewDefinitionInfo().getCQReviewConfig().getApprovedStateName()) && !allStateName[i].equals(getReviewDefinitionInfo().getCQReviewConfig().getRejectedStateName()))
					availableStateNames.add(allStateName[i]);
			}
			fAllAvailableStateNames = (String [])availableStateNames.toArray(new String[availableStateNames.size()]);
		}
		
		return fAllAvailableStateNames;
	}


	/**
	 * Cached apart from fAdminService, so the two getters hold different service instances.
	 */
	private CQAdminService getCQAdminService() {
		if (fCQAdminService == null) {
			fCQAdminService = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();
		}
		return fCQAdminService;
	}
	public String getSelectedUserGroupForStateAccessId() {
		return fSelectedUserGroupForStateAccessId;
	}

	public void setSelectedUserGroupForStateAccessId(
			String selectedUserGroupForStateAccessId) {
		fSelectedUserGroupForStateAccessId = selectedUserGroupForStateAccessId;
	}

	public CQConnection getCqConnection() {
		// Store the CQConnection in the session under the combined name of the "none" constant and the group ID. If one
		// does not exist, create a new one.
		if (cqConnection == null) {
			String key = getSessionKey();
			Object connect = getSessionScope().get(key);
			if (connect != null) {
				cqConnection = (CQConnection) connect;
			} else {
				try {
					// Edits go to a working copy, so the cached fAdminTeamConfig stays unchanged
					// until a store.
					CQAdminTeamConfig fAdminTeamConfigWorkingCopy = (CQAdminTeamConfig) getAdminTeamConfig().createWorkingCopy();
					cqConnection = new CQConnection(fAdminTeamConfigWorkingCopy);
				} catch (Exception e) {
					// On failure null is returned and the field stays null, so the next call tries
					// again.
					e.printStackTrace();
				}
			}
			getSessionScope().put(key, cqConnection);
		}

		return cqConnection;
	}

	/**
	 * Builds a new configuration for this group on first use.
	 */
	private CQAdminTeamConfig getAdminTeamConfig() throws ProblemException, IOException, ClassNotFoundException,	ProblemTrackingRepositoryNotFoundException {
		if (fAdminTeamConfig == null) {
			fAdminTeamConfig = loadAdminTeamConfig(NEW_REPO_PARAM, getGroup().getId());
		}
		return fAdminTeamConfig;
	}

	/**
	 * Builds a configuration only when configId is NEW_REPO_PARAM, and returns null otherwise. The
	 * owner is set from the current RAM user's database id when there is a user.
	 */
	private CQAdminTeamConfig loadAdminTeamConfig(String configId, int groupid) throws IOException, ClassNotFoundException, ProblemException, ProblemTrackingRepositoryNotFoundException {
		CQAdminTeamConfig ret = null;
		if (NEW_REPO_PARAM.equals(configId)) {
			ret = new CQAdminTeamConfig();
			ret.setTeamId(groupid);
			IInternalUser user = (IInternalUser)getRAMUser();
			if(user != null){
				// guard against a missing user
				int ownerid = user.getDBUser().getId();
				ret.setOwnerId(ownerid);
			}
		}
		return ret;
	}
	private String getSessionKey() {
		int id = getGroup().getId();
		// For group 7 this gives "none7newRepo".
		String key = new StringBuffer(WORKING_COPY_ADMIN_CONFIG_KEY).append(id).append(NEW_REPO_PARAM).toString();

		return key;

	}
	/**
	 * Copies the dialog's database, schema and URL, plus this group, into the working copy. If the
	 * connection validates, an id of -1 stores it as new, the working copy leaves the session, and
	 * the stored connection is attached to the definition. On failure the working copy stays so
	 * the dialog can show it again.
	 */
	public String doCreateConnectionAction() throws Exception {
		CQAdminTeamConfig config = getCqConnection().getAdminTeamConfigWorkingCopy();
		config.setDatabase(getCqConnection().getSelectedDatabase());
		config.setSchema(getCqConnection().getSelectedSchema());
		config.setTeamId(getGroup().getId());
		config.setURL(getCqConnection().getSelectedURL());
		if (validateConnection()) {
			config.setId(-1);
			int repId = storeAdminTeamConfig(config, true).getId();
			getSessionScope().remove(getSessionKey());
			ProblemTrackingRepoConfig repoConnection = getProblemTrackingAdminService().fetchProblemTrackingRepoConfigById(repId);
			getReviewDefinitionInfo().setProblemTrackingRepoConfig(repoConnection);
		}
		return "";

	}
	/**
	 * Resets the session entry and both caches, so the next getCqConnection starts from a new
	 * configuration.
	 */
	public String doCancelConnection() {
		getSessionScope().remove(getSessionKey());
		cqConnection = null;
		fAdminTeamConfig = null;

		return "";

	}
	/**
	 * Errors are queued under createConnectionForm:validateConnection, one of the ids
	 * isShowCreateDialog checks.
	 */
	public boolean validateConnection() throws ValidatorException {
		boolean ret = true;
		CQAdminTeamConfig config = getCqConnection().getAdminTeamConfigWorkingCopy();

		try {
			getAdminService().validateDefectRepoConfig(config);
		}
		catch (Throwable e) {
			getFacesContext().addMessage("createConnectionForm:validateConnection",
										 new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), e.getLocalizedMessage()));
			ret = false;
		}
		return ret;
	}

	private CQAdminService getAdminService() {
		if (fAdminService == null) {
			fAdminService = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();
		}
		return fAdminService;
	}

	/**
	 * The checkOCC flag is passed through unchanged to the static store call.
	 */
	private CQAdminTeamConfig storeAdminTeamConfig(CQAdminTeamConfig config, boolean checkOCC) throws ProblemException, UserNotFoundException,
	ProblemTrackingRepositoryNotFoundException {
		CQAdminTeamConfig ret = (CQAdminTeamConfig) ProblemsAdminServiceImpl.storeDefectRepoConfig(config, checkOCC);
		return ret;
	}

	public boolean isShowCreateDialog(){
		// Reopens the create-connection dialog whenever any of its three components has queued
		// messages, for example after a failed validation.
		if (getFacesContext().getMessages("createConnectionForm:validateConnection").hasNext() ||
				getFacesContext().getMessages("createConnectionForm:connectionNameInput").hasNext() || 
				getFacesContext().getMessages("createConnectionForm:urlInput").hasNext()){
			return true;
		}else
			return false;
	}
	public List getNoConditionsSelectedMessages(){
		ReviewCondition [] conditions = getReviewDefinitionInfo().getReviewConfig().getConditions();
		ArrayList ret = new ArrayList();
		// Returns one informational message when the definition has no conditions, and an empty
		// list otherwise.
		if(conditions == null || conditions.length == 0) {
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_INFO, WebMessages.getString("errorMessage_no_conditions_selected"), WebMessages.getString("errorMessage_no_conditions_selected"));
			ret.add(message);
		}
		return ret;
	}
}
