/*
 * Typesafe enumeration of two server kinds on DescrBase: host with value 1 and redirect with value
 * 2. Each constant registers itself in _ValueMap through the superclass constructor, and _All
 * orders the constants by position. Lookups go by number through _ValueMap, by label through
 * _LabelMap, or by position through _All. extendWith can add constants at run time; later lookups,
 * getAll, and the Column, Field and Set wrappers all see them. RealServer.parse resolves the TYPE
 * label through lookupEnum(String).
 */
package com.cisco.nm.dice.pkgs.features.rserver.dm;

/**
 * This is an enumerated data type for specifying server type.
 */
public final class RealServerType
    extends com.cisco.nm.util.enum_.DescrBase
{
    static final long serialVersionUID =
        -4763238605719389509L;
    // must be initialized before the enumeration constants below
    private static java.util.Map _ValueMap = new java.util.HashMap ();
    /**
     * Built from _All on first use, since _All is assigned only after the constants below.
     */
    private static java.util.Map _LabelMap = null;

    private RealServerType() {}
    private RealServerType (int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }
    /**
     * Each label becomes a constant. Its number is values[i] if given, else one more than the
     * previous number, starting from the last existing constant. For example, with _All ending at
     * redirect (2), extendWith({5}, {"x","y"}, {"X"}) gives x=5 with description X, and y=6 with
     * none. A number already mapped to the same label is skipped. A number mapped to another label
     * throws, as does a new number whose label already exists. A throw leaves earlier additions in
     * both maps but does not update _All.
     */
    public static void extendWith(int[] values, String[] labels,
                                  String[] descrs)
        throws Exception
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        RealServerType[] tmp = new
            RealServerType[_All.length +
                        labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length, value = _All[_All.length-1]._value;
        for (int i = 0; i < labels.length; ++i)
        {
            String label = labels[i];
            if (i < values.length) value = values[i];
            else                   ++value;
            RealServerType e = new RealServerType();
            e._value = value;
            e._label = label;
            // The new position is the number of values already registered, for example 2 for the
            // first constant after host and redirect.
            e._index = _ValueMap.size();
            if (i < descrs.length)
                e._descr = descrs[i];
            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (!((RealServerType) o)._label.equals(label))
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
        // Copies only the filled part of tmp, because skipped duplicates leave unused slots at its
        // end.
        _All = new RealServerType[dst];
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
    public static RealServerType lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
        return (RealServerType) _LabelMap.get(label);
    }
    public static RealServerType lookupEnum(int value)
    {
        return (RealServerType) _ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value gives text such as "RealServerType(9)" instead of null.
        return (o == null ? new StringBuffer ().append ("RealServerType(").append (value).append (")").toString () : ((RealServerType) o)._label);
    }

    /**
     * Null for a null index or one outside 0..length-1. This is how the Column and Field wrappers
     * turn stored indexes into constants.
     */
    public static RealServerType lookupIndex(Integer index)
    {
        if (index != null)
        {
            int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i];
        }
        return null;
    }

    public static RealServerType[] getAll()
    {
    // The internal array itself is returned. extendWith assigns a new array, so arrays returned
    // earlier keep the old contents.
    return _All;
    }
    public static String toAsn1Syntax()
    {
        return com.cisco.nm.util.enum_.Base.toAsn1Syntax(_All);
    }
    public static final int host_Val = 1;
    public static final RealServerType host = new RealServerType (host_Val,
        "host",
        "HOST");
    public static final int redirect_Val = 2;
    public static final RealServerType redirect = new RealServerType (redirect_Val,
        "redirect",
        "REDIRECT");
    /**
     * Must follow the constants so that they exist when this initializer runs. Positions here are
     * host 0 and redirect 1, as read by lookupIndex.
     */
    private static RealServerType [] _All = {host, redirect};
}
