// Stand-in for the client library's com.ibm.ram.internal.client.util.ClientArtifactAccessor: reads the content of a
// manifest's artifacts from the repository of a client.
package com.ibm.ram.internal.client.util;

import java.io.InputStream;

import org.eclipse.emf.ecore.EObject;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.util.ArtifactAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.internal.client.RAMClient;
import com.ibm.ram.internal.client.RAMServiceException;

/**
 * Reads artifact content of one stored asset through a client.
 */
public class ClientArtifactAccessor extends ArtifactAccessor {
	private final AssetIdentification id;
	private final RAMClient client;

	/**
	 * @param assetId the asset GUID
	 * @param version the asset version
	 * @param client the client of the repository
	 */
	public ClientArtifactAccessor(String assetId, String version, RAMClient client) {
		this.id = new AssetIdentification(assetId, version);
		this.client = client;
	}

	/**
	 * @param artifact an artifact of the asset's manifest
	 * @return its stored content, or null if the repository has none
	 */
	public InputStream getArtifactContent(Artifact artifact) {
		StringBuffer path = new StringBuffer();
		for (EObject o = artifact; o instanceof Artifact; o = o.eContainer()) {
			path.insert(0, "/" + ((Artifact) o).getName()); //$NON-NLS-1$
		}
		try {
			return client.getRestClient().getArtifactContent(id, path.toString());
		} catch (RAMServiceException e) {
			return null;
		}
	}
}
