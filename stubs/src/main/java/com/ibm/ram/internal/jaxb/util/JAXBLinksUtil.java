// Stand-in for the client library's com.ibm.ram.internal.jaxb.util.JAXBLinksUtil: builds and parses the links of the
// REST API (paths under "/oslc").
package com.ibm.ram.internal.jaxb.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.internal.jaxb.Asset;
import com.ibm.ram.internal.jaxb.AssetType;
import com.ibm.ram.internal.jaxb.Category;
import com.ibm.ram.internal.jaxb.CategorySchema;
import com.ibm.ram.internal.jaxb.Community;
import com.ibm.ram.internal.jaxb.Link;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.StateHistory;
import com.ibm.ram.internal.jaxb.User;

/**
 * Builds the links of REST resources and reads identifiers back from their addresses.
 */
public class JAXBLinksUtil {

	/** Path of the REST API below a repository's web address. */
	public static final String OSLC = "/oslc"; //$NON-NLS-1$

	/**
	 * Builds the link of a resource from its base address and identifier.
	 * @param resource an AssetType, CategorySchema, Category, Community, State or User
	 * @return the link, holding the resource
	 */
	public static <T> Link<T> getLink(T resource) {
		String base = "", kind, id; //$NON-NLS-1$
		if (resource instanceof AssetType) {
			base = ((AssetType) resource).getBase(); kind = "assetTypes"; id = ((AssetType) resource).getIdentifier(); //$NON-NLS-1$
		} else if (resource instanceof CategorySchema) {
			base = ((CategorySchema) resource).getBase(); kind = "categorySchemas"; id = ((CategorySchema) resource).getIdentifier(); //$NON-NLS-1$
		} else if (resource instanceof Category) {
			base = ((Category) resource).getBase(); kind = "categories"; id = ((Category) resource).getIdentifier(); //$NON-NLS-1$
		} else if (resource instanceof Community) {
			kind = "communities"; id = ((Community) resource).getIdentifier(); //$NON-NLS-1$
		} else if (resource instanceof State) {
			kind = "states"; id = ((State) resource).getIdentifier(); //$NON-NLS-1$
		} else if (resource instanceof User) {
			kind = "users"; id = ((User) resource).getUid(); //$NON-NLS-1$
		} else {
			kind = "resources"; id = String.valueOf(resource); //$NON-NLS-1$
		}
		Link<T> link = new Link<T>((base == null ? "" : base) + OSLC + "/" + kind + "/" + JAXButil.urlEncodePathSegments(id), resource); //$NON-NLS-1$ //$NON-NLS-2$
		return link;
	}

	/**
	 * @param id the resource identifier
	 * @param name the title of the reference
	 * @return a link to the named resource source
	 */
	public static Link<Object> getResourceRef(String id, String name) {
		Link<Object> link = new Link<Object>(OSLC + "/resources/" + JAXButil.urlEncodePathSegments(id), null); //$NON-NLS-1$
		link.setTitle(name);
		return link;
	}

	/**
	 * @param id an asset identification
	 * @return the link of the asset resource
	 */
	public static Link<Asset> getAssetLink(AssetIdentification id) {
		return new Link<Asset>(OSLC + "/assets/" + JAXButil.urlEncode(id.getGUID()) + "/" + JAXButil.urlEncode(id.getVersion()), null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @param assetLink the asset's link
	 * @param stateHistoryId the state history identifier
	 * @return the link of that state history of the asset
	 */
	public static Link<StateHistory> getStateHistoryLink(Link<Asset> assetLink, String stateHistoryId) {
		return new Link<StateHistory>(assetLink.getHref() + "/stateHistories/" + JAXButil.urlEncode(stateHistoryId), null); //$NON-NLS-1$
	}

	/**
	 * @param state a state link
	 * @return the state's identifier (from the resolved state, else the last address segment)
	 */
	public static String getStateIdentifier(Link<State> state) {
		if (state == null) {
			return null;
		}
		if (state.getValue() != null) {
			return state.getValue().getIdentifier();
		}
		return lastSegment(state.getHref());
	}

	/**
	 * @param user a user
	 * @return the user's link
	 */
	public static Link<User> getLink(User user) {
		return new Link<User>(OSLC + "/users/" + JAXButil.urlEncode(user.getUid()), user); //$NON-NLS-1$
	}

	/**
	 * @param href a user group address
	 * @return the group identifier
	 */
	public static String getUserGroupIdentifier(String href) {
		return lastSegment(href);
	}

	/**
	 * @param href a comment address
	 * @return the comment identifier
	 */
	public static String getCommentIdentifier(String href) {
		return lastSegment(href);
	}

	private static String lastSegment(String href) {
		if (href == null) {
			return null;
		}
		String s = href.endsWith("/") ? href.substring(0, href.length() - 1) : href; //$NON-NLS-1$
		return JAXButil.urlDecode(s.substring(s.lastIndexOf('/') + 1));
	}
}
