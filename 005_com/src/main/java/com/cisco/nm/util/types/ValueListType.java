/*
 * Converts lists of Value between two forms: a Rhino NativeArray, which is the stored object of
 * list values, and an XML document shaped as <list><item type="KIND">text</item>...</list>, which
 * is their string form. The instance methods are the conversions Value calls; each wraps the
 * NativeArray in a NativeArrayValueList and either returns that view, copies it into an ArrayList,
 * or serialises it through toXml. fromXml is the parser that ValueMapType and XmlType also use.
 */
package com.cisco.nm.util.types;

import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.jstypes.NativeArrayValueList;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A list value type backed by a Rhino NativeArray.
 */
public class ValueListType extends Type {
    public static final ValueListType instance = new ValueListType();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static NativeArray toJsObject(List<Value> list) {
		// Rhino requires a Context entered on the current thread to create arrays; the finally
		// releases it even when an element conversion throws.
		Context cx = Context.enter();
		Scriptable result;
		try {
			ScriptableObject scope = Type.getConstructorScope(cx);

			Object [] array = new Object[list.size()];
			for(int i = 0; i < list.size(); ++i) {				
				Object listValue = JavaScriptVariableConversion.asObject(cx, scope, list.get(i));
				array[i] = listValue;
			}
			result = cx.newArray(scope, array);
		}
		finally {
			Context.exit();
		}
		return (NativeArray)result;
	}

	/**
	 * Each element is copied with Value(other, true), so nested lists, maps and documents are
	 * cloned as well.
	 */
	public static List<Value> deepCloneList(List<Value> otherList) {
    	List<Value> result = new ArrayList<Value>();
    	for(Value other : otherList) {
			result.add(new Value(other, true));
    	}
    	return result;
	}

	public static String toString(List<Value> list) {
    	Document document = toXml(list);
        return XmlType.toString(document);
    }

    public static List<Value> fromString(String string) throws TypeException {
        Document document = XmlType.fromString(string);
        return fromXml(document);
    }

    /**
     * Accepts a Document or its root element, which must be named "list"; every "item" child
     * yields at most one Value, in document order.
     */
    public static List<Value> fromXml(Node node) throws TypeException {
    	Node rootNode = node;
        if(node instanceof Document) {
        	rootNode = ((Document)node).getDocumentElement();
        }
        if(rootNode == null || !rootNode.getNodeName().equals("list")) {
            throw new TypeException("xde.types.InvalidList", "Cannot coerce XML document type to a list type, main document element must be \"list\".");
        }

        List<Value> result = new ArrayList<Value>();
        for(Element child : XmlUtilities.getChildElements(rootNode, "item")) {
        	String valueTypeStr = child.getAttributeNS(null, "type");
        	// An empty or missing type attribute means STRING; a name that is not a ValueType
        	// constant makes valueOf throw IllegalArgumentException.
        	Value.ValueType valueType = valueTypeStr.length() == 0 ? Value.ValueType.STRING : Value.ValueType.valueOf(valueTypeStr);
        	
        	String string = XmlUtilities.getTextNodes(child);
        	
        	if(string != null) {        	
        		result.add(new Value(string, valueType));
        	}
        	else {
        		// No text content: take the first child element as an XML value
        		for(Node e = child.getFirstChild(); e != null; e = e.getNextSibling()) {
        			if(e.getNodeType() == Node.ELEMENT_NODE) {
        				result.add(new Value(e, false));
        				break;
        			}
        		}
        	}        	
        }
        return result;
    }

    /**
     * Writes every entry, nested lists, maps and XML included, as text via asString, with its kind
     * in the type attribute so fromXml can parse it back. Example: a value of kind INTEGER whose
     * string is 5 becomes <item type="INTEGER">5</item>.
     */
    public static Document toXml(List<Value> value) {
        Document document = XmlUtilities.createDocument();
        Element items = document.createElementNS(null, "list");
        document.appendChild(items);

        for(Value entry : value) {
            Element e = document.createElementNS(null, "item");
            e.setAttributeNS(null, "type", entry.getValueType().toString());
            items.appendChild(e);
            
            String result = entry.asString();
            // A null string is written as the text NULL.
            e.appendChild(document.createTextNode(result == null ? "NULL" : result));
        }
        return document;
    }

    public String toString(Object object) {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);
    	return toString(list);
	}

	/**
	 * Both toXmlCopy and toXmlRead build a new document from the array's current elements.
	 */
	public Document toXmlCopy(Object object) throws TypeException {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);
    	return toXml(list);
    }

    public Node toXmlRead(Object object) throws TypeException {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);
    	return toXml(list);
	}

    public List<Value> toListCopy(Object object) throws TypeException {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);
    	// Copying into an ArrayList gives a list whose additions and removals don't reach the
    	// NativeArray.
    	List<Value> result = new ArrayList<Value>(list);
    	return result;    	
	}

    /**
     * Read and ReadWrite both return the same kind of live wrapper over the held array.
     */
    public List<Value> toListRead(Object object) throws TypeException {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);    	
    	return list;
	}

    public List<Value> toListReadWrite(Object object) throws TypeException {
    	NativeArrayValueList list = new NativeArrayValueList((NativeArray)object);    	
    	return list;
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.LIST;
	}
}
