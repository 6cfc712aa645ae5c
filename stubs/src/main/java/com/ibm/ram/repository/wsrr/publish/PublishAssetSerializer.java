/*
 * Stand-in for the repository server's WSRR publishing serializer
 * (com.ibm.ram.repository.wsrr.publish.PublishAssetSerializer): it writes a publish request as XML
 * and reads it back.
 */
package com.ibm.ram.repository.wsrr.publish;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Writes and reads publish requests as XML.
 */
public class PublishAssetSerializer {

	/**
	 * @param request the publish request
	 * @param prefix text to put before the XML, or null
	 * @return the XML
	 */
	public String getLongData(PublishAssetObject request, String prefix) {
		PublishAsset asset = request.getAsset();
		StringBuffer xml = new StringBuffer(prefix == null ? "" : prefix); //$NON-NLS-1$
		xml.append("<publish server=\"").append(esc(request.getServerURL())).append("\" user=\"").append(esc(request.getUser())) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\" password=\"").append(esc(request.getPassword())).append("\" overwrite=\"").append(request.isOverwrite()) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\" governed=\"").append(request.isGoverned()).append("\"><asset id=\"").append(esc(asset.getId())) //$NON-NLS-1$ //$NON-NLS-2$
				.append("\" name=\"").append(esc(asset.getName())).append("\" version=\"").append(esc(asset.getVersion())).append("\">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < asset.getArtifacts().size(); i++) {
			PublishArtifact a = (PublishArtifact) asset.getArtifacts().get(i);
			xml.append("<artifact path=\"").append(esc(a.getPath())).append("\" name=\"").append(esc(a.getName())).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		xml.append("</asset>"); //$NON-NLS-1$
		for (int i = 0; request.getClassifications() != null && i < request.getClassifications().size(); i++) {
			xml.append("<classification uri=\"").append(esc(String.valueOf(request.getClassifications().get(i)))).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return xml.append("</publish>").toString(); //$NON-NLS-1$
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
	}

	/**
	 * @param xml a publish request written by getLongData
	 * @return the request
	 * @throws Exception when the XML cannot be read
	 */
	public PublishAssetObject parse(String xml) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
				.getDocumentElement();
		Element a = (Element) root.getElementsByTagName("asset").item(0); //$NON-NLS-1$
		PublishAsset asset = new PublishAsset(a.getAttribute("id"), a.getAttribute("name"), a.getAttribute("version")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		NodeList artifacts = a.getElementsByTagName("artifact"); //$NON-NLS-1$
		for (int i = 0; i < artifacts.getLength(); i++) {
			Element e = (Element) artifacts.item(i);
			asset.getArtifacts().add(new PublishArtifact(asset, e.getAttribute("path"), e.getAttribute("name"))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List classifications = new ArrayList();
		NodeList cs = root.getElementsByTagName("classification"); //$NON-NLS-1$
		for (int i = 0; i < cs.getLength(); i++) {
			classifications.add(((Element) cs.item(i)).getAttribute("uri")); //$NON-NLS-1$
		}
		return new PublishAssetObject(asset, classifications, Boolean.parseBoolean(root.getAttribute("overwrite")), //$NON-NLS-1$
				Boolean.parseBoolean(root.getAttribute("governed")), root.getAttribute("server"), root.getAttribute("user"), root.getAttribute("password")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
