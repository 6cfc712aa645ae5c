/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.SerializationHelper: pools of XML
 * transformers and SAX parsers, and the XML form of a small map (as kept in artifact descriptions).
 */
package com.ibm.ram.internal.common.util;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** Pools of XML transformers and SAX parsers, and the XML form of a small map. */
public class SerializationHelper {
	private static final String MAP = "map", ENTRY = "entry", KEY = "key", VALUE = "value"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	private static final LinkedList<SAXParser> PARSERS = new LinkedList<SAXParser>();
	private static final LinkedList<Transformer> TRANSFORMERS = new LinkedList<Transformer>();
	private final Map fMap;

	/** Creates a helper that serializes the given map (keys and values as their strings). */
	public SerializationHelper(Map map) {
		fMap = map;
	}

	/** @return the map as XML: &lt;map&gt;&lt;entry key=".." value=".."/&gt;...&lt;/map&gt; */
	public String serialize() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement(MAP);
		doc.appendChild(root);
		for (Object o : fMap.entrySet()) {
			Entry e = (Entry) o;
			Element entry = doc.createElement(ENTRY);
			entry.setAttribute(KEY, String.valueOf(e.getKey()));
			entry.setAttribute(VALUE, String.valueOf(e.getValue()));
			root.appendChild(entry);
		}
		Transformer t = getTransformer(null);
		try {
			t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes"); //$NON-NLS-1$
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		} finally {
			returnTransformer(t);
		}
	}

	/** @return the map (string keys and values, in order) read from the XML of {@link #serialize()} */
	public static Map<String, String> deserialize(String xml) throws Exception {
		Map<String, String> map = new LinkedHashMap<String, String>();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		NodeList entries = doc.getElementsByTagName(ENTRY);
		for (int i = 0; i < entries.getLength(); i++) {
			Element e = (Element) entries.item(i);
			map.put(e.getAttribute(KEY), e.getAttribute(VALUE));
		}
		return map;
	}

	/** @return a transformer from the pool, indenting by <code>indent</code> spaces (null: no indenting) */
	public static Transformer getTransformer(String indent) throws TransformerConfigurationException {
		Transformer t;
		synchronized (TRANSFORMERS) {
			t = TRANSFORMERS.isEmpty() ? TransformerFactory.newInstance().newTransformer() : TRANSFORMERS.removeFirst();
		}
		t.reset();
		if (indent != null) {
			t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", indent); //$NON-NLS-1$
		}
		return t;
	}

	/** Hands a transformer back to the pool (null is ignored). */
	public static void returnTransformer(Transformer transformer) {
		if (transformer != null) {
			synchronized (TRANSFORMERS) {
				TRANSFORMERS.addLast(transformer);
			}
		}
	}

	/** @return a namespace-aware SAX parser from the pool */
	public static SAXParser getSAXParser() throws ParserConfigurationException, SAXException {
		synchronized (PARSERS) {
			if (!PARSERS.isEmpty()) {
				return PARSERS.removeFirst();
			}
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newSAXParser();
	}

	/** Hands a parser back to the pool after resetting it (null is ignored). */
	public static void returnSAXParser(SAXParser parser) {
		if (parser != null) {
			parser.reset();
			synchronized (PARSERS) {
				PARSERS.addLast(parser);
			}
		}
	}
}
