/*
 * Backs the asset detail pages as a JSF page bean: it resolves the current asset, its ratings and
 * metrics, and the forum or topic named by the fid and tid parameters, then answers the permission
 * checks that decide which menu items are rendered. Action methods rate, delete, email, subscribe
 * to, tag, publish and move the asset through review states, and return null to stay on the page
 * or an outcome string to navigate. Most values are loaded lazily by their getters and kept in
 * fields. Several are also stored in request scope under fixed keys ("assetDetail",
 * "assetRatings", "FORUM", "TOPIC" and the feed keys), so other beans in the same request reuse
 * them. refreshAsset clears the asset, ratings, tags and dialog fields so the next getter reloads
 * them, and checkRender calls it before loading the asset again.
 */
package pagecode.assetDetail;

import com.ibm.faces.component.UIRequest;
import com.ibm.ram.common.emf.SubscriptionFrequency;
import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.problems.Forum;
import com.ibm.ram.problems.ProblemServiceFactory;
import com.ibm.ram.problems.Topic;
import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetMetrics;
import com.ibm.ram.repository.assets.AssetRatings;
import com.ibm.ram.repository.assets.AssetRatings.AssetFeedback;
import com.ibm.ram.repository.assets.AssetTag;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.InvalidRatingException;
import com.ibm.ram.repository.assets.InvalidTextLengthException;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.core.CoreMessages;
import com.ibm.ram.repository.core.CoreUtilities;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.core.PermissionRequestManager;
import com.ibm.ram.repository.mail.Letter;
import com.ibm.ram.repository.mail.PostOffice;
import com.ibm.ram.repository.mail.RAMMailException;
import com.ibm.ram.repository.review.Message;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.users.UserSearchUtilities;
import com.ibm.ram.repository.subscription.SubscriptionManager;
import com.ibm.ram.repository.tasks.TODOManager;
import com.ibm.ram.repository.tasks.TODOObject;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.publish.PublishAssetHandler;
import com.ibm.ram.repository.web.publish.PublishUtility;
import com.ibm.ram.repository.web.upload.SubmitAssetHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

import pagecode.PageCodeBase;
import pagecode.includes.UserSearchDialog;
import pagecode.myAssets.AssetUIWrapper;

/**
 * Holds per-bean caches that are filled on the first getter call: asset, metrics, ratings, tags,
 * feed URLs, subscription defaults and the feedback and email dialog fields. The dialog fields are
 * bound by the view and read back by the action methods in the same request, so an action sees
 * whatever the form submitted, or the lazily built default if nothing was submitted.
 */
public class AssetDetailBase extends PageCodeBase {

	/** 
	 * The logger.
	 */
	private Logger logger;

	/**
	 * Cached asset. getAsset fills it and refreshAsset clears it; lifecycle actions clear it so
	 * the next read sees the new state.
	 */
	protected IAsset asset;
	
	/** Metric information about the asset */
	protected AssetMetrics assetMetrics;
	/**
	 * Filled by getAssetRatings, from request scope when useAssetRatingScope allows, otherwise
	 * from AssetManager.
	 */
	protected AssetRatings assetRatings;
	
	/** These two constants define the base URL for rss feeds. */
	private static final String ANON_FEED_URL = "/feed/";
	/**
	 * getFeedBaseUrl uses this when the user it checks cannot read the asset details, and
	 * ANON_FEED_URL otherwise.
	 */
	private static final String SECURE_FEED_URL = "/feed/secure/";
	/**
	 * Appended after the base path and followed by the URL-encoded asset id and version, with the
	 * forum or topic id added for those two feed types.
	 */
	private static final String ASSET_FEED_URL = "asset/";
	private static final String FORUM_FEED_URL = "forum/";
    private static final String TOPIC_FEED_URL = "topic/";

	
	/**
	 * Page URLs
	 */
	private static final String FORUM_VIEW_ROOT = "/assetDetail/discussionForum";
	/**
	 * getForum, isInForums and isInTopics compare these roots with the view id using startsWith,
	 * so any view whose id begins with a root counts as that page.
	 */
	private static final String CREATE_TOPIC_VIEW_ROOT = "/assetDetail/createTopic";	
	private static final String TOPIC_VIEW_ROOT = "/assetDetail/discussionTopic";
	private static final String POST_VIEW_ROOT = "/assetDetail/discussionPost";	
		
	
	/**
	 * Encoding for both the feedback cookie name and its value, on write in doRateAction and on
	 * read in initializeDialog.
	 */
	public static final String COOKIE_ENCODING = "UTF-8";  
	/**
	 * Suffix of the feedback cookie name. For asset id "A1" and version "1.0", "A1&1.0" encodes to
	 * "A1%261.0", so the cookie is named "A1%261.0fbID".
	 */
	private static final String FEEDBACK_TAG = "fbID";
	
	/**
	 * Session-scope key that doReviewAction sets to the string "true" before it navigates to the
	 * review page.
	 */
	public static final String REVIEW_ACTION = "REVIEW_ACTION";

	
	/**
	 * Defines additional properties used by the dialog for user feedback 
	 * on the current asset.
	 */
	private String comment;
	/**
	 * Star count as a string, where "0" means not rated. While it is null, getRating runs
	 * initializeDialog, which fills it along with comment, anonymous and update.
	 */
	private String rating;
	private boolean feedbackDialogVisible;	// flag to determine if dialog is shown or not
	/**
	 * Built once per bean by getUserStarImages. refreshAsset does not clear it.
	 */
	private List userStarImages;
	private boolean anonymous;				// flag to determine if feedback should be anonymous
	private boolean update;					// flag to determine if an existing user feedback is updated
			
	/** Defines additional properties used by the dialog for email asset. */
	private String emailFrom;
	private String emailTo;
	private String emailSubject;
	private String emailMessage;
	/**
	 * doEmailAction sets this to true when sending fails or no recipient was entered, so the
	 * dialog is shown again with its error message.
	 */
	private boolean emailDialogVisible;

	/** Define additional properties used by subscribe asset dialog */
	private List subscriptionFrequencies;
	private String subscriptionName;
	private SubscriptionFrequency subscriptionFrequency;
	private String subscriptionForumName;
	private SubscriptionFrequency subscriptionForumFrequency;
	private String subscriptionTopicName;
	private SubscriptionFrequency subscriptionTopicFrequency;
	
	/** Define additional properties used by RSS feed */
	private String feedBaseUrl;
	private String feedUrl;
	private String forumFeedUrl;
	private String topicFeedUrl;
	
	/** Define additional properties used by tags */
	private List tags;
	private String newTag;
	
	/**
	 * Email dialog's copy sender checkbox
	 */
	private boolean copySender;
	/**
	 * Tri-state cache for isPublishAllowed, set to -1 in the constructor.
	 */
	private int publishAllowed;
	/**
	 * Id of the feedback record for the current user, where -1 means none is known. It is set from
	 * the cookie in initializeDialog or from the value rateAsset returns, and the view can also
	 * set it.
	 */
	long metricID; 
	/**
	 * A SuggestionMap, so looking up any key in it runs a tag suggestion search with that key as
	 * the query.
	 */
	private Map tagSuggestions;
	
	/**
	 * Created on first use by getProblemTrackingAdminService and reused for the life of the bean.
	 */
	private ProblemTrackingAdminService fProblemTrackingAdminService;
	
	/**
	 * Request-scope keys that hold the resolved Forum and Topic, so each one is fetched once per
	 * request.
	 */
	private static String FORUM_KEY = "FORUM";
	private static String TOPIC_KEY = "TOPIC";
	
	/**
	 * When true, getAssetRatings may reuse the ratings stored in request scope. doRateAction sets
	 * it to false so any load that follows goes to AssetManager. It is checked only while the
	 * assetRatings field is still null.
	 */
	private boolean useAssetRatingScope;
	
	/**
	 * Callback for the user search dialog. It turns the selected entries into users and makes them
	 * owners of this bean's asset. Because it is an inner class, it always acts on the enclosing
	 * bean's current asset and user.
	 */
	public class ChangeOwnerSearchResultHandler implements UserSearchDialog.UserSearchDialogHandler
	{
		public String handleSearchResults(UserResultEntry[] results) throws Exception {
			IUser[] users = UserSearchUtilities.getTargetUsers(results);
			
			// A null or empty selection leaves ownership unchanged, and the same empty outcome is
			// returned either way.
			if(users != null && users.length > 0)
			{
				AssetManager.getInstance().changeAssetOwner(getUser(), getAsset(), users);			
			}
			return "";
		}
	}
	
	/**
	 * Sets the sentinel defaults that the lazy getters and isPublishAllowed rely on, and installs
	 * the suggestion map.
	 */
	public AssetDetailBase() {
		super();
		
		this.logger = Logger.getLogger(AssetDetailBase.class);
		feedbackDialogVisible = false;
		update = false;
		emailDialogVisible = false;
		copySender = false;
		// -1 marks the publish check as not computed yet.
		publishAllowed = -1;
		// -1 means no feedback id is known. doRateAction and getMetricID compare against it.
		metricID = -1;
		useAssetRatingScope = true;
		tagSuggestions = new SuggestionMap();
	}
	
	/**
	 * Returns a new handler on each call. Every handler reads the asset through this bean, so they
	 * all act on the same asset.
	 */
	public ChangeOwnerSearchResultHandler getChangeOwnerDialogHandler()
	{
		return new ChangeOwnerSearchResultHandler();
	}	
	
	/**
	 * Return the asset of this page. The asset is taken from request scope if available,
	 * otherwise it is resolved and stored in request scope.
	 */
	public IAsset getAsset() {
	    // find the asset in request scope if available.
		if (asset == null) {
			// A copy already in request scope is reused so every bean in the same request sees one
			// asset instance. Otherwise the asset is resolved and stored there for them. After the
			// first call the field alone answers.
			if (getRequestScope().get("assetDetail") != null) {
				asset = (IAsset)getRequestScope().get("assetDetail");
		    } else {
				asset = getRAMAsset(false);
				getRequestScope().put("assetDetail", asset);
		    }			
		}
		
		return asset;
	}
	
	/**
	 * Return the forum represented by the fid parameter 
	 */
	public Forum getForum() {
		Forum f = null;
		// On topic and post pages the forum comes from the resolved topic, and the fid parameter
		// is ignored.
		if (isInTopics()) 
		{
			f = getTopic().getForum();
		}
		else
		{
			String paramFid = getRAMContext("fid");
			// Fetched once per request. A missing or non-numeric fid makes Integer.parseInt throw,
			// and that exception, like any fetch failure, is rethrown as RAMmessageException with
			// its localized message.
			if (!getRequestScope().containsKey(FORUM_KEY))
			{
				try
				{
					f = ProblemServiceFactory.soleInstance
						.createProblemService()
						.fetchForumById(Integer.parseInt(paramFid));
					getRequestScope().put(FORUM_KEY, f);
				}
				catch(Exception anfe)
				{
					throw new  RAMmessageException(anfe.getLocalizedMessage());
				}
	
				// A fetch that returns no forum is also reported as RAMmessageException, naming
				// the requested id.
				if (f == null)
				{
					throw new  RAMmessageException("Cannot find discussion forum with id= " + paramFid);
				}
			}
			else
			{
				try
				{
					// A value of another type stored under the same key is reported as a missing
					// forum.
					f = (Forum)getRequestScope().get(FORUM_KEY);
				}
				catch (java.lang.ClassCastException e)
				{
					throw new  RAMmessageException("Cannot find discussion forum with id= " + paramFid);
				}
			}
		}
		
		return f;
	}
	
	/**
	 * Return the topic represented by the tid parameter 
	 */
	public Topic getTopic() {
		// Unlike getForum, this returns null rather than throwing when there is no tid and no
		// topic in request scope.
		Topic t = null;
		String tid = getRAMContext("tid");
		// Fetches only when a non-empty tid is present and request scope has no topic yet. A
		// non-numeric tid, a fetch failure or a null result each becomes RAMmessageException.
		if (tid != null && !"".equals(tid) && !getRequestScope().containsKey(TOPIC_KEY))
		{
			try
			{
				t = ProblemServiceFactory.soleInstance
					.createProblemService()
					.fetchTopicById(Integer.parseInt(tid));
				getRequestScope().put(TOPIC_KEY, t);
			}
			catch(Exception anfe)
			{
				throw new  RAMmessageException(anfe.getLocalizedMessage());
			}

			if (t == null)
			{
				throw new  RAMmessageException("Cannot find discussion topic with id= " + tid);
			}
		}
		else if (getRequestScope().containsKey(TOPIC_KEY))
		{
			try
			{
				t = (Topic)getRequestScope().get(TOPIC_KEY);
			}
			catch (java.lang.ClassCastException e)
			{
				throw new  RAMmessageException("Cannot find discussion topic with id= " + tid);
			}
		}
		
		return t;
	}

	/**
	 * Sets the topic in request scope
	 */
	public void setTopic(Topic t) 
	{
		// Passing null removes the cached topic, so the next getTopic fetches it again from the
		// tid parameter.
		if (t == null)
		{
			getRequestScope().remove(TOPIC_KEY);
		}
		else
		{
			getRequestScope().put(TOPIC_KEY, t);
		}
	}
	
	/**
	 * Return the forum id used in resolving this asset 
	 */	
	public String getFidParam() {
		// A missing parameter is returned as an empty string, so views can embed the value without
		// a null check. The tid and post getters below do the same.
		String fidParam = getRAMContext("fid");
		
		return fidParam == null ? "" : fidParam;
	}

	/**
	 * Return the topic id used in resolving this asset 
	 */	
	public String getTidParam() {
		String tidParam = getRAMContext("tid");

		return tidParam == null ? "" : tidParam;
	}
	
	/**
	 * Return the post id used in resolving this asset 
	 */	
	public String getPostParam() {
		String postParam = getRAMContext("post");

		return postParam == null ? "" : postParam;
	}

	
	/**
	 * Return the CSS style class associated to an asset state id.
	 */
	public String getAssetStateStyleClass() {
		// Style class is chosen from the numeric state id, while the display name below is chosen
		// from the state string.
		return AssetUIWrapper.getAssetStateStyleClass(getAsset().getStateId());
	}
	
	/**
	 * Get the display name for the asset state.
	 */
	public String getAssetStateDisplayName() {
		return AssetUIWrapper.getStateDisplayName(getAsset().getStateStr());
	}
	
	/**
	 * Get the asset metrics 
	 */
	public AssetMetrics getAssetMetrics() {
	    // Loaded once per bean and not shared through request scope, unlike the ratings.
	    // refreshAsset does not clear it.
	    if (assetMetrics == null) {
	    	try {
				assetMetrics = AssetManager.getInstance().getAssetMetrics(getRAMUser(), getAsset());
			} 
	    	catch (IRepositoryAccess.AssetNotFoundException e) {
	    		throw new RAMmessageException(e.getLocalizedMessage());
			}
	    }
		
		return assetMetrics;
	}
	
	/**
	 * Get the asset ratings
	 */
	public AssetRatings getAssetRatings() {
	    if (assetRatings == null) {
	    	try {
	    		// Reuses the request-scope copy only when one exists and reuse is allowed. A fresh
	    		// load is stored back so later beans in this request see it.
	    		if (getRequestScope().get("assetRatings") != null && useAssetRatingScope)
	    		{
	    			assetRatings = (AssetRatings)getRequestScope().get("assetRatings");
	    		}
	    		else
	    		{
	    			assetRatings = AssetManager.getInstance().getAssetRatings(getRAMUser(), getAsset());
	    			getRequestScope().put("assetRatings", assetRatings);
	    		}
			} 
	    	catch (IRepositoryAccess.AssetNotFoundException e) {
	    		throw new RAMmessageException(e.getLocalizedMessage());
			}
	    }
		
		return assetRatings;
	}
	
	/**
	 * Ignored; the asset is always resolved by getAsset().
	 */
	public void setAsset(IAsset ast) {}
	
	/**
	 * Returns the current RAM user
	 */
	protected IUser getUser() {
		return getRAMUser();
	}
		
	/**
	 * Ignored; the current RAM user is always used.
	 */
	protected void setUser(IUser user) {
	}
	
	public String getRating() {
		// One initializeDialog call fills rating, comment, anonymous and update together, so
		// whichever getter runs first loads all four.
		if (rating == null) {
			initializeDialog();
		}
		return rating;
	}
	
	public void setRating(String rating) {
		this.rating = rating;
	}
	
	public String getComment() {
		if (comment == null) {
			initializeDialog();
		}
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getUserComment() {
		// Turns newlines into <br> for display. initializeDialog does the reverse when it loads a
		// stored comment into the textarea.
		return getComment().replaceAll("\n", "<br>");
	}

	/**
	 * Discards the value; the comment is edited through setComment.
	 */
	public void  setUserComment(String userComment) {
	}

	public boolean isAnonymous() {
		return anonymous;
	}
	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}
	
	public boolean getUpdate() {
		// True once initializeDialog has found existing feedback for this user. getUserStarImages
		// reads it, and it stays as initializeDialog set it or as the view set it.
		return update;
	}
	public void setUpdate(boolean update) {
		this.update = update;
	}
	
	/**
	 * Alt text for the first star starts with the current state and then adds the action text for
	 * one star. For example, rating "3" gives the rated text filled with 3, a space, then the
	 * action text filled with 1. Rating "0" uses the not-rated text instead. Stars two to five
	 * carry only their action text.
	 */
	public String getRatingAltText1() {
		String rating = getRating();
		String alt = "";
		if ("0".equals(rating)) {
			alt = WebMessages.getString("alt_user_rating_not_rated");
		} 
		else {
			alt = MessageFormat.format(WebMessages.getString("alt_user_rating_rated"), rating);
		}
		alt += " " + MessageFormat.format(WebMessages.getString("alt_user_rating_action"), new Integer(1));
		return alt;
	}

	public String getRatingAltText2() {
		return MessageFormat.format(WebMessages.getString("alt_user_rating_action"), new Integer(2));
	}

	public String getRatingAltText3() {
		return MessageFormat.format(WebMessages.getString("alt_user_rating_action"), new Integer(3));
	}

	public String getRatingAltText4() {
		return MessageFormat.format(WebMessages.getString("alt_user_rating_action"), new Integer(4));
	}

	public String getRatingAltText5() {
		return MessageFormat.format(WebMessages.getString("alt_user_rating_action"), new Integer(5));
	}
	
	/** Used client side to store id of just added feedback */
	public long getMetricID() {
		return metricID;
	}

	/** Used client side to store id of just added feedback */
	public void setMetricID(long metricID) {
		this.metricID = metricID;
	}

	/**
	 * Initialize the rating dialog 
	 */
	private void initializeDialog() {
		AssetFeedback	feedback = null;
		// If possible fetch the current user rating from the cookie store
		if (getUser().isAnonymous()) {
			// From cookies
			String decodedFbID = null;

			// Cookie name is the URL-encoded "id&version" followed by FEEDBACK_TAG, the same form
			// doRateAction uses when it writes the cookie.
			Map cookies = facesContext.getExternalContext().getRequestCookieMap();
			try {
				StringBuffer assetID = new StringBuffer(String.valueOf(getAsset().getId()));
				assetID.append('&');
				assetID.append(getAsset().getVersion());
				String encodedAsset = URLEncoder.encode(assetID.toString(), COOKIE_ENCODING);
				Cookie feedbackCookie;
				if (cookies != null && (feedbackCookie = (Cookie) cookies.get(encodedAsset + FEEDBACK_TAG)) != null) {
					decodedFbID = URLDecoder.decode(feedbackCookie.getValue(), COOKIE_ENCODING);
				}
				if (decodedFbID != null) {
					// metricID keeps the parsed id even if getFeedback finds no record, so a later
					// doRateAction takes its update path.
					metricID = Long.parseLong(decodedFbID);
					feedback = getAssetRatings().getFeedback(metricID);
				}
			} 
			catch (Exception e) {
				// If there is a parsing error just ignore it as no rating exists.
				if (logger.isDebugEnabled()) {
					logger.debug("Reading of rating cookie failed.");
				}
			}
			
		} else {
			// From database
			feedback = getAssetRatings().getUserFeedback(getUser());
		}
		
		if (feedback != null) 
		{
			anonymous = feedback.isAnonymous();
			// A null stored comment becomes an empty string before <br> is turned back into
			// newlines.
			comment = (feedback.getComment() != null) ? feedback.getComment() : "";
	        comment = comment.replaceAll("<br>", "\n");
			rating = String.valueOf(feedback.getRating());
			update = true;
		} 
		else 
		{
			// Defaults: not anonymous, empty comment, rating "0" and update false, so
			// getUserStarImages shows every star as empty.
			anonymous = false;
			comment = "";
			rating = "0";
			update = false;
		}
	}
	
	/**
	 * Create or update user feedback 
	 */
	public String doRateAction() {
		try
		{
			// From here on, getAssetRatings loads from AssetManager instead of the request-scope
			// copy, as long as its field is still empty.
			useAssetRatingScope = false;
			// A "rating" request parameter comes from clicking a star. The existing comment and
			// anonymity are loaded first, then the rating is replaced by the clicked value.
			// Without the parameter, rating and comment come from the form-bound setters.
			if (getRequestParam().get("rating") != null) {
				initializeDialog();
				rating = (String)getRequestParam().get("rating");
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("    adding review - " + getRating() + " - " + getComment()); 
			}
			
			//  An anonymous user who already rated updates the existing anonymous feedback.
			if(getUser().isAnonymous() && getMetricID() > -1)
			{
				// The rating string is parsed with Integer.parseInt. A non-numeric value throws
				// NumberFormatException, which none of the catches below handle.
				AssetManager.getInstance().updateAnonymousRating(getMetricID(), getAsset(), getUser(), Integer.parseInt(getRating()), getComment());				
			}
			else
			{								
				// The returned id is kept so an anonymous user's cookie can record it below.
				metricID = AssetManager.getInstance().rateAsset(isAnonymous(), getUser(), getAsset(), Integer.parseInt(getRating()), getComment());
			}
			
			// Persist metric id client-side
			if (getUser().isAnonymous()) {
				// Cookies
				try {
					StringBuffer assetID = new StringBuffer(String.valueOf(getAsset().getId()));
					assetID.append('&');
					assetID.append(getAsset().getVersion());
					String encodedAsset = URLEncoder.encode(assetID.toString(), COOKIE_ENCODING);
					String encodedFbID = URLEncoder.encode(String.valueOf(getMetricID()), COOKIE_ENCODING);
					Cookie feedbackIDCookie = new Cookie(encodedAsset + FEEDBACK_TAG, encodedFbID);
					// Cookie will be good for one year.
					feedbackIDCookie.setMaxAge(365 * 24 * 60 * 60);
					
					// Redirects to the current view with the asset query parameters, so the
					// browser stores the cookie and reloads with a fresh request. responseComplete
					// then stops JSF from rendering this response.
					HttpServletResponse response = (HttpServletResponse)facesContext.getExternalContext().getResponse();
					StringBuffer redirect = new StringBuffer();
			    	redirect.append(getFacesContext().getExternalContext().getRequestContextPath());
			    	redirect.append(facesContext.getViewRoot().getViewId());
			    	CoreUtilities.appendAssetQueryParms(getAsset(), true, redirect);
			    	// The cookie is attached only when a feedback id is known, but the redirect
			    	// happens either way.
			    	if (getMetricID() > -1)
			    		response.addCookie(feedbackIDCookie);
					response.sendRedirect(redirect.toString());
			    	facesContext.responseComplete();					
				}
				catch (Exception e) {
					if (logger.isDebugEnabled()) {
						logger.debug("Setting of rating cookie failed.");
					}
				}
			} 
		}
		catch (AssetNotFoundException e)
		{
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		catch (InvalidRatingException e)
		{
			// Reopens the feedback dialog and attaches the error to the dialog's client id, so it
			// shows inside the dialog instead of as a page message.
			setFeedbackDialogVisible(true);
			
			String invalidRating = WebMessages.getString("errorMessage_invalid_rating");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, invalidRating, invalidRating);
			facesContext.addMessage("viewFragment1:feedbackDialogForm:feedbackDialog",msg);
		}
		catch (InvalidTextLengthException e)
		{
			setFeedbackDialogVisible(true);
			
			String invalidComment = e.getMessage();
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, invalidComment, invalidComment);
			facesContext.addMessage("viewFragment1:feedbackDialogForm:feedbackDialog",msg);
		}

		// A null outcome keeps the current view, unless the anonymous path has already completed
		// the response.
		return null;
	}

	/**
	 * Navigate to asset review page 
	 */
	public String doReviewAction() {
		// Sets a session flag that the review page can read, then returns the "assetReview"
		// outcome for navigation.
		getSessionScope().put(REVIEW_ACTION, "true");
		return "assetReview";
	}

	/**
	 * Remove user feedback 
	 */
	public String doRemoveRating() {
		try
		{
			// Deletes the current user's rating. A missing asset becomes RAMmessageException, and
			// a null outcome re-renders the page.
			AssetManager.getInstance().deleteRating(getUser(), getAsset());
		}
		catch (AssetNotFoundException e)
		{
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		return null;
	}

	public String getDownloadButtonText() {
		// The label follows isDownloadRequestPending, so unregistered users always see the pending
		// text.
		if (isDownloadRequestPending()) {
		    return WebMessages.getString("button_request_pending");
		} else {
		    return WebMessages.getString("button_request_download");
		}
	}

	public boolean isRegistered() {
		return getRAMUser().isRegistered(); 
	} 
	
	/**
	 * Users who are not registered are always reported as pending. For registered users, each
	 * to-do they originated is checked for a formatted description that contains this asset's link
	 * markup exactly as getAssetLink builds it.
	 */
	public boolean isDownloadRequestPending() {
		if (!getRAMUser().isRegistered()) {
		    return true;
		} else {
		    TODOObject[] todos = TODOManager.getInstance().getMyOriginatedToDos(getRAMUser());
		    for (int i=0; i<todos.length; i++) {
		    	if (todos[i].getFormattedDescription().indexOf(getAssetLink()) != -1) {
		    	    return true;
		    	}
		    }
		    return false;
		}
	}
	
	private String getAssetLink() {
		// Builds an anchor of the form <a href="server + details path">name</a>.
		// isDownloadRequestPending matches on this text, so a change here changes which to-dos are
		// found.
		StringBuffer link = new StringBuffer(100);
		link.append("<a href=\"");
		link.append(IRepositoryAccess.FACTORY.getInstance().getServer());
		CoreUtilities.createAssetDetailsLink(getAsset(), link);
		link.append("\">");
		link.append(getAsset().getName());
		link.append("</a>");
		return link.toString();
	}

	public String getAssetTitle() {
		// Fills the asset name and version into the common_asset_version message.
		return MessageFormat.format(WebMessages.getString("common_asset_version"), 
			                        getAsset().getName(),
			                        getAsset().getVersion());
	}
	
	/**
	 *  Handle request asset permission
	 */
	public void doRequestDownloadPermission() {
		// Files a request for the download entitlement on the current asset, on behalf of the
		// current user.
		PermissionRequestManager.requestAssetAccess(getRAMUser(), getAsset(), null, Entitlement.DOWNLOAD_ASSET_LITERAL.getName());			
	}
	
	/**
	 * Sets the "feedbackDialogVisible" property.
	 * @param feedbackDialogVisible The feedbackDialogVisible to set
	 */
	public void setFeedbackDialogVisible(boolean feedbackDialogVisible) {
		this.feedbackDialogVisible = feedbackDialogVisible;
	}
	/**
	 * @return Returns the feedbackDialogVisible.
	 */
	public boolean isFeedbackDialogVisible() {
		return feedbackDialogVisible;
	}
	
	/**
	 * Deletes an asset
	 * @return outcome for the page
	 */
	public String doDeleteAction() {
		// The success text is formatted before the delete. It is queued as a global message only
		// after the delete succeeds, and the "deleteAsset" outcome drives navigation. A missing
		// asset aborts with RAMmessageException and queues no message.
		String successfullMsg = MessageFormat.format(WebMessages.getString("message_asset_delete_successful"), getAsset().getName()); 
		if (logger.isDebugEnabled()) {
		    logger.debug("    deleting asset \"" + getAsset().getName() + " \""); 
		}
		try
		{
			AssetManager.getInstance().deleteAsset(getUser(), getAsset());
		} 
		catch (AssetNotFoundException e)
		{
			throw new RAMmessageException(e.getLocalizedMessage());
		}
		getFacesContext().addMessage(null, new FacesMessage(successfullMsg));
		return "deleteAsset";
	}
	
	/*****************************************************************************************
	 * Functions that determine what menu items will be rendered to the user. Return true
	 * or false based on the permissions that the current user has.
	 *****************************************************************************************/
	public boolean isOwner() {
		// The permission getters below are read by the view to decide what to render. Each call
		// asks AssetManager or Utilities again; only isPublishAllowed caches its result.
		return Utilities.isAnOwner(getAsset(), getUser());
	}

	public boolean isDownloadAllowed() {
		return AssetManager.getInstance().canDownload(getUser(), getAsset());
	}
	/**
	 * Discards the value; the getter always recomputes the permission. The other empty setters
	 * below work the same way.
	 */
	public void setDownloadAllowed(boolean downloadAllowed)
	{
	}
	
	public boolean isUpdateAllowed() {
		return AssetManager.getInstance().canUpdate(getUser(), getAsset());
	}
	public boolean isDuplicateAllowed() 
	{
		// Both the user's submit permission and the asset's management style must allow
		// duplicating.
		if (!AssetManager.getInstance().canSubmit(getUser()))
		{
			return false;
		}
		
		boolean allowed = AssetUtil.allowsDuplicates (getAsset().getManagementStyle());
		if (!allowed)
		{
			return false;
		}
		
		return true;		
	}

	public boolean isCreateNewVersionAllowed() 
	{
		// Requires submit permission and a management style that allows new versions, the same
		// pattern as isDuplicateAllowed.
		if (!AssetManager.getInstance().canSubmit(getUser()))
		{
			return false;
		}
		
		boolean allowed = AssetUtil.allowsCreateNewVersion(getAsset().getManagementStyle());
		if (!allowed)
		{
			return false;
		}
		
		return true;
	}	
	public void setUpdateAllowed(boolean updateAllowed) {
	}
	public boolean isSubscribeAllowed() {
		// The forum and topic subscribe checks below build on this permission.
		return AssetManager.getInstance().canSubscribe(getUser(), getAsset());
	}	
	public void setSubscribeAllowed(boolean subscribeAllowed) {
	}

	/**
	 * Returns true if the current page is a forum page with a forum id
	 */
	public boolean isInForums() {
      FacesContext facesCtx = FacesContext.getCurrentInstance();
      String path = facesCtx.getViewRoot().getViewId();
      if (!path.startsWith(FORUM_VIEW_ROOT) && !path.startsWith(CREATE_TOPIC_VIEW_ROOT))
      {
      	return false;
      }
      
  	  String paramFid = getRAMContext("fid");

      if (paramFid != null && paramFid.length() > 0)
      {
      	return true;
      }
      
      return false;
	}
	
	public boolean isSubscribeForumAllowed() {
		if (isInForums() && isSubscribeAllowed())
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true if the current page is a topic page with an existing topic
	 */
	public boolean isInTopics() {
	      FacesContext facesCtx = FacesContext.getCurrentInstance();
	      String path = facesCtx.getViewRoot().getViewId();
	      if (!path.startsWith(TOPIC_VIEW_ROOT) && !path.startsWith(POST_VIEW_ROOT))
	      {
	      	return false;
	      }
		
		  Topic t = null;
		  if (!isInForums())
		  {
			String paramTid = getRAMContext("tid");
			
			if (paramTid != null && paramTid.length() > 0)
			{
				// if getTopic() throws an exception, then no topic exists and we should not render this button
				try { t = getTopic(); }
				catch (RAMmessageException e) { return false; }
			}
		  }
	      
	      if (t != null)
	      {
	      	return true;
	      }
	      
	      return false;
	}
	
	public boolean isSubscribeTopicAllowed() {
		if (isInTopics() && isSubscribeAllowed())
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Rating requires download permission and a management style that allows ratings. Without
	 * download permission the style is not checked.
	 */
	public boolean isRateAssetAllowed() {
		if (isDownloadAllowed())
		{
		    boolean allowed = AssetUtil.allowsRatinges(getAsset().getManagementStyle());
		    if (!allowed)
		    {
		    	return false;
		    }
		}else
		{
		    return false;
		}
		return true;		
	}
	public void setRateAssetAllowed(boolean rateAssetAllowed) {
	}

	
	public boolean isDiscussionAllowed() {
		return AssetUtil.allowsForums (getAsset().getManagementStyle());
	}

	public boolean isEmailAssetAllowed() {
		// Emailing is offered to every user who is not anonymous.
		return !getUser().isAnonymous();
	}
	
	public boolean isReviewSectionAllowed() throws AssetNotFoundException {
		// The review section shows when any of these eight checks passes. Evaluation stops at the
		// first true result, so the later checks run only when the earlier ones are false.
		if (isSubmitForApprovalAllowed() || isRetireAssetAllowed() || isReviewStatusAllowed()
				|| isSubmitReviewAllowed() || isReviewBoardAllowed() || isProvideAsIsAllowed()
				|| isDisabledProvideAsIsAllowed() || isRevertToDraftAllowed()) {
			return true;
		}
		
		return false;
	}

	public boolean isRevertToDraftAllowed() {
		return Utilities.isRevertToDraftAllowed(getAsset(), getUser());
	}

	public boolean isProvideAsIsAllowed() throws AssetNotFoundException{
		return Utilities.isProvideAsIsAllowed(getAsset(), getUser());
	}

	public boolean isDisabledProvideAsIsAllowed() throws AssetNotFoundException {
		return Utilities.isDisabledProvideAsIsAllowed(getAsset(), getUser());
	}

	/**
	 * Allowed only when the state name is exactly "Plan review" or "Evaluate review"
	 * (case-sensitive) and the user holds the review board entitlement on the asset. An asset with
	 * no state is never allowed.
	 */
	public boolean isReviewBoardAllowed() {
		boolean allowed = false;
		
		com.ibm.ram.repository.sdo.State assetState = getAsset().getState();

		if (assetState != null) {
			String assetStateName = assetState.getName();
			if ("Plan review".equals(assetStateName) || "Evaluate review".equals(assetStateName)) {
				allowed = getUser().isEntitled(getAsset(), Entitlement.REVIEW_BOARD_LITERAL);
			}
		}
		return allowed;
	}
	
	public boolean isToolsSignInDisplyed() {
		return getUser().isAnonymous();
	}
	
	public boolean isSubmitForApprovalAllowed() throws AssetNotFoundException {
	    boolean allowed = false;
	    
	    State assetState = getAsset().getState();

		if (assetState != null) {
			String assetStateName = assetState.getName();
			// The asset field is read directly here. It is non-null because getAsset ran on the
			// line that reads the state.
			if("Draft".equals(assetStateName) && Utilities.isAnOwner(asset, getUser())) {

				allowed = !Utilities.isAnyOpenAsIsRequestsPresent(getAsset(), getUser());
			}
		}
		return allowed;
	}

	/**
	 * The publishing-administration permission is checked on every call. Only the PublishUtility
	 * result is cached in publishAllowed, for the life of the bean, and refreshAsset does not
	 * reset that cache.
	 */
	public boolean isPublishAllowed() {
		if (!AssetManager.getInstance().canAdministerPublishing(getRAMUser(), getAsset())) {
			return false;
		}
			
		// cached result: -1 not computed, 0 allowed, 1 not allowed
		if (publishAllowed == -1) {
			boolean allowed = PublishUtility.getPublishAllowed(getAsset(), getProblemTrackingAdminService(), getUser());
			if (allowed) {
				publishAllowed = 0;
			} else {
				publishAllowed = 1;
			}
		}
		
		if (publishAllowed == 0) {
			return true;
		}
		
		return false;
	}
	
	public void doPublishAsset() {
		// Delegates to PublishUtility with the publishAssetHandler managed bean resolved from its
		// expression.
		PublishUtility.doPublishAsset(getAsset(), getFacesContext(), (PublishAssetHandler)getManagedBean("#{publishAssetHandler}"));
	}

	public String doDownloadRelated() {
		return "downloadRelated";
	}
	
	public boolean isDeleteAllowed() {
		return AssetManager.getInstance().canDelete(getUser(), getAsset());
	}	
	
	public boolean isConfigProblemsAllowed() throws AssetNotFoundException {
		boolean allowed = false;
		
		// Moderators and asset owners may configure problem tracking.
		if (isModerator() || Utilities.isAnOwner(getAsset(), getUser())) {
			allowed = true;
		}
		
		return allowed;
	}
	
	protected boolean isTeamspaceAdmin()
	{
		// Admin entitlement is checked on the asset's group, not on the asset itself.
		return getRAMUser().isEntitled(getAsset().getGroup(), Entitlement.ADMIN_LITERAL);
	}
	
	protected boolean isCommunityForumAdmin()
	{
		// Either the forum-admin or the admin entitlement on the asset's group is enough.
		if (getRAMUser().isEntitled(getAsset().getGroup(), Entitlement.FORUM_ADMIN_LITERAL)
				|| getRAMUser().isEntitled(getAsset().getGroup(), Entitlement.ADMIN_LITERAL))
		{
			return true;
		}
		return false;
	}	
	
	public boolean isModerator() {
		return AssetManager.getInstance().canModerate(getUser(), getAsset());
	}	

	public boolean isSubmitReviewAllowed() throws AssetNotFoundException {
		return Utilities.isReviewerActionsAllowed(getAsset(), getUser());		
	}

	public boolean isRetireAssetAllowed() {
		return AssetManager.getInstance().canRetire(getUser(), getAsset());
	}

	public boolean isArchiveAssetAllowed() {
		boolean allowed = false;
		
		State assetState = getAsset().getState();

		if (assetState != null && "Retired".equals(assetState.getName())) {
			allowed = getUser().isEntitled(getAsset(), Entitlement.ADMIN_LITERAL);
		}
		return allowed;
	}

	public boolean isReviewStatusAllowed() throws AssetNotFoundException {
		return Utilities.isReviewStatusAllowed(getAsset(), getUser());
	}

	/**
	 *  Provide the asset as is
	 */
	public void doProvideASIS() {
		try {
			if (!ReviewManager.reviewProvideASIS(getUser(), getAsset())) {
				throw new RAMmessageException(WebMessages.getString("errorMessage_unable_asis"));
			}
			ReviewManager.getInstance().processInitialState(getAsset(), getUser());
			refreshAsset();
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	/**
	 *  Revert the asset to draft
	 */
	public void doRevertToDraft() {
		try {
			if (!ReviewManager.reviewSaveAsDraft(getUser(), getAsset())) {
				throw new RAMmessageException(WebMessages.getString("errorMessage_unable_revert_draft"));
			}
			ReviewManager.getInstance().processStateChange(getAsset(), getUser());
			refreshAsset();
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	/**
	 *  Submit the asset for approval
	 */
	public void doSubmitForApproval() {
		try {
			if (!ReviewManager.reviewSubmitForApproval(getUser(), getAsset())) {
				throw new RAMmessageException(WebMessages.getString("errorMessage_uanble_submit"));
			}
			ReviewManager.getInstance().processInitialState(getAsset(), getUser());
			refreshAsset();
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}
		
	/**
	 *  Initiate an Asset Update
	 */
	public void doUpdateAction() {
		// Prepares the submitAssetHandler bean for an update of this asset, then redirects to the
		// update page with guid and v query parameters. The target page relies on the handler
		// state, so it must be set up before the redirect. If the bean cannot be found, no
		// redirect happens. A redirect failure is only logged.
		try {
			String url = getFacesContext()
					.getExternalContext().getRequestContextPath();

			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			if (handler != null) {

				handler.initializeForUpdate(getAsset());

				StringBuffer publishUrl = new StringBuffer(url);
				publishUrl.append("/update/index.faces");
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("guid", getAsset().getId(), true, publishUrl);
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("v", getAsset().getVersion(), false, publishUrl);	
				
				getFacesContext().getExternalContext().redirect(publishUrl.toString());
			}
		} catch (IOException e) {
			logger
					.error("Redirection failed getting to update/index.faces");
		}
	}
	
	/**
	 *  Initiate a Submit like this Asset
	 */
	public void doSubmitLikeThisAction() {
		// Same flow as doUpdateAction, but it initializes the handler to submit a new asset
		// modeled on this one and targets the submit page.
		try {
			String url = getFacesContext()
					.getExternalContext().getRequestContextPath();

			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			if (handler != null) {

				handler.initializeForSubmitLikeAnotherAsset(getAsset());

				StringBuffer publishUrl = new StringBuffer(url);
				publishUrl.append("/submit/index.faces");
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("guid", getAsset().getId(), true, publishUrl);
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("v", getAsset().getVersion(), false, publishUrl);	
				
				getFacesContext().getExternalContext().redirect(publishUrl.toString());
			}
		} catch (IOException e) {
			logger.error("Redirection failed getting to submit/index.faces");
		}
	}


	/**
	 *  Handle the Create New Version Action
	 */
	public void doCreateNewVersionAction() {
		// Same submit-page redirect as doSubmitLikeThisAction. Only the handler initialization
		// differs, and that initialization decides what the submit page offers.
		try {
			String url = getFacesContext()
					.getExternalContext().getRequestContextPath();

			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			if (handler != null) {

				handler.initializeForCreateNewVersionAsset(getAsset());

				StringBuffer publishUrl = new StringBuffer(url);
				publishUrl.append("/submit/index.faces");
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("guid", getAsset().getId(), true, publishUrl);
		    	com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm("v", getAsset().getVersion(), false, publishUrl);	
				
				getFacesContext().getExternalContext().redirect(publishUrl.toString());
			}
		} catch (IOException e) {
			logger.error("Redirection failed getting to submit/index.faces");
		}
	}
	
	/**
	 * Turns review messages into global faces messages with no detail text. Type 2 maps to
	 * warning, type 4 to error, and every other type to info. A null or empty array adds nothing.
	 */
	private void addFacesMessages(Message [] reviewMessages) {
		// Display any warning messages to the client.
		if (reviewMessages != null && reviewMessages.length > 0) {
			for (int mc = 0; mc < reviewMessages.length; ++mc) {
				FacesMessage.Severity severity = FacesMessage.SEVERITY_INFO;

				switch (reviewMessages[mc].getType()) {
				case 2:
					severity = FacesMessage.SEVERITY_WARN;
					break;
				case 4:
					severity = FacesMessage.SEVERITY_ERROR;
					break;
				case 8:
					severity = FacesMessage.SEVERITY_INFO;
					break;
				}

				FacesMessage msg = new FacesMessage(severity, reviewMessages[mc].getMessage(), null);
				getFacesContext().addMessage(null, msg);

			}
		}		
	}


	/**
	 * Retires the asset, then refreshes it before queuing the returned messages, so the
	 * re-rendered page shows the new state alongside them.
	 */
	public void doRetireAsset() {
		try {

			Message[] reviewMessages = AssetManager.getInstance().retireAsset(getUser(), getAsset());
			refreshAsset();
			// Display any warning messages to the client.
			addFacesMessages (reviewMessages);
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	public void doArchiveAsset() {
		try {
			// Same as doRetireAsset, but archives the asset instead.
			Message[] reviewMessages = AssetManager.getInstance().archiveAsset(getUser(), getAsset());
			refreshAsset();
			// Display any warning messages to the client.
			addFacesMessages (reviewMessages);
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	
	/**
	 * Clears the cached asset and ratings from both the fields and request scope, so the next
	 * getter reloads them. Also resets the feedback and email dialogs and the tag list. Metrics,
	 * feed URLs, star images, publishAllowed, the sender address and the subscription fields are
	 * left as they are.
	 */
	protected void refreshAsset()
	{
		asset = null;
		getRequestScope().remove("assetDetail");
		assetRatings = null;
		getRequestScope().remove("assetRatings");

		// With rating and comment back to null, the next read runs initializeDialog again against
		// the reloaded ratings.
		rating = null;
		comment = null;
	    feedbackDialogVisible = false;

	    emailMessage = null;
	    emailTo = null;
	    emailSubject = null;
	    emailDialogVisible = false;
	    
	    tags = null;
	    
		copySender = false;
	}

	/*****************************************************************************************
	 * Emailing asset
	 * 
	 * Initializes the defaults for the dialog.
	 * 
	 *****************************************************************************************/

	/**
	 * @return Returns the copySender. If this property is true the
	 *         sender will be included in the 'to' list if the send operation is
	 *         successful.
	 */
	public boolean isCopySender() {
		return copySender;
	}

	/**
	 * @param copySender
	 *            The copySender to set.
	 */
	public void setCopySender(boolean copySender) {
		this.copySender = copySender;
	}

	/**
	 * @return Returns the emailMessage.
	 */
	public String getEmailMessage() {
		if (emailMessage == null) {
			// Defaults to an empty string, which doEmailAction compares against to choose between
			// its two body templates.
			emailMessage = "";
		}
		return emailMessage;
	}

	/**
	 * @param emailMessage The emailMessage to set.
	 */
	public void setEmailMessage(String emailMessage) {
		this.emailMessage = emailMessage;
	}

	/**
	 * @return Returns the emailSubject.
	 */
	public String getEmailSubject() {
		if (emailSubject == null) {
			// The default subject embeds the asset name. Once built it is kept, so a subject the
			// user edits is not overwritten.
			emailSubject = MessageFormat.format(CoreMessages
					.getString("email_asset_subject"), getAsset().getName());
		}
		return emailSubject;
	}

	/**
	 * @param emailSubject The emailSubject to set.
	 */
	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	/**
	 * @return Returns the emailFrom.
	 */
	public String getEmailFrom() {
		if (emailFrom == null) {
			// Always taken from the current user's email address, because setEmailFrom ignores its
			// input.
			emailFrom = getUser().getEmail();
		}
		return emailFrom;
	}

	/**
	 * Ignored; the sender is always the current user.
	 */
	public void setEmailFrom(String emailFrom) {
	}
	
	/**
	 * @return Returns the emailTo.
	 */
	public String getEmailTo() {
		if (emailTo == null) {
			emailTo = "";
		}
		return emailTo;
	}

	/**
	 * @param emailTo The emailTo to set.
	 */
	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}

	/**
	 * Sends a link to the asset by email to the entered addresses.
	 * 
	 * @return outcome for the page
	 */
	public String doEmailAction() {
		List addresses = new ArrayList();
		// List of all email addesses

		// Process the entered email address, and parse them out
		if (!getEmailTo().trim().equals("")) {
			String emailTo = getEmailTo().replace(',', ' '); // replace all comma's by spaces
			StringTokenizer tokenizer = new StringTokenizer(emailTo, " ");
			while (tokenizer.hasMoreTokens()) {
				addresses.add(tokenizer.nextToken());
			}
			// Add the sender (from field) to the to list if checkbox is checked.
			if (isCopySender() && getEmailFrom() != null) {
				addresses.add(getEmailFrom());
			}

			String[] addressArray = (String[]) addresses
					.toArray(new String[addresses.size()]);

			StringBuffer htmlLink = new StringBuffer("<a href=\"");
			// This link starts from the server context path, while getAssetLink starts from the
			// repository server. The two links can therefore differ.
			htmlLink.append(getServerContextPath());
			CoreUtilities.createAssetDetailsLink(getAsset(), htmlLink);
			htmlLink.append("\">");
			htmlLink.append(getAsset().getName());
			htmlLink.append("</a>");

			// notify user(s) - by email
			String body = null;
			// With no personal message the template gets the user name and link. Otherwise the
			// message text is passed as a third argument.
			if ("".equals(getEmailMessage())) {
				body = MessageFormat.format(CoreMessages
						.getString("email_asset_no_message"),
						getRAMUser().getName(), htmlLink);
			} else {
				body = MessageFormat.format(CoreMessages
						.getString("email_asset_message"),
						getRAMUser().getName(), htmlLink, getEmailMessage());
			}
			try {
				// A fixed style block is placed in front of the body, and the current user is
				// passed as the letter's sender.
				Letter message = new Letter(addressArray, getEmailSubject(),
						"<style>"
								+ "div.ramEmail {font-family:tahoma, verdana, arial, sans-serif;font-size: 12px;}"
								+ "span.ramTask {font-family:tahoma, verdana, arial, sans-serif;font-size: 13px;font-weight: bold;color: #838184;}"
								+ "span.ramTaskBody, span.ramTaskComments, span.ramTaskCompleteLink {display: block; line-height: 16px;}"
								+ "span.completedTask {color: #838184;}"
								+ "span.ramTaskCompleteLink {margin-top: 5px;}"
								+ "span.ramTaskUpdates, #assetDetails {display: block; margin-top:10px; border: solid #838184 1px; padding: 5px 10px;}"
								+ "span.ramTaskUpdates span {display: block; line-height: 16px;}"
								+ "span.label {color:#828282; font-weight:bold;}"
								+ "div#assetDetails span {margin: 5px 0;}"
								+ "div#assetName {font-size:13px; color:#58907D; font-weight:bold;}"
								+ "div#assetShortDesc {}"
								+ "div#assetDetails ul {margin: 3px 5px 10px; padding-left:10px;list-style: none;}"
								+ "div#assetDetails span.groupStats {display: block; font-size: 11px; margin-top:3px; margin-left: 1px;}</style>" + body,
						getRAMUser());
				
				// Sending as HTML in UTF-8 lets the style block and the anchor render instead of
				// showing as text.
				message.setMimeType("text/html; charset=UTF-8");
				
				PostOffice.send(message);
			} catch (RAMMailException e) {
				setEmailDialogVisible(true);

				FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getMessage(), e.getMessage());
				facesContext.addMessage("viewFragment1:emailDialogForm:emailDialog", msg);
			} 
		} 
		else {
			setEmailDialogVisible(true);

			String emailErrorTo = WebMessages.getString("errorMessage_specify_email_to");
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, emailErrorTo, emailErrorTo);
			facesContext.addMessage("viewFragment1:emailDialogForm:emailDialog", msg);
		}

		return null;
	}

	/**
	 * Sets the "emailDialogVisible" property.
	 * 
	 * @param eMailDialogVisible
	 *            The emailDialogVisible to set
	 */
	public void setEmailDialogVisible(boolean eMailDialogVisible) {
		this.emailDialogVisible = eMailDialogVisible;
	}

	/**
	 * Checks if the email dialog is visible or not
	 * 
	 * @return Returns true if dialog is visible and false otherwise
	 */
	public boolean isEmailDialogVisible() {
		return emailDialogVisible;
	}

	/**
	 * Builds the dialog message 
	 * 
	 * @return dialog message
	 */
	public String getDeleteConfirmationMessage() {
		// Fills the asset name into the delete confirmation text shown by the dialog.
		return MessageFormat
			.format(WebMessages.getString("message_confirm_delete_asset"), getAsset()
					.getName());
	}
	
	public void setDeleteConfirmationMessage(String deleteConfirmationMessage) {
		
	}
	
	/*****************************************************************************************
	 * Functions related to RSS Feed.
	 * 
	 *****************************************************************************************/
	private String getFeedBaseUrl() {
		// Built from the configured "com.ibm.ram.ws.path" property. The public feed path is used
		// when the user returned by SecurityManager for a null argument can read the asset
		// details, and the secure path otherwise. For example, a property value of "/ram.ws" gives
		// "/ram.ws/feed/".
		if (feedBaseUrl == null) {
			StringBuffer urlBuffer = new StringBuffer();
			urlBuffer.append(ConfigurationManager.getInstance().getProperty("com.ibm.ram.ws.path"));
			if (AssetManager.getInstance().canReadDetails(com.ibm.ram.repository.security.SecurityManager.getManager().getUser(null), getAsset()))
			{
				urlBuffer.append(ANON_FEED_URL);
			}
			else
			{
				urlBuffer.append(SECURE_FEED_URL);
			}
			
			feedBaseUrl = urlBuffer.toString();
		}
		return feedBaseUrl;
	}
	
	public String getFeedUrl() {
		// Reuses the request-scope value if present. Otherwise it builds base + "asset/" + encoded
		// id + "/" + encoded version and stores it under "assetDetailFeed". For example, base
		// "/ram.ws/feed/", id "A 1" and version "1.0" give "/ram.ws/feed/asset/A+1/1.0".
		if (feedUrl == null) {
			if (getRequestScope().get("assetDetailFeed") != null) {
				feedUrl = (String)getRequestScope().get("assetDetailFeed");
			} else {
				StringBuffer urlBuffer = new StringBuffer(getFeedBaseUrl());
				
				urlBuffer.append(ASSET_FEED_URL);
				try {
					urlBuffer.append(URLEncoder.encode(getAsset().getId(), "UTF-8"));
					urlBuffer.append("/");
					urlBuffer.append(URLEncoder.encode(getAsset().getVersion(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
				}
				
				feedUrl = urlBuffer.toString();
				getRequestScope().put("assetDetailFeed", feedUrl);
			}	
		}
		return feedUrl;
	}	
	
	public String getForumFeedUrl() {
		// Same as getFeedUrl, with "forum/" as the segment, the encoded fid added after the
		// version, and "forumFeed" as the request-scope key.
		if (forumFeedUrl == null) {
			if (getRequestScope().get("forumFeed") != null) {
				forumFeedUrl = (String)getRequestScope().get("forumFeed");
			} else {
				StringBuffer urlBuffer = new StringBuffer(getFeedBaseUrl());
				
				urlBuffer.append(FORUM_FEED_URL);
				try {
					urlBuffer.append(URLEncoder.encode(getAsset().getId(), "UTF-8"));
					urlBuffer.append("/");
					urlBuffer.append(URLEncoder.encode(getAsset().getVersion(), "UTF-8"));
					urlBuffer.append("/");
					urlBuffer.append(URLEncoder.encode(getRAMContext("fid"), "UTF-8"));
				} catch (UnsupportedEncodingException e) {}
				
				forumFeedUrl = urlBuffer.toString();
				getRequestScope().put("forumFeed", forumFeedUrl);
			}	
		}
		return forumFeedUrl;
	}		
	
	public String getTopicFeedUrl() {
		// Same as getForumFeedUrl, but it appends the encoded tid and stores the result under
		// "topicFeed".
		if (topicFeedUrl == null) {
			if (getRequestScope().get("topicFeed") != null) {
				topicFeedUrl = (String)getRequestScope().get("topicFeed");
			} else {
				StringBuffer urlBuffer = new StringBuffer(getFeedBaseUrl());
				
				urlBuffer.append(TOPIC_FEED_URL);
				try {
					urlBuffer.append(URLEncoder.encode(getAsset().getId(), "UTF-8"));
					urlBuffer.append("/");
					urlBuffer.append(URLEncoder.encode(getAsset().getVersion(), "UTF-8"));
					urlBuffer.append("/");
					urlBuffer.append(URLEncoder.encode(getRAMContext("tid"), "UTF-8"));
				} catch (UnsupportedEncodingException e) {}
				
				topicFeedUrl = urlBuffer.toString();
				getRequestScope().put("topicFeed", topicFeedUrl);
			}	
		}
		return topicFeedUrl;
	}		
	
	/**
	 * Ignored; the average star images cannot be set.
	 */
	public void setAverageStarImages(List images) {
	}

	/**
	 * Builds the star images for the current user's rating.
	 * @return list of image paths
	 */
	public List getUserStarImages() {
		if (userStarImages != null) {
			return userStarImages;
		}
		userStarImages = new ArrayList(5); 
		
		int userRating = 0;
		try {
			userRating = Integer.parseInt(getRating());
		} catch (final Exception e) {
			userRating = 0;
		}
		
		for (int i = 0; i < 5; i++) {
			if (userRating > i && update) {
				userStarImages.add(i, "../theme/custom/images/icons/obj16/rate_1.gif");
			} else {
				userStarImages.add(i, "../theme/custom/images/icons/obj16/rate_none.gif");
			}
		}
		return userStarImages;
	}

	/**
	 * Ignored; the user star images are built by getUserStarImages().
	 */
	public void setUserStarImages(List images) {
		// Do Nothing
	}
	
	/**
	 * @managed-bean 
	 * @skip 
	 */
	public String checkRender() {
		// clear out the refreshable items (asset, ratings etc) from the request scope.
		refreshAsset();		
		//  Load the asset in response to the mp:asset component.
		getAsset();
		return null;
	}

	/**
	 * Returns the frequencies used to subscribe to an asset
	 */
	public List getSubscriptionFrequencies() {
		if (subscriptionFrequencies == null)
		{
			// Fetched once per bean from the shared JSF utility for the current user.
			subscriptionFrequencies = 
				com.ibm.ram.repository.web.jsf.Utilities.getSubscriptionFrequencies(getUser(), true, true); 
		}

		return subscriptionFrequencies;
	}

	public String getSubscriptionName() {
		if (subscriptionName == null)
		{
			// Defaults to the asset name until the form sets a value. The forum and topic names
			// below default to the forum and topic titles.
			subscriptionName = getAsset().getName();
		}
		return subscriptionName;
	}

	public void setSubscriptionName(String subscriptionName) {
		this.subscriptionName = subscriptionName;
	}

	public SubscriptionFrequency getSubscriptionForumFrequency() {
		if (subscriptionForumFrequency == null)
		{
			// A frequency that was never chosen falls back to DEFAULT_LITERAL. The asset and topic
			// frequency getters do the same.
			subscriptionForumFrequency = SubscriptionFrequency.DEFAULT_LITERAL;
		}
		return subscriptionForumFrequency;
	}

	public void setSubscriptionForumFrequency(SubscriptionFrequency subscriptionForumFrequency) {
		this.subscriptionForumFrequency = subscriptionForumFrequency;
	}

	public String getSubscriptionForumName() {
		if (subscriptionForumName == null)
		{
			// Resolving the forum can throw RAMmessageException when fid is missing or invalid.
			subscriptionForumName = getForum().getTitle();
		}
		return subscriptionForumName;
	}

	public void setSubscriptionForumName(String subscriptionForumName) {
		this.subscriptionForumName = subscriptionForumName;
	}

	public void setSubscriptionTopicName(String subscriptionTopicName) {
		this.subscriptionTopicName = subscriptionTopicName;
	}

	public SubscriptionFrequency getSubscriptionTopicFrequency() {
		if (subscriptionTopicFrequency == null)
		{
			subscriptionTopicFrequency = SubscriptionFrequency.DEFAULT_LITERAL;
		}
		return subscriptionTopicFrequency;
	}

	public void setSubscriptionTopicFrequency(SubscriptionFrequency subscriptionTopicFrequency) {
		this.subscriptionTopicFrequency = subscriptionTopicFrequency;
	}

	public String getSubscriptionTopicName() {
		if (subscriptionTopicName == null)
		{
			subscriptionTopicName = getTopic().getTitle();
		}
		return subscriptionTopicName;
	}

	public SubscriptionFrequency getSubscriptionFrequency() {
		if (subscriptionFrequency == null)
		{
			subscriptionFrequency = SubscriptionFrequency.DEFAULT_LITERAL;
		}
		return subscriptionFrequency;
	}

	public void setSubscriptionFrequency(SubscriptionFrequency subscriptionFrequency) {
		this.subscriptionFrequency = subscriptionFrequency;
	}
	
	/**
	 * Subscribes the current user to the asset.
	 * 
	 * @return null to stay on the page
	 */
	public String doSubscribeAction() {
	    	// Uses the form-bound name and frequency, or their defaults when the form left them
	    	// unset, and returns null to stay on the page.
	    	SubscriptionManager.getInstance().addAssetSubscription(getRAMUser(), getAsset(), getSubscriptionName(), getSubscriptionFrequency());

	    	return null;
	}
	
	public String doSubscribeForumAction() {
		// The forum comes from getForum, so on topic pages the subscription goes to the topic's
		// forum.
		SubscriptionManager.getInstance().addForumSubscription(getRAMUser(), getForum(), getSubscriptionForumName(), getSubscriptionForumFrequency());
		
	    	return null;
	}
	
	public String doSubscribeTopicAction() {
		SubscriptionManager.getInstance().addTopicSubscription(getRAMUser(), getAsset(), getTopic(), getSubscriptionTopicName(), getSubscriptionTopicFrequency());
		
	    	return null;
	}

	public List getTags() {
		if (tags == null) {
			try {
				AssetManager conn = AssetManager.getInstance();
				// Fetched once per bean, wrapped as a fixed-size list, and cleared again by
				// refreshAsset.
				tags = Arrays.asList( conn.getAssetTags(getUser(), getAsset()) );
			}
			catch (AssetNotFoundException e)
			{
				throw new RAMmessageException(e.getLocalizedMessage());
			}
		}
		return tags;
	}
	
	public String getNewTag() {
		return newTag ;
	}

	public void setNewTag(String newtag) {
		this.newTag = newtag;
	}
	
	public String addTag() {
		try
		{
			AssetManager conn = AssetManager.getInstance();
			// The entered text is passed unchanged; validateNewTag is what rejects duplicates.
			conn.tagAsset(getUser(), getAsset(), getNewTag());
			return null;
		}
		catch (AssetNotFoundException e)
		{
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}
	
	public String deleteTag() {
		try
		{
			AssetManager conn = AssetManager.getInstance();
			// The tag to delete is read from the "tag" request parameter, not from a bound field.
			String tag = (String)UIRequest.getParameter("tag");
			conn.deleteTag(getUser(), getAsset(), tag);
			return null;
		}
		catch (AssetNotFoundException e)
		{
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	/**
	 * Map used only as a lookup surface: get(key) runs a tag suggestion search with the key as the
	 * query. containsKey is always true and isEmpty always false, so every key counts as present.
	 * Mutators do nothing and size always reports 25. Only get does real work.
	 */
	public class SuggestionMap implements Map
	{
		public void clear() {
		}
	
		public boolean containsKey(Object key) {
			return true;
		}
	
		public boolean containsValue(Object value) {
			return false;
		}
	
		public Set entrySet() {
			return null;
		}
	
		public Object get(Object key) {
			// The key is cast to String, so a key of any other type throws ClassCastException.
			return searchTagSuggestions((String)key);
		}
	
		public boolean isEmpty() {
			return false;
		}
	
		public Set keySet() {
			return null;
		}
	
		public Object put(Object key, Object value) {
			return null;
		}
	
		public void putAll(Map map) {
		}
	
		public Object remove(Object key) {
			return null;
		}
	
		public int size() {
			return 25;
		}
	
		public Collection values() {
			return null;
		}
	}
	
	public Map getTagSuggestions()
	{
		return tagSuggestions;
	}
	
	private List searchTagSuggestions(String query)
	{
		// Copies the suggestions into a new ArrayList, so callers get a list they can change.
		return new ArrayList(Arrays.asList(AssetManager.getInstance().getTagSuggestions(getUser(), query)));
	}
	
	/**
	 * Splits the entered label into tags and compares each one with the asset's existing tags
	 * using exact, case-sensitive string equality. The first match throws a ValidatorException
	 * that names the tag. Values that are not strings pass unchecked, and repeats within the
	 * entered label are not compared with each other.
	 */
	public void validateNewTag(FacesContext context, UIComponent component, Object value) throws ValidatorException
	{
		if (value instanceof String)
		{
			AssetTag [] tag = AssetTag.createTagsFromLabel((String)value);
			List existingTags = getTags();
			for(int i = 0; i < tag.length; i++)
			{
				AssetTag newTag = tag[i];
				for(Iterator iter = existingTags.iterator(); iter.hasNext();)
				{
					AssetTag existingTag = (AssetTag)iter.next();
					if (existingTag.getTag().equals(newTag.getTag()))
					{
						String message = MessageFormat.format(WebMessages.getString("errorMessage_asset_tag_exists"), existingTag.getTag());
						FacesMessage facesMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, message, message);
						throw new ValidatorException(facesMsg);
					}
				}
			}
		}		
	}
	
	/**
	 * Returns the markup for a horizontal rule.
	 * @return String
	 */
	public String getHr()
	{
		// Returns fixed markup for a one-pixel rule; the comment inside the div is part of the
		// output.
		return "<div class=\"hr\"><!-- Comment required to make IE render div 1 px --></div>";
	}
	
	private ProblemTrackingAdminService getProblemTrackingAdminService() {
		if (fProblemTrackingAdminService == null) {
			// Created once through the factory and reused for later publish checks.
			fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
		}
		return fProblemTrackingAdminService;
	}
	
	/**
	 * Get the CanModifyOwner permission
	 */
	public boolean getCanModifyOwner() {
		// Recomputed on every call from AssetManager for the current user and asset.
		return AssetManager.getInstance().canChangeOwner(getUser(), getAsset());
	}
	
}
