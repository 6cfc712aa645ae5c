package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Repository Connection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getUrl <em>Url</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getServerPath <em>Server Path</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getUser <em>User</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#isAnonymousLogin <em>Anonymous Login</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#isSelected <em>Selected</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#isCachePasswordNeeded <em>Cache Password Needed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getMyInformation <em>My Information</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAssetRelationTypes <em>Asset Relation Types</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAssetTypes <em>Asset Types</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getCreateTeamspaces <em>Create Teamspaces</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAllTeamspaces <em>All Teamspaces</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getCategoryURIs <em>Category UR Is</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAssetCache <em>Asset Cache</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getCurrentStatus <em>Current Status</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getCurrentStatusMessage <em>Current Status Message</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getConstants <em>Constants</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAssetAttributes <em>Asset Attributes</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getAssetIdentificationInformations <em>Asset Identification Informations</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getCachedResources <em>Cached Resources</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#getServicesVersion <em>Services Version</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#isAutoLogin <em>Auto Login</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.RepositoryConnectionImpl#isLoggedOff <em>Logged Off</em>}</li>
 * </ul>
 */
public class RepositoryConnectionImpl extends EObjectImpl implements RepositoryConnection {

	/**
	 * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 */
	protected static final String URL_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUrl()
	 */
	protected String url = URL_EDEFAULT;
    /**
	 * The default value of the '{@link #getServerPath() <em>Server Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerPath()
	 */
	protected static final String SERVER_PATH_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getServerPath() <em>Server Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerPath()
	 */
	protected String serverPath = SERVER_PATH_EDEFAULT;
    /**
	 * The cached value of the '{@link #getUser() <em>User</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUser()
	 */
	protected UserItem user;
    /**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;
    /**
	 * The default value of the '{@link #isAnonymousLogin() <em>Anonymous Login</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnonymousLogin()
	 */
	protected static final boolean ANONYMOUS_LOGIN_EDEFAULT = false;
    /**
	 * The cached value of the '{@link #isAnonymousLogin() <em>Anonymous Login</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnonymousLogin()
	 */
	protected boolean anonymousLogin = ANONYMOUS_LOGIN_EDEFAULT;
    /**
	 * The default value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSelected()
	 */
	protected static final boolean SELECTED_EDEFAULT = false;
    /**
	 * The cached value of the '{@link #isSelected() <em>Selected</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSelected()
	 */
	protected boolean selected = SELECTED_EDEFAULT;
    /**
	 * The default value of the '{@link #isCachePasswordNeeded() <em>Cache Password Needed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCachePasswordNeeded()
	 */
	protected static final boolean CACHE_PASSWORD_NEEDED_EDEFAULT = false;
    /**
	 * The cached value of the '{@link #isCachePasswordNeeded() <em>Cache Password Needed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isCachePasswordNeeded()
	 */
	protected boolean cachePasswordNeeded = CACHE_PASSWORD_NEEDED_EDEFAULT;
    /**
	 * The cached value of the '{@link #getMyInformation() <em>My Information</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMyInformation()
	 */
	protected MyInformation myInformation;
    /**
	 * The cached value of the '{@link #getAssetRelationTypes() <em>Asset Relation Types</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetRelationTypes()
	 */
	protected EList assetRelationTypes;
    /**
	 * The cached value of the '{@link #getAssetTypes() <em>Asset Types</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetTypes()
	 */
	protected EList assetTypes;
    /**
	 * The cached value of the '{@link #getCreateTeamspaces() <em>Create Teamspaces</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreateTeamspaces()
	 */
	protected EList createTeamspaces;
    /**
	 * The cached value of the '{@link #getAllTeamspaces() <em>All Teamspaces</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAllTeamspaces()
	 */
	protected EList allTeamspaces;
    /**
	 * The cached value of the '{@link #getCategoryURIs() <em>Category UR Is</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategoryURIs()
	 */
	protected EList categoryURIs;
    /**
	 * The cached value of the '{@link #getAssetCache() <em>Asset Cache</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetCache()
	 */
	protected EMap assetCache;
    /**
	 * The default value of the '{@link #getCurrentStatus() <em>Current Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentStatus()
	 */
	protected static final int CURRENT_STATUS_EDEFAULT = 0;
    /**
	 * The cached value of the '{@link #getCurrentStatus() <em>Current Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentStatus()
	 */
	protected int currentStatus = CURRENT_STATUS_EDEFAULT;
    /**
	 * The default value of the '{@link #getCurrentStatusMessage() <em>Current Status Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentStatusMessage()
	 */
	protected static final String CURRENT_STATUS_MESSAGE_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getCurrentStatusMessage() <em>Current Status Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentStatusMessage()
	 */
	protected String currentStatusMessage = CURRENT_STATUS_MESSAGE_EDEFAULT;
    /**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;
    /**
	 * The cached value of the '{@link #getConstants() <em>Constants</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConstants()
	 */
	protected EMap constants;
    /**
	 * The cached value of the '{@link #getAssetAttributes() <em>Asset Attributes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetAttributes()
	 */
	protected EList assetAttributes;
    /**
	 * The cached value of the '{@link #getAssetIdentificationInformations() <em>Asset Identification Informations</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetIdentificationInformations()
	 */
	protected EMap assetIdentificationInformations;
    /**
	 * The cached value of the '{@link #getCachedResources() <em>Cached Resources</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedResources()
	 */
	protected EMap cachedResources;
    /**
	 * The default value of the '{@link #getServicesVersion() <em>Services Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServicesVersion()
	 */
	protected static final String SERVICES_VERSION_EDEFAULT = null;
    /**
	 * The cached value of the '{@link #getServicesVersion() <em>Services Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServicesVersion()
	 */
	protected String servicesVersion = SERVICES_VERSION_EDEFAULT;
    /**
	 * The default value of the '{@link #isAutoLogin() <em>Auto Login</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoLogin()
	 */
	protected static final boolean AUTO_LOGIN_EDEFAULT = true;
    /**
	 * The cached value of the '{@link #isAutoLogin() <em>Auto Login</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoLogin()
	 */
	protected boolean autoLogin = AUTO_LOGIN_EDEFAULT;
    /**
	 * The default value of the '{@link #isLoggedOff() <em>Logged Off</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLoggedOff()
	 */
	protected static final boolean LOGGED_OFF_EDEFAULT = false;
    /**
	 * The cached value of the '{@link #isLoggedOff() <em>Logged Off</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLoggedOff()
	 */
	protected boolean loggedOff = LOGGED_OFF_EDEFAULT;

	/**
	 * The constructor is protected, so only this package and subclasses can construct directly.
	 */
	protected RepositoryConnectionImpl() {
		super();
	}

	/**
	 * The feature IDs used throughout this class index into the features of this EClass.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.REPOSITORY_CONNECTION;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The field holds the value after StringUtils.stripSlashSuffix, not the argument itself.
	 * getUrl() can therefore differ from what was passed, and listeners receive the stripped value
	 * as the new value. eSet and eUnset for feature 0 also go through this method, so reflective
	 * and direct sets store the same form.
	 */
	public void setUrl(String newUrl) {
		String oldUrl = url;
		url = StringUtils.stripSlashSuffix(newUrl); // remove trailing slash
		// The notification is built only when an adapter is listening. The old value is captured
		// before the assignment so listeners get both values.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldUrl, url));
	}

	public String getServerPath() {
		return serverPath;
	}

	public void setServerPath(String newServerPath) {
		String oldServerPath = serverPath;
		serverPath = newServerPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldServerPath, serverPath));
	}

	/**
	 * The list is created on first access, so the field may still be null until a getter runs.
	 * Feature ID 12 makes this connection the container of each CategoryURI added, and adding one
	 * removes it from its previous container.
	 */
	public EList getCategoryURIs() {
		if (categoryURIs == null) {
			categoryURIs = new EObjectContainmentEList(CategoryURI.class, this, 12);
		}
		return categoryURIs;
	}

	/**
	 * The map is keyed by String, as addAssetCache and findAssetCache use it. Its entries are
	 * contained by this connection under feature 13.
	 */
	public EMap getAssetCache() {
		if (assetCache == null) {
			assetCache = new EcoreEMap(WsmodelPackage.Literals.EASSET_TO_ASSET_CACHE_MAP_ENTRY, EAssetToAssetCacheMapEntryImpl.class, this, 13);
		}
		return assetCache;
	}

	public int getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * The default status is 0, and both eUnset and eIsSet compare against 0.
	 */
	public void setCurrentStatus(int newCurrentStatus) {
		int oldCurrentStatus = currentStatus;
		currentStatus = newCurrentStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldCurrentStatus, currentStatus));
	}

	public String getCurrentStatusMessage() {
		return currentStatusMessage;
	}

	public void setCurrentStatusMessage(String newCurrentStatusMessage) {
		String oldCurrentStatusMessage = currentStatusMessage;
		currentStatusMessage = newCurrentStatusMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldCurrentStatusMessage, currentStatusMessage));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldId, id));
	}

	/**
	 * This holds String keys mapped to String values, contained under feature 17.
	 */
	public EMap getConstants() {
		if (constants == null) {
			constants = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 17);
		}
		return constants;
	}

	public EList getAssetAttributes() {
		if (assetAttributes == null) {
			assetAttributes = new EObjectContainmentEList(AssetAttribute.class, this, 18);
		}
		return assetAttributes;
	}

	public EMap getAssetIdentificationInformations() {
		if (assetIdentificationInformations == null) {
			assetIdentificationInformations = new EcoreEMap(WsmodelPackage.Literals.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY, AssetIdentificationToInformationMapEntryImpl.class, this, 19);
		}
		return assetIdentificationInformations;
	}

	public EMap getCachedResources() {
		if (cachedResources == null) {
			cachedResources = new EcoreEMap(WsmodelPackage.Literals.REST_RESOURCE_TO_CACHE_MAP_ENTRY, RESTResourceToCacheMapEntryImpl.class, this, 20);
		}
		return cachedResources;
	}

	public String getServicesVersion() {
		return servicesVersion;
	}

	public void setServicesVersion(String newServicesVersion) {
		String oldServicesVersion = servicesVersion;
		servicesVersion = newServicesVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldServicesVersion, servicesVersion));
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	/**
	 * The default is true, so a new connection has autoLogin on until it is set false.
	 */
	public void setAutoLogin(boolean newAutoLogin) {
		boolean oldAutoLogin = autoLogin;
		autoLogin = newAutoLogin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldAutoLogin, autoLogin));
	}

	public boolean isLoggedOff() {
		return loggedOff;
	}

	public void setLoggedOff(boolean newLoggedOff) {
		boolean oldLoggedOff = loggedOff;
		loggedOff = newLoggedOff;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLoggedOff, loggedOff));
	}

	public MyInformation getMyInformation() {
		return myInformation;
	}

	/**
	 * This only assigns the field and records a notification. It does not detach the old child or
	 * attach the new one; the caller must make those calls. The notification is appended to msgs
	 * rather than dispatched, so the caller must dispatch the returned chain. It returns null when
	 * no listener is attached and msgs was null.
	 */
	public NotificationChain basicSetMyInformation(MyInformation newMyInformation, NotificationChain msgs) {
		MyInformation oldMyInformation = myInformation;
		myInformation = newMyInformation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldMyInformation, newMyInformation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The order matters. The old child is detached first, then the new child is attached, and only
	 * then is the field assigned. All notifications collect in one chain and are dispatched once
	 * at the end, so listeners never see a half-updated state. The -8 is the opposite-feature form
	 * of feature 7 (-1 - 7 = -8), the value EMF uses to mark a reference with no declared
	 * opposite.
	 */
	public void setMyInformation(MyInformation newMyInformation) {
		if (newMyInformation != myInformation) {
			NotificationChain msgs = null;
			if (myInformation != null)
				msgs = ((InternalEObject)myInformation).eInverseRemove(this, -8, null, msgs);
			if (newMyInformation != null)
				msgs = ((InternalEObject)newMyInformation).eInverseAdd(this, -8, null, msgs);
			msgs = basicSetMyInformation(newMyInformation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newMyInformation, newMyInformation));
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean newSelected) {
		boolean oldSelected = selected;
		selected = newSelected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSelected, selected));
	}

	public UserItem getUser() {
		return user;
	}

	/**
	 * This has the same contract as basicSetMyInformation: the field and notification only, with
	 * no inverse bookkeeping and no dispatch.
	 */
	public NotificationChain basicSetUser(UserItem newUser, NotificationChain msgs) {
		UserItem oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldUser, newUser);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * This follows the same sequence as setMyInformation. Here -3 is the opposite-feature form of
	 * feature 2 (-1 - 2 = -3).
	 */
	public void setUser(UserItem newUser) {
		if (newUser != user) {
			NotificationChain msgs = null;
			if (user != null)
				msgs = ((InternalEObject)user).eInverseRemove(this, -3, null, msgs);
			if (newUser != null)
				msgs = ((InternalEObject)newUser).eInverseAdd(this, -3, null, msgs);
			msgs = basicSetUser(newUser, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newUser, newUser));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldName, name));
	}

	public boolean isAnonymousLogin() {
		return anonymousLogin;
	}

	public void setAnonymousLogin(boolean newAnonymousLogin) {
		boolean oldAnonymousLogin = anonymousLogin;
		anonymousLogin = newAnonymousLogin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAnonymousLogin, anonymousLogin));
	}

	public boolean isCachePasswordNeeded() {
		return cachePasswordNeeded;
	}

	public void setCachePasswordNeeded(boolean newCachePasswordNeeded) {
		boolean oldCachePasswordNeeded = cachePasswordNeeded;
		cachePasswordNeeded = newCachePasswordNeeded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldCachePasswordNeeded, cachePasswordNeeded));
	}

	public EList getAssetRelationTypes() {
		if (assetRelationTypes == null) {
			assetRelationTypes = new EObjectContainmentEList(AssetRelationshipType.class, this, 8);
		}
		return assetRelationTypes;
	}

	public EList getAssetTypes() {
		if (assetTypes == null) {
			assetTypes = new EObjectContainmentEList(AssetType.class, this, 9);
		}
		return assetTypes;
	}

	public EList getCreateTeamspaces() {
		if (createTeamspaces == null) {
			createTeamspaces = new EObjectContainmentEList(Teamspace.class, this, 10);
		}
		return createTeamspaces;
	}

	public EList getAllTeamspaces() {
		if (allTeamspaces == null) {
			allTeamspaces = new EObjectContainmentEList(Teamspace.class, this, 11);
		}
		return allTeamspaces;
	}

	/**
	 * EMF calls this when a contained child leaves this object, for example when it is moved to
	 * another container. Features 2 and 7 are cleared with the basicSet methods so the child is
	 * not called back a second time. The map features 13, 17, 19 and 20 are cast to InternalEList
	 * because an EcoreEMap is also a list of its entry objects. Any other ID falls through to the
	 * base class.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetUser(null, msgs);
			case 7:
				return basicSetMyInformation(null, msgs);
			case 8:
				return ((InternalEList)getAssetRelationTypes()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList)getAssetTypes()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList)getCreateTeamspaces()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList)getAllTeamspaces()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList)getCategoryURIs()).basicRemove(otherEnd, msgs);
			case 13:
				return ((InternalEList)getAssetCache()).basicRemove(otherEnd, msgs);
			case 17:
				return ((InternalEList)getConstants()).basicRemove(otherEnd, msgs);
			case 18:
				return ((InternalEList)getAssetAttributes()).basicRemove(otherEnd, msgs);
			case 19:
				return ((InternalEList)getAssetIdentificationInformations()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList)getCachedResources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Feature IDs 0 to 23 must follow the feature order of
	 * WsmodelPackage.Literals.REPOSITORY_CONNECTION. The same numbers are hard-coded in every
	 * setter's notification, in each collection's constructor, and in eSet, eUnset, eIsSet and
	 * eInverseRemove. Renumbering one place means renumbering all of them. Primitive values are
	 * returned boxed.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getUrl();
			case 1:
				return getServerPath();
			case 2:
				return getUser();
			case 3:
				return getName();
			case 4:
				return isAnonymousLogin() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isSelected() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return isCachePasswordNeeded() ? Boolean.TRUE : Boolean.FALSE;
			case 7:
				return getMyInformation();
			case 8:
				return getAssetRelationTypes();
			case 9:
				return getAssetTypes();
			case 10:
				return getCreateTeamspaces();
			case 11:
				return getAllTeamspaces();
			case 12:
				return getCategoryURIs();
			case 13:
				// With coreType true the caller gets the EMap of entry objects. With coreType
				// false it gets the java.util.Map view of the same data.
				if (coreType) return getAssetCache();
				else return getAssetCache().map();
			case 14:
				return new Integer(getCurrentStatus());
			case 15:
				return getCurrentStatusMessage();
			case 16:
				return getId();
			case 17:
				if (coreType) return getConstants();
				else return getConstants().map();
			case 18:
				return getAssetAttributes();
			case 19:
				if (coreType) return getAssetIdentificationInformations();
				else return getAssetIdentificationInformations().map();
			case 20:
				if (coreType) return getCachedResources();
				else return getCachedResources().map();
			case 21:
				return getServicesVersion();
			case 22:
				return isAutoLogin() ? Boolean.TRUE : Boolean.FALSE;
			case 23:
				return isLoggedOff() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * List features are replaced wholesale, cleared first and then refilled from the collection.
	 * Map features delegate to the map's own Setting.set. A null value for a boolean or int
	 * feature throws NullPointerException on unboxing, and a value of the wrong type throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setUrl((String)newValue);
				return;
			case 1:
				setServerPath((String)newValue);
				return;
			case 2:
				setUser((UserItem)newValue);
				return;
			case 3:
				setName((String)newValue);
				return;
			case 4:
				setAnonymousLogin(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setSelected(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setCachePasswordNeeded(((Boolean)newValue).booleanValue());
				return;
			case 7:
				setMyInformation((MyInformation)newValue);
				return;
			case 8:
				getAssetRelationTypes().clear();
				getAssetRelationTypes().addAll((Collection)newValue);
				return;
			case 9:
				getAssetTypes().clear();
				getAssetTypes().addAll((Collection)newValue);
				return;
			case 10:
				getCreateTeamspaces().clear();
				getCreateTeamspaces().addAll((Collection)newValue);
				return;
			case 11:
				getAllTeamspaces().clear();
				getAllTeamspaces().addAll((Collection)newValue);
				return;
			case 12:
				getCategoryURIs().clear();
				getCategoryURIs().addAll((Collection)newValue);
				return;
			case 13:
				((EStructuralFeature.Setting)getAssetCache()).set(newValue);
				return;
			case 14:
				setCurrentStatus(((Integer)newValue).intValue());
				return;
			case 15:
				setCurrentStatusMessage((String)newValue);
				return;
			case 16:
				setId((String)newValue);
				return;
			case 17:
				((EStructuralFeature.Setting)getConstants()).set(newValue);
				return;
			case 18:
				getAssetAttributes().clear();
				getAssetAttributes().addAll((Collection)newValue);
				return;
			case 19:
				((EStructuralFeature.Setting)getAssetIdentificationInformations()).set(newValue);
				return;
			case 20:
				((EStructuralFeature.Setting)getCachedResources()).set(newValue);
				return;
			case 21:
				setServicesVersion((String)newValue);
				return;
			case 22:
				setAutoLogin(((Boolean)newValue).booleanValue());
				return;
			case 23:
				setLoggedOff(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting restores each declared default, so autoLogin goes back to true, not false. Lists
	 * and maps are emptied but the collection objects are kept, and eIsSet reports them unset
	 * because they are empty.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setUrl(URL_EDEFAULT);
				return;
			case 1:
				setServerPath(SERVER_PATH_EDEFAULT);
				return;
			case 2:
				setUser((UserItem)null);
				return;
			case 3:
				setName(NAME_EDEFAULT);
				return;
			case 4:
				setAnonymousLogin(ANONYMOUS_LOGIN_EDEFAULT);
				return;
			case 5:
				setSelected(SELECTED_EDEFAULT);
				return;
			case 6:
				setCachePasswordNeeded(CACHE_PASSWORD_NEEDED_EDEFAULT);
				return;
			case 7:
				setMyInformation((MyInformation)null);
				return;
			case 8:
				getAssetRelationTypes().clear();
				return;
			case 9:
				getAssetTypes().clear();
				return;
			case 10:
				getCreateTeamspaces().clear();
				return;
			case 11:
				getAllTeamspaces().clear();
				return;
			case 12:
				getCategoryURIs().clear();
				return;
			case 13:
				getAssetCache().clear();
				return;
			case 14:
				setCurrentStatus(CURRENT_STATUS_EDEFAULT);
				return;
			case 15:
				setCurrentStatusMessage(CURRENT_STATUS_MESSAGE_EDEFAULT);
				return;
			case 16:
				setId(ID_EDEFAULT);
				return;
			case 17:
				getConstants().clear();
				return;
			case 18:
				getAssetAttributes().clear();
				return;
			case 19:
				getAssetIdentificationInformations().clear();
				return;
			case 20:
				getCachedResources().clear();
				return;
			case 21:
				setServicesVersion(SERVICES_VERSION_EDEFAULT);
				return;
			case 22:
				setAutoLogin(AUTO_LOGIN_EDEFAULT);
				return;
			case 23:
				setLoggedOff(LOGGED_OFF_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * This mirrors eUnset. Fields are read directly rather than through the getters, so checking a
	 * collection never creates it. A collection counts as set only when it is non-empty. autoLogin
	 * counts as set only when it is false, because its default is true.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case 1:
				return SERVER_PATH_EDEFAULT == null ? serverPath != null : !SERVER_PATH_EDEFAULT.equals(serverPath);
			case 2:
				return user != null;
			case 3:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 4:
				return anonymousLogin != ANONYMOUS_LOGIN_EDEFAULT;
			case 5:
				return selected != SELECTED_EDEFAULT;
			case 6:
				return cachePasswordNeeded != CACHE_PASSWORD_NEEDED_EDEFAULT;
			case 7:
				return myInformation != null;
			case 8:
				return assetRelationTypes != null && !assetRelationTypes.isEmpty();
			case 9:
				return assetTypes != null && !assetTypes.isEmpty();
			case 10:
				return createTeamspaces != null && !createTeamspaces.isEmpty();
			case 11:
				return allTeamspaces != null && !allTeamspaces.isEmpty();
			case 12:
				return categoryURIs != null && !categoryURIs.isEmpty();
			case 13:
				return assetCache != null && !assetCache.isEmpty();
			case 14:
				return currentStatus != CURRENT_STATUS_EDEFAULT;
			case 15:
				return CURRENT_STATUS_MESSAGE_EDEFAULT == null ? currentStatusMessage != null : !CURRENT_STATUS_MESSAGE_EDEFAULT.equals(currentStatusMessage);
			case 16:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 17:
				return constants != null && !constants.isEmpty();
			case 18:
				return assetAttributes != null && !assetAttributes.isEmpty();
			case 19:
				return assetIdentificationInformations != null && !assetIdentificationInformations.isEmpty();
			case 20:
				return cachedResources != null && !cachedResources.isEmpty();
			case 21:
				return SERVICES_VERSION_EDEFAULT == null ? servicesVersion != null : !SERVICES_VERSION_EDEFAULT.equals(servicesVersion);
			case 22:
				return autoLogin != AUTO_LOGIN_EDEFAULT;
			case 23:
				return loggedOff != LOGGED_OFF_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form, because its attributes are not loaded. References, lists
	 * and maps are left out, so the output never walks child objects.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (url: ");
		result.append(url);
		result.append(", serverPath: ");
		result.append(serverPath);
		result.append(", name: ");
		result.append(name);
		result.append(", anonymousLogin: ");
		result.append(anonymousLogin);
		result.append(", selected: ");
		result.append(selected);
		result.append(", cachePasswordNeeded: ");
		result.append(cachePasswordNeeded);
		result.append(", currentStatus: ");
		result.append(currentStatus);
		result.append(", currentStatusMessage: ");
		result.append(currentStatusMessage);
		result.append(", id: ");
		result.append(id);
		result.append(", servicesVersion: ");
		result.append(servicesVersion);
		result.append(", autoLogin: ");
		result.append(autoLogin);
		result.append(", loggedOff: ");
		result.append(loggedOff);
		result.append(')');
		return result.toString();
	}

	/**
	 * allTeamspaces and createTeamspaces are both containment lists, and an EObject has one
	 * container at a time. Adding a Teamspace here moves it out of createTeamspaces, or out of any
	 * other container it was in. Adding an object already in the list leaves the list unchanged.
	 */
	public void addTeamspace(Teamspace teamspace) {
		getAllTeamspaces().add(teamspace);
	}

	/**
	 * Adding a Teamspace here takes it out of allTeamspaces if it was there, for the same
	 * containment reason as addTeamspace.
	 */
	public void addCreateTeamspace(Teamspace teamspace) {
		getCreateTeamspaces().add(teamspace);
	}

	public void addAssetType(AssetType assetType) {
		getAssetTypes().add(assetType);
	}

	public void addAssetRelationshipType(AssetRelationshipType assetRelationshipType) {
		getAssetRelationTypes().add(assetRelationshipType);
	}

	public void addCategoryURI(CategoryURI categoryURI) {
		getCategoryURIs().add(categoryURI);
	}

	/**
	 * This always returns null, whatever type is asked for.
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * put replaces any existing cache for the same URI. The earlier AssetCache is no longer held
	 * by this map.
	 */
	public void addAssetCache(String assetFileObjectURI, AssetCache assetCache) {
		getAssetCache().put(assetFileObjectURI, assetCache);
	}

	/**
	 * Looking up an entry is not read-only. An entry whose status is DOWNLOADED comes back already
	 * switched to SUBMITTED, so a second lookup of the same key sees SUBMITTED. Code that only
	 * needs to inspect an entry without changing it should read getAssetCache() directly. A key
	 * with no entry returns null and changes nothing.
	 */
	public AssetCache findAssetCache(String assetFileObjectURI) {
		AssetCache cache = (AssetCache) getAssetCache().get(assetFileObjectURI);
		// a freshly downloaded asset is treated as submitted once it is looked up
		if (cache != null && SubmitStatus.DOWNLOADED_LITERAL.equals(cache.getSubmitStatus())) {
			cache.setSubmitStatus(SubmitStatus.SUBMITTED_LITERAL);
		}
		return cache;
	}

} //RepositoryConnectionImpl
