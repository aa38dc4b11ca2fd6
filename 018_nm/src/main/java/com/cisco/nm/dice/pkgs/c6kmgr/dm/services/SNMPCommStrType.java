/*
 * Defines an enumeration of SNMP community string access kinds, with RO (0) and RW (1) built in
 * and more added at run time by extendWith. Three static structures are kept in step: _ValueMap
 * keyed by Integer value, _LabelMap keyed by label and built on first use, and the ordered array
 * _All, whose positions serve as indexes for lookupIndex. Callers that hold a position rather than
 * a constant turn it back into a constant through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

// _RESTRICTION ALL OBJECT IDS DEFINING ADDITIONAL ENUMERATIONS IN SUBTYPES_
// enumerated integer type SNMP CommStr type

public final class SNMPCommStrType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Created eagerly because static fields initialize in textual order, and the RO and RW
     * constructors below hand this map to the superclass before _All exists.
     */
    private static Map      _ValueMap = new HashMap();
    /**
     * Left null until extendWith or lookupEnum(String) first needs it, then built from whatever
     * _All holds at that moment.
     */
    private static Map      _LabelMap = null;

    // named numbers of enumeration SNMP CommStr type
    public static final int RO_Val = (0);
    public static final int RW_Val = (1);

    private SNMPCommStrType() {
    }

    private SNMPCommStrType(
                int     value,
                String  label,
                String  descr
               ) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        SNMPCommStrType[] tmp = new SNMPCommStrType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values that are not supplied continue from the last existing value: with RO and RW
        // present, extendWith(new int[0], {"X","Y"}, new String[0]) assigns X = 2 and Y = 3.
        int value = _All[_All.length-1]._value;
        for(int i=0; i<labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                ++ value;
            }
            SNMPCommStrType e = new SNMPCommStrType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i<descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // A value already present is accepted only with the same label, and is then skipped
            // without taking a slot; a new value whose label is already in use is rejected.
            if (o != null) {
                if (! ((SNMPCommStrType)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            } else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // The scratch array is trimmed to dst because skipped repeats leave unused slots at its
        // end.
        _All = new SNMPCommStrType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (
            (Base) _ValueMap.get(new Integer(value))
        );
    }
    
    protected Base lookup(String label) {
        return lookupEnum(label);
    }
    
    public static SNMPCommStrType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (
            (SNMPCommStrType) _LabelMap.get(label)
        );
    }
    
    public static SNMPCommStrType lookupEnum(int value) {
        return (
            (SNMPCommStrType) _ValueMap.get(new Integer(value))
        );
    }

    /**
     * Unknown values still give a printable name; for example, 7 yields "SNMPCommStrType(7)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (
            (o == null) ? ("SNMPCommStrType" + "(" + value + ")") : ((SNMPCommStrType)o)._label
        );
    }

    public static SNMPCommStrType lookupIndex(final Integer index) {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range position returns null rather than throwing.
            if (0 <= i && i < _All.length) {
                return (_All[i]);
            }
        }
        return (null);
    }

    public static SNMPCommStrType[] getAll() {
        // Returns the internal array itself, so a caller that writes into it changes the
        // enumeration's order.
        return(_All);
    }

    public static String toAsn1Syntax() {
        return (Base.toAsn1Syntax(_All));
    }

    // named constants of enumeration SNMP CommStr type

    public static final SNMPCommStrType RO = 
                new SNMPCommStrType(RO_Val, "RO", "Read Only"
                                   );

    /**
     * _All below must stay after RO and RW; declared earlier, it would capture null elements.
     */
    public static final SNMPCommStrType RW = 
                new SNMPCommStrType(RW_Val, "RW", "Read Write"
                                   );

    // the ordered array of all (enumerated) values of SNMP CommStr type

    private static SNMPCommStrType[] _All = {
        RO
        , RW
    };
}
