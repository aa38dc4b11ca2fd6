/*
 * Keeps a string setting compiled as an XPath select expression each time it is set, using the
 * prefix resolver from LocalDocumentBuilder.get(). On a syntax error xpath stays null and the
 * TransformerException is kept for getException.
 */
package com.cisco.nm.bp.parser.engine.rule.impl.properties;

import com.cisco.nm.util.LocalDocumentBuilder;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPath;

public class XPathProperty extends StringProperty {
    
    private XPath xpath;
    private TransformerException exception;

    public XPathProperty(String propertyName, String tagName, String defaultValue) {
        super(propertyName, tagName, defaultValue);
    }

    @Override
    public void setValue(String value) {
    	super.setValue(value);
        LocalDocumentBuilder localBuilder = LocalDocumentBuilder.get();
        try {
            exception = null;
            // Cleared first so that a failed compile never leaves the previous expression in
            // place.
            xpath = null;
            xpath = new XPath(value, null, localBuilder.getPrefixResolver(), XPath.SELECT, null);
        } catch (TransformerException e) {
            exception = e;
        }
    }
    
    public XPath getXPath() throws TransformerException {
        return xpath;
    }
    
    public TransformerException getException() {
        return exception;
    }

}
