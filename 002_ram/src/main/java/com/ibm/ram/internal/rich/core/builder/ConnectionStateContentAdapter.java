/*
 * Watches RepositoryConnection objects for a RAMBuilder and asks the builder to update markers for
 * a connection when its current status is set to 0 while the builder's project is open. Nothing is
 * observed until listenToConnection attaches this adapter; after that, EMF calls notifyChanged for
 * changes on that connection.
 */
package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;

public class ConnectionStateContentAdapter extends EContentAdapter {
	
	private static final Logger logger = Logger.getLogger(ConnectionStateContentAdapter.class);
	
	/**
	 * build context
	 */
	private RAMBuilder builder;
    	
	/**
	 * List of connections already listening to
	 */
	private List<Integer> connectionsListeningTo = new ArrayList<Integer>();

	/**
	 * Constructor
	 * 
	 * @param builder build context
	 */
	public ConnectionStateContentAdapter(RAMBuilder builder) {
		this.builder = builder;
	}

	/**
	 * Adds a listener to the connection
	 * @param connection, a <code>RepositoryConnection</code>
	 */
	public void listenToConnection(RepositoryConnection connection){
		// Connections are tracked by hashCode, so any connection whose hash code was already
		// recorded is skipped, and so is one already watched by an adapter for the same project.
		if (connection!=null && !connectionsListeningTo.contains(connection.hashCode()) && !alreadyAdapting(connection)){
			connectionsListeningTo.add(connection.hashCode());
			if (logger.isDebugEnabled()) {
                logger.debug("ConnectionStateContentAdapter(): Adding listener " +
                		"to connection (" + connection.getId() + ") against for builder: " + builder + " (project=" + builder.getProject() + ")");
            }
			// Registering in eAdapters is what makes EMF deliver this connection's notifications
			// to notifyChanged.
			connection.eAdapters().add(this);
		}
	}
	
	public void notifyChanged(Notification notification) {
		// The superclass call keeps EContentAdapter's handling of contained objects before the
		// status check.
		super.notifyChanged(notification);
		if (notification.getEventType() == Notification.SET) {
			// The feature ID is resolved relative to RepositoryConnection, so the case value
			// refers to that class's features.
			int featureID = notification.getFeatureID(RepositoryConnection.class);
			switch(featureID){
			// current status of the connection
			case 14 :
				RepositoryConnection affectedConnection = ((RepositoryConnection)notification.getNotifier());
				// status 0: connection went offline
				if (affectedConnection.getCurrentStatus() == 0 &&
					builder.getProject().isOpen()){
					builder.updateMarkersForConnection(affectedConnection);
				}
				break;
			default: 
				break;
			}
		}
	}

	/**
	 * Retrieves the build context
	 */
	public RAMBuilder getBuilder() {
		return builder;
	}

	/**
	 * Scans every adapter on the connection and returns true if any ConnectionStateContentAdapter
	 * has a builder whose project equals this builder's project.
	 */
	private boolean alreadyAdapting(RepositoryConnection connection){
		//An adapter for the same project is already listening to the connection
		List adapterList = connection.eAdapters();
		boolean foundProject = false;
		Iterator adapterIter = adapterList.iterator();
		while (adapterIter.hasNext()){
			Object obj = adapterIter.next();
			if (obj instanceof ConnectionStateContentAdapter){
				ConnectionStateContentAdapter adapter = (ConnectionStateContentAdapter)obj;
				RAMBuilder currentBuilder = adapter.getBuilder();
				if (currentBuilder.getProject().equals(builder.getProject())){
					foundProject = true;
				}
			}
		}
		return foundProject;
	}
	
}
