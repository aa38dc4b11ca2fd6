/*
 * Enumeration of interface kinds; each constant carries an int value, an upper-case label and a
 * display description. Each constant passes _ValueMap to the DescrBase constructor, value lookups
 * read that map, and _All lists the constants in index order. Label lookups use _LabelMap, built
 * from _All on first use. extendWith adds entries at runtime to both maps and replaces _All, so
 * later lookups see them.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class InterfaceType extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be initialized before the constants below, which pass it to the superclass constructor.
     * Static initializers run in text order, so moving it after them would hand them null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Null until the first label lookup or extendWith, then built from _All.
     */
    private static Map _LabelMap = null;

    /**
     * Values are not contiguous: 5 to 100 and 103 to 111 are unassigned.
     */
    public static final int UNKNOWN_Val = 0;
    public static final int ETHERNET_Val = 1;
    public static final int FAST_ETHERNET_Val = 2;
    public static final int GIGABIT_ETHERNET_Val = 3;
    public static final int TEN_GIGABIT_ETHERNET_Val = 4;
    public static final int VLAN_Val = 101;
    public static final int LOOP_BACK_Val = 102;
    public static final int TUNNEL_Val = 112;
    public static final int WEBVPN_Val = 113;

    private InterfaceType() {}

    private InterfaceType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Each label gets values[i] when present, otherwise one more than the previous value, starting
     * from the last entry in _All. With values {200} and labels {"A","B"}, A=200 and B=201; with
     * no values, a single label gets 114.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        InterfaceType[] tmp = new InterfaceType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i  < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else ++value;
            InterfaceType e = new InterfaceType();
            e._value = value;
            e._label = label;
            // The index is the number of entries already in _ValueMap.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // An existing value with the same label is skipped, so repeating an extension adds
            // nothing. The same value with a different label is rejected.
            if (o != null) {
                if (!((InterfaceType)o)._label.equals(label)) {
                    throw new Exception ("inconsistent enumeration extension " +
                                         e.toAsn1String());
                }
            } else {
                // A new value whose label is already taken is rejected. Entries added earlier in
                // this call stay in both maps, but _All is not replaced when an exception is
                // thrown.
                if (_LabelMap.get(label) != null) {
                    throw new Exception ("label of enumeration " + e.toAsn1String() +
                                         " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims to the slots actually filled, since skipped duplicates leave the end of tmp empty.
        _All = new InterfaceType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static InterfaceType lookupEnum(String label) {
        if (_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (InterfaceType)_LabelMap.get(label);
    }

    public static InterfaceType lookupEnum(int value) {
        return (InterfaceType)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values fall back to text such as InterfaceType(7).
        return o == null  ? "InterfaceType(" + value + ")" : ((InterfaceType)o)._label;
    }

    /**
     * Indexes are positions in _All; a null or out-of-range index gives null.
     */
    public static InterfaceType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns the shared array itself, so writing to it changes what lookupIndex returns for every
     * caller.
     */
    public static InterfaceType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }


    public static final InterfaceType UNKNOWN = new InterfaceType(UNKNOWN_Val, "UNKNOWN",
        "Unknown");

    public static final InterfaceType ETHERNET = new InterfaceType(ETHERNET_Val, "ETHERNET",
        "Ethernet");

    public static final InterfaceType FAST_ETHERNET = new InterfaceType(FAST_ETHERNET_Val, "FAST_ETHERNET",
        "FastEthernet");

    public static final InterfaceType GIGABIT_ETHERNET = new InterfaceType(GIGABIT_ETHERNET_Val, "GIGABIT_ETHERNET",
        "GigabitEthernet");

    public static final InterfaceType TEN_GIGABIT_ETHERNET = new InterfaceType(TEN_GIGABIT_ETHERNET_Val, "TEN_GIGABIT_ETHERNET",
        "TenGigabitEthernet");

    public static final InterfaceType VLAN = new InterfaceType(VLAN_Val, "VLAN",
        "Vlan");

    public static final InterfaceType LOOP_BACK = new InterfaceType(LOOP_BACK_Val, "LOOP_BACK",
        "Loopback");

    public static final InterfaceType TUNNEL = new InterfaceType(TUNNEL_Val, "TUNNEL",
        "Tunnel");

    public static final InterfaceType WEBVPN = new InterfaceType(WEBVPN_Val, "WEBVPN",
        "WebVPN");

    /**
     * Declared after the constants so it holds initialized instances; its order defines the
     * indexes used by lookupIndex.
     */
    private static InterfaceType[] _All = {
        UNKNOWN,
        ETHERNET,
        FAST_ETHERNET,
        GIGABIT_ETHERNET,
        TEN_GIGABIT_ETHERNET,
        VLAN,
        LOOP_BACK,
        TUNNEL,
        WEBVPN
    };

}
