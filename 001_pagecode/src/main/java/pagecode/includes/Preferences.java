package pagecode.includes;

import com.ibm.ram.common.bundles.AbstractMessages;
import com.ibm.ram.common.util.SessionHandler;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.sdo.EmailFormat;
import com.ibm.ram.repository.security.CustomUserInformationFactory.CustomUserInformation;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.web.jsf.Utilities;
import com.ibm.ram.repository.web.security.Login;

import java.security.Principal;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import pagecode.PageCodeBase;

/**
 * Handler for the user preferences page.
 */
public class Preferences extends PageCodeBase {

	/**
	 * Expression used to access this bean from the JSF pages
	 */
	public static final String PC_PREFERENCES = "#{pc_Preferences}";

	/**
	 * Both lists are built on first use and cached for the life of this bean.
	 */
	private List emailFormats;
	private List emailLocales;

	/**
	 * Update the user.
	 * 
	 * 
	 * @throws CollisionDetectedException
	 *             if the user has been modified since reading it.
	 */
	public void modifyUser() throws CollisionDetectedException {
		
		// Custom user information is copied onto the user before modifyUser saves it; refreshUser
		// then reloads the login bean's copy.
		IUser user = getRAMUser();
		
		 if(CustomUserInformationManager.isValidCustomUserInformation())  { 
			 
			   // The principal name is used as the remote user ID for the lookup.
			   Principal principal = FacesContext.getCurrentInstance().getExternalContext().getUserPrincipal() ; 
	   
			 CustomUserInformation info = CustomUserInformationManager.getUserInfoByRemoteUserID(principal.getName()); 
		    CustomUserInformationManager.updateUser(getRAMUser(), info);
		 }	 
		
		com.ibm.ram.repository.security.SecurityManager.getManager().modifyUser(user);
		refreshUser();		
	}
	
     
	public void refreshUser() {
		Login login = (Login) getManagedBean("#{loginUser}");
		login.refreshUser(true);
	}

	private CustomUserInformation userInfo = null;
    private List subscriptionFrequencies; 

	/**
	 * Get a list of SelectItems representing the email formats.
	 * 
	 * @return the email formats
	 */
	public List getEmailFormats() {
		if (emailFormats == null) {
			// Sorted by label with a collator for the page locale, so the order follows that
			// language's rules, not code-point order.
			emailFormats = new ArrayList(EmailFormat.VALUES.size());
			Iterator iter = EmailFormat.VALUES.iterator();
			while (iter.hasNext()) {
				EmailFormat emf = (EmailFormat) iter.next();
				emailFormats.add(new SelectItem(emf, emf.getName()));
			}
			Collections.sort(emailFormats, new Comparator() {
				private Collator c;

				{
					c = Collator.getInstance(getLocale());
				}

				public int compare(Object o1, Object o2) {
					SelectItem e1 = (SelectItem) o1;
					SelectItem e2 = (SelectItem) o2;
					return c.compare(e1.getLabel(), e2.getLabel());
				}
			});
		}
		return emailFormats;
	}

	/**
	 * Get a list of SelectItems representing the notification languages.
	 * 
	 * @return the email locales
	 */
	public List getEmailLocales() {
		if (emailLocales == null) {
			emailLocales = new ArrayList(AbstractMessages.SUPPORTED_LOCALES.size());
			Iterator iter = AbstractMessages.SUPPORTED_LOCALES.values().iterator();
			while (iter.hasNext()) {
				Locale locale = (Locale) iter.next();
				// Labels are shown in the session handler's locale, while sorting uses
				// getLocale().
				emailLocales.add(new SelectItem(locale, locale.getDisplayName(SessionHandler.getSessionHandler().getLocale())));
			}
			Collections.sort(emailLocales, new Comparator() {
				private Collator c;

				{
					c = Collator.getInstance(getLocale());
				}

				public int compare(Object o1, Object o2) {
					SelectItem e1 = (SelectItem) o1;
					SelectItem e2 = (SelectItem) o2;
					return c.compare(e1.getLabel(), e2.getLabel());
				}
			});
		}
		return emailLocales;
	}
	
	/**
	 * Return URL string for current user image.
	 * @return URL for current user image
	 */
	public String getUserImageURL() {
		return PreferenceManager.getUserImageURL(getRAMUser());
	}

	/**
	 * Return the list of available timezones from the Java engine.
	 * 
	 * @return the available timezones
	 */
	public List getAvailableTimeZones() {
		// Rebuilt on every call; the list is not cached.
		String[] tzs = TimeZone.getAvailableIDs();
		List result = new ArrayList();
		for (int i = 0; i < tzs.length; i++) {
			result.add(new SelectItem(tzs[i]));
		}
		return result;
	}

	/**
	 * Return the timezone for the current user.
	 * 
	 * @return the current user timezone
	 */
	public String getTimeZone() {
		TimeZone tz = PreferenceManager.getLocalTimeZone(getRAMUser());
		return tz.getID();
	}

	/**
	 * Set the timezone for the current user.
	 * 
	 * @param id
	 *            the new timezone
	 */
	public void setTimeZone(String id) {
		// For an unknown ID, TimeZone.getTimeZone returns GMT, so that is what gets stored.
		TimeZone tz = TimeZone.getTimeZone(id);
		PreferenceManager.setLocalTimeZone(getRAMUser(), tz);
	}

	/**
	 * Return the locale for the current user.
	 * 
	 * @return the current user locale
	 */
	public Locale getUserLocale() {
		return PreferenceManager.getLocale(getRAMUser());
	}

	/**
	 * Set the locale for the current user.
	 * 
	 * @param locale
	 *            the new locale
	 */
	public void setUserLocale(Locale locale) {
		PreferenceManager.setLocale(getRAMUser(), locale);
	}

	public String getTitle() {
		return PreferenceManager.getTitle(getRAMUser());
	}

	public void setTitle(String title) {
		PreferenceManager.setTitle(getRAMUser(), title);
	}

	public String getLocation() {
		return PreferenceManager.getLocation(getRAMUser());
	}

	public void setLocation(String location) {
		PreferenceManager.setLocation(getRAMUser(), location);
	}

	/**
	 * Set the assets types; the value is ignored.
	 * 
	 * @param assetTypes
	 *            the asset types
	 */
	public void setAssetTypes(List assetTypes) {
	}
	
	/**
	 * Gets the subscription frequency list, computed once
	 */
	public List getSubscriptionFrequencies() {
		if (subscriptionFrequencies  == null) {
			// Computed once per bean instance with both flags false.
			subscriptionFrequencies = Utilities.getSubscriptionFrequencies(getRAMUser(), false, false);
		}
		
		return subscriptionFrequencies;
	}

	/**
	 * Set the subscription frequencies; the value is ignored.
	 * 
	 * @param subscriptionFrequencies
	 */
	public void setSubscriptionFrequencies(List subscriptionFrequencies) {
	}
	
	public CustomUserInformation getUserInfo() {
			  // Stays null while custom information is not valid; the lookup is retried on each
			  // call while it is null.
			  if (userInfo == null && CustomUserInformationManager.isValidCustomUserInformation())  {	
		          	        
		             userInfo =  CustomUserInformationManager.getUserInfoByUID(getRAMUser().getUid());
		        
			 }
		  	 return userInfo;
	}
	
	public boolean getEditableDisplayName() {
		CustomUserInformation info =  getUserInfo(); 
		if (info != null) {
			// Editable only when the custom information holds a value for this field; without
			// custom information it is always false.
			return (info.getDisplayName() != null) ? true: false;
		}
		return false;
	}
	public boolean getEditablePhone() {
		CustomUserInformation info =  getUserInfo(); 
		if (info != null) {
			return (info.getPhone() != null) ? true: false;
		}
		return false;
	}	
	public boolean getEditableEmail() {
		CustomUserInformation info =  getUserInfo(); 
		if (info != null) {
			return (info.getEmail() != null) ? true: false;
		}
		return false;
	} 	
}
