// Stand-in for the client library's com.ibm.ram.internal.client.batch.RAMDataSource: a batch data source that reads
// assets of a repository session, chosen by queries and by explicit assets.
package com.ibm.ram.internal.client.batch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetQueryBuilder;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.client.batch.BatchDataSource;
import com.ibm.ram.common.data.Asset;

/**
 * A data source of repository assets; subclasses open the session and save the settings.
 */
public abstract class RAMDataSource implements BatchDataSource {

	/** A query of the source. */
	public static class Query {
		private final RAMAssetQueryBuilder query;

		Query(RAMAssetQueryBuilder query) {
			this.query = query;
		}

		/** @return the query */
		public RAMAssetQueryBuilder getRAMAssetQuery() {
			return query;
		}
	}

	/** The queries of the source. */
	public static class Queries {
		private final List<Query> queries = new ArrayList<Query>();

		/** @return the queries */
		public Query[] getQueries() {
			return queries.toArray(new Query[queries.size()]);
		}
	}

	/** An asset chosen explicitly. */
	public static class SourceRAMAsset {
		private final RAMAsset asset;

		SourceRAMAsset(RAMAsset asset) {
			this.asset = asset;
		}

		/** @return the asset */
		public RAMAsset getRAMAsset() {
			return asset;
		}
	}

	/** The assets chosen explicitly. */
	public static class Assets {
		private final List<SourceRAMAsset> assets = new ArrayList<SourceRAMAsset>();

		/** @return how many */
		public int getAssetCount() {
			return assets.size();
		}

		/** @return the assets */
		public SourceRAMAsset[] getAssets() {
			return assets.toArray(new SourceRAMAsset[assets.size()]);
		}
	}

	/** The source session. */
	protected RAMSession fSourceSession;
	private RAMSession targetSession;
	private final Queries queries = new Queries();
	private final Assets assets = new Assets();

	/** @return the source session */
	public RAMSession getRAMSession() {
		return fSourceSession;
	}

	public void setTargetSession(RAMSession session) {
		targetSession = session;
	}

	/** @return the target session */
	public RAMSession getTargetSession() {
		return targetSession;
	}

	/** @param query a query whose results are fetched */
	public void addSearchQuery(RAMAssetQueryBuilder query) {
		queries.queries.add(new Query(query));
	}

	/**
	 * @param chosen assets to fetch
	 * @param monitor progress
	 */
	public void addAssets(RAMAsset[] chosen, IProgressMonitor monitor) {
		monitor.beginTask("", chosen.length); //$NON-NLS-1$
		for (int i = 0; i < chosen.length; i++) {
			assets.assets.add(new SourceRAMAsset(chosen[i]));
			monitor.worked(1);
		}
		monitor.done();
	}

	/** @return the queries */
	public Queries getQueries() {
		return queries;
	}

	/** @return the assets chosen explicitly */
	public Assets getAssets() {
		return assets;
	}

	/**
	 * Runs the queries and adds the chosen assets, each asset version once.
	 * @param monitor progress; status lines go to a RAMStatusMonitor
	 * @return the assets
	 */
	public Asset[] fetchAssets(IProgressMonitor monitor) {
		monitor.beginTask("", queries.queries.size() + 1); //$NON-NLS-1$
		Map<String, Asset> result = new LinkedHashMap<String, Asset>();
		for (int i = 0; i < queries.queries.size(); i++) {
			RAMAssetQueryBuilder q = queries.queries.get(i).getRAMAssetQuery();
			try {
				RAMAsset[] found = q.getResults();
				for (int j = 0; j < found.length; j++) {
					result.put(found[j].getGUID() + '#' + found[j].getVersion(), found[j]);
				}
				BatchTarget.status(monitor, q.getQueryString(), IStatus.INFO, found.length + " assets found"); //$NON-NLS-1$
			} catch (RuntimeException e) {
				BatchTarget.status(monitor, q.getQueryString(), IStatus.ERROR, e.getMessage());
			}
			monitor.worked(1);
		}
		for (int i = 0; i < assets.assets.size(); i++) {
			RAMAsset a = assets.assets.get(i).getRAMAsset();
			result.put(a.getGUID() + '#' + a.getVersion(), a);
		}
		monitor.done();
		return result.values().toArray(new Asset[result.size()]);
	}
}
