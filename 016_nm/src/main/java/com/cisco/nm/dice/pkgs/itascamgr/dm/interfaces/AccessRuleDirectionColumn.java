/*
 * Adapts the generic enum column to AccessRuleDirection, so that table rows store and return
 * direction objects.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumColumnBD;

public
class AccessRuleDirectionColumn extends EnumColumnBD
{
	public AccessRuleDirection appVal(AccessRuleDirection v) {
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public AccessRuleDirection addVal(int row, AccessRuleDirection v) {
		g$addBaseVal_FromImpl(row, v);
		return v;
	}

	public AccessRuleDirection removeVal(int row) {
		AccessRuleDirection ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public AccessRuleDirection setVal(int row, AccessRuleDirection v) {
		// Like removeVal, this reads the previous value before the change and returns it.
		AccessRuleDirection ov = getVal(row);
		g$setBaseVal_FromImpl(row, v);
		return ov;
	}

	public AccessRuleDirection getVal(int row) {
		// The stored Integer is read as a position in getAll(), not as the enum's value; a null or
		// out-of-range entry gives null.
		return AccessRuleDirection.lookupIndex((Integer) baseGetVal(row));
	}

	public int g$getNumberOfLabels() {
		return AccessRuleDirection.getAll().length;
	}

	public String g$getLabel(int i) {
		// Column labels are the short labels, such as INOUT, whereas the field class offers
		// descriptions.
		return AccessRuleDirection.getAll()[i].getLabel();
	}

	public static AccessRuleDirectionColumn create(String alias) {
		AccessRuleDirectionColumn c = new AccessRuleDirectionColumn();
		c.setAlias(alias);
		return c;
	}
}
