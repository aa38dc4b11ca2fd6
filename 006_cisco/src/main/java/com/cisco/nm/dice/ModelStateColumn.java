/*
 * Typed table column for ModelState: writes go to the base column, reads convert the stored
 * Integer back through ModelState.lookupIndex, and the offered labels are ModelState's labels in
 * _All order.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ModelStateColumn 
	extends EnumColumnBD 
{
	public ModelState appVal(ModelState v)
		{ g$appBaseVal_FromImpl(v); return v; }

	public ModelState addVal(int row,ModelState v)
		{ g$addBaseVal_FromImpl(row,v); return v; }

	/**
	 * Reads the old value first, since after removal the row is gone.
	 */
	public ModelState removeVal(int row) {
		final ModelState ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public ModelState setVal(int row,ModelState v) {
		final ModelState ov = getVal(row);
		g$setBaseVal_FromImpl(row,v);
		return ov;
	}

	public ModelState getVal(int row) 
		{ return ModelState.lookupIndex((Integer)baseGetVal(row)); }

    public int g$getNumberOfLabels() 
        { return ModelState.getAll().length; }

    public String g$getLabel(int i) 
        { return ModelState.getAll()[i].getLabel(); }

	public static ModelStateColumn create(String alias) {
		final ModelStateColumn c = new ModelStateColumn();
		c.setAlias(alias);
		return c;
	}
}
