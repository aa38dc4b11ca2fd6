package com.cisco.nm.dice.pkgs.features.routemap.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Column of MatchIPAddrType values whose cells hold an Integer index into
 * MatchIPAddrType.getAll().
 */
public class MatchIPAddrTypeColumn extends EnumColumnBD
{
	// constructor methods

	public MatchIPAddrTypeColumn()
	{
	}

	public static MatchIPAddrTypeColumn create(String alias)
	{
		MatchIPAddrTypeColumn c = new MatchIPAddrTypeColumn();
		c.setAlias(alias); // assigns key
		return c;
	}

	//
	// application interface
	//

	public MatchIPAddrType appVal(MatchIPAddrType v)
	{
		g$appBaseVal_FromImpl(v);
		// overwriting v not possible
		return v;
	}
	
	public MatchIPAddrType addVal(int row, MatchIPAddrType v)
	{
		g$addBaseVal_FromImpl(row, v);
		// overwriting v not possible
		return v;
	}
	  
    // remember value removed
	public MatchIPAddrType removeVal(int row)
	{
		// The value is read before removal so it can be returned.
		MatchIPAddrType ov = this.getVal(row);
		baseRemoveVal(row);
		return ov;
	}
	
    // remember old value
	public MatchIPAddrType setVal(int row, MatchIPAddrType v)
	{
		MatchIPAddrType ov = this.getVal(row);
		
		// overwrite old
		g$setBaseVal_FromImpl(row, v);
		
		return ov;
	}
	
	public MatchIPAddrType getVal(int row)
	{
		// A null or out-of-range stored index gives null.
		return MatchIPAddrType.lookupIndex((Integer)baseGetVal(row));
	}


	//
	// mandatory overwrite methods
	// to be able to provide Asn1 labels
	//

	public int g$getNumberOfLabels()
	{
		// The count follows getAll(), so values added by extendWith are included.
		return MatchIPAddrType.getAll().length;
	}
	
	// labels for UI and SNMP
	public String g$getLabel( int i )
	{
		// The column shows short labels ("acl", "prefixlist"), not descriptions.
		return MatchIPAddrType.getAll()[i].getLabel();
	}
	
}
