// Stand-in for the RAM client library's development-usage activity com.ibm.ram.internal.activities.AssetDevActivity.

package com.ibm.ram.internal.activities;

/**
 * Records that an artifact of an asset was used in a development project.
 */
public class AssetDevActivity {

	private final String artifactPath;
	private final String projectName;
	private final RAMActivityTeamInfo teamInfo;
	private final long time = System.currentTimeMillis();
	private String assetGUID;
	private String assetVersion;
	private String assetName;

	/**
	 * @param artifactPath the path of the artifact in the asset
	 * @param projectName the project that uses it
	 * @param teamInfo the source-control facts of the project, or null
	 */
	public AssetDevActivity(String artifactPath, String projectName, RAMActivityTeamInfo teamInfo) {
		this.artifactPath = artifactPath;
		this.projectName = projectName;
		this.teamInfo = teamInfo;
	}

	/**
	 * @param assetGUID the asset's GUID
	 */
	public void setAssetGUID(String assetGUID) {
		this.assetGUID = assetGUID;
	}

	/**
	 * @param assetVersion the asset's version
	 */
	public void setAssetVersion(String assetVersion) {
		this.assetVersion = assetVersion;
	}

	/**
	 * @param assetName the asset's name
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * @return the asset's GUID
	 */
	public String getAssetGUID() {
		return assetGUID;
	}

	/**
	 * @return the asset's version
	 */
	public String getAssetVersion() {
		return assetVersion;
	}

	/**
	 * @return the asset's name
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * @return the path of the artifact in the asset
	 */
	public String getArtifactPath() {
		return artifactPath;
	}

	/**
	 * @return the project that uses the artifact
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @return the source-control facts of the project, or null
	 */
	public RAMActivityTeamInfo getTeamInfo() {
		return teamInfo;
	}

	/**
	 * @return when the activity happened (ms since 1970)
	 */
	public long getTime() {
		return time;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "Used " + artifactPath + " of " + assetName + " (" + assetGUID + ", " + assetVersion + ") in project " + projectName //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				+ (teamInfo == null ? "" : " [" + teamInfo + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
