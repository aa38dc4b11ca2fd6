package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
    Enumeration representing protocol type.
*/
public final class SvcProtocol extends DescrBase {
    // ensure backward compatibility
    static final long serialVersionUID = -4763238605719389509L;
    // maps must be initialized before the instances below are constructed
    private static Map _ValueMap = new HashMap();
    /**
     * _All is declared last, and static fields initialize in source order, so _All is still null
     * while the instances above run their constructors. The label map is therefore built from _All
     * only on the first label lookup or extension.
     */
    private static Map _LabelMap = null;
    // instances
    /**
        Any protocol.
    */
    public static final SvcProtocol any = new SvcProtocol(0, "any", "Any");
    /**
        TCP protocol.
    */
    public static final SvcProtocol tcp = new SvcProtocol(1, "tcp", "TCP");
    /**
        UDP protocol.
    */
    public static final SvcProtocol udp = new SvcProtocol(2, "udp", "UDP");
    // values
    public static final int any_Val = 0;
    /**
     * These must equal the values passed to the constructors above.
     */
    public static final int tcp_Val = 1;
    public static final int udp_Val = 2;
    // constructors
    private SvcProtocol() {
        super();
    }
    private SvcProtocol(int value, String label, String descr) {
        // _ValueMap is passed to the superclass here, so it must already exist when the static
        // instances are built.
        super(_ValueMap, value, label, descr);
    }
    // extension
    public static void extendWith(int[] values, String[] labels, String[]
            descrs) throws Exception {
        // No label lookup may have run yet.
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        SvcProtocol [] tmp =
                new SvcProtocol[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values missing from values continue from the previous one. With any, tcp and udp (last
        // value 2), values {10} and labels {a, b} give a = 10 and b = 11. With values {} they give
        // 3 and 4.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; ++i) {
            String label = labels[i];
            if (i < values.length) {
                value = values[i];
            } else {
                value++;
            }
            SvcProtocol e = new SvcProtocol();
            e._value = value;
            e._label = label;
            // The index is the number of mapped values before this put. For the first new element
            // that is 3, its slot in _All.
            e._index = _ValueMap.size();
            // A missing description is left unset.
            if (i < descrs.length) {
                e._descr = descrs[i];
            }
            //put
            Object o = _ValueMap.get(new Integer(value));
            // A value already mapped with the same label is accepted and not appended again. Any
            // other label for that value is an error.
            if (o != null) {
                if (!((SvcProtocol)o)._label.equals(label)) {
                        throw new Exception("inconsistent enumeration " +
                            "extension " + e.toAsn1String());
                }
            } else {
                // A new value whose label another element already has is rejected.
                if (_LabelMap.get(label) != null) {
                        throw new Exception("label of enumeration " +
                            e.toAsn1String() + " already defined");
                    }
                    _LabelMap.put(label, e);
                    _ValueMap.put(new Integer(value), e);
                    tmp[dst++] = e;
                }
        }
        // tmp is trimmed to the elements actually appended. _All is replaced only after every
        // label has been handled.
        _All = new SvcProtocol[dst];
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
        <code>SvcProtocol</code> based on its ASN.1 label.
        @param label label of element being looked up.
        @return element of enumeration <code>SvcProtocol</code> or
        <i>null</i>.
    */
    public static SvcProtocol lookupEnum(String label) {
        if (_LabelMap == null) {
            _LabelMap = constructLabelMap(_All);
        }
        return (SvcProtocol)_LabelMap.get(label);
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcProtocol</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return element of enumeration <code>SvcProtocol</code> or
        <i>null</i>.
    */
    public static SvcProtocol lookupEnum(int value) {
        // This looks up by value, not by position in _All. An extension with value 10 has index 3.
        return (SvcProtocol)_ValueMap.get(new Integer(value));
    }
    /**
        Method for searching up an element in enumeration
        <code>SvcProtocol</code> based on its ASN.1 value.
        @param value value of element being looked up.
        @return textual ASN.1 label.
        If value is in the enumeration returns its label. Otherwise
        returns the enumeration name followed by the value in parentheses.
    */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        // For example, lookupLabel(7) returns "SvcProtocol(7)".
        return (o == null) ? "SvcProtocol(" + value + ")" :
            ((SvcProtocol)o)._label;
    }
    /**
        General accessor requesting enumeration element
        by its index within enumeration.
        @return element having specified index in this enumeration
        or <i>null</i> in case the element does not exist.
    */
    public static SvcProtocol lookupIndex(Integer index) {
        if(index!=null)
            {
            int i = index.intValue();
            // This is a position in _All. For any, tcp and udp it equals the value.
            if(0 <= i && i < _All.length)
                return _All[i];
            }
        return null;
    }
    /**
        Accessor that requests all elements of enumeration.
        @return array of enumeration <code>SvcProtocol</code>
        elements.
    */
    public static SvcProtocol[] getAll() {
        return _All;
    }
    /**
        ASN.1 syntax.
    */
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }
    // variables
    private static SvcProtocol [] _All = {
        SvcProtocol.any,
        SvcProtocol.tcp,
        SvcProtocol.udp
    };
}
