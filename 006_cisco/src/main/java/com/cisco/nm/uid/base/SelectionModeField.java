package com.cisco.nm.uid.base;

public class SelectionModeField extends EnumFieldBD
{

	//
	// access methods
	//

	public final SelectionMode setVal(SelectionMode v)
	{
		SelectionMode ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}


	public final SelectionMode getVal()
	{
		// An unset or unknown index reads as null.
		return SelectionMode.lookupIndex(g$getIndex());
	}


	public final String getStringVal()
	{
	    SelectionMode v = getVal();
	    // Returns null, not "", when no element is set.
	    return (v == null ? null : v.toString());
	}

	
	//
	// constant properties
	//
	public final int g$getNumberOfLabels()
	{
	    return SelectionMode.getAll().length;
	}
	
	//
	// Override in derived class to supply Enumeration labels
	//
	public final String g$getLabel(int i)
	{
	   // Uses the description, not the label; for the built-in elements both hold the same text.
	   return SelectionMode.getAll()[i].getDescr();
	}
	
	
	/**
	 * SelectionModeField constructor.
	 * 
	 * @param  alias   the alias
	 * @param  value   the value
	 */
	public static SelectionModeField create(String alias, 
	                       SelectionMode value)
	{
		SelectionModeField f = new SelectionModeField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
