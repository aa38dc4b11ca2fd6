package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

/** Enumeration SSLVersion */
public final class SSLVersion extends DescrBase
{
    static final long serialVersionUID = -4763238605719389509L;

    /** Maps values to the instances */
    private static Map _ValueMap = new HashMap();

    /** Maps labels to the instances; used by lookup functions and initialized on the first lookup */
    private static Map _LabelMap = null;

    public static final int SSL3_Val = 1;

    public static final int TLS1_Val = 2;

    public static final int all_Val = 3;

    private SSLVersion () {}

    /** Creates an element and registers it in the value map */
    private SSLVersion (int val, String label, String descr)
    {
	super (_ValueMap, val, label, descr);
    }

    /** Extends this enumeration by new labels. If for a label a value is not provided
     * then the value following the previously used one is taken.
     * @param values	extension values
     * @param labels	extension labels
     * @param descrs	extension descriptions
     * @throws Exception  extension fails because an inconsistent value or label is given */
    public static void extendWith (int [] values, String [] labels, String [] descrs) throws Exception
    {
	// Build the label map first so that new labels are checked against the existing elements too.
	if (_LabelMap == null)
	    _LabelMap = constructLabelMap (_All);
	SSLVersion [] tmp = new SSLVersion [_All.length + labels.length];
	System.arraycopy (_All, 0, tmp, 0, _All.length);
	int dst = _All.length;
	// Missing values continue from the last element, so extending with two labels and no values
	// gives values 4 and 5.
	int val = _All [_All.length-1]._value;
	for (int i = 0; i < labels.length; i++)
	{
	    String label = labels [i];
	    if (i < values.length)
		val = values [i];
	    else val++;
	    SSLVersion e = new SSLVersion ();
	    e._value = val;
	    e._label = label;
	    // The index is the value map size before the put, so it matches the element's slot in
	    // _All.
	    e._index = _ValueMap.size ();
	    if (i < descrs.length)
		e._descr = descrs [i];
	    // A value already present with the same label is skipped and not appended, and a different
	    // label throws. After a throw, elements already put stay in the maps while _All keeps its
	    // old contents.
	    Object o = _ValueMap.get (new Integer (val));
	    if (o != null)
		if (!((SSLVersion)o)._label.equals (label)) // inconsistent re-definition
		    throw new Exception ("inconsistent enumeration extension " + e.toAsn1String ());
		else; // ignore equal re-definition
	    else
	    {
		if (_LabelMap.get (label) != null) // inconsistent re-definition
		    throw new Exception ("label of enumeration " + e.toAsn1String () + " already defined");
		_LabelMap.put (label, e);
		_ValueMap.put (new Integer (val), e);
		tmp [dst++] = e;
	    }
	}
	// Trim to the elements actually added, since skipped re-definitions leave slots unused.
	_All = new SSLVersion [dst];
	System.arraycopy (tmp, 0, _All, 0, dst);
    }

    protected Base lookup (int val)
    {
	return (Base) _ValueMap.get (new Integer (val));
    }

    protected Base lookup (String label)
    {
	return lookupEnum (label);
    }

    /** Returns the enum element which has the given label */
    public static SSLVersion lookupEnum (String label)
    {
	// Built on the first lookup from the elements present then; extendWith adds its own labels
	// afterwards.
	if (_LabelMap == null)
	    _LabelMap = constructLabelMap (_All);
	return (SSLVersion)_LabelMap.get (label);
    }

    /** Returns the enum element which has the given value */
    public static SSLVersion lookupEnum (int val)
    {
	return (SSLVersion)_ValueMap.get (new Integer (val));
    }

    /** Returns the label of the enumeration which has the given value */
    public static String lookupLabel (int val)
    {
	Object o = _ValueMap.get (new Integer (val));
	// Unknown values give a placeholder such as "SSLVersion(7)" instead of null.
	return o == null? "SSLVersion(" + val + ")": ((SSLVersion)o)._label;
    }

    /** Looks up the enum element which has the given index */
    public static SSLVersion lookupIndex (Integer iidx)
    {
	if (iidx == null)
	    return null;
	int idx = iidx.intValue ();
	// A null or out-of-range index yields null rather than throwing.
	if (idx < 0 || idx >= _All.length)
	    return null;
	return _All [idx];
    }

    public static SSLVersion [] getAll ()
    {
	// This is the internal array itself, so changes made to it change the enumeration.
	return _All;
    }

    public static String toAsn1Syntax ()
    {
	return Base.toAsn1Syntax (_All);
    }

    /** All elements in the order in which they were declared */
    private static SSLVersion [] _All;

    public static final SSLVersion SSL3; // SSLVersion(1)
    public static final SSLVersion TLS1; // SSLVersion(2)
    public static final SSLVersion all; // SSLVersion(3)
    static
    {
        SSL3 = new SSLVersion (1, "SSL3", "SSL3");
        TLS1 = new SSLVersion (2, "TLS1", "TLS1");
        all = new SSLVersion (3, "all", "All");
        // Declaration order fixes the indices 0, 1, 2 that columns and fields store.
        _All = new SSLVersion [] {SSL3, TLS1, all};
     }
}
