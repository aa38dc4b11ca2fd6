/*
 * Adapts an enum table column to BladeType values: writes pass the value to the base column, reads
 * turn the stored Integer index back into a BladeType through lookupIndex, and the label methods
 * list every BladeType label in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.containment.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BladeTypeColumn extends EnumColumnBD {
	

		    public BladeType appVal(BladeType v) { g$appBaseVal_FromImpl(v); return v; }
		    public BladeType addVal(int row, BladeType v) {
		      g$addBaseVal_FromImpl(row, v); return v;
		    }
		    public BladeType removeVal(int row) {
		      // Read before removing so the removed value can be returned.
		      BladeType ov = getVal(row);
		      baseRemoveVal(row);
		      return ov;
		    }
		    public BladeType setVal(int row, BladeType v) {
		      BladeType ov = getVal(row);
		      g$setBaseVal_FromImpl(row, v);
		      return ov;
		    }
		    public BladeType getVal(int row) {
		      return BladeType.lookupIndex((Integer) baseGetVal(row));
		    }

		    public  int g$getNumberOfLabels() { return BladeType.getAll().length; }
		    public  String g$getLabel(int i) { return BladeType.getAll()[i].getLabel(); }
		   
		    public static BladeTypeColumn create(String alias)  {
		    	BladeTypeColumn c = new BladeTypeColumn();
		      c.setAlias(alias);
		      return c;
		    }


}
