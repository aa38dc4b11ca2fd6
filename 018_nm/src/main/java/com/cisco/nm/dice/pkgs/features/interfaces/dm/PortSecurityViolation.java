/*
 * Defines a closed set of port-security violation actions (protect, restrict and shutdown, valued
 * 1 to 3) as singleton objects that can be found by numeric value, by label or by position. Each
 * constant's constructor hands the shared value map to DescrBase. The label map is built lazily
 * from _All on the first label lookup, and _All holds the position order that lookupIndex uses.
 * extendWith can append further entries at run time, and all later lookups then see them.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class PortSecurityViolation extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /**
     * Must stay declared above the constants, because static initializers run in text order and
     * the constants' constructors pass this map to the base class, so it has to exist already.
     */
    private static Map _ValueMap  = new HashMap();
    /**
     * Left null until a label lookup or extendWith needs it, then filled from _All by
     * Base.constructLabelMap.
     */
    private static Map _LabelMap  = null;

    private PortSecurityViolation() {}

    private PortSecurityViolation(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    /**
     * Appends one entry per label, and labels past the end of values continue numbering from the
     * previous value. For example, with shutdown last at 3, values {10} and labels {"a","b"} give
     * a=10 and b=11, and with no values at all they give 4, 5 and so on.
     */
    public static void extendWith(int[] values, String[] labels, String[] descrs) throws Exception
    {
        if (_LabelMap == null)
	    _LabelMap = Base.constructLabelMap(_All);

	// Sized for the case where every label is new; the final copy trims it to the entries actually
	// added.
	PortSecurityViolation[] tmp = new PortSecurityViolation[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;
	// Seed for auto-numbering when values is shorter than labels.
	int value = _All[_All.length-1]._value;

	for (int i=0; i<labels.length; i++)
	{
	    String label = labels[i];
	    if (i < values.length)
		value = values[i];
	    else
	        value++;

	    PortSecurityViolation e = new PortSecurityViolation();
	    e._value = value;
	    e._label = label;
	    // The new entry's index is the current size of the value map, taken before the entry is
	    // inserted.
	    e._index = PortSecurityViolation._ValueMap.size();

	    // Entries past the end of descrs get no description.
	    if (i < descrs.length)
	        e._descr = descrs[i];

            // A value already present with the same label is skipped without error and not
            // appended again, so repeating a call is harmless; the same value under a different
            // label is rejected.
            Object o = PortSecurityViolation._ValueMap.get(new Integer(value));
	    if (o != null)
	    {
		if (!((PortSecurityViolation)o)._label.equals(label))
		    throw new Exception("inconsistent enumeration extension " + e.toAsn1String());
	    }
	    else
	    {
		// A label already bound to another value is rejected, so label lookups stay unambiguous.
		if (PortSecurityViolation._LabelMap.get(label) != null)
		    throw new Exception("label of enumeration " + e.toAsn1String() + " already defined");
		else
		{
		    PortSecurityViolation._ValueMap.put(new Integer(value),e);
		    PortSecurityViolation._LabelMap.put(label, e);
		    tmp[dst++] = e;
		}
	    }
	}
        // Replaces _All with a new array, so a reference taken earlier from getAll keeps the old
        // list.
        PortSecurityViolation._All = new PortSecurityViolation[dst];
        System.arraycopy(tmp, 0, PortSecurityViolation._All, 0, dst);
    }

    protected com.cisco.nm.util.enum_.Base lookup(int value)
    {
        return (com.cisco.nm.util.enum_.Base) _ValueMap.get(new Integer(value));
    }

    protected com.cisco.nm.util.enum_.Base lookup(String label)
    {
        return PortSecurityViolation.lookupEnum(label);
    }

    public static PortSecurityViolation lookupEnum(String label)
    {
        if ( PortSecurityViolation._LabelMap == null )
           PortSecurityViolation._LabelMap = Base.constructLabelMap(PortSecurityViolation._All);

        return (PortSecurityViolation)PortSecurityViolation._LabelMap.get(label);
    }

    public static PortSecurityViolation lookupEnum(int value)
    {
        return (PortSecurityViolation)PortSecurityViolation._ValueMap.get(new Integer(value));
    }

    public static String lookupLabel(int value)
    {
        Object o = PortSecurityViolation._ValueMap.get(new Integer(value));
        // Unknown values give a readable placeholder rather than null; for example, 7 yields
        // "PortSecurityViolation(7)".
        return (o == null) ? "PortSecurityViolation(" + value + ")" : ((PortSecurityViolation) o)._label;
    }

    public static PortSecurityViolation lookupIndex(Integer index)
    {
	// Null, negative or too-large indices give null instead of throwing.
	if (index != null)
	{
	    int i = index.intValue();
	    if (0<=i && i<PortSecurityViolation._All.length)
	        return PortSecurityViolation._All[i];
	}
	return null;
    }

    public static PortSecurityViolation[] getAll()
    {
        // Hands out the array itself, not a copy, so writes into it change what lookupIndex
        // returns.
        return PortSecurityViolation._All;
    }

    public static String toAsn1Syntax()
    {
        return Base.toAsn1Syntax( PortSecurityViolation._All );
    }

    public static final int protect_Val = 1;
    public static final int restrict_Val = 2;
    public static final int shutdown_Val = 3;

    public static final PortSecurityViolation protect = new PortSecurityViolation( protect_Val, "protect", "Protect");
    public static final PortSecurityViolation restrict = new PortSecurityViolation( restrict_Val, "restrict", "Restrict");
    public static final PortSecurityViolation shutdown = new PortSecurityViolation( shutdown_Val, "shutdown", "Shutdown");

    /**
     * Declared after the constants so they are already built when this initializer runs; their
     * order here sets indices 0 to 2.
     */
    private static PortSecurityViolation[] _All = new PortSecurityViolation[]
    {
         protect,
         restrict,
         shutdown
    };

}
