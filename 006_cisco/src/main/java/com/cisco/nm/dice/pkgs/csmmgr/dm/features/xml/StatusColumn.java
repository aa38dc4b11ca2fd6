/*
 * Column of Status cells on a generic enumeration column. Each cell stores an Integer position
 * that getVal maps back through Status.lookupIndex. setVal and removeVal read the old value first
 * so they can return it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StatusColumn extends EnumColumnBD
{
	// Methods ------------------------------------------------------------------------------------

	public Status appVal(Status v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public Status addVal(int row, Status v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public Status removeVal(int row) {
		// Read before removal, because the row is gone afterwards.
		Status ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public Status setVal(int row, Status v) {
		Status ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public Status getVal(int row) {
		// An empty or out-of-range stored index yields null.
		return Status.lookupIndex((Integer) baseGetVal(row));
	}

	// Group implementation methods ---------------------------------------------------------------

	public int g$getNumberOfLabels() {
		return Status.getAll().length;
	}

	public String g$getLabel(int i) {
		// Columns offer the short labels, such as "OOS", not the descriptions.
		return Status.getAll()[i].getLabel();
	}

	// Factory ------------------------------------------------------------------------------------

	public static StatusColumn create(String alias) {
		StatusColumn c = new StatusColumn();
		c.setAlias(alias);
		return c;
	}
}
