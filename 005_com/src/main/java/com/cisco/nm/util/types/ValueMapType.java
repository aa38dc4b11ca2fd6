/*
 * Converts maps of String to Value into a Rhino NativeObject, the stored object of map values, and
 * into a list of XML entry documents that ValueListType serialises, so a map's string form is a
 * <list> whose XML items each hold <entry><key>k</key><value type="KIND">text</value></entry>.
 * fromString and fromList reverse that path into a HashMap. The instance conversions wrap the
 * NativeObject in a NativeObjectValueMap and return it as a view, copy it, or pass it through
 * toList. A null map value is written with type NULL and read back as a null entry.
 */
package com.cisco.nm.util.types;

import com.cisco.nm.expression.js.JavaScriptVariableConversion;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.jstypes.NativeObjectValueMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A map value type backed by a Rhino NativeObject.
 */
public class ValueMapType extends Type {
    public static final ValueMapType instance = new ValueMapType();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static NativeObject toJsObject(Map<String, Value> map) {
        // Rhino requires a Context entered on this thread; the finally releases it even when a
        // conversion throws.
        Context cx = Context.enter();
        NativeObject object = null;
        try {
            ScriptableObject scope = Type.getConstructorScope(cx);
            // Starts from an empty plain JavaScript object and sets one property per map entry.
            object = (NativeObject)cx.newObject(scope, "Object");
			for(Map.Entry<String, Value> entry : map.entrySet()) {			
				// A null value, as fromList gives for an entry of type "NULL", stays a null property.
				Object mapValue = entry.getValue() == null ? null : JavaScriptVariableConversion.asObject(cx, scope, entry.getValue());
				ScriptableObject.putProperty(object, entry.getKey(), mapValue);
			}
        }        
        finally {
            Context.exit();
        }
        return object;
	}

	/**
	 * Each entry gets its own Document so it becomes a separate XML Value, which new Value(d)
	 * clones once more. Example: key "a" with an INTEGER value 5 gives <entry><key>a</key><value
	 * type="INTEGER">5</value></entry>.
	 */
	public static List<Value> toList(Map<String, Value> map) {
        List<Value> list = new ArrayList<Value>();
        for(Map.Entry<String, Value> mapEntry : map.entrySet()) {
           Document d = XmlUtilities.createDocument();
           Element entry = d.createElementNS(null, "entry");
           d.appendChild(entry);

           Element key = d.createElementNS(null, "key");
           key.appendChild(d.createTextNode(mapEntry.getKey()));
           entry.appendChild(key);
           Element value = d.createElementNS(null, "value");
           if (mapEntry.getValue() != null) {
        	   value.setAttributeNS(null, "type", mapEntry.getValue().getValueType().toString());
        	   value.appendChild(d.createTextNode(mapEntry.getValue().asString()));
           }
           else {
        	   // NULL is not a ValueType name; fromList checks for it before calling valueOf.
        	   value.setAttributeNS(null, "type", "NULL");
           }
           entry.appendChild(value);

           list.add(new Value(d));
        }
        return list;
    }

    /**
     * A list parse error is rethrown as InvalidMap with the original message appended, but without
     * the original exception as cause.
     */
    public static Map<String, Value> fromString(String string) throws TypeException {
        List<Value> list;

        try {
            list = ValueListType.fromString(string);
        }
        catch(TypeException ex) {
            throw new TypeException("xde.types.InvalidMap","Not a valid map: " + ex.getMessage());
        }

        return fromList(list);
    }

    /**
     * Each list item must be XML whose root holds key and value children; with duplicate keys the
     * last entry wins, since HashMap.put replaces.
     */
    public static Map<String, Value> fromList(List<Value> list) throws TypeException {
        Map<String, Value> result = new HashMap<String, Value>();
        for(Value listItem : list) {
            // For XML items asXml returns a clone, so reading the entry leaves the list's items
            // untouched.
            Node entry = listItem.asXml();
            if(entry == null) {
            	throw new TypeException("xde.types.InvalidMap","Cannot coerce list type to map type, list items must be XML map elements.");
            }

            if(entry instanceof Document) {
                entry = ((Document)entry).getDocumentElement();
            }

            String key = XmlUtilities.getNodeContentsByName(entry, "key");
            Element valueNode = XmlUtilities.findNodeByName(entry, "value");
        	String value = valueNode == null ? null : XmlUtilities.getTextNodes(valueNode);
        	// An entry without a value element is rejected by the InvalidMap check below.
        	String valueTypeStr = valueNode == null ? "" : valueNode.getAttributeNS(null, "type");
        	// A type of "NULL" is not a ValueType constant; it marks an entry written
        	// from a null value.
        	boolean isNullValue = valueNode != null && "NULL".equals(valueTypeStr);
        	// A missing type means STRING; any other name except NULL must be a ValueType constant
        	// for valueOf to accept it.
        	Value.ValueType valueType = valueTypeStr.length() == 0 || isNullValue ? Value.ValueType.STRING : Value.ValueType.valueOf(valueTypeStr);
            
            // An entry needs a key and, unless it is marked NULL, text inside its value element.
            if(key == null || (value == null && !isNullValue)) {
                throw new TypeException("xde.types.InvalidMap","Cannot corece list type to map type, list items must have \"key\" and \"value\" child elements.");
            }
            
        	result.put(key, isNullValue ? null : new Value(value, valueType));            
        }
        return result;
    }

    public static String toString(Map<String, Value> map) {
    	return ValueListType.toString(toList(map));
    }

    public String toString(Object object) {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);
    	return toString(map);
	}

    /**
     * toListCopy and toListRead both build a new list of entry documents from the object's current
     * properties.
     */
    public List<Value> toListCopy(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);
    	return toList(map);
    }

    public List<Value> toListRead(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);
    	return toList(map);
    }

    public Document toXmlCopy(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);
        return ValueListType.toXml(toList(map));
    }

    public Node toXmlRead(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);
        return ValueListType.toXml(toList(map));
    }

    /**
     * The HashMap copy has its own key set, so adding or removing keys doesn't reach the
     * NativeObject.
     */
    public Map<String, Value> toMapCopy(Object object) throws TypeException {
    	NativeObjectValueMap convMap = new NativeObjectValueMap((NativeObject)object);
    	Map<String, Value> map = new HashMap<String, Value>(convMap);
    	return map;
    }

	/**
	 * Read and ReadWrite both return a live NativeObjectValueMap over the held object.
	 */
	public Map<String, Value> toMapRead(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);    	
    	return map;
	}

	public Map<String, Value> toMapReadWrite(Object object) throws TypeException {
    	NativeObjectValueMap map = new NativeObjectValueMap((NativeObject)object);    	
    	return map;
	}

	@Override
	public Value.ValueType getValueType() {
		return Value.ValueType.MAP;
	}

	/**
	 * Each value is deep-copied through Value(other, true), so nested structures are cloned; keys
	 * are strings and are reused.
	 */
	public static Map<String, Value> deepCloneMap(Map<String, Value> otherMap) {
    	Map<String, Value> result = new HashMap<String, Value>();
    	for(Map.Entry<String, Value> entry : otherMap.entrySet()) {
			result.put(entry.getKey(), new Value(entry.getValue(), true));
    	}
    	return result;
	}
}
