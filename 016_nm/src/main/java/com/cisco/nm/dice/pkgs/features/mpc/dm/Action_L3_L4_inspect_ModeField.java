/*
 * Holds one Action_L3_L4_inspect_Mode value: setVal stores a constant and returns the one it
 * replaced, and getVal maps the stored index back through lookupIndex, giving null for a null or
 * out-of-range index.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* Field used to store a Action_L3_L4_inspect_Mode value
*/
public class Action_L3_L4_inspect_ModeField extends EnumFieldBD
{
    public final Action_L3_L4_inspect_Mode setVal(Action_L3_L4_inspect_Mode v)
    {
		Action_L3_L4_inspect_Mode ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
    }
	
    public final Action_L3_L4_inspect_Mode getVal()
    {
        return Action_L3_L4_inspect_Mode.lookupIndex(g$getIndex());
    }

	public final String getStringVal() 
	{
		Action_L3_L4_inspect_Mode v = getVal();
		return v == null ? null : v.toString();
	}

    public final int g$getNumberOfLabels()
	{
       return Action_L3_L4_inspect_Mode.getAll().length;
    }

    public final String g$getLabel(int i)
	{
       // Uses each entry's description, whereas the column class lists labels.
       return Action_L3_L4_inspect_Mode.getAll()[i].getDescr();
    }

    public static Action_L3_L4_inspect_ModeField create(String alias, Action_L3_L4_inspect_Mode value)
    {
	    Action_L3_L4_inspect_ModeField f = new Action_L3_L4_inspect_ModeField();
	    f.setAlias(alias);
	    f.setVal(value);
	    return f;
    }
}
