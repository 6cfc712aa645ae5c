/*
 * Stand-in for the repository server's state-change event (com.ibm.ram.repository.events.AssetStateChangeNotificationEvents).
 */
package com.ibm.ram.repository.events;

import com.ibm.ram.repository.security.IUserInformation;

/**
 * An asset entered another lifecycle state.
 */
public class AssetStateChangeNotificationEvents extends NotificationEvent {

	private final String stateKey;

	/**
	 * @param author who changed the state
	 * @param title the title
	 * @param stateName the new state
	 * @param link the link to the asset
	 */
	public AssetStateChangeNotificationEvents(IUserInformation author, String title, String stateName, String link) {
		super(ASSET_STATE_CHANGE, author, title, stateName, link);
		this.stateKey = "state_" + stateName.toLowerCase().replace('-', '_').replace(' ', '_'); //$NON-NLS-1$
	}

	/**
	 * @return the message key of the new state, "state_" and the state name in lower case with '_'
	 *         for blanks and dashes, such as "state_plan_review"
	 */
	public String getStateKey() {
		return stateKey;
	}
}
