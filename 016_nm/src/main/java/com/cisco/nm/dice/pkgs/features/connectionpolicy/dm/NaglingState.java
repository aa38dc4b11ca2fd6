/*
 * Defines a closed set of Nagling states as singleton objects, each handed _ValueMap with its
 * numeric value when constructed, plus a lazily built label map for lookups by name. Lookups run
 * by value, by label or by position in _All. extendWith appends further states at run time after
 * checking them against both maps.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class NaglingState extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;
    
    /**
     * Passed to each constant's constructor, so it must be initialized before the constants
     * further down.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    
    public static final int ENABLED_Val = 0;
    public static final int DISABLED_Val = 1;
    
    private NaglingState() { }
    
    private NaglingState(int value,
    String label,
    String descr) {
        super(_ValueMap, value, label, descr);
    }
    
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        NaglingState[] tmp = new NaglingState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        
        // Numbering carries on from the last existing value when values is shorter than labels:
        // with _All ending at DISABLED (1), an empty values array and labels {"A","B"} yields
        // values 2 and 3.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;
            
            NaglingState e = new NaglingState();
            e._value = value;
            e._label = label;
            // The index is the number of values registered before this one.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];
            
            Object o = _ValueMap.get(new Integer(value));
            // A value already present under the same label is skipped, so repeating an extension
            // does no harm; under a different label the call fails.
            if (o != null) {
                if (!((NaglingState)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
                }
            }
            else {
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        
        // _All is trimmed to the accepted entries, since skipped duplicates leave unused slots at
        // the end of tmp.
        _All = new NaglingState[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label) { return lookupEnum(label); }
    
    public static NaglingState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (NaglingState)_LabelMap.get(label);
    }
    public static NaglingState lookupEnum(int value) {
        return (NaglingState)_ValueMap.get(new Integer(value));
    }
    /**
     * An unknown value yields a placeholder such as NaglingState(7) instead of null.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ? "NaglingState(" + value + ")" : ((NaglingState)o)._label;
    }
    /**
     * Maps a position in _All back to its state; a null index or one outside 0.._All.length-1
     * gives null, so index 2 gives null with the two built-in states.
     */
    public static NaglingState lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }
    
    public static NaglingState[] getAll() { return _All; }
    
    public static String toAsn1Syntax() { return toAsn1Syntax(_All); }
    
    public static final NaglingState ENABLED = new NaglingState(0, "ENABLED", "Enabled");
    public static final NaglingState DISABLED = new NaglingState(1, "DISABLED", "Disabled");
    
    /**
     * Static initializers run in source order, so this array is filled only after ENABLED and
     * DISABLED exist.
     */
    private static NaglingState[] _All = {
        ENABLED,
        DISABLED,
    };
}
