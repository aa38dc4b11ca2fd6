/*
 * Maps VLAN numbers to StpVlan objects through a Hashtable keyed by boxed Integer.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class provides a hash table which associates
 * StpVlan objects to the vlan numbers.
 *
 *
 */

public class VlanHashtable implements Serializable
{
	private Hashtable t;
	
    VlanHashtable( )
    {
    	t = new Hashtable( );
    }

	/**
	 * Putting an existing number replaces its StpVlan.
	 */
	public void put( int i, StpVlan v )
	{
		t.put( new Integer( i ), v );
	}

	/**
	 * Returns null for a number never put.
	 */
	public StpVlan get( int i )
	{
		return(StpVlan)( t.get( new Integer( i ) ) );
	}

	public int [] keys( )
	{
		// Keys come in Hashtable order, not sorted.
		int [] retval = new int[t.size( )];
		int i = 0;
		Enumeration e = t.keys( );
		while( e.hasMoreElements( ) )
		{
			retval[i++] = ((Integer)( e.nextElement( ) )).intValue( );
		}
		return retval;
	}

	public int size( )
	{
		return t.size( );
	}
}
