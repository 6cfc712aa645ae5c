package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;

/**
 * A model object that represents a to do item
 */
public interface ToDo extends org.eclipse.emf.ecore.EObject, org.eclipse.core.runtime.IAdaptable{
	String getCompletedComment();
	void setCompletedComment(String completedComment);
	
	long getCompletedTime();
	void setCompletedTime(long completedTime);
	
	long getCreatedTime();
	void setCreatedTime(long createdTime);
		
	/**
	 * Users this item is aimed at, as a list.
	 */
	EList getTargetUsers();

	
	String getTodoLink();
	/**
	 * @param value
	 */
	void setTodoLink(String value);
	
	String getTodoDescription();
	/**
	 * 
	 * @param value
	 */
	void setTodoDescription(String value);

	
	/**
	 * The user this item originates from.
	 */
	UserItem getTodoOrigin();
	/**
	 * 
	 * @param value
	 */
	void setTodoOrigin(UserItem value);
	

	/**
	 * Kind of item, as an int code.
	 */
	int getTodoType();
	/**
	 * 
	 * @param value
	 */
	void setTodoType(int value);
	
	
}
