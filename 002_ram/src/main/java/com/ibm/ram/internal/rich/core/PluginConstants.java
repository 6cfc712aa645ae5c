package com.ibm.ram.internal.rich.core;

/**
 * Plugin constants
 *
 */
public class PluginConstants {
	/**
	 * Constant for empty string
	 */
	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Constant for ENCODED_SPACE
	 */
	public static final String ENCODED_SPACE = "%20"; //$NON-NLS-1$

	/**
	 * Constant for ABOUT BLANK
	 */
	public static final String ABOUT_BLANK = "about:blank"; //$NON-NLS-1$

	
	/**
	 * Constant for JAVASCRIPT
	 */
	public static final String JAVASCRIPT = "javascript:"; //$NON-NLS-1$
	
	/**
	 * Constant for the RAMPOST
	 */
	public static final String RAMPOST = "rampost://"; //$NON-NLS-1$
	
	/**
	 * Constant for the RAS file extension
	 */
	public static final String RAS_FILE_EXTENSION = "ras"; //$NON-NLS-1$
	
	/**
	 * Constant for the DOT RAS file extension
	 */
	public static final String DOT_RAS_FILE_EXTENSION = ".ras"; //$NON-NLS-1$
	
	/**
	 * Constant for the RAS file filter extensions
	 */
	public static final String[] DOT_RAS_FILTER_EXTENSIONS = {"*" + DOT_RAS_FILE_EXTENSION }; //$NON-NLS-1$
	
	/**
	 * Constant for BLANK STRING
	 */
	public static final String BLANK_STRING = " "; //$NON-NLS-1$
	
	/**
	 * Constant for MANIFEST RMD
	 */
	public static final String MANIFEST_RMD = "manifest.rmd"; //$NON-NLS-1$
	
	
}
