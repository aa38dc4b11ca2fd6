/*
 * Defines the kinds of component-tree node as a type-safe enumeration: five public constants, each
 * with an int value, a label and a description, plus static lookups by value, by label and by
 * position. Values resolve through _ValueMap, labels through _LabelMap, which is built from _All
 * on first use, and positions index into _All. extendWith appends entries at run time and swaps in
 * a longer _All, so later lookups and getAll see them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class ComponentType extends DescrBase {
    static final long
        serialVersionUID = -4763238605719389509L;

//##################### static part #####################

    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until extendWith or lookupEnum(String) first needs it; it is then built from _All
     * as it stands and kept current by extendWith.
     */
    private static Map _LabelMap = null;

    /**
     * For these five constants the value also equals the position in _All, so lookup by value and
     * lookupIndex agree for them.
     */
    public static final int
        Chassis_Val = 0,
        Module_Val = 1,
        SubModule_Val = 2,
        Interface_Val = 3,
        Blade_Val = 4
;

    /**
     * Extend this enumeration, with a list
     * of enumeration label strings
     *
     * @param values  values of the new labels, by position; labels beyond
     *                   its length get the previous value plus one
     * @param labels  A list of enumeration labels
     * @param descrs  descrs of the new labels, by position
     */

    public static void extendWith(
        int[]    values,
        String[] labels,
        String[] descrs
        )
        throws Exception
    {
        // The label map must exist before the loop so each new label can be checked against every
        // existing one.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; repeats that get skipped leave unused
        // trailing slots, which the final copy drops.
        ComponentType[] tmp =
            new ComponentType[_All.length + labels.length];
        System.arraycopy(
            _All,         0,
            tmp,          0,
            _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry of _All, which is never empty since it starts
        // with five entries and only grows. Example: if that value is 4 and values is empty,
        // labels A and B get 5 and 6; with values {20} they get 20 and 21.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            final String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }else {
                ++value;
            }
            final ComponentType
                elem = new ComponentType();
            elem._value = value;
            elem._label = label;
            // The index is the current size of _ValueMap, which matches the element's position in
            // _All only while each entry of _All is registered there.
            elem._index = _ValueMap.size();
            if (i < descrs.length) {
                elem._descr = descrs[i];
            }
            final Object
                prev = _ValueMap.get(new Integer(value));
            // A value already present under the same label is skipped, so repeating an extension
            // adds nothing; a different label for that value throws.
            if (prev != null) {
                if (!((ComponentType) prev)._label.equals(label)) {
                    throw new Exception (
                        "inconsistent enumeration extension " +
                        elem.toAsn1String());
                }
            }else {
                // A new value may not reuse a label that is already taken.
                if (_LabelMap.get(label) != null) {
                    throw new Exception (
                        "label of enumeration " +
                        elem.toAsn1String() + " already defined");
                }
                _LabelMap.put(label, elem);
                _ValueMap.put(new Integer(value), elem);
                tmp[dst++] = elem;
            }
        }
        // Trims to the dst slots filled and installs a new array, so arrays returned earlier by
        // getAll keep their old length.
        _All = new ComponentType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int c){
        return (Base) _ValueMap.get(new Integer(c));
    }

    protected Base lookup(String label){
        return lookupEnum(label);
    }

    /**
     * Returns null for an unknown label; the map is built here on demand.
     */
    public static ComponentType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ComponentType) _LabelMap.get(label);
    }

    public static ComponentType lookupEnum(int c) {
        return (ComponentType) _ValueMap.get(new Integer(c));
    }

    /**
     * Unknown values get a made-up text instead of null, e.g. 7 gives "ComponentType(7)".
     */
    public static String lookupLabel(int c) {
        final Object
            found = _ValueMap.get(new Integer(c));
        return found == null
            ? ("ComponentType(" + c + ")")
            : ((ComponentType) found)._label;
    }

    /**
     * Looks up by position in _All, not by value; a null or out-of-range index gives null.
     */
    public static ComponentType lookupIndex(Integer index){
        if (index != null){
            final int i = index.intValue();
            if (0 <= i && i < _All.length){
                return _All[i];
            }else {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the live array itself, not a copy.
     */
    public static ComponentType[] getAll(){
        return _All;
    }

    public static String toAsn1Syntax() {
    	return Base.toAsn1Syntax(_All);
    }

//##################### instance part #####################


    private ComponentType(){
        // Only extendWith calls this, setting the fields itself afterwards.
        super();
    }

    /**
     * _ValueMap is already set here, because static fields initialize in textual order and the map
     * is declared before the constants.
     */
    private ComponentType(int c, String label, String descr){
        super(_ValueMap, c, label, descr);
    }

    public static final
    ComponentType Chassis = new
        ComponentType(
            Chassis_Val,
            "Chassis",
            "Chassis");
    public static final
    ComponentType Module = new
        ComponentType(
            Module_Val,
            "Module",
            "Module");
    public static final
    ComponentType SubModule = new
        ComponentType(
            SubModule_Val,
            "SubModule",
            "SubModule");
    public static final
    ComponentType Interface = new
        ComponentType(
            Interface_Val,
            "Interface",
            "Interface");
    public static final
    ComponentType Blade = new
        ComponentType(
            Blade_Val,
            "Blade",
            "Blade");
    /**
     * Declared after the constants so each element exists when the array is filled; the order
     * fixes each constant's position for lookupIndex.
     */
    private static ComponentType[] _All = {
        ComponentType.Chassis,
        ComponentType.Module,
        ComponentType.SubModule,
        ComponentType.Interface,
        ComponentType.Blade
    };
}
