package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  ActionGroupType
 *  typedef enum { accessControl, loadbalance, replicateConnections, nat, qos,
 *      inspect, filter, aaa, ddos,connections,mgmt,optimization} ActionGroupType;
 *
 */
public final class ActionGroupType
	extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay declared before the constants: static fields initialize in textual order, and each
     * constant's constructor passes this map to the superclass.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on first label lookup or extension, because _All is only filled after
     * all constants exist.
     */
    private static Map _LabelMap = null;

    public final static int ACCESS_CONTROL_Val = 0;
    public final static int LOADBALANCE_Val = 1;
    public final static int REPLICATE_CONNECTIONS_Val = 2;
    public final static int NAT_Val = 3;
    public final static int QOS_Val = 4;
    public final static int INSPECT_Val = 5;
    public final static int FILTER_Val = 6;
    public final static int AAA_Val = 7;
    public final static int DDOS_Val = 8;
    public final static int CONNECTIONS_Val = 9;
    public final static int MGMT_Val = 10;
    public final static int OPTIMIZATION_Val = 11;
    
    /**
     *  Default constructor of enumeration {@link ...ActionGroupType ...ActionGroupType}<p>
     *
     *  For internal use in the enumeration system only - you must not create enumeration values
     */
    private ActionGroupType() {}

    /**
     *  Internal constructor of enumeration {@link ...ActionGroupType ...ActionGroupType}<p>
     *
     *  For internal use in the enumeration system only - you must not create enumeration values
     */
    private ActionGroupType(int value, String label, String descr) {
	// Registers through the superclass with the value map, so each constant's value must be
	// unique.
	super(_ValueMap, value, label, descr);
    }

    /**
     *  Extend enumeration {@link ...ActionGroupType ...ActionGroupType}
     *  with a list of labels<p>
     *
     *  For internal use in the enumeration system only - you must not create enumeration values
     *
     *  @param values an array of values, in case the enumeration has unsequential
     *                values
     *  @param labels an array of labels
     *  @param descrs an array of descriptions
     *
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
	    throws Exception {
	// Build the label map before adding, so label clashes with the existing constants are
	// detected.
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
        }
	ActionGroupType[] tmp = new ActionGroupType[_All.length+labels.length];
	System.arraycopy(_All, 0, tmp, 0, _All.length);
	int dst = _All.length;
	// Values continue from the last entry in _All; for example, with last value 11, labels
	// {"A","B"} and values {20} give A=20, B=21, and with no values a single label gets 12.
	int value = _All[_All.length-1]._value;
	for (int i = 0; i < labels.length; i++) {
	    String    label = labels[i];
	    if (i < values.length) {
	        value = values[i];
	    }
	    else {
	        value++;
	    }
	    ActionGroupType e     = new ActionGroupType();
	    e._value = value;
	    e._label = label;
	    e._index = _ValueMap.size();
	    // When descrs is shorter than labels, the remaining entries keep no description.
	    if (i < descrs.length) {
	        e._descr = descrs[i];
	    }
	    Object o = _ValueMap.get(new Integer(value));
	    // Re-registering a value with the same label is skipped silently and not added to _All; a
	    // different label for a known value throws.
	    if (o != null) {
	        if (!((ActionGroupType)o)._label.equals(label)) {
		    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
		}
	    }
	    else {
	        // A new value whose label is already taken throws.
	        Object o2 = _LabelMap.get(label);
	        if (o2 != null) {
		    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
		}
		_LabelMap.put(label, e);
		_ValueMap.put(new Integer(value), e);
		tmp[dst++] = e;
	    }
	}
	// Trim to the entries actually added, since skipped duplicates leave tmp partly unfilled.
	_All = new ActionGroupType[dst];
	System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     *  {@inheritDoc}
     */
    protected Base lookup(int value) {
	return (Base)_ValueMap.get(new Integer(value));
    }

    /**
     *  {@inheritDoc}
     */
    protected Base lookup(String label) {
	return lookupEnum(label);
    }

    /**
     *  Lookup the enumeration of type {@link ...ActionGroupType ...ActionGroupType} from the label
     *
     *  @param label   the label
     *
     *  @return the Enum object that has the corresponding label
     *
     */
    public static ActionGroupType lookupEnum(String label) {
	if (_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
        }
	return (ActionGroupType)_LabelMap.get(label);
    }

    /**
     *  Lookup the enumeration of type {@link ...ActionGroupType ...ActionGroupType} from the value
     *
     *  @param value   the value
     *
     *  @return the Enum object that has the corresponding value
     *
     */
    public static ActionGroupType lookupEnum(int value) {
	return (ActionGroupType)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values give a placeholder such as "ActionGroupType(99)" rather than null.
     */
    public static String lookupLabel(int value) {
	Object o = _ValueMap.get(new Integer(value));
	return (o == null) ? "ActionGroupType(" + value + ")" : ((ActionGroupType)o)._label;
    }

    /**
     * Index is a position in _All, not the enum value; null for a null or out-of-range index. For
     * the built-in constants, position and value coincide (0 to 11).
     */
    public static ActionGroupType lookupIndex(Integer index) {
	if (index != null) {
	    int i = index.intValue();
	    if (0 <= i && i < _All.length)
		return _All[i];
	}
	return null;
    }

    /**
     * Returns the live array; extendWith replaces it, so a previously held reference does not see
     * later extensions.
     */
    public static ActionGroupType[] getAll() {
	return _All;
    }

    public static String toAsn1Syntax() {
	return Base.toAsn1Syntax(_All);
    }

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.ACCESS_CONTROL'
     */
    public final static ActionGroupType ACCESS_CONTROL = new ActionGroupType(
	ACCESS_CONTROL_Val, "ACCESS_CONTROL", "Access Control"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.LOADBALANCE'
     */
    public final static ActionGroupType LOADBALANCE = new ActionGroupType(
	LOADBALANCE_Val, "LOADBALANCE", "Loadbalance"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.REPLICATE_CONNECTIONS'
     */
    public final static ActionGroupType REPLICATE_CONNECTIONS = new ActionGroupType(
	REPLICATE_CONNECTIONS_Val, "REPLICATE_CONNECTIONS", "Replicate Connections"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.NAT'
     */
    public final static ActionGroupType NAT = new ActionGroupType(
	NAT_Val, "NAT", "NAT"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.QOS'
     */
    public final static ActionGroupType QOS = new ActionGroupType(
	QOS_Val, "QOS", "QOS"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.INSPECT'
     */
    public final static ActionGroupType INSPECT = new ActionGroupType(
	INSPECT_Val, "INSPECT", "Inspection"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.FILTER'
     */
    public final static ActionGroupType FILTER = new ActionGroupType(
	FILTER_Val, "FILTER", "Filter"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.AAA'
     */
    public final static ActionGroupType AAA = new ActionGroupType(
	AAA_Val, "AAA", "AAA"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.DDOS'
     */
    public final static ActionGroupType DDOS = new ActionGroupType(
	DDOS_Val, "DDOS", "DDOS"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.CONNECTIONS'
     */
    public final static ActionGroupType CONNECTIONS = new ActionGroupType(
	CONNECTIONS_Val, "CONNECTIONS", "Connections"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.MGMT'
     */
    public final static ActionGroupType MGMT = new ActionGroupType(
	MGMT_Val, "MGMT", "Management"
    );

    /**
     *  Constant defintion of {@link ...ActionGroupType ...ActionGroupType} 'ActionGroupType.OPTIMIZATION'
     */
    public final static ActionGroupType OPTIMIZATION = new ActionGroupType(
	OPTIMIZATION_Val, "OPTIMIZATION", "Optimization"
    );

    /**
     * Constants of {@link ...ActionGroupType ...ActionGroupType}
     */
    private static ActionGroupType[] _All = {
	ACCESS_CONTROL,
	LOADBALANCE,
	REPLICATE_CONNECTIONS,
	NAT,
	QOS,
	INSPECT,
	FILTER,
	AAA,
	DDOS,
	CONNECTIONS,
	MGMT,
	OPTIMIZATION
    };
}
