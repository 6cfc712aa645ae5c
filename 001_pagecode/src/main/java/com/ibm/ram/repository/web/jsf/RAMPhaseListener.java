/*
 * Runs before every render-response phase to gate page rendering. On each non-Ajax render it first
 * verifies repository configuration, then acquires a per-session license and records an activity
 * metric, then checks registration and the page's own checkRender rule. Any failure becomes a
 * navigation rule handled near the end. A successful non-pager POST may instead redirect to a URL
 * carrying the current context. The static checkConfig flag is shared by all instances and
 * requests; it stays true until one request passes every configuration check, and
 * startCheckingConfiguration re-arms it. A breadcrumb is recorded last, on every path that does
 * not return early.
 */
package com.ibm.ram.repository.web.jsf;

import com.ibm.faces.component.UIRequest;
import com.ibm.ram.repository.audit.ActivityManager;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.security.LicenseHandler;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.security.RAMLicense;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.navigation.BreadcrumbsManager;
import com.ibm.ram.repository.web.security.Login;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import pagecode.PageCodeBase;
import pagecode.secure.Register;

/**
 * The PhaseListener defined within pages to jump in and do customized evaluation on the data rendered
 */
public class RAMPhaseListener implements PhaseListener {

    private static final Logger logger = Logger.getLogger(RAMPhaseListener.class);
    
    /** String for knowing that we are headed to or are returning from an error page */
    public static final String ERROR_PAGES = "/error/";
    
    /** Secure login page */
    public static final String LOGIN_PAGE = "/login";
    
    /** Secure login proxy page */
    public static final String LOGIN_PROXY_PAGE = "/secure/loginProxy";
    
    /** Secure logout page */
    public static final String LOGOUT_PAGE = "/logout";
    
    /** Page containing the Repository configuration settings */
    public static final String CONFIG_PAGE = "/admin/repository/configuration";

    /** Secure Registration page */
    public static final String REGISTER_PAGE = "/secure/register";
    
    /**
     * The request attribute key used to mark that we are in the render response phase
     */
    public static final java.lang.String RENDER_PHASE_FLAG = "inRenderPhase";

    private static final long serialVersionUID = 6059757800476366107L;
    
    /**
     * This ensure the configuration is only checked on the first request made to Repository.  If the first
     * request to the repository is for the file transfer applet or another web action that doesn't go
     * through faces and has one of the RAMPhaseListener.*_PAGE setup checks, we want to continue to
     * check the configuration on future requests.
     */
    private static boolean checkConfig;

    /**
     * Creating any instance re-arms the shared static flag for every request.
     */
    public RAMPhaseListener() {
        checkConfig = true;
    }
    
    /**
     * Sets the flag so that we'll re-check the configuration
     * This is typically being called from the configuration save action as a reset call
     */
    public static void startCheckingConfiguration() {
    	checkConfig = true;
    }
    
	/**
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
        // do nothing
	}
	
	/**
	 * Determines if a post is caused by the paging control. This is done by iterating
	 * all the request parameters and looking for one that ends with '__pagerWeb'.
	 * @param request
	 * @return true if the post was made by the paging contorl
	 */
	private boolean isPagerPost(HttpServletRequest request) {
		// Returns true as soon as any parameter name ends with "__pagerWeb", for example
		// "form1:table1__pagerWeb". Returns false when the request has no parameters.
		Enumeration e = request.getParameterNames();
		while (e.hasMoreElements()) {
			String name = (String) e.nextElement();
			if (name.endsWith("__pagerWeb")) {
				return true;
			}
		}
		return false;
	}


	/**
	 * @param event
	 */
	public void beforePhase(PhaseEvent event) {
        // Mark that we're in the render response phase
        FacesContext context = FacesContext.getCurrentInstance();
        // The flag is set before the Ajax early return, so even Ajax renders carry it in the
        // request map.
        context.getExternalContext().getRequestMap().put(RENDER_PHASE_FLAG, "1");

        // Skip processing for Ajax requests
        if (UIRequest.getParameter("$$ajaxid") != null)
            return;

        // May be null. Every block that uses pageCode checks it first.
        PageCodeBase pageCode = Utilities.getCurrentPageCode();
        String viewId = context.getViewRoot().getViewId();
        String navigationRule = null;

        // While checking is armed, docPath and the derived cshPath are republished into the
        // application map on each request. When docPath is null they are left untouched.
        if (checkConfig) {
            String docPath = ConfigurationManager.getInstance().getProperty("docPath");
            if (docPath != null) {
                context.getExternalContext().getApplicationMap().put("docPath", docPath);
                context.getExternalContext().getApplicationMap().put("cshPath", docPath + "/context/com.ibm.ram.web.cshelp.?xsl=/ram/xsl/csh.xsl");
            }
        }

        // Skip the configuration check for error, login, logout and configuration pages
        if (checkConfig && !viewId.startsWith(ERROR_PAGES) && !viewId.startsWith(LOGIN_PAGE) && !viewId.startsWith(LOGIN_PROXY_PAGE)
            && !viewId.startsWith(LOGOUT_PAGE) && !viewId.startsWith(CONFIG_PAGE)) {
            // The checks run in a fixed order: manual DB configuration, version, then general
            // configuration. The first failure navigates to its own outcome and returns, which
            // skips licensing, breadcrumbs and the rest. checkConfig stays true, so the next
            // request checks again. The flag is cleared only after all three pass.
            try {
            	long dbStatus = ConfigurationManager.getInstance().isRAMDBManuallyConfiguredCorrectly(false);
            	// Any non-zero status counts as a manual-configuration failure.
            	if (dbStatus != 0L) {
                    NavigationHandler handler = FacesContext.getCurrentInstance().getApplication().getNavigationHandler();
                    handler.handleNavigation(FacesContext.getCurrentInstance(), "", "errorManualConfig");
                    return;
            	}

                if (!ConfigurationManager.getInstance().isRAMAtCorrectVersion()) {
                    NavigationHandler handler = FacesContext.getCurrentInstance().getApplication().getNavigationHandler();
                    handler.handleNavigation(FacesContext.getCurrentInstance(), "", "errorMigrate");
                    return;
                }

				if (!ConfigurationManager.getInstance().isRAMConfiguredCorrectly()) {
					NavigationHandler handler = FacesContext.getCurrentInstance().getApplication().getNavigationHandler();
					handler.handleNavigation(FacesContext.getCurrentInstance(), "", "errorConfig");
					return;
				}
				// otherwise, we are good to go....
				checkConfig = false;
			} catch (RuntimeException e) {
				// A runtime error during the checks becomes an error message and the "error" rule.
				// checkConfig stays true, and the later blocks are skipped because navigationRule
				// is now set.
				FacesMessage msg = new FacesMessage();
				msg.setSummary(e.getMessage());
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				FacesContext.getCurrentInstance().addMessage(null, msg);
				navigationRule = "error";
			}
        }

        // Licensing is skipped for home, logout, about, error and configuration views, and
        // whenever an earlier step already chose a rule.
        if (pageCode != null && navigationRule == null && !viewId.startsWith("/home") && !viewId.startsWith(LOGOUT_PAGE) && !viewId.startsWith("/about")
                && !viewId.startsWith("/error") && !viewId.startsWith(CONFIG_PAGE)) {

            Map sessionMap = FacesContext.getCurrentInstance().getExternalContext().getSessionMap();
            // The license object in the session marks it as already counted, so checkout and
            // metric recording happen at most once per session while the object remains.
            Object value = sessionMap.get(LicenseHandler.RAM_LICENSE_OBJECT_KEY);
            if (value == null) {
                LicenseHandler licHandler = LicenseHandler.getInstance();
                if (licHandler.isLicenseRequired()) {
                    if (licHandler.isValid()) {
                        
                        // Checkout runs only when a license is required and the handler reports
                        // itself valid. The returned license must still be checked on its own.
                        RAMLicense lic = licHandler.checkoutLicense();

                        if (lic.isValid()) {
                            sessionMap.put(LicenseHandler.RAM_LICENSE_OBJECT_KEY, lic);
                            if (logger.isDebugEnabled())
                                logger.debug("License for acquired for user " + pageCode.getRAMUser().getName());
		
							// Update the metrics
							long metric = -1;
							// Registered users are recorded as themselves. Others are recorded
							// with the user obtained from getUser(null).
							if (pageCode.getRAMUser().isRegistered()) {
								metric = ActivityManager.getInstance().recordActivity(80, null, null, pageCode.getRAMUser(), -1, null, null);
							} else {
								metric = ActivityManager.getInstance().recordActivity(80, null, null, com.ibm.ram.repository.security.SecurityManager.getManager().getUser(null), -1, null, null);
							}
							
							if (pageCode.getRAMUser().isAnonymous() || !pageCode.getRAMUser().isRegistered()) { // anonymous or a pending registered user
								// For anonymous or not-yet-registered users, the metric id is kept
								// in the session under the key Integer(80).
								sessionMap.put(new Integer(80), new Long(metric));
							}
                        } else {
                            // A failed checkout stores no license, so the next render retries. The
                            // message text depends on whether the user holds ADMIN on the console
                            // group.
                            FacesMessage msg = new FacesMessage();
                            if (isRepositoryAdmin(pageCode)) {
                                msg.setSummary(MessageFormat.format(WebMessages.getString("errorMessage_license_failed_check_config"), lic.getErrorMessage()));
                            } else {
                                msg.setSummary(MessageFormat.format(WebMessages.getString("errorMessage_license_failed_contact_admin"), lic.getErrorMessage()));
                            }
                            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                            FacesContext.getCurrentInstance().addMessage(null, msg);
                            pageCode.getSessionScope().put("_error_exception", lic.getException());
                            navigationRule = "error";
                        }
                    } else if (ConfigurationManager.getInstance().isRAMConfiguredCorrectly() && licHandler.getException() != null) { 
						// Note: only got here if the Repository is properly configured, if not, we'll have already navigated to one of the config pages above
                        FacesMessage msg = new FacesMessage();
                        // This branch runs only if the configuration is correct and the handler
                        // holds an exception. Otherwise no message is added and rendering goes on.
                        if (isRepositoryAdmin(pageCode)) {
                            msg.setSummary(MessageFormat.format(WebMessages.getString("errorMessage_license_failed_check_config"), licHandler.getErrorMessage()));
                        } else {
                            msg.setSummary(MessageFormat.format(WebMessages.getString("errorMessage_license_failed_contact_admin"), licHandler.getErrorMessage()));
                        }
                        msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                        FacesContext.getCurrentInstance().addMessage(null, msg);
                        pageCode.getSessionScope().put("_error_exception", licHandler.getException());
                        navigationRule = "error";
                    }
                } else {
					// Update the metrics
					long metric = -1;
					// Without licensing, the same metric is recorded, and a fixed marker string
					// stands in for the license so this branch runs only once per session.
					if (pageCode.getRAMUser().isRegistered()) {
						metric = ActivityManager.getInstance().recordActivity(80, null, null, pageCode.getRAMUser(), -1, null, null);
					} else {
						metric = ActivityManager.getInstance().recordActivity(80, null, null, com.ibm.ram.repository.security.SecurityManager.getManager().getUser(null), -1, null, null);
					}
					
					if (pageCode.getRAMUser().isAnonymous() || !pageCode.getRAMUser().isRegistered()) { // anonymous or a pending registered user
						sessionMap.put(new Integer(80), new Long(metric));
					}
                    sessionMap.put(LicenseHandler.RAM_LICENSE_OBJECT_KEY, "ram_internal_license");
                }
            }
        }

        if (pageCode != null && navigationRule == null) {
            // Rendering is allowed for anonymous or registered users, and on the register,
            // login-proxy, logout and error views. Any other user, such as a pending registration,
            // is redirected to registration.
            Login login = (Login) Utilities.getManagedBean(context, "#{loginUser}");

            // Make sure the user is registered
            if (login.getUser().isAnonymous() || login.getUser().isRegistered() || viewId.startsWith(REGISTER_PAGE) || viewId.startsWith(LOGIN_PROXY_PAGE) || viewId.startsWith(LOGOUT_PAGE)
                    || viewId.startsWith(ERROR_PAGES)) {
                try {

                    // checkRender returns the rule to navigate to, or null to render the current
                    // view.
                    navigationRule = pageCode.checkRender();

                } catch (RAMEntitlementException e) {
                    // Only here because we have login - force a change user
                    if (login.getUser().isAnonymous()) {
                        // An anonymous user who lacks entitlement is sent to login instead of an
                        // error page, and this method returns at once.
                        pageCode.redirectToPage(Login.getLoginAction(pageCode.getRAMUser()));
                        return;
                    }

                    FacesMessage msg = new FacesMessage();
                    msg.setSummary(e.getMessage());
                    msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext.getCurrentInstance().addMessage(null, msg);
                    pageCode.getSessionScope().put("_error_exception", e);

                    // We're redirecting to an error page, make sure they can go back to
                    // where they were (adding in the query string)
                    StringBuffer origin = new StringBuffer(viewId);
                    // The origin is built from the view id plus every request parameter. Example:
                    // "/asset" with id=5 and v=1 becomes "/asset?id=5&v=1", in whatever order the
                    // enumeration returns them. Only the first value of each parameter is used.
                    HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
                    // look through all the query parameters
                    boolean first = true;
                    Enumeration en = request.getParameterNames();
                    while (en.hasMoreElements()) {
                        String key = (String) en.nextElement();
                        if (first) {
                            origin.append("?");
                            first = false;
                        } else {
                            origin.append("&");
                        }
                        origin.append(key);
                        origin.append("=");
                        origin.append(request.getParameter(key));
                    }
                    pageCode.getSessionScope().put("origin", origin.toString());

                    navigationRule = "entitlementError";
                } catch (RuntimeException e) {
                    FacesMessage msg = new FacesMessage();
                    msg.setSummary(e.getMessage());
                    msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                    FacesContext.getCurrentInstance().addMessage(null, msg);
                    navigationRule = "error";
                }

            } else {
                // redirect to register
                pageCode.redirectToPage(Register.getRegisterAction());
                // Returns right after the register redirect, so no navigation or breadcrumb
                // follows.
                return;
            }

        }

        // Any rule set above, from configuration, licensing or render checks, is applied here with
        // a null from-action.
        if (navigationRule != null) {
            NavigationHandler handler = FacesContext.getCurrentInstance().getApplication().getNavigationHandler();
            handler.handleNavigation(FacesContext.getCurrentInstance(), null, navigationRule);
        }

		HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
	
        // The context redirect applies only to a POST that chose no rule, added no faces messages,
        // has page code and is not a pager post.
        if (navigationRule == null && request.getMethod().equals("POST") && context.getMessages().hasNext() == false && pageCode != null && !isPagerPost(request)) {
            // Only the first context parameter that has a value triggers a redirect; the break
            // stops after one redirect.
            for (int i = 0; i < PageCodeBase.CONTEXT_PARAMS.length; i++) {
                String ramContext = pageCode.getRAMContext(PageCodeBase.CONTEXT_PARAMS[i]);
                if (ramContext != null) {
                    if (viewId.indexOf(".jsp") > 0) {
                        // Example: "/asset/view.jsp" becomes "/asset/view.faces". A view id that
                        // starts with ".jsp" (index 0) is left as it is.
                        viewId = viewId.substring(0, viewId.indexOf(".jsp")).concat(".faces");
                    } 
                    try {

                        StringBuffer url = new StringBuffer(context.getExternalContext().getRequestContextPath());
                        url.append(viewId);
                        // The buffer is passed to getContextRequestQuery before redirecting, so
                        // whatever that call appends to it ends up in the redirect URL.
                        PageCodeBase.getContextRequestQuery(url);

                        context.getExternalContext().redirect(url.toString());
                        break;
                    } catch (IOException e) {
                        // A failed redirect is logged and the loop moves on to the next context
                        // parameter.
                        logger.error("Redirection failed getting to " + viewId);
                    }

                }
            }
        }
        
        // Reached on every path that did not return early, including after error navigation.
        ValueBinding vb = FacesContext.getCurrentInstance().getApplication().createValueBinding("#{breadcrumbsManager}");
        BreadcrumbsManager manager = (BreadcrumbsManager) vb.getValue(FacesContext.getCurrentInstance());
        manager.recordBreadcrumb();
                        
	}
	

	/* (non-Javadoc)
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// Limits this listener to the render-response phase, which is why beforePhase runs just
		// before rendering.
		return PhaseId.RENDER_RESPONSE;
	}
    
    /**
     * Return the user's Repository administrator's status (based on Entitlement)
     * 
     * @return the user's Repository administrator's status (based on Entitlement)
     */
    private boolean isRepositoryAdmin(PageCodeBase pageCode) {
        // Admin status means ADMIN entitlement on the console group, and it only chooses which
        // license error text is shown.
        if (pageCode.getRAMUser().isEntitled(com.ibm.ram.repository.security.SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL)) {
            return true;
        } else {
            return false;
        }
    }
}
