package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.TaskSO;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.ToDo;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Map the server ToDos to the client model.
 */
public class ToDoMapper {

	/**
	 * Map a single server todo to the client model.
	 * 
	 * @param serverToDo
	 *            the todo mapFrom
	 * @return the mapTo todo
	 */
	public static ToDo map(TaskSO serverToDo) {
		ToDo clientToDo = WsmodelFactory.eINSTANCE.createToDo();
		clientToDo.setCompletedComment(serverToDo.getCompletedComment());
		clientToDo.setCompletedTime(serverToDo.getCompletedTime());
		clientToDo.setCreatedTime(serverToDo.getCreatedTime());
		// add UserItem objects to targetUsers EList:
		UserMapper.map(clientToDo.getTargetUsers(), serverToDo.getTargetUsers());

		clientToDo.setTodoDescription(serverToDo.getTodoDescription());
		clientToDo.setTodoLink(serverToDo.getTodoLink());
		clientToDo.setTodoOrigin(UserMapper.map(serverToDo.getTodoOrigin()));
		clientToDo.setTodoType(serverToDo.getTodoType());

		return clientToDo;
	}

	/**
	 * Map the server todos to the client myInformation model.
	 * 
	 * @param clientMyInformation
	 *            the myInformation to map to
	 * @param serverToDo
	 *            the server todos to map from
	 */
	public static void map(MyInformation clientMyInformation, TaskSO[] serverToDo) {
		EList clientToDos = clientMyInformation.getRecentTasks();
		for (int i = 0; i < serverToDo.length; i++) {
			clientToDos.add(map(serverToDo[i]));
		}
	}
}
