/*
 * Backs a publish-wizard page where the user picks a WSRR server configuration for the current
 * asset, enters credentials and can test the connection. Server choices come from the
 * problem-tracking admin service, filtered to type WSRR and sorted by locale-aware label. The
 * first choice is selected by default. Credentials load lazily: while fetchCredentials is raised,
 * the next getUserName or getPassword call fills both fields. A server-list change or rehydradeAll
 * raises the flag again.
 */
package com.ibm.ram.repository.web.publish;

import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.web.UserCredentialsHelper;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.wsrr.TestWebServiceConnection;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

public class PublishAssetDestination extends PublishAssetPageBase {
	private PublishAssetHandler handler;
	/**
	 * Starts false and becomes true once doNextAction or doBackAction has run. It is read through
	 * isDisplayErrors.
	 */
	private boolean displayErrors;
	private String userName;
	private String password;
	private WSRRAdminTeamConfig wsrrServer;
	private static Logger logger = Logger.getLogger(PublishAssetHandler.class);
	private List wsrrServers;
	private List wsrrServersConfigurations;
	private Locale locale;
	private boolean saveCredentials;
	/**
	 * True means userName and password must be reloaded for the selected server on the next read.
	 * It starts true so that the first read loads them.
	 */
	private boolean fetchCredentials = true;
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	private ProblemTrackingAdminService fProblemTrackingAdminService;
	
	public PublishAssetDestination(PublishAssetHandler handler) {
		this.handler = handler;
	}
	
	public boolean isEnabled(){
		return true;
	}
	
	public String getHelpText(){
		return WebMessages.getString("publish_wiz_destination_help"); //$NON-NLS-1$
	}
	
	/**
	 * A hidden URL naming another page (one not containing AssetDestination) returns that page's
	 * outcome. One naming this page returns the empty string, and no hidden URL returns next. The
	 * URL is cleared on both branches, so a leftover link cannot redirect a later action.
	 */
	public String doNextAction() {
		processPageChanges();
		// if the user clicked a link on the left of the wizard go to that page
		String wizardPage = handler.getHiddenURL();
		// if we are going to another page and not this page then handle the page change
		if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetDestination") == -1) { //$NON-NLS-1$
			// reset the hiddenURL so we don't keep going to the wrong page
			handler.setHiddenURL(null);
			return this.handler.goToPage(wizardPage);
		} else {
			// reset the hiddenURL so we don't keep going to the wrong page
			handler.setHiddenURL(null);
			
		}
		if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetDestination") != -1) //$NON-NLS-1$
			return EMPTY_STRING;
		return "next"; //$NON-NLS-1$
	}

	private void processPageChanges() {
		this.displayErrors = true;
	}
	
	public boolean isDisplayErrors() {
		return this.displayErrors;
	}


	/**
	 * The hidden URL is cleared first so that doNextAction takes the plain path. Its outcome is
	 * dropped; the call only sets displayErrors.
	 */
	public String goToAssetConfirmPage() {
		handler.setHiddenURL(null);
		
		doNextAction();
		
		return handler.goToAssetConfirmPage();
	}
	
	public String doBackAction() {
		processPageChanges();
		return "back"; //$NON-NLS-1$
	}

	/**
	 * getSelectedServer picks the first listed server by default. So the page counts as complete
	 * whenever at least one WSRR configuration exists for the asset's group.
	 */
	public boolean isCompleted() {
		if (getSelectedServer() == null) {
			return false;
		}
		return true;
 	}

	/**
	 * Always returns null, which in JSF keeps the same view. The result appears only as a
	 * FacesMessage on the validateConnection component: info on success, error otherwise.
	 */
	public String doTestConnection(){
	
		String returnVal = null;
		FacesMessage msg = new FacesMessage();
		FacesContext facesContext = FacesContext.getCurrentInstance();
		String url = getURL();
		
		//If the url is null or empty, don't even try to connect
		if (url == null || url.length() == 0)
		{
			returnVal = WebMessages.getString("admin_repository_configuration_bean_101"); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
		}
		else
		{
			
			
			try {
				TestWebServiceConnection.testConnection(url, getUserName(), getPassword());
				returnVal=WebMessages.getString("admin_repository_configuration_bean_102"); //$NON-NLS-1$
				msg.setSummary(returnVal);
				msg.setSeverity(FacesMessage.SEVERITY_INFO);
				facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
				
			} catch (NumberFormatException ex) {
				returnVal = WebMessages.getString("admin_repository_configuration_bean_103"); //$NON-NLS-1$
				msg.setSummary(returnVal);
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
				logger.error(returnVal, ex);
			}
			catch (UnknownHostException e) {
				returnVal = WebMessages.getString("admin_repository_configuration_bean_104") + e.getMessage(); //$NON-NLS-1$
				msg.setSummary(returnVal);
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
				logger.error(returnVal,e);
			}
			catch (FileNotFoundException e) {
				returnVal = WebMessages.getString("admin_repository_configuration_bean_105") + e.getMessage(); //$NON-NLS-1$
				msg.setSummary(returnVal);
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
				logger.error(returnVal,e);
			}
			catch (Exception e) {
				// Falls back to a generic message when the exception has no text, so the summary
				// is never null or empty.
				returnVal = e.getMessage();
				
				if(returnVal==null || returnVal.length() == 0) {
					returnVal = WebMessages.getString("admin_repository_configuration_bean_106"); //$NON-NLS-1$
					 
				}
				
				msg.setSummary(returnVal);
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("publishAsset:assetPublishForm:validateConnection", msg); //$NON-NLS-1$
				logger.error(returnVal, e);
			}
		}
		return null;
	}
	
	private String getURL(){
		String returnVal = null;
		if(getSelectedServer()!=null){
			returnVal = getSelectedServer().getURL();
		}
		return returnVal;
	}
	
	private ProblemTrackingAdminService getProblemTrackingAdminService() {
		if (fProblemTrackingAdminService == null) {
			fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
		}
		return fProblemTrackingAdminService;
	}
	
	/**
	 * Built once and cached. With no asset, the cached list stays empty even if the handler gets
	 * an asset later.
	 */
	private List getWSRRServersConfigurations(){
		
		if (wsrrServersConfigurations == null) {
			wsrrServersConfigurations = new ArrayList();

			if (handler.getAsset() != null) {
				ResourceGroup group = handler.getAsset().getGroup();

				ProblemTrackingRepoConfig[] serverConfigs = getProblemTrackingAdminService().fetchAllProblemTrackingRepoConfigs(group);

				if (serverConfigs != null) {
					for (int y = 0; y < serverConfigs.length; y++) {
						// Keeps only configs whose type is exactly WSRR. getType() must be
						// non-null for each returned config.
						if (serverConfigs[y].getType().equals("WSRR")) { //$NON-NLS-1$
							wsrrServersConfigurations.add(serverConfigs[y]);
						}
					}
				}
			}
		}
		return wsrrServersConfigurations;
	}
	
	/**
	 * Each config becomes a SelectItem whose value is the config and whose label is its name. The
	 * cast requires every WSRR-typed config to be a WSRRAdminTeamConfig.
	 */
	public List getWsrrServers(){
		if(wsrrServers==null){
			List list  = getWSRRServersConfigurations();
			wsrrServers= new ArrayList();
			for(int i=0; i<list.size(); i++){
				wsrrServers.add(new SelectItem(list.get(i), ((WSRRAdminTeamConfig)list.get(i)).getName()));
			}
			sortItems(wsrrServers);           
		}
		return wsrrServers;
	}

	protected void sortItems(List list) {
			
			 Collections.sort(list, new Comparator() {
				 // Labels are ordered by the request locale's collation rules rather than by raw
				 // character codes.
				 private Collator c = Collator.getInstance(getLocale());
				 public int compare(Object o1, Object o2) {
					 return c.compare(((SelectItem)o1).getLabel(), ((SelectItem)o2).getLabel());
				 }
			 });	
	   
	   }

	protected Locale getLocale() {
			if (locale == null) {
				locale = FacesContext.getCurrentInstance().getExternalContext().getRequestLocale();
			}
			return locale;
		}

	public void setWsrrServers(List l){
		
	}
	
	/**
	 * If nothing is chosen yet, this selects the first item of the sorted list as a side effect.
	 * It stays null only when the list is empty.
	 */
	public WSRRAdminTeamConfig getSelectedServer(){
		
		if(getWsrrServer()==null){
			
			List l = getWsrrServers();
			if(l.size()>0)
				setWsrrServer((WSRRAdminTeamConfig)((SelectItem)(l.get(0))).getValue());
			
		}
		return getWsrrServer();
	}
	
	public void setSelectedServer(WSRRAdminTeamConfig config){
		// The getSelectedServer call may itself set the default first. The new config replaces the
		// current one only when the ids differ, and it must be non-null whenever a server is
		// already selected.
		if(getSelectedServer()==null || config.getId()!=getSelectedServer().getId())
			setWsrrServer(config); 
	}
	
	public boolean getSaveCredentials(){
		return saveCredentials;
	}
	
	public void setSaveCredentials(boolean saveCredentials){
		this.saveCredentials=saveCredentials;
	}
		
	public void handleWsrrServerListValueChange(ValueChangeEvent valueChangedEvent)
	{
		// The next getUserName or getPassword call will reload both credentials for the newly
		// chosen server.
		fetchCredentials = true;
	}
	
	/**
	 * Loads both userName and password on the first read after the flag is raised. getPassword
	 * then finds the flag cleared and returns the loaded value.
	 */
	public String getUserName(){
		if(fetchCredentials){
			WSRRAdminTeamConfig selectedServer  = getSelectedServer();
			populateCredentialsInformation(selectedServer);
			fetchCredentials=false;
		}
		return userName;
	}
	
	public void setUserName(String userName){
		this.userName=userName;
	}
	
	public String getPassword(){
		if(fetchCredentials){
			WSRRAdminTeamConfig selectedServer  = getSelectedServer();
			populateCredentialsInformation(selectedServer);
			fetchCredentials=false;
		}
		return password;
	}
	
	public void setPassword(String password){
		this.password=password;
	}
	
	private void populateCredentialsInformation(WSRRAdminTeamConfig adminTeam){
		
		// Does nothing unless the flag is raised, so a forced reload must raise it first, as
		// rehydradeAll does.
		if(fetchCredentials){
		
			if(adminTeam!=null){
				
				// Saved credentials are looked up by server id and current user. If found, they
				// are used and saveCredentials is set. Otherwise the user's login id is offered
				// with an empty password and saveCredentials is cleared.
				UserCredentialsHelper.UserCredential userCredential = UserCredentialsHelper.INSTANCE.getUserCredential(adminTeam.getId(), handler.getUser());
	
				if(userCredential!=null){
					
					setUserName(userCredential.getUserName());
					setPassword(userCredential.getPassword());
					saveCredentials = true;
				}
				else{
					saveCredentials = false;
					setUserName(handler.getUser().getLoginId());								
					setPassword(EMPTY_STRING);
				}
			
			}
			// Cleared even when no server is selected, so the fields keep their old values until
			// the flag is raised again.
			fetchCredentials=false;
			
		}
	}

	public void rehydradeAll() {
		fetchCredentials = true;
		WSRRAdminTeamConfig selectedServer  = getSelectedServer();
		populateCredentialsInformation(selectedServer);
	}

	public void setWsrrServer(WSRRAdminTeamConfig wsrrServer2){
		this.wsrrServer=wsrrServer2;
	}
	
	public WSRRAdminTeamConfig getWsrrServer(){
		return this.wsrrServer;
	}
	
	/**
	 * Returns one asterisk per password character; for example, abc gives ***. A null or empty
	 * password is returned as is.
	 */
	public String getDisplayPassword(){
		String returnVal = EMPTY_STRING;
		returnVal = password;
		if(password!=null && password.length()>0){
			String passwordSymbol = "*";
			returnVal=EMPTY_STRING;
			for(int x=0; x<password.length(); x++){
				returnVal+=passwordSymbol;
			}
		}
		return returnVal;
	}
}
