package com.cisco.nfc.collector.postprocessor;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The XML header of a collector result file: its key and value columns, in column order, and
 * its other elements (source, aggregator, delimiter, starttime, endtime, ...) as properties.
 */
public class ResultFileHeader {
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();
    private final Properties properties = new Properties();

    /**
     * Reads a header.
     *
     * @throws IllegalArgumentException if the text is not a well-formed header.
     */
    public ResultFileHeader(String header) {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(header.trim())));
        } catch (Exception e) {
            throw new IllegalArgumentException("invalid result file header: " + e);
        }
        NodeList children = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            if (child.getNodeName().equals("aggregation-scheme")) {
                NodeList fields = child.getChildNodes();
                for (int j = 0; j < fields.getLength(); j++) {
                    if (fields.item(j).getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    Element field = (Element) fields.item(j);
                    ResultField f = new ResultField(field.getAttribute("name"), field.getAttribute("type"));
                    (field.getNodeName().equals("key") ? keys : values).add(f);
                }
            } else {
                properties.setProperty(child.getNodeName(), child.getTextContent());
            }
        }
    }

    public ArrayList getKeyList() {
        return keys;
    }

    public ArrayList getValueList() {
        return values;
    }

    public Properties getProperties() {
        return properties;
    }
}
