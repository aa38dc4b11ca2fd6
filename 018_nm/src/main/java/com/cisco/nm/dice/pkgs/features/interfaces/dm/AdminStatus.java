/*
 * Defines the two administrative status constants, up with value 1 and down with value 2, as
 * DescrBase instances that each carry a number, a label and a description. A static map keys the
 * instances by value and a lazily built map keys them by label. The _All array keeps them in
 * declaration order for lookup by position. extendWith can add entries at run time, which updates
 * both maps and replaces _All.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AdminStatus extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Created in the static block, which sits above the constants, so it already exists when their
     * constructors receive it.
     */
    private static Map _ValueMap;
    /**
     * Stays null until the first label lookup or extension builds it from _All.
     */
    private static Map _LabelMap;
    static {
        _ValueMap = new HashMap();
        _LabelMap = null; //lazy initialization
    }

    private AdminStatus() {}
    private AdminStatus(int value, String label, String descr) {
		super(_ValueMap, value, label, descr);
    }
    
    /**
     * Adds entries in the order of labels. A missing value continues from the previous one, and a
     * missing description is left unset.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        AdminStatus[] tmp = new AdminStatus[_All.length+labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Numbering starts from the last entry of _All. With values {5} and labels {"a","b"}, "a"
        // gets 5 and "b" gets 6. With no values at all, they get 3 and 4.
        int value = _All[_All.length-1]._value; //last defined value
        for (int i=0;i<labels.length;i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;
            AdminStatus e = new AdminStatus();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o =_ValueMap.get(new Integer(value));
            // A value that is already present is accepted only with the same label, and it is then
            // skipped and not added to tmp. Re-applying an extension therefore adds nothing, while
            // a different label throws.
            if (o != null) { // existing enumeration value
                if (!((AdminStatus)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else { // new enumeration value
                o = _LabelMap.get(label);
                if (o != null) // already used label
                    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // tmp was sized for the case where every label is new, so only the dst slots that were
        // filled are kept.
        _All = new AdminStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static AdminStatus lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All); //lazy initialization
        return (AdminStatus)_LabelMap.get(label);
    }

    public static AdminStatus lookupEnum(int value) {
        return (AdminStatus)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a text such as "AdminStatus(7)" rather than null.
        return ((o == null) ? "AdminStatus(" + value + ")": ((AdminStatus)o)._label);
    }
    
    public static AdminStatus lookupIndex(Integer index) {
        // A null, negative or too large index gives null. Index 1 gives down.
        if (index != null && 0 <= index && index < _All.length)
            return _All[index];
        return null;
    }

    /**
     * Returns the array itself and not a copy; extendWith replaces it with a new array.
     */
    public static AdminStatus[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    /** Value of enumeration 'up'. */
    public static final AdminStatus up = new AdminStatus(AdminStatus.up_Val, "up", "up");
    public static final int up_Val = 1;

    /** Value of enumeration 'down'. */
    public static final AdminStatus down = new AdminStatus(AdminStatus.down_Val, "down", "down");
    public static final int down_Val = 2;

    /**
     * Declared last, so it is assigned only after both constants are constructed.
     */
    private static AdminStatus[] _All = { up, down };

}
