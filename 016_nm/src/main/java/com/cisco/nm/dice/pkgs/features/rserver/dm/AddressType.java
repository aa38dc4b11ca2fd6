/*
 * Typesafe enumeration of two address kinds on DescrBase: ipv4 with value 1 and ipv6 with value 2.
 * Each constant registers itself in _ValueMap through the superclass constructor, and _All lists
 * the constants by position. Lookups go by number through _ValueMap, by label through _LabelMap,
 * or by position through _All. extendWith can append constants at run time. After that, every
 * lookup, getAll, and the Column, Field and Set wrappers see the larger table.
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

public final class AddressType
    extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID =
        -4763238605719389509L;
    // must be initialized before the enumeration constants below
    private static java.util.Map _ValueMap = new java.util.HashMap ();
    /**
     * Built from _All on the first label lookup or extension, not at class load, because _All is
     * assigned only after the constants.
     */
    private static java.util.Map _LabelMap = null;

    private AddressType() {}
    private AddressType (int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    /**
     * Each label becomes a constant. Its number is values[i] when that entry exists; otherwise it
     * is one more than the previous number, starting from the last existing constant. For example,
     * with _All ending at ipv6 (2), extendWith({}, {"a","b"}, {}) creates a=3 and b=4. A number
     * already mapped to the same label is skipped. A number mapped to another label throws, and so
     * does a new number whose label is already taken. A throw leaves the constants added before it
     * in both maps, while _All is not updated.
     */
    public static void extendWith(int[] values, String[] labels,
                                  String[] descrs)
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        AddressType[] tmp = new
            AddressType[_All.length +
                        labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length, value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; ++i)
        {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else                   ++value;
            AddressType e = new AddressType();
            e._value = value;
            e._label = label;
            // The position is the count of values already registered, so the first constant added
            // beyond the built-in two gets 2.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (!((AddressType) o)._label.equals(label))
                    throw new Exception("inconsistent enumeration " +
                                        "extension " + e.toAsn1String());
            }
            else
            {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration " +
                                        e.toAsn1String() + " already defined");
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }
        // Trims tmp to the entries actually added, since skipped duplicates leave unused slots at
        // its end.
        _All = new AddressType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }
    protected com.cisco.nm.util.enum_.Base
        lookup(int value)
    {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }
    protected com.cisco.nm.util.enum_.Base
        lookup(String label)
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
        // An unknown value gives text such as "AddressType(7)" instead of null.
        return (o == null ? new StringBuffer ().append ("AddressType(").append (value).append (")").toString () : ((AddressType) o)._label);
    }

    /**
     * Returns null for a null index or one outside 0..length-1. The Column and Field wrappers turn
     * stored indexes back into constants through this method.
     */
    public static AddressType lookupIndex(Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static AddressType[] getAll()
    {
    // The internal array itself is returned. A later extendWith assigns a new array, so arrays
    // returned earlier keep the old contents.
    return _All;
    }
    public static String toAsn1Syntax()
    {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }
    public static final int ipv4_Val = 1;
    public static final AddressType ipv4 = new AddressType (ipv4_Val,
        "ipv4",
        "ipv4");
    public static final int ipv6_Val = 2;
    public static final AddressType ipv6 = new AddressType (ipv6_Val,
        "ipv6",
        "ipv6");
    /**
     * Declared after the constants so they already exist when this initializer runs. lookupIndex
     * reads positions from this array, so ipv4 is 0 and ipv6 is 1.
     */
    private static AddressType [] _All = {ipv4, ipv6};
}
