/*
 * Stand-in for the repository server's review process data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.ReviewProcess;

import commonj.sdo.DataObject;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A review process kept in memory. Handed out as a data object ({@link #toDataObject()}) whose
 * DataObject.delete() marks it deleted; the other DataObject operations are not kept.
 */
public class ReviewProcessImpl implements ReviewProcess, InvocationHandler, Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private int groupId;
	private double order;
	private String reviewInfoXML;
	private boolean deleted;

	/**
	 * @param id the process id
	 * @param groupId the community id
	 * @param order the place in the order
	 * @param reviewInfoXML the encoded definition
	 */
	public ReviewProcessImpl(int id, int groupId, double order, String reviewInfoXML) {
		this.id = id;
		this.groupId = groupId;
		this.order = order;
		this.reviewInfoXML = reviewInfoXML;
	}

	/**
	 * @param process a process handed out by {@link #toDataObject()}
	 * @return the process behind it
	 */
	public static ReviewProcessImpl of(ReviewProcess process) {
		return (ReviewProcessImpl) Proxy.getInvocationHandler(process);
	}

	/**
	 * @return this process as a data object
	 */
	public ReviewProcess toDataObject() {
		return (ReviewProcess) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ReviewProcess.class, DataObject.class }, this);
	}

	/**
	 * @return a copy of this process
	 */
	public ReviewProcessImpl copy() {
		return new ReviewProcessImpl(id, groupId, order, reviewInfoXML);
	}

	/**
	 * @see java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == DataObject.class) {
			if (!method.getName().equals("delete")) { //$NON-NLS-1$
				throw new UnsupportedOperationException(method.getName());
			}
			deleted = true;
			return null;
		}
		if (method.getName().equals("equals")) { //$NON-NLS-1$
			return Boolean.valueOf(proxy == args[0]);
		}
		if (method.getName().equals("hashCode")) { //$NON-NLS-1$
			return Integer.valueOf(System.identityHashCode(proxy));
		}
		try {
			return method.invoke(this, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/**
	 * @return true when the process was marked deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * @param id the stored id
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setResourceGroup(ResourceGroup group) {
		groupId = group.getId();
	}

	public double getOrder() {
		return order;
	}

	public void setOrder(double order) {
		this.order = order;
	}

	public String getReviewInfoXML() {
		return reviewInfoXML;
	}

	public void setReviewInfoXML(String xml) {
		reviewInfoXML = xml;
	}
}
