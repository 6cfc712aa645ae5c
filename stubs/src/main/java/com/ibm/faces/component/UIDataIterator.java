/*
 * Stand-in for the JSF widget library's data iterator component (com.ibm.faces.component.UIDataIterator).
 */
package com.ibm.faces.component;

import javax.faces.component.UIData;

/**
 * Renders its children once for each row of its value.
 */
public class UIDataIterator extends UIData {

	/**
	 * @return the index of the row being rendered, -1 outside the rows
	 */
	public int getIndex() {
		return getRowIndex();
	}
}
