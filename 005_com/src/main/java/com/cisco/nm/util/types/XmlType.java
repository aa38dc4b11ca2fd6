/*
 * Handles DOM XML as a value type: parses strings into Documents, prints a node's root element as
 * flat XML, and deep-clones nodes into new Documents. As a Type it returns the held node itself
 * for read and read-write access and a clone for copies, and it parses the node with
 * ValueListType.fromXml when a list or map is asked for, so only documents rooted at "list"
 * convert. Equality between two XML values is decided by XmlElementDiffNonDestructive.diffNodes.
 */
package com.cisco.nm.util.types;

import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.unit.XmlElementDiffNonDestructive;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * An XML value type backed by a DOM node.
 */
public class XmlType extends Type {
    public static final XmlType instance = new XmlType();

	public static Document fromString(String string) throws TypeException {
		return fromString(string, null);
	}

	public static Document fromString(String string, String charsetEncodingName) throws TypeException {
        Document document = null;
        // Whitespace-only text is rejected before any parsing.
        if(string.trim().length() == 0) {
            throw new TypeException("xde.types.InvalidXml","Cannot coerce string type to XML document type, the empty string is not a valid XML document.");
        }

        try {
			InputStream istr = null;
        	// With a charset name the text is encoded in that charset before parsing; otherwise it
        	// is encoded as UTF-8.
        	if(charsetEncodingName != null) {
        		if(Charset.isSupported(charsetEncodingName)) {
        			istr = new ByteArrayInputStream(string.getBytes(charsetEncodingName));
                }
                else {
                	// This throw sits inside the try, so the catch below wraps it and callers see
                	// the not-an-XML message with this exception as cause.
                	throw new TypeException("xde.types.InvalidXml","The character encoding '" + charsetEncodingName + "' used in the XML document is not supported in the System");
                }
			}
			else {
                	istr = new ByteArrayInputStream(StringUtilities.stringAsUTF8Bytes(string));
			}

			document = XmlUtilities.inputStreamToDocumentWithException(istr);
			istr.close();
        }
        catch(Exception e) {
            // Any parse or I/O failure becomes InvalidXml, with the whole input text in the
            // message.
            throw new TypeException("xde.types.InvalidXml","Cannot coece string type to XML document type, not an XML document: " + string, e);
        }
        if(document == null) {
            throw new TypeException("xde.types.InvalidXml","Cannot coece string type to XML document type, not an XML document: " + string);
        }
        return document;
    }

    /**
     * A Document prints its root element; a Document with no root prints as "".
     */
    public static String toString(Node doc) {
        Node root = doc;
        if(doc instanceof Document) {
        	root = ((Document)doc).getDocumentElement();
        }
        if(root == null) {
            return "";
        }
        return XmlUtilities.toFlatXmlString(root);
    }

    /**
     * Only the root element's subtree is imported, so nodes outside the root of a source Document
     * are not carried over; a source without a root yields an empty Document.
     */
    public static Document deepCloneNode(Node other) {
    	Document resultDoc = XmlUtilities.createDocument();
        Node rootNode = other;
        if(other instanceof Document) {
    		rootNode = ((Document)other).getDocumentElement();        	
        }
        if(rootNode != null) {
    		resultDoc.appendChild(resultDoc.importNode(rootNode, true));
        }
    	return resultDoc;
    }

    public String toString(Object object) {
    	return toString((Node)object);
	}

    /**
     * fromXml already builds a new list, so copy and read give the same result; XML items in it
     * still refer to elements of the held node.
     */
    public List<Value> toListCopy(Object object) throws TypeException {
    	return toListRead(object);
    }

	public List<Value> toListRead(Object object) throws TypeException {
		return ValueListType.fromXml((Node)object);
	}

	public Map<String, Value> toMapCopy(Object object) throws TypeException {
    	return toMapRead(object);
    }

    public Map<String, Value> toMapRead(Object object) throws TypeException {
		return ValueMapType.fromList(ValueListType.fromXml((Node)object));
	}

    /**
     * Read returns the held node itself, while Copy imports it into a new Document.
     */
    public Document toXmlCopy(Object object) throws TypeException {
    	return deepCloneNode(toXmlRead(object));
    }

    public Node toXmlRead(Object object) throws TypeException {
		return (Node)object;
	}
    
  public Node toXmlReadWrite(Object object) throws TypeException {
		return (Node)object;
	}

	@Override
	public boolean equals(Object value, Type otherType, Object otherValue) throws TypeException {
		// A non-XML other side falls back to Type's generic comparison.
		if(!(otherType instanceof XmlType)) {
			return super.equals(value, otherType, otherValue);
		}
		XmlType otherXmlType = (XmlType)otherType;
		Node thisNode = (Node)value;
		Node otherNode = otherXmlType.toXmlReadWrite(otherValue);
		return XmlElementDiffNonDestructive.diffNodes(thisNode, otherNode);
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.XML;
	}
}
