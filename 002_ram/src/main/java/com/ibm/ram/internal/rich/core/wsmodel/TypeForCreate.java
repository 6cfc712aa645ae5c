package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * An asset type that can be used to create assets
 */
public interface TypeForCreate extends com.ibm.ram.internal.rich.core.wsmodel.AssetType{
	

}
