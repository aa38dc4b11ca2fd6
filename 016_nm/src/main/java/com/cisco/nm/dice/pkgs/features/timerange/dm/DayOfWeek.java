package com.cisco.nm.dice.pkgs.features.timerange.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumerated type defines the days of the week
 */
public final class DayOfWeek extends DescrBase
{
    /**
     * The values 1 to 7 match Calendar.SUNDAY through Calendar.SATURDAY.
     */
    public static final int Sunday_Val = 1;
    public static final int Monday_Val = 2;
    public static final int Tuesday_Val = 3;
    public static final int Wednesday_Val = 4;
    public static final int Thursday_Val = 5;
    public static final int Friday_Val = 6;
    public static final int Saturday_Val = 7;

    /**
     * holds the basic class serialization information
     */
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must be initialized before the constants below, because each of their constructors passes
     * this map to the base class. Static initializers run in textual order.
     */
    static private Map _ValueMap  = new HashMap();
    /**
     * Built lazily from _All on the first label lookup or extension, because _All is assigned only
     * after the constants.
     */
    static private Map _LabelMap  = null;

    private DayOfWeek()
    {
    }

    private DayOfWeek(int value,String label,String descr)
    {
        super(_ValueMap,value,label,descr);
    }

    /**
     * creates and adds new enumerations
     *
     * requires the labels of the enumerations to be different from
     * any already defined enumeration label and all values to be
     * different from already defined enumeration values
     *
     * @param values numeric values
     * @param labels names of the enumeration values
     * @param descrs optional descriptions of enumeration values
     *
     * @exception Exception inconsistent extension
     */
    public static void extendWith(int[] values,String[] labels,String[] descrs) throws Exception
    {
	// extendWith adds new days. Where values are missing, numbering continues from the last value:
	// with _All ending at 7 and no values given, two new labels get 8 and 9.
	if(_LabelMap == null) _LabelMap = constructLabelMap(_All);

        DayOfWeek[] tmp =
            new DayOfWeek[_All.length + labels.length];
        System.arraycopy(_All,0,tmp,0,_All.length);
        int dst = _All.length;
        // This is the starting point for numbering; it is incremented for each label that has no
        // value.
        int value = _All[_All.length - 1]._value;
	for(int i = 0 ; i < labels.length ; i ++) {
	    String label = labels[i];
	    if(i < values.length) value = values[i]; else value ++;

            DayOfWeek e = new DayOfWeek();
	    e._value = value;
            e._label = label;
            e._index = _ValueMap.size();

	    // A label without a matching description leaves _descr unset.
	    if(i < descrs.length) e._descr = descrs[i];

            Object o;
            o = _ValueMap.get(new Integer(value));
            // A value already present with the same label is skipped. The same value with a
            // different label throws.
            if(o != null) {
                if(!((DayOfWeek)o)._label.equals(label))
                    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
		continue;
            }

            o = _LabelMap.get(label);
            if(o != null) {
                throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
	    }

            _LabelMap.put(label,e);
            _ValueMap.put(new Integer(value),e);
            tmp[dst ++] = e;
        }

        // Trims the array to the entries actually added, since skipped duplicates leave empty
        // slots in tmp.
        _All = new DayOfWeek[dst];
        System.arraycopy(tmp,0,_All,0,dst);
    }

    protected Base lookup(int value)
    {
        return (Base)_ValueMap.get(new Integer(value));
    }

    protected Base lookup(String label)
    {
        return lookupEnum(label);
    }

    /**
     * enumeration value look-up
     * @param label enumeration label
     * @return enumeration value
     */
    public static DayOfWeek lookupEnum(String label)
    {
        if(_LabelMap == null) _LabelMap = constructLabelMap(_All);
        return (DayOfWeek)_LabelMap.get(label);
    }


    /**
     * enumeration value look-up
     * @param value numeric enumeration value
     * @return enumeration value
     */
    public static DayOfWeek lookupEnum(int value)
    {
        return (DayOfWeek)_ValueMap.get(new Integer(value));
    }

    /**
     * returns a label for a numeric enumeration value
     * @param value numeric enumeration value
     * @return enumeration label
     */
    public static String lookupLabel(int value)
    {
        Object o = _ValueMap.get(new Integer(value));
        // An unknown value yields a placeholder instead of null; for example, 9 gives
        // "DayOfWeek(9)".
        return o == null ?
            "DayOfWeek(" + value + ")" : ((DayOfWeek)o)._label;
    }

    /**
     * enumeration value look-up
     * @param index enumeration index
     * @return enumeration value
     */
    public static DayOfWeek lookupIndex(Integer index)
    {
        // Takes a position in _All, not a numeric value: index 0 is Sunday, whose value is 1. A
        // null or out-of-range index gives null.
        if(index == null) return null; else {
            int i = index.intValue();
            if(0 <= i && i < _All.length)
                return _All[i]; else
                return null;
        }
    }

    /**
     * enumeration values
     * @return an array of enumeration values
     */
    public static DayOfWeek[] getAll()
    {
        // Returns the shared array itself.
        return _All;
    }

    /**
     * see com.cisco.nm.util.enum_.Base#toAsn1Syntax
     * @return ASN.1 type definition
     */

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax(_All);
    }

    public static final DayOfWeek Sunday =
        new DayOfWeek(Sunday_Val,"Sunday","Sunday");
    public static final DayOfWeek Monday =
        new DayOfWeek(Monday_Val,"Monday","Monday");
    public static final DayOfWeek Tuesday =
        new DayOfWeek(Tuesday_Val,"Tuesday","Tuesday");
    public static final DayOfWeek Wednesday =
        new DayOfWeek(Wednesday_Val,"Wednesday","Wednesday");
    public static final DayOfWeek Thursday =
        new DayOfWeek(Thursday_Val,"Thursday","Thursday");
    public static final DayOfWeek Friday =
        new DayOfWeek(Friday_Val,"Friday","Friday");
    public static final DayOfWeek Saturday =
        new DayOfWeek(Saturday_Val,"Saturday","Saturday");

    /**
     * Declared after the constants so they are non-null here. This order sets each day's index.
     */
    private static DayOfWeek[] _All =
        {
            Sunday,
            Monday,
            Tuesday,
            Wednesday,
            Thursday,
            Friday,
            Saturday,
        };
}
