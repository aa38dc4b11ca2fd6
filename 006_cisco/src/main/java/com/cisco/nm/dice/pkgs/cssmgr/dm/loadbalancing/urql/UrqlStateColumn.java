/*
 * Table column of UrqlState values that stores each cell through the base column and turns the
 * stored Integer index back into a state with UrqlState.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql;

import com.cisco.nm.uid.base.EnumColumnBD;

public class UrqlStateColumn extends EnumColumnBD
{

  public UrqlStateColumn() 
	{ }

  public UrqlState appVal(UrqlState v) 
	{ super.g$appBaseVal_FromImpl(v); return v; }
  public UrqlState addVal(int row, UrqlState v) 
	{ super.g$addBaseVal_FromImpl(row, v); return v; }
  public UrqlState removeVal(int row) 
	{ UrqlState ov = this.getVal(row);
	  super.baseRemoveVal(row);
	  return ov; }
  public UrqlState setVal(int row, UrqlState v) 
	{ UrqlState ov = this.getVal(row);
	  super.g$setBaseVal_FromImpl(row, v);
	  return ov; }
  public UrqlState getVal(int row) 
	{ return UrqlState.lookupIndex((Integer) super.baseGetVal(row)); }

	
	
  public int g$getNumberOfLabels() 
	{ return UrqlState.getAll().length; }
  /**
   * Uses the short label such as active, whereas UrqlStateField offers the description.
   */
  public String g$getLabel(int i) 
	{ return UrqlState.getAll()[i].getLabel(); }

	
	public static UrqlStateColumn create(String alias) {
		UrqlStateColumn c = new UrqlStateColumn();
		c.setAlias(alias);
		return c;
	}
 
}
