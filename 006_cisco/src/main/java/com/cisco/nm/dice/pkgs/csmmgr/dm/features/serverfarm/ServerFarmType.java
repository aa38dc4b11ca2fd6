/*
 * Defines a closed set of server farm type literals, dnd_ns, dns_vip and none with values 1 to 3,
 * that can be extended at run time. Each literal is held in three places: _All in declaration
 * order, _ValueMap keyed by Integer value, and _LabelMap keyed by label. _LabelMap is built from
 * _All on first use. Lookups go by value, by label or by position in _All, and extendWith appends
 * to all three.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class ServerFarmType extends DescrBase {
    static final long serialVersionUID = -4763238605719389509L;

    private static Map _ValueMap, _LabelMap;

    static {
        // Created in the static block, which runs before the literal fields below are initialized,
        // so the constructor never passes a null map to the superclass.
        _ValueMap = new HashMap();
        _LabelMap = null;    // built lazily from _All
    }
    private ServerFarmType () {}

    private ServerFarmType (int value, String label, String descr) {
        super(_ValueMap, value, label, descr);
    }

    // Adds literals to the enumeration; a missing value continues from the previous one.
    // A value that is already defined must keep its label, and a new label must not exist yet.
    public static void extendWith (int[] values, String[] labels, String[] descrs) throws Exception {
        if (null == _LabelMap) _LabelMap = constructLabelMap(_All);

        // Sized for the case where every label is new. Literals whose value already exists are
        // skipped, so dst may stop short, and _All is trimmed to dst at the end.
        ServerFarmType[] tmp = new ServerFarmType[_All.length + labels.length];
        System.arraycopy (_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Numbering starts from the last literal's value. With _All ending at none (3), values
        // {10} and labels {a, b} give a = 10 and b = 11, because labels past the end of values
        // continue by one.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else value++;

            ServerFarmType e = new ServerFarmType();
            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            // A known value with the same label is accepted silently and not added again; a known
            // value with another label throws.
            Object o = _ValueMap.get(new Integer(value));
            if (null != o) {
                if (!((ServerFarmType)o)._label.equals(label))
                    throw new Exception ("inconsistent enumeration extension "
                                         + e.toAsn1String());
            } else {
                if (null != _LabelMap.get(label))
                    throw new Exception ("label of enumeration " + e.toAsn1String()
                                         + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        _All = new ServerFarmType[dst];
        System.arraycopy (tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value) {
        Integer i = new Integer (value);
        return (Base)_ValueMap.get(i);
    }

    protected Base lookup(String label) {
        return lookupEnum (label);
    }

    public static ServerFarmType lookupEnum(String label) {
        if (null == _LabelMap) _LabelMap = constructLabelMap(_All);
        return (ServerFarmType)_LabelMap.get(label);
    }

    public static ServerFarmType lookupEnum(int value) {
        Integer i = new Integer (value);
        return (ServerFarmType)_ValueMap.get(i);
    }

    public static String lookupLabel(int value) {
        Integer i = new Integer (value);
        Object o = _ValueMap.get(i);
        // Unknown values get a synthetic label, e.g. 7 gives ServerFarmType(7).
        return (null == o ? "ServerFarmType(" + value + ")"
                          : ((ServerFarmType)o)._label);
    }

    /**
     * Index is a position in _All, e.g. 0 gives dnd_ns; null or out-of-range input returns null
     * rather than throwing.
     */
    public static ServerFarmType lookupIndex (Integer index) {
        if (null != index) {
            int i = index.intValue();
            if (0 <= i && i < _All.length) return _All[i];
        }

        return null;
    }

    public static ServerFarmType[] getAll() { return _All; }

    public static String toAsn1Syntax () { return Base.toAsn1Syntax (_All); }

    public static final int dnd_ns_Val      = 1;
    public static final int dns_vip_Val      = 2;
    public static final int none_Val      = 3;

    public static final ServerFarmType dnd_ns   = new ServerFarmType(dnd_ns_Val, "dnd_ns", "dnd_ns");
    public static final ServerFarmType dns_vip   = new ServerFarmType(dns_vip_Val, "dns_vip", "dns_vip");
    public static final ServerFarmType none   = new ServerFarmType(none_Val, "none", "none");

    private static ServerFarmType[] _All = {
	dnd_ns,
	dns_vip,
	none,
    };
}
