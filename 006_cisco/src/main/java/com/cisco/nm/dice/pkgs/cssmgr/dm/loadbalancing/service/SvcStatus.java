package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
    Enumeration to describe the status of a service.<br>
*/
public final class SvcStatus extends DescrBase {
    // ensure backward compatibility
    static final long serialVersionUID = -4763238605719389509L;
    // maps must be initialized before the instances below are constructed
    private static Map _ValueMap = new HashMap();
    /**
     * _All is declared last, and static fields initialize in source order, so _All is null while
     * the instances above run their constructors. The label map is therefore built from _All
     * lazily, on the first label lookup or extension.
     */
    private static Map _LabelMap = null;
    // instances
    /**
        Service has been suspended.
    */
    public static final SvcStatus suspended = new SvcStatus(0, "suspended", "Suspended");
    /**
        Service is down.
    */
    public static final SvcStatus down = new SvcStatus(1, "down", "Down");
    /**
        Service is in a dying state.
    */
    public static final SvcStatus dying = new SvcStatus(2, "dying", "Dying");
    /**
        Service is active.
    */
    public static final SvcStatus alive = new SvcStatus(3, "alive", "Alive");
    // values
    public static final int suspended_Val = 0;
    /**
     * These must equal the values passed to the constructors above.
     */
    public static final int down_Val = 1;
    public static final int dying_Val = 2;
    public static final int alive_Val = 3;
    // constructors
    private SvcStatus() {
        super();
    }
    private SvcStatus(int value, String label, String descr) {
        // _ValueMap is handed to the superclass here, so it must exist before the static instances
        // are built.
        super(_ValueMap, value, label, descr);
    }
    // extension
    public static void extendWith(int[] values, String[] labels, String[]
            descrs) throws Exception {
        // No label lookup may have run yet.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        SvcStatus [] tmp =
                new SvcStatus[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Missing values continue from the previous one. With suspended through alive (last value
        // 3), values {10} and labels {a, b} give a = 10 and b = 11. With values {} they give 4 and
        // 5.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            SvcStatus e = new SvcStatus();
            e._value = value;
            e._label = label;
            // The index is the count of mapped values before this put. The first new element gets
            // 4, its slot in _All.
            e._index = _ValueMap.size();
            // A missing description is left unset.
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            //put
            Object o = _ValueMap.get(new Integer(value));
            // A known value with the same label is accepted and not appended again. Another label
            // for that value is an error.
            if (o != null) {
                if (!((SvcStatus)o)._label.equals(label)) {
                        throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
                }
            } else {
                // A new value whose label another element already uses is rejected.
                if (_LabelMap.get(label) != null) {
                        throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                    }
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    tmp[dst++] = e;
                }
        }
        // tmp is trimmed to the elements appended. _All is replaced only after every label is
        // handled.
        _All = new SvcStatus[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    // information
    /**
        Inner lookup implementation.
    */
    protected Base lookup(int value) {
        return (Base)_ValueMap.get(new Integer(value));
    }
    /**
        Inner lookup implementation.
    */
    protected Base lookup(String label) {
        // Goes through lookupEnum so that the label map is built on demand.
        return lookupEnum(label);
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcStatus</code> based on its ASN.1 label.
        @param label label of element being looked up.
        @return element of enumeration <code>SvcStatus</code> or
        <i>null</i>.
    */
    public static SvcStatus lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (SvcStatus)_LabelMap.get(label);
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcStatus</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return element of enumeration <code>SvcStatus</code> or
        <i>null</i>.
    */
    public static SvcStatus lookupEnum(int value) {
        // Looks up by value, not by position in _All. An extension with value 10 has index 4.
        return (SvcStatus)_ValueMap.get(new Integer(value));
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcStatus</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return textual ASN.1 label.
        If value is in the enumeration returns its label. Otherwise
        returns the enumeration name followed by the value in parentheses.
    */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // For example, lookupLabel(7) returns "SvcStatus(7)".
        return (o == null) ? "SvcStatus(" + value + ")" :
            ((SvcStatus)o)._label;
    }
    /**
        General accessor requesting enumeration element
        by its index within enumeration.
        @return element having specified index in this enumeration
        or <i>null</i> in case the element does not exist.
    */
    public static SvcStatus lookupIndex(Integer index) {
        if(index!=null)
            {
            int i = index.intValue();
            // This is a position in _All. For the four built-in elements it equals the value.
            if(0 <= i && i < _All.length)
                return _All[i];
            }
        return null;
    }
    /**
        Accessor that requests all elements of enumeration.
        @return array of enumeration <code>SvcStatus</code>
        elements.
    */
    public static SvcStatus[] getAll() {
        return _All;
    }
    /**
        ASN.1 syntax.
    */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
    // variables
    private static SvcStatus [] _All = {
        SvcStatus.suspended,
        SvcStatus.down,
        SvcStatus.dying,
        SvcStatus.alive
    };
}
