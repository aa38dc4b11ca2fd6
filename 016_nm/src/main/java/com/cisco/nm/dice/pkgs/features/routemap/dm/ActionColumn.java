package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of Action values whose cells hold an Integer index into Action.getAll().
 */
public class ActionColumn extends EnumColumnBD
{
	// constructor methods

	public ActionColumn()
	{
	}

	public static ActionColumn create(String alias)
	{
		ActionColumn c = new ActionColumn();
		c.setAlias(alias); // assigns key
		return c;
	}

	//
	// application interface
	//

	public Action appVal(Action v)
	{
		g$appBaseVal_FromImpl(v);
		// overwriting v not possible
		return v;
	}
	
	public Action addVal(int row, Action v)
	{
		g$addBaseVal_FromImpl(row, v);
		// overwriting v not possible
		return v;
	}
	  
    // remember value removed
	public Action removeVal(int row)
	{
		// The value is read before removal so it can be returned.
		Action ov = this.getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	
    // remember old value
	public Action setVal(int row, Action v)
	{
		Action ov = this.getVal(row);
		
		// overwrite old
		g$setBaseVal_FromImpl(row, v);
		
		return ov;
	}
	
	public Action getVal(int row)
	{
		// A null or out-of-range stored index gives null.
		return Action.lookupIndex((Integer)baseGetVal(row));
	}


	//
	// mandatory overwrite methods
	// to be able to provide Asn1 labels
	//

	public int g$getNumberOfLabels()
	{
		return Action.getAll().length;
	}
	
	// labels for UI and SNMP
	public String g$getLabel( int i )
	{
		// The column shows short labels ("permit"), whereas ActionField shows descriptions.
		return Action.getAll()[i].getLabel();
	}
	
}
