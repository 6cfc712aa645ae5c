package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Converts subscriptions between the server data objects and the client EMF model, in both
 * directions. Both conversions copy the same seven fields, so a field added to one should be added
 * to the other.
 */
public class SubscriptionMapper {

	/**
	 * Map a single server subscription to the client model.
	 * 
	 * @param serverSubscription
	 *            the server subscription mapFrom
	 * @return the subscription mapTo
	 */
	public static Subscription map(com.ibm.ram.common.data.Subscription serverSubscription) {
		Subscription clientSubscription = WsmodelFactory.eINSTANCE.createSubscription();
		clientSubscription.setCreatedTime(serverSubscription.getCreatedTime());
		clientSubscription.setLastRunTime(serverSubscription.getLastRunTime());
		clientSubscription.setName(serverSubscription.getName());
		clientSubscription.setParameters(serverSubscription.getParameters());
		clientSubscription.setSubscriptionTypeID(serverSubscription.getSubscriptionTypeID());
		// The server subscription must carry a user, because UserMapper.map(UserInformation) reads
		// from it without a null check.
		clientSubscription.setUser(UserMapper.map(serverSubscription.getUser()));
		clientSubscription.setId(serverSubscription.getId());
		return clientSubscription;
	}

	/**
	 * Map the server subscriptions to the client myInformation model.
	 * 
	 * @param clientMyInformation
	 *            the myInformation to map to
	 * @param serverSubscription
	 *            the server subscriptions to map from
	 */
	public static void map(MyInformation clientMyInformation, com.ibm.ram.common.data.Subscription[] serverSubscription) {
		// A null array adds nothing. Mapped subscriptions are appended after any already held, so
		// mapping the same array twice adds them twice.
		if (serverSubscription != null) {
			EList clientSubscriptions = clientMyInformation.getSubscriptions();
			for (int i = 0; i < serverSubscription.length; i++) {
				clientSubscriptions.add(map(serverSubscription[i]));
			}
		}
	}

	/**
	 * Pass through the subscription info which should be submitted to the
	 * server.
	 * 
	 * @param clientSub
	 *            pass through
	 */
	public static com.ibm.ram.common.data.Subscription map(Subscription clientSub) {
		com.ibm.ram.common.data.Subscription sub = new com.ibm.ram.common.data.Subscription();
		sub.setCreatedTime(clientSub.getCreatedTime());
		sub.setLastRunTime(clientSub.getLastRunTime());
		sub.setName(clientSub.getName());
		sub.setParameters(clientSub.getParameters());
		sub.setSubscriptionTypeID(clientSub.getSubscriptionTypeID());
		// Only uid, name, repository-user, registered, email and phone reach the server user. The
		// anonymous flag and image URL are not sent.
		sub.setUser(UserMapper.map(clientSub.getUser()));
		sub.setId(clientSub.getId());
		return sub;
	}

}
