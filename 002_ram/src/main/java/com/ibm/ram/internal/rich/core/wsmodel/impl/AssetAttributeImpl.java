package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Asset Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#isSingleSetting <em>Single Setting</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#isRestrictedSettings <em>Restricted Settings</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getValidSettings <em>Valid Settings</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getValues <em>Values</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetAttributeImpl#getConfiguration <em>Configuration</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AssetAttributeImpl extends EObjectImpl implements AssetAttribute {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSingleSetting()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SINGLE_SETTING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSingleSetting() <em>Single Setting</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSingleSetting()
	 * @generated
	 * @ordered
	 */
	protected boolean singleSetting = SINGLE_SETTING_EDEFAULT;

	/**
	 * The default value of the '{@link #isRestrictedSettings() <em>Restricted Settings</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRestrictedSettings()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RESTRICTED_SETTINGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRestrictedSettings() <em>Restricted Settings</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRestrictedSettings()
	 * @generated
	 * @ordered
	 */
	protected boolean restrictedSettings = RESTRICTED_SETTINGS_EDEFAULT;

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUri()
	 * @generated
	 * @ordered
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUri()
	 * @generated
	 * @ordered
	 */
	protected String uri = URI_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValidSettings() <em>Valid Settings</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValidSettings()
	 * @generated
	 * @ordered
	 */
	protected EList validSettings;

	/**
	 * The cached value of the '{@link #getValues() <em>Values</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValues()
	 * @generated
	 * @ordered
	 */
	protected EList values;

	/**
	 * The default value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfiguration()
	 * @generated
	 * @ordered
	 */
	protected static final String CONFIGURATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConfiguration() <em>Configuration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfiguration()
	 * @generated
	 * @ordered
	 */
	protected String configuration = CONFIGURATION_EDEFAULT;

	protected AssetAttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_ATTRIBUTE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__NAME, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__DESCRIPTION, oldDescription, description));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__TYPE, oldType, type));
	}

	public boolean isSingleSetting() {
		return singleSetting;
	}

	public void setSingleSetting(boolean newSingleSetting) {
		boolean oldSingleSetting = singleSetting;
		singleSetting = newSingleSetting;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__SINGLE_SETTING, oldSingleSetting, singleSetting));
	}

	public boolean isRestrictedSettings() {
		return restrictedSettings;
	}

	public void setRestrictedSettings(boolean newRestrictedSettings) {
		boolean oldRestrictedSettings = restrictedSettings;
		restrictedSettings = newRestrictedSettings;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__RESTRICTED_SETTINGS, oldRestrictedSettings, restrictedSettings));
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__URI, oldUri, uri));
	}

	public EList getValidSettings() {
		if (validSettings == null) {
			validSettings = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.ASSET_ATTRIBUTE__VALID_SETTINGS);
		}
		return validSettings;
	}

	public EList getValues() {
		if (values == null) {
			values = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.ASSET_ATTRIBUTE__VALUES);
		}
		return values;
	}

	public String getConfiguration() {
		return configuration;
	}

	public void setConfiguration(String newConfiguration) {
		String oldConfiguration = configuration;
		configuration = newConfiguration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_ATTRIBUTE__CONFIGURATION, oldConfiguration, configuration));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_ATTRIBUTE__NAME:
				return getName();
			case WsmodelPackage.ASSET_ATTRIBUTE__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_ATTRIBUTE__TYPE:
				return getType();
			case WsmodelPackage.ASSET_ATTRIBUTE__SINGLE_SETTING:
				return isSingleSetting() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_ATTRIBUTE__RESTRICTED_SETTINGS:
				return isRestrictedSettings() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_ATTRIBUTE__URI:
				return getUri();
			case WsmodelPackage.ASSET_ATTRIBUTE__VALID_SETTINGS:
				return getValidSettings();
			case WsmodelPackage.ASSET_ATTRIBUTE__VALUES:
				return getValues();
			case WsmodelPackage.ASSET_ATTRIBUTE__CONFIGURATION:
				return getConfiguration();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_ATTRIBUTE__NAME:
				setName((String)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__TYPE:
				setType((String)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__SINGLE_SETTING:
				setSingleSetting(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__RESTRICTED_SETTINGS:
				setRestrictedSettings(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__URI:
				setUri((String)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__VALID_SETTINGS:
				getValidSettings().clear();
				getValidSettings().addAll((Collection)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__VALUES:
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__CONFIGURATION:
				setConfiguration((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_ATTRIBUTE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__SINGLE_SETTING:
				setSingleSetting(SINGLE_SETTING_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__RESTRICTED_SETTINGS:
				setRestrictedSettings(RESTRICTED_SETTINGS_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__URI:
				setUri(URI_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__VALID_SETTINGS:
				getValidSettings().clear();
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__VALUES:
				getValues().clear();
				return;
			case WsmodelPackage.ASSET_ATTRIBUTE__CONFIGURATION:
				setConfiguration(CONFIGURATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_ATTRIBUTE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ASSET_ATTRIBUTE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_ATTRIBUTE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case WsmodelPackage.ASSET_ATTRIBUTE__SINGLE_SETTING:
				return singleSetting != SINGLE_SETTING_EDEFAULT;
			case WsmodelPackage.ASSET_ATTRIBUTE__RESTRICTED_SETTINGS:
				return restrictedSettings != RESTRICTED_SETTINGS_EDEFAULT;
			case WsmodelPackage.ASSET_ATTRIBUTE__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case WsmodelPackage.ASSET_ATTRIBUTE__VALID_SETTINGS:
				return validSettings != null && !validSettings.isEmpty();
			case WsmodelPackage.ASSET_ATTRIBUTE__VALUES:
				return values != null && !values.isEmpty();
			case WsmodelPackage.ASSET_ATTRIBUTE__CONFIGURATION:
				return CONFIGURATION_EDEFAULT == null ? configuration != null : !CONFIGURATION_EDEFAULT.equals(configuration);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", type: ");
		result.append(type);
		result.append(", singleSetting: ");
		result.append(singleSetting);
		result.append(", restrictedSettings: ");
		result.append(restrictedSettings);
		result.append(", uri: ");
		result.append(uri);
		result.append(", validSettings: ");
		result.append(validSettings);
		result.append(", values: ");
		result.append(values);
		result.append(", configuration: ");
		result.append(configuration);
		result.append(')');
		return result.toString();
	}

} //AssetAttributeImpl
