/*
 * Gives page beans their link to the current JSF request: scopes, managed beans, the logged-in
 * user, server URLs and navigation. The Repository context is the set of keys in CONTEXT_PARAMS,
 * looked up first in request parameters, then request attributes, then view attributes.
 * getRAMAsset and getRAMGroup read it, gotoPage carries it into the next view, and
 * getContextRequestQuery writes it into a URL. Most getters fetch the FacesContext again on each
 * call; the two fields are captured once, when the bean is constructed.
 */
package pagecode;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.RAMmessageException;
import com.ibm.ram.repository.web.jsf.Utilities;
import com.ibm.ram.repository.web.security.Login;

import java.io.IOException;
import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

/**
 * Base of every page bean: access to the current Faces request, its scopes, the user and the
 * Repository context of the page (the ids of what the page shows).
 */
public class PageCodeBase {

	/**
	 * The Repository context parameters: the ids of what a page shows. They are carried from a
	 * post to the page that is shown after it.
	 */
	public static final String[] CONTEXT_PARAMS = { "guid", "v", "gid", "fid", "tid", "post", "d", "reviewInstance", "rpid", "dtid", "aid", "atid", "pcid" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$

	/** The Faces context of the request that created this page bean */
	protected FacesContext facesContext;

	/** The request parameters of that request */
	protected Map requestParam;

	/**
	 * Creates the page bean for the current Faces request.
	 */
	public PageCodeBase() {
		// Must be constructed during a Faces request, because the next line dereferences the
		// current context. The fields hold a snapshot of that request.
		facesContext = FacesContext.getCurrentInstance();
		requestParam = facesContext.getExternalContext().getRequestParameterMap();
	}

	/**
	 * @return the Faces context of the current request
	 */
	public FacesContext getFacesContext() {
		// Fetches the current instance on each call rather than returning the field, so a bean
		// used in a later request sees that request.
		return FacesContext.getCurrentInstance();
	}

	/**
	 * @return the request parameters
	 */
	public Map getRequestParam() {
		return getFacesContext().getExternalContext().getRequestParameterMap();
	}

	/**
	 * @return the attributes of the request
	 */
	public Map getRequestScope() {
		return getFacesContext().getExternalContext().getRequestMap();
	}

	/**
	 * @return the attributes of the session
	 */
	public Map getSessionScope() {
		return getFacesContext().getExternalContext().getSessionMap();
	}

	/**
	 * Evaluates a value binding expression, such as the name of a managed bean.
	 * 
	 * @param expression the expression, such as "#{loginUser}"
	 * @return its value
	 */
	public Object getManagedBean(String expression) {
		return Utilities.getManagedBean(getFacesContext(), expression);
	}

	/**
	 * @return the user of the current request
	 */
	public IUser getRAMUser() {
		return ((Login) getManagedBean("#{loginUser}")).getUser(); //$NON-NLS-1$
	}

	/**
	 * Returns the asset that the Repository context of the page names ("guid" and "v").
	 * 
	 * @param latest whether the newest version is wanted when the context names no version
	 * @return the asset
	 * @throws RAMmessageException when the context names no asset or it is not in the repository
	 */
	public IAsset getRAMAsset(boolean latest) {
		// The guid may come from a parameter, a request attribute or a view attribute (see
		// getRAMContext). A missing "v" is passed on as null together with latest.
		String guid = getRAMContext("guid"); //$NON-NLS-1$
		if (guid == null) {
			throw new RAMmessageException("No asset given"); //$NON-NLS-1$
		}
		try {
			return AssetManager.getInstance().getAsset(getRAMUser(), guid, getRAMContext("v"), latest); //$NON-NLS-1$
		} catch (AssetNotFoundException e) {
			throw new RAMmessageException(e.getLocalizedMessage());
		}
	}

	/**
	 * @return the reviews of the asset of the page
	 */
	public com.ibm.ram.repository.assets.AssetReviews getRAMAssetReviews() {
		// Always asks getRAMAsset with latest set to false.
		return AssetManager.getInstance().getAssetReviews(getRAMUser(), getRAMAsset(false));
	}

	/**
	 * @param key a name
	 * @return the value kept under that name in the component tree of the view, which lives as long as the view
	 */
	public Object getTreeAttribute(String key) {
		// View attributes are the last source that getRAMContext checks, after parameters and
		// request attributes.
		return getFacesContext().getViewRoot().getAttributes().get(key);
	}

	/**
	 * @param key a name
	 * @param value the value to keep under that name in the component tree of the view
	 */
	public void putTreeAttribute(String key, Object value) {
		getFacesContext().getViewRoot().getAttributes().put(key, value);
	}

	/**
	 * @return the repository's own user, which may read every asset
	 */
	public IUser getRepositoryAdmin() {
		return com.ibm.ram.repository.security.SecurityManager.getManager().getRepositoryAdmin();
	}

	/**
	 * @return the URL of the web application as the browser reached it: scheme, host, port and context path
	 */
	public String getServerContextPath() {
		ExternalContext ec = getFacesContext().getExternalContext();
		Object request = ec.getRequest();
		if (request instanceof HttpServletRequest) {
			HttpServletRequest r = (HttpServletRequest) request;
			return r.getScheme() + "://" + r.getServerName() + ':' + r.getServerPort() + r.getContextPath(); //$NON-NLS-1$
		}
		// Outside a servlet request, falls back to the server that the repository access reports.
		return getRAMRepositoryAccess().getServer();
	}

	/**
	 * @return the URL of the web application as this request reached it
	 */
	public String getServerRequestPath() {
		return getServerContextPath();
	}

	/**
	 * @return the URL of the server as this request reached it, without the web application's path
	 *         (other web applications of the server, such as the help, sit beside it)
	 */
	public String getServerPath() {
		String path = getServerRequestPath();
		int context = path.indexOf('/', path.indexOf("//") + 2); //$NON-NLS-1$
		return context < 0 ? path : path.substring(0, context);
	}

	/**
	 * @return the repository's data access
	 */
	public IRepositoryAccess getRAMRepositoryAccess() {
		return IRepositoryAccess.FACTORY.getInstance();
	}

	/**
	 * @return the community named by the context parameter "gid", or null
	 */
	public ResourceGroup getRAMGroup() {
		String gid = getRAMContext("gid"); //$NON-NLS-1$
		// gid must be decimal digits; any other text makes parseInt throw NumberFormatException.
		return gid == null ? null : com.ibm.ram.repository.security.SecurityManager.getManager().getGroup(Integer.parseInt(gid));
	}

	/**
	 * Shows another view in answer to this request. The Repository context kept in the attributes of
	 * the current view goes with it.
	 * 
	 * @param viewId the view id, such as "/admin/group/createReview.jsp"
	 */
	public void gotoPage(String viewId) {
		FacesContext context = getFacesContext();
		// The new view is built before the old one is replaced, so the context attributes can
		// still be read from the old root.
		UIViewRoot root = context.getApplication().getViewHandler().createView(context, viewId);
		if (context.getViewRoot() != null) {
			for (int i = 0; i < CONTEXT_PARAMS.length; i++) {
				Object value = context.getViewRoot().getAttributes().get(CONTEXT_PARAMS[i]);
				if (value != null) {
					// Null values are skipped, so only keys that the old view held are copied.
					root.getAttributes().put(CONTEXT_PARAMS[i], value);
				}
			}
		}
		context.setViewRoot(root);
		// Jumps to the render phase, so the new view is rendered in answer to this same request
		// without a redirect.
		context.renderResponse();
	}

	/**
	 * Logs a failure that the page goes on after.
	 * 
	 * @param e the failure
	 */
	public void logException(Throwable e) {
		Logger.getLogger(getClass()).error(e.getMessage(), e);
	}

	/**
	 * Sorts select items by their labels in the order of the page's locale.
	 * 
	 * @param selectItems the {@link SelectItem}s
	 */
	protected void sortItems(List selectItems) {
		// A Collator orders the labels by the rules of the page's locale instead of by char codes,
		// so case and accents sort as that locale expects.
		final Collator collator = Collator.getInstance(getLocale());
		Collections.sort(selectItems, new Comparator() {
			public int compare(Object o1, Object o2) {
				return collator.compare(((SelectItem) o1).getLabel(), ((SelectItem) o2).getLabel());
			}
		});
	}

	/**
	 * @return the locale of the page
	 */
	public Locale getLocale() {
		UIViewRoot root = getFacesContext().getViewRoot();
		// With no view, or a view without a locale, falls back to the locale the request prefers.
		if (root != null && root.getLocale() != null) {
			return root.getLocale();
		}
		return getFacesContext().getExternalContext().getRequestLocale();
	}

	/**
	 * @return the context path of the web application
	 */
	public String getPageContext() {
		return getFacesContext().getExternalContext().getRequestContextPath();
	}

	/**
	 * Checks, before the page renders, whether it may be shown.
	 * 
	 * @return the navigation outcome to follow instead, or null to show the page
	 */
	public String checkRender() {
		return null;
	}

	/**
	 * Redirects the browser to a page of the web application.
	 * 
	 * @param page the page, relative to the context path
	 */
	public void redirectToPage(String page) {
		ExternalContext ec = getFacesContext().getExternalContext();
		try {
			// Adds the slash only when it is missing: "admin/x.faces" and "/admin/x.faces" both
			// become the context path plus "/admin/x.faces".
			ec.redirect(ec.getRequestContextPath() + (page.startsWith("/") ? "" : "/") + page); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (IOException e) {
			throw new FacesException(e);
		}
		// Ends the JSF lifecycle, so no view is rendered after the redirect.
		getFacesContext().responseComplete();
	}

	/**
	 * Returns a value of the Repository context: a request parameter, else a request attribute,
	 * else an attribute of the view.
	 * 
	 * @param key the context key
	 * @return its value, or null
	 */
	public String getRAMContext(String key) {
		return contextValue(getFacesContext(), key);
	}

	private static String contextValue(FacesContext context, String key) {
		ExternalContext ec = context.getExternalContext();
		// Lookup order: a request parameter wins over a request attribute, which wins over a view
		// attribute. Any non-null value is returned through toString.
		Object value = ec.getRequestParameterMap().get(key);
		if (value == null) {
			value = ec.getRequestMap().get(key);
		}
		if (value == null && context.getViewRoot() != null) {
			value = context.getViewRoot().getAttributes().get(key);
		}
		return value == null ? null : value.toString();
	}

	/**
	 * Appends the Repository context of the current request to a URL as its query.
	 * 
	 * @param url the URL
	 */
	public static void getContextRequestQuery(StringBuffer url) {
		FacesContext context = FacesContext.getCurrentInstance();
		// first is false from the start when the URL already holds a '?', and becomes false after
		// the first parameter is appended.
		boolean first = url.indexOf("?") < 0; //$NON-NLS-1$
		// Parameters are appended in CONTEXT_PARAMS order, and keys with no value are skipped.
		for (int i = 0; i < CONTEXT_PARAMS.length; i++) {
			String value = contextValue(context, CONTEXT_PARAMS[i]);
			if (value != null) {
				com.ibm.ram.defaultprofile.util.Utilities.appendQueryParm(CONTEXT_PARAMS[i], value, first, url);
				first = false;
			}
		}
	}
}
