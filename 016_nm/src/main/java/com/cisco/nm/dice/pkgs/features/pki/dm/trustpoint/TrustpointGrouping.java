/*
 * Defines four grouping modes for trustpoints as singleton instances, each with an int value, a
 * label and a human-readable description. Three shared static tables back every lookup: _ValueMap
 * keyed by boxed value, _LabelMap built on demand from _All, and _All, whose order gives each
 * instance its index. extendWith may append instances, and the column, field and set classes read
 * the current _All through getAll.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint;

import com.cisco.nm.util.enum_.Base;
import com.cisco.nm.util.enum_.DescrBase;

import java.util.HashMap;
import java.util.Map;

public final class TrustpointGrouping extends DescrBase {

    static final long serialVersionUID = -4763238605719389509L;
    /**
     * Must stay above the constants: static initializers run in text order, and each constant's
     * constructor passes this map to the base class.
     */
    private static Map _ValueMap = new HashMap();
    private static Map _LabelMap = null;
    
    public static final int ENROLLMENT_Val = 0;
    public static final int EXPIRY_Val = 1;
    public static final int CA_Val = 2;
    public static final int NOGROUPING_Val = 3;

    private TrustpointGrouping() { super(); }
    private TrustpointGrouping(int value, String label, String descr)
    {
        super(_ValueMap, value, label, descr);
    }

    public static void extendWith(int[] values, String[] labels, String[] descrs) 
        throws Exception
    {
        // Built here too, so the duplicate-label check below sees all existing labels even if no
        // label lookup has happened yet.
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    
        TrustpointGrouping[] tmp = 
            new TrustpointGrouping[_All.length + labels.length];
        System.arraycopy(_All, 0, tmp, 0, _All.length);
        int dst = _All.length;

        // Numbering continues from the last entry: after NOGROUPING (3), labels {"X","Y","Z"} with
        // values {7} get 7, 8 and 9.
        int value = _All[_All.length - 1]._value;

        for (int i = 0; i < labels.length; i++)
        {
            String label = labels[i];
            if (i < values.length)
                value = values[i];
            else
                value++;

            TrustpointGrouping e = new TrustpointGrouping();
            e._value = value;
            e._label = label;
            // Taken before this entry is put in the map, so it counts the entries already there.
            e._index = _ValueMap.size();
            if (i < descrs.length) e._descr = descrs[i];

            Object o = _ValueMap.get(new Integer(value));
            if (o != null)
            {
                if (! ( ( (TrustpointGrouping) o )._label.equals(label) ) )
                    throw new Exception("inconsistent enumeration extension " 
                                        + e.toAsn1String());
            }
            else
            {
                if (_LabelMap.get(label) != null)
                    throw new Exception("label of enumeration "
                                        + e.toAsn1String() 
                                        + " already defined");
                else tmp[dst++] = e;
                // Runs only when the label was free, because the throw above leaves the method.
                _LabelMap.put(label, e);
                _ValueMap.put(new Integer(value), e);
            }
        }

        _All = new TrustpointGrouping[dst];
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
    public static TrustpointGrouping lookupEnum(String label)
    {
        if (_LabelMap == null)
            _LabelMap = constructLabelMap(_All);
    	return (TrustpointGrouping) _LabelMap.get(label);
    }
    public static TrustpointGrouping lookupEnum(int value)
    {
    	return (TrustpointGrouping) _ValueMap.get(new Integer(value));
    }
    public static String lookupLabel(int value)
    {
    	Object o = _ValueMap.get(new Integer(value));
    	// Unknown values map to a placeholder such as "TrustpointGrouping(5)" rather than null.
    	return (o == null) 
		    ? "TrustpointGrouping(" + value + ")"
		    : ( (TrustpointGrouping) o )._label;
    }
    /**
     * Returns null for null or out-of-range indexes, e.g. 4 before any extension.
     */
    public static TrustpointGrouping lookupIndex(Integer index)
    {
	    if (index != null)
	    {
		    int i = index.intValue();
		    if (( 0 <= i ) && ( i < _All.length ))
		        return _All[i];
	    }
	    		    
		return null;
    }
    public static TrustpointGrouping[] getAll() { return _All; }
    public static String toAsn1Syntax() {
        return Base.toAsn1Syntax(_All);
    }

    public static final TrustpointGrouping ENROLLMENT = 
        new TrustpointGrouping(ENROLLMENT_Val, "ENROLLMENT", "Group by Enrollment Status");
    public static final TrustpointGrouping EXPIRY = 
        new TrustpointGrouping(EXPIRY_Val, "EXPIRY", "Group by Expiry");
    public static final TrustpointGrouping CA = 
        new TrustpointGrouping(CA_Val, "CA", "Group by CA");
    public static final TrustpointGrouping NOGROUPING = 
        new TrustpointGrouping(NOGROUPING_Val, "NOGROUPING", "No Grouping");
    
    /**
     * Order here fixes the indexes: ENROLLMENT 0, EXPIRY 1, CA 2, NOGROUPING 3.
     */
    private static TrustpointGrouping[] _All 
        = { ENROLLMENT, EXPIRY, CA, NOGROUPING};
}
