/*
 * Defines twelve month enumeration constants. Each carries an int value, a short label and a
 * description. Two registries sit over them: a value-to-constant map handed to the base
 * constructor of each constant, and a label-to-constant map built lazily on first use. The _All
 * array holds the constants in index order and backs getAll and lookupIndex, which the column,
 * field and set classes use to turn stored indexes back into constants. extendWith can append
 * constants at run time, updating both maps and replacing _All.
 */
package com.cisco.nm.dice.pkgs.features.timerange.ui;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration defines all values that may be used for Month field.
 **/
public final class Months
extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Keyed by Integer value. It must be initialized before the constants below, because static
     * initializers run in textual order and each constant's constructor receives this map.
     */
    private static Map _ValueMap = new HashMap();
    /**
     * Stays null until the first lookupEnum(String) or extendWith call builds it from _All.
     */
    private static Map _LabelMap = null;
    /*
    ** Private Constructors
    */
    private Months() {}
    private Months(int value, String label, String descr)
    {
	super(_ValueMap, value, label, descr);
    }
    /**
     * Missing values continue from the previous one and missing descriptions are left unset. For
     * example, with _All ending at 11, values {20} and labels {"A","B"} give A=20 and B=21, while
     * empty values with labels {"X","Y"} give 12 and 13.
     */
    public static void extendWith(int[] values, String labels[], String descrs[])
	throws Exception
    {
	if(_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}

	Months[] tmp =
	    new Months[_All.length + labels.length];

	System.arraycopy(_All, 0, tmp, 0, _All.length);
	
	{
	    int dst = _All.length;
	    int value = _All[_All.length-1]._value;
	    for(int i = 0; i < labels.length; i++) {
		String label = labels[i];
		if(i < values.length) {
		    value = values[i];
		} else {
		    value++;
		}
		Months e = new Months(); // highjack the no-arg constructor
		e._value = value;
		e._label = label;
		// The new entry's index equals the map size before insertion, which matches its position
		// in _All as long as both grow together.
		e._index = _ValueMap.size();
		if(i < descrs.length) {
		    e._descr = descrs[i];
		}
		Object o = _ValueMap.get(new Integer(value));
		// A value that is already registered under the same label is skipped silently. The same
		// value under a different label throws.
		if(o != null) {
		    if(!((Months) o)._label.equals(label)) {
			throw new Exception("inconsistent enumeration extension " +
					    e.toAsn1String());
		    }
		} else {
		    // A new value whose label is already taken throws rather than shadowing the existing
		    // constant.
		    if(_LabelMap.get(label) != null) {
			throw new Exception("label of enumeration " +
					    e.toAsn1String() +" already defined");
		    }
		    _LabelMap.put(label, e);
		    _ValueMap.put(new Integer(value), e);
		    tmp[dst++] = e;
		}
	    }
	    // tmp was sized for every label, but skipped duplicates leave unused slots, so only the
	    // first dst entries are kept.
	    _All = new Months[dst];
	    System.arraycopy(tmp, 0, _All, 0, dst);  
	}
    }
    protected Base lookup(int value)
    {
	return (Base) _ValueMap.get(new Integer(value));
    }
    protected Base lookup(String label)
    {
	return Months.lookupEnum(label);
    }
    /*
    ** Public Methods
    */
    public static Months lookupEnum(String label)
    {
	if(_LabelMap == null) {
	    _LabelMap = constructLabelMap(_All);
	}
	return (Months) _LabelMap.get(label);
    }
    public static Months lookupEnum(int value)
    {
	return (Months) _ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
	Object o = _ValueMap.get(new Integer(value));
	// Unknown values still yield a printable name, e.g. 42 gives "Months(42)".
	return (o == null)
	    ? new StringBuffer("Months(").append(value).append(")").toString()
	    : ((Months) o)._label;
    }
    public static Months lookupIndex(Integer index)
    {
	// A null index or one outside 0.._All.length-1 yields null instead of throwing.
	if(index != null && 0 <= index && index < _All.length) {
	    return _All[index.intValue()];
	} else {
	    return null;
	}
    }
    /**
     * Returns the live array without copying. extendWith swaps in a new array, so references taken
     * earlier keep the old contents.
     */
    public static Months[] getAll()
    {
	return _All;
    }
    public static String toAsn1Syntax()
    {
	return toAsn1Syntax(_All);
    }
    /*
    **  Enumeration Values
    */
	public static final int January_Val = 0;
	public static final int February_Val = 1;
	public static final int March_Val = 2;
	public static final int April_Val = 3;
	public static final int May_Val = 4;
	public static final int June_Val = 5;
	public static final int July_Val = 6;
	public static final int August_Val = 7;
	public static final int September_Val = 8;
	public static final int October_Val = 9;
	public static final int Novenber_Val = 10;
	public static final int December_Val = 11;

    public static final Months January =
	new Months(January_Val, "January",
		     "January");
    public static final Months February =
	new Months(February_Val, "February",
		     "February");
    public static final Months March =
	new Months(March_Val, "March",
		     "March");
    public static final Months April =
	new Months(April_Val, "April",
		     "April");
    public static final Months May =
	new Months(May_Val, "May",
		     "May");
    public static final Months June =
	new Months(June_Val, "June",
		     "June");
    public static final Months July =
	new Months(July_Val, "July",
		     "July");
    public static final Months August =
	new Months(August_Val, "August",
		     "August");
    public static final Months September =
	new Months(September_Val, "September",
		     "September");
    public static final Months October =
	new Months(October_Val, "October",
		     "October");
    public static final Months Novenber =
	new Months(Novenber_Val, "Novenber",
		     "November");
    public static final Months December =
	new Months(December_Val, "December",
		     "December");

    /*
    ** Private Data Members
    */
    private static Months _All[] = {
	January,
	February,
	March,
	April,
	May,
	June,
	July,
	August,
	September,
	October,
	Novenber,
	December
	};
}
