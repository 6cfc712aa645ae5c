/*
 * Backs the asset review page in JSF: it works out which review instance to show, builds the
 * reviewer groups and their reviews, answers the page's permission questions, and runs the
 * reviewer, review board and review owner actions. The review instance id comes from the
 * "reviewInstance" RAM context value, or else the current instance. Its ReviewInstanceInfo is kept
 * in session scope under "riInfo" plus the metric id, so edits to the review configuration survive
 * between requests until updateReview persists them with a collision count. The selected reviewer
 * group also lives in session scope. It is cleared after every submission or configuration update,
 * so the next request picks the default group again. Most getters cache their answer in a field
 * for the life of the bean, and policy compliance summaries are worked out from result return
 * codes 0, 1 and 2.
 */
package pagecode.assetDetail;

import com.ibm.faces.component.UIRequest;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.policy.ArtifactResultDetail;
import com.ibm.ram.policy.Policy;
import com.ibm.ram.policy.Result;
import com.ibm.ram.policy.ResultDetail;
import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.cq.CQAdminService;
import com.ibm.ram.problems.cq.CQAdminServiceFactory;
import com.ibm.ram.problems.cq.CQNotificationManager;
import com.ibm.ram.problems.cq.CQNotifyRequest;
import com.ibm.ram.problems.cq.CQNotifyRequests;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetReviews;
import com.ibm.ram.repository.assets.AssetReviews.AssetPolicyComplianceResult;
import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.IReviewProcess;
import com.ibm.ram.repository.review.Message;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.MailUtilities;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.Review;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.ReviewConfigurationFactory;
import com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup;
import com.ibm.ram.repository.review.ramdefault.UsersReviewGroup;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.storage.AccessContext;
import com.ibm.ram.repository.storage.StorageAccess;
import com.ibm.ram.repository.web.DownloadUtilities;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

import pagecode.admin.group.UserAndUserGroupReviewProcessInfo.AbstractReviewerGroupEntry;
import pagecode.admin.group.UserAndUserGroupReviewProcessInfo.UserGroupReviewGroupEntry;
import pagecode.includes.UserSearchDialog;
import pagecode.review.ReviewConfigurationWrapper;
import pagecode.review.ReviewGroupWrapper;
import pagecode.review.ReviewInstanceInfo;
import pagecode.review.ReviewWrapper;

/**
 * The page code class for the asset review page.
 */
@SuppressWarnings("unchecked")
public class AssetReview extends AssetDetailBase {

	// field which holds the metadata associated with this review
	private AssetReviews assetReviews = null;

	/**
	 * Used to log download failures, failed review instance loading and the removal of previous
	 * review material.
	 */
	private static Logger logger = Logger.getLogger(AssetReview.class);
	
	/**
	 * Session scope key for the ReviewGroupWrapper the reviewer is working with; removed by
	 * clearSelectedReviewGroup after each submission and configuration update.
	 */
	private static final String KEY_SELECTEDGROUP = "KEY_SELECTEDGROUP";
	
	//session scope key prefix for stored review instance information
	private static final String REVIEW_INSTANCE_KEY = "riInfo";
	
	//all reviewer groups this user is a member of.
	private List reviewerGroups = null;

	//all teamspace groups that can act as the seed for a new review instance,
	//does not include groups which are in the review already.
	private List allTeamspaceUserGroups = null;

	//control which holds reviewer feedback
	protected com.ibm.faces.component.html.HtmlFileupload feedbackUpload;
	
	//object that provides meta data about review
	private ReviewWrapper currentReviewWrapper = null;

	//current reviewer group associated with cached current review wrapper
	//so cached review can be cleared when group changes.
	private ReviewGroupWrapper currentReviewWrapperReviewerGroup = null;
	
	//handle for the add-on which provides review services.
	private ReviewManager reviewManager;
	
	//Handle for RAM repository
	private IRepositoryAccess ram;
	
	//all reviews for reviewer groups associated with this asset
	private ReviewGroupWrapper[] reviewGroups = null;

	//group of reviewboard members associated with this asset
	private ReviewWrapper[] reviewBoardMembers = null;
	
	//policy compliance results
	private  AssetPolicyComplianceResultUIWrapper[] fAssetPolicyComplianceResults;
	/**
	 * Overall policy icon path, title and status message, each computed once from the highest
	 * return code among all results and then reused.
	 */
	private String fPolicyComplianceOverallIconPath;
	private String fPolicyComplianceOverallIconTitle;
	private String fPolicyComplianceOverallStatusMessage;
	
	//holds information about which review we are dealing with
	private ReviewInstanceInfo riInfo = null;
	
	//reviewInstanceId, Long.MIN_VALUE until it is resolved
	private long reviewInstanceId = Long.MIN_VALUE;
	
	/**
	 * Set only by setShowClaimDialog, which runs when refreshReviewInstanceInfo resolves a real
	 * review instance.
	 */
	private boolean showClaimDialog = false;
	
	/**
	 * Header texts are resolved once per bean from WebMessages; the owner message and the review
	 * board message read the same key, "message_review_progress".
	 */
	private final String REVIEW_OWNER_MESSAGE = WebMessages.getString("message_review_progress");
	private final String PAST_REVIEW_MESSAGE = WebMessages.getString("message_past_review");
	private final String PLAN_REVIEW_RB_MESSAGE = WebMessages.getString("message_plan_review");
	private final String REVIEW_RB_MESSAGE = WebMessages.getString("message_review_progress");
	private final String REVIEW_REVIEWER_CLAIM_MESSAGE = WebMessages.getString("message_claim_review");
	private final String REVIEW_REVIEWER_CLAIMED_MESSAGE = WebMessages.getString("message_complete_review");
	private final String EVALUATE_REVIEW_RB_MESSAGE = WebMessages.getString("message_evaluate_review");
	private final String REVIEW_BOARD_MEMBER_MESSAGE = WebMessages.getString("message_review_board_message");
	private final String REVIEW_BOARD_MEMBER_AND_REVIEWER_MESSAGE = WebMessages.getString("message_review_board_and_reviewer_message");

	//the checkbox table entries for the state access tab.
	private StateAccessTableEntry[] fStateAccessTableEntries;
	
	/**
	 * State names offered in the state access table; the config's approved and rejected state
	 * names are always left out.
	 */
	private String[] fAllAvailableStateNames;
	
	/**
	 * Created on first use by getCQAdminService and then reused for every state list lookup.
	 */
	private CQAdminService fCQAdminService;
	
	/**
	 * Bound to the review board comment input; doAcceptReview and doRejectReview check its length
	 * before submitting.
	 */
	private String reviewBoardMemberComment;
	/**
	 * One row of the state access checkbox table. A checked row means the selected user group may
	 * use that state, and doSetStateAccess turns every unchecked row into an entry of the group's
	 * restricted list.
	 */
	public static class StateAccessTableEntry {
		private String fStateName;
		private boolean fChecked;
		
		/**
		 * Rows are built by getStateAccessTableEntries with checked set to true unless the state
		 * is already in the group's restricted list.
		 */
		public StateAccessTableEntry(String stateName,boolean checked){
			this.fStateName=stateName;
			this.fChecked=checked;
		}
		
		public boolean isChecked(){
			return this.fChecked;
		}
		
		public void setChecked(boolean checked){
			this.fChecked=checked;
		}
		public String getStateName(){
			return this.fStateName;
		}
		public void setStateName(String stateName){
			this.fStateName=stateName;
		}
	}
	
	/**
	 * check render method - overrides parent's method to also make sure the
	 * user may browse the reviews of this asset
	 */
	public String checkRender() {
		// The parent's checks run first, then the browse reviews assertion for this asset and
		// user, before any review data is read.
		super.checkRender();
		AssetManager.getInstance().assertBrowseReviews(getAsset(),getUser());
		// With no review instances at all the page has nothing to show, so an info message is
		// queued and the "assetDetails" outcome sends the user back; null keeps the current page.
		if (getRAMAssetReviews().getReviewInstances().isEmpty()) {
			facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, WebMessages.getString("message_no_review"), null)); //$NON-NLS-1$
			return "assetDetails"; //$NON-NLS-1$
		}
		return null;
	}
	
	/**
	 * The signed-in user's display name, for the page header.
	 */
	public String getUserName(){
		return getUser().getName();
	}
	
	
	/**
	 * Picks the first header text whose condition holds, so the order of the checks decides the
	 * message for users who hold several roles.
	 */
	public String getHeaderMessage() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		// Branch for reviews where isClearQuestReview() is true: a past review wins, then reviewer
		// plus board member, then reviewer alone, then board member, then owner.
		if(isClearQuestReview()) {
			if(!isCurrentReview()) {
				return PAST_REVIEW_MESSAGE;
			} else if(isReviewAllowed() && Utilities.isReviewBoardMember(getAsset(),getUser())) {
				return REVIEW_BOARD_MEMBER_AND_REVIEWER_MESSAGE;
			} else if(isReviewAllowed()) {
				return REVIEW_REVIEWER_CLAIMED_MESSAGE;
			} else if(Utilities.isReviewBoardMember(getAsset(),getUser())) {
				return REVIEW_BOARD_MEMBER_MESSAGE;
			} else if(Utilities.isAnOwner(getAsset(), getUser())){
				return REVIEW_OWNER_MESSAGE;
			}
		} else {
			// Branch for other reviews: past review, then planning, then claiming, then release,
			// then evaluation, then board member, then owner. Without review claims
			// isClaimReviewAllowed returns true, so any current review that cannot be planned
			// shows the claim message.
			if (!isCurrentReview()) {
				return PAST_REVIEW_MESSAGE;
			} else if(isPlanReviewAllowed()) {
		  		return PLAN_REVIEW_RB_MESSAGE;
			} else if(isClaimReviewAllowed() || isClaimReviewWithGroupAllowed()) {
	  			return  REVIEW_REVIEWER_CLAIM_MESSAGE;
	  		} else if(isReleaseClaimAllowed()) {
	  			return  REVIEW_REVIEWER_CLAIMED_MESSAGE;
			} else if(isEvaluateReviewsAllowed()) {
				return  EVALUATE_REVIEW_RB_MESSAGE;
			} else if(Utilities.isReviewBoardMember(getAsset(),getUser())) {
				return  REVIEW_RB_MESSAGE;
			} else if(Utilities.isAnOwner(getAsset(), getUser())){
				return REVIEW_OWNER_MESSAGE;
			} 
		}
		// None of the roles matched, so no header text is shown.
		return null;
	}
	
	/**
	 * Cached per bean: true only when the resolved review instance id equals the asset's current
	 * review instance id, so an older instance chosen through "reviewInstance" shows as a past
	 * review.
	 */
	private Boolean fCurrentReview;
	public boolean isCurrentReview() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		if (fCurrentReview == null) {
			fCurrentReview = new Boolean(getRAMAssetReviews().getCurrentReviewInstanceID() == getReviewInstanceId());
		}
		return fCurrentReview.booleanValue();
	}
	
	/**
	 * Cached per bean; Utilities decides from the asset, the user, the reviews and the resolved
	 * instance id.
	 */
	private Boolean fPlanReviewAllowed;
	public boolean isPlanReviewAllowed() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
	    if(fPlanReviewAllowed == null) {
		    // getReviewInstanceId may resolve and store the review instance info in session scope
		    // as a side effect of this first call.
		    fPlanReviewAllowed = new Boolean(Utilities.isPlanReviewAllowed(getAsset(), getUser(), getRAMAssetReviews(), getReviewInstanceId()));
	    }
		return fPlanReviewAllowed.booleanValue();
	}

	/**
	 * Reads the private flag of the review instance resolved by getReviewInstanceInfo.
	 */
	public boolean isReviewPrivate() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		return getReviewInstanceInfo().isPrivate();
	}	
	
	/**
	 * Cached per bean; with no review process for this asset and user the answer is false.
	 */
	private Boolean fReviewStatusAllowed;
	public boolean isReviewStatusAllowed() throws IRepositoryAccess.AssetNotFoundException  {
		if(fReviewStatusAllowed == null) {
		    IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(getAsset(), getUser());
		    if (rp != null) {
		    	fReviewStatusAllowed = new Boolean(rp.isReviewStatusAllowed(getAsset(), getUser()));
		    } else {
		    	fReviewStatusAllowed = new Boolean(false);
		    }
		}
		return fReviewStatusAllowed.booleanValue();
	}
	
	/**
	 * Not cached; asked again on every call.
	 */
	public boolean isReviewerActionsAllowed() {
	    return Utilities.isReviewerActionsAllowed(getAsset(), getUser());
	}
	
	/**
	 * Cached per bean; false when the asset and user have no review process.
	 */
	private Boolean fReviewAllowed;
	public boolean isReviewAllowed() throws IRepositoryAccess.AssetNotFoundException {
		if(fReviewAllowed == null) {
		    IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(getAsset(), getUser());
		    if (rp != null) {
		    	fReviewAllowed = new Boolean(rp.isReviewAllowed(getAsset(), getUser()));
		    } else {
		    	fReviewAllowed = new Boolean(false);
		    }
		}
		return fReviewAllowed.booleanValue();
	}

	/**
	 * Not cached: every call looks up the review process again, and with no process the answer is
	 * false.
	 */
	public boolean isUsingReviewClaims() throws IRepositoryAccess.AssetNotFoundException {
		boolean ret = false;
		IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(getAsset(), getUser());
		if(rp != null) {
			ret = rp.usesReviewClaims();
		}
		return ret;
	}
	
	/**
	 * Claiming through the group choice dialog: allowed outright without review claims, otherwise
	 * only when the user belongs to more than one reviewer group.
	 */
	public boolean isClaimReviewAllowed() throws IRepositoryAccess.AssetNotFoundException {
	    //Without review claims claiming is always allowed,
		//otherwise only with more than one reviewer group.
		if(!isUsingReviewClaims()) {
			return true;
		}
		// getReviewerGroups already keeps only groups the user can claim or release, so the claim
		// check is made against the group getSelectedReviewerGroup resolves.
		if(getReviewerGroups() != null && getReviewerGroups().size() > 1) {
			return Utilities.isReviewerClaimReviewAllowed(getAsset(), getUser(), getAbstractReviewGroup(getSelectedReviewerGroup()));
		}
		return false;
	}
	
	/**
	 * Consumes the "REVIEW_ACTION" session flag: remove reads it once, so a later request does not
	 * repeat the action.
	 */
	private void setShowClaimDialog() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
	String claim = (String)getSessionScope().remove("REVIEW_ACTION");
		// For "true", a user with exactly one group, or with claims off, claims at once; otherwise
		// the dialog is shown so a group can be chosen. Any other value hides the dialog.
		if(claim != null && claim.equals("true")) {
			if(isClaimReviewWithGroupAllowed()) {
				this.doClaimReview();
				this.showClaimDialog = false;
			} else {
				this.showClaimDialog = true;
			}
		} else {
			this.showClaimDialog = false;
		}		
	}
	
	public boolean isShowClaimDialog() {
		return this.showClaimDialog;
	}
	
	/**
	 * Allowed outright without review claims; with claims on, only when exactly one reviewer group
	 * remains, so no choice is needed.
	 */
	public boolean isClaimReviewWithGroupAllowed() throws IRepositoryAccess.AssetNotFoundException {
		//Without review claims claiming is always allowed,
		//otherwise only with exactly one reviewer group.
		if(!isUsingReviewClaims()) {
			return true;
		}
		if(getReviewerGroups() != null && getReviewerGroups().size() == 1) {
			return Utilities.isReviewerClaimReviewAllowed(getAsset(), getUser(), getAbstractReviewGroup(getSelectedReviewerGroup()));
		}
		return false;
	}
	
	/**
	 * Both getters read the ReviewInstanceInfo that getReviewInstanceInfo resolves, which may load
	 * it into session scope first.
	 */
	public boolean isClearQuestReview() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		return getReviewInstanceInfo().isClearQuestReview();
	}	
	
	public com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration getCQReviewConfig() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		return getReviewInstanceInfo().getCQReviewConfig();
	}
	
	/**
	 * Prefix of the tree attribute key; the backend id is appended, so each backend gets its own
	 * loaded flag.
	 */
	private final String STATE_LOADED_KEY = "STATE LOADED FOR ID : ";
	/**
	 * Returns null when the review has no CQ config. A "loadCurrentState" request parameter stores
	 * Boolean.TRUE under the key, and the stored attribute, null until then, is returned.
	 */
	public Object getCQCurrentStateLoaded() throws ProblemException, IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		if (getCQReviewConfig() == null) {
			return null;
		}
		String key = new StringBuffer(STATE_LOADED_KEY).append(getCQReviewConfig().getBackendId()).toString();
		if (UIRequest.getParameter("loadCurrentState") != null) {
			putTreeAttribute(key,new Boolean(true));
		}
		Object loaded = getTreeAttribute(key);
		return loaded;
	}
	
	/**
	 * Remote state fetched by doRefreshState; while it stays null, doRefreshState may query the
	 * service again in this bean.
	 */
	private String curState = null;
	
	/**
	 * Falls back to the asset's own state string when the CQ config has no state;
	 * getCQReviewConfig must not be null here.
	 */
	public String getCQCurrentState() throws ProblemException, IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		String ret = this.getCQReviewConfig().getState();
		if(ret == null) {
			ret = getAsset().getStateStr();
		}
		return ret;
	}	
	
	/**
	 * Release is always allowed without review claims; with claims on it needs a selected group
	 * whose claim the user may release.
	 */
	public boolean isReleaseClaimAllowed() throws  IRepositoryAccess.AssetNotFoundException {
		//Without review claims releasing is always allowed.
		if(!isUsingReviewClaims()) {
			return true;
		}
		ReviewGroupWrapper wrapper = getSelectedReviewerGroup();
		if (wrapper == null) {
			return false;
		}
		return Utilities.isReviewerReleaseClaimAllowed(getAsset(), getUser(), getAbstractReviewGroup(wrapper));
	}	
	
	/**
	 * With claims on, the button is disabled when the user is in no reviewer group, or in none
	 * that can be claimed or released; otherwise it is enabled.
	 */
	public boolean isClaimOrReleaseAllowed() throws  IRepositoryAccess.AssetNotFoundException {
		// If review claims are enabled, there must be a claim or release 
		// review to enable this button
		if(isUsingReviewClaims()) {
			// If there aren't any reviewer groups, disable the button
			if(getReviewerGroups() == null || getReviewerGroups().size() <=0 ) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Not cached; Utilities decides evaluation rights for the asset and user on each call.
	 */
	public boolean isEvaluateReviewsAllowed() {
		return Utilities.isEvaluateReviewsAllowed(getAsset(), getUser());
	}

	/**
	 * Gets AssetReviews from the manager.
	 * 
	 * @return assetReview Asset Review object associated with this artifact.
	 */
	public AssetReviews getRAMAssetReviews() {
		// On first load the validation messages are also posted as a page error; since
		// assetReviews is then cached, this happens once per bean through this path.
		if (assetReviews == null) {
			this.getReviewValidationMessages();
			assetReviews = super.getRAMAssetReviews();
		}
		return assetReviews;
	}
	
	/**
	 * The AssetNotFoundException is rethrown as RAMmessageException for the page. If
	 * retrieveReviews gives null the field stays null and later calls retry.
	 */
	public ReviewGroupWrapper[] getReviews() {
		try {
			if(this.reviewGroups == null) {
				reviewGroups = retrieveReviews();
			}
		} catch(IRepositoryAccess.AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());			
		}
		return reviewGroups;
	}
	
	/**
	 * Flattens every group's reviews and drops those whose status equals STATUS_AWAITING_ACTION,
	 * keeping group order then review order; no groups gives an empty array.
	 */
	public ReviewWrapper[] getNonWaitingReviews() {
		ReviewGroupWrapper[] groups = getReviews();
		List reviewList = new ArrayList();
		for(int i=0; groups != null && i<groups.length; i++) {
			ReviewWrapper[] reviews = groups[i].getReviews();
			for(int j=0; j<reviews.length; j++) {
				if(!ReviewWrapper.STATUS_AWAITING_ACTION.equals(reviews[j].getStatus())) {
					reviewList.add(reviews[j]);
				}
			}
		}
		return (ReviewWrapper[]) reviewList.toArray(new ReviewWrapper[reviewList.size()]);
	}

	
	/**
	 * Presents one policy compliance result. Return code 2 maps to failure, 1 to warnings, and
	 * anything else to compliant. It is an inner class so the detail wrapper can build artifact
	 * links from the enclosing page's asset.
	 */
	public class AssetPolicyComplianceResultUIWrapper {
		
		/**
		 * Presents one detail line of a policy result; artifact details also get a download link
		 * and a "name :" label.
		 */
		public class AssetPolicyComplianceDetailUIWrapper {
		
			private ResultDetail fResultDetail;
			private String fArtifactURL;
			private String fArtifactLabel;
			private Boolean fIsArtifactDetail;
			
			public AssetPolicyComplianceDetailUIWrapper(ResultDetail detail) {
	    		this.fResultDetail = detail;
			}
			
			/**
			 * Return code 2 gives the fail icon, 1 the warn icon, and every other code the pass
			 * icon.
			 */
			public String getIconPath() {
				String path = "/theme/images/icons/obj16/pass_obj.gif";
	 	    	if (this.fResultDetail.getReturnCode() == 2) {
	 	    		path = "/theme/images/icons/obj16/policy_fail_obj.gif";
	 	    	} else if (this.fResultDetail.getReturnCode() == 1) {
	 	    		path = "/theme/images/icons/obj16/policy_warn_obj.gif";
	 	    	}
				return path;
			}

			/**
			 * Same mapping as the icon: 2 error, 1 warning, others info.
			 */
			public String getStatusName() {
				String path = WebMessages.getString("policy_result_detail_info");
	 	    	if (this.fResultDetail.getReturnCode() == 2) {
	 	    		path = WebMessages.getString("policy_result_detail_error");
	 	    	} else if (this.fResultDetail.getReturnCode() == 1) {
	 	    		path = WebMessages.getString("policy_result_detail_warning");
	 	    	}
				return path;
			}

			/**
			 * The instanceof test is cached in a Boolean so it is done once per detail.
			 */
			public boolean isArtifactDetail() {
				if (this.fIsArtifactDetail == null) {
					this.fIsArtifactDetail = new Boolean(this.fResultDetail instanceof ArtifactResultDetail);
				}
				return this.fIsArtifactDetail.booleanValue();
			}
			
			/**
			 * Only artifact details get a URL, built from the asset id and version plus the
			 * detail's path and name. For other details the field stays null and null is returned
			 * on every call.
			 */
			public String getArtifactURL() {
				if (this.fArtifactURL == null) {
					if (isArtifactDetail()) {
			    		String name = ((ArtifactResultDetail)this.fResultDetail).getName();
			    		String path = ((ArtifactResultDetail)this.fResultDetail).getPath();
			    		this.fArtifactURL = DownloadUtilities.getArtifactURL(getAsset().getId(),getAsset().getVersion(), path, name, true);
					} 
				}
				return this.fArtifactURL;
			}
			
			/**
			 * String.valueOf turns a null name into "null", so an artifact detail always gets a
			 * label, such as "x.xml :" for the name "x.xml".
			 */
			public String getArtifactLabel() {
				if (this.fArtifactLabel == null) {
					if (isArtifactDetail()) {
			    		String name = ((ArtifactResultDetail)this.fResultDetail).getName();
			    		this.fArtifactLabel = new StringBuffer(String.valueOf(name)).append(" :").toString();
					} 
				}
				return this.fArtifactLabel;
			}
			
			public String getMessage() {
				return this.fResultDetail.getMessage();
			}
		}
		
		/**
		 * Message lists built on first request and reused for the JSF messages components.
		 */
		private List fMessages;
		private List fComplianceStatusMessage;
		
		private AssetReviews.AssetPolicyComplianceResult fResult;
		private AssetPolicyComplianceDetailUIWrapper[] fDetails;
		
		public AssetPolicyComplianceResultUIWrapper(AssetPolicyComplianceResult resultMetric) {
			this.fResult = resultMetric;
		}
		
		/**
		 * The last run time is formatted with MEDIUM date and SHORT time styles in the JVM default
		 * locale, then placed into the "verified at" message.
		 */
		public String getTimestampMessage() {
			Timestamp lastRunTime = this.fResult.getTimestamp();
			String formattedTime = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.MEDIUM,SimpleDateFormat.SHORT).format(lastRunTime);
			return MessageFormat.format(WebMessages.getString("policy_ui_verified_at_message"), formattedTime); 
		
		}
		
		public Policy getPolicy() {
			return this.fResult.getResult().getPolicy();
		}
		
		public String getMessage() {
			return this.fResult.getResult().getMessage();
		}
		
		public Result getResult() {
			return this.fResult.getResult();
		}
		

		/**
		 * Icon for the whole result, using the same code mapping as the detail icons but with
		 * policy_pass_obj.gif for compliance.
		 */
		public String getStatusIconPath() {
			String path = "/theme/images/icons/obj16/policy_pass_obj.gif";
 	    	if (this.fResult.getResult().getReturnCode() == 2) {
 	    		path = "/theme/images/icons/obj16/policy_fail_obj.gif";
 	    	} else if (this.fResult.getResult().getReturnCode() == 1) {
 	    		path = "/theme/images/icons/obj16/policy_warn_obj.gif";
 	    	}
			return path;
		}

		/**
		 * Status label for the result: 2 failure, 1 warnings, anything else compliant.
		 */
		public String getStatusName() {
			String path = WebMessages.getString("policy_result_compilant");
 	    	if (this.fResult.getResult().getReturnCode() == 2) {
 	    		path = WebMessages.getString("policy_result_failure");
 	    	} else if (this.fResult.getResult().getReturnCode() == 1) {
 	    		path = WebMessages.getString("policy_result_warnings");
 	    	}
			return path;
		}
		
		/**
		 * A single-element list, so the page can show the overall status through a messages
		 * component with a matching severity.
		 */
		public List getComplianceStatusMessage() {
			if (this.fComplianceStatusMessage == null) {
				this.fComplianceStatusMessage = new ArrayList();
				
				FacesMessage message = new FacesMessage();
				this.fComplianceStatusMessage.add(message);
				
				if (this.fResult.getResult().getReturnCode() == 2) {
					message.setSummary(WebMessages.getString("policy_result_failure"));
					message.setSeverity(FacesMessage.SEVERITY_ERROR);
				} else if (this.fResult.getResult().getReturnCode() == 1) {
					message.setSummary(WebMessages.getString("policy_result_warnings"));
					message.setSeverity(FacesMessage.SEVERITY_WARN);
				} else {
					message.setSummary(WebMessages.getString("policy_result_compilant"));
					message.setSeverity(FacesMessage.SEVERITY_INFO);
				}
			}
			return this.fComplianceStatusMessage;
		}
		
		/**
		 * One FacesMessage per detail, in detail order: code 0 is info, 1 is warning, and any
		 * other code is an error.
		 */
		public List getMessages() {
			if (this.fMessages== null) {
				this.fMessages = new ArrayList();
				
				ResultDetail[] details = this.fResult.getResult().getDetails();
				for (int i=0; i<details.length; i++) {
					FacesMessage message = new FacesMessage(details[i].getMessage());
					if (details[i].getReturnCode() == 0) {
						message.setSeverity(FacesMessage.SEVERITY_INFO);
					} else if (details[i].getReturnCode() == 1) {
						message.setSeverity(FacesMessage.SEVERITY_WARN);
					} else {
						message.setSeverity(FacesMessage.SEVERITY_ERROR);
					}
					this.fMessages.add(message);
				}
			}
			return this.fMessages;
		}
		
		/**
		 * Wraps each ResultDetail once, keeping the order; an empty details array gives an empty
		 * wrapper array.
		 */
		public AssetPolicyComplianceDetailUIWrapper[] getDetails() {
			if (this.fDetails == null) {
				ResultDetail[] details = this.fResult.getResult().getDetails();
				this.fDetails = new AssetPolicyComplianceDetailUIWrapper[details.length];
				for (int i=0; i<this.fDetails.length; i++) {
					this.fDetails[i] = new AssetPolicyComplianceDetailUIWrapper(details[i]);
				}
			}
			return this.fDetails;
		}
		
	}

	/**
	 * One UI wrapper per compliance metric, in the order the asset reviews return them, built once
	 * per bean.
	 */
	public AssetPolicyComplianceResultUIWrapper[] getPolicyComplianceResults() {
		if(this.fAssetPolicyComplianceResults == null) {
			AssetPolicyComplianceResult[] results = getRAMAssetReviews().getAssetPolicyComplianceResultMetrics();
			this.fAssetPolicyComplianceResults = new AssetPolicyComplianceResultUIWrapper[results.length];
			for (int i=0;i<fAssetPolicyComplianceResults.length; i++) {
				this.fAssetPolicyComplianceResults[i] = new AssetPolicyComplianceResultUIWrapper(results[i]);
			}
		}
		return this.fAssetPolicyComplianceResults;
	}
	
	/**
	 * The overall status is the highest return code among all results, starting from 0. For
	 * example codes 0, 1, 0 give 1 and the warn icon; no results leaves 0 and the pass icon.
	 */
	public String getPolicyComplianceResultsOverallIcon() {
		if(this.fPolicyComplianceOverallIconPath == null) {
			AssetPolicyComplianceResultUIWrapper[] results = getPolicyComplianceResults();
			int status = 0;
			for (int i=0;i<results.length; i++) {
				if(results[i].getResult().getReturnCode() > status) {
					status = results[i].getResult().getReturnCode();
				}
			}
			this.fPolicyComplianceOverallIconPath = "/theme/images/icons/obj16/policy_pass_obj.gif";
 	    	if (status == 2) {
 	    		this.fPolicyComplianceOverallIconPath = "/theme/images/icons/obj16/policy_fail_obj.gif";
 	    	} else if (status == 1) {
 	    		this.fPolicyComplianceOverallIconPath = "/theme/images/icons/obj16/policy_warn_obj.gif";
 	    	}
		}
		return this.fPolicyComplianceOverallIconPath;
	}

	/**
	 * Same highest-code rule as the icon; with codes 0, 2, 1 the title is the failure text.
	 */
	public String getPolicyComplianceOverallIconTitle() {
		if(this.fPolicyComplianceOverallIconTitle == null) {
			AssetPolicyComplianceResultUIWrapper[] results = getPolicyComplianceResults();
			int status = 0;
			for (int i=0;i<results.length; i++) {
				if(results[i].getResult().getReturnCode() > status) {
					status = results[i].getResult().getReturnCode();
				}
			}
			this.fPolicyComplianceOverallIconTitle = WebMessages.getString("policy_result_compilant");
 	    	if (status == 2) {
 	    		this.fPolicyComplianceOverallIconTitle = WebMessages.getString("policy_result_failure");
 	    	} else if (status == 1) {
 	    		this.fPolicyComplianceOverallIconTitle = WebMessages.getString("policy_result_warnings");
 	    	}
		}
		return this.fPolicyComplianceOverallIconTitle;
	}
	
	/**
	 * Counts results per return code and keeps the highest code. For codes 0, 2, 1, 2 the status
	 * is 2 with 2 errors of 4, so the errors message gets "2" and "4". Status 1 reports the
	 * warning count, otherwise only the total.
	 */
	public String getPolicyComplianceOverallStatusMessage() {
		if(this.fPolicyComplianceOverallStatusMessage == null) {
			AssetPolicyComplianceResultUIWrapper[] results = getPolicyComplianceResults();
			int status = 0;
			int errors = 0;
			int warnings = 0;
			int compilant = 0;
			int total = results.length;
			// A code outside 0 to 2 adds to the total but to none of the three counters.
			for (int i=0;i<total; i++) {
				if(results[i].getResult().getReturnCode() > status) {
					status = results[i].getResult().getReturnCode();
				}				
				if(results[i].getResult().getReturnCode() == 0) {
					compilant++;
				} else if(results[i].getResult().getReturnCode() == 1) {
					warnings++;
				} else if(results[i].getResult().getReturnCode() == 2) {
					errors++;
				}
				
			}
	 	    if (status == 2) {
	 	    	this.fPolicyComplianceOverallStatusMessage = MessageFormat.format(WebMessages.getString("policy_ui_polices_errors"),new StringBuffer().append(errors).toString(),new StringBuffer().append(total).toString()); 
	 	    } else if (status == 1) {
	 	    	this.fPolicyComplianceOverallStatusMessage = MessageFormat.format(WebMessages.getString("policy_ui_polices_warnings"),new StringBuffer().append(warnings).toString(),new StringBuffer().append(total).toString()); 
	 	    } else {
	 	    	this.fPolicyComplianceOverallStatusMessage = MessageFormat.format(WebMessages.getString("policy_ui_polices_count"),new StringBuffer().append(total).toString()); 
	 	    }
		}
		return this.fPolicyComplianceOverallStatusMessage;
	}
	
	/**
	 * Review board members' reviews for the requested instance; without a requested id and without
	 * a review process, the latest instance is used. When a process exists but no instance was
	 * requested the id stays null, and the result is an empty array.
	 */
	public ReviewWrapper[] getBoardMembersReviews() {
		
		if(this.reviewBoardMembers == null) {
			try {
				// Reads the asset reviews straight from AssetManager rather than the cached
				// getRAMAssetReviews.
				AssetReviews assetReviews = AssetManager.getInstance().getAssetReviews(getUser(),getAsset());
				Long reviewInstanceID = getRequestedReviewInstanceID();
				if (reviewInstanceID == null) {						
				    IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(getAsset(), getUser());
				    if (rp == null) {
					    //without a review process use the latest review instance
					    //to find the review board members
					    List reviewInstances = getRAMAssetReviews().getReviewInstances();
					    if(reviewInstances != null) {  
					    		AssetReviewInstance latest = null;
					    		// The first instance seeds the search, and a later one replaces it
					    		// only if its timestamp is strictly after, so on equal timestamps
					    		// the earlier list entry wins.
					    		for(Iterator riItr = reviewInstances.iterator();riItr.hasNext();) {
					    			AssetReviewInstance ari = (AssetReviewInstance)riItr.next();
					    			if(latest == null) {
					    				latest = ari;
					    			}
					    			if(ari.getTimestamp().after(latest.getTimestamp())) {
					    				latest = ari;
					    			}
					    		}
					    		if (latest != null) {
					    			reviewInstanceID = new Long(latest.getMetricID());
					    		}
					    }
				    }
				}
			    if(assetReviews != null && reviewInstanceID != null) {
				    RAMDefaultReviewProcess.Review[] reviews2 = RAMDefaultReviewProcess.getBoardMemberReviews(assetReviews,reviewInstanceID);
					if(reviews2 != null) {
						reviewBoardMembers = new ReviewWrapper[reviews2.length];
						for(int x=0; x<reviews2.length; x++) {
							reviewBoardMembers[x] = new ReviewWrapper(reviews2[x]);
						}					
					}
			    }
			} catch(IRepositoryAccess.AssetNotFoundException e) {
				throw new RAMmessageException(e.getLocalizedMessage());
			}
			// An empty array replaces null, so callers never receive null; it is cached like a
			// loaded result.
			if (reviewBoardMembers == null) {
				reviewBoardMembers = new ReviewWrapper[0];
			}
		}
        return reviewBoardMembers;	
	}
	
	/**
	 * Returns null without an asset or when the manifest has no validation messages. Otherwise it
	 * posts one error FacesMessage, with the messages joined by <br/> after a fixed heading, and
	 * returns them.
	 */
	public Message[] getReviewValidationMessages() {
		Message[] messages = null;
		if(getAsset() != null) {
			messages = ReviewManager.getInstance().getValidationMessages(getAsset().getManifestAccessor());
		} else {
			return messages;
		}
		if(messages == null || messages.length == 0) {
			return null;
		}
		StringBuffer sb = new StringBuffer("The following validation errors prevent the approval of this asset. Please correct them to allow approval.");
		for(int i=0; i<messages.length; i++) {
			sb.append("<br/>");
			sb.append(messages[i].getMessage());
			
		}
	
		FacesMessage msg = new FacesMessage();
		msg.setSeverity(FacesMessage.SEVERITY_ERROR);
		msg.setSummary(sb.toString());
		facesContext.addMessage(null, msg);		
		return messages;
	}
	
	/**
	 * The first group that is not a user-group group, which is the explicit users group that
	 * retrieveReviewerGroups places first; null when there is none.
	 */
	public ReviewGroupWrapper getIndividualReviewGroupWrapper() {
		ReviewGroupWrapper[] reviews = getReviews();
		for (int i = 0; reviews != null && i < reviews.length; i++) {
			if (!reviews[i].isUserGroupGroup()) {
				return reviews[i];
			}
		}
		return null;
	}
	
	/**
	 * Gets the UserGroup of type review.
	 * 
	 * @return List of ReviewGroupWrappers of type user groups.
	 */
	public List getUserGroupReviewGroupWrapper() {
		// Never returns null: with no groups the list is empty; otherwise the user-group groups
		// are kept in their original order.
		ReviewGroupWrapper[] reviews = getReviews();
		List userGroupReviews = new ArrayList();
		
		if (null == reviews || reviews.length==0) {
			return userGroupReviews;
		}
		
		for (int i = 0; i < reviews.length; i++) {
			if (reviews[i].isUserGroupGroup()) {
				userGroupReviews.add(reviews[i]);
			}
		}
		return userGroupReviews;
	}
	
	/**
	 * Callback for the user search dialog. Each chosen user is registered and added as a reviewer
	 * to the session-held review configuration, then the configuration is persisted. On a
	 * collision an error is shown and the latest instance is reloaded. Returning "" keeps the
	 * page.
	 */
	public class SearchResultHandler implements UserSearchDialog.UserSearchDialogHandler {
		public String handleSearchResults(UserResultEntry[] results) throws Exception {
			//Add the found users as reviewers
			IUser[] users = UserSearchUtilities.getTargetUsers(results);
			for(int i =0;i<users.length;i++) {
				// The registered IUser replaces the search result entry, and that registered user
				// is the one added as reviewer.
				users[i]=UserSearchUtilities.registerUser(users[i]);
				getReviewInstanceInfo().addReviewer(users[i]);
			}
			try {
				updateReview();
			} catch (IRepositoryAccess.CollisionDetectedException e) {
				String message = WebMessages.getString("errorMessage_review_collision");
				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
				facesContext.addMessage(null,msg);				
				catchUpWithLatestReviewInstance();
			}
			return "";
   		}		
	}
	
	/**
	 * A new handler each time; it keeps no state of its own and works on the enclosing page.
	 */
	public SearchResultHandler getUserSearchDialogHandler() {
		return new SearchResultHandler();
	}
	
	/**
	 * Returns an empty array instead of null when the review instance has no user group entries.
	 */
	public UserGroupReviewGroupEntry[] getUserGroupReviewGroup() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {  
		UserGroupReviewGroupEntry[] userGroupEntries = getReviewInstanceInfo().getUserGroupReviewGroups();
				
		if (userGroupEntries == null) {
			return new UserGroupReviewGroupEntry[0];
		}
		return userGroupEntries;
	}

	/**
	 * Builds, once per bean, SelectItems whose value is a ReviewGroupWrapper and whose label is
	 * the group name with user count. With review claims on, a group is kept only if the user may
	 * claim or release it there.
	 */
	public List getReviewerGroups() throws IRepositoryAccess.AssetNotFoundException {
		if(this.reviewerGroups == null) {
			AbstractReviewGroup[] groupsReviewerIsIn = Utilities.getGroupsReviewerIsIn(getUser(),getAsset());
			this.reviewerGroups = new ArrayList(groupsReviewerIsIn.length);
			for(int rc=0; rc<groupsReviewerIsIn.length ; rc++) {
                if(!isUsingReviewClaims() ||
                		Utilities.isReviewerReleaseClaimAllowed(getAsset(), getUser(), groupsReviewerIsIn[rc])
                		|| Utilities.isReviewerClaimReviewAllowed(getAsset(), getUser(), groupsReviewerIsIn[rc])) {
                	ReviewGroupWrapper wrapper = null;
        			// Both concrete group types are wrapped; a group of another type would leave
        			// wrapper null.
        			if(groupsReviewerIsIn[rc] instanceof UsersReviewGroup) {
        				UsersReviewGroup urg = (UsersReviewGroup)groupsReviewerIsIn[rc];
        				wrapper = new ReviewGroupWrapper(urg);
        			}
        			if(groupsReviewerIsIn[rc] instanceof UserGroupReviewGroup) {
        				com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup rrg = (UserGroupReviewGroup)groupsReviewerIsIn[rc];
        				wrapper = new ReviewGroupWrapper(rrg);
        			}
        			this.reviewerGroups.add(new SelectItem(wrapper, wrapper.getNameAndUserCount()));
                }
			}
		}
		return this.reviewerGroups;
	}

	/**
	 * Resolves the group the user is working in. The session copy wins; otherwise the first group
	 * is chosen and stored. With several groups, one whose claim the user may release replaces it.
	 * For example, with groups A and B where only B can be released, B is stored and returned.
	 */
	public ReviewGroupWrapper getSelectedReviewerGroup() throws IRepositoryAccess.AssetNotFoundException {
		ReviewGroupWrapper selectedReviewerGroup = null;
		boolean claimed;
		// containsKey alone is not enough, since a stored null falls through to the default
		// selection below.
		if(getSessionScope().containsKey(KEY_SELECTEDGROUP)) {
			//if selected group is saved in session scope, then we retrieve the stored value
			selectedReviewerGroup = (ReviewGroupWrapper)getSessionScope().get(KEY_SELECTEDGROUP);
		} 
		if(selectedReviewerGroup == null) {
			//if not stored then we get reviewGroups user is a member of and default select
			//the "first" one, or the one the user has claimed.
			List reviewerGroups2 = this.getReviewerGroups();
			if (reviewerGroups2 != null) {
				if(reviewerGroups2.size() > 0) {
					SelectItem selectedItem = (SelectItem) reviewerGroups2.get(0);
					selectedReviewerGroup = (ReviewGroupWrapper)selectedItem.getValue();	
					storeSelectedReviewGroup(selectedReviewerGroup);			
				}
				if(reviewerGroups2.size() > 1) {
					for(int i = 0 ; i < reviewerGroups2.size() ; i++) {
						SelectItem selectedItem = (SelectItem) reviewerGroups2.get(i);
						claimed = Utilities.isReviewerReleaseClaimAllowed(this.getAsset(), this.getUser(), getAbstractReviewGroup((ReviewGroupWrapper)selectedItem.getValue()));
						if (claimed) {
							selectedReviewerGroup = (ReviewGroupWrapper)selectedItem.getValue();	
							storeSelectedReviewGroup(selectedReviewerGroup);			
							return selectedReviewerGroup;
						}
					}
				}
			}
		}		
		return selectedReviewerGroup;		
	}

	/**
	 * Stores the page's choice in session scope so later requests keep it until the next
	 * submission or update clears it.
	 */
	public void setSelectedReviewerGroup(ReviewGroupWrapper selectedReviewerGroup ) throws IRepositoryAccess.AssetNotFoundException {
		storeSelectedReviewGroup(selectedReviewerGroup);
	}

	public com.ibm.faces.component.html.HtmlFileupload getFeedbackUpload() {
		return this.feedbackUpload;
	}

	public void setFeedbackUpload(com.ibm.faces.component.html.HtmlFileupload file) {
		this.feedbackUpload = file;
	}

	/**
	 * Shared by the getter, the setter and the default selection; getReviewForSelectedGroup
	 * compares wrappers by identity, so storing the same object keeps its cache valid.
	 */
	private void storeSelectedReviewGroup(ReviewGroupWrapper wrapper) {
		getSessionScope().put(KEY_SELECTEDGROUP,wrapper);
	}

	/**
	 * Key is "riInfo" followed by the metric id, for example "riInfo42"; one entry per review
	 * instance viewed in the session.
	 */
	private void storeReviewInstanceInfo(ReviewInstanceInfo riInfo2) {
		getSessionScope().put(new StringBuffer(REVIEW_INSTANCE_KEY).append(riInfo2.getReviewInstance().getMetricID()).toString(),riInfo2);
	}
	/**
	 * Returns null when this session has not stored info for that instance id.
	 */
	private ReviewInstanceInfo getStoredReviewInstanceInfo(long id) {
		return (ReviewInstanceInfo)getSessionScope().get(new StringBuffer(REVIEW_INSTANCE_KEY).append(id).toString());
	}
	
	/**
		Downloads the review material named by the "uri" request parameter
		and returns it as a stream to the client.
	 */
	public String doDownloadMaterial() {
		// Falls back to FacesContext.getCurrentInstance when the bean's context or its external
		// context is missing.
		FacesContext facesContext2 = getFacesContext();
		if (facesContext2 == null || facesContext2.getExternalContext() == null) {
			facesContext2 = FacesContext.getCurrentInstance();
		}
		try {
			AccessContext context = new AccessContext();
			context.setUser(getUser());
			
			// The "uri" request parameter becomes a storage URI, and both the stream and the file
			// name are read under an AccessContext for the current user.
			String uriVal = (String)getRequestParam().get("uri");
			URI uri = DownloadUtilities.getStorageAccessURI(uriVal);
			StorageAccess storageAccess = new StorageAccess();
			InputStream is = storageAccess.download(uri, context);
			String fileName = storageAccess.getFileName(uri, context);
			return DownloadUtilities.downloadFile(facesContext2, is, fileName, null);
		} catch (IOException e) {
			logger.warn("Cannot retrieve asset from repository",e);
			facesContext2.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Cannot retrieve asset from repository",null));
			return "";
		}
	}

	/**
	 * Claims the review for the selected reviewer group
	 * ( uses claim = true, keeping the current review's values ).
	 */
	public void doClaimReview() throws  IRepositoryAccess.AssetNotFoundException {
		// Claims the selected group's review by resubmitting it with claim true, passing on its
		// current finished, accepted, comment and uri values. If actions or claiming are not
		// allowed, nothing is submitted.
		IUser user = this.getUser();
		IAsset asset = this.getAsset();
		AbstractReviewGroup selectedAbstractReviewGroup = this.getAbstractReviewGroup(this.getSelectedReviewerGroup());
		
		if(Utilities.isReviewerActionsAllowed(asset,user) && Utilities.isReviewerClaimReviewAllowed(asset,user, selectedAbstractReviewGroup)) {
			ReviewWrapper currentReviewWrapper = this.getReviewForSelectedGroup();
			RAMDefaultReviewProcess.submitReview(asset, user, selectedAbstractReviewGroup, true, 
						 					    currentReviewWrapper.isFinished(), 
						 					    currentReviewWrapper.isAccepted(), 
						 					    currentReviewWrapper.getComment(), 
						 					    currentReviewWrapper.getUri());										 					    
		}
	}
	
	/**
	 * Releases the review claim for the selected reviewer group
	 * ( uses claim = false, keeping the current review's values ).
	 */
	public void doReleaseReviewClaim() throws  IRepositoryAccess.AssetNotFoundException {
		// Mirror of doClaimReview with claim false; it submits only when the user may release the
		// claim for the selected group.
		IUser user = this.getUser();
		IAsset asset = this.getAsset();
		AbstractReviewGroup selectedAbstractReviewGroup = this.getAbstractReviewGroup(this.getSelectedReviewerGroup());
		
		if(Utilities.isReviewerActionsAllowed(asset,user) && Utilities.isReviewerReleaseClaimAllowed(asset,user, selectedAbstractReviewGroup)) {
			ReviewWrapper currentReviewWrapper = this.getReviewForSelectedGroup();
			RAMDefaultReviewProcess.submitReview(asset, user, selectedAbstractReviewGroup, false, 
						 					    currentReviewWrapper.isFinished(), 
						 					    currentReviewWrapper.isAccepted(), 
						 					    currentReviewWrapper.getComment(), 
						 					    currentReviewWrapper.getUri());										 					    
		}
	}

	/**
	 * Saves the review as a draft
	 * ( uses claim = true, finished=false, accepted=false ).
	 */
	public String doSaveDraft() {
		// A draft is submitted as unfinished and not accepted; AssetNotFoundException is rethrown
		// as RAMmessageException.
		try {
			reviewAction(false,false);
		} catch (IRepositoryAccess.AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		return "";
	}
	
	/**
	 * Rewrites the selected group's restricted state list from the table: every unchecked state
	 * becomes restricted. With states S1, S2, S3 and only S2 unchecked, the list becomes [S2]. An
	 * existing List is cleared and reused; a missing or non-list entry is replaced.
	 */
	public String doSetStateAccess() throws ProblemException, InterruptedException, IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		if (getStateAccessTableEntries() == null) {
			return "";
		}
		String id = getSelectedUserGroupForStateAccessId();
		Map restrictedMap = getCQReviewConfig().getUserGroupStateRestricted();
		Object restrictedListObject = restrictedMap.get(id);
		List restrictedList = restrictedListObject instanceof List ? (List)restrictedListObject : new ArrayList();
		restrictedList.clear();
		for (int i = 0; i < getStateAccessTableEntries().length; i++) {
			if (!getStateAccessTableEntries()[i].isChecked()) {
				restrictedList.add(getStateAccessTableEntries()[i].getStateName());
			}
		}
		restrictedMap.put(id, restrictedList);
		
		// The change lives only in the session-held configuration until updateReview persists it;
		// a collision posts an error and reloads the latest instance.
		try { 
			updateReview();
		} catch (IRepositoryAccess.CollisionDetectedException e) {
			String message = WebMessages.getString("errorMessage_review_collision");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
			facesContext.addMessage(null,msg);				
			catchUpWithLatestReviewInstance();
		}
		return "";
	}
	
	/**
	 * Submits the finished review as accepted
	 * ( uses claim = true, finished=true, accepted=true ).
	 */
	public String doAccept() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		// Accepting a review: comments over 4000 characters stop it with an error. With review
		// claims the submission triggers a state change and navigation; without them, a review
		// where isClearQuestReview() is true also sends the comment.
		boolean valid = validateReviewComments();
		if(valid) {
			if(isUsingReviewClaims()) {
				IAsset asset = getAsset();
				try {
					reviewAction(true,true);
					asset = getReviewManager().processStateChange(getAsset(), getUser());
				} catch(IRepositoryAccess.AssetNotFoundException e) {
					throw new RAMmessageException(e.getLocalizedMessage());
				}	
				try {
					// While the asset stays in the "Review" state the reviewer remains on the
					// page; any other state sends them to "myAssets".
					if("Review".equals(asset.getStateStr())) {
						return ""; //stay on this page
					} else {
						return "myAssets";
					}
				} catch(com.ibm.ram.repository.security.RAMEntitlementException e) {
					return "myAssets";
				}
			} else {
				reviewAction(true,true);
				if (isClearQuestReview()) {
					// Message type 4 is the value getMESSAGE_TYPE_ERROR reports. While the config
					// holds an error, the comment is queued as a request and doCQTryAgain resends
					// it with the rest; otherwise it is sent at once.
					if (getCQReviewConfig().getMessageType() == 4) {
						getCQReviewConfig().getCQNotifyRequests().addRequest(CQNotificationManager.SOLE_INSTANCE.createAddReviewCommentRequest(getCQReviewConfig(), getAsset(), getUser(), true /* asset is accepted */, getReviewForSelectedGroup().getComment()));
						return doCQTryAgain();
					} else {
						CQNotificationManager.SOLE_INSTANCE.addReviewComment(getCQReviewConfig(), getAsset(), getUser(), true /* asset is accepted */, getReviewForSelectedGroup().getComment());
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * Validates the comment of the review held for the selected group, which is the wrapper the
	 * page form edits.
	 */
	private boolean validateReviewComments() throws IRepositoryAccess.AssetNotFoundException {
		ReviewWrapper currentReview = this.getReviewForSelectedGroup();
		String comments= currentReview.getComment();
		return valdatedReviewComments(comments);
	}

	/**
	 * Length is measured after stripHTML, so markup does not count. A 4500-character plain comment
	 * fails, with a message that reports 4500; exactly 4000 passes.
	 */
	private boolean valdatedReviewComments(String comments){
		boolean ret = true;
		String commentsIgnoreHTML = com.ibm.ram.common.util.Utilities.stripHTML(comments);
		if(commentsIgnoreHTML.length() > 4000) {
			FacesMessage msg = new FacesMessage();
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			msg.setSummary( new StringBuffer("Please limit the review comments to 4000 characters. ")
							 .append(" Currently your review is ")
							 .append(commentsIgnoreHTML.length())
						     .append(" characters long.  You may add an attachment to include additional comments.").toString());			
			facesContext.addMessage(null,msg);
			ret = false;
		}		
		return ret;
	}
	
	/**
	 * Retries pending notifications: it copies the queued requests, resets the config's message,
	 * type 0 and request list, and saves the configuration. Only then are the copied requests
	 * handed to the notification queue, so the stored configuration no longer lists them.
	 */
	public String doCQTryAgain() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		CQNotifyRequest[] requests = getCQReviewConfig().getCQNotifyRequests().getRequests();
		getCQReviewConfig().setMessage(null);
		getCQReviewConfig().setMessageType(0);
		getCQReviewConfig().setCQNotifyRequests(new CQNotifyRequests());
		AssetReviewInstance oriRI = getReviewInstanceInfo().getReviewInstance();
		// Saved with the instance's metric id and collision count through updateMetric, not
		// updateMetricWithCollision.
		ActivityManager.UpdateMetricFields umf = 
				new ActivityManager.UpdateMetricFields(oriRI.getMetricID(),oriRI.getCollision());
				String reviewConfigXML = com.ibm.ram.repository.review.Utilities.encodeToString(getCQReviewConfig().serialize());
				umf.setLongStringData(reviewConfigXML);
		final IRepositoryAccess REPOSITORY = IRepositoryAccess.FACTORY.getInstance();
		REPOSITORY.updateMetric(umf);

		for (int i = 0; i < requests.length; i++) {
			CQNotificationManager.SOLE_INSTANCE.addToQueue(requests[i]);
		}
		
		// Ends by refreshing the remote state and checking that the user can still see the asset.
		return this.doRefreshState();
	}
	
	/**
	 * Syncs the asset with the remote entity state at most once per bean, because curState stays
	 * set after a successful query, and only when the config's backend type equals the literal
	 * compared here.
	 */
	public String doRefreshState() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		State state = getAsset().getState();
		String assetName = getAsset().getName();
		if (curState == null) {
			if ("ClearQuest".equals(getCQReviewConfig().getBackendType())) {
				CQAdminService service = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();
				try {
					// The reloaded instance info replaces the session copy only when its config
					// state matches the current config state.
					ReviewInstanceInfo info = this.refreshReviewInstanceInfo();
					ClearQuestReviewConfiguration config = (ClearQuestReviewConfiguration)info.getCQReviewConfig();
					if (config.getState().equals(getCQReviewConfig().getState())) {
						riInfo = info;
						this.storeReviewInstanceInfo(this.riInfo);
					}
					curState = service.getCurrentEntityState(getCQReviewConfig(), getCQReviewConfig());
					// A state change is pushed only when the asset has a state, the remote state
					// is not "Pending", the asset's state id is above 8, and the remote state name
					// differs from the asset's.
					if (state != null && !curState.equals("Pending") && state.getId() > 8 && !curState.equals(state.getName())) {
						getCQReviewConfig().setNextState(curState);
						// The next state is written into the config and saved before
						// processStateChange runs.
						AssetReviewInstance oriRI = getReviewInstanceInfo().getReviewInstance();
						ActivityManager.UpdateMetricFields umf = 
								new ActivityManager.UpdateMetricFields(oriRI.getMetricID(),oriRI.getCollision());
								String reviewConfigXML = com.ibm.ram.repository.review.Utilities.encodeToString(getCQReviewConfig().serialize());
								umf.setLongStringData(reviewConfigXML);
						final IRepositoryAccess REPOSITORY = IRepositoryAccess.FACTORY.getInstance();
						REPOSITORY.updateMetric(umf);
						try {
							asset = ReviewManager.getInstance().processStateChange(getAsset(), getUser());
						} catch(IRepositoryAccess.AssetNotFoundException e) {
							throw new ProblemException(e);
						}	
					}
				} catch (Exception e) {
					getCQReviewConfig().setMessage(e.getLocalizedMessage());
					getCQReviewConfig().setMessageType(4);
				}
			}
		}
		// A null outcome keeps the page while the asset is still readable; otherwise the state
		// change message is shown with outcome "INFO".
		return doCheckIfUserStillHasAccess(null,MessageFormat.format(WebMessages.getString("message_review_chage_state"),assetName));
	}
	
	/**
	 * Submits the finished review as rejected
	 * ( uses claim = true, finished=true, accepted=false ).
	 */
	public String doReject() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {

		// Mirror of doAccept with accepted false: same 4000-character check, the same claim-based
		// navigation, and the same queued or direct comment sending.
		boolean valid = validateReviewComments();
		if(valid) {
			if(isUsingReviewClaims()) {
				try {
					reviewAction(true,false);
					asset = getReviewManager().processStateChange(getAsset(), getUser());
				} catch(IRepositoryAccess.AssetNotFoundException e) {
					throw new RAMmessageException(e.getLocalizedMessage());
				}	
				try {
					if("Review".equals(asset.getStateStr())) {
						return ""; //stay on this page
					} else {
						return "myAssets";
					}
				} catch(com.ibm.ram.repository.security.RAMEntitlementException e) {
					return "myAssets";
				}
			} else {
				reviewAction(true,false);
				if (isClearQuestReview()) {
					if (getCQReviewConfig().getMessageType() == 4) {
						getCQReviewConfig().getCQNotifyRequests().addRequest(CQNotificationManager.SOLE_INSTANCE.createAddReviewCommentRequest(getCQReviewConfig(), getAsset(), getUser(), false /* asset is not accepted */, getReviewForSelectedGroup().getComment()));
						return doCQTryAgain();
					} else {
			    		CQNotificationManager.SOLE_INSTANCE.addReviewComment(getCQReviewConfig(), getAsset(), getUser(), false /* asset is not accepted */, getReviewForSelectedGroup().getComment());
					}
				}
			}
		}
		return "";
	}

	/**
	 * Retrieves a collection of review group wrappers, specifically objects which hold a
	 * collection of reviews grouped by reviewer group (the explicit users and each
	 * user group).  Returns null if the user may not see the reviews.
	 */
	private ReviewGroupWrapper[] retrieveReviews() throws IRepositoryAccess.AssetNotFoundException {
	
		// Builds review groups for owners, review board members and users entitled to review;
		// anyone else gets null. The configuration comes from the requested instance if given.
		// Otherwise it comes from the current review process, or, without one, from the latest
		// instance by timestamp.
		ReviewGroupWrapper[] reviewGroups = null;
		IAsset asset = this.getAsset();
		IUser user = this.getUser();
		
		if(asset != null && user != null) {
			if(Utilities.isAnOwner(asset, user) || user.isEntitled(asset, Entitlement.REVIEW_BOARD_LITERAL) ||
				user.isEntitled(asset, Entitlement.REVIEW_ASSET_LITERAL)) {		
				ReviewConfiguration reviewConfiguration = null;
				/**
				 * Use the configuration of the requested review instance; without one use the
				 * current review process, or else the latest review instance.
				 */
				Long reviewInstanceID = getRequestedReviewInstanceID();
				// With no requested instance and a running review process, the process's own
				// configuration is used and the id stays null, so retrieveReviewerGroups falls
				// back to the current instance.
				if (reviewInstanceID == null) {						
				    IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(asset, user);
				    if (rp != null) {   
				    	reviewConfiguration = ((RAMDefaultReviewProcess)rp).getReviewConfiguration();
				    } else {
					    List reviewInstances = getRAMAssetReviews().getReviewInstances();
					    if(reviewInstances != null) {  
					    	AssetReviewInstance latest = null;
					    	for(Iterator riItr = reviewInstances.iterator();riItr.hasNext();) {
					    		AssetReviewInstance ari = (AssetReviewInstance)riItr.next();
					    		if(latest == null) {
					    			latest = ari;
					    		}
					    		if(ari.getTimestamp().after(latest.getTimestamp())) {
					    			latest = ari;
					    		}
					    	}
					    	if (latest != null) {
					    		try {
									// The id of the latest instance is passed on, so its reviews
									// load, not those of the current instance.
									reviewConfiguration = (new ReviewInstanceInfo(latest)).getReviewConfig();
									reviewInstanceID = new Long(latest.getMetricID());
								} catch (IRepositoryAccess.UserNotFoundException e) {
				    				logger.error( "Unable to create review instance information",e);							
								}
					    	}
					    }
				    }
				} else {
					  // A requested id that matches no instance leaves the configuration null, and
					  // null is returned.
					  List reviewInstances = getRAMAssetReviews().getReviewInstances();
					  if(reviewInstances != null) {  
						  for(Iterator riItr = reviewInstances.iterator();riItr.hasNext();) {
							  AssetReviewInstance ari = (AssetReviewInstance)riItr.next();
							  if(ari.getMetricID() == reviewInstanceID.longValue()) {
						    		try {
										reviewConfiguration = (new ReviewInstanceInfo(ari)).getReviewConfig();
									} catch (IRepositoryAccess.UserNotFoundException e) {
										logger.error( "Unable to create review configuration information",e);							
									}
							  }
						  }
					  }
				}
					    
				// Without a configuration no groups are built, and getReviews keeps null.
				if(reviewConfiguration != null) {
					List reviewGroupsList = retrieveReviewerGroups(reviewConfiguration, reviewInstanceID);
					reviewGroups = (ReviewGroupWrapper[]) reviewGroupsList.toArray(new ReviewGroupWrapper[reviewGroupsList.size()]);
				}
			}
		}	
		return reviewGroups;
	}
	
	
	/**
	 * Groups the instance's reviews by reviewer group. The explicit users group comes first, with
	 * one entry per configured uid in uid order, using a placeholder review for users who have not
	 * reviewed. Each user group follows with only its stored reviews. For example, uids u1 and u2
	 * where only u2 has reviewed give a placeholder for u1 and the stored review for u2.
	 */
	private List retrieveReviewerGroups(ReviewConfiguration reviewConfiguration, Long reviewInstanceID) {
		List reviewGroupsList = new ArrayList();
		// A null instance id means the asset's current review instance.
		Review[] dbReviewsArray = RAMDefaultReviewProcess.getReviews(this.getRAMAssetReviews(), reviewInstanceID == null ?  getRAMAssetReviews().getCurrentReviewInstanceID() : reviewInstanceID.longValue());
		HashMap groupsToReviewsMap = Utilities.getGroupsToReviewsMap(dbReviewsArray);
		UsersReviewGroup urg = reviewConfiguration.getUsersReviewerGroup();
		com.ibm.ram.repository.security.SecurityManager securityManager = com.ibm.ram.repository.security.SecurityManager.getManager();
		if(urg != null) {
			String[] uids = urg.getUids();
			// An explicit users group with no uids is left out of the list.
			if(uids != null && uids.length > 0) {
				List userReviews = (List)groupsToReviewsMap.get(Utilities.getGroupsToReviewsMapKey(urg));
				ReviewGroupWrapper usersReviewGroupWrapper = new ReviewGroupWrapper(urg);
				for(int uidc=0;uidc<uids.length;uidc++) {
					Review userReview = null;
					if(userReviews != null) {
						Iterator iter = userReviews.iterator();
						Review r;
						while(iter.hasNext()) {
							r = ((Review)iter.next());
							// The first stored review whose reviewer uid matches is used; any
							// later duplicates are ignored.
							if(uids[uidc].equals(r.getReviewer().getUid())) {
								userReview = r;
								break;
							}
						}
					}
					if(userReview  == null) {
						// Placeholder with the user's info from SecurityManager and a null user
						// group id, so each listed user has a row.
						userReview = new RAMDefaultReviewProcess.Review(securityManager.getUserInfo(uids[uidc]), null);
					}
					ReviewWrapper uReviewWrapper = new ReviewWrapper(userReview, usersReviewGroupWrapper);
					usersReviewGroupWrapper.addReview(uReviewWrapper);
				}
				reviewGroupsList.add(usersReviewGroupWrapper);
			}
		}
		
		UserGroupReviewGroup[] userGroups = reviewConfiguration.getUserGroupReviewerGroups();
		if(userGroups != null && userGroups.length > 0) {
			List reviewList;
			for(int rgc=0 ; rgc < userGroups.length ; rgc++) {
				ReviewGroupWrapper userGroupWrapper = new ReviewGroupWrapper(userGroups[rgc]);
				reviewList = (List)groupsToReviewsMap.get(Utilities.getGroupsToReviewsMapKey(userGroups[rgc]));
				//null when there are no reviews for this group yet
				if(reviewList != null) {
					for(Iterator rlItr = reviewList.iterator();rlItr.hasNext();) {
						Review r = (Review)rlItr.next();
						ReviewWrapper rWrapper = new ReviewWrapper(r,userGroupWrapper);
						userGroupWrapper.addReview(rWrapper);
					}
				}
				// Every user group appears, even one with no reviews yet, as an empty group.
				reviewGroupsList.add(userGroupWrapper);
			}
		}
		return reviewGroupsList;
	}

	
	/**
	 * Parses the "reviewInstance" RAM context value: "17" gives 17, while an empty, missing or
	 * non-numeric value such as "abc" gives null.
	 */
	private Long getRequestedReviewInstanceID() {
		Long reviewInstanceID = null;
		String reviewInstanceString = getRAMContext("reviewInstance");
		if(reviewInstanceString != null && reviewInstanceString.length() > 0) {
			try {
				reviewInstanceID = new Long(reviewInstanceString);
			} catch(NumberFormatException e) {
				//a malformed id is treated as no requested review instance
			}
		}
		return reviewInstanceID;
	}
	
	/**
	 * Fetched once and reused by reviewAction, doAccept and doReject.
	 */
	private ReviewManager getReviewManager() {
		if(this.reviewManager == null) {
			reviewManager = ReviewManager.getInstance();
		}
		return reviewManager;
	}

	/**
	 * do the submission of the review to the RAM back end.
	 */
	private void reviewAction(boolean finished, boolean accepted) throws IRepositoryAccess.AssetNotFoundException {
		// The review entitlement is asserted before anything else, so nothing is read or submitted
		// for a user without it.
		this.getUser().assertEntitled(getAsset(),Entitlement.REVIEW_ASSET_LITERAL);
		InputStream uploadedContent = null;
		String fileName = null;
		
		java.lang.Object localValue = getFeedbackUpload().getLocalValue();
		// The upload's value names a server file: if that file exists it is streamed, otherwise
		// the in-memory bytes are used. The file name is cut to its last part, so "dir/notes.txt"
		// becomes "notes.txt".
		if (localValue instanceof ContentElement) {
			ContentElement ce = (ContentElement) localValue;
			String value = ce.getContentValueAsString();
			File uploadedFile = new File(value);
			if(uploadedFile.exists()) {
				try {
					uploadedContent = new FileInputStream(uploadedFile);
				} catch (FileNotFoundException e) {
					throw new RAMmessageException(e.getLocalizedMessage());
				}
			} else {
				uploadedContent = new ByteArrayInputStream(ce.getContentValue());
			}
			fileName = getFeedbackUpload().getFilename();
			File t1 = new File(fileName);
			fileName = t1.getName();
		}
		
		ReviewWrapper currentReview = this.getReviewForSelectedGroup();
		AbstractReviewGroup selectedAbstractReviewGroup = getAbstractReviewGroup(this.getSelectedReviewerGroup());	
		//Review Metadata from back end
		String oldVal = currentReview.getUri();
		try {
			IAsset asset = getAsset();
			IUser user = getUser();
			IReviewProcess rp = getReviewManager().getReviewProcess(asset, user);
			// With no new upload but earlier material, the old uri is passed as the file name with
			// null content, so the review keeps pointing at the previous attachment.
			if(uploadedContent == null && oldVal != null) {
				fileName = oldVal;
			}			
			// Submissions from this page always carry claim true; only finished and accepted
			// differ between draft, accept and reject.
			rp.submitReview(asset, user, selectedAbstractReviewGroup, true, finished, accepted, currentReview.getComment(), uploadedContent, fileName);
			notifyReviewSubmission(asset, user, rp, finished, accepted, currentReview.getComment());
			asset = null;
			if(oldVal != null) {
				if(logger.isDebugEnabled()) {		
					logger.debug( new StringBuffer("Removing previous review material URI :").append(oldVal).toString());
				}
			}
		} catch(IRepositoryAccess.AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		} catch(IOException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		// The selected group is cleared only after a successful submit, since the exceptions above
		// are rethrown before this point.
		this.clearSelectedReviewGroup();
	}

    /**
     * The review complete email is sent only for finished reviews under RAMDefaultReviewProcess,
     * addressed through the configuration's reviewer groups and review board users.
     */
    private void notifyReviewSubmission(IAsset asset, IUser user, IReviewProcess rp, 
    		boolean finished2, boolean accepted, String comment2) {
    	
    	//send the review complete e-mail once a review of the default
    	//review process is finished
    	if(finished2 && rp instanceof RAMDefaultReviewProcess) {
    		RAMDefaultReviewProcess ramRP = (RAMDefaultReviewProcess)rp;
    		ReviewConfiguration rc = ramRP.getReviewConfiguration();
    		MailUtilities.sendReviewCompleteEmail(user, asset, accepted, rc.getReviewerGroups(), rc.getReviewBoardUsers());
    	}
	}

	/**
	 * Removing the key makes the next getSelectedReviewerGroup pick the default or claimed group
	 * again.
	 */
	private void clearSelectedReviewGroup() {
		getSessionScope().remove(KEY_SELECTEDGROUP);
	}
	
	/**
	 * Maps a wrapper to the group it wraps, its user group review group or its users review group;
	 * null gives null.
	 */
	private static AbstractReviewGroup getAbstractReviewGroup(ReviewGroupWrapper wrapper) {
		AbstractReviewGroup selectedAbstractReviewGroup = null;
		if(wrapper == null) {
			return null;
		} else if(wrapper.isUserGroupGroup()) {
			selectedAbstractReviewGroup = wrapper.getUserGroupReviewGroup();
		} else {
			selectedAbstractReviewGroup = wrapper.getUsersReviewGroup();
		}
		return selectedAbstractReviewGroup;
	}
	
	/**
	 * Returns the user's review in the selected group. It rebuilds only when the selected wrapper
	 * is a different object from the cached one; otherwise it returns the cached wrapper. With no
	 * group selected it returns whatever was cached before, possibly null.
	 */
	public ReviewWrapper getReviewForSelectedGroup() throws IRepositoryAccess.AssetNotFoundException {

		ReviewGroupWrapper selectedReviewerGroup = getSelectedReviewerGroup();
		if(selectedReviewerGroup != null && currentReviewWrapperReviewerGroup != selectedReviewerGroup) {
			//Review Metadata from back end
			RAMDefaultReviewProcess.Review[] userReviews = null;
			userReviews = RAMDefaultReviewProcess.getReview(getRAMAssetReviews(), getUser());

			//handle reviewer groups of either Users (explicit set of users) group, or UserGroup (a group of users
			// defined in the TS). selected 
			AbstractReviewGroup reviewGroup = null;
			Integer userGroupID = null;
			if(selectedReviewerGroup.isUserGroupGroup()) {
				reviewGroup = selectedReviewerGroup.getUserGroupReviewGroup();
				// Only user-group groups carry an id; for the explicit users group the placeholder
				// review gets a null group id.
				userGroupID = new Integer(selectedReviewerGroup.getUserGroupReviewGroup().getUserGroupID());
			} else { // Users Review Group
				reviewGroup = selectedReviewerGroup.getUsersReviewGroup();
			}
			RAMDefaultReviewProcess.Review userReview = com.ibm.ram.repository.review.Utilities.getReviewInGroup(userReviews, reviewGroup);
			/**
			 * if values are null then make sure we don't get NPEs
			 */

			if(userReview == null) {
				// A placeholder review for this user, so the form can bind to it before any review
				// exists.
				userReview = new RAMDefaultReviewProcess.Review(getUser(), userGroupID);
			}
			currentReviewWrapper = new ReviewWrapper(userReview, selectedReviewerGroup);
			currentReviewWrapperReviewerGroup =  selectedReviewerGroup;
		}
		return currentReviewWrapper;
	}
	
	public long getReviewInstanceId() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		// Long.MIN_VALUE marks an unresolved id. The first call resolves the instance and, if the
		// session already holds info for that id, uses it instead of the fresh copy, keeping
		// unsaved edits.
		if (reviewInstanceId == Long.MIN_VALUE) {
			ReviewInstanceInfo riInfo = this.refreshReviewInstanceInfo();
			reviewInstanceId = riInfo.getReviewInstance().getMetricID();
			if(getStoredReviewInstanceInfo(reviewInstanceId) != null) {
				this.riInfo = getStoredReviewInstanceInfo(reviewInstanceId);
			} else {
			    this.storeReviewInstanceInfo(riInfo);
			}
		}
		return reviewInstanceId;
	}
	
	/**
	 * With session info for the id, both id and info are adopted. Without it, the info resolved by
	 * refreshReviewInstanceInfo, which also replaces riInfo, is stored, and reviewInstanceId is
	 * not changed.
	 */
	public void setReviewInstanceId(long id) throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		if(this.getStoredReviewInstanceInfo(id) == null) {
			this.storeReviewInstanceInfo(refreshReviewInstanceInfo());
		} else {
			reviewInstanceId = id;
			riInfo = getStoredReviewInstanceInfo(id);
		}
	}

	/**
	 * Loads from the session entry for the resolved id; getReviewInstanceId may already have set
	 * riInfo while resolving.
	 */
	public ReviewInstanceInfo getReviewInstanceInfo() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		if(riInfo == null) {
			riInfo = this.getStoredReviewInstanceInfo(this.getReviewInstanceId());
		}
		return riInfo;
	}
	
	/**
	 * Resolves the requested instance, else the current one, else the first entry of
	 * getReviewInstances, and writes the result to riInfo. The claim dialog flag is evaluated only
	 * when a requested or current instance is found.
	 */
	private ReviewInstanceInfo refreshReviewInstanceInfo() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		AssetReviewInstance reviewInstance = null;
		Long id =  this.getRequestedReviewInstanceID();
		if(id != null) {
			reviewInstance = (AssetReviewInstance)getRAMAssetReviews().getReviewInstance(id);
		}
		if (reviewInstance == null) {
			reviewInstance =  getRAMAssetReviews().getCurrentReviewInstance();
		}
		if (reviewInstance != null) {
			riInfo = new ReviewInstanceInfo(reviewInstance); 
			riInfo.setGroup(this.getAsset().getGroup());
			setShowClaimDialog();
		} else {			
			riInfo = new ReviewInstanceInfo(getReviewInstances()[0].getReviewInstance());
			riInfo.setGroup(this.getAsset().getGroup());
		}
		return riInfo;
	}

	/**
	 * Title and timestamp come from the instance info's configuration and metric record.
	 */
	public String getReviewInstanceTitle() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		return getReviewInstanceInfo().getReviewConfig().getName();
	}
	
	public Timestamp getReviewInstanceTimestamp() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException{
		return getReviewInstanceInfo().getReviewInstance().getTimestamp();
	}

	/**
	 * Wraps every instance whose stored configuration decodes to review configuration XML, adding
	 * its outcome from the reviews and the board evaluations. Instances whose user info cannot be
	 * resolved are logged and skipped.
	 */
	public ReviewConfigurationWrapper[] getReviewInstances() throws IRepositoryAccess.AssetNotFoundException {
		List reviewInstancesList = getRAMAssetReviews().getReviewInstances();
		List reviewInstances = null;
		if(reviewInstancesList != null) {
			reviewInstances = new ArrayList();
			for (int ric = 0; ric < reviewInstancesList.size(); ric++) {
				AssetReviewInstance assetReviewInstance = (AssetReviewInstance)reviewInstancesList.get(ric);
				try {
					HashMap map = com.ibm.ram.repository.review.Utilities.decodeXML(assetReviewInstance.getReviewConfiguration());
					if(ReviewConfiguration.isReviewConfigurationXML(map)) {
						ReviewConfigurationWrapper rc = new ReviewConfigurationWrapper(ReviewConfigurationFactory.INSTANCE.createReviewConfiguration(map), assetReviewInstance);
						rc.setOutcome(RAMDefaultReviewProcess.getReviews(getRAMAssetReviews(), assetReviewInstance.getMetricID()), getRAMAssetReviews().getReviewBoardEvaluations(assetReviewInstance.getMetricID()));
						reviewInstances.add(rc);
					}
				} catch (IRepositoryAccess.UserNotFoundException e) {
					logger.error( "Unable to create review instance information",e);
				}
			}
		}
		return (ReviewConfigurationWrapper[]) reviewInstances.toArray(new ReviewConfigurationWrapper[reviewInstances.size()]);
	}
	
	/**
	 * Retrieves collection of user group items for UIComponent.SelectItems which
	 * reflect the user groups of the team space of the asset that are not yet
	 * part of the review.
	 * @return List of SelectItems objects.
	 * @throws IRepositoryAccess.ResourceGroupNotFoundException 
	 * @throws IRepositoryAccess.AssetNotFoundException 
	 * @throws IRepositoryAccess.UserNotFoundException 
	 */
	public List getNewReviewUserGroupsList() throws IRepositoryAccess.ResourceGroupNotFoundException, IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		// Lists, once per bean, the team space user groups not yet in the review, as SelectItems
		// labelled with the group name; catchUpWithLatestReviewInstance resets the list.
		if(allTeamspaceUserGroups == null) {
			IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
			RAMDataRoot rdr = ram.getResourceGroup(this.getAsset().getGroup().getId(),true);
			List userGroups = rdr.getUsergroups();
			allTeamspaceUserGroups = new ArrayList();
			if(userGroups != null) {
            	UserGroup ug;
				for(int userGroupCount=0; userGroupCount<userGroups.size(); userGroupCount++) {
					ug = (UserGroup)userGroups.get(userGroupCount);
					if(!getReviewInstanceInfo().existingUserGroup(ug)) {
						allTeamspaceUserGroups.add(new SelectItem(ug, ug.getName()));
					}
				}
			}
		}
		return allTeamspaceUserGroups;
	}
	/**
	 * Created on first use from the factory's sole instance and kept for this bean.
	 */
	private CQAdminService getCQAdminService() {
		if (this.fCQAdminService == null) {
			this.fCQAdminService = CQAdminServiceFactory.SOLE_INSTANCE.createCQAdminService();	
		}
		return this.fCQAdminService;
	}
	
	/**
	 * Cached per bean; the approved and rejected states are never offered, so they cannot be
	 * restricted through this table.
	 */
	public String[] getAllAvailableStateNames() throws Exception {
		if (fAllAvailableStateNames == null) {
			String[] allStateName = getCQAdminService().getStateList(getCQReviewConfig());
			List availableStateNames = new ArrayList(); 
			for (int i = 0; i < allStateName.length; i++) {
				if (allStateName[i].equals(getCQReviewConfig().getApprovedStateName()) || 
						allStateName[i].equals(getCQReviewConfig().getRejectedStateName()))
					continue;
				availableStateNames.add(allStateName[i]);
			}
			fAllAvailableStateNames = (String[])availableStateNames.toArray(new String[availableStateNames.size()]);
		}
		return fAllAvailableStateNames;
	}
	
	/**
	 * Takes the uid from the "reviewerID" request parameter; a missing value or the literal text
	 * "null" removes nothing, but updateReview still persists the configuration.
	 */
	public void doRemoveReviewer() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		String uid = (String)getFacesContext().getExternalContext().getRequestParameterMap().get("reviewerID");
		if(uid !=null && !uid.equals("null")) {
			getReviewInstanceInfo().doRemoveReviewer(uid);
		}
		try {
			updateReview();
		} catch (IRepositoryAccess.CollisionDetectedException e) {
			String message = WebMessages.getString("errorMessage_review_collision");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
			facesContext.addMessage(null,msg);				
			catchUpWithLatestReviewInstance();
		}
	}

	/**
	 * Same flow for a whole group, taken from the "groupID" parameter, with removal through
	 * doRemoverReviewerGroup.
	 */
	public void doRemoveReviewerGroup() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException {
		String groupID = (String)getFacesContext().getExternalContext().getRequestParameterMap().get("groupID");
		if(groupID !=null && !groupID.equals("null")) {
			getReviewInstanceInfo().doRemoverReviewerGroup(groupID);
		}
		try {
			updateReview();
		} catch (IRepositoryAccess.CollisionDetectedException e) {
			String message = WebMessages.getString("errorMessage_review_collision");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
			facesContext.addMessage(null,msg);				
			catchUpWithLatestReviewInstance();
		}
	}
	
	/**
	 * Adds the user group chosen in the instance info and persists it; "success" on save, "" after
	 * a collision, which also reloads the instance.
	 */
	public String doAddUserGroup() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.ResourceGroupNotFoundException {
		getReviewInstanceInfo().addReviewerUserGroup(getReviewInstanceInfo().getSelectedReviewUserGroup());
		try {
			updateReview();
		} catch (IRepositoryAccess.CollisionDetectedException e) {
			String message = WebMessages.getString("errorMessage_review_collision");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
			facesContext.addMessage(null,msg);				
			catchUpWithLatestReviewInstance();
			return "";
		}
		return "success";
	}
	
	/**
	 * After a collision the session copy is replaced by a fresh one, and the cached team space
	 * list is cleared so it is rebuilt against the new configuration.
	 */
	private void catchUpWithLatestReviewInstance() throws IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.UserNotFoundException {
		this.storeReviewInstanceInfo(this.refreshReviewInstanceInfo());
		allTeamspaceUserGroups = null;
	}
	
	/**
	 * Records the board's start of the review, then lets the review manager move the asset's
	 * state; the returned asset replaces the page's asset.
	 */
	public String doStartReview() throws IRepositoryAccess.AssetNotFoundException {
		IAsset asset2 = this.getAsset();
		RAMDefaultReviewProcess.submitReviewBoardStartReview(asset2, getUser());
		asset = ReviewManager.getInstance().processStateChange(asset2, getUser());
		return "success";
	}
	
	/**
	 * Approval by a review board member: the board comment gets the same 4000-character check. The
	 * asset name is read before submitting, so the message can name the asset even if the later
	 * access check fails.
	 */
	public String doAcceptReview() throws IRepositoryAccess.AssetNotFoundException {
		String comments= getReviewBoardMemberComment();
		boolean valid = valdatedReviewComments(comments);
		if(valid) {
			String assetName = getAsset().getName();
			RAMDefaultReviewProcess.submitReviewBoardReview(getAsset(), getUser(), comments, true);
			asset = ReviewManager.getInstance().processStateChange(getAsset(), getUser());
			return doCheckIfUserStillHasAccess("assetDetails",MessageFormat.format(WebMessages.getString("message_review_approve_successful"),assetName));
		} else {
			return "";
		}
	}
	
	/**
	 * Reads the asset again by the "guid" and "v" RAM context values for the current user. Success
	 * returns defaultRetVal; any exception queues messageIfError as info and returns "INFO".
	 */
	public String doCheckIfUserStillHasAccess(String defaultRetVal,String messageIfError) {
		String ret = defaultRetVal;
		try {
			String guid = this.getRAMContext("guid");
			String version = this.getRAMContext("v");
			AssetManager.getInstance().getAsset(getUser(), guid,version , false);
			return ret;
		} catch (Exception e) {
			FacesMessage msg = new FacesMessage();
			msg.setSeverity(FacesMessage.SEVERITY_INFO);
			msg.setSummary(messageIfError);
			facesContext.addMessage(null,msg);	
			return "INFO";
		}
	}
	
	/**
	 * Board rejection: the same flow as doAcceptReview with accepted false and the rejection
	 * message.
	 */
	public String doRejectReview() throws IRepositoryAccess.AssetNotFoundException {
		String comments= getReviewBoardMemberComment();
		boolean valid = valdatedReviewComments(comments);
		if(valid) {
			String assetName = getAsset().getName();
			RAMDefaultReviewProcess.submitReviewBoardReview(getAsset(), getUser(), comments, false);
			asset = ReviewManager.getInstance().processStateChange(getAsset(), getUser());
			return doCheckIfUserStillHasAccess("assetDetails",MessageFormat.format(WebMessages.getString("message_review_rejected_successful"),assetName));
		} else {
			return "";
		}
	}
	
	/**
	 * Expects "displayID=threshold", for example "g3=2" sets threshold 2 on the group with display
	 * id g3. No '=' or a leading '=' does nothing, and a non-numeric threshold returns silently.
	 */
	public void setGroupThresholds(String  value) throws IRepositoryAccess.UserNotFoundException,IRepositoryAccess.AssetNotFoundException{
		 if(value.indexOf('=') > 0) {
			String groupId = value.substring(0, value.indexOf('='));
			Integer threshold;
			try {
				threshold = Integer.valueOf(value.substring(value.indexOf('=') + 1));
			} catch(NumberFormatException e) {
				return;
			}
			// Only the first matching group is updated and saved; both the success and the
			// collision path return at once.
			AbstractReviewerGroupEntry[] groups = getReviewInstanceInfo().getReviewerGroups();
			for(int i=0; i < groups.length; i++) {
				if(groups[i].getDisplayID().equals(groupId)) {
					groups[i].setSelectedThreshold(threshold);
					try {
						updateReview();
						//Return to prevent looking over the remaining groups, we can
						//only set threshold on one group at a time.
						return;
					} catch (IRepositoryAccess.CollisionDetectedException e) {
						String message = WebMessages.getString("errorMessage_review_collision");
						FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR,message,message);
						facesContext.addMessage(null,msg);				
						catchUpWithLatestReviewInstance();
						//Return because should be only 1 group to re-initialize
						return;
					}
				}
			}
		}
	}
	/**
	 * Always "", so the bound field starts empty and only the setter's input matters.
	 */
	public String getGroupThresholds() {
		return "";
	}
	
	/**
	 * Saves the session-held configuration with a collision check against the instance's stored
	 * count, then records the new count so the next save from this session passes.
	 * CollisionDetectedException reaches the caller before any of the later steps run.
	 */
	public void updateReview() throws IRepositoryAccess.UserNotFoundException, IRepositoryAccess.AssetNotFoundException, IRepositoryAccess.CollisionDetectedException {
		ReviewInstanceInfo ri = getReviewInstanceInfo();
		String reviewConfig= com.ibm.ram.repository.review.Utilities.encodeToString(ri.getReviewConfig().serialize());
		AssetReviewInstance oriRI = ri.getReviewInstance();
		ActivityManager.UpdateMetricFields umf = 
			new ActivityManager.UpdateMetricFields(oriRI.getMetricID(),oriRI.getCollision());
		umf.setLongStringData(reviewConfig);
		getRAMRepository().updateMetricWithCollision(umf);
		oriRI.setCollision(umf.getCollisionCount());
		IReviewProcess rp = ReviewManager.getInstance().getReviewProcess(getAsset(), getUser());
		if (rp != null) {
			// The running review process, if any, is told that the configuration changed.
			rp.notifyReviewConfigWasUpdated(getAsset(), getUser());
		}
		this.clearSelectedReviewGroup();
		getReviewInstanceInfo().setChanged(false);
	}
	
	/**
	 * Created on first use from the repository factory; used by updateReview.
	 */
	private IRepositoryAccess getRAMRepository() {
		if(ram == null) {
			ram = IRepositoryAccess.FACTORY.getInstance();
		}
		return ram;
	}
	
     /**
      * Builds one row per available state for the group from the "groupID" request parameter,
      * which is then remembered, or else for the remembered group. A row is checked unless the
      * state is restricted: states S1, S2, S3 with S2 restricted give checked, unchecked, checked.
      */
     public StateAccessTableEntry[] getStateAccessTableEntries() {
     	if (this.fStateAccessTableEntries == null) {
     		Object groupID = UIRequest.getParameter("groupID");
     		if (groupID != null) {
     			this.setSelectedUserGroupForStateAccessId(groupID.toString());
     		} else if (this.getSelectedUserGroupForStateAccessId() != null){
     			groupID = new StringBuffer().append(this.getSelectedUserGroupForStateAccessId()).toString();
     		}
     		try {
	     		// No group, or a review where isClearQuestReview() is false, gives an empty table.
	     		if (groupID != null && this.isClearQuestReview()) {
	     			String[] stateNames = this.getAllAvailableStateNames();
	     			Map restrictedMap = getCQReviewConfig().getUserGroupStateRestricted();
	     			List restrictedList = null;
	     			if (restrictedMap != null && restrictedMap.get(groupID) instanceof List) {
	     				restrictedList = (List)restrictedMap.get(groupID);
	     			} else {
	     				restrictedList = new ArrayList();
	     			}
	     			this.fStateAccessTableEntries = new StateAccessTableEntry[stateNames.length];
	    			for (int i=0; i<this.fStateAccessTableEntries.length; i++) {
	    				this.fStateAccessTableEntries[i] = new StateAccessTableEntry(stateNames[i],!restrictedList.contains(stateNames[i]));
	    			}
	     		} else {
	    			this.fStateAccessTableEntries = new StateAccessTableEntry[0];	     			
	     		}
     		} catch (Exception e) {
     			logger.error("Unable to retrieve the state access entries", e);
     			facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), null));
     		}
     	}
     	return this.fStateAccessTableEntries;
     }
     
	/**
	 * Kept as a tree attribute so the chosen group stays known between the table request and
	 * doSetStateAccess.
	 */
	public String getSelectedUserGroupForStateAccessId() {
		return this.getTreeAttribute("fSelectedUserGroupForStateAccessId") != null ? this.getTreeAttribute("fSelectedUserGroupForStateAccessId").toString() : null;
	}

	public void setSelectedUserGroupForStateAccessId(String selectedUserGroupForStateAccessId) {
		this.putTreeAttribute("fSelectedUserGroupForStateAccessId",selectedUserGroupForStateAccessId);
	}

	/**
	 * Message type values for the page: 0 is none, as doCQTryAgain sets it, and 4 is error, as
	 * doRefreshState sets it and doAccept and doReject test it.
	 */
	public int getMESSAGE_TYPE_NONE() {
		return 0;
	}
	
	public int getMESSAGE_TYPE_ERROR() {
		return 4;
	}

	public String getReviewBoardMemberComment() {
		return reviewBoardMemberComment;
	}

	public void setReviewBoardMemberComment(String reviewBoardMemberComment) {
		this.reviewBoardMemberComment = reviewBoardMemberComment;
	}
	
}
