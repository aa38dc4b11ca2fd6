package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevType;
import com.cisco.nm.xms.xdi.DeviceContext;

import java.util.Hashtable;

/**
 * Base class of all AGIDs.
 *
 */

public abstract class AGIDBase
{
    protected AGIDBase()
    {
    }

  
    /**
     * Construct an AG for this ID.
     *
     * @return an AG corresponding to this ID
     */
    public abstract AG newAG();


    /**
     * Constructs an AGI for this ID.
     *
     * @param dt    the DevType on whose behalf this AGI will function
     * @param dc    DeviceContext of the device implementing instantiation
     *
     * @return the constructed AGI
     *
     * @throws Exception if AGI cannot be constructed
     */
     public abstract AGI constructAGI(DevType dt, DeviceContext dc) 
     throws Exception;


    /**
     * Return a code (int) representing this AGID.
     * The code must be unique across all AGIDs.
     * 
     * @return code representing this AGID.
     */
    public abstract int encode();

    /**
     * @param all    assumed to be a static array of all (valid) AGIDs.
     * @see #stringToAG
     */
    private static Hashtable _Code2AGIDMap = null; // Integer (code) -> AGID
    protected static AGID decode(int code, AGID[] all) 
    {
	// The map is built once, from the array passed on the first call; later calls ignore their own
	// all argument.
	if (_Code2AGIDMap == null)
	{
	    _Code2AGIDMap = new Hashtable();
	    for (int i = 0; i < all.length; i++)
	    {
		AGID agid = all[i];
		// If two AGIDs share a code, the later one in all replaces the earlier; a null element
		// throws NullPointerException.
		_Code2AGIDMap.put(new Integer(agid.encode()), agid);
	    }
	}
	// An unknown code returns null.
	return (AGID) _Code2AGIDMap.get(new Integer(code));
    }

    /**
     * @param all    assumed to be a static array of all (valid) AGIDs.
     * @see #decode
     */
    private static Hashtable _String2AGIDMap = null; // String -> AGID
    protected static AGID stringToAG(String ag, AGID[] all) 
    {
	// Like decode, this builds the map only from the first call's array.
	if (_String2AGIDMap == null)
	{
	    _String2AGIDMap = new Hashtable();
	    for (int i = 0; i < all.length; i++)
	    {
		AGID agg = all[i];
		// Keys are lower-cased toString() values, so matching ignores case; names differing only
		// by case collapse to the later entry.
		_String2AGIDMap.put(agg.toString().toLowerCase(), agg);
	    }
	}
	// A null ag throws NullPointerException.
	return (AGID) _String2AGIDMap.get(ag.toLowerCase());
    }
}
