package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
    Enumeration representing the state of service.
*/
public final class SvcState extends DescrBase {
    // ensure backward compatibility
    static final long serialVersionUID = -4763238605719389509L;
    // maps must be initialized before the instances below are constructed
    private static Map _ValueMap = new HashMap();
    /**
     * _All is declared last, and statics initialize in source order, so _All is null while the
     * instances above are constructed. The label map is therefore built from _All lazily, on the
     * first label lookup or extension.
     */
    private static Map _LabelMap = null;
    // instances
    /**
        Service is suspended.
    */
    public static final SvcState suspend = new SvcState(0, "suspend", "Suspend");
    /**
        Service is active.
    */
    public static final SvcState active = new SvcState(1, "active", "Active");
    // values
    public static final int suspend_Val = 0;
    /**
     * These must equal the values passed to the constructors above.
     */
    public static final int active_Val = 1;
    // constructors
    private SvcState() {
        super();
    }
    private SvcState(int value, String label, String descr) {
        // _ValueMap goes to the superclass here, so it must exist before the static instances are
        // built.
        super(_ValueMap, value, label, descr);
    }
    // extension
    public static void extendWith(int[] values, String[] labels, String[]
            descrs) throws Exception {
        // No label lookup may have run yet.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        SvcState [] tmp =
                new SvcState[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Missing values continue from the previous one. With suspend and active (last value 1),
        // values {5} and labels {a, b} give a = 5 and b = 6. With values {} they give 2 and 3.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            SvcState e = new SvcState();
            e._value = value;
            e._label = label;
            // The index is the count of mapped values before this put. The first new element gets
            // 2, its slot in _All.
            e._index = _ValueMap.size();
            // A missing description is left unset.
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            //put
            Object o = _ValueMap.get(new Integer(value));
            // A known value with the same label is accepted and not appended again. A different
            // label for it is an error.
            if (o != null) {
                if (!((SvcState)o)._label.equals(label)) {
                        throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
                }
            } else {
                // A new value reusing another element's label is rejected.
                if (_LabelMap.get(label) != null) {
                        throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                    }
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    tmp[dst++] = e;
                }
        }
        // tmp is trimmed to the elements appended. _All changes only after all labels are handled.
        _All = new SvcState[dst];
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
        <code>SvcState</code> based on its ASN.1 label.
        @param label label of element being looked up.
        @return element of enumeration <code>SvcState</code> or
        <i>null</i>.
    */
    public static SvcState lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (SvcState)_LabelMap.get(label);
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcState</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return element of enumeration <code>SvcState</code> or
        <i>null</i>.
    */
    public static SvcState lookupEnum(int value) {
        // Looks up by value, not by position in _All.
        return (SvcState)_ValueMap.get(new Integer(value));
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcState</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return textual ASN.1 label.
        If value is in the enumeration returns its label. Otherwise
        returns the enumeration name followed by the value in parentheses.
    */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // For example, lookupLabel(9) returns "SvcState(9)".
        return (o == null) ? "SvcState(" + value + ")" :
            ((SvcState)o)._label;
    }
    /**
        General accessor requesting enumeration element
        by its index within enumeration.
        @return element having specified index in this enumeration
        or <i>null</i> in case the element does not exist.
    */
    public static SvcState lookupIndex(Integer index) {
        if(index!=null)
            {
            int i = index.intValue();
            // This is a position in _All. For suspend and active it equals the value.
            if(0 <= i && i < _All.length)
                return _All[i];
            }
        return null;
    }
    /**
        Accessor that requests all elements of enumeration.
        @return array of enumeration <code>SvcState</code>
        elements.
    */
    public static SvcState[] getAll() {
        return _All;
    }
    /**
        ASN.1 syntax.
    */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
    // variables
    private static SvcState [] _All = {
        SvcState.suspend,
        SvcState.active
    };
}
