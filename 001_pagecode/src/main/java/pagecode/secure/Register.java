package pagecode.secure;

import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.security.CustomUserInformationFactory.CustomUserInformation;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IUser;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import pagecode.PageCodeBase;
import pagecode.includes.Preferences;

/**
 * pagecode for the registration page
 * used to add user-specific information to a user's profile
 */

public class Register extends PageCodeBase {
	
	public static final String REGISTER_PAGE = "/secure/register.faces"; //$NON-NLS-1$
	public static final String ORIGIN_PARM = "origin"; //$NON-NLS-1$
	
	private CustomUserInformation userInfo = null;

	/**
	 * When custom user information is configured, it is written to the user's repository profile
	 * every time this page bean is constructed.
	 */
	public Register() {
		
		// if so configured, updated our user profile during registration
		CustomUserInformation info = getUserInfo();
		if(info != null) {

			// ensure the user's profile is created in the repo
			IUser u = getRAMUser();
			CustomUserInformationManager.updateUser(u, info);
		}
		
	}

	/*
	 * doRegister
	 * this just delegates to the Preferences bean to commit changes that 
	 * were made through the register page
	 */
	public String doRegister() {
        
        // submit preferences as user registration
		Preferences preferences = (Preferences) this.getManagedBean("#{pc_Preferences}"); //$NON-NLS-1$
		// A collision is ignored, and navigation goes on as if the update succeeded.
		try {
			preferences.modifyUser();
		} catch (CollisionDetectedException e) {
			// TODO: provide collision error
		}

        // Redirect back to the page from which login originated, if any
		String forward = (String)getRequestParam().get(ORIGIN_PARM);
		// The origin is read from the posted request parameter, and is used only if
		// it is a local path.
		if(forward !=null && forward.length()>0 && isLocalPath(forward)) {
			try {
				// The context path is prefixed because origin is a servlet path. Returning ""
				// means the response has already been redirected.
				getFacesContext().getExternalContext().redirect(this.getPageContext() + forward);
				return ""; //$NON-NLS-1$
			} catch(IOException e) {}
		}
		return "home"; //$NON-NLS-1$
	}
	
	/*
	 * isLocalPath
	 * accepts only servlet paths within this application (e.g. "/page.faces")
	 */
	private static boolean isLocalPath(String path) {
		// Paths starting with "//" or "/\" are refused because browsers treat them as a link to
		// another host. For example, "/page.faces" passes but "//x/page.faces" does not.
		return path.startsWith("/") && !path.startsWith("//") && !path.startsWith("/\\"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	
	/*
	 * doCancel
	 * this logs the user out. 
	 */
	public String doCancel() {
		
		// If a session exists, invalidate it to log the user out
		HttpSession session = (HttpSession)getFacesContext().getExternalContext().getSession(false);
		// getSession(false) avoids creating a new session only to invalidate it.
		if(session!=null) {
			session.invalidate();
		}
		
        // go to the root of the app
		return "home"; //$NON-NLS-1$
	}
	
	/*
	 * getOriginPage() (get/set pair)
	 * 
	 * Retrieves the relative origin page from the request parameters
	 * reconstructs the remaining query parameters that came in with the request
	 * returns the full relative URL
	 */
	public String getOriginPage()
	{
		String origin = (String)getRequestParam().get(ORIGIN_PARM);
		if (origin == null)
		{
			return ""; //$NON-NLS-1$
		}
		StringBuffer sb = new StringBuffer(origin);
		Set keys = getRequestParam().keySet();
		boolean firstParm = true;
		// Every request parameter except origin is appended back onto the origin, so the extra
		// parameters added by getRegisterAction are restored. firstParm is true only for the first
		// parameter appended.
		for (Iterator iter = keys.iterator(); iter.hasNext();)
		{
			String param = (String) iter.next();
			if (!ORIGIN_PARM.equals(param))
			{
				// add this parameter to the URL
				Utilities.appendQueryParm(param, getRequestParam().get(param), firstParm, sb);
				firstParm = false;
			}
		}
		return sb.toString();
		
	}
	public void setOriginPage(String origin) {
		// Stub required by JSF
	}
	
	/*
	 * getUserInfo()
	 * 
	 * Retrieves information that will be propagated into the user's registered profile
	 * via an instance of the CustomUserInformation class.   If it fails or configuration
	 * turns it off, Null is returned
	 */
	public CustomUserInformation getUserInfo() {
		// A null result is not cached, so the configuration is checked again on each call until it
		// yields information.
		if(userInfo==null) {
			
			if(CustomUserInformationManager.isValidCustomUserInformation()) {
				userInfo = CustomUserInformationManager.getUserInfoByUID(getRAMUser().getUid());
			}
			
		}
		return userInfo;
	}
	
	/*
	 * getRegisterAction (static) - returns action (URL) for use as the form action parameter
	 */
	public static String getRegisterAction() {
		
		FacesContext fc = FacesContext.getCurrentInstance();
	    ExternalContext ec = fc.getExternalContext();
        HttpServletRequest request = (HttpServletRequest)ec.getRequest();
        
        // get path and query parameters of the originating page
        String origin = ec.getRequestServletPath();
        String param = request.getQueryString()!=null ? request.getQueryString() : ""; //$NON-NLS-1$
        
        // without a query string, try to reconstruct it from the parameter map
        if(param.length()==0 && request.getParameterMap().size()>0) {
        	StringBuffer sb = new StringBuffer();
        	boolean first = true;
        	for(Enumeration e = request.getParameterNames(); e.hasMoreElements();) {
        		if(!first) {
        			sb.append('&');
        		}
        		String key = (String)e.nextElement();
        		sb.append(key);
        		sb.append('=');
        		sb.append(request.getParameter(key));
        		first = false;
        	}
        	param = sb.toString();
        }

        // And change the servlet invocation extension from .jsp to .faces
        if(origin.endsWith(".jsp")) { //$NON-NLS-1$
        	// Four characters are the length of ".jsp", so "/a/home.jsp" becomes "/a/home.faces".
        	origin = origin.substring(0,origin.length()-4) + ".faces"; //$NON-NLS-1$
        }
        
        // build the URL
		StringBuffer sb = new StringBuffer(REGISTER_PAGE);
		sb.append('?');
		sb.append(ORIGIN_PARM);
		sb.append('=');
		// Origin and query are appended as they are. For example, "/a.faces" with "x=1" gives
		// "/secure/register.faces?origin=/a.faces&x=1".
		sb.append(origin);
		if(param.length()>0) {
			sb.append('&');
			sb.append(param);
		}
		return sb.toString();
	}

}
