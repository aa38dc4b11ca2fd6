/*
 * Wraps one Java object together with the Type strategy that knows how to convert it, so any held
 * value can be read back as a string, number, boolean, list, map or XML. Constructors normalise
 * their input first: nulls become a default, integers are stored as Long, floats as Double, lists
 * and maps become a Rhino NativeArray or NativeObject, and XML is kept as a DOM Node. Every as...
 * accessor hands the stored object to its Type, whose Copy, Read and ReadWrite variants decide
 * whether the caller gets a separate structure or a view onto the stored one. Equality goes
 * through the Type, while ordering and hashing use the string form.
 */
package com.cisco.nm.util.types;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A generic value holder that pairs an object with the Type used to convert it.
 */
@SuppressWarnings("rawtypes")
public class Value implements Comparable<Value> {
    /**
     * Each constant's name is written as the "type" attribute of list XML and read back with
     * valueOf, so renaming a constant breaks reading XML written under the old name.
     */
    public enum ValueType {OBJECT, MAP, LIST, XML, BOOLEAN, FLOAT, INTEGER, STRING};

    /**
     * Holds the object in the form the paired Type casts to, e.g. a Long for IntegerType or a
     * NativeArray for ValueListType, so the two fields must always be changed together.
     */
    private Object actualValue;
    private Type valueType;

    public Value() {
        this("");
    }

    /**
     * A null argument is stored as the empty string, so it reads back as "".
     */
    public Value(String s) {
        this.actualValue = s == null ? "" : s;
        this.valueType = StringType.instance;
    }

    /**
     * Parses the text by the requested kind and adopts the parsed value's object and Type through
     * setValue; a parse failure surfaces as the TypeException thrown by the matching fromString.
     * Example: ("42", INTEGER) goes through IntegerType.fromStringLong, and the result holds a
     * long under IntegerType.
     */
    public Value(String valueContents, ValueType valueType) throws TypeException {
    	if(valueContents == null) {	        			
            throw new TypeException("xde.types.InvalidObject", "Null object passed to value constructor");	        					
    	}

		switch(valueType) {
    		case OBJECT:
    			setValue(new Value((Object)valueContents));
    			break;
    		case MAP:
    			setValue(new Value(ValueMapType.fromString(valueContents), false));
    			break;
    		case LIST:
    			setValue(new Value(ValueListType.fromString(valueContents), false));
    			break;
    		case XML:
    			// The parsed document is already new, so false keeps it without a second clone.
    			setValue(new Value(XmlType.fromString(valueContents), false));
    			break;
    		case BOOLEAN:
    			setValue(new Value(BooleanType.fromString(valueContents)));
    			break;
    		case FLOAT:
    			setValue(new Value(DoubleType.fromString(valueContents)));
    			break;
    		case INTEGER:
    			setValue(new Value(IntegerType.fromStringLong(valueContents)));
    			break;
    		case STRING:
    		// STRING and any other kind keep the text unchanged.
    		default:
    			setValue(new Value(valueContents));
    	}
    }

    /**
     * Integers are widened to a long and null becomes 0, so IntegerType sees the same
     * representation whether the caller passed an Integer or a Long.
     */
    public Value(Integer i) {
        this.actualValue = i == null ? 0L : i.longValue();
        this.valueType = IntegerType.instance;
    }

    public Value(Long l) {
        this.actualValue = l == null ? 0L : l.longValue();
        this.valueType = IntegerType.instance;
    }

    /**
     * Floats are widened to a double and null becomes 0.0, matching what the Double constructor
     * stores.
     */
    public Value(Float f) {
        this.actualValue = f == null ? 0d : f.doubleValue();
        this.valueType = DoubleType.instance;
    }

    public Value(Double d) {
        this.actualValue = d == null ? 0d : d.doubleValue();
        this.valueType = DoubleType.instance;
    }

    /**
     * A null Boolean becomes false.
     */
    public Value(Boolean b) {
        this.actualValue = b == null ? false : b.booleanValue();
        this.valueType = BooleanType.instance;
    }

    /**
     * The one-argument list, map and Node constructors pass true; for a Node this imports it into
     * a new Document, so later edits to the caller's DOM don't reach this value.
     */
    public Value(List<Value> l) {
        this(l, true);
    }

    public Value(Map<String, Value> l) {
        this(l, true);
    }

    public Value(Node d) {
        this(d, true);
    }

    /**
     * A Type instance is stored as both the object and its own Type; anything else is held under
     * ObjectType, with null replaced by the string "<NULL>".
     */
    @SuppressWarnings("unchecked")
    public Value(Object o) {
        if (o instanceof Type) {
        	this.actualValue = o;
            this.valueType = (Type)o;
        }
        else {
	        this.actualValue = o == null ? "<NULL>" : o;
	        this.valueType = ObjectType.instance;
        }
    }

    @SuppressWarnings("unchecked")
    public Value(Object o, Type type) {
    	this.actualValue = o == null ? "<NULL>" : o;
        this.valueType = type;
    }

    /**
     * Shallow copy: both Values share the same stored object, so edits through a ReadWrite view of
     * one show up in the other.
     */
    public Value(Value other) {
        this(other, false);
    }

    public Value(Value other, boolean deepCopy) {
        this.valueType = other.valueType;
        if (deepCopy) {
        	this.actualValue = deepCopy(this.valueType, other.actualValue);
        }
        else {
        	this.actualValue = other.actualValue;
        }
    }

    /**
     * Strings and boxed primitives are immutable and returned as is; Documents, lists and maps are
     * cloned element by element through their Type helpers; any other object goes to the Type's
     * toObjectCopy, and if that throws, the copy falls back to the object's string form.
     */
    private static Object deepCopy(Type type, Object object) {
		if( object instanceof String
			|| object instanceof Boolean
			|| object instanceof Integer
			|| object instanceof Long
			|| object instanceof Float
			|| object instanceof Double
			)
		{
			return object;
		}
		else if(object instanceof Document) {
			return XmlType.deepCloneNode((Document)object);    				
		}
		else if(object instanceof List) {
	    	return ValueListType.deepCloneList((List<Value>)object);    				
		}
		else if(object instanceof Map) {
			return ValueMapType.deepCloneMap((Map<String, Value>)object);    				
		}
		else {
	    	try {
	    		return type.toObjectCopy(object);
	    	}
	    	catch(TypeException te) {
	    		return type.toString(object);
	    	}
		}
	}
    
    @SuppressWarnings("unchecked")
	public Value(List<Value> otherList, boolean copy) {
        // A null list gives an empty array; each element is converted to its JavaScript form
        // through JavaScriptVariableConversion.
        this.actualValue = ValueListType.toJsObject(otherList == null ? new ArrayList<Value>() : otherList);
        this.valueType = ValueListType.instance;
    }

	public Value(Map<String, Value> otherMap, boolean copy) {
    	// A null map gives an empty JavaScript object built the same way.
    	this.actualValue = ValueMapType.toJsObject(otherMap == null ? new HashMap<String, Value>() : otherMap);
        this.valueType = ValueMapType.instance;
    }

    public Value(Node d, boolean copy) {
    	// A null node becomes an empty new Document; with copy set, the node (or a Document's root
    	// element) is imported into a fresh Document, otherwise the caller's node itself is held.
    	if(d == null) {
    		d = XmlUtilities.createDocument();
    	}
        Node dom = null;
        if(copy) {
        	dom = XmlType.deepCloneNode(d);
        }
        else {
        	dom = d;
        }
        this.actualValue = dom;
        this.valueType = XmlType.instance;
    }

    /**
     * Adopts the other value's object by reference, not by copy, so both Values then share it.
     */
    public void setValue(Value other) {
        if (other == this) {
            return;
        }
    	this.actualValue = other.actualValue;
        this.valueType = other.valueType;
    }

    public String asString() {
        return valueType.toString(actualValue);
    }

    public Integer asInteger() throws TypeException {
        return valueType.toInteger(actualValue);
    }

    public Long asLong() throws TypeException {
        return valueType.toLong(actualValue);
    }

    public Float asFloat() throws TypeException {
        return valueType.toFloat(actualValue);
    }

    public Double asDouble() throws TypeException {
        return valueType.toDouble(actualValue);
    }

    public Boolean asBoolean() throws TypeException {
        return valueType.toBoolean(actualValue);
    }

    /**
     * Copy variants return a separate structure; for a list value this is a new ArrayList filled
     * from the array.
     */
    public List<Value> asList() throws TypeException {
        return valueType.toListCopy(actualValue);
    }

    /**
     * For a list value this is a NativeArrayValueList wrapper over the held NativeArray rather
     * than a copy.
     */
    public List<Value> asInternalList() throws TypeException {
        return valueType.toListRead(actualValue);
    }

    /**
     * For list and XML values this returns a wrapper over, or the very node of, the stored object,
     * so edits land in this value and in any Value sharing its object.
     */
    public List<Value> asInternalListReference() throws TypeException {
        return valueType.toListReadWrite(actualValue);
    }

    public Map<String, Value> asMap() throws TypeException {
        return valueType.toMapCopy(actualValue);
    }

    public Map<String, Value> asInternalMap() throws TypeException {
        return valueType.toMapRead(actualValue);
    }

    public Map<String, Value> asInternalMapReference() throws TypeException {
        return valueType.toMapReadWrite(actualValue);
    }

    public Document asXml() throws TypeException {
        return valueType.toXmlCopy(actualValue);
    }

	public Document asXml(String characterEncoding) throws TypeException {
        return valueType.toXmlCopy(actualValue, characterEncoding);
    }

    public Node asInternalXml() throws TypeException {
        return valueType.toXmlRead(actualValue);
    }

    public Node asInternalXmlReference() throws TypeException {
        return valueType.toXmlReadWrite(actualValue);
    }

    /**
     * Returns the stored object itself, e.g. a NativeArray for a list rather than a Java List.
     */
    public Object asObject() {
    	return actualValue;
    }

    public ValueType getValueType() {
        return valueType.getValueType();
    }

    public Type getType() {
    	return valueType;
    }

    /**
     * Orders numerically when both string forms parse as doubles, else by string. Example: "10"
     * against "9" compares 10.0 to 9.0 and is positive, while "10" against "abc" falls back to
     * string order, where "10" comes first.
     */
    public int compareTo(Value other) {
        try {
      	  double i1 = Double.parseDouble(this.toString());
      	  double i2 = Double.parseDouble(other.toString());
      	  return Double.compare(i1, i2);
        } catch(NumberFormatException nfe) {
      	  // Non-numeric values fall back to string ordering
      	  return this.toString().compareTo(other.toString());
        }
    }

    /**
     * The comparison goes through this value's Type, which may convert the other side; a
     * TypeException from that conversion counts as not equal.
     */
    public boolean equals(Object obj) {
        if(!(obj instanceof Value)) {
            return false;
        }
        Value otherValue = (Value)obj;
        try {
            return valueType.equals(actualValue, otherValue.valueType, otherValue.actualValue);
        }
        catch(TypeException e) {
        }
        return false;
    }

    public String toString() {
        return asString();
    }

    /**
     * Hashes the string form, so the hash follows what asString prints for the stored object.
     */
    public int hashCode() {
        return asString().hashCode();
    }
}
