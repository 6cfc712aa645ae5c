/*
 * Pairs one AssetFileObject with its SyncStatus as an EMF object, forming one entry of an
 * asset-to-status map.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface EAssetToSyncStatusMapEntry extends EObject {

	AssetFileObject getAssetFileObject();

	void setAssetFileObject(AssetFileObject value);

	SyncStatus getSyncStatus();

	void setSyncStatus(SyncStatus value);
}
