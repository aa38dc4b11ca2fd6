package com.cisco.nm.dcm.cs.framework.util.model;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.ext.Attributes2;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the XML readers: doParse reads a document and calls the subclass once per event. The
 * attributes of an element come first, one attribute call each, then startElement; the text
 * of an element comes as one charData call, and text that is only white space as
 * ignorableWhitespace. The parser field keeps what the document's DTD declares.
 */
public class XmlApp {

    /** The element and attribute declarations of the last document's DTD. */
    public static class Parser implements DeclHandler {
        /** Element content types. */
        public static final int EMPTY = 1;
        public static final int ANY = 2;
        public static final int MIXED = 3;
        public static final int CHILDREN = 4;

        private final Map elements = new HashMap();
        private final Map attributes = new HashMap();

        public void elementDecl(String name, String model) {
            elements.put(name, model);
        }

        public void attributeDecl(String eName, String aName, String type, String mode, String value) {
            attributes.put(eName + " " + aName, type);
        }

        public void internalEntityDecl(String name, String value) {
        }

        public void externalEntityDecl(String name, String publicId, String systemId) {
        }

        /** The content model of the element as declared, such as "(a|b)*", or null. */
        public String getElementContentModel(String name) {
            return (String) elements.get(name);
        }

        /** EMPTY, ANY, MIXED (text allowed) or CHILDREN; 0 for an element not declared. */
        public int getElementContentType(String name) {
            String model = getElementContentModel(name);
            if (model == null)
                return 0;
            if (model.equals("EMPTY"))
                return EMPTY;
            if (model.equals("ANY"))
                return ANY;
            if (model.indexOf("#PCDATA") >= 0)
                return MIXED;
            return CHILDREN;
        }

        /** The declared type of the attribute; for an enumeration its values, such as "(a|b)". */
        public String getAttributeEnumeration(String element, String attribute) {
            return (String) attributes.get(element + " " + attribute);
        }
    }

    public Parser parser = new Parser();

    /** Parses the document, calling this object's handlers. */
    public void doParse(InputStream in) throws Exception {
        parser = new Parser();
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(false);
        SAXParser sax = factory.newSAXParser();
        sax.setProperty("http://xml.org/sax/properties/declaration-handler", parser);
        sax.parse(new InputSource(in), new Handler());
    }

    /** The characters as a string. */
    public String escape(char[] ch, int length) {
        return new String(ch, 0, length);
    }

    public void startDocument() {}

    public void endDocument() {}

    public void doctypeDecl(String name, String pubid, String sysid) {}

    public void processingInstruction(String target, String data) {}

    public Object resolveEntity(String publicId, String systemId) {
        return null;
    }

    public void startExternalEntity(String systemId) {}

    public void endExternalEntity(String systemId) {}

    public void ignorableWhitespace(char[] ch, int start, int length) {}

    public void attribute(String name, String value, boolean isSpecified) {}

    public void startElement(String name) {}

    public void endElement(String name) {}

    public void charData(char[] ch, int start, int length) {}

    private class Handler extends DefaultHandler {
        private final StringBuilder text = new StringBuilder();

        private void flushText() {
            if (text.length() == 0)
                return;
            char[] ch = text.toString().toCharArray();
            text.setLength(0);
            if (new String(ch).trim().length() == 0)
                ignorableWhitespace(ch, 0, ch.length);
            else
                charData(ch, 0, ch.length);
        }

        public void startDocument() {
            XmlApp.this.startDocument();
        }

        public void endDocument() {
            flushText();
            XmlApp.this.endDocument();
        }

        public void processingInstruction(String target, String data) {
            flushText();
            XmlApp.this.processingInstruction(target, data);
        }

        public void startElement(String uri, String localName, String qName, Attributes atts) {
            flushText();
            for (int i = 0; i < atts.getLength(); i++) {
                boolean specified = !(atts instanceof Attributes2) || ((Attributes2) atts).isSpecified(i);
                attribute(atts.getQName(i), atts.getValue(i), specified);
            }
            XmlApp.this.startElement(qName);
        }

        public void endElement(String uri, String localName, String qName) {
            flushText();
            XmlApp.this.endElement(qName);
        }

        public void characters(char[] ch, int start, int length) {
            text.append(ch, start, length);
        }

        public void ignorableWhitespace(char[] ch, int start, int length) {
            XmlApp.this.ignorableWhitespace(ch, start, length);
        }
    }
}
