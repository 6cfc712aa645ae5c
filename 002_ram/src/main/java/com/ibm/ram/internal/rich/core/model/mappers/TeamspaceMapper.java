/*
 * Converts teamspaces between the server's CommunityInformation and the client's EMF Teamspace,
 * copying only id, name and description in either direction. Incoming arrays go through the
 * single-item mapper, and the two RepositoryConnection methods add the results either as
 * teamspaces or as teamspaces the user may create in. Nulls are handled differently by direction:
 * incoming nulls become empty objects or arrays, while outgoing nulls stay null.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Map the server CommunityInformation to the client model.
 */
public class TeamspaceMapper {

	/**
	 * A null group still yields a new Teamspace, with all three fields left unset, so this never
	 * returns null.
	 */
	public static Teamspace map(CommunityInformation group) {
		Teamspace teamspace = WsmodelFactory.eINSTANCE.createTeamspace();
		if( group != null){
			teamspace.setId(group.getId());
			teamspace.setName(group.getName());
			teamspace.setDescription(group.getDescription());
		}
		return teamspace;
	}

	/**
	 * A null array gives a zero-length array. Each slot comes from the single mapper, so a null
	 * element becomes an empty Teamspace.
	 */
	public static Teamspace[] map(CommunityInformation[] group) {
		if (group != null) {
			Teamspace[] teamspaces = new Teamspace[group.length];
			for (int i = 0; i < group.length; i++) {
				teamspaces[i] = map(group[i]);
			}
			return teamspaces;
		}
		return new Teamspace[0];
	}
	
	/**
	 * Each list element must be a Teamspace, or the cast throws ClassCastException. The list
	 * itself is only read.
	 */
	public static Teamspace[] convert(EList list){
		Teamspace[] teamspaces = new Teamspace[list.size()];
		for (int i=0; i<list.size(); i++) {
			teamspaces[i] = (Teamspace)list.get(i);
		}
		return teamspaces;
	}

	

	/**
	 * Because map returns an empty array for null input, a null group adds nothing to the
	 * connection.
	 */
	public static void map(RepositoryConnection repositoryConnection, CommunityInformation[] group) {
		Teamspace[] teamspaces = TeamspaceMapper.map(group);
		for (int i = 0; i < teamspaces.length; i++) {
			repositoryConnection.addTeamspace(teamspaces[i]);
		}
	}

	/**
	 * Works like the method above, but adds each result through addCreateTeamspace instead of
	 * addTeamspace.
	 */
	public static void mapCreate(RepositoryConnection repositoryConnection, CommunityInformation[] group) {
		Teamspace[] teamspaces = TeamspaceMapper.map(group);
		for (int i = 0; i < teamspaces.length; i++) {
			repositoryConnection.addCreateTeamspace(teamspaces[i]);
		}
	}

	/**
	 * pass-though communities to server
	 * @param communities
	 * @return
	 */
	public static CommunityInformation[] map(Teamspace[] communities) {
		// Unlike the incoming direction, a null array returns null, and a null element stays null
		// in the copy.
		CommunityInformation[] copy = null;
		if (communities != null) {
			copy = new CommunityInformation[communities.length];
			for (int cc = 0; cc < communities.length; cc++) {
				copy[cc] = TeamspaceMapper.map(communities[cc]);
			}
			return copy;
		}
		return copy;
	}

	/**
	 * pass-through community to server
	 * @param teamspace
	 * @return
	 */
	public static CommunityInformation map(Teamspace teamspace) {
		CommunityInformation copy = null;
		if (teamspace != null) {
			copy = new CommunityInformation();
			copy.setDescription(teamspace.getDescription());
			copy.setId(teamspace.getId());
			copy.setName(teamspace.getName());
		}
		return copy;
	}

}
