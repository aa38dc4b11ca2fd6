package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  This defines whether ICMP unreachables are enabled or disabled.
 *  <br>
 *  <br>Syntax:
 *  <br>&nbsp;&nbsp;ICMPUnreachable ::= ENUMERATED {
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;enabled              (1),
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;disabled             (2)
 *  <br>&nbsp;&nbsp;}
 *  <br>
 *  <br>To extend the enumeration with new elements use the static method
 *  <br>ICMPUnreachable.extendWith(int [] values, String [] labels, String []
 *  descrs).
 */
public final class ICMPUnreachable extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared before the constants below, which hand it to the superclass while static
     * initialisation runs; otherwise it would still be null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Created on first use from _All, by either label lookup or extension.
     */
    private static Map _LabelMap = null;

    /**
     *   enabled (1)
     */
    public static final int enabled_Val = 1;

    /**
     *   disabled (2)
     */
    public static final int disabled_Val = 2;

    /**
     * Used only by extendWith, which sets the fields itself.
     */
    private ICMPUnreachable() {}

    private ICMPUnreachable(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    /**
     *  Extends this enumeration with an array of values, an array of labels,
     *  and an array of descriptions.
     *
     *  @param values the array of values (null entries not allowed).
     *  @param labels the array of labels (null entries not allowed; must be
     *  distinct).
     *  @param descrs the array of descriptions.
     *  @throws an Exception.
     *
     */
    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] descrs)
        throws Exception {

        // Duplicate labels are detected through this map, so it must exist before the loop.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // Room for every label being new; trimmed to dst after the loop.
        ICMPUnreachable[] tmp = new ICMPUnreachable[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst  = _All.length;
        // Auto-numbering starts from the last element. With disabled (2) last and no values given,
        // two labels become 3 and 4.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // The loop runs over labels only. Surplus values or descrs are ignored, and a missing
            // description leaves _descr unset.
            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }
            ICMPUnreachable e = new ICMPUnreachable();
            e._value = value;
            e._label = label;
            // With the two constants present, the first added element gets index 2, the same as
            // its slot in tmp.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object  o;
            // extend _ValueMap
            if ((o = _ValueMap.get(new Integer(value))) != null) {
                // enumeration with value already defined
                if (!((ICMPUnreachable) o)._label.equals(label)) {
                    // Thrown when a known value arrives with another label. A repeat with the same
                    // label is accepted and not appended.
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                // extend _LabelMap
                if (_LabelMap.get(label) != null) {
                    // enumeration with label already defined
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                // Only elements with both a new value and a new label are appended.
                tmp[dst++] = e;
            }
        }

        // resize array
        _All = new ICMPUnreachable[dst];
        // A fresh array replaces _All, so arrays returned earlier by getAll do not see the
        // additions.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * By value, not by position; lookupIndex goes by position.
     */
    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label.
     */
    public static ICMPUnreachable lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ICMPUnreachable) _LabelMap.get(label);
    }

    public static ICMPUnreachable lookupEnum(int value) {
        return (ICMPUnreachable) _ValueMap.get(new Integer(value));
    }

    /**
     * Never null: an unknown value 7 gives "ICMPUnreachable(7)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? (new StringBuffer()).append("ICMPUnreachable(").append(value).append(")").toString() :
            ((ICMPUnreachable) o)._label;
    }

    /**
     * Takes a position in _All, not an enumeration value. Null or out-of-range yields null.
     */
    public static ICMPUnreachable lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i  &&  i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Returns an array of all enumeration elements.
     *
     */
    public static ICMPUnreachable[] getAll() {
        // The internal array itself is returned, so writing into it alters the enumeration.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     *   enabled (1)
     */
    public static final ICMPUnreachable enabled = new ICMPUnreachable(enabled_Val, "enabled", "Enabled");

    /**
     *   disabled (2)
     */
    public static final ICMPUnreachable disabled = new ICMPUnreachable(disabled_Val, "disabled", "Disabled");

    /**
     * Must follow the constants so it holds them rather than nulls. The order here fixes each
     * element's index.
     */
    private static ICMPUnreachable[] _All = {
        enabled,
        disabled
    };

}
