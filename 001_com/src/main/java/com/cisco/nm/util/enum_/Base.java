/*
 * Provides integer-valued enumeration constants that each carry a value, a label and a
 * registration index. The constructor registers each constant in a value-keyed map that the
 * subclass supplies, and throws an Error when a value is used twice. Equality and hashing use the
 * value alone. Serialization writes only the label, and readResolve then asks the subclass's
 * lookup(String) for the constant already registered, so a deserialized object is replaced by that
 * in-memory instance. Static helpers build a label-keyed map and an ASN.1-style
 * INTEGER{label(value),...} text from an array of constants.
 */
package com.cisco.nm.util.enum_;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Base implements Serializable
{
    protected Base() { }
    protected Base (Map<Integer,Base> values,
		    int v, String l)
    {
	_value = v;
	_label = l;
	// The index is the map size before this constant is inserted, so the first constant registered
	// in a map gets 0, the second 1, and so on.
	_index = values.size();
	// put returns the previous mapping for this value, so a non-null result means another constant
	// already used it: registering two constants with value 5 makes the second constructor throw.
	if (values.put
	    (new Integer(_value),this)!=null)
	    throw new Error
		("enumeration " + toAsn1String() +
		 " already defined");
    }

    protected int _value;
    public final int getValue() { return _value; }
    
    protected String _label;
    public final String getLabel() { return _label; }

    protected int _index;
    public final int getIndex() { return _index; }

    public boolean equals(Object that)
    {
	return (that instanceof Base &&
		((Base)that)._value==_value);
    }
    public int hashCode() { return _value; }

    // serialize this object by reference
    public Object readResolve() throws ObjectStreamException
    {
	// Only _label was restored by readObject, so the lookup has to go by label; a label the
	// subclass does not know raises InvalidObjectException instead of returning a half-filled
	// object.
	Object o=lookup(_label);
	if (o==null)
	    throw new InvalidObjectException
		("unable to deserialize "+
		 getClass().getName()+"."+_label);
	return o;
    }
    private void writeObject(ObjectOutputStream oos)
	throws IOException, ClassNotFoundException
    {
	// Value and index are not written; they come from the registered instance that readResolve
	// returns.
	oos.writeObject(_label);
    }
    private void readObject(ObjectInputStream ois)
	throws IOException, ClassNotFoundException
    {
	_label=(String)ois.readObject();
    }
    
    protected abstract Base lookup(int v);
    protected abstract Base lookup(String l);

    public String toString() { return _label; }
    

//////////////// utility methods for derived class: ////////////////

    protected static HashMap<String,Base> constructLabelMap(Base[] all)
    {
	HashMap<String,Base> labelMap = new HashMap<String,Base>();
	for (int i=0; i<all.length; i++) {
	    Base e = all[i];
	    // A later element with the same label replaces the earlier one in the map.
	    labelMap.put(e._label,e);
	}
	return labelMap;
    }

    protected String toAsn1String()
    {
	return (_label + "(" + _value + ")");
    }
    protected static String toAsn1Syntax(Base[] all)
    {
	StringBuffer sb = new StringBuffer();
	sb.append("INTEGER{");
	if (all!=null && all.length>0) {
	    // The first element goes in without a leading comma: constants a(1) and b(2) give
	    // INTEGER{a(1),b(2)}, and a null or empty array gives INTEGER{}.
	    sb.append(all[0].toAsn1String());
	    for (int i=1; i<all.length; i++) {
		sb.append(",");
		sb.append(all[i].toAsn1String());
	    }
	}
	sb.append("}");
	return sb.toString();
    }
}
