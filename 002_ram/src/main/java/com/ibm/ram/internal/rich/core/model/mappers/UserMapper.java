/*
 * Converts users between the server's UserInformation and the client's EMF UserItem, both singly
 * and in arrays, and can also build a UserItem from a bare user ID. The array and list forms
 * delegate each element to the single-user mappers. The subscription and to-do mappers use these
 * methods to convert the users nested in their records.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Map the server UserInformations to the client model.
 */
public class UserMapper {

	/**
	 * A null array returns null. Each element must be non-null, because the single mapper reads
	 * its fields directly.
	 */
	public static UserItem[] map(UserInformation[] users) {
		UserItem[] copy = null;
		if (users != null) {
			copy = new UserItem[users.length];
			for (int uc = 0; uc < copy.length; uc++) {
				copy[uc] = UserMapper.map(users[uc]);
			}
			return copy;
		}
		return copy;
	}

	public static UserItem map(UserInformation userInformation) {
		UserItem user = WsmodelFactory.eINSTANCE.createUserItem();
		// All eight server fields are copied; the anonymous flag goes into setAnoymous.
		user.setAnoymous(userInformation.isAnonymous());
		user.setRegistered(userInformation.isRegistered());
		user.setRepositoryUser(userInformation.isRepositoryUser());
		user.setEmail(userInformation.getEmail());
		user.setName(userInformation.getName());
		user.setPhone(userInformation.getPhone());
		user.setUID(userInformation.getUid());
		user.setImageURL(userInformation.getImageURL());
		return user;
	}
	
	/**
	 * Builds a registered, non-anonymous, non-repository user from an ID alone. The ID serves as
	 * both name and UID, and email, phone and image URL are set to empty strings.
	 */
	public static UserItem map(String userID) {
		UserItem user = WsmodelFactory.eINSTANCE.createUserItem();
		user.setAnoymous(false);
		user.setRegistered(true);
		user.setRepositoryUser(false);
		user.setEmail("");
		user.setName(userID);
		user.setPhone("");
		user.setUID(userID);
		user.setImageURL("");
		return user;
	}
	
	public static void map(RepositoryConnection repositoryConnection, UserInformation userInformation) {
		// Each call replaces the connection's user with a newly created UserItem.
		repositoryConnection.setUser(map(userInformation));
	}

	/**
	 * Map an array of server user objects to the given EList of UserItem
	 * objects.
	 * 
	 * @param clientUserItems
	 *            the mapTo EList
	 * @param serverUserInformations
	 *            list for users.
	 */
	public static void map(EList clientUserItems, UserInformation[] serverUserInformations)

	{
		// Appends to the given list without clearing it first, so calling twice adds each user
		// twice. The array must be non-null.
		for (int i = 0; i < serverUserInformations.length; i++) {
			clientUserItems.add(map(serverUserInformations[i]));
		}
	}

	/**
	 * Pass through the user info which should be submitted to the server.
	 * 
	 * @param userItem
	 *            pass through
	 */
	public static UserInformation map(UserItem userItem) {
		// The anonymous flag and image URL are not copied, so they keep whatever a new
		// UserInformation holds.
		UserInformation userInformation = new UserInformation();
		userInformation.setUid(userItem.getUID());
		userInformation.setName(userItem.getName());
		userInformation.setRepositoryUser(userItem.isRepositoryUser());
		userInformation.setRegistered(userItem.isRegistered());
		userInformation.setEmail(userItem.getEmail());
		userInformation.setPhone(userItem.getPhone());		
		return userInformation;
	}

	public static UserInformation[] map(UserItem[] userItems) {
		UserInformation[] copy = null;
		// Both null and zero-length input return null rather than an empty array.
		if (userItems != null && userItems.length > 0) {
			copy = new UserInformation[userItems.length];
			for (int i = 0; i < userItems.length; i++) {
				copy[i] = UserMapper.map(userItems[i]);
			}
			return copy;
		}
		return copy;
	}
}
