/*
 * Keeps the classification text of the publish wizard as one multi-line string and parses it on
 * demand into a list of distinct URIs. rehydrate clears the text when the wizard starts on an
 * asset. The page is enabled and complete as soon as the handler holds an asset, since no
 * classification is required. The navigation methods return fixed outcomes for the faces
 * navigation rules.
 */
package com.ibm.ram.repository.web.publish;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Wizard page where the classifications (ontology URIs, one a line) that WSRR gives the published
 * documents are entered. Classifications are optional.
 */
public class PublishAssetClassify extends PublishAssetPageBase {

	private final PublishAssetHandler handler;
	/**
	 * Never null, because the setter maps null to the empty string, so the parser always has text
	 * to read.
	 */
	private String classifications = ""; //$NON-NLS-1$

	/**
	 * @param handler the wizard
	 */
	public PublishAssetClassify(PublishAssetHandler handler) {
		this.handler = handler;
	}

	/**
	 * Starts the page over for an asset: no classification is chosen.
	 * 
	 * @param asset the asset to publish
	 */
	public void rehydrate(IAsset asset) {
		// The asset is not read; every new asset simply starts with no classifications.
		classifications = ""; //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.ram.repository.web.publish.PublishAssetPageBase#isEnabled()
	 */
	public boolean isEnabled() {
		return handler.getAsset() != null;
	}

	/**
	 * @see com.ibm.ram.repository.web.publish.PublishAssetPageBase#getHelpText()
	 */
	public String getHelpText() {
		return WebMessages.getString("publish_wiz_classify_help"); //$NON-NLS-1$
	}

	/**
	 * @return the classifications as entered, one a line
	 */
	public String getClassifications() {
		return classifications;
	}

	/**
	 * @param classifications the classifications, one a line
	 */
	public void setClassifications(String classifications) {
		this.classifications = classifications == null ? "" : classifications; //$NON-NLS-1$
	}

	/**
	 * @return the classification URIs (String) entered, without blank lines
	 */
	public List getSelectedClassifications() {
		List list = new ArrayList();
		// Lines are split on both CR and LF, so Windows and Unix line endings both work, and runs
		// of line breaks produce no empty tokens.
		for (StringTokenizer t = new StringTokenizer(classifications, "\r\n"); t.hasMoreTokens();) { //$NON-NLS-1$
			String uri = t.nextToken().trim();
			// Each line is trimmed, blank lines are skipped and repeats are kept once in
			// first-seen order: the lines " a ", "  ", "b" and "a" give [a, b].
			if (uri.length() > 0 && !list.contains(uri)) {
				list.add(uri);
			}
		}
		return list;
	}

	/**
	 * Classifications are optional, so the page is complete once the wizard has an asset.
	 */
	public boolean isCompleted() {
		return handler.getAsset() != null;
	}

	/**
	 * @return the outcome of the next page
	 */
	public String doNextAction() {
		return "next"; //$NON-NLS-1$
	}

	/**
	 * @return the outcome of the previous page
	 */
	public String doBackAction() {
		return "back"; //$NON-NLS-1$
	}
}
