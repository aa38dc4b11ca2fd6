/*
 * Defines a fixed set of enrollment-type constants, each with an int value, a label and a
 * description. The constructor hands _ValueMap to the base class for value lookups. _LabelMap is
 * built from _All on first use, and _All gives lookup by position. extendWith appends entries at
 * runtime through both maps and swaps in a new _All. Static fields initialize in textual order, so
 * the map must precede the constants and the array must follow them.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class
EnrollmentType
extends DescrBase
{
    private EnrollmentType()
    {
    }

    private
    EnrollmentType(int i,
                   String l,
                   String d)
    {
         // This depends on _ValueMap being initialized earlier in the static order than the
         // constants that call this.
         super(_ValueMap, i, l, d);
    }

    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] description)
        throws Exception
    {
        // The label map is built lazily, so it is created here before the duplicate-label check
        // needs it.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        EnrollmentType[] tmp = new EnrollmentType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // The counter starts at the last entry's value. With TERMINAL at 3, values {10} and labels
        // {"X","Y"}, X gets 10 and Y gets 11.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String l = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            EnrollmentType e = new EnrollmentType();
            e._value = value;
            e._label = l;
            // The index equals the value map size before insertion and matters only if the entry
            // is added.
            e._index = _ValueMap.size();
            if (i < description.length) {
                e._descr = description[i];
            }
            // Re-supplying an existing value with its own label is a no-op, while a conflicting
            // label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((EnrollmentType) o)._label.equals(l)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }

            } else {
                // A label already in use under another value also throws.
                Object o2 = _LabelMap.get(l);
                if (o2 != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Only the dst entries actually appended are kept. Earlier getAll results still point at
        // the old array.
        _All = new EnrollmentType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static EnrollmentType lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (EnrollmentType) _LabelMap.get(label);
    }

    public static EnrollmentType lookupEnum(int value)
    {
        return (EnrollmentType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unmapped values render as text such as "EnrollmentType(9)".
        return (o == null) ? ("EnrollmentType(" + value + ")") : ((EnrollmentType) o)._label;
    }

    public static EnrollmentType lookupIndex(Integer i)
    {
        // This is a position in _All, not a value. Null or out-of-range input returns null.
        if ((i != null) && (0 <= i) && (i < _All.length)) {
            return _All[i.intValue()];
        }
        return null;
    }

    public static EnrollmentType[] getAll()
    {
        // Returns the shared array itself, not a copy.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Declared before the constants because their constructors use it.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    //
    // enumeral values
    //
    public static final int NONE_Val = 0;
    public static final EnrollmentType NONE = new EnrollmentType(NONE_Val,
                                                                 "NONE",
                                                                 "Not Configured");
    public static final int SCEP_Val = 1;
    public static final EnrollmentType SCEP = new EnrollmentType(SCEP_Val,
                                                                 "SCEP",
                                                                 "SCEP");
    public static final int TFTP_Val = 2;
    public static final EnrollmentType TFTP = new EnrollmentType(TFTP_Val,
                                                                 "TFTP",
                                                                 "TFTP");
    public static final int TERMINAL_Val = 3;
    public static final EnrollmentType TERMINAL = new EnrollmentType(TERMINAL_Val,
                                                                     "TERMINAL",
                                                                     "Copy and Paste");
    /**
     * Must come after the constants so that none of its elements is null; its order defines the
     * positions.
     */
    private static EnrollmentType[] _All = new EnrollmentType[] {
        NONE,
        SCEP,
        TFTP,
        TERMINAL
    };
}
