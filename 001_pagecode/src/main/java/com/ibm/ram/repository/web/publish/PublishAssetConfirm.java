/*
 * Summarizes the publish wizard by reading, through the shared handler, the choices held by the
 * other pages. These are the selected artifacts from the file page, the server and user name from
 * the destination page, and the URIs from the classification page. The page is enabled only when
 * both the file page and the destination page report completion. It counts as complete once
 * getArtifacts has been called.
 */
package com.ibm.ram.repository.web.publish;

import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import java.util.List;

/**
 * Last wizard page: shows the artifacts, destination and classifications chosen before the asset is
 * published. It is complete once it has been shown.
 */
public class PublishAssetConfirm extends PublishAssetPageBase {

	private final PublishAssetHandler handler;
	/**
	 * Set only by getArtifacts and never cleared in this class, so once it is true it stays true
	 * for this instance.
	 */
	private boolean reviewed;

	/**
	 * @param handler the wizard
	 */
	public PublishAssetConfirm(PublishAssetHandler handler) {
		this.handler = handler;
	}

	/**
	 * @see com.ibm.ram.repository.web.publish.PublishAssetPageBase#isEnabled()
	 */
	public boolean isEnabled() {
		return handler.getPublishAssetFile().isCompleted() && handler.getPublishAssetDestination().isCompleted();
	}

	/**
	 * @see com.ibm.ram.repository.web.publish.PublishAssetPageBase#getHelpText()
	 */
	public String getHelpText() {
		return WebMessages.getString("publish_wiz_confirm_help"); //$NON-NLS-1$
	}

	/**
	 * @return the artifacts to publish; showing them marks the page as reviewed
	 */
	public IArtifact[] getArtifacts() {
		// Reading the artifact list has the side effect of completing the page.
		reviewed = true;
		return handler.getPublishAssetFile().getSelectedArtifacts();
	}

	/**
	 * @return the name of the WSRR server to publish to, or null
	 */
	public String getServerName() {
		WSRRAdminTeamConfig server = handler.getPublishAssetDestination().getSelectedServer();
		// Null when no server is selected on the destination page.
		return server == null ? null : server.getName();
	}

	/**
	 * @return the user that signs in to the server
	 */
	public String getUserName() {
		return handler.getPublishAssetDestination().getUserName();
	}

	/**
	 * @return the classification URIs chosen
	 */
	public List getClassifications() {
		return handler.getPublishAssetClassify().getSelectedClassifications();
	}

	/**
	 * @see com.ibm.ram.repository.web.publish.PublishAssetPageBase#isCompleted()
	 */
	public boolean isCompleted() {
		return reviewed;
	}

	/**
	 * @return the outcome of the previous page
	 */
	public String doBackAction() {
		return "back"; //$NON-NLS-1$
	}
}
