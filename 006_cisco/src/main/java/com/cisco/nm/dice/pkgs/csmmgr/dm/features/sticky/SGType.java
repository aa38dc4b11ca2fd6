/*
 * Defines an enumeration of sticky-group types: cookie, header, ssl, netmask and all, numbered 1
 * to 5. Each constant carries a value, a short label and a description. Values resolve through
 * _ValueMap, labels through the lazily built _LabelMap, and positions through _All. extendWith
 * appends constants at run time, and the column, field and set classes read them via getAll and
 * lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final 
class SGType extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialised before the constants, whose constructors receive it; placed after them,
     * it would still be null during their construction.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;    // Lazy initialisation

    private SGType() {}

    private SGType(int value, String label, String descr) {

        super(_ValueMap, value, label, descr);

    }

    public static void extendWith(
                                  int[] values,
                                  String[] labels,
                                  String[] descrs
                                  )
        throws Exception
    {
        if (_LabelMap == null) {
            _LabelMap = Base.constructLabelMap(_All);
        }

        // Allows room for every new label; slots left unused by skipped duplicates are trimmed
        // when _All is rebuilt.
        SGType[] tmp = new SGType[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Numbering continues from the last constant when no value is given: with labels {"x"} and
        // no values, x gets 6.
        int value = _All[_All.length - 1]._value;

        for (int i=0; i<labels.length; i++) {

            String label = labels[i];

            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }

            SGType e = new SGType();

            e._value = value;
            e._label = label;
            // The index is taken from the map's size at this moment, before the new entry is put
            // into it.
            e._index = _ValueMap.size();

            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            Object o = _ValueMap.get(new Integer(value));

            // Re-adding value 3 as "ssl" is silently skipped, but value 3 with label "foo" throws
            // the inconsistency exception.
            if (o != null) {
                if (! ((SGType)o)._label.equals(label)) {
                    throw new Exception("inconsistent enumeration extension "+e.toAsn1String());
                }

            } else
            {
                // check label
                if (_LabelMap.get(label) != null) {
                    throw new Exception("label of enumeration "+e.toAsn1String()+" already defined");
                }
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
                tmp[dst++] = e;
            }
        }

        // Replaces _All with a trimmed copy; arrays returned earlier by getAll keep their previous
        // contents.
        _All = new SGType[dst];
        System.arraycopy(tmp, 0, _All, 0, dst);
    }

    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }


    public static SGType lookupEnum(String label)
    {
        if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
        return (SGType)_LabelMap.get(label);
    }

    public static SGType lookupEnum(int value)
    {
        return (SGType)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o =_ValueMap.get(new Integer(value));
        // An unknown value such as 9 gives "SGType(9)" rather than null.
        return o==null ? "SGType(" + value + ")" : ((SGType)o)._label;
    }

    public static SGType lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range index returns null, e.g. 5 while only the five built-in
            // constants exist.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static SGType[] getAll()
    {
        // Hands out the registry array itself, not a copy.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    public static final int cookie_Val = 1;
    /**
     * The empty-string concatenation leaves the description as just "Cookie"; the same holds for
     * the other constants.
     */
    public static final SGType cookie = new SGType(cookie_Val, "cookie", "" + "Cookie" + "");
    public static final int header_Val = 2;
    public static final SGType header = new SGType(header_Val, "header", "" + "Header" + "");
    public static final int ssl_Val = 3;
    public static final SGType ssl = new SGType(ssl_Val, "ssl", "" + "SSL" + "");
    public static final int netmask_Val = 4;
    public static final SGType netmask = new SGType(netmask_Val, "netmask", "" + "Netmask" + "");
    public static final int all_Val = 5;
    public static final SGType all = new SGType(all_Val, "all", "" + "All" + "");
    /**
     * Must follow the constants it refers to; its order fixes the positions lookupIndex returns,
     * so cookie is at 0 and all is at 4.
     */
    private static SGType[] _All = { cookie, header, ssl, netmask, all };
}
