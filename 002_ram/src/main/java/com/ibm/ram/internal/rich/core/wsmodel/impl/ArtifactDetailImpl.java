package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Artifact Detail</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#isDynamicArtifact <em>Dynamic Artifact</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getLabel <em>Label</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getFormat <em>Format</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getServerTimestamp <em>Server Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getImportedLocalTimestamp <em>Imported Local Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getImportedServerTimestamp <em>Imported Server Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getLocalTimestamp <em>Local Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getServerChecksum <em>Server Checksum</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getImportedServerChecksum <em>Imported Server Checksum</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl#getLocalChecksum <em>Local Checksum</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ArtifactDetailImpl extends EObjectImpl implements ArtifactDetail {
	/**
	 * The default value of the '{@link #isDynamicArtifact() <em>Dynamic Artifact</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDynamicArtifact()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DYNAMIC_ARTIFACT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDynamicArtifact() <em>Dynamic Artifact</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDynamicArtifact()
	 * @generated
	 * @ordered
	 */
	protected boolean dynamicArtifact = DYNAMIC_ARTIFACT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected static final String LABEL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLabel()
	 * @generated
	 * @ordered
	 */
	protected String label = LABEL_EDEFAULT;

	/**
	 * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormat()
	 * @generated
	 * @ordered
	 */
	protected static final String FORMAT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFormat()
	 * @generated
	 * @ordered
	 */
	protected String format = FORMAT_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerTimestamp() <em>Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long SERVER_TIMESTAMP_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getServerTimestamp() <em>Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long serverTimestamp = SERVER_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedLocalTimestamp() <em>Imported Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long IMPORTED_LOCAL_TIMESTAMP_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getImportedLocalTimestamp() <em>Imported Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long importedLocalTimestamp = IMPORTED_LOCAL_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedServerTimestamp() <em>Imported Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long IMPORTED_SERVER_TIMESTAMP_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getImportedServerTimestamp() <em>Imported Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long importedServerTimestamp = IMPORTED_SERVER_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalTimestamp() <em>Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long LOCAL_TIMESTAMP_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getLocalTimestamp() <em>Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long localTimestamp = LOCAL_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getServerChecksum() <em>Server Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerChecksum()
	 * @generated
	 * @ordered
	 */
	protected static final long SERVER_CHECKSUM_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getServerChecksum() <em>Server Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerChecksum()
	 * @generated
	 * @ordered
	 */
	protected long serverChecksum = SERVER_CHECKSUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedServerChecksum() <em>Imported Server Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerChecksum()
	 * @generated
	 * @ordered
	 */
	protected static final long IMPORTED_SERVER_CHECKSUM_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getImportedServerChecksum() <em>Imported Server Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerChecksum()
	 * @generated
	 * @ordered
	 */
	protected long importedServerChecksum = IMPORTED_SERVER_CHECKSUM_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalChecksum() <em>Local Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalChecksum()
	 * @generated
	 * @ordered
	 */
	protected static final long LOCAL_CHECKSUM_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getLocalChecksum() <em>Local Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalChecksum()
	 * @generated
	 * @ordered
	 */
	protected long localChecksum = LOCAL_CHECKSUM_EDEFAULT;

	protected ArtifactDetailImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ARTIFACT_DETAIL;
	}

	public boolean isDynamicArtifact() {
		return dynamicArtifact;
	}

	public void setDynamicArtifact(boolean newDynamicArtifact) {
		boolean oldDynamicArtifact = dynamicArtifact;
		dynamicArtifact = newDynamicArtifact;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__DYNAMIC_ARTIFACT, oldDynamicArtifact, dynamicArtifact));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__LABEL, oldLabel, label));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__FORMAT, oldFormat, format));
	}

	public long getServerTimestamp() {
		return serverTimestamp;
	}

	public void setServerTimestamp(long newServerTimestamp) {
		long oldServerTimestamp = serverTimestamp;
		serverTimestamp = newServerTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__SERVER_TIMESTAMP, oldServerTimestamp, serverTimestamp));
	}

	public long getImportedLocalTimestamp() {
		return importedLocalTimestamp;
	}

	public void setImportedLocalTimestamp(long newImportedLocalTimestamp) {
		long oldImportedLocalTimestamp = importedLocalTimestamp;
		importedLocalTimestamp = newImportedLocalTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP, oldImportedLocalTimestamp, importedLocalTimestamp));
	}

	public long getImportedServerTimestamp() {
		return importedServerTimestamp;
	}

	public void setImportedServerTimestamp(long newImportedServerTimestamp) {
		long oldImportedServerTimestamp = importedServerTimestamp;
		importedServerTimestamp = newImportedServerTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP, oldImportedServerTimestamp, importedServerTimestamp));
	}

	public long getLocalTimestamp() {
		return localTimestamp;
	}

	public void setLocalTimestamp(long newLocalTimestamp) {
		long oldLocalTimestamp = localTimestamp;
		localTimestamp = newLocalTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__LOCAL_TIMESTAMP, oldLocalTimestamp, localTimestamp));
	}

	public long getServerChecksum() {
		return serverChecksum;
	}

	public void setServerChecksum(long newServerChecksum) {
		long oldServerChecksum = serverChecksum;
		serverChecksum = newServerChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__SERVER_CHECKSUM, oldServerChecksum, serverChecksum));
	}

	public long getImportedServerChecksum() {
		return importedServerChecksum;
	}

	public void setImportedServerChecksum(long newImportedServerChecksum) {
		long oldImportedServerChecksum = importedServerChecksum;
		importedServerChecksum = newImportedServerChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM, oldImportedServerChecksum, importedServerChecksum));
	}

	public long getLocalChecksum() {
		return localChecksum;
	}

	public void setLocalChecksum(long newLocalChecksum) {
		long oldLocalChecksum = localChecksum;
		localChecksum = newLocalChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ARTIFACT_DETAIL__LOCAL_CHECKSUM, oldLocalChecksum, localChecksum));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_DETAIL__DYNAMIC_ARTIFACT:
				return isDynamicArtifact() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ARTIFACT_DETAIL__LABEL:
				return getLabel();
			case WsmodelPackage.ARTIFACT_DETAIL__FORMAT:
				return getFormat();
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_TIMESTAMP:
				return new Long(getServerTimestamp());
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP:
				return new Long(getImportedLocalTimestamp());
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP:
				return new Long(getImportedServerTimestamp());
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_TIMESTAMP:
				return new Long(getLocalTimestamp());
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_CHECKSUM:
				return new Long(getServerChecksum());
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM:
				return new Long(getImportedServerChecksum());
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_CHECKSUM:
				return new Long(getLocalChecksum());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_DETAIL__DYNAMIC_ARTIFACT:
				setDynamicArtifact(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LABEL:
				setLabel((String)newValue);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__FORMAT:
				setFormat((String)newValue);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_TIMESTAMP:
				setServerTimestamp(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP:
				setImportedLocalTimestamp(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP:
				setImportedServerTimestamp(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_TIMESTAMP:
				setLocalTimestamp(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_CHECKSUM:
				setServerChecksum(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM:
				setImportedServerChecksum(((Long)newValue).longValue());
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_CHECKSUM:
				setLocalChecksum(((Long)newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_DETAIL__DYNAMIC_ARTIFACT:
				setDynamicArtifact(DYNAMIC_ARTIFACT_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LABEL:
				setLabel(LABEL_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_TIMESTAMP:
				setServerTimestamp(SERVER_TIMESTAMP_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP:
				setImportedLocalTimestamp(IMPORTED_LOCAL_TIMESTAMP_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP:
				setImportedServerTimestamp(IMPORTED_SERVER_TIMESTAMP_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_TIMESTAMP:
				setLocalTimestamp(LOCAL_TIMESTAMP_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_CHECKSUM:
				setServerChecksum(SERVER_CHECKSUM_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM:
				setImportedServerChecksum(IMPORTED_SERVER_CHECKSUM_EDEFAULT);
				return;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_CHECKSUM:
				setLocalChecksum(LOCAL_CHECKSUM_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ARTIFACT_DETAIL__DYNAMIC_ARTIFACT:
				return dynamicArtifact != DYNAMIC_ARTIFACT_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__LABEL:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case WsmodelPackage.ARTIFACT_DETAIL__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_TIMESTAMP:
				return serverTimestamp != SERVER_TIMESTAMP_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP:
				return importedLocalTimestamp != IMPORTED_LOCAL_TIMESTAMP_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP:
				return importedServerTimestamp != IMPORTED_SERVER_TIMESTAMP_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_TIMESTAMP:
				return localTimestamp != LOCAL_TIMESTAMP_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__SERVER_CHECKSUM:
				return serverChecksum != SERVER_CHECKSUM_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM:
				return importedServerChecksum != IMPORTED_SERVER_CHECKSUM_EDEFAULT;
			case WsmodelPackage.ARTIFACT_DETAIL__LOCAL_CHECKSUM:
				return localChecksum != LOCAL_CHECKSUM_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dynamicArtifact: ");
		result.append(dynamicArtifact);
		result.append(", label: ");
		result.append(label);
		result.append(", format: ");
		result.append(format);
		result.append(", serverTimestamp: ");
		result.append(serverTimestamp);
		result.append(", importedLocalTimestamp: ");
		result.append(importedLocalTimestamp);
		result.append(", importedServerTimestamp: ");
		result.append(importedServerTimestamp);
		result.append(", localTimestamp: ");
		result.append(localTimestamp);
		result.append(", serverChecksum: ");
		result.append(serverChecksum);
		result.append(", importedServerChecksum: ");
		result.append(importedServerChecksum);
		result.append(", localChecksum: ");
		result.append(localChecksum);
		result.append(')');
		return result.toString();
	}

} //ArtifactDetailImpl
