/*
 * Maps VLAN numbers to one port's PortPerVlanInfo records, storing them in a Hashtable keyed by
 * boxed Integer.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class provides a hash table which associates
 * PortPerVlanInfo objects to the vlan numbers.
 *
 *
 */

public class VlanTable implements Serializable
{
	private Hashtable t;

    VlanTable( )
    {
    	t = new Hashtable( );
    }

	public void put( int i, PortPerVlanInfo c )
	{
		t.put( new Integer( i ), c );
	}

	/**
	 * Returns null when the VLAN has no record yet, and VlanBlockHandler then builds one.
	 */
	public PortPerVlanInfo get( int i )
	{
		return(PortPerVlanInfo)( t.get( new Integer( i ) ) );
	}

	public int [] keys( )
	{
		// Sized from the table's size so every key fills a slot, in Hashtable order rather than by
		// VLAN number.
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
