/*
 * Binds a single-valued enum field to Action. The stored index is turned back into an Action
 * through Action.lookupIndex. Choices are offered to the UI by their descriptions ("Permit",
 * "Deny") rather than their labels.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ActionField extends EnumFieldBD
{
	// constructor methods

	public static ActionField create(String alias, Action value)
	{
		ActionField f = new ActionField();
		f.setAlias(alias); // assigns key
		// with application value only
		f.setVal(value);
		return f;
	}

	//
	// application interface
	//
    
	public final Action setVal(Action v)
	{
		Action ov = this.getVal();
	
		// overwrite old
		g$setBaseVal_FromImpl(v);
		
		return ov;
	}
                
	public final Action getVal()
	{
		// Returns null when the stored index is null or lies outside Action.getAll().
		return Action.lookupIndex( g$getIndex() );
	}
	
	public final String getStringVal()
	{
		Action v = this.getVal();
		// Returns null for an unset field instead of failing on toString.
		return v==null ? null : v.toString();
	}
	
	public final int g$getNumberOfLabels()
	{
		return Action.getAll().length;
	}
	
	public final String g$getLabel( int i )
	{
		return Action.getAll()[i].getDescr(); // return labels for UI
	}
	
}
