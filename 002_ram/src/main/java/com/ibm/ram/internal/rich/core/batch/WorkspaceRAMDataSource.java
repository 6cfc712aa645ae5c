/*
 * Batch data source that reads assets from a repository through a rich client session. Its
 * configuration round-trips as an encoded string. save records the connection URL and user id,
 * each query string, and a guid#version key per asset. initialize decodes that string, opens a
 * session for the stored connection, recreates the queries, and fetches and adds each listed
 * asset.
 */
package com.ibm.ram.internal.rich.core.batch;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.common.data.Asset;
import com.ibm.ram.internal.client.batch.RAMDataSource;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.rich.core.IRepositoryIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Data source from RAM through rich client.
 */
public class WorkspaceRAMDataSource extends RAMDataSource{

	private String CONNECTION_URL_KEY = "CONNECTION_URL"; //$NON-NLS-1$
	private String CONNECITON_USERID_KEY = "CONNECTION_USERID"; //$NON-NLS-1$
	
	public static final String ID = "com.ibm.ram.client.batch.WorkspaceRAMDataSource"; //$NON-NLS-1$
	
	private IRepositoryIdentifier fRepositoryIdentifier;


	public WorkspaceRAMDataSource(IRepositoryIdentifier repositoryIdentifier){
		super();
		fRepositoryIdentifier = repositoryIdentifier;
		fSourceSession = ((RichClientCorePlugin)RichClientCorePlugin.getDefault()).createClientSession(repositoryIdentifier, true);
	}
	
	/**
	 * Leaves no session, so initialize must run before getRAMSession or getRepositoryIdentifier is
	 * used.
	 */
	public WorkspaceRAMDataSource(){
		super();
	}


	public IRepositoryIdentifier getRepositoryIdentifier(){
		// Built lazily when none was given, reading the URL and login id from the session on every
		// call.
		if (fRepositoryIdentifier == null){
			fRepositoryIdentifier = new IRepositoryIdentifier(){
			
				public String getLoginID() {
					return  fSourceSession.getRAMServerLoginid();
				}
				
				public String getURL() { 
					return fSourceSession.getRAMServerURL();
				}
			
			};
		}
		
		return fRepositoryIdentifier;
	}
	
	/**
	 * Expects the encoded form that save produces. The session is created first because both the
	 * QUERIES and ASSETS steps go through getRAMSession.
	 */
	public void initialize(String metadata){
		final String xml = metadata.toString();
		Map map = Utilities.decodeXML(xml);
		
		final String URL = (String)map.get(CONNECTION_URL_KEY);
		final String USERID = (String)map.get(CONNECITON_USERID_KEY);
			
		IRepositoryIdentifier id = new IRepositoryIdentifier() {
		
			public String getLoginID() {
				return USERID;
			}
		
			public String getURL() {
				return URL;
			}
		
		};
		fSourceSession = ((RichClientCorePlugin)RichClientCorePlugin.getDefault()).createClientSession(id,true);
		
		String[] queryStrings = (String[])map.get("QUERIES");
		if (queryStrings != null){
			for (int i = 0; i < queryStrings.length; i ++){				
				RAMAssetQueryBuilder query = (RAMAssetQueryBuilder)getRAMSession().createAssetQuery(queryStrings[i]);
				addSearchQuery(query);
			}
		}
		
		String[] assetStrings = (String[])map.get("ASSETS");
		if (assetStrings != null){
			for (int i = 0; i < assetStrings.length; i++){
				// Each key is split at its first '#': for "abc#1.0" the guid is "abc" and the
				// version "1.0".
				int index = assetStrings[i].indexOf("#");
				String guid = assetStrings[i].substring(0, index);
				String version = assetStrings[i].substring(index + "#".length());
				RAMAsset asset =  getRAMSession().getAsset(guid, version);
				// Assets are added one at a time with a progress monitor that reports nothing.
				addAssets(new RAMAsset[]{asset}, new NullProgressMonitor() );
				
			}		
		}		
	}
	
	public String save() {
		HashMap config = new HashMap();
		
				
		config.put(CONNECTION_URL_KEY, getRepositoryIdentifier().getURL());
		config.put(CONNECITON_USERID_KEY, getRepositoryIdentifier().getLoginID());

		String[] queries = new String[getQueries().getQueries().length];
		for (int i = 0; i < getQueries().getQueries().length; i++){
			queries[i] = getQueries().getQueries()[i].getRAMAssetQuery().getQueryString();
		}
		config.put("QUERIES", queries);
		
		String[] assetKeys = new String[getAssets().getAssetCount()];	
		RAMDataSource.SourceRAMAsset[] assets = getAssets().getAssets();
		for (int i = 0; i < assets.length; i++){
			Asset asset = assets[i].getRAMAsset();
			// Keys use the guid#version form that initialize splits at the first '#'.
			assetKeys[i] = new StringBuilder(String.valueOf(asset.getGUID())).append("#").append(asset.getVersion()).toString();
		}
		config.put("ASSETS", assetKeys);
		return Utilities.encodeToString(config);
	}
	
	public String getTypeId() {
		return ID;
	}

	
}
