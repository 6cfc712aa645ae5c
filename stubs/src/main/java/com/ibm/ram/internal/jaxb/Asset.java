// Stand-in for the client library's com.ibm.ram.internal.jaxb.Asset: asset REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * Asset REST (JAXB) resource of the repository's REST API
 */
public class Asset {
	private AssetID id;
	private String name;
	private Link<AssetType> type;
	private List<Link<Category>> categories = new java.util.ArrayList<Link<Category>>();
	private Link<Community> community;
	private Link<State> state;

	/** @return the id */
	public AssetID getId() {
		return id;
	}
	/** @param value the id */
	public void setId(AssetID value) {
		id = value;
	}
	/** @return the name */
	public String getName() {
		return name;
	}
	/** @param value the name */
	public void setName(String value) {
		name = value;
	}
	/** @return the type */
	public Link<AssetType> getType() {
		return type;
	}
	/** @param value the type */
	public void setType(Link<AssetType> value) {
		type = value;
	}
	/** @return the categories */
	public List<Link<Category>> getCategories() {
		return categories;
	}
	/** @return the community */
	public Link<Community> getCommunity() {
		return community;
	}
	/** @param value the community */
	public void setCommunity(Link<Community> value) {
		community = value;
	}
	/** @return the state */
	public Link<State> getState() {
		return state;
	}
	/** @param value the state */
	public void setState(Link<State> value) {
		state = value;
	}
}
