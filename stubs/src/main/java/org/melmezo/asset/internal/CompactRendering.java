// Stand-in for the compact-rendering (resource preview) bean org.melmezo.asset.internal.CompactRendering that the
// repository's REST interface answers for a user or an asset.

package org.melmezo.asset.internal;

/**
 * A small preview of a resource: its title, icon and the address of a preview page with its size.
 */
public class CompactRendering {

	private String title;
	private String icon;
	private String previewURL;
	private String previewWidth;
	private String previewHeight;

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the address of the icon
	 */
	public String getIcon() {
		return icon;
	}

	/**
	 * @param icon the address of the icon
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * @return the address of the preview page
	 */
	public String getPreviewURL() {
		return previewURL;
	}

	/**
	 * @param previewURL the address of the preview page
	 */
	public void setPreviewURL(String previewURL) {
		this.previewURL = previewURL;
	}

	/**
	 * @return the width of the preview, as in CSS
	 */
	public String getPreviewWidth() {
		return previewWidth;
	}

	/**
	 * @param previewWidth the width of the preview, as in CSS
	 */
	public void setPreviewWidth(String previewWidth) {
		this.previewWidth = previewWidth;
	}

	/**
	 * @return the height of the preview, as in CSS
	 */
	public String getPreviewHeight() {
		return previewHeight;
	}

	/**
	 * @param previewHeight the height of the preview, as in CSS
	 */
	public void setPreviewHeight(String previewHeight) {
		this.previewHeight = previewHeight;
	}
}
