package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * A model object that represents a recently downloaded asset
 */
public interface RecentDownload extends org.eclipse.emf.ecore.EObject, org.eclipse.core.runtime.IAdaptable{
	/**
	 * The time this download was recorded.
	 */
	long getTimeStamp();
	
	/**
	 * @param value
	 */
	void setTimeStamp(long value);
		
	 /**
	  * Details of the asset that was downloaded.
	  */
	 AssetInformation getAssetInformation();	
	/**
	 * @param value
	 */
	void setAssetInformation(AssetInformation value);
	
}
