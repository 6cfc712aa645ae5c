/*
 * Runs a multi-page JSF wizard that publishes one asset's selected artifacts and classifications
 * to a chosen WSRR server. initialize clears any earlier state, checks the user's publishing
 * entitlement and builds the page beans, which are created lazily and registered in submitPages
 * under their page paths. doFinishAction gathers the pages' selections and serializes them into a
 * query string. It sends that in a blocking HTTP request, reads the returned status, and then
 * either shows an error message or saves credentials, redirects to the success page and resets.
 * The handler keeps one asset's wizard state between requests, so reset must run before another
 * asset is loaded.
 */
package com.ibm.ram.repository.web.publish;

import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.core.CoreUtilities;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.core.RepositoryValidationManager;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.UserCredentialsHelper;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.security.Login;
import com.ibm.ram.repository.wsrr.publish.PublishArtifact;
import com.ibm.ram.repository.wsrr.publish.PublishAsset;
import com.ibm.ram.repository.wsrr.publish.PublishAssetObject;
import com.ibm.ram.repository.wsrr.publish.PublishAssetSerializer;
import com.ibm.ram.repository.wsrr.publish.PublishStatus;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import org.apache.log4j.Logger;

/**
 * The RAM User interface Publish (submit) asset controller for JSF.
 */
public class PublishAssetHandler
{

	private static final Logger logger = Logger.getLogger(PublishAssetHandler.class);

	/**
	 * The selected IAsset to publish
	 */
	private IAsset asset;

	/**
	 * The browser history location to navigate to.
	 */
	private String hiddenURL;

	/**
	 * Publish asset submit page for selecting files
	 */
	private PublishAssetFile publishAssetFile;

	/**
	 * Publish asset submit page for destination information
	 */
	private PublishAssetDestination publishAssetDestination;

	/**
	 * Publish asset submit page for selected classifications
	 */
	private PublishAssetClassify publishAssetClassify;

	/**
	 * Confirmation page where user can view the publishAssetFile,
	 * publishAssetDestination, publishAssetClassify
	 */
	private PublishAssetConfirm publishAssetConfirm;

	/**
	 * Submit pages keyed by their page path
	 */
	private Map submitPages;

	/**
	 * Page changes
	 */
	private boolean pageChanges = false;

	/**
	 * The manifest builder to use for creating the Xml file.
	 */
	private ManifestBuilder manifestBuilder;

	/**
	 * The link to return to the asset details page
	 */
	private StringBuffer assetDetalLink = new StringBuffer();

	/**
	 * The constructor
	 */
	public PublishAssetHandler()
	{
		super();
		// Created here rather than in reset so that reset, which clears it, can run on the very
		// first initialize.
		submitPages = new HashMap();
	}

	/**
	 * Initialize the PublishAssetHandler with the selected IAsset
	 * 
	 * @param aAsset
	 */
	public void initialize(IAsset aAsset)
	{
		// Reset runs before the entitlement check, so a rejected asset leaves the handler empty
		// rather than still holding the previous asset's pages.
		reset();
		assertEntitlement(aAsset);
		manifestBuilder = aAsset.getManifestBuilder(false);
		manifestBuilder.setValidationManager(new RepositoryValidationManager());

		// Runs after manifestBuilder is set, so pages built during rehydration can use it instead
		// of the fallback built in getManifestBuilder.
		rehydrateAll(aAsset);
	}

	/**
	 * Asserts that the current user may administer publishing of the asset.
	 * 
	 * @param aAsset
	 */
	public void assertEntitlement(IAsset aAsset)
	{
		AssetManager.getInstance().assertAdministerPublishing(getUser(), aAsset);
	}

	/**
	 * @param aAsset
	 *            the selected asset for rehydration
	 */
	private void rehydrateAll(IAsset aAsset)
	{
		// The asset must be stored before the link is built and the classify page rehydrates,
		// because both read it.
		asset = aAsset;		
		assetDetalLink = new StringBuffer();
		CoreUtilities.createAssetDetailsLink(asset, assetDetalLink);

		getPublishAssetClassify().rehydrate(asset);
		getPublishAssetDestination().rehydradeAll();
		// Called only for their side effect of creating the file and confirm pages and registering
		// them in submitPages.
		getPublishAssetFile();
		getPublishAssetConfirm();
	}

	/**
	 * Clear the PublishAssetHandler state.
	 */
	private void reset()
	{
		// The file page's artifact attributes are cleared before the reference is dropped; after
		// this the lazy getters build fresh page beans.
		if (publishAssetFile != null)
		{
			publishAssetFile.resetArtifactAttributes();
		}
		this.publishAssetFile = null;
		this.publishAssetDestination = null;
		this.publishAssetConfirm = null;
		this.publishAssetClassify = null;
		submitPages.clear();
		asset = null;
		manifestBuilder = null;
	}

	/**
	 * Gets the currently logged in user
	 */
	protected IUser getUser()
	{
		// Resolves the session's login bean through the JSF expression "#{loginUser}" rather than
		// holding a reference to it.
		Login loginUser = (Login) getManagedBean("#{loginUser}");
		IUser user = loginUser.getUser();
		return user;
	}

	/**
	 * Gets the IAsset.
	 */
	public IAsset getAsset()
	{
		return asset;
	}

	/**
	 * Get the bean.
	 */
	public Object getManagedBean(String bindingString)
	{
		FacesContext theFacesContext = getFacesContext();
		// Evaluates the expression against the current request, so this only works while a
		// FacesContext is active.
		return theFacesContext.getApplication().createValueBinding(bindingString).getValue(theFacesContext);
	}

	/**
	 * @return the classification page.
	 */
	public PublishAssetClassify getPublishAssetClassify()
	{
		// Lazy creation: the page is built once per wizard run and stored under its page path;
		// after reset a new instance replaces it.
		if (publishAssetClassify == null)
		{
			publishAssetClassify = new PublishAssetClassify(this);
			String key = "/publish/publishAssetClassify.faces";
			submitPages.put(key, publishAssetClassify);
		}
		return publishAssetClassify;
	}

	/**
	 * @return the file selection page.
	 */
	public PublishAssetFile getPublishAssetFile()
	{
		if (publishAssetFile == null)
		{
			publishAssetFile = new PublishAssetFile(this);
			String key = "/publish/publishAssetFile.faces";
			submitPages.put(key, publishAssetFile);
		}
		return publishAssetFile;
	}

	/**
	 * @return the destination page.
	 */
	public PublishAssetDestination getPublishAssetDestination()
	{
		if (publishAssetDestination == null)
		{
			publishAssetDestination = new PublishAssetDestination(this);
			String key = "/publish/publishAssetDestination.faces";
			submitPages.put(key, publishAssetDestination);
		}
		return publishAssetDestination;
	}
	
	/**
	 * Get all the contentType Tabs
	 * @return list of content type objects.
	 */
	public List getContentTabs(){
		// Collections.EMPTY_LIST is a shared immutable list, so callers always get an empty list
		// they cannot add to.
		List contentTabs = Collections.EMPTY_LIST;

		return contentTabs;
	}

	/**
	 * @return the confirmation page.
	 */
	public PublishAssetConfirm getPublishAssetConfirm()
	{
		if (publishAssetConfirm == null)
		{

			publishAssetConfirm = new PublishAssetConfirm(this);
			String key = "/publish/publishAssetConfirm.faces";
			submitPages.put(key, publishAssetConfirm);
		}
		return publishAssetConfirm;
	}

	/**
	 * Whether the given user may submit assets.
	 */
	public static boolean canSubmit(IUser user)
	{
		return AssetManager.getInstance().canSubmit(user);
	}

	/**
	 * Redirect to the publish success page.
	 */
	private void redirectSuccess()
	{
		String type = "publish";
		StringBuffer publishSuccessLink = new StringBuffer("/publish/success.faces");
		// Builds "/publish/success.faces" followed by the asset name, type "publish" and the
		// asset's own parameters; redirectToPage later prefixes the context path.
		Utilities.appendQueryParm("name", getAsset().getName(), true, publishSuccessLink);
		// need to save a type to be rendered out on the success.faces page
		Utilities.appendQueryParm("type", type, false, publishSuccessLink);
		CoreUtilities.appendAssetQueryParms(getAsset(), false, publishSuccessLink);

		redirectToPage(publishSuccessLink);
	}

	/**
	 * Handle credential save / remove
	 * 
	 * @throws CollisionDetectedException
	 */
    private void updateCredentialsInformation()
	    throws CollisionDetectedException
	{

		// Credentials are touched only when a server is selected: with the save box checked they
		// are stored for this user and server id, otherwise any stored ones are removed.
		WSRRAdminTeamConfig wsrrServer = getPublishAssetDestination().getSelectedServer();
		
		if (wsrrServer != null)
		{
			if (getPublishAssetDestination().getSaveCredentials())
			{
				UserCredentialsHelper.INSTANCE.saveCredentials(getUser(),
						wsrrServer.getId(),
						getPublishAssetDestination().getUserName(),
						getPublishAssetDestination().getPassword());
			}
			else
			{
				UserCredentialsHelper.INSTANCE.removeCredentials(getUser(),
						wsrrServer.getId());
			}
		}
	}	

	/**
	 * This method takes the PublishAssetObeject and sends it to the selected
	 * WSRR server, retruns the status set from WSRR NOTE: This call is
	 * synchronous so the call from UI will block until the call has returned.
	 * 
	 * @param wsrrObject
	 * @return
	 * @throws IOException
	 */
	private PublishStatus publish(PublishAssetObject wsrrObject) throws IOException
	{
		StringBuffer serverStatus = new StringBuffer();

		String XML = null;
		PublishAssetSerializer publishSerializer = new PublishAssetSerializer();
		// The serializer is given null and its returned string is used as the XML to send.
		XML = publishSerializer.getLongData(wsrrObject, XML);

		String wsrrWebServiceRequestURL = getWSRRURLString(XML);

		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		HttpURLConnection urlConnection = null;

		URL url = new URL(wsrrWebServiceRequestURL);
		urlConnection = (HttpURLConnection) url.openConnection();
		// Redirects are not followed, so a redirect response is read as the body of the original
		// request.
		urlConnection.setInstanceFollowRedirects(false);
		try
		{
			is = urlConnection.getInputStream();
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			String value;
			while ((value = br.readLine()) != null)
			{
				// Lines are joined without separators, so the status is parsed from the whole body
				// run together on one line.
				serverStatus.append(value);
			}
		}
		finally
		{
			// Closed in reverse order of opening, inside finally so the stream is released even
			// when reading fails.
			if (br != null)
				br.close();
			if (isr != null)
				isr.close();
			if (is != null)
				is.close();
		}

		urlConnection.disconnect();

		// The raw response text is handed to PublishStatus.create as the only input for the
		// result.
		PublishStatus status = PublishStatus.create(serverStatus.toString());
		return status;
	}

	/**
	 * redirect to the target page
	 * 
	 * @param link
	 *            The link (location) of the page to redirect to.
	 */
	protected void redirectToPage(StringBuffer link)
	{
		FacesContext facesContext = getFacesContext();
		try
		{
			// note: the request context path ensures that we include in the URL
			// the correct contextRoot that the application is deployed under.
			// If we didn't include this, the target link would be in the root
			// and not in the correct context.
			link.insert(0, facesContext.getExternalContext().getRequestContextPath());
			// The caller's buffer is changed in place, so after this call it holds the link with
			// the context path in front.
			facesContext.getExternalContext().redirect(link.toString());
		}
		catch (IOException e)
		{
			// The failure is only logged; the method returns normally and the caller goes on as if
			// the redirect had been sent.
			logger.error("Failed to redirect");
		}
	}

	/**
	 * If cancel is pressed, we reset the handler and return to the asset
	 * details page which is a source based link
	 * 
	 * @return
	 */
	public String doCancelAction()
	{
		String result = "cancel";
		
		//We have a valid asset to link to, return there
		redirectToPage(assetDetalLink);
		// An empty outcome is returned because the redirect already decides the response.
		result = "";
		// Reset runs after the redirect because the link comes from assetDetalLink, which reset
		// leaves untouched.
		reset();
		return result;
	}

	/**
	 * Gets the JSF FacesContext.
	 */
    protected FacesContext getFacesContext()
	{
		return FacesContext.getCurrentInstance();
	}

	/**
	 * Creates the URL String for the publish service in WSRR.
	 */
	private String getWSRRURLString(String xml) throws UnsupportedEncodingException
	{
		// The whole serialized manifest travels in the query string, URL-encoded as UTF-8 form
		// data, so spaces become '+' and markup characters become %XX escapes.
		String encodedData = URLEncoder.encode(xml, "UTF-8");
		// For example, a configured path of "/ws/" is trimmed to "/ws" and gives
		// "/ws/AssetPublisher?publishinfo=" followed by the encoded XML.
		String tmpURL = getWebServicesPath() + "/AssetPublisher?publishinfo=" + encodedData;
		return tmpURL;
	}
	
	/**
	 * Gets the RAM repository access.
	 */
	protected IRepositoryAccess getRAMRepositoryAccess(){
		return IRepositoryAccess.FACTORY.getInstance();
	}

	/**
	 * @return the pageChanges
	 */
	protected boolean isPageChanges()
	{
		return pageChanges;
	}

	/**
	 * @param pageChanges
	 *            the pageChanges to set
	 */
    protected void setPageChanges(boolean pageChanges)
	{
		this.pageChanges = pageChanges;
	}

	/**
	 * @return the manifestBuilder
	 */
	protected ManifestBuilder getManifestBuilder()
	{

		/*
		 * we cache the manifest, the only time it will need to be built is if
		 * the asset for the wizard has changed, An asset can only be published
		 * from one page, so we can depend on the cached entity
		 */
		if (manifestBuilder == null)
		{
			// Fallback used when initialize has not supplied the asset's own builder, for example
			// after reset sets it to null.
			manifestBuilder = new ManifestBuilder(getRAMRepositoryAccess().getResourceSet(), true);
			manifestBuilder.setValidationManager(new RepositoryValidationManager());
		}
		return manifestBuilder;
	}

    /**
	 * Returns the path for the WSRR automation service.
	 * 
	 * @return
	 */
	private String getWebServicesPath()
	{
		String path = ConfigurationManager.getInstance().getProperty(
				"com.ibm.ram.ws.path");

		// The actual expectation is that the user configures the complete
		// name, but this isn't necessarily the case.
		if(path != null && path.length() > 0 && path.charAt(path.length()-1) == '/'){
			path = path.substring(0, path.length()-1);
		}

		return path;
	}

	/**
	 * The page title
	 */
	public String getPublishTitleName()
	{
		// Returns null when no asset is loaded, such as before initialize or after reset.
		return getAsset() != null ? MessageFormat.format(WebMessages.getString("page_title_publish_asset"), //$NON-NLS-1$
				getAsset().getName(), getAsset().getVersion()) : null;
	}

	/**
	 * Get the current browser URL to navigate to after an action.
	 */
	public String getHiddenURL()
	{
		return hiddenURL;
	}

	/**
	 * Set the current browser URL to navigate to after an action. The URL value
	 * is put into a hidden form field (used for the actual page submit request
	 * parameters).
	 */
	public void setHiddenURL(String theURL)
	{
		this.hiddenURL = theURL;
	}

	/**
	 * Go to this new tab.
	 */
	public String goToPage(String newPage)
	{
		// Takes the file name between the last '/' and the last '.', so
		// "/publish/publishAssetFile.faces" gives "publishAssetFile" and then "File". A path whose
		// last '.' comes before its last '/', or that has no '.', makes substring throw.
		int idx1 = newPage.lastIndexOf('.');
		int idx2 = newPage.lastIndexOf('/');
		String action = newPage.substring(idx2 + 1, idx1);

		if (action != null)
		{
			// The checks run in this order and the first match wins, so a name holding both "File"
			// and "Confirm" goes to the file page.
			if (action.indexOf("File") != -1)
			{
				return goToAssetFilePage();
			}
			else if (action.indexOf("Destination") != -1)
			{
				return goToAssetDestinationPage();
			}
			else if (action.indexOf("Classify") != -1)
			{
				return goToAssetClassifyPage();
			}
			else if (action.indexOf("Confirm") != -1)
			{
				return goToAssetConfirmPage();
			}
		}
		// Reached when the name contains none of the four page words; a null outcome keeps JSF on
		// the current page.
		return null;
	}


	/**
	 * Each of these returns the fixed outcome string that goToPage picks by matching the page
	 * name.
	 */
	public String goToAssetConfirmPage()
	{
		return "Confirm";
	}

	public String goToAssetDestinationPage()
	{
		return "Destination";
	}
	
	public String goToAssetClassifyPage()
	{
		return "Classify";
	}
	
	public String goToAssetFilePage()
	{
		return "File";
	}

	/**
	 * Gets the request parameter map.
	 */
	protected Map getRequestParam()
	{
		return getFacesContext().getExternalContext().getRequestParameterMap();
	}
	
	/**
	 * Publish the Asset with the selected artifacts and classifications to the
	 * selected WSRR server and return back whether we succeeded or failed.
	 */
	public String doFinishAction()
	{
		// One message object serves every failure branch and is added to the context only on
		// failure; on success the redirect replaces the page.
		FacesMessage message = new FacesMessage();
		
		try
		{
			List category = getPublishAssetClassify().getSelectedClassifications();
			
			IArtifact[] selectedArtifacts = getPublishAssetFile().getSelectedArtifacts();
			
			// Check that an artifact exists
			if(selectedArtifacts == null || selectedArtifacts.length == 0){
				String errorMessage = WebMessages.getString("asset_publish_select_artifact_error");
				message.setSummary(errorMessage);
				message.setSeverity(FacesMessage.SEVERITY_ERROR);
				getFacesContext().addMessage(null, message);
				return null;
			}
			
			PublishAsset publishAsset = createPublishAsset(selectedArtifacts);
	
			// The server and credentials come straight from the destination page; the two boolean
			// flags are passed as fixed values.
			PublishAssetObject wsrrObject = new PublishAssetObject(publishAsset, 
					category, 
					false, 
					true, 
					getPublishAssetDestination().getWsrrServer(), 
					getPublishAssetDestination().getUserName(), 
					getPublishAssetDestination().getPassword());

			message.setSummary(WebMessages.getString("asset_publish_started_successfully")); 
			
			PublishStatus status = publish(wsrrObject);
			// A status of 2 is handled as failure: the server's own message is shown if present,
			// otherwise a generic error.
			if (status.getStatus() == 2)
			{			
				if (status.getMessage() != null)
				{
					String errorMessage = status.getMessage();
					message.setSummary(errorMessage);
				}
				else{
					String errorMessage = WebMessages.getString("publish_asset_unexpected_error");
					message.setSummary(errorMessage);	
				}
				message.setSeverity(FacesMessage.SEVERITY_ERROR);
				getFacesContext().addMessage(null, message);
				
				return null;
			}
			// Credentials are saved or removed only after a publish that was not rejected. A
			// CollisionDetectedException from this step lands in the generic catch after the
			// publish has already happened.
			updateCredentialsInformation();
			redirectSuccess();
			// Reset follows the redirect because redirectSuccess reads the asset name and
			// parameters that reset clears.
			reset();

			return "SUCCESS";
		}
		catch(UnknownHostException ex)
		{
			String errorMessage = MessageFormat.format(WebMessages.getString("admin_repository_configuration_bean_113"), ex.getMessage());
			message.setSummary(errorMessage);
			message.setSeverity(FacesMessage.SEVERITY_ERROR);
			getFacesContext().addMessage(null, message);
			logger.error(ex);
			return null;
		}
		catch(ConnectException ex)
		{
			String errorMessage = MessageFormat.format(WebMessages.getString("admin_repository_configuration_bean_125"), ex.getMessage());
			message.setSummary(errorMessage);
			message.setSeverity(FacesMessage.SEVERITY_ERROR);
			getFacesContext().addMessage(null, message);
			logger.error(ex);
			return null;
		}
		catch(FileNotFoundException ex)
		{
			String errorMessage = MessageFormat.format(WebMessages.getString("admin_repository_configuration_bean_126"), ex.getMessage());
			message.setSummary(errorMessage);
			message.setSeverity(FacesMessage.SEVERITY_ERROR);
			getFacesContext().addMessage(null, message);
			logger.error(ex);
			return null;
		}
		catch (Exception e)
		{
			// must include the exception message
			message.setSummary(e.getMessage());
			message.setSeverity(FacesMessage.SEVERITY_ERROR);
			getFacesContext().addMessage(null, message);
			logger.error(e);
			return null;
		}
	}

	/**
	 * Creates a publish asset taking in an IAsset and a collection of selected
	 * IArtifacts
	 * 
	 * @param artifactList
	 */
	private PublishAsset createPublishAsset(IArtifact[] artifactList)
	{
		// This local variable hides the asset field; the field is still read through getAsset(),
		// and artifacts are added in selection order.
		PublishAsset asset = new PublishAsset(getAsset().getId(),
				getAsset().getName(), 
				getAsset().getVersion());

		for (int x = 0; x < artifactList.length; x++)
		{		
			PublishArtifact publishArtifact = new PublishArtifact(asset, 
					artifactList[x].getPath(), 
					artifactList[x].getName());
			asset.getArtifacts().add(publishArtifact);
		}

		return asset;
	}

	/**
	 * Whether all publish pages are completed.
	 */
	public boolean isComplete()
	{
		// Every getter here creates and registers its page if missing, and && stops at the first
		// incomplete page.
		if (getPublishAssetFile().isCompleted()
				&& getPublishAssetDestination().isCompleted() 
				&& getPublishAssetClassify().isCompleted() 
				&& getPublishAssetConfirm().isCompleted())
		{
			return true;
		}
		return false;
	}
	/**
	 * Method used by JSF to verify if the Finish button
	 * should be disabled
	 * 
	 * @return Boolean value determining if the buton should be disabled
	 */
	public boolean isFinishDisabled() {

		// Bound to the Finish button, which stays disabled until all four pages report completed.
		return (!this.isComplete());
	}
}
