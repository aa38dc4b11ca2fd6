/*
 * Extensible enumeration of NAT modes, with static_nat at value 0 and dynamic_nat at value 1.
 * Elements are kept in three places: the ordered array _All, the value-keyed _ValueMap that is
 * passed to the base constructor, and the label-keyed _LabelMap, built lazily from _All.
 * extendWith appends elements at run time. Lookups by value, label or index read these tables.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Action_L3_L4_nat_Mode
    extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * This map must stay declared above the constants, because static initializers run in text
     * order and each constant's constructor passes it on.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until the first label lookup or extension, and is then built from _All.
     */
    private static Map _LabelMap = null;
    
    private Action_L3_L4_nat_Mode()
    {
    }

    private Action_L3_L4_nat_Mode(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(
        int[] values,
        String[] labels,
        String[] descrs) throws Exception
    {
        //
        // If this is the first time an extension takes place then
        // make sure that all labels are mapped.
        //
        if (_LabelMap == null) {
            // The map is built before adding, so new labels are checked against the built-in ones
            // too.
            _LabelMap = constructLabelMap(_All);
        }

        // Sized for the case where every label is accepted; unused slots are dropped when _All is
        // copied back.
        Action_L3_L4_nat_Mode[] tmp = new Action_L3_L4_nat_Mode[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length; // current length
        // Labels without an explicit value count up from the previous one. For example, values {5}
        // with labels {a, b} give a=5 and b=6. With no values at all, the two built-in modes make
        // the first new label 2. _All must not be empty here.
        int value = _All[_All.length - 1]._value; // start from last value
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++; // increment from last one
            Action_L3_L4_nat_Mode e = new Action_L3_L4_nat_Mode();
            e._value = value;
            e._label = label;
            // The index is the number of entries already in the value map, so elements registered
            // one after another get consecutive indexes.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o;
            o = _ValueMap.get(new Integer(value));
            // A value that already exists with the same label is skipped, so repeating the same
            // extension adds nothing; the same value under a different label throws.
            if (o != null) {
                if (((Action_L3_L4_nat_Mode)o)._label.equals(label)) {
                    // If old label is identical then ignore
                }
                else {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                // A new value whose label is already taken also throws.
                o = _LabelMap.get(label);
                if (o != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                else {
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    tmp[dst++] = e;
                }
            }
        }

        // Copy back new extended enumeration
        _All = new Action_L3_L4_nat_Mode[dst];
        // _All is replaced by a new array holding exactly the accepted elements, so arrays
        // returned earlier by getAll keep their old contents.
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        // An unknown value gives null.
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static Action_L3_L4_nat_Mode lookupEnum(String label)
    {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (Action_L3_L4_nat_Mode)_LabelMap.get(label);
    }

    public static Action_L3_L4_nat_Mode lookupEnum(int value)
    {
        return (Action_L3_L4_nat_Mode)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields text such as Action_L3_L4_nat_Mode(7) instead of null.
        return o == null ? ("Action_L3_L4_nat_Mode" + "(" + value + ")") : ((Action_L3_L4_nat_Mode)o)._label;
    }

    public static Action_L3_L4_nat_Mode lookupIndex(Integer index)
    {
        int i;
        // A null, negative or too-large index gives null. For example, index 1 gives dynamic_nat,
        // and index 2 gives null unless an extension added an element.
        return (index == null) ? null : (0 <= (i = index) && i < _All.length) ? _All[i] : null;
    }

    public static Action_L3_L4_nat_Mode[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }



    public static final int static_nat_Val = 0;
    public static final Action_L3_L4_nat_Mode static_nat = new Action_L3_L4_nat_Mode(static_nat_Val, "static_nat", "static_nat");
    public static final int dynamic_nat_Val = 1;
    public static final Action_L3_L4_nat_Mode dynamic_nat = new Action_L3_L4_nat_Mode(dynamic_nat_Val, "dynamic_nat", "dynamic_nat");

    /**
     * Declared after the constants, so they are already built when this array is filled.
     */
    private static Action_L3_L4_nat_Mode[] _All = {
        static_nat,
        dynamic_nat,
    };
}
