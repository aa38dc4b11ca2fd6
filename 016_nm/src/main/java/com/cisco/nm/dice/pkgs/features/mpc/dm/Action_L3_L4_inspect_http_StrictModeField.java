/*
 * Holds a single Action_L3_L4_inspect_http_StrictMode value and converts between constants and the
 * stored index: setVal returns the previous constant, getVal resolves the index with lookupIndex,
 * and create builds a field with an alias and a starting value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
* Field used to store a Action_L3_L4_inspect_http_StrictMode value
*/
public class Action_L3_L4_inspect_http_StrictModeField extends EnumFieldBD
{
    public final Action_L3_L4_inspect_http_StrictMode setVal(Action_L3_L4_inspect_http_StrictMode v)
    {
		Action_L3_L4_inspect_http_StrictMode ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
    }
	
    public final Action_L3_L4_inspect_http_StrictMode getVal()
    {
        return Action_L3_L4_inspect_http_StrictMode.lookupIndex(g$getIndex());
    }

	public final String getStringVal() 
	{
		Action_L3_L4_inspect_http_StrictMode v = getVal();
		// Null when the stored index does not resolve to a constant.
		return v == null ? null : v.toString();
	}

    public final int g$getNumberOfLabels()
	{
       return Action_L3_L4_inspect_http_StrictMode.getAll().length;
    }

    public final String g$getLabel(int i)
	{
       // Shows the description rather than the label used by the column class.
       return Action_L3_L4_inspect_http_StrictMode.getAll()[i].getDescr();
    }

    public static Action_L3_L4_inspect_http_StrictModeField create(String alias, Action_L3_L4_inspect_http_StrictMode value)
    {
	    Action_L3_L4_inspect_http_StrictModeField f = new Action_L3_L4_inspect_http_StrictModeField();
	    f.setAlias(alias);
	    f.setVal(value);
	    return f;
    }
}
