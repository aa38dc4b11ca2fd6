/*
 * Holds one TOSCarryOverState in an enum field: setVal stores the element through the base setter,
 * and getVal maps the base index back through TOSCarryOverState.lookupIndex, giving null when
 * there is no matching element. Choices are listed by description, such as Enabled.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TOSCarryOverStateField
		extends EnumFieldBD
{
	public final
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState setVal( com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState v )
	{
		// Captured before the store so that the previous element, or null, is returned.
		com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState ov = getVal( );
		
		g$setBaseVal_FromImpl( v );
		
		return ov;
	}
    
	public final
	com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState getVal( )
	{
	    return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.lookupIndex( g$getIndex( ) );
	}

	public final
	String getStringVal( )
	{
		TOSCarryOverState v = getVal( );
		
		return v == null ? null : v.toString( );
	}
	
	public final
	int g$getNumberOfLabels( )
	{
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.getAll( ).length;
	}
	
	public final
	String g$getLabel( int i )
	{
		// Fields show the description, such as Disabled, where the column shows the label
		// DISABLED.
		return com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState.getAll( )[i].getDescr( );
	}
	
    public static
    TOSCarryOverStateField create( String alias, com.cisco.nm.dice.pkgs.features.connectionpolicy.dm.TOSCarryOverState value )
    {
        TOSCarryOverStateField f = new TOSCarryOverStateField( );
        
        f.setAlias( alias );
        // Set right after the alias, so a new field starts out holding value.
        f.setVal( value );
        
        return f;
    }
}
