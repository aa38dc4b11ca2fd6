/*
 * Defines four flow control states, on, off, desired and none, numbered 1 to 4, each with the same
 * text as label and description. A value map and a lazily built label map resolve numbers and
 * names to the shared instances, and _All holds them in order for lookups by position. extendWith
 * can add entries later: repeating an existing value with its own label is ignored, while clashes
 * on a value or a label throw.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FlowConState extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * The static block creates it before the constant initializers below run and hand it to
     * DescrBase.
     */
    private static Map _ValueMap;
    /**
     * Built from _All on the first label lookup or extension, not at class load.
     */
    private static Map _LabelMap;
    static {
        _ValueMap = new HashMap();
        _LabelMap = null; //lazy initialization
    }

    private FlowConState() {}
    private FlowConState(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
    }
    
    /**
     * One entry is attempted per label. values and descrs may be shorter, in which case values
     * count up and descriptions stay unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        FlowConState[] tmp = new FlowConState[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // The default value follows the last entry of _All. Starting from none = 4 with labels
        // {"a"} and no values, "a" becomes 5.
        int value = _All[_All.length-1]._value; //last defined value
        for (int i=0;i<labels.length;i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            FlowConState e = new FlowConState();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o =_ValueMap.get(new Integer(value));
            // Value 3 supplied with the label "desired" is an exact repeat and is skipped. Value 3
            // supplied with the label "low" throws.
            if (o != null) { // existing enumeration value
                if (!((FlowConState)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else { // new enumeration value
                o = _LabelMap.get(label);
                // A fresh value may not reuse a known label. For example, value 6 with the label
                // "on" throws.
                if (o != null) // already used label
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims the worst-case tmp down to the dst entries actually kept.
        _All = new FlowConState[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static FlowConState lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        return (FlowConState)_LabelMap.get(label);
    }

    public static FlowConState lookupEnum(int value) {
        return (FlowConState)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown number gives a text such as "FlowConState(9)" rather than null.
        return ((o == null) ? "FlowConState(" + value + ")": ((FlowConState)o)._label);
    }
    
    public static FlowConState lookupIndex(Integer index) {
        // Out of range, negative or null indexes yield null. Index 3 yields none.
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    /**
     * Returns _All itself, so callers see the array that extendWith last installed.
     */
    public static FlowConState[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /** Value of enumeration 'on'. */
    public static final FlowConState on = new FlowConState(FlowConState.on_Val, "on", "on");
    public static final int on_Val = 1;

    /** Value of enumeration 'off'. */
    public static final FlowConState off = new FlowConState(FlowConState.off_Val, "off", "off");
    public static final int off_Val = 2;

    /** Value of enumeration 'desired'. */
    public static final FlowConState desired = new FlowConState(FlowConState.desired_Val, "desired", "desired");
    public static final int desired_Val = 3;

    /** Value of enumeration 'none'. */
    public static final FlowConState none = new FlowConState(FlowConState.none_Val, "none", "none");
    public static final int none_Val = 4;

    /**
     * Last in the class, so it is filled after all four constants are constructed.
     */
    private static FlowConState[] _All = { on, off, desired, none };

}
