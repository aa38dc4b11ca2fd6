/*
 * Defines the component kinds as named integer constants, used like an enumeration, that can be
 * looked up by value, label or index and extended at run time. Each constant passes _ValueMap to
 * the DescrBase constructor. The label map is built from _All when first needed. extendWith adds
 * new constants to both maps and to _All. The static fields must stay in their order, because
 * static initializers run from top to bottom.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ComponentType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be declared above the constants, because their constructors pass it to DescrBase while
     * the class initializes.
     */
    private static Map _ValueMap = new HashMap();

    private static Map _LabelMap = null;

    private ComponentType() {
    }

    private ComponentType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static final int Chassis_Val = 0;

    public static final int Module_Val = 1;

    public static final int SubModule_Val = 2;

    public static final int Interface_Val = 3;

    public static final int Blade_Val = 4;

    /**
     * Labels without a matching entry in values continue from the previous value. With Blade = 4
     * last, empty values and labels {"A", "B"} give A = 5 and B = 6. A repeated value with the
     * same label is ignored. A conflicting label on a used value, or a reused label on a new
     * value, throws, and additions made before the throw stay in both maps but not in _All.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs)
            throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        ComponentType[] tmp = new ComponentType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                ++value;
            ComponentType e = new ComponentType();
            e._value = value;
            e._label = label;
            // Uses the map size before insertion, which matches the entry's slot in _All while the
            // map and _All hold the same entries.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null) {
                if (!((ComponentType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension "
                            + e.toAsn1String());
            } else {
                if (_LabelMap.get(label) != null) throw new Exception(
                        "label of enumeration " + e.toAsn1String()
                                + " already defined");
                _ValueMap.put(new Integer(value), e);
                _LabelMap.put(label, e);
                tmp[dst++] = e;
            }
        }
        // Keeps only the filled part of the scratch array.
        _All = new ComponentType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value) {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label) {
        return lookupEnum(label);
    }

    public static ComponentType lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (ComponentType) _LabelMap.get(label);
    }

    public static ComponentType lookupEnum(int value) {
        return (ComponentType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields text such as ComponentType(9) instead of null.
        return o == null ? "ComponentType(" + value + ")" : ((ComponentType) o)._label;
    }

    /**
     * Returns null when the index is null or falls outside the current _All.
     */
    public static ComponentType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }
        return null;
    }

    /**
     * The caller receives _All itself, not a copy, and extendWith later replaces it with a new
     * array.
     */
    public static ComponentType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }

    public static final ComponentType Chassis = new ComponentType(Chassis_Val, "Chassis",
            "Chassis");

    public static final ComponentType Module = new ComponentType(Module_Val, "Module",
            "Module");

    public static final ComponentType SubModule = new ComponentType(SubModule_Val, "SubModule",
            "SubModule");

    public static final ComponentType Interface = new ComponentType(Interface_Val, "Interface",
            "Interface");

    public static final ComponentType Blade = new ComponentType(Blade_Val, "Blade", "Blade");

    /**
     * Created after all five constants, in value order 0 to 4; extendWith starts counting from its
     * last element.
     */
    private static ComponentType[] _All = { Chassis, Module, SubModule, Interface,
            Blade, };

}
