/*
 * Defines six VLAN types as singleton instances keyed by integer value, with lookups by value,
 * label and position, and a way to add types at runtime. Each constructor hands _ValueMap to the
 * superclass, which is why that map is declared before the instances. The label map is built from
 * _All only when a label lookup or extension first needs it. extendWith checks each new value and
 * label before touching either map, then replaces _All, so getAll, lookupIndex and toAsn1Syntax
 * reflect the additions.
 */
package com.cisco.nm.xms.xdi.ags.vlan;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class VlanType extends DescrBase {

    private VlanType() { }

    private VlanType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // Adds values at runtime; labels without a given value continue from the previous value.
    public static void extendWith (int[] values, String[] labels, String[] descrs) throws Exception {
        // Build the label map from the built-in types first so that new labels are checked against
        // them.
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        VlanType[] tmp = new VlanType [_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Unvalued labels continue from the previous value. With values empty and labels {"x"}, x
        // gets 7 after deprecatedVal's 6. With values {20} and labels {"a","b","c"}, they get 20,
        // 21 and 22.
        int value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            VlanType e = new VlanType();
            e._value = value;
            e._label = label;
            // The index is the map's size at this point, taken before the new entry is put.
            e._index = _ValueMap.size();
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            // A value already present with the same label is skipped without error and not added
            // to _All. The same value with a different label throws.
            Object existing = _ValueMap.get(new Integer(value));
            if (existing != null) {
                if (!((VlanType) existing)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension " +
                        e.toAsn1String());
                }
            } else {
                // Both checks run before any put, so a rejected entry adds nothing to either map.
                if (_LabelMap.containsKey(label)) {
                    throw new Exception("label of enumeration " +
                        e.toAsn1String() + " already defined");
                }
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Shrink to the entries actually added, dropping slots left empty by skipped duplicates.
        _All = new VlanType [dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup (int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup (String label) {
        return lookupEnum(label);
    }

    public static VlanType lookupEnum (String label) {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }
        return (VlanType) _LabelMap.get(label);
    }

    public static VlanType lookupEnum (int value) {
        return (VlanType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel (int value) {
        Object existing = _ValueMap.get(new Integer(value));
        // Unknown values yield a placeholder such as VlanType(9) instead of null.
        return (existing == null) ? "VlanType(" + value + ")" :
            ((VlanType) existing)._label;
    }

    public static VlanType lookupIndex (Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static VlanType[] getAll () {
        return _All;
    }

    public static String toAsn1Syntax () {
        return Base.toAsn1Syntax(_All);
    }

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the instances so that it exists when their constructors pass it to the
     * superclass.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null; 

    public static final VlanType ethernetVal = new VlanType(VlanType.ethernetVal_Val,"ethernetVal","ethernetVal");
    public static final VlanType fddiVal = new VlanType(VlanType.fddiVal_Val,"fddiVal","fddiVal");
    public static final VlanType tokenRingVal = new VlanType(VlanType.tokenRingVal_Val,"tokenRingVal","tokenRingVal");
    public static final VlanType fddiNetVal = new VlanType(VlanType.fddiNetVal_Val,"fddiNetVal","fddiNetVal");
    public static final VlanType trNetVal = new VlanType(VlanType.trNetVal_Val,"trNetVal","trNetVal");
    public static final VlanType deprecatedVal = new VlanType(VlanType.deprecatedVal_Val,"deprecatedVal","deprecatedVal");
    public static final int ethernetVal_Val = 1;
    public static final int fddiVal_Val = 2;
    public static final int tokenRingVal_Val = 3;
    public static final int fddiNetVal_Val = 4;
    public static final int trNetVal_Val = 5;
    public static final int deprecatedVal_Val = 6;
    private static VlanType[] _All = {
        ethernetVal,fddiVal,tokenRingVal,fddiNetVal,trNetVal,
        deprecatedVal};
}
