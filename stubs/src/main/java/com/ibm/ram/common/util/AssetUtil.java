/*
 * Stand-in for the product's common asset helpers (com.ibm.ram.common.util.AssetUtil): what an asset's
 * management style allows.
 */
package com.ibm.ram.common.util;

/**
 * Reads the rules of an asset's management style.
 */
public class AssetUtil {

	/** The repository manages the asset itself: everything is allowed */
	public static final int MANAGEMENT_STYLE_STANDARD = 0;

	/** The asset is a read-only copy of an asset managed by another repository */
	public static final int MANAGEMENT_STYLE_REMOTE = 1;

	/**
	 * @param managementStyle an asset's management style
	 * @return true when assets like it may be submitted
	 */
	public static boolean allowsDuplicates(int managementStyle) {
		return managementStyle == MANAGEMENT_STYLE_STANDARD;
	}

	/**
	 * @param managementStyle an asset's management style
	 * @return true when new versions of it may be submitted
	 */
	public static boolean allowsCreateNewVersion(int managementStyle) {
		return managementStyle == MANAGEMENT_STYLE_STANDARD;
	}

	/**
	 * @param managementStyle an asset's management style
	 * @return true when the asset may be rated
	 */
	public static boolean allowsRatinges(int managementStyle) {
		return managementStyle == MANAGEMENT_STYLE_STANDARD;
	}

	/**
	 * @param managementStyle an asset's management style
	 * @return true when the asset may have discussion forums
	 */
	public static boolean allowsForums(int managementStyle) {
		return managementStyle == MANAGEMENT_STYLE_STANDARD;
	}

	/**
	 * @param managementStyle an asset's management style
	 * @return true when another repository manages the asset
	 */
	public static boolean isRemote(int managementStyle) {
		return managementStyle == MANAGEMENT_STYLE_REMOTE;
	}
}
