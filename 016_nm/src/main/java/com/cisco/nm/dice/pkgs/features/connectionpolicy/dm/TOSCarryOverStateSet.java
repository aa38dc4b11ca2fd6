/*
 * Tracks a chainable subset of TOSCarryOverState elements as keys of the element table.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.util.enum_.SetBase;

public final
class TOSCarryOverStateSet extends SetBase
{
	public
	TOSCarryOverStateSet( ) 
	{
		// Takes the array that is current at construction; a later extendWith installs a new array
		// that this set does not see.
		_all = TOSCarryOverState.getAll( );
	}
	
	public
	TOSCarryOverStateSet incl( TOSCarryOverState v )
	{
		// Including an element twice only overwrites its key, so the set keeps one entry.
		_elemTab.put( v, Boolean.TRUE );
		
		return this;
	}
	
	public
	TOSCarryOverStateSet excl( TOSCarryOverState v )
	{
		_elemTab.remove( v );
		
		return this;
	}
	
	public
	boolean contains( TOSCarryOverState v )
	{
		return _elemTab.containsKey( v );
	}
}
