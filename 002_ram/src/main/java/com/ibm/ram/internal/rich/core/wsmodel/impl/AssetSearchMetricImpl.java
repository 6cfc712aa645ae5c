package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Asset Search Metric</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getRank <em>Rank</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getSearchCount <em>Search Count</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getDownloadCount <em>Download Count</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getAverageAssetType <em>Average Asset Type</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getTerms <em>Terms</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetSearchMetricImpl#getFacets <em>Facets</em>}</li>
 * </ul>
 * </p>
 */
public class AssetSearchMetricImpl extends EObjectImpl implements AssetSearchMetric {
	/**
	 * The default value of the '{@link #getRank() <em>Rank</em>}' attribute.
	 * @see #getRank()
	 */
	protected static final String RANK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRank() <em>Rank</em>}' attribute.
	 * @see #getRank()
	 */
	protected String rank = RANK_EDEFAULT;

	/**
	 * The default value of the '{@link #getSearchCount() <em>Search Count</em>}' attribute.
	 * @see #getSearchCount()
	 */
	protected static final int SEARCH_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSearchCount() <em>Search Count</em>}' attribute.
	 * @see #getSearchCount()
	 */
	protected int searchCount = SEARCH_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDownloadCount() <em>Download Count</em>}' attribute.
	 * @see #getDownloadCount()
	 */
	protected static final int DOWNLOAD_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDownloadCount() <em>Download Count</em>}' attribute.
	 * @see #getDownloadCount()
	 */
	protected int downloadCount = DOWNLOAD_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAverageAssetType() <em>Average Asset Type</em>}' attribute.
	 * @see #getAverageAssetType()
	 */
	protected static final double AVERAGE_ASSET_TYPE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getAverageAssetType() <em>Average Asset Type</em>}' attribute.
	 * @see #getAverageAssetType()
	 */
	protected double averageAssetType = AVERAGE_ASSET_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTerms() <em>Terms</em>}' attribute.
	 * @see #getTerms()
	 */
	protected static final String TERMS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTerms() <em>Terms</em>}' attribute.
	 * @see #getTerms()
	 */
	protected String terms = TERMS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFacets() <em>Facets</em>}' attribute list.
	 * @see #getFacets()
	 */
	protected EList facets;

	protected AssetSearchMetricImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_SEARCH_METRIC;
	}

	public String getRank() {
		return rank;
	}

	/**
	 * As in every setter here, the notification carries the old and new values and is sent even
	 * when they are equal.
	 */
	public void setRank(String newRank) {
		String oldRank = rank;
		rank = newRank;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_SEARCH_METRIC__RANK, oldRank, rank));
	}

	public int getSearchCount() {
		return searchCount;
	}

	public void setSearchCount(int newSearchCount) {
		int oldSearchCount = searchCount;
		searchCount = newSearchCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_SEARCH_METRIC__SEARCH_COUNT, oldSearchCount, searchCount));
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int newDownloadCount) {
		int oldDownloadCount = downloadCount;
		downloadCount = newDownloadCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_SEARCH_METRIC__DOWNLOAD_COUNT, oldDownloadCount, downloadCount));
	}

	public double getAverageAssetType() {
		return averageAssetType;
	}

	public void setAverageAssetType(double newAverageAssetType) {
		double oldAverageAssetType = averageAssetType;
		averageAssetType = newAverageAssetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE, oldAverageAssetType, averageAssetType));
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String newTerms) {
		String oldTerms = terms;
		terms = newTerms;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_SEARCH_METRIC__TERMS, oldTerms, terms));
	}

	/**
	 * The list is created on first access, owned by this object and reported under the FACETS
	 * feature ID. Because the list is unique, adding a value it already holds leaves it unchanged;
	 * adding "a" to ["a", "b"] keeps two entries.
	 */
	public EList getFacets() {
		if (facets == null) {
			facets = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.ASSET_SEARCH_METRIC__FACETS);
		}
		return facets;
	}

	/**
	 * Counts and the average are boxed into new wrapper objects on every call. Facets are returned
	 * as the live list, not a copy, so changing the returned list changes this object.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_SEARCH_METRIC__RANK:
				return getRank();
			case WsmodelPackage.ASSET_SEARCH_METRIC__SEARCH_COUNT:
				return new Integer(getSearchCount());
			case WsmodelPackage.ASSET_SEARCH_METRIC__DOWNLOAD_COUNT:
				return new Integer(getDownloadCount());
			case WsmodelPackage.ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE:
				return new Double(getAverageAssetType());
			case WsmodelPackage.ASSET_SEARCH_METRIC__TERMS:
				return getTerms();
			case WsmodelPackage.ASSET_SEARCH_METRIC__FACETS:
				return getFacets();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must be an Integer for the counts and a Double for the average, or the cast throws.
	 * A null count or average throws NullPointerException on unboxing, while the String features
	 * accept null.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_SEARCH_METRIC__RANK:
				setRank((String)newValue);
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__SEARCH_COUNT:
				setSearchCount(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__DOWNLOAD_COUNT:
				setDownloadCount(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE:
				setAverageAssetType(((Double)newValue).doubleValue());
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__TERMS:
				setTerms((String)newValue);
				return;
			// Replaces the contents. The list is cleared first, so the old entries are gone even
			// if the add step throws. Duplicates within newValue end up in the list only once.
			case WsmodelPackage.ASSET_SEARCH_METRIC__FACETS:
				getFacets().clear();
				getFacets().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_SEARCH_METRIC__RANK:
				setRank(RANK_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__SEARCH_COUNT:
				setSearchCount(SEARCH_COUNT_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__DOWNLOAD_COUNT:
				setDownloadCount(DOWNLOAD_COUNT_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE:
				setAverageAssetType(AVERAGE_ASSET_TYPE_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_SEARCH_METRIC__TERMS:
				setTerms(TERMS_EDEFAULT);
				return;
			// Empties the list but keeps the same instance, so references obtained earlier stay
			// valid and see it empty.
			case WsmodelPackage.ASSET_SEARCH_METRIC__FACETS:
				getFacets().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_SEARCH_METRIC__RANK:
				// With a null default this reduces to rank != null, so an empty string counts as
				// set.
				return RANK_EDEFAULT == null ? rank != null : !RANK_EDEFAULT.equals(rank);
			case WsmodelPackage.ASSET_SEARCH_METRIC__SEARCH_COUNT:
				return searchCount != SEARCH_COUNT_EDEFAULT;
			case WsmodelPackage.ASSET_SEARCH_METRIC__DOWNLOAD_COUNT:
				return downloadCount != DOWNLOAD_COUNT_EDEFAULT;
			case WsmodelPackage.ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE:
				// This is a plain != on doubles. A value of -0.0 equals 0.0 and so counts as
				// unset, while NaN equals nothing, so a NaN average counts as set.
				return averageAssetType != AVERAGE_ASSET_TYPE_EDEFAULT;
			case WsmodelPackage.ASSET_SEARCH_METRIC__TERMS:
				return TERMS_EDEFAULT == null ? terms != null : !TERMS_EDEFAULT.equals(terms);
			case WsmodelPackage.ASSET_SEARCH_METRIC__FACETS:
				// A list that was never created and one that was emptied both count as unset.
				// Calling getFacets() only to read it does not make the feature set.
				return facets != null && !facets.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		// A proxy is printed by the line above without field values. Otherwise facets print as the
		// list's own text, or "null" if the list was never created.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rank: ");
		result.append(rank);
		result.append(", searchCount: ");
		result.append(searchCount);
		result.append(", downloadCount: ");
		result.append(downloadCount);
		result.append(", averageAssetType: ");
		result.append(averageAssetType);
		result.append(", terms: ");
		result.append(terms);
		result.append(", facets: ");
		result.append(facets);
		result.append(')');
		return result.toString();
	}

} //AssetSearchMetricImpl
