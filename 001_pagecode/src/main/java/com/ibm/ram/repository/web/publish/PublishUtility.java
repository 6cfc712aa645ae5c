package com.ibm.ram.repository.web.publish;

import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.security.IUser;

import java.io.IOException;

import javax.faces.FacesException;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Starts the publish wizard and says whether an asset can be published.
 */
public class PublishUtility {

	/** The first page of the wizard */
	public static final String FIRST_PAGE = "/publish/publishAssetFile.faces"; //$NON-NLS-1$

	/**
	 * @param asset an asset, or null
	 * @param service the problem-tracking service that knows the WSRR connections
	 * @param user the user
	 * @return true when the user may publish the asset and its community has a WSRR connection
	 */
	public static boolean getPublishAllowed(IAsset asset, ProblemTrackingAdminService service, IUser user) {
		if (asset == null || !AssetManager.getInstance().canAdministerPublishing(user, asset)) {
			return false;
		}
		ProblemTrackingRepoConfig[] configs = service.fetchAllProblemTrackingRepoConfigs(asset.getGroup());
		for (int i = 0; configs != null && i < configs.length; i++) {
			if ("WSRR".equals(configs[i].getType())) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	/**
	 * Starts the wizard for an asset and sends the browser to its first page.
	 * 
	 * @param asset the asset to publish
	 * @param context the Faces context
	 * @param handler the wizard of the session
	 */
	public static void doPublishAsset(IAsset asset, FacesContext context, PublishAssetHandler handler) {
		handler.initialize(asset);
		ExternalContext ec = context.getExternalContext();
		try {
			ec.redirect(ec.getRequestContextPath() + FIRST_PAGE);
		} catch (IOException e) {
			throw new FacesException(e);
		}
		context.responseComplete();
	}
}
