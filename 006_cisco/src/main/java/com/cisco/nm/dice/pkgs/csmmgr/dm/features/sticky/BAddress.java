/*
 * Defines a small enumeration of base-address choices: source, destination and both. Each constant
 * carries an integer value, a short label and a display description. Values resolve through
 * _ValueMap, labels through _LabelMap (built on first use), and positions through _All. extendWith
 * can append constants at run time.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final 
class BAddress extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must be initialised before the constants below, because their constructors pass it to the
     * superclass; declared after them, it would still be null at that point.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;    // Lazy initialisation

    private BAddress() {}

    private BAddress(int value, String label, String descr) {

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

        // Sized for the case where every new label is added; labels skipped as already present
        // leave trailing slots, which the copy at the end trims off.
        BAddress[] tmp = new BAddress[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);

        int dst = _All.length;
        // Values not given explicitly continue from the previous one. With the three built-in
        // constants and labels {"x","y"} but no values, x gets 4 and y gets 5; with values {10}, x
        // gets 10 and y gets 11.
        int value = _All[_All.length - 1]._value;

        for (int i=0; i<labels.length; i++) {

            String label = labels[i];

            if (i < values.length) {
                value = values[i];
            } else {
                ++value;
            }

            BAddress e = new BAddress();

            e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

            if (i < descrs.length) {
                e._descr = descrs[i];
            }

            Object o = _ValueMap.get(new Integer(value));

            // Repeating an existing value with the same label is skipped without error; the same
            // value with a different label throws.
            if (o != null) {
                if (! ((BAddress)o)._label.equals(label)) {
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

        // Assigns a new array rather than filling the old one, so arrays returned earlier by
        // getAll keep their old contents.
        _All = new BAddress[dst];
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


    public static BAddress lookupEnum(String label)
    {
        if (_LabelMap == null)
        _LabelMap = Base.constructLabelMap(_All);
        return (BAddress)_LabelMap.get(label);
    }

    public static BAddress lookupEnum(int value)
    {
        return (BAddress)_ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o =_ValueMap.get(new Integer(value));
        // Unknown values still produce a label, e.g. 7 gives "BAddress(7)".
        return o==null ? "BAddress(" + value + ")" : ((BAddress)o)._label;
    }

    public static BAddress lookupIndex(Integer index)
    {
        if (index != null) {
            int i = index.intValue();
            // A null or out-of-range index returns null instead of throwing; for example, 3
            // returns null while only the three built-in constants exist.
            if (0 <= i && i < _All.length) {
                return _All[i];
            }
        }
        return null;
    }

    public static BAddress[] getAll()
    {
        // Returns the registry array itself, not a copy.
        return _All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    public static final int source_Val = 1;
    public static final BAddress source = new BAddress(source_Val, "source", "Source");
    public static final int destination_Val = 2;
    public static final BAddress destination = new BAddress(destination_Val, "destination", "Destination");
    public static final int both_Val = 3;
    public static final BAddress both = new BAddress(both_Val, "both", "Both");
    /**
     * Must come after the constants so its initialiser can refer to them; the order here fixes the
     * position lookupIndex uses for each constant.
     */
    private static BAddress[] _All = { source, destination, both };
}
