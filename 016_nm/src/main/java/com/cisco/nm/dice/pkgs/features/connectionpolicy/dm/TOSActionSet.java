/*
 * Tracks a chainable subset of TOSAction elements as keys of the element table.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class TOSActionSet extends SetBase
{
	public
	TOSActionSet( ) 
	{
		// Takes the array that is current at construction; a later extendWith installs a new array
		// that this set does not see.
		_all = TOSAction.getAll( );
	}
	
	public
	TOSActionSet incl( TOSAction v )
	{
		_elemTab.put( v, Boolean.TRUE );
		
		return this;
	}
	
	public
	TOSActionSet excl( TOSAction v )
	{
		_elemTab.remove( v );
		
		return this;
	}
	
	public
	boolean contains( TOSAction v )
	{
		return _elemTab.containsKey( v );
	}
}
