/*
 * Defines the neighbor device capability constants, each a single bit from 0x01 to 0x40 with a
 * label and a description. Static maps lead from value and from label to the constant, and the
 * array _All holds the constants in declaration order. Each constant registers in _ValueMap as it
 * is built. The label map is built from _All when a label lookup or extendWith first needs it.
 * extendWith appends constants at run time and checks both maps before it changes either one.
 */
package com.cisco.nm.xms.xdi.ags.neighbor;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final  class Capability
extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This must be declared above the constants because static initializers run in textual order;
     * otherwise it would still be null when the constructors hand it to the superclass.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    public final static int CDP_ROUTER_DEVICE_Val = 0x01;
    public final static int CDP_TB_BRIDGE_DEVICE_Val = 0x02;
    public final static int CDP_SR_BRIDGE_DEVICE_Val = 0x04;
    public final static int CDP_SWITCH_DEVICE_Val = 0x08;
    public final static int CDP_HOST_DEVICE_Val = 0x10;
    public final static int CDP_IGMP_DEVICE_Val = 0x20;
    public final static int CDP_REPEATER_DEVICE_Val = 0x40;

    //private constructors to disallow dynamic instances of this type
    private Capability()
    {}
    private Capability(int value,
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

	Capability[] tmp = new Capability[_All.length + labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	int dst = _All.length;

	//first guess for new constant value
	int value = _All[_All.length - 1]._value;

	for (int i=0; i < labels.length; i++) {
	    String label = labels[i];

	    // If values is empty, a label after CDP_REPEATER_DEVICE (0x40, 64) gets 65. A value at the
	    // same position in values is used instead, and later labels count up from it.
	    if (i < values.length)
		value = values[i];
	    else
		value++;
	    Capability e = new Capability();
	    e._value = value;
	    e._label = label;
	    // The index is the value map's size before this entry is added.
	    e._index = _ValueMap.size();
	    if (i < descrs.length) {
		e._descr = descrs[i];
	    }
	    // Both clashes are checked with get before any put, so a label that fails leaves the maps
	    // unchanged for that label. A repeat of an existing value with the same label is skipped
	    // and not appended.
	    Object o = _ValueMap.get(new Integer(value));
	    if (o != null) {
		//enumeration with the same value already exsists
		if (! ((Capability)o)._label.equals(label)) {
		    //inconsistent value->label map
		    throw new Exception("inconsistent enumeration extension "+
					e.toAsn1String());
		}
	    }
	    else {
		//new enumeration
		Object l = _LabelMap.get(label);
		// A label already in use throws. Constants added earlier in the same call stay in both
		// maps, but _All keeps its old contents because it is replaced only after the loop.
		if (l != null) {
		    //enumeration with the same label already exists
		    throw new Exception("label of enumeration "+
					e.toAsn1String()+" already defined");
		}
		_ValueMap.put(new Integer(value), e);
		_LabelMap.put(label, e);
		tmp[dst++] = e;
	    }
	}
	// This trims tmp to the constants actually appended, because skipped repeats leave empty slots
	// at the end.
	_All = new Capability[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    //lookup methods
    protected Base lookup(int value) {
	return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
	return lookupEnum(label);
    }
    public static Capability lookupEnum(String label) {
	if (_LabelMap == null) {
	    _LabelMap = Base.constructLabelMap(_All);
	}
	return (Capability)_LabelMap.get(label);
    }
    public static Capability lookupEnum(int value) {
	return (Capability)_ValueMap.get(new Integer(value));
    }    
    public static String lookupLabel(int value) {
	Object o = _ValueMap.get(new Integer(value));
	if (o == null) {
	    // An unknown value gets a made-up label; for example, 3 gives Capability(3).
	    return "Capability("+value+")";
	}
	return ((Capability)o)._label;
    }    
    public static Capability lookupIndex(Integer index) {
	if (index != null) {
	    int i = index.intValue();
	    // An index is a position in _All; a null or out-of-range index returns null and throws no
	    // exception.
	    if (0 <= i && i < _All.length) {
		return _All[i];
	    }
	}
	return null;
    }
    /**
     * Returns the current array itself, not a copy. extendWith swaps in a new array, so an array
     * fetched earlier does not show later extensions.
     */
    public static Capability[] getAll() {
	return _All;
    }    
    public static String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    //enumerations
    public final static Capability CDP_ROUTER_DEVICE = new Capability(CDP_ROUTER_DEVICE_Val,
										  "CDP_ROUTER_DEVICE",
										  "CDP_ROUTER_DEVICE");
    public final static Capability CDP_TB_BRIDGE_DEVICE = new Capability(CDP_TB_BRIDGE_DEVICE_Val,
										      "CDP_TB_BRIDGE_DEVICE",
										      "CDP_TB_BRIDGE_DEVICE");
    public final static Capability CDP_SR_BRIDGE_DEVICE = new Capability(CDP_SR_BRIDGE_DEVICE_Val,
										      "CDP_SR_BRIDGE_DEVICE",
										      "CDP_SR_BRIDGE_DEVICE");
    public final static Capability CDP_SWITCH_DEVICE = new Capability(CDP_SWITCH_DEVICE_Val,
										      "CDP_SWITCH_DEVICE",
										      "CDP_SWITCH_DEVICE");
    public final static Capability CDP_HOST_DEVICE = new Capability(CDP_HOST_DEVICE_Val,
										      "CDP_HOST_DEVICE",
										      "CDP_HOST_DEVICE");
    public final static Capability CDP_IGMP_DEVICE = new Capability(CDP_IGMP_DEVICE_Val,
										      "CDP_IGMP_DEVICE",
										      "CDP_IGMP_DEVICE");
    public final static Capability CDP_REPEATER_DEVICE = new Capability(CDP_REPEATER_DEVICE_Val,
										      "CDP_REPEATER_DEVICE",
										      "CDP_REPEATER_DEVICE");

    //other static fields
    private static Capability[] _All = {
	CDP_ROUTER_DEVICE,
	CDP_TB_BRIDGE_DEVICE,
	CDP_SR_BRIDGE_DEVICE,
	CDP_SWITCH_DEVICE,
	CDP_HOST_DEVICE,
	CDP_IGMP_DEVICE,
	CDP_REPEATER_DEVICE,
    };
    
}
