package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Builds the client MyInformation for a connection from the server data.
 */
public class MyInformationMapper {

	/**
	 * This method maps client side data
	 * 
	 * @param rc
	 * 			The repository connection
	 * @param serverMyInformation 
	 * 			server data on home information
	 * @return populated information object
	 */
	public static MyInformation mapAllData(RepositoryConnection rc, MyInformationSO serverMyInformation){
		
		MyInformation clientInformation = WsmodelFactory.eINSTANCE.createMyInformation();
		// The new object is linked to rc before the sub-mappers fill it.
		clientInformation.setRepositoryConnection(rc);
		
		// getTags() must be non-null, because FacetMapper reads it unchecked; this facet is
		// counted again below.
		clientInformation.setTagsFacet(FacetMapper.map(serverMyInformation.getTags()));		
		
		SubscriptionMapper.map(clientInformation, serverMyInformation.getRecentSubscriptions());
		RecentDownloadMapper.map(rc, clientInformation, serverMyInformation.getRecentDownloadedAssets());
		AssetInformationMapper.map(rc, clientInformation.getRecentUpdatedAssets(), serverMyInformation.getRecentUpdatedAssets());
		ToDoMapper.map(clientInformation, serverMyInformation.getRecentTasks());
		
		// Subscription and task totals come from the server, but the updated, download and tag
		// totals below count the mapped lists, so they must run after the mappers above.
		clientInformation.setTotalSubscriptions(serverMyInformation.getTotalSubscriptions());
		clientInformation.setTotalTasks(serverMyInformation.getTotalTasks());
		
		EList clientRecentUpdatedAssetsEList =clientInformation.getRecentUpdatedAssets(); 
		if(clientRecentUpdatedAssetsEList != null){
			clientInformation.setTotalRecentUpdatedAssets(clientRecentUpdatedAssetsEList.size());
		}
		
		EList clientRecentDownloadEList = clientInformation.getRecentDownload(); 
		if(clientRecentDownloadEList != null){
			clientInformation.setTotalRecentDownloads(clientRecentDownloadEList.size());
		}
		
		EList clientTagsFacetItems = clientInformation.getTagsFacet().getItems(); 
		if(clientTagsFacetItems != null){
			clientInformation.setTotalTags(clientTagsFacetItems.size());
		}
		
		return clientInformation;
	}
	
	/**
	 * This method maps client side data and sets it on the repository connection
	 * 
	 * @param repositoryConnection
	 * 			The repository connection
	 * @param myInformation 
	 * 			server data on home information
	 */
	public static void map(RepositoryConnection repositoryConnection, MyInformationSO myInformation){
		// Replaces the connection's MyInformation with a newly built one.
		MyInformation clientMyInformation = mapAllData(repositoryConnection, myInformation);
		repositoryConnection.setMyInformation(clientMyInformation);
	}
}
