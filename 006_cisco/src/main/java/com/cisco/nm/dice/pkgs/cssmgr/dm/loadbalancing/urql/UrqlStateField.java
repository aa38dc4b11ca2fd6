/*
 * Single UrqlState value field that keeps the state by index in its base and converts it back
 * through UrqlState.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.uid.base.EnumFieldBD;

public class UrqlStateField extends EnumFieldBD
{

  public UrqlStateField() 
	{ }

  public final UrqlState setVal(UrqlState v) 
	{ UrqlState ov = this.getVal();
	  super.g$setBaseVal_FromImpl(v);
	  return ov; }
  public final UrqlState getVal() 
	{ return UrqlState.lookupIndex(super.g$getIndex()); }
  public final String getStringVal() 
	{ UrqlState v = this.getVal();
	  return v == null ? null : v.toString(); }

  public final int g$getNumberOfLabels() 
	{ return UrqlState.getAll().length; }
  /**
   * Offers descriptions such as Active as the choices, not the lower-case labels.
   */
  public final String g$getLabel(int i) 
	{ return UrqlState.getAll()[i].getDescr(); }

	
	public static UrqlStateField create(String alias, UrqlState value)
	{
		UrqlStateField f = new UrqlStateField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
  
}
