/*
 * Defines three connection mode constants, switch_to_host, switch_to_switch and switch_to_router,
 * numbered 1 to 3, each with a label and a readable description. Lookups by value use a HashMap
 * filled from construction onward, lookups by label use a map built from _All on first need, and
 * lookups by position read _All directly. extendWith appends entries at run time: it checks each
 * new value and label against both maps, registers new ones and then swaps in a longer _All.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ConnectionMode extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Assigned in the static block above the constants, so it exists before any constructor passes
     * it to DescrBase.
     */
    private static Map _ValueMap;
    /**
     * Null until lookupEnum(String) or extendWith first builds it from the current _All.
     */
    private static Map _LabelMap;
    static {
        _ValueMap = new HashMap();
        _LabelMap = null; //lazy initialization
    }

    private ConnectionMode() {}
    private ConnectionMode(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
    }
    
    /**
     * The three arrays may differ in length. labels sets how many entries are tried, and missing
     * values or descriptions are filled in or left unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        ConnectionMode[] tmp = new ConnectionMode[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Counting continues from the last entry. With values {10} and labels {"x","y"}, "x" gets
        // 10 and "y" gets 11. With empty values, they get 4 and 5.
        int value = _All[_All.length-1]._value; //last defined value
        for (int i=0;i<labels.length;i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            ConnectionMode e = new ConnectionMode();
            e._value = value;
            e._label = label;
            // The new entry's index is the current size of _ValueMap.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o =_ValueMap.get(new Integer(value));
            // Value 2 given again as "switch_to_switch" is skipped silently, but value 2 with any
            // other label throws.
            if (o != null) { // existing enumeration value
                if (!((ConnectionMode)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else { // new enumeration value
                o = _LabelMap.get(label);
                // A new value whose label is taken throws. For example, value 9 with the label
                // "switch_to_host" fails here.
                if (o != null) // already used label
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Keeps only the dst filled slots of the oversized tmp.
        _All = new ConnectionMode[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static ConnectionMode lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        return (ConnectionMode)_LabelMap.get(label);
    }

    public static ConnectionMode lookupEnum(int value) {
        return (ConnectionMode)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unmatched value yields a text such as "ConnectionMode(8)" instead of null.
        return ((o == null) ? "ConnectionMode(" + value + ")": ((ConnectionMode)o)._label);
    }
    
    public static ConnectionMode lookupIndex(Integer index) {
        // The bounds check makes a null, negative or out of range index return null. Index 2
        // returns switch_to_router.
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    /**
     * The live array, which extendWith replaces and does not modify in place.
     */
    public static ConnectionMode[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /** Value of enumeration 'switch_to_host'. */
    public static final ConnectionMode switch_to_host = new ConnectionMode(ConnectionMode.switch_to_host_Val, "switch_to_host", "Switch-to-Host");
    public static final int switch_to_host_Val = 1;

    /** Value of enumeration 'switch_to_switch'. */
    public static final ConnectionMode switch_to_switch = new ConnectionMode(ConnectionMode.switch_to_switch_Val, "switch_to_switch", "Switch-to-Switch");
    public static final int switch_to_switch_Val = 2;

    /** Value of enumeration 'switch_to_router'. */
    public static final ConnectionMode switch_to_router = new ConnectionMode(ConnectionMode.switch_to_router_Val, "switch_to_router", "Switch-to-Router");
    public static final int switch_to_router_Val = 3;

    /**
     * Placed after the constants so that all three exist when the array is built.
     */
    private static ConnectionMode[] _All = { switch_to_host, switch_to_switch, switch_to_router };

}
