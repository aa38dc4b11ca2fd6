/*
 * Enumeration of address types, ipv4 and ipv6, each with an integer value, label, description and
 * index. Two static maps find constants by value and by label. _All lists the constants in index
 * order for lookupIndex and getAll. extendWith can add constants at run time, growing both maps
 * and replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class AddressType extends DescrBase
{
    private AddressType()
    {
        super();
    }

    private AddressType(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs)
        throws Exception
    {
        // The label map is built lazily from _All the first time it is needed.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        AddressType[] tmp = new AddressType[_All.length + labels.length];

        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Values missing from the values array continue from the last one. Starting from _All {1,
        // 2}, labels {"a","b"} with empty values gives 3 and 4 at indexes 2 and 3. A value already
        // present with the same label is skipped. A different label for that value throws, and so
        // does a new value whose label is already taken.
        int value = _All[_All.length - 1]._value;
        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];

            if (i < values.length)
                value = values[i];
            else
                ++value;

            AddressType e = new AddressType();
            e._value = value;
            e._label = label;
            // The index is the count of values already mapped, which matches the slot in tmp this
            // constant fills.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (!((AddressType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
            }
            else
            {
                Object p = _LabelMap.get(label);
                if (p != null)
                    throw new Exception("label of enumeration " +
                        e.toAsn1String() + " already defined");

                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // _All is replaced by a new array trimmed to the constants actually added.
        _All = new AddressType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base) _ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    public static AddressType lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);

        return (AddressType) _LabelMap.get(label);
    }

    public static AddressType lookupEnum(int value)
    {
        return (AddressType) _ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // Unknown values give a placeholder such as AddressType(7) rather than null.
        return (o == null
            ? "AddressType(" + value + ")"
            : ((AddressType) o)._label);
    }

    public static AddressType lookupIndex(Integer index)
    {
        // Null, negative or out-of-range indexes give null.
        if ((index != null) && (0 <= index.intValue()) && (index.intValue() < _All.length))
            return _All[index.intValue()];
        else
            return null;
    }

    public static AddressType[] getAll()
    {
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * This must stay declared above the constants. Their constructor hands _ValueMap to the base
     * class, and a later declaration would still be null at that point.
     */
    private static Map _ValueMap       = new HashMap();
    private static Map _LabelMap       = null;

    public static final int ipv4_Val   = 1;
    public static final int ipv6_Val   = 2;

    public static final AddressType ipv4 = new AddressType(ipv4_Val, "ipv4", "ipv4");
    public static final AddressType ipv6 = new AddressType(ipv6_Val, "ipv6", "ipv6");

    private static AddressType[]    _All = { ipv4, ipv6 };
}
