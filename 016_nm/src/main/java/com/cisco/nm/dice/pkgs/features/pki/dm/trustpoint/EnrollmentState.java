/*
 * Defines a fixed set of enrollment-state constants, each with an int value, a label and a
 * description. Lookups run through three static structures: _ValueMap by value, _LabelMap by label
 * (built from _All when first needed), and _All by position. extendWith can add entries at runtime
 * by updating both maps and replacing _All. Static fields initialize in textual order, so
 * _ValueMap must exist before the constants are built and _All must come after them.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class
EnrollmentState
extends DescrBase
{
    private EnrollmentState()
    {
    }

    private
    EnrollmentState(int i,
                    String l,
                    String d)
    {
         // The shared value map goes to the base constructor, which only works because _ValueMap
         // is declared and initialized above the constants.
         super(_ValueMap, i, l, d);
    }

    public static void extendWith(int[] values,
                                  String[] labels,
                                  String[] description)
        throws Exception
    {
        // The label map is built from _All on first use rather than at class load, so it must be
        // created here before it is checked and filled.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        EnrollmentState[] tmp = new EnrollmentState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Default numbering continues from the last entry in _All. With ENROLLED at 4 and an empty
        // values array, labels {"A","B"} get values 5 and 6.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String l = labels[i];
            // An explicit value resets the running counter, and any later label without an
            // explicit value counts up from it.
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            EnrollmentState e = new EnrollmentState();
            e._value = value;
            e._label = l;
            // The index is the size of the value map before this entry is added, and it is kept
            // only if the entry is actually inserted below.
            e._index = _ValueMap.size();
            if (i < description.length) {
                e._descr = description[i];
            }
            // A value that already exists is accepted only with the same label and is then
            // skipped, not added again. A different label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((EnrollmentState) o)._label.equals(l)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }

            } else {
                // A new value whose label is already taken throws, so labels stay unique across
                // both maps.
                Object o2 = _LabelMap.get(l);
                if (o2 != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(l, e);
                _ValueMap.put(new Integer(value), e);
                // tmp was sized for the case where every label is added; dst counts only the
                // entries actually appended.
                tmp[dst++] = e;
            }
        }
        // _All is replaced with a trimmed copy, so any array that getAll returned earlier keeps
        // the old contents.
        _All = new EnrollmentState[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    /**
     * Returns null for a value that has no entry.
     */
    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static EnrollmentState lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (EnrollmentState) _LabelMap.get(label);
    }

    public static EnrollmentState lookupEnum(int value)
    {
        return (EnrollmentState) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values come back as text such as "EnrollmentState(7)" instead of null.
        return (o == null) ? ("EnrollmentState(" + value + ")") : ((EnrollmentState) o)._label;
    }

    public static EnrollmentState lookupIndex(Integer i)
    {
        // The argument is a position in _All, not an enumeration value. Null, negative or
        // out-of-range input returns null.
        if ((i != null) && (0 <= i) && (i < _All.length)) {
            return _All[i.intValue()];
        }
        return null;
    }

    public static EnrollmentState[] getAll()
    {
        // Returns the live static array, not a copy, so a caller that writes into it changes every
        // later lookup by position.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay above the constants because their constructors pass it to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;

    //
    // enumeral values
    //
    public static final int UNKNOWN_Val = 0;
    public static final EnrollmentState UNKNOWN = new EnrollmentState(UNKNOWN_Val,
                                                                      "UNKNOWN",
                                                                      "Unknown");
    public static final int UNAUTHENTICATED_Val = 1;
    public static final EnrollmentState UNAUTHENTICATED = new EnrollmentState(UNAUTHENTICATED_Val,
                                                                              "UNAUTHENTICATED",
                                                                              "No CA Certificate");
    public static final int AUTHENTICATED_Val = 2;
    public static final EnrollmentState AUTHENTICATED = new EnrollmentState(AUTHENTICATED_Val,
                                                                            "AUTHENTICATED",
                                                                            "CA Certificate Authenticated");
    public static final int ENROLLMENT_PENDING_Val = 3;
    public static final EnrollmentState ENROLLMENT_PENDING = new EnrollmentState(ENROLLMENT_PENDING_Val,
                                                                                 "ENROLLMENT_PENDING",
                                                                                 "Has CA Certificate and Key Pair");
    public static final int ENROLLED_Val = 4;
    public static final EnrollmentState ENROLLED = new EnrollmentState(ENROLLED_Val,
                                                                       "ENROLLED",
                                                                       "Has SSL Certificate");
    /**
     * Declared after the constants so it holds them once built; its order fixes the positions used
     * by lookupIndex.
     */
    private static EnrollmentState[] _All = new EnrollmentState[] {
        UNKNOWN,
        UNAUTHENTICATED,
        AUTHENTICATED,
        ENROLLMENT_PENDING,
        ENROLLED
    };
}
