package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.ToDo;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>To Do</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getCompletedComment <em>Completed Comment</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getCompletedTime <em>Completed Time</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getCreatedTime <em>Created Time</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getTargetUsers <em>Target Users</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getTodoLink <em>Todo Link</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getTodoDescription <em>Todo Description</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getTodoOrigin <em>Todo Origin</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl#getTodoType <em>Todo Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ToDoImpl extends EObjectImpl implements ToDo {
	/**
	 * The default value of the '{@link #getCompletedComment() <em>Completed Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompletedComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMPLETED_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCompletedComment() <em>Completed Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompletedComment()
	 * @generated
	 * @ordered
	 */
	protected String completedComment = COMPLETED_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCompletedTime() <em>Completed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompletedTime()
	 * @generated
	 * @ordered
	 */
	protected static final long COMPLETED_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCompletedTime() <em>Completed Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCompletedTime()
	 * @generated
	 * @ordered
	 */
	protected long completedTime = COMPLETED_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedTime() <em>Created Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedTime()
	 * @generated
	 * @ordered
	 */
	protected static final long CREATED_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCreatedTime() <em>Created Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreatedTime()
	 * @generated
	 * @ordered
	 */
	protected long createdTime = CREATED_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTargetUsers() <em>Target Users</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetUsers()
	 * @generated
	 * @ordered
	 */
	protected EList targetUsers;

	/**
	 * The default value of the '{@link #getTodoLink() <em>Todo Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoLink()
	 * @generated
	 * @ordered
	 */
	protected static final String TODO_LINK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTodoLink() <em>Todo Link</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoLink()
	 * @generated
	 * @ordered
	 */
	protected String todoLink = TODO_LINK_EDEFAULT;

	/**
	 * The default value of the '{@link #getTodoDescription() <em>Todo Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String TODO_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTodoDescription() <em>Todo Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoDescription()
	 * @generated
	 * @ordered
	 */
	protected String todoDescription = TODO_DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTodoOrigin() <em>Todo Origin</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoOrigin()
	 * @generated
	 * @ordered
	 */
	protected UserItem todoOrigin;

	/**
	 * The default value of the '{@link #getTodoType() <em>Todo Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoType()
	 * @generated
	 * @ordered
	 */
	protected static final int TODO_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTodoType() <em>Todo Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTodoType()
	 * @generated
	 * @ordered
	 */
	protected int todoType = TODO_TYPE_EDEFAULT;

	protected ToDoImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.TO_DO;
	}

	public String getCompletedComment() {
		return completedComment;
	}

	public void setCompletedComment(String newCompletedComment) {
		String oldCompletedComment = completedComment;
		completedComment = newCompletedComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCompletedComment, completedComment));
	}

	public long getCompletedTime() {
		return completedTime;
	}

	public void setCompletedTime(long newCompletedTime) {
		long oldCompletedTime = completedTime;
		completedTime = newCompletedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCompletedTime, completedTime));
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long newCreatedTime) {
		long oldCreatedTime = createdTime;
		createdTime = newCreatedTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCreatedTime, createdTime));
	}

	public EList getTargetUsers() {
		if (targetUsers == null) {
			targetUsers = new EObjectContainmentEList(UserItem.class, this, 3);
		}
		return targetUsers;
	}

	public String getTodoLink() {
		return todoLink;
	}

	public void setTodoLink(String newTodoLink) {
		String oldTodoLink = todoLink;
		todoLink = newTodoLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTodoLink, todoLink));
	}

	public String getTodoDescription() {
		return todoDescription;
	}

	public void setTodoDescription(String newTodoDescription) {
		String oldTodoDescription = todoDescription;
		todoDescription = newTodoDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldTodoDescription, todoDescription));
	}

	public UserItem getTodoOrigin() {
		return todoOrigin;
	}

	public NotificationChain basicSetTodoOrigin(UserItem newTodoOrigin, NotificationChain msgs) {
		UserItem oldTodoOrigin = todoOrigin;
		todoOrigin = newTodoOrigin;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldTodoOrigin, newTodoOrigin);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTodoOrigin(UserItem newTodoOrigin) {
		if (newTodoOrigin != todoOrigin) {
			NotificationChain msgs = null;
			// no opposite feature: the other end is addressed through this object's own feature id
			if (todoOrigin != null)
				msgs = ((InternalEObject)todoOrigin).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newTodoOrigin != null)
				msgs = ((InternalEObject)newTodoOrigin).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetTodoOrigin(newTodoOrigin, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newTodoOrigin, newTodoOrigin));
	}

	public int getTodoType() {
		return todoType;
	}

	public void setTodoType(int newTodoType) {
		int oldTodoType = todoType;
		todoType = newTodoType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTodoType, todoType));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getTargetUsers()).basicRemove(otherEnd, msgs);
			case 6:
				return basicSetTodoOrigin(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCompletedComment();
			case 1:
				return new Long(getCompletedTime());
			case 2:
				return new Long(getCreatedTime());
			case 3:
				return getTargetUsers();
			case 4:
				return getTodoLink();
			case 5:
				return getTodoDescription();
			case 6:
				return getTodoOrigin();
			case 7:
				return new Integer(getTodoType());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setCompletedComment((String)newValue);
				return;
			case 1:
				setCompletedTime(((Long)newValue).longValue());
				return;
			case 2:
				setCreatedTime(((Long)newValue).longValue());
				return;
			case 3:
				getTargetUsers().clear();
				getTargetUsers().addAll((Collection)newValue);
				return;
			case 4:
				setTodoLink((String)newValue);
				return;
			case 5:
				setTodoDescription((String)newValue);
				return;
			case 6:
				setTodoOrigin((UserItem)newValue);
				return;
			case 7:
				setTodoType(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setCompletedComment(COMPLETED_COMMENT_EDEFAULT);
				return;
			case 1:
				setCompletedTime(COMPLETED_TIME_EDEFAULT);
				return;
			case 2:
				setCreatedTime(CREATED_TIME_EDEFAULT);
				return;
			case 3:
				getTargetUsers().clear();
				return;
			case 4:
				setTodoLink(TODO_LINK_EDEFAULT);
				return;
			case 5:
				setTodoDescription(TODO_DESCRIPTION_EDEFAULT);
				return;
			case 6:
				setTodoOrigin((UserItem)null);
				return;
			case 7:
				setTodoType(TODO_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return COMPLETED_COMMENT_EDEFAULT == null ? completedComment != null : !COMPLETED_COMMENT_EDEFAULT.equals(completedComment);
			case 1:
				return completedTime != COMPLETED_TIME_EDEFAULT;
			case 2:
				return createdTime != CREATED_TIME_EDEFAULT;
			case 3:
				return targetUsers != null && !targetUsers.isEmpty();
			case 4:
				return TODO_LINK_EDEFAULT == null ? todoLink != null : !TODO_LINK_EDEFAULT.equals(todoLink);
			case 5:
				return TODO_DESCRIPTION_EDEFAULT == null ? todoDescription != null : !TODO_DESCRIPTION_EDEFAULT.equals(todoDescription);
			case 6:
				return todoOrigin != null;
			case 7:
				return todoType != TODO_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (completedComment: ");
		result.append(completedComment);
		result.append(", completedTime: ");
		result.append(completedTime);
		result.append(", createdTime: ");
		result.append(createdTime);
		result.append(", todoLink: ");
		result.append(todoLink);
		result.append(", todoDescription: ");
		result.append(todoDescription);
		result.append(", todoType: ");
		result.append(todoType);
		result.append(')');
		return result.toString();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

} //ToDoImpl
