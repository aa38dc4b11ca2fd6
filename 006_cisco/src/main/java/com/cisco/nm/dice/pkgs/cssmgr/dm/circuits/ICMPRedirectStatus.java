package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  This defines whether ICMP redirects are enabled or disabled.
 *  <br>
 *  <br>Syntax:
 *  <br>&nbsp;&nbsp;ICMPRedirectStatus ::= ENUMERATED {
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;enabled              (1),
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;disabled             (2)
 *  <br>&nbsp;&nbsp;}
 *  <br>
 *  <br>To extend the enumeration with new elements use the static method
 *  <br>ICMPRedirectStatus.extendWith(int [] values, String [] labels, String []
 *  descrs).
 */
public final class ICMPRedirectStatus extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay declared before the constants below. Their constructors pass it to the superclass
     * during static initialisation, so declaring it after them would hand over null.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension, so it holds whatever _All
     * contains at that moment.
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
     * Used only by extendWith, which fills the fields directly instead of going through the
     * superclass constructor.
     */
    private ICMPRedirectStatus() {}

    private ICMPRedirectStatus(int value, String label, String descr) {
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

        // The label map must exist before the loop, because duplicate labels are detected through
        // it.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // Sized for the case where every label is new; trimmed to dst at the end.
        ICMPRedirectStatus[] tmp = new ICMPRedirectStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst  = _All.length;
        // Seed for auto-numbering: labels past the end of values count up from the last element.
        // With disabled (2) last and an empty values array, two labels get 3 and 4.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // Only labels.length drives the loop. Extra entries in values or descrs are ignored,
            // and a missing description leaves _descr unset.
            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }
            ICMPRedirectStatus e = new ICMPRedirectStatus();
            e._value = value;
            e._label = label;
            // With enabled and disabled present, the first new element gets 2, matching its slot
            // in tmp.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object  o;
            // extend _ValueMap
            if ((o = _ValueMap.get(new Integer(value))) != null) {
                // enumeration with value already defined
                if (!((ICMPRedirectStatus) o)._label.equals(label)) {
                    // Reached when an existing value is given a different label. The same value
                    // with the same label is tolerated and adds nothing to _All.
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
                // Only elements with a new value and a new label reach _All.
                tmp[dst++] = e;
            }
        }

        // resize array
        _All = new ICMPRedirectStatus[dst];
        // _All is replaced rather than grown in place, so arrays obtained earlier from getAll keep
        // the old elements.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Looks up by numeric value, unlike lookupIndex, which goes by position in _All.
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
    public static ICMPRedirectStatus lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ICMPRedirectStatus) _LabelMap.get(label);
    }

    public static ICMPRedirectStatus lookupEnum(int value) {
        return (ICMPRedirectStatus) _ValueMap.get(new Integer(value));
    }

    /**
     * Never returns null: an unknown value 7 yields "ICMPRedirectStatus(7)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? (new StringBuffer()).append("ICMPRedirectStatus(").append(value).append(")").toString() :
            ((ICMPRedirectStatus) o)._label;
    }

    /**
     * Index is a position in _All, not an enumeration value. A null or out-of-range index gives
     * null.
     */
    public static ICMPRedirectStatus lookupIndex(Integer index) {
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
    public static ICMPRedirectStatus[] getAll() {
        // Returns the live array, not a copy, so writes into it change the enumeration itself.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     *   enabled (1)
     */
    public static final ICMPRedirectStatus enabled = new ICMPRedirectStatus(enabled_Val, "enabled", "Enabled");

    /**
     *   disabled (2)
     */
    public static final ICMPRedirectStatus disabled = new ICMPRedirectStatus(disabled_Val, "disabled", "Disabled");

    /**
     * Declared after the constants so it holds them rather than nulls. Its order fixes each
     * element's index.
     */
    private static ICMPRedirectStatus[] _All = {
        enabled,
        disabled
    };

}
