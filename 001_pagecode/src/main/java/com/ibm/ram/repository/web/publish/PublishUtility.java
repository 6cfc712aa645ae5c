/*
 * Provides the two static entry points of asset publishing: a permission check and the start of
 * the wizard. The check requires the publishing-administration right on the asset and at least one
 * problem-tracking configuration of type WSRR in the asset's group. Starting the wizard
 * initializes the session handler, then redirects the browser to the first wizard page with the
 * asset's query parameters and ends the response.
 */
package com.ibm.ram.repository.web.publish;

import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.CoreUtilities;
import com.ibm.ram.repository.security.IUser;

import java.io.IOException;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Entry to the wizard that publishes an asset to a WSRR server.
 */
public class PublishUtility {

	/** The type of the problem-tracking configurations that are WSRR servers */
	public static final String WSRR_TYPE = "WSRR"; //$NON-NLS-1$

	/** The first page of the publish wizard */
	public static final String PUBLISH_FIRST_PAGE = "/publish/publishAssetFile.faces"; //$NON-NLS-1$

	/**
	 * Tells whether a user may publish an asset: the user administers publishing of the asset and its
	 * community has a WSRR server.
	 * 
	 * @param asset the asset, or null
	 * @param service the problem-tracking administration service that keeps the WSRR servers
	 * @param user the user
	 * @return true when the asset may be published
	 */
	public static boolean getPublishAllowed(IAsset asset, ProblemTrackingAdminService service, IUser user) {
		// A null asset or a user without the right returns false at once, before the service is
		// queried.
		if (asset == null || !AssetManager.getInstance().canAdministerPublishing(user, asset)) {
			return false;
		}
		ProblemTrackingRepoConfig[] configs = service.fetchAllProblemTrackingRepoConfigs(asset.getGroup());
		// A null array counts as no servers. The first WSRR entry is enough, and configurations of
		// other types are ignored.
		for (int i = 0; configs != null && i < configs.length; i++) {
			if (WSRR_TYPE.equals(configs[i].getType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts the publish wizard on an asset: prepares the wizard's handler and redirects to its first page.
	 * 
	 * @param asset the asset
	 * @param context the Faces context of the request
	 * @param handler the session's publish wizard handler
	 */
	public static void doPublishAsset(IAsset asset, FacesContext context, PublishAssetHandler handler) {
		// The handler is initialized before the redirect so the first page finds the asset already
		// in it.
		handler.initialize(asset);
		ExternalContext ec = context.getExternalContext();
		StringBuffer url = new StringBuffer(ec.getRequestContextPath()).append(PUBLISH_FIRST_PAGE);
		// The asset's query parameters are appended through CoreUtilities after the page path.
		CoreUtilities.appendAssetQueryParms(asset, true, url);
		try {
			ec.redirect(url.toString());
		} catch (IOException e) {
			// A failed redirect is rethrown unchecked as a FacesException so the Faces lifecycle
			// handles it.
			throw new FacesException(e);
		}
		// Marks the response as done so JSF renders no view after the redirect.
		context.responseComplete();
	}
}
