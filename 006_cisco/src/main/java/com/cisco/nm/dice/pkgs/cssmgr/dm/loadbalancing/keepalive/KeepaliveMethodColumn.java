/*
 * Table column of keepalive method values. Each row is read back as an Integer position and turned
 * into the enum object through KeepaliveMethod.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive;

import com.cisco.nm.uid.base.EnumColumnBD;

public class KeepaliveMethodColumn extends EnumColumnBD
{
	public KeepaliveMethod appVal(KeepaliveMethod v)
	{
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public KeepaliveMethod addVal(int row, KeepaliveMethod v)
	{
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public KeepaliveMethod removeVal(int row)
	{
		// The old value is read before removal so it can be returned to the caller.
		KeepaliveMethod ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public KeepaliveMethod setVal(int row, KeepaliveMethod v)
	{
		KeepaliveMethod ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public KeepaliveMethod getVal(int row)
	{
		// An empty or out-of-range row index comes back as null.
		return KeepaliveMethod.lookupIndex((Integer)baseGetVal(row));
	}

	public int g$getNumberOfLabels()
	{
		return KeepaliveMethod.getAll().length;
	}

	public String g$getLabel(int i)
	{
		// Column labels use the short label, while the field type shows descriptions.
		return KeepaliveMethod.getAll()[i].getLabel();
	}

	public static KeepaliveMethodColumn create(String alias)
	{
		KeepaliveMethodColumn c = new KeepaliveMethodColumn();
		c.setAlias(alias);
		return c;
	}
}
/* EOF: KeepaliveMethodColumn.java */
