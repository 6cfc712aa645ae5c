/*
 * Stand-in for the repository server's to-do list (com.ibm.ram.repository.tasks.TODOManager): kept in memory.
 */
package com.ibm.ram.repository.tasks;

import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the tasks that users set each other.
 */
public class TODOManager {

	private static final TODOManager instance = new TODOManager();

	private final List todos = new ArrayList();

	/**
	 * @return the to-do list
	 */
	public static TODOManager getInstance() {
		return instance;
	}

	/**
	 * @param todo a new task
	 */
	public synchronized void addToDo(TODOObject todo) {
		todos.add(todo);
	}

	/**
	 * @param user a user
	 * @return the open tasks that the user set
	 */
	public synchronized TODOObject[] getMyOriginatedToDos(IUser user) {
		List result = new ArrayList();
		for (Iterator it = todos.iterator(); it.hasNext();) {
			TODOObject t = (TODOObject) it.next();
			if (t.getOriginatorUid().equals(user.getUid())) {
				result.add(t);
			}
		}
		return (TODOObject[]) result.toArray(new TODOObject[result.size()]);
	}

	/**
	 * @param user a user
	 * @return the open to-dos assigned to the user
	 */
	public synchronized TODOObject[] getMyToDos(IUser user) {
		List result = new ArrayList();
		for (Iterator it = todos.iterator(); it.hasNext();) {
			TODOObject t = (TODOObject) it.next();
			if (!t.isCompleted() && java.util.Arrays.asList(t.getAssigneeUids()).contains(user.getUid())) {
				result.add(t);
			}
		}
		return (TODOObject[]) result.toArray(new TODOObject[result.size()]);
	}

	/**
	 * Deletes a to-do.
	 * 
	 * @param todo the to-do
	 * @param user its originator
	 */
	public synchronized void deleteToDo(TODOObject todo, IUser user) {
		if (!todo.getOriginatorUid().equals(user.getUid())) {
			throw new IllegalArgumentException(user.getUid() + " did not make the to-do"); //$NON-NLS-1$
		}
		todos.remove(todo);
	}
}
