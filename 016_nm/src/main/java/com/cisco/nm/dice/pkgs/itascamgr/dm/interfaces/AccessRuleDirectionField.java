/*
 * Single-value form of the direction enum: it stores a direction, returns it by index, and offers
 * the descriptions as choice labels.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class AccessRuleDirectionField extends EnumFieldBD
{
	public final AccessRuleDirection setVal(AccessRuleDirection v) {
		AccessRuleDirection ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final AccessRuleDirection getVal() {
		return AccessRuleDirection.lookupIndex(g$getIndex());
	}

	public final String getStringVal() {
		AccessRuleDirection v = getVal();
		return v == null ? null : v.toString();
	}

	public final int g$getNumberOfLabels() { return AccessRuleDirection.getAll().length; }

	public final String g$getLabel(int i) {
		// Shows descriptions, for example Input & Output for INOUT, rather than labels.
		return AccessRuleDirection.getAll()[i].getDescr();
	}

	public static AccessRuleDirectionField create(String alias, AccessRuleDirection value) {
		AccessRuleDirectionField f = new AccessRuleDirectionField();
		f.setAlias(alias);
		// The old value that setVal returns is dropped here.
		f.setVal(value);
		return f;
	}
}
