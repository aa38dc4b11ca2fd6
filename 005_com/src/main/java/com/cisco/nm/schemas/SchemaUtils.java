package com.cisco.nm.schemas;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Helpers for documents that name the schema they follow.
 */
public class SchemaUtils {

    public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    /**
     * Declares the xsi prefix on the document element and points its xsi:schemaLocation at the
     * schema file for the namespace, e.g. "http://www.cisco.com/cfr2 xdeProcedure.xsd".
     */
    public static void setSchemaReference(Document doc, String namespaceUri, String schemaName) {
        Element root = doc.getDocumentElement();
        root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI_NAMESPACE);
        root.setAttributeNS(XSI_NAMESPACE, "xsi:schemaLocation", namespaceUri + " " + schemaName);
    }
}
