/*
 * Defines three VLAN modes as singleton instances keyed by integer value, with lookups by value,
 * label and position, and a way to add modes at runtime. Each constructor hands _ValueMap to the
 * superclass, and the value lookups read only that map. The label map is built from _All when a
 * label lookup or extension first needs it. extendWith grows both maps and then replaces _All, so
 * getAll, lookupIndex and toAsn1Syntax see the added modes.
 */
package com.cisco.nm.xms.xdi.ags.vlan;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class VlanMode extends DescrBase {

    private VlanMode() { }

    private VlanMode(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // Adds values at runtime; labels without a given value continue from the previous value.
    public static void extendWith (int[] values, String[] labels, String[] descrs) throws Exception {
        // The label map must hold the built-in modes before new labels are checked against it.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        VlanMode[] tmp = new VlanMode [_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering continues from the last mode in _All. With no values given, labels {"x","y"}
        // become 4 and 5. Values pair with labels by position, so values {10} and labels {"a","b"}
        // give 10 and 11.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            VlanMode e = new VlanMode();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // put is tried first. On a value clash the earlier mode is put back, so the first
            // registration wins. A repeat with the same label is skipped and not added to _All.
            Object existing = _ValueMap.put(new Integer(value), e);
            if (existing != null) {
                _ValueMap.put(new Integer(value), existing);
                if (!((VlanMode) existing)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " +
                        e.toAsn1String());
                }
            } else {
                if (_LabelMap.containsKey(label)) {
                    // Undo the put so that a label clash leaves no entry under this value.
                    _ValueMap.remove(new Integer(value));
                    throw new Exception("label of enumeration " +
                        e.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Trim to the modes actually added, since skipped duplicates leave unused slots in tmp.
        _All = new VlanMode [dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup (int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup (String label) {
        return lookupEnum(label);
    }

    public static VlanMode lookupEnum (String label) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (VlanMode) _LabelMap.get(label);
    }

    public static VlanMode lookupEnum (int value) {
        return (VlanMode) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel (int value) {
        Object existing = _ValueMap.get(new Integer(value));
        // Unknown values give a readable placeholder such as VlanMode(7) rather than null.
        return (existing == null) ? "VlanMode(" + value + ")" :
            ((VlanMode) existing)._label;
    }

    public static VlanMode lookupIndex (Integer index) {
        if (index != null) {
            int i = index.intValue();
            // Null or out-of-range positions return null instead of throwing.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static VlanMode[] getAll () {
        return _All;
    }

    public static String toAsn1Syntax () {
        return Base.toAsn1Syntax(_All);
    }

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialized before the instances below, because each constructor passes it to the
     * superclass.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null; 

    public static final VlanMode nativ = new VlanMode(VlanMode.nativ_Val,"nativ","nativ");
    public static final VlanMode aux = new VlanMode(VlanMode.aux_Val,"aux","aux");
    public static final VlanMode single = new VlanMode(VlanMode.single_Val,"single","single");
    public static final int nativ_Val = 1;
    public static final int aux_Val = 2;
    public static final int single_Val = 3;
    private static VlanMode[] _All = {
        nativ,aux,single};
}
