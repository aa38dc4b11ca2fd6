/*
 * Holds one TOSAction in an enum field: setVal stores the element through the base setter, and
 * getVal maps the base index back through TOSAction.lookupIndex, giving null when there is no
 * matching element. Choices are listed by description, such as Carry Over.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TOSActionField
		extends EnumFieldBD
{
	public final
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction setVal( com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction v )
	{
		// Captured before the store so that the previous element, or null, is returned.
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction ov = getVal( );
		
		g$setBaseVal_FromImpl( v );
		
		return ov;
	}
    
	public final
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction getVal( )
	{
	    return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.lookupIndex( g$getIndex( ) );
	}

	public final
	String getStringVal( )
	{
		TOSAction v = getVal( );
		
		return v == null ? null : v.toString( );
	}
	
	public final
	int g$getNumberOfLabels( )
	{
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.getAll( ).length;
	}
	
	public final
	String g$getLabel( int i )
	{
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction.getAll( )[i].getDescr( );
	}
	
    public static
    TOSActionField create( String alias, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSAction value )
    {
        TOSActionField f = new TOSActionField( );
        
        f.setAlias( alias );
        // Set right after the alias, so a new field starts out holding value.
        f.setVal( value );
        
        return f;
    }
}
