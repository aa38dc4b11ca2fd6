/*
 * Holds the route source protocol types, from Static (0) to ospf (6), as fixed instances with an
 * int value, a label and a description, and finds them by value, label or position. The constants
 * register with _ValueMap through the superclass constructor, _All lists them in value order, and
 * _LabelMap is built from _All on the first label lookup. extendWith can add types at run time,
 * which later lookups, getAll and toAsn1Syntax then include.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ProtocolType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the constants so it already exists when their constructors pass it to the
     * superclass, since static fields initialize in textual order.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    private ProtocolType() {
    }

    private ProtocolType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Adds one type per label, taking its value from values at the same position or, once values
     * runs out, one more than the previous value; after ospf (6) with no values, labels x and y
     * get 7 and 8. A value already present under the same label, such as 6 with "ospf", is
     * skipped; 6 with any other label throws, and so does a new value whose label is already
     * taken. Entries added before a throw stay in both maps, but _All is not replaced.
     */
    public static void extendWith(int[] values,
            String[] labels,
            String[] descrs) throws Exception {

        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        ProtocolType[] tmp = new ProtocolType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            ProtocolType e = new ProtocolType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((ProtocolType) o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String()
                            + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // A new array trimmed to the entries actually added replaces _All, so arrays returned
        // earlier by getAll keep the old contents.
        _All = new ProtocolType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static ProtocolType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        return (ProtocolType) _LabelMap.get(label);
    }

    public static ProtocolType lookupEnum(int value) {
        return (ProtocolType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values get a placeholder instead of null, e.g. 9 gives "ProtocolType(9)".
        return (o == null) ? "ProtocolType(" + value + ")"
                : ((ProtocolType) o)._label;
    }

    /**
     * Maps a position in _All back to its type; a null or out-of-range index returns null.
     */
    public static ProtocolType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }

        return null;
    }

    public static ProtocolType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final ProtocolType Static = new ProtocolType(0,
            "Static", "Static");

    public static final ProtocolType connected = new ProtocolType(1,
            "connected", "Connected");

    public static final ProtocolType rip = new ProtocolType(2,
            "rip", "RIP");

    public static final ProtocolType bgp = new ProtocolType(3,
            "bgp", "BGP");

    public static final ProtocolType eigrp = new ProtocolType(4,
            "eigrp", "EIGRP");

    public static final ProtocolType isis = new ProtocolType(5,
            "isis", "ISIS");

    public static final ProtocolType ospf = new ProtocolType(6,
            "ospf", "OSPF");

    private static ProtocolType[] _All = {
            Static,
            connected,
            rip,
            bgp,
            eigrp,
            isis,
            ospf
    };

    public static final int Static_Val = 0;

    public static final int connected_Val = 1;

    public static final int rip_Val = 2;

    public static final int bgp_Val = 3;

    public static final int eigrp_Val = 4;

    public static final int isis_Val = 5;

    public static final int ospf_Val = 6;
}
