// Stand-in for the client library's com.ibm.ram.internal.jaxb.StateHistory: state history entry REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * State history entry REST (JAXB) resource of the repository's REST API
 */
public class StateHistory {
	private String identifier;
	private List<Link<Comment>> comments = new java.util.ArrayList<Link<Comment>>();
	private List<Vote> votes = new java.util.ArrayList<Vote>();
	private StateConfiguration stateConfiguration;
	private List<PolicyResult> policyResults = new java.util.ArrayList<PolicyResult>();
	private Link<Asset> asset;

	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the comments */
	public List<Link<Comment>> getComments() {
		return comments;
	}
	/** @return the votes */
	public List<Vote> getVotes() {
		return votes;
	}
	/** @return the stateConfiguration */
	public StateConfiguration getStateConfiguration() {
		return stateConfiguration;
	}
	/** @param value the stateConfiguration */
	public void setStateConfiguration(StateConfiguration value) {
		stateConfiguration = value;
	}
	/** @return the policyResults */
	public List<PolicyResult> getPolicyResults() {
		return policyResults;
	}
	/** @return the asset */
	public Link<Asset> getAsset() {
		return asset;
	}
	/** @param value the asset */
	public void setAsset(Link<Asset> value) {
		asset = value;
	}
}
