/*
 * Single-value ModelState field whose value is read back by index through ModelState.lookupIndex,
 * so an unset or out-of-range index gives null.
 */
package com.cisco.nm.dice;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ModelStateField 
	extends EnumFieldBD 
{
	public final ModelState setVal(ModelState v)
		{ ModelState ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }

	public final ModelState getVal() 
		{ return ModelState.lookupIndex(g$getIndex()); }

	public final String getStringVal() {
		ModelState v = getVal();
		return (v==null ? null : v.toString());
	}

    public final int g$getNumberOfLabels() 
        { return ModelState.getAll().length; }

    /**
     * Offers descriptions here, whereas ModelStateColumn offers labels.
     */
    public final String g$getLabel(int i) 
        { return ModelState.getAll()[i].getDescr(); }

	public static ModelStateField create(String alias,ModelState value) {
		final ModelStateField f = new ModelStateField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
