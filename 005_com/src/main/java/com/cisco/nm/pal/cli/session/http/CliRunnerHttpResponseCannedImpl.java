/*
 * Serves an HTTP response recorded in a DOM document instead of a live connection. The root
 * element holds a statusLine child, whose protocolVersion child carries the protocol and version
 * attributes, plus headers and payload children. Each getter walks the document again on every
 * call, so results reflect the document as it is at that moment, and a new headers map is built
 * each time. payloadIsXml reads the payload element's type attribute, and getPayloadAsString uses
 * that answer to decide how to render the payload.
 */
package com.cisco.nm.pal.cli.session.http;

import com.cisco.nm.pal.cli.runner.command.CliRunnerHttpResponse;
import com.cisco.nm.util.XmlUtilities;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CliRunnerHttpResponseCannedImpl implements CliRunnerHttpResponse {
    private Document document;
    
    public CliRunnerHttpResponseCannedImpl(Document doc) {
        document = doc;
    }
    
    private Element getHttpResponseElem() {
        return document.getDocumentElement();
    }
    
    private Element getStatusLineElem() {
        return XmlUtilities.findNodeByName(getHttpResponseElem(), "statusLine");
    }
    
    private Element getProtocolVersionElem() {
        return XmlUtilities.findNodeByName(getStatusLineElem(), "protocolVersion");
    }
    
    private Element getHeadersElem() {
        return XmlUtilities.findNodeByName(getHttpResponseElem(), "headers");
    }
    
    private Element getPayloadElem() {
        return XmlUtilities.findNodeByName(getHttpResponseElem(), "payload");
    }

    @Override
    public String getProtocol() {
        return getProtocolVersionElem().getAttribute("protocol");
    }

    /**
     * Under DOM rules a missing version attribute reads as an empty string, which makes
     * Integer.parseInt throw NumberFormatException; getMinorVersion and getStatusCode behave the
     * same way.
     */
    @Override
    public int getMajorVersion() {
        return Integer.parseInt(getProtocolVersionElem().getAttribute("majorVersion"));
    }

    @Override
    public int getMinorVersion() {
        return Integer.parseInt(getProtocolVersionElem().getAttribute("minorVersion"));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String,String> headersMap = new LinkedHashMap<String,String>();
        Element headersElem = getHeadersElem();
        List<Element> headerElems = XmlUtilities.findNodesByName(headersElem, "header");
        // Each header element supplies its name from fieldName and its value from its text; a
        // repeated fieldName keeps only the last value.
        for (Element headerElem : headerElems) {
            String key = headerElem.getAttribute("fieldName");
            String value = XmlUtilities.getTextContent(headerElem);
            headersMap.put(key, value);
        }
        return headersMap;
    }
    
    @Override
    public int getStatusCode() {
        return Integer.parseInt(getStatusLineElem().getAttribute("statusCode"));
    }

    @Override
    public String getReasonPhrase() {
        return XmlUtilities.getNodeContentsByName(getStatusLineElem(), "reasonPhrase");
    }
    
    @Override
    public String getPayloadAsString() throws IOException {
        Element payloadElem = getPayloadElem();
        // For an XML payload, only the first child element is deep-copied into a fresh document
        // and serialized as flat XML. Further siblings are dropped, and with no child element the
        // empty document is serialized. Other payloads return the element's text.
        if (payloadIsXml()) {
            List<Element> childElements = XmlUtilities.getChildElements(payloadElem);
            Document payloadDoc = XmlUtilities.createDocument();
            if (childElements.size() > 0) {
                Node importedRoot = payloadDoc.importNode(childElements.get(0), true);
                payloadDoc.appendChild(importedRoot);
            }
            return XmlUtilities.toFlatXmlString(payloadDoc);
        } else {
            return XmlUtilities.getTextContent(payloadElem);
        }
    }

    /**
     * Check type="xml" attribute.
     */
    @Override
    public boolean payloadIsXml() {
        Element payloadElem = getPayloadElem();
        String payloadType = XmlUtilities.getAttributeValue(payloadElem, "type", "string");
        // The type is trimmed and lowercased before the comparison, so " XML " counts as XML.
        if (payloadType.trim().toLowerCase().equals("xml")) {
            return true;
        } else {
            return false;
        }
    }
}
