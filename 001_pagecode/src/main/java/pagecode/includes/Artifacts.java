/*
 * Page code of an asset page's artifact browser, which caches what it reads in view root
 * attributes under fixed keys. resetArtifactAttributes removes all of those keys, so the next read
 * computes them again. The two download link parts are taken from the asset on the first request,
 * stored in the view and served from there afterwards.
 */
package pagecode.includes;

import java.util.Map;

import javax.faces.context.FacesContext;

/**
 * Page code of the artifact browser of an asset page. The browser keeps what it has read in attributes of the view
 * root, which an upload makes stale.
 */
public class Artifacts extends BrowseArtifacts {

	/**
	 * Every key resetArtifactAttributes removes; a cached value under any other key survives a
	 * reset.
	 */
	private static final String[] VIEW_KEYS = { "artifacts", "param1", "param2", "searchableContents", "filteredArtifacts", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"currentArtifacts", "currentFilter", "currentContentSearch" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	/**
	 * Forgets what the artifact browser of the current view has read.
	 */
	public static void resetArtifactAttributes() {
		// Static, so it acts on the current request's view and needs a FacesContext that has a
		// view root.
		Map attributes = FacesContext.getCurrentInstance().getViewRoot().getAttributes();
		for (int i = 0; i < VIEW_KEYS.length; i++) {
			attributes.remove(VIEW_KEYS[i]);
		}
	}

	/**
	 * @return the first part of the download links of the artifacts: the asset id, kept in the view
	 */
	public String getArtifactParam1() {
		Map attributes = getFacesContext().getViewRoot().getAttributes();
		// Tests the key rather than the value, so a null stored under it is returned and not
		// computed again.
		if (!attributes.containsKey("param1")) { //$NON-NLS-1$
			attributes.put("param1", getAsset().getId()); //$NON-NLS-1$
		}
		// The cast needs the stored asset id to be a String, or it throws ClassCastException.
		return (String) attributes.get("param1"); //$NON-NLS-1$
	}

	/**
	 * @return the second part of the download links of the artifacts: the asset version, kept in the view
	 */
	public String getArtifactParam2() {
		Map attributes = getFacesContext().getViewRoot().getAttributes();
		if (!attributes.containsKey("param2")) { //$NON-NLS-1$
			// Read once per view, so the version shown stays the same until the attributes are
			// reset.
			attributes.put("param2", getAsset().getVersion()); //$NON-NLS-1$
		}
		return (String) attributes.get("param2"); //$NON-NLS-1$
	}
}
