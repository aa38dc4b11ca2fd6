/*
 * Single-valued field holding one keepalive method, read back through its position in
 * KeepaliveMethod.getAll. setVal returns the previous value.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeepaliveMethodField extends EnumFieldBD
{
	public final KeepaliveMethod setVal(KeepaliveMethod v)
	{
		KeepaliveMethod ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final KeepaliveMethod getVal()
	{
		return KeepaliveMethod.lookupIndex(g$getIndex());
	}

	public final String getStringVal()
	{
		KeepaliveMethod v = getVal();
		// An unset or unknown index gives null instead of a string.
		return v == null ? null : v.toString();
	}

	public final int g$getNumberOfLabels()
	{
		return KeepaliveMethod.getAll().length;
	}

	public final String g$getLabel(int i)
	{
		// Each choice shows its description rather than its label.
		return KeepaliveMethod.getAll()[i].getDescr();
	}

	public static KeepaliveMethodField create(String alias, KeepaliveMethod value)
	{
		KeepaliveMethodField f = new KeepaliveMethodField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
/* EOF: KeepaliveMethodField.java */
