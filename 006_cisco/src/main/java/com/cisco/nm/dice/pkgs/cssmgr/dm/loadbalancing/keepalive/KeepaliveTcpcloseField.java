package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumFieldBD;

public class KeepaliveTcpcloseField extends EnumFieldBD
{
	public final KeepaliveTcpclose setVal(KeepaliveTcpclose v)
	{
		KeepaliveTcpclose ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final KeepaliveTcpclose getVal()
	{
		// Null when the index is unset or out of range.
		return KeepaliveTcpclose.lookupIndex(g$getIndex());
	}

	public final String getStringVal()
	{
		KeepaliveTcpclose v = getVal();
		return v == null ? null : v.toString();
	}

	public final int g$getNumberOfLabels()
	{
		return KeepaliveTcpclose.getAll().length;
	}

	public final String g$getLabel(int i)
	{
		// Uses the description, not the label.
		return KeepaliveTcpclose.getAll()[i].getDescr();
	}

	public static KeepaliveTcpcloseField create(String alias, KeepaliveTcpclose value)
	{
		KeepaliveTcpcloseField f = new KeepaliveTcpcloseField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
/* EOF: KeepaliveTcpcloseField.java */
