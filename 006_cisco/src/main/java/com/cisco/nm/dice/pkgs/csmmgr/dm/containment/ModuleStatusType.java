/*
 * Defines module states as a type-safe enumeration: three public constants, each with an int
 * value, a label and a description, plus static lookups by value, by label and by position. Values
 * resolve through _ValueMap, labels through _LabelMap, built from _All on first use, and positions
 * index into _All. extendWith appends entries at run time and swaps in a longer _All, so later
 * lookups and getAll include them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final
class ModuleStatusType extends DescrBase {
    static final long
        serialVersionUID = -4763238605719389509L;

//##################### static part #####################

    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until extendWith or lookupEnum(String) first needs it; it is then built from _All
     * and kept current by extendWith.
     */
    private static Map _LabelMap = null;

    /**
     * For these three constants the value also equals the position in _All, so lookup by value and
     * lookupIndex agree for them.
     */
    public static final int
        Ok_Val = 0,
        Up_Val = 1,
        Down_Val = 2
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
        // The label map must exist before the loop so each new label can be checked against the
        // existing ones.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        // Sized for the case where every label is new; skipped repeats leave unused trailing
        // slots, dropped by the final copy.
        ModuleStatusType[] tmp =
            new ModuleStatusType[_All.length + labels.length];
        System.arraycopy(
            _All,         0,
            tmp,          0,
            _All.length);
        int dst = _All.length;
        // Numbering continues from the last entry of _All, which starts with three entries and
        // only grows. Example: if that value is 2 and values is empty, labels A and B get 3 and 4.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            final String label = labels[i];
            if (i < values.length) {
                value = values[i];
            }else {
                ++value;
            }
            final ModuleStatusType
                elem = new ModuleStatusType();
            elem._value = value;
            elem._label = label;
            // The index is the current size of _ValueMap, which matches the position in _All only
            // while each entry of _All is registered there.
            elem._index = _ValueMap.size();
            if (i < descrs.length) {
                elem._descr = descrs[i];
            }
            final Object
                prev = _ValueMap.get(new Integer(value));
            // A value already present under the same label is skipped; a different label for that
            // value throws.
            if (prev != null) {
                if (!((ModuleStatusType) prev)._label.equals(label)) {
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
        // Trims to the dst slots filled; arrays returned earlier by getAll keep their old length.
        _All = new ModuleStatusType[dst];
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
    public static ModuleStatusType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (ModuleStatusType) _LabelMap.get(label);
    }

    public static ModuleStatusType lookupEnum(int c) {
        return (ModuleStatusType) _ValueMap.get(new Integer(c));
    }

    /**
     * Unknown values get a made-up text, e.g. 5 gives "ModuleStatusType(5)".
     */
    public static String lookupLabel(int c) {
        final Object
            found = _ValueMap.get(new Integer(c));
        return found == null
            ? ("ModuleStatusType(" + c + ")")
            : ((ModuleStatusType) found)._label;
    }

    /**
     * Looks up by position in _All, not by value; a null or out-of-range index gives null.
     */
    public static ModuleStatusType lookupIndex(Integer index){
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
    public static ModuleStatusType[] getAll(){
        return _All;
    }

    public static String toAsn1Syntax() {
    	return Base.toAsn1Syntax(_All);
    }

//##################### instance part #####################


    private ModuleStatusType(){
        super();
    }

    /**
     * _ValueMap is already set here, because static fields initialize in textual order and the map
     * is declared first.
     */
    private ModuleStatusType(int c, String label, String descr){
        super(_ValueMap, c, label, descr);
    }

    public static final
    ModuleStatusType Ok = new
        ModuleStatusType(
            Ok_Val,
            "Ok",
            "Ok");
    public static final
    ModuleStatusType Up = new
        ModuleStatusType(
            Up_Val,
            "Up",
            "Up");
    public static final
    ModuleStatusType Down = new
        ModuleStatusType(
            Down_Val,
            "Down",
            "Down");
    /**
     * Declared after the constants so each element exists when the array is filled; the order
     * fixes each position for lookupIndex.
     */
    private static ModuleStatusType[] _All = {
        ModuleStatusType.Ok,
        ModuleStatusType.Up,
        ModuleStatusType.Down
    };
}
