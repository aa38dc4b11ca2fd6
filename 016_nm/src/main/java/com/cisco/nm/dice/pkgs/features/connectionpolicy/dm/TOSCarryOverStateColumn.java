/*
 * Adapts a generic enum column to TOSCarryOverState: values are written through the base append,
 * insert and set methods, and every read maps the stored Integer index back to an element with
 * TOSCarryOverState.lookupIndex. The label count and labels come from TOSCarryOverState.getAll, so
 * they follow elements added by extendWith.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TOSCarryOverStateColumn
		extends EnumColumnBD
{
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState appVal( com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState v )
	{
		g$appBaseVal_FromImpl( v );
		
		return v;
	}

	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState addVal( int row, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState v )
	{
		g$addBaseVal_FromImpl( row, v );
		
		return v;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState removeVal( int row )
	{
		// Read before removal so the old element can still be returned once the row is gone.
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState ov = getVal( row );
		
		baseRemoveVal( row );
		
		return ov;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState setVal( int row, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState v )
	{
		// Read before the write so the caller gets the replaced element, not v.
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState ov = getVal( row );
		
		g$setBaseVal_FromImpl( row, v );
		
		return ov;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState getVal( int row )
	{
	    // A null or out-of-range index yields null: a stored 0 gives DISABLED, while 2 gives null
	    // unless extendWith added a third element.
	    return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.lookupIndex( ( Integer ) baseGetVal( row ) );
	}

	public
	int g$getNumberOfLabels( )
	{
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.getAll( ).length;
	}
	
	public
	String g$getLabel( int i )
	{
		// Columns list the short label, such as ENABLED; an index outside getAll throws.
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.getAll( )[i].getLabel( );
	}
	
    public static
    TOSCarryOverStateColumn create( String alias )
    {
        TOSCarryOverStateColumn c = new TOSCarryOverStateColumn( );
        
        c.setAlias( alias );
        
        return c;
    }
}
