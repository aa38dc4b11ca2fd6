package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 *  This defines the possible circuit status values for IPInterfaces.
 *  <br>
 *  <br>Syntax:
 *  <br>&nbsp;&nbsp;IPInterfaceCktStatus ::= ENUMERATED {
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;noCircuit            (0),
 *  <br>&nbsp;&nbsp;&nbsp;&nbsp;active               (1)
 *  <br>&nbsp;&nbsp;}
 *  <br>
 *  <br>To extend the enumeration with new elements use the static method
 *  <br>IPInterfaceCktStatus.extendWith(int [] values, String [] labels, String
 *  [] descrs).
 */
public final class IPInterfaceCktStatus extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared ahead of the constants because their constructors pass it to the superclass; placed
     * after them, it would be null at that point.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Filled lazily from _All on the first label lookup or extension.
     */
    private static Map _LabelMap = null;

    /**
     *   noCircuit (0)
     */
    public static final int noCircuit_Val = 0;

    /**
     *   active (1)
     */
    public static final int active_Val = 1;

    /**
     * Only extendWith uses this; it assigns the fields directly.
     */
    private IPInterfaceCktStatus() {}

    private IPInterfaceCktStatus(int value, String label, String descr) {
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

        // Needed before the loop, since duplicate labels are caught through this map.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }

        // Big enough if every label is new; cut down to dst at the end.
        IPInterfaceCktStatus[] tmp = new IPInterfaceCktStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst  = _All.length;
        // Auto-numbering continues from the last element. With active (1) last and no values
        // given, two labels get 2 and 3.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // The loop follows labels. Extra values or descrs are ignored, and a label without a
            // description leaves _descr unset.
            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }
            IPInterfaceCktStatus e = new IPInterfaceCktStatus();
            e._value = value;
            e._label = label;
            // With noCircuit and active present, the first new element gets index 2, matching its
            // slot in tmp.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object  o;
            // extend _ValueMap
            if ((o = _ValueMap.get(new Integer(value))) != null) {
                // enumeration with value already defined
                if (!((IPInterfaceCktStatus) o)._label.equals(label)) {
                    // Reached when a known value comes with a different label. The same value and
                    // label again is accepted and adds nothing.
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
                // Only elements with a new value and a new label are appended.
                tmp[dst++] = e;
            }
        }

        // resize array
        _All = new IPInterfaceCktStatus[dst];
        // _All is swapped for a new array, so arrays returned earlier by getAll keep the old
        // contents.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Goes by value, whereas lookupIndex goes by position.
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
    public static IPInterfaceCktStatus lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (IPInterfaceCktStatus) _LabelMap.get(label);
    }

    /**
     * Here values 0 and 1 coincide with indexes 0 and 1, so confusing this with lookupIndex only
     * shows once the enumeration is extended with other values.
     */
    public static IPInterfaceCktStatus lookupEnum(int value) {
        return (IPInterfaceCktStatus) _ValueMap.get(new Integer(value));
    }

    /**
     * Never null: an unknown value 7 yields "IPInterfaceCktStatus(7)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? (new StringBuffer()).append("IPInterfaceCktStatus(").append(value).append(")").toString() :
            ((IPInterfaceCktStatus) o)._label;
    }

    /**
     * Expects a position in _All, not a value. Null or out-of-range returns null.
     */
    public static IPInterfaceCktStatus lookupIndex(Integer index) {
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
    public static IPInterfaceCktStatus[] getAll() {
        // Returns the live array, not a copy; writing into it changes the enumeration.
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /**
     *   noCircuit (0)
     */
    public static final IPInterfaceCktStatus noCircuit = new IPInterfaceCktStatus(noCircuit_Val, "noCircuit", "No Circuit");

    /**
     *   active (1)
     */
    public static final IPInterfaceCktStatus active = new IPInterfaceCktStatus(active_Val, "active", "Active");

    /**
     * Placed after the constants so it holds them rather than nulls. noCircuit must stay first to
     * keep index 0.
     */
    private static IPInterfaceCktStatus[] _All = {
        noCircuit,
        active
    };

}
