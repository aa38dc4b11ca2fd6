/*
 * Defines a fixed set of neighbor address type constants, each with an int value, a label and a
 * description. Static maps lead from value and from label to the constant, and the array _All
 * holds the constants in order. Each constant registers in _ValueMap as it is built, and _All then
 * lists them in declaration order. The label map is built from _All only when a label lookup or
 * extendWith first needs it. extendWith can append constants at run time, and the lookups and
 * getAll then include them.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * AddressType specifies the type of a neighbor address.
 */
public final  class AddressType
extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be declared above the constants because static initializers run in textual order;
     * declared lower, it would still be null when each constructor passes it to the superclass.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    public final static int cdpCacheAddressType_ip_Val = 0x01;
    public final static int cdpCacheAddressType_atmIlmi_Val = 0x11;
    public final static int cdpCacheAddressType_ipv6_Val = 0x14;

    //private constructors to disallow dynamic instances of this type
    private AddressType()
    {}
    private AddressType(int value,
					    String label,
					    String descr)
    {
	//call superclass, registering this constant in the value map
	super(_ValueMap, value, label, descr);
    }

    /*
     * static method used to dynamically add new enums, if need arises
     */
    public static void extendWith(int[] values,
				  String[] labels,
				  String[] descrs)
	throws Exception
    {
	if (_LabelMap == null) {
	    _LabelMap = Base.constructLabelMap(_All);
	}

	AddressType[] tmp = new AddressType[_All.length + labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	int dst = _All.length;

	//first guess for new constant value
	int value = _All[_All.length - 1]._value;

	// Each label takes the value at the same position in values, or one more than the previous
	// value once values runs out. For example, with no values, labels a and b after ipv6 (0x14,
	// 20) get 21 and 22.
	for (int i=0; i < labels.length; i++) {
	    String label = labels[i];

	    if (i < values.length)
		value = values[i];
	    else
		value++;
	    AddressType e = new AddressType();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();
	    if (i < descrs.length) {
		e._descr = descrs[i];
	    }
	    // put is tried first, and any old entry is put back. A repeat of an existing value with
	    // the same label is skipped and not appended, while a different label throws.
	    Object o = _ValueMap.put(new Integer(value), e);
	    if (o != null) {
		_ValueMap.put(new Integer(value), o);
		//enumeration with the same value already exsists
		if (! ((AddressType)o)._label.equals(label)) {
		    //inconsistent value->label map
		    throw new Exception("inconsistent enumeration extension "+
					e.toAsn1String());
		}
	    }
	    else {
		//new enumeration
		Object l = _LabelMap.put(label, e);
		if (l != null) {
		    _LabelMap.put(label, l);
		    // Removing this entry's value mapping means a label clash leaves it in neither map.
		    // Entries added earlier in the same call stay in both maps, but _All keeps its old
		    // contents because it is replaced only after the loop.
		    _ValueMap.remove(new Integer(value));
		    //enumeration with the same label already exists
		    throw new Exception("label of enumeration "+
					e.toAsn1String()+" already defined");
		}
		tmp[dst++] = e;
	    }
	}
	_All = new AddressType[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    //lookup methods
    protected Base lookup(int value) {
	return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
	return lookupEnum(label);
    }
    public static AddressType lookupEnum(String label) {
	if (_LabelMap == null) {
	    _LabelMap = Base.constructLabelMap(_All);
	}
	return (AddressType)_LabelMap.get(label);
    }
    public static AddressType lookupEnum(int value) {
	return (AddressType)_ValueMap.get(new Integer(value));
    }    
    public static String lookupLabel(int value) {
	Object o = _ValueMap.get(new Integer(value));
	if (o == null) {
	    // An unknown value gets a made-up label; for example, 5 gives AddressType(5).
	    return "AddressType("+value+")";
	}
	return ((AddressType)o)._label;
    }    
    public static AddressType lookupIndex(Integer index) {
	if (index != null) {
	    int i = index.intValue();
	    if (0 <= i && i < _All.length) {
		return _All[i];
	    }
	}
	return null;
    }
    public static AddressType[] getAll() {
	return _All;
    }    
    public static String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    //enumerations
    public final static AddressType cdpCacheAddressType_ip = new AddressType(cdpCacheAddressType_ip_Val,
										  "cdpCacheAddressType_ip",
										  "cdpCacheAddressType_ip");
    public final static AddressType cdpCacheAddressType_atmIlmi = new AddressType(cdpCacheAddressType_atmIlmi_Val,
										  "cdpCacheAddressType_atmIlmi",
										  "cdpCacheAddressType_atmIlmi");
    public final static AddressType cdpCacheAddressType_ipv6 = new AddressType(cdpCacheAddressType_ipv6_Val,
										  "cdpCacheAddressType_ipv6",
										  "cdpCacheAddressType_ipv6");

    //other static fields
    private static AddressType[] _All = {
	cdpCacheAddressType_ip,
	cdpCacheAddressType_atmIlmi,
	cdpCacheAddressType_ipv6
    };
    
}
