/*
 * Adapts a generic enum column to TOSAction: values are written through the base append, insert
 * and set methods, and every read maps the stored Integer index back to an element with
 * TOSAction.lookupIndex. The label count and labels come from TOSAction.getAll, so they follow
 * elements added by extendWith.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class TOSActionColumn
		extends EnumColumnBD
{
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction appVal( com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction v )
	{
		g$appBaseVal_FromImpl( v );
		
		return v;
	}

	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction addVal( int row, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction v )
	{
		g$addBaseVal_FromImpl( row, v );
		
		return v;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction removeVal( int row )
	{
		// Read before removal so the old element can still be returned once the row is gone.
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction ov = getVal( row );
		
		baseRemoveVal( row );
		
		return ov;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction setVal( int row, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction v )
	{
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction ov = getVal( row );
		
		g$setBaseVal_FromImpl( row, v );
		
		return ov;
	}
    
	public
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction getVal( int row )
	{
	    // A null or out-of-range index yields null: a stored 1 gives CARRYOVER, while 2 gives null
	    // unless extendWith added a third element.
	    return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.lookupIndex( ( Integer ) baseGetVal( row ) );
	}

	public
	int g$getNumberOfLabels( )
	{
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.getAll( ).length;
	}
	
	public
	String g$getLabel( int i )
	{
		// Columns list the short label, such as CARRYOVER; an index outside getAll throws.
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.getAll( )[i].getLabel( );
	}
	
    public static
    TOSActionColumn create( String alias )
    {
        TOSActionColumn c = new TOSActionColumn( );
        
        c.setAlias( alias );
        
        return c;
    }
}
