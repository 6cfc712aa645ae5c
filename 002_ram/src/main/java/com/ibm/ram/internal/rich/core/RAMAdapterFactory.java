/*
 * Adapts workspace and repository model objects to asset identifiers, asset information,
 * repository identifiers, search queries, or Comparable wrappers for the Eclipse adapter
 * mechanism. getAdapter dispatches on the requested type to protected helpers, each testing the
 * object against a fixed instanceof order where the first match wins; unmatched objects yield
 * null. getAdapterList advertises only IAssetIdentifier and IRepositoryIdentifier.
 */
package com.ibm.ram.internal.rich.core;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.SearchQuery;
import com.ibm.ram.internal.client.batch.BatchTarget;
import com.ibm.ram.internal.rich.core.search.RepositorySearchAsset;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.AssetIdentifier;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;
import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.IRepositoryIdentifier;

import org.eclipse.core.runtime.IAdapterFactory;

/**
 * Adapter Factory for asset and repository identifiers
 *
 */
public class RAMAdapterFactory implements IAdapterFactory {

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
	 */
	public Object getAdapter(final Object adaptableObject, Class adapterType) {
		// Stays null when neither the requested type nor the object's type is handled.
		Object adapter = null;

		// This check is a separate if rather than part of the chain below, but the chain has no
		// AssetInformation branch, so its result is not overwritten.
		if ( AssetInformation.class == adapterType) {
			adapter = getAssetInformation(adaptableObject);
		}

		if ( IAssetIdentifier.class == adapterType ) {
			adapter = getAssetIdentifier(adaptableObject);
		} else if ( IRepositoryIdentifier.class == adapterType ) {
			adapter = getRepositoryIdentifier(adaptableObject);			
		} else if(SearchQuery.class == adapterType){
			adapter = getSearchQuery(adaptableObject);
			
		} else if (Comparable.class == adapterType) {
		
			// A final copy so the anonymous Comparable classes below can capture the adapted
			// object.
			final Object finalObj = adaptableObject;
			
			// For RepositoryStore
			if (adaptableObject instanceof RepositoryStore) {
				// Reports only equality: 0 when the stores are equal and -1 otherwise, in either
				// direction, so it does not define an ordering.
				adapter = new Comparable<RepositoryStore>() {
					public int compareTo(RepositoryStore o) {
						// A null argument raises NullPointerException, matching the Comparable
						// contract.
						if (o == null) {
							throw new NullPointerException();
						}
						RepositoryStore repA = (RepositoryStore)finalObj;
						RepositoryStore repB = o;
						if (repA.equals(repB)) {
							return 0;
						}
						
						return -1;
					}
				};
			}
			
			// For RepositoryConnection
			if (adaptableObject instanceof RepositoryConnection) {
				// The only wrapper that orders: it compares connection names with
				// String.compareTo, so "alpha" against "beta" is negative.
				adapter = new Comparable<RepositoryConnection>() {
					public int compareTo(RepositoryConnection o) {
						if (o == null) {
							throw new NullPointerException();
						}
						RepositoryConnection repA = (RepositoryConnection)finalObj;
						RepositoryConnection repB = o;
						
						return repA.getName().compareTo(repB.getName());
					}
				};
			}
			
			// For RecentDownload
			if (adaptableObject instanceof RecentDownload) {
				// Equality-only, like the RepositoryStore case: 0 when equal, otherwise -1.
				adapter = new Comparable<RecentDownload>() {
					public int compareTo(RecentDownload o) {
						if (o == null) {
							throw new NullPointerException();
						}
						RecentDownload repA = (RecentDownload)finalObj;
						RecentDownload repB = o;
						if (repA.equals(repB)) {
							return 0;
						}
						
						return -1;
					}
				};
			}
			
			// for Subscription
			if (adaptableObject instanceof Subscription) {
				// Equality-only: 0 for equal subscriptions, otherwise -1.
				adapter = new Comparable<Subscription>() {
					public int compareTo(Subscription o) {
						if (o == null) {
							throw new NullPointerException();
						}
						Subscription repA =	(Subscription)finalObj;
						Subscription repB = o;
						if (repA.equals(repB)) {
							return 0;
						}
						
						return -1;
					}
				};
			}
			
			// for SearchQuery
			if (adaptableObject instanceof SearchQuery) {
				// Equality-only: 0 for equal queries, otherwise -1.
				adapter = new Comparable<SearchQuery>() {
					public int compareTo(SearchQuery o) {
						if (o == null) {
							throw new NullPointerException();
						}
						
						SearchQuery repA = (SearchQuery)finalObj;
						SearchQuery repB = (SearchQuery)o;
						
						if (repA.equals(repB)) {
							return 0;
						}
						
						return -1;
					}
				};
			}
		}
		
		return adapter;
	} 

	/**
	 * @param adaptableObject
	 * @return AssetInformation for the given adaptable object
	 */
	protected AssetInformation getAssetInformation(Object adaptableObject) {
		// Six types are tried in order and each goes to the matching
		// AssetFileUtilities.createAssetIdentification overload; IAssetIdentifier is tested last.
		AssetInformation contributor = null;
		if (adaptableObject instanceof  RecentDownload){
			RecentDownload asset = (RecentDownload)adaptableObject; 
			contributor = AssetFileUtilities.createAssetIdentification(asset);
		} else if( adaptableObject instanceof AssetIdentifier){
			AssetIdentifier asset = (AssetIdentifier)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentification(asset);			
		} else if( adaptableObject instanceof com.ibm.ram.internal.rich.core.wsmodel.AssetInformation){
			com.ibm.ram.internal.rich.core.wsmodel.AssetInformation asset = 
				(com.ibm.ram.internal.rich.core.wsmodel.AssetInformation)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentification(asset);
		} else if( adaptableObject instanceof WorkspaceAsset){
			WorkspaceAsset asset = (WorkspaceAsset)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentification(asset);
		} else if( adaptableObject instanceof RepositorySearchAsset){
			RepositorySearchAsset asset = (RepositorySearchAsset)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentification(asset);
		} else if( adaptableObject instanceof IAssetIdentifier){
			IAssetIdentifier asset = (IAssetIdentifier)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentification(asset);
		}
		return contributor; 
	}

	/**
	 * @param adaptableObject
	 * @return SearchQuery for the given adaptable object
	 */
	protected SearchQuery getSearchQuery(Object adaptableObject) {
		// Only the workspace-model SearchQuery is converted; any other object yields null.
		SearchQuery query = null;
		if(adaptableObject instanceof com.ibm.ram.internal.rich.core.wsmodel.SearchQuery){
			com.ibm.ram.internal.rich.core.wsmodel.SearchQuery q = 
				(com.ibm.ram.internal.rich.core.wsmodel.SearchQuery)adaptableObject;
			query = new SearchQuery();
			// The model's length becomes the maximum result count, and its index becomes the
			// result start index.
			query.setMaxResults(q.getLength());
			query.setQueryString(q.getQuery());
			query.setResultsStartIndex(q.getIndex());
			if(q.getSearchModes()!=null){
				// Search modes are held as a string and parsed here, so a non-numeric value throws
				// NumberFormatException; a null value leaves the query's default.
				query.setSearchModes(Integer.parseInt(q.getSearchModes()));
			}
			query.setSortAscending(q.isSortAscending());
			query.setSortByField(q.getSortField());
			query.setThisSearchRecorded(true);
		} 

		return query;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
	 */
	public Class[] getAdapterList() {
		return new Class[] {IAssetIdentifier.class, IRepositoryIdentifier.class};
	}

	/**
	 * @param adaptableObject
	 * @return IAssetIdentifier objects for the given adaptable object
	 */
	protected IAssetIdentifier getAssetIdentifier(Object adaptableObject) {
		// Handles RecentDownload, the workspace AssetInformation, WorkspaceAsset,
		// RepositorySearchAsset and BatchAsset; AssetIdentifier and IAssetIdentifier are not
		// tested here.
		IAssetIdentifier contributor = null;
		if (adaptableObject instanceof  RecentDownload){
			RecentDownload asset = (RecentDownload)adaptableObject; 
			contributor = AssetFileUtilities.createAssetIdentifier(asset);
		} else if( adaptableObject instanceof com.ibm.ram.internal.rich.core.wsmodel.AssetInformation){
			com.ibm.ram.internal.rich.core.wsmodel.AssetInformation asset = 
				(com.ibm.ram.internal.rich.core.wsmodel.AssetInformation)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentifier(asset);
		} else if( adaptableObject instanceof WorkspaceAsset){
			WorkspaceAsset asset = (WorkspaceAsset)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentifier(asset);
		} else if( adaptableObject instanceof RepositorySearchAsset){
			RepositorySearchAsset asset = (RepositorySearchAsset)adaptableObject;
			contributor = AssetFileUtilities.createAssetIdentifier(asset);
		} else if( adaptableObject instanceof BatchTarget.BatchAsset){
			BatchTarget.BatchAsset asset = (BatchTarget.BatchAsset)adaptableObject;
			
			// A BatchAsset yields an identifier only when it has a target asset marked as an
			// update; otherwise the result stays null.
			if (asset.getTargetAsset() != null && asset.getTargetAsset().isUpdate() ){
				
				RAMSession session = asset.getTargetAsset().getSession();
				// repository identifier built from the session's server URL and login
				final String url = session.getRAMServerURL();
				final String loginID = session.getRAMServerLoginid();
				
				// An inline repository identifier that returns the session's URL and login
				// captured just above.
				IRepositoryIdentifier repository = new IRepositoryIdentifier() {
					
					public String getLoginID() {
						return loginID;
					} 
					
					public String getURL() {
						return url;
					} 
				};
				
				// The asset identifier combines that repository with the target asset's GUID,
				// version and name.
				contributor = AssetFileUtilities.createAssetIdentifier(repository,
						asset.getTargetAsset().getGUID(),asset.getTargetAsset().getVersion(),asset.getTargetAsset().getName()); 
			}
		}
		return contributor; 
	}

	/**
	 * @param adaptableObject
	 * @return IRepositoryIdentifier objects for the given adaptable object
	 */
	protected IRepositoryIdentifier getRepositoryIdentifier(Object adaptableObject) {
		// Only RepositoryConnection is converted, through RepositoryUtilities; anything else gives
		// null.
		IRepositoryIdentifier contributor = null;
		if (adaptableObject instanceof RepositoryConnection){
			RepositoryConnection repository = (RepositoryConnection)adaptableObject; 
			contributor = RepositoryUtilities.getRepositoryIdentifier(repository);
		} 
		return contributor; 
	}
}
