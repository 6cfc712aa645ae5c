/*
 * Converts group permissions in both directions between server objects and client wsmodel objects.
 * Going to the client, each permission gets a new UserItem that holds only the user id, and
 * TypeForCreateMapper fills in its types for create. The array overload maps element by element,
 * and the Teamspace overload adds each result to the teamspace. Going to the server, the user id
 * is read from the attached UserItem and the types for create are reduced to their URIs.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class PermissionMapper {

	/**
	 * Maps a GroupPermissionSO to a GroupPermission in the wsmodel
	 * 
	 * @param repositoryConnection
	 * @param groupPermission
	 * @return GroupPermission object
	 */
	public static GroupPermission map(RepositoryConnection repositoryConnection, GroupPermissionSO groupPermission) {
		GroupPermission permission = WsmodelFactory.eINSTANCE.createGroupPermission();
		permission.setCreateAssetAllowed(groupPermission.isCreateAssetAllowed());
		permission.setGroupAdmin(groupPermission.isGroupAdmin());
		permission.setGroupID(groupPermission.getGroupID());
		
		// Only the UID is set on the new UserItem, and other user details stay unset.
		UserItem user = WsmodelFactory.eINSTANCE.createUserItem();
		user.setUID(groupPermission.getUserID());
		permission.setUser(user);
		
		// This runs after the permission is built, so TypeForCreateMapper can attach the types to
		// it using the given connection.
		TypeForCreateMapper.map(repositoryConnection, permission, groupPermission.getTypesForCreate());

		return permission;
	}

	public static GroupPermission[] map(RepositoryConnection repositoryConnection, GroupPermissionSO[] groupPermissions) {
		if (groupPermissions != null) {
			GroupPermission[] permissions = new GroupPermission[groupPermissions.length];
			for (int i = 0; i < groupPermissions.length; i++) {
				permissions[i] = map(repositoryConnection, groupPermissions[i]);
			}

			return permissions;
		}

		// A null array gives an empty array, so the Teamspace overload's loop runs zero times
		// instead of failing.
		return new GroupPermission[0];
	}

	public static void map(RepositoryConnection repositoryConnection, Teamspace teamspace, GroupPermissionSO[] groupPermissions) {
		GroupPermission[] permissions = map(repositoryConnection, groupPermissions);
		for (int i = 0; i < permissions.length; i++) {
			teamspace.addPermission(permissions[i]);
		}
	}

	/**
	 * Converts the EList into an GroupPermission array
	 * @param list
	 * @return GroupPermission array
	 */
	public static GroupPermission[] convert(EList list) {
		// Each list element must be a GroupPermission, or the cast throws a ClassCastException.
		GroupPermission[] permissions = new GroupPermission[list.size()];
		for (int i = 0; i < list.size(); i++) {
			permissions[i] = (GroupPermission) list.get(i);
		}
		return permissions;
	}
	
	/**
	 * Maps GroupPermission in wsmodel to GroupPermissionSO
	 * @param groupPermission
	 * @return GroupPermissionSO object
	 */
	public static GroupPermissionSO mapToGroupPermissionSO(GroupPermission groupPermission) {
		if (groupPermission != null) {
			GroupPermissionSO so = new GroupPermissionSO();
			// getUser() is dereferenced without a check, so the permission must have a user set.
			so.setUserID(groupPermission.getUser().getUID());
			so.setGroupID(groupPermission.getGroupID());
			so.setGroupAdmin(groupPermission.isGroupAdmin());
			so.setCreateAssetAllowed(groupPermission.isCreateAssetAllowed());
			
			EList<TypeForCreate> typesForCreate = groupPermission.getTypesForCreate();
			if (typesForCreate != null) {
				List<String> types = new ArrayList<String>();
				for (TypeForCreate typeForCreate : typesForCreate) {
					types.add(typeForCreate.getUri());
				}
				
				// The URIs keep list order, so two types give a two-element array. When the list
				// is null, the types for create are left unset.
				so.setTypesForCreate(types.toArray(new String[types.size()]));
			}
			
			return so;
		}
		
		// A null permission gives null.
		return null;
	}
}
