/*
 * Builds client RecentDownload entries from server recent downloads and appends them to the
 * MyInformation's recent download list. Each entry copies the timestamp and gets a new
 * AssetInformation, which AssetInformationMapper fills from the server asset using the connection.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.RecentDownloadSO;
import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

public class RecentDownloadMapper {
	
	/**
	 * Maps a RecentDownloadSO to a RecentDownload
	 * 
	 * @param rc
	 * @param serverRecentDownload
	 * @return RecentDownload object
	 */
	public static RecentDownload map(RepositoryConnection rc, RecentDownloadSO serverRecentDownload) {
		RecentDownload clientRecentDownload = WsmodelFactory.eINSTANCE.createRecentDownload();
		clientRecentDownload.setTimeStamp(serverRecentDownload.getTimestamp());
		AssetInformation clientAssetInfo = WsmodelFactory.eINSTANCE.createAssetInformation();
		// The value returned by AssetInformationMapper.map is what gets stored as the entry's
		// asset information.
		clientRecentDownload.setAssetInformation(AssetInformationMapper.map(rc, clientAssetInfo, serverRecentDownload.getAsset()));
		return clientRecentDownload;
	}

	/**
	 * Maps RecentDownloadSO[] to RecentDownload[]
	 * 
	 * @param rc 
	 * @param clientMyInformation
	 * @param serverRecentDownload
	 */
	public static void map(RepositoryConnection rc, MyInformation clientMyInformation, RecentDownloadSO[] serverRecentDownload) {
		EList clientRecentDownloads = clientMyInformation.getRecentDownload();
		// The server array must be non-null, and an empty one adds nothing. Entries are appended
		// in server order after any already in the list, so the total that MyInformationMapper
		// later reads is the list size.
		for(int i=0; i<serverRecentDownload.length; i++){
			RecentDownload rd=map(rc, serverRecentDownload[i]);
			clientRecentDownloads.add(rd);
		}
	}
	

}
