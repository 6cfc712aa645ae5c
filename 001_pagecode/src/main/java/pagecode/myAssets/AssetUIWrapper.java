/*
 * Wraps an asset record for the list pages, forwarding every IAsset member to it and adding a
 * display name and CSS class for its lifecycle state. The basic members go through
 * IAssetInformation, while the richer ones cast the same object to IAsset, so a wrapper built on a
 * plain IAssetInformation supports only the former. The two static helpers map a state id to a
 * style class and a state name to a localized label, and the instance versions feed them the
 * wrapped asset's own state.
 */
package pagecode.myAssets;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.util.Date;

/**
 * Shows an asset in the lists of the pages: the asset itself by delegation, plus the display name and
 * style class of its state.
 */
public class AssetUIWrapper implements IAsset {

	/** CSS classes of the standard states by state id; other ids get {@link #CUSTOM_STATE_STYLE} */
	private static final String[] STATE_STYLES = { null, "stateDraft", "statePlanReview", "stateReview", "stateEvaluateReview", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"stateApproved", "stateAsIs", "stateRetired", "stateArchived" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** CSS class of the states of external review processes */
	public static final String CUSTOM_STATE_STYLE = "stateCustom"; //$NON-NLS-1$

	private final IAssetInformation asset;

	/**
	 * @param asset the asset to show; an IAsset for the members beyond IAssetInformation
	 */
	public AssetUIWrapper(IAssetInformation asset) {
		this.asset = asset;
	}

	/**
	 * @param stateId the id of a lifecycle state
	 * @return the CSS class that shows the state
	 */
	public static String getAssetStateStyleClass(int stateId) {
		// Index 0 is never read: ids of zero or below and ids from STATE_STYLES.length (9) upward
		// get CUSTOM_STATE_STYLE, so id 3 gives "stateReview" and id 9 gives "stateCustom".
		return stateId > 0 && stateId < STATE_STYLES.length ? STATE_STYLES[stateId] : CUSTOM_STATE_STYLE;
	}

	/**
	 * @param stateStr the name of a lifecycle state
	 * @return its display name from the message "state_" + the name in lower case with '_' for blanks and
	 *         dashes; the name itself when there is no such message
	 */
	public static String getStateDisplayName(String stateStr) {
		if (stateStr == null) {
			return ""; //$NON-NLS-1$
		}
		// A name of "Plan Review" or "Plan-Review" looks up the key "state_plan_review".
		String name = WebMessages.getString("state_" + stateStr.toLowerCase().replace(' ', '_').replace('-', '_')); //$NON-NLS-1$
		// A lookup result starting with "!" is treated as a missing message, and the raw state
		// name is shown instead.
		return name.startsWith("!") ? stateStr : name; //$NON-NLS-1$
	}

	/**
	 * @return the display name of the asset's state
	 */
	public String getStateDisplayName() {
		return getStateDisplayName(getStateStr());
	}

	/**
	 * @return the CSS class of the asset's state
	 */
	public String getStateStyleClass() {
		return getAssetStateStyleClass(getStateId());
	}

	private IAsset full() {
		// Throws ClassCastException when the wrapped object implements only IAssetInformation;
		// every member below that uses full() shares this precondition.
		return (IAsset) asset;
	}

	public String getId() {
		return asset.getId();
	}

	public String getName() {
		return asset.getName();
	}

	public String getVersion() {
		return asset.getVersion();
	}

	public String getTypeStr() {
		return asset.getTypeStr();
	}

	public String getStateStr() {
		return asset.getStateStr();
	}

	public int getStateId() {
		return asset.getStateId();
	}

	public String getGroupStr() {
		return asset.getGroupStr();
	}

	public State getState() {
		return full().getState();
	}

	public int getManagementStyle() {
		return full().getManagementStyle();
	}

	public ResourceGroup getGroup() {
		return full().getGroup();
	}

	public AssetType getType() {
		return full().getType();
	}

	public IArtifact[] getArtifacts() {
		return full().getArtifacts();
	}

	public IUser[] getOwners() {
		return full().getOwners();
	}

	public Date getLastModified() {
		return full().getLastModified();
	}

	public ManifestAccessor getManifestAccessor() {
		return full().getManifestAccessor();
	}

	public com.ibm.ram.common.util.ManifestBuilder getManifestBuilder(boolean editable) {
		return full().getManifestBuilder(editable);
	}
}
