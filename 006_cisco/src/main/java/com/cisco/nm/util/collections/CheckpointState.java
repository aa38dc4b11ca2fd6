/*
 * Enumerates checkpoint outcomes as singleton instances PASS (0), PASS_BUT (1) and DENY (2), where
 * a larger value means a stricter outcome. Instances are kept in a static value map, filled from
 * construction, and a label map built lazily from _All on first label lookup. Lookups convert
 * between value, label, position and instance, and extendWith can append further members at run
 * time.
 */
package com.cisco.nm.util.collections;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class CheckpointState
    extends DescrBase
{
    //======================================================================
    // Constructor
    //
    private CheckpointState() {}

    /**
     * Hands the shared value map to the superclass together with value, label and description.
     */
    private CheckpointState(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }


    static final long serialVersionUID = -4763238605719389509L;

    //======================================================================
    // Auxiliary Methods
    //
    // NOTE: The data members and methods in this section
    //       cannot be generated.
    //
    public static void extendWith(
        int[] values,
        String[] labels,
        String[] descrs)
        throws Exception
    {
        // The label map must exist before duplicate labels can be checked.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        CheckpointState[] tmp =
            new CheckpointState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values not supplied continue from the last existing value; with no values and labels
        // {"X", "Y"} after DENY, X gets 3 and Y gets 4.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            CheckpointState e = null;
            String label = labels[i];
            // values and descrs may be shorter than labels; a missing description leaves the field
            // unset.
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            e = new CheckpointState();
            e._value = value;
            e._label = label;
            // The position is the current count of registered values, so new members are numbered
            // after existing ones.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            Object o = _ValueMap.get(new Integer(value));
            // A value already registered under the same label is skipped silently, so repeating an
            // extension is harmless; a different label throws.
            if (o != null) {
                if (! ((CheckpointState)o)._label.equals(label)) {
                    throw new Exception
                        ("inconsistent enumeration extension "
                         +e.toAsn1String());
                }
            } else {
                // A new value whose label is already taken is rejected.
                if (_LabelMap.get(label) != null) {
                    throw new Exception
                        ("label of enumeration "+e.toAsn1String()
                         +" already defined");
                }
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // _All is trimmed to the members actually added, as skipped repeats leave unused slots in
        // tmp.
        _All = new CheckpointState[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }


    //======================================================================
    // Table: map from scalar to label and vice versa
    //
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static CheckpointState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (CheckpointState)_LabelMap.get(label);
    }

    public static CheckpointState lookupEnum(int value) {
        // Returns null for a value with no registered member.
        return (CheckpointState)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values still yield text, for example 7 gives "CheckpointState(7)".
        return (o == null
                ? ("CheckpointState"+"("+value+")")
                : ((CheckpointState)o)._label);
    }

    public static CheckpointState lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range position yields null rather than throwing.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    /**
     * Declared before the constants so it already exists when their constructors pass it to the
     * superclass during class initialization.
     */
    private static Map /*Integer->CheckpointState*/ _ValueMap = new HashMap();
    private static Map /*String->CheckpointState*/  _LabelMap = null;


    //======================================================================
    // Enumeration Values
    //
    public static final int PASS_Val = 0;
    public static final int PASS_BUT_Val = 1;
    public static final int DENY_Val = 2;

    // PASS: checkpoint can be passed without comment
    public static final CheckpointState PASS =
        new CheckpointState(0, "PASS", "checkpoint can be passed without comment");

    // PASS_BUT: checkpoint can be passed if user acknowledges a warning message
    public static final CheckpointState PASS_BUT =
        new CheckpointState(1, "PASS_BUT", "checkpoint can be passed if user acknowledges a warning message");

    // DENY: checkpoint can not be passed, by giving a reason message
    public static final CheckpointState DENY =
        new CheckpointState(2, "DENY", "checkpoint can not be passed, by giving a reason message");



    //======================================================================
    // All
    //
    public static CheckpointState[] getAll() {
        return _All;
    }

    /**
     * Declared after the constants so it holds the initialized instances in value order;
     * extendWith replaces it with a longer array.
     */
    private static CheckpointState[] _All = {PASS,
                                             PASS_BUT,
                                             DENY};


    //======================================================================
    // ASN.1
    //
    public static String toAsn1Syntax() {
        return toAsn1Syntax(_All);
    }
}
