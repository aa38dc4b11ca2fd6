/*
 * Defines an extensible enumeration of protocols, tcp, udp and any with values 0, 1 and 2, each
 * carrying a label and a description. Values are looked up through _ValueMap and labels through
 * _LabelMap, which is built lazily from _All on first use. extendWith can append new members at
 * run time and replaces _All with the longer array.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class Protocol extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Declared before the constants below, so static initialization has already created it when
     * their constructors pass it to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;


    public static final int tcp_Val = 0;
    public static final int udp_Val = 1;
    public static final int any_Val = 2;


    private Protocol() { }

    private Protocol(int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        Protocol[] tmp = new Protocol[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
        // Values not given explicitly continue from the last member: with no values and labels a
        // and b, they become 3 and 4; with values {7} they become 7 and 8.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                ++value;
            Protocol e = new Protocol();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            // A value already present is accepted only with the same label and is then not
            // appended again; a different label, or a new value reusing an existing label, throws.
            if (o != null) {
                if (!(((Protocol) o) ._label.equals(label)))
                    throw new Exception("inconsistent enumeration extension " + 
                        e.toAsn1String());
            } else {
                if ((Protocol) _LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " + 
                        e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new Protocol[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label) {
        return lookupEnum(label);
    }

    public static Protocol lookupEnum(String label) {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (Protocol) _LabelMap.get(label);
    }

    public static Protocol lookupEnum(int value) {
        return (Protocol) _ValueMap.get(new Integer(value));
    }

    /**
     * An unknown value still yields text, such as Protocol(5) for 5.
     */
    public static String lookupLabel(int value) {
        Object o = _ValueMap.get(new Integer(value));
        return (o == null) ?
            "Protocol(" + value + ")"
            :
            ((Protocol) o) ._label;
    }

    public static Protocol lookupIndex(Integer index) {
        if (index != null) {
            int i = index.intValue();
            if (0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static Protocol[] getAll() {
        return _All;
    }

    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final Protocol tcp
        = new Protocol(tcp_Val, "tcp", "TCP");
    public static final Protocol udp
        = new Protocol(udp_Val, "udp", "UDP");
    public static final Protocol any
        = new Protocol(any_Val, "any", "ANY");

    /**
     * Declared after the constants, so it holds them already built; lookupIndex maps 0 to tcp, 1
     * to udp and 2 to any.
     */
    private static Protocol[] _All = {tcp, udp, any};
}
