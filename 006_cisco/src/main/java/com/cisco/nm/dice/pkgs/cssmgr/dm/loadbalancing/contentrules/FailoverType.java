/*
 * Enumeration of failover choices with three built-in constants (linear, bypass, next) that can be
 * extended at run time. Each constant hands _ValueMap to the Base constructor, and value lookups
 * read that map. A label map is built lazily from _All on first label lookup, and _All holds the
 * constants that index lookups use. extendWith appends new constants to both maps and to _All. The
 * lookups and the column, field and set classes all read this shared static state.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class FailoverType extends DescrBase {

    /**
     * Fixed so that the serialized form stays compatible when the class is recompiled.
     */
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Initialised above the constants because their constructor passes it to Base; static
     * initialisers run in textual order, so declaring it below them would hand Base a null map.
     */
    private static Map _ValueMap = new HashMap();

    private static Map _LabelMap = null;

    public static final int linear_Val = 0;
    public static final int bypass_Val = 1;
    public static final int next_Val = 2;

    /**
     * Used only by extendWith, which then sets _value, _label, _index and _descr directly.
     */
    private FailoverType() {
        // only for extension
    }

    private FailoverType(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
         if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
         // Sized for the case where every label is new; the unused tail is dropped when _All is
         // rebuilt after the loop.
         FailoverType[] tmp = new FailoverType[_All.length + labels.length];
         System.arraycopy(_All, 0, tmp, 0, _All.length);
         int dst = _All.length;
         // Values without an explicit entry continue from the previous one. With next (2) last,
         // values {5} and labels {"a","b"} give a = 5 and b = 6, and an empty values array gives a
         // = 3 and b = 4.
         int value = _All[_All.length - 1]._value;
         for (int i = 0; i < labels.length; i++) {
             String label = labels[i];
             if (i < values.length) {
                 value = values[i];
             } else {
                 value += 1;
             }
             FailoverType e = new FailoverType();
             e._value = value;
             e._label = label;
             // The index is taken from the value map's current size; a description is set only
             // when descrs has an entry at this position.
             e._index = _ValueMap.size();
             if (i < descrs.length) {
                 e._descr = descrs[i];
             }
             // A value already present with the same label is skipped silently, and one with a
             // different label is rejected. A new value whose label is already taken is also
             // rejected. An exception midway leaves earlier new entries in both maps but _All
             // unchanged, since _All is only rebuilt after the loop.
             Object o = _ValueMap.get(new Integer(value));
             if (o != null) {
                 if (! ((FailoverType)o)._label.equals(label)) {
                     throw new Exception(new StringBuffer().append("inconsistent enumeration extension ").
                                                            append(e.toAsn1String()).toString());
                 }
             } else {
                 if (_LabelMap.get(label) != null) {
                     throw new Exception(new StringBuffer().append("label of enumeration ").
                                                            append(e.toAsn1String()).
                                                            append(" already defined").toString());
                 }
                 _LabelMap.put(label, e);
                 _ValueMap.put(new Integer(value), e);
                 tmp[dst++] = e;
             }
         }
         _All = new FailoverType[dst];
         System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static FailoverType lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (FailoverType)_LabelMap.get(label);
    }

    public static FailoverType lookupEnum(int value) {
        return (FailoverType)_ValueMap.get(new Integer(value));
    }

    /**
     * Unknown values render as a placeholder, e.g. 7 gives "FailoverType(7)".
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return o == null ? new StringBuffer().append("FailoverType(").append(value).append(")").toString() : ((FailoverType)o)._label;
    }

    /**
     * Indexes are positions in _All; null or out-of-range input returns null rather than throwing.
     */
    public static FailoverType lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static FailoverType[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final FailoverType linear = new FailoverType(linear_Val, "linear", "Linear");
    public static final FailoverType bypass = new FailoverType(bypass_Val, "bypass", "Bypass");
    public static final FailoverType next = new FailoverType(next_Val, "next", "Next");

    /**
     * Declared after the constants so they exist when the array is filled. extendWith replaces
     * this array, so a result of getAll() taken earlier does not show later extensions.
     */
    private static FailoverType[] _All = {linear,
                                          bypass,
                                          next};
}
