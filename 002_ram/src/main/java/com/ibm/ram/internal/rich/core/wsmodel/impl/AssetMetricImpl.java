package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Asset Metric</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getRank <em>Rank</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getAverageDownloadForType <em>Average Download For
 * Type</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getNumberOfAsset <em>Number Of Asset</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getSearchNumber <em>Search Number</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getArtifactBrowseCount <em>Artifact Browse
 * Count</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getCreationTime <em>Creation Time</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getDownloadCnt <em>Download Cnt</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getUniqueDownloadCnt <em>Unique Download
 * Cnt</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getUsageTime <em>Usage Time</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl#getSearchMetrics <em>Search Metrics</em>}</li>
 * </ul>
 */
public class AssetMetricImpl extends EObjectImpl implements AssetMetric {
    /**
     * The default value of the '{@link #getRank() <em>Rank</em>}' attribute.
     * 
     * @see #getRank()
     */
    protected static final String RANK_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRank() <em>Rank</em>}' attribute.
     * 
     * @see #getRank()
     */
    protected String rank = RANK_EDEFAULT;

    /**
     * The default value of the '{@link #getAverageDownloadForType() <em>Average Download For Type</em>}' attribute.
     * 
     * @see #getAverageDownloadForType()
     */
    protected static final double AVERAGE_DOWNLOAD_FOR_TYPE_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getAverageDownloadForType() <em>Average Download For Type</em>}' attribute.
     * 
     * @see #getAverageDownloadForType()
     */
    protected double averageDownloadForType = AVERAGE_DOWNLOAD_FOR_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getNumberOfAsset() <em>Number Of Asset</em>}' attribute.
     * 
     * @see #getNumberOfAsset()
     */
    protected static final int NUMBER_OF_ASSET_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getNumberOfAsset() <em>Number Of Asset</em>}' attribute.
     * 
     * @see #getNumberOfAsset()
     */
    protected int numberOfAsset = NUMBER_OF_ASSET_EDEFAULT;

    /**
     * The default value of the '{@link #getSearchNumber() <em>Search Number</em>}' attribute.
     * 
     * @see #getSearchNumber()
     */
    protected static final double SEARCH_NUMBER_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getSearchNumber() <em>Search Number</em>}' attribute.
     * 
     * @see #getSearchNumber()
     */
    protected double searchNumber = SEARCH_NUMBER_EDEFAULT;

    /**
     * The default value of the '{@link #getArtifactBrowseCount() <em>Artifact Browse Count</em>}' attribute.
     * 
     * @see #getArtifactBrowseCount()
     */
    protected static final int ARTIFACT_BROWSE_COUNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getArtifactBrowseCount() <em>Artifact Browse Count</em>}' attribute.
     * 
     * @see #getArtifactBrowseCount()
     */
    protected int artifactBrowseCount = ARTIFACT_BROWSE_COUNT_EDEFAULT;

    /**
     * The default value of the '{@link #getCreationTime() <em>Creation Time</em>}' attribute.
     * 
     * @see #getCreationTime()
     */
    protected static final String CREATION_TIME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCreationTime() <em>Creation Time</em>}' attribute.
     * 
     * @see #getCreationTime()
     */
    protected String creationTime = CREATION_TIME_EDEFAULT;

    /**
     * The default value of the '{@link #getDownloadCnt() <em>Download Cnt</em>}' attribute.
     * 
     * @see #getDownloadCnt()
     */
    protected static final int DOWNLOAD_CNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDownloadCnt() <em>Download Cnt</em>}' attribute.
     * 
     * @see #getDownloadCnt()
     */
    protected int downloadCnt = DOWNLOAD_CNT_EDEFAULT;

    /**
     * The default value of the '{@link #getUniqueDownloadCnt() <em>Unique Download Cnt</em>}' attribute.
     * 
     * @see #getUniqueDownloadCnt()
     */
    protected static final int UNIQUE_DOWNLOAD_CNT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getUniqueDownloadCnt() <em>Unique Download Cnt</em>}' attribute.
     * 
     * @see #getUniqueDownloadCnt()
     */
    protected int uniqueDownloadCnt = UNIQUE_DOWNLOAD_CNT_EDEFAULT;

    /**
     * The default value of the '{@link #getUsageTime() <em>Usage Time</em>}' attribute.
     * 
     * @see #getUsageTime()
     */
    protected static final String USAGE_TIME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getUsageTime() <em>Usage Time</em>}' attribute.
     * 
     * @see #getUsageTime()
     */
    protected String usageTime = USAGE_TIME_EDEFAULT;

    /**
     * The cached value of the '{@link #getSearchMetrics() <em>Search Metrics</em>}' containment reference list.
     * 
     * @see #getSearchMetrics()
     */
    protected EList searchMetrics;

    protected AssetMetricImpl() {
        super();
    }

    /**
     * Feature IDs 0 to 9 used throughout this class are positions in this EClass's feature list.
     * Reordering the model's features without renumbering here would route values to the wrong
     * fields.
     */
    protected EClass eStaticClass() {
        return WsmodelPackage.Literals.ASSET_METRIC;
    }

    public String getRank() {
        return rank;
    }

    /**
     * Every setter follows one pattern. It keeps the old value, assigns the new one, then notifies
     * with both so listeners see the change. The notification is built only when
     * eNotificationRequired() reports adapters, and it is sent even when the new value equals the
     * old one.
     */
    public void setRank(String newRank) {
        String oldRank = rank;
        rank = newRank;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRank, rank));
    }

    public double getAverageDownloadForType() {
        return averageDownloadForType;
    }

    /**
     * The notification carries primitive doubles, so listeners read the values through its double
     * accessors rather than as objects.
     */
    public void setAverageDownloadForType(double newAverageDownloadForType) {
        double oldAverageDownloadForType = averageDownloadForType;
        averageDownloadForType = newAverageDownloadForType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAverageDownloadForType, averageDownloadForType));
    }

    public int getNumberOfAsset() {
        return numberOfAsset;
    }

    /**
     * Neither this nor the other int setters check the range, so negative counts are stored as
     * given.
     */
    public void setNumberOfAsset(int newNumberOfAsset) {
        int oldNumberOfAsset = numberOfAsset;
        numberOfAsset = newNumberOfAsset;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldNumberOfAsset, numberOfAsset));
    }

    public double getSearchNumber() {
        return searchNumber;
    }

    public void setSearchNumber(double newSearchNumber) {
        double oldSearchNumber = searchNumber;
        searchNumber = newSearchNumber;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSearchNumber, searchNumber));
    }

    public int getArtifactBrowseCount() {
        return artifactBrowseCount;
    }

    public void setArtifactBrowseCount(int newArtifactBrowseCount) {
        int oldArtifactBrowseCount = artifactBrowseCount;
        artifactBrowseCount = newArtifactBrowseCount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldArtifactBrowseCount, artifactBrowseCount));
    }

    public String getCreationTime() {
        return creationTime;
    }

    /**
     * Times are held as plain strings, and no format is parsed or checked.
     */
    public void setCreationTime(String newCreationTime) {
        String oldCreationTime = creationTime;
        creationTime = newCreationTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCreationTime, creationTime));
    }

    public int getDownloadCnt() {
        return downloadCnt;
    }

    public void setDownloadCnt(int newDownloadCnt) {
        int oldDownloadCnt = downloadCnt;
        downloadCnt = newDownloadCnt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDownloadCnt, downloadCnt));
    }

    public int getUniqueDownloadCnt() {
        return uniqueDownloadCnt;
    }

    public void setUniqueDownloadCnt(int newUniqueDownloadCnt) {
        int oldUniqueDownloadCnt = uniqueDownloadCnt;
        uniqueDownloadCnt = newUniqueDownloadCnt;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUniqueDownloadCnt, uniqueDownloadCnt));
    }

    public String getUsageTime() {
        return usageTime;
    }

    public void setUsageTime(String newUsageTime) {
        String oldUsageTime = usageTime;
        usageTime = newUsageTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUsageTime, usageTime));
    }

    /**
     * The list is created on first access, so a freshly built object holds null here. The list
     * owns its elements: adding an AssetSearchMetric makes this object its container and removes
     * it from any previous one. Elements of another type are rejected.
     */
    public EList getSearchMetrics() {
        if (searchMetrics == null) {
            searchMetrics = new EObjectContainmentEList(AssetSearchMetric.class, this, 9);
        }
        return searchMetrics;
    }

    /**
     * Reached when a contained search metric is moved into another container. basicRemove drops it
     * from the list without calling back into that metric, which would otherwise loop.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 9 :
                return ((InternalEList)getSearchMetrics()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Primitive attributes are boxed into new wrapper objects on every call, so callers comparing
     * results must use equals, not ==. The resolve and coreType flags do not affect any feature
     * handled here.
     */
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0 :
                return getRank();
            case 1 :
                return new Double(getAverageDownloadForType());
            case 2 :
                return new Integer(getNumberOfAsset());
            case 3 :
                return new Double(getSearchNumber());
            case 4 :
                return new Integer(getArtifactBrowseCount());
            case 5 :
                return getCreationTime();
            case 6 :
                return new Integer(getDownloadCnt());
            case 7 :
                return new Integer(getUniqueDownloadCnt());
            case 8 :
                return getUsageTime();
            case 9 :
                return getSearchMetrics();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Primitive features require a Double or Integer of exactly that type. Null throws
     * NullPointerException, and another Number subclass throws ClassCastException.
     */
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0 :
                setRank((String)newValue);
                return;
            case 1 :
                setAverageDownloadForType(((Double)newValue).doubleValue());
                return;
            case 2 :
                setNumberOfAsset(((Integer)newValue).intValue());
                return;
            case 3 :
                setSearchNumber(((Double)newValue).doubleValue());
                return;
            case 4 :
                setArtifactBrowseCount(((Integer)newValue).intValue());
                return;
            case 5 :
                setCreationTime((String)newValue);
                return;
            case 6 :
                setDownloadCnt(((Integer)newValue).intValue());
                return;
            case 7 :
                setUniqueDownloadCnt(((Integer)newValue).intValue());
                return;
            case 8 :
                setUsageTime((String)newValue);
                return;
            // This replaces the whole list rather than merging, and moved elements leave their old
            // containers.
            case 9 :
                getSearchMetrics().clear();
                getSearchMetrics().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resetting goes through the setters, so listeners get SET notifications for the restored
     * defaults.
     */
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0 :
                setRank(RANK_EDEFAULT);
                return;
            case 1 :
                setAverageDownloadForType(AVERAGE_DOWNLOAD_FOR_TYPE_EDEFAULT);
                return;
            case 2 :
                setNumberOfAsset(NUMBER_OF_ASSET_EDEFAULT);
                return;
            case 3 :
                setSearchNumber(SEARCH_NUMBER_EDEFAULT);
                return;
            case 4 :
                setArtifactBrowseCount(ARTIFACT_BROWSE_COUNT_EDEFAULT);
                return;
            case 5 :
                setCreationTime(CREATION_TIME_EDEFAULT);
                return;
            case 6 :
                setDownloadCnt(DOWNLOAD_CNT_EDEFAULT);
                return;
            case 7 :
                setUniqueDownloadCnt(UNIQUE_DOWNLOAD_CNT_EDEFAULT);
                return;
            case 8 :
                setUsageTime(USAGE_TIME_EDEFAULT);
                return;
            // The list object is kept and only emptied, which eIsSet treats the same as a list
            // never created.
            case 9 :
                getSearchMetrics().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set only when it differs from its default, so explicitly storing the
     * default reads as unset. For example, setDownloadCnt(0) leaves eIsSet(6) false, and
     * setRank(null) leaves eIsSet(0) false.
     */
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0 :
                // With a null default, any non-null string counts as set.
                return RANK_EDEFAULT == null ? rank != null : !RANK_EDEFAULT.equals(rank);
            case 1 :
                // This is a primitive comparison. -0.0 equals 0.0 and reads as unset, while NaN
                // differs from everything and reads as set.
                return averageDownloadForType != AVERAGE_DOWNLOAD_FOR_TYPE_EDEFAULT;
            case 2 :
                return numberOfAsset != NUMBER_OF_ASSET_EDEFAULT;
            case 3 :
                return searchNumber != SEARCH_NUMBER_EDEFAULT;
            case 4 :
                return artifactBrowseCount != ARTIFACT_BROWSE_COUNT_EDEFAULT;
            case 5 :
                return CREATION_TIME_EDEFAULT == null ? creationTime != null : !CREATION_TIME_EDEFAULT.equals(creationTime);
            case 6 :
                return downloadCnt != DOWNLOAD_CNT_EDEFAULT;
            case 7 :
                return uniqueDownloadCnt != UNIQUE_DOWNLOAD_CNT_EDEFAULT;
            case 8 :
                return USAGE_TIME_EDEFAULT == null ? usageTime != null : !USAGE_TIME_EDEFAULT.equals(usageTime);
            case 9 :
                return searchMetrics != null && !searchMetrics.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy stands for an unresolved object, so only the base form is printed for it. The search
     * metrics list is never included.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (rank: ");
        result.append(rank);
        result.append(", averageDownloadForType: ");
        result.append(averageDownloadForType);
        result.append(", numberOfAsset: ");
        result.append(numberOfAsset);
        result.append(", searchNumber: ");
        result.append(searchNumber);
        result.append(", artifactBrowseCount: ");
        result.append(artifactBrowseCount);
        result.append(", creationTime: ");
        result.append(creationTime);
        result.append(", downloadCnt: ");
        result.append(downloadCnt);
        result.append(", uniqueDownloadCnt: ");
        result.append(uniqueDownloadCnt);
        result.append(", usageTime: ");
        result.append(usageTime);
        result.append(')');
        return result.toString();
    }

} //AssetMetricImpl
