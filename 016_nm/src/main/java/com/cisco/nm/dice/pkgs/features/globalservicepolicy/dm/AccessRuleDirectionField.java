/*
 * Single-value field for AccessRuleDirection. The base class keeps an index that getVal turns back
 * into the constant, giving null when no valid index is set.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/*
 * Direction value of global service policy.
 */
public class AccessRuleDirectionField extends EnumFieldBD
{
	public final AccessRuleDirection setVal(AccessRuleDirection v)
	{
		AccessRuleDirection ov = getVal();
		g$setBaseVal_FromImpl(v);
		return ov;
	}

	public final AccessRuleDirection getVal()
	{
		return AccessRuleDirection.lookupIndex(g$getIndex());
	}

	public final String getStringVal()
	{
		AccessRuleDirection v = getVal();
		return v == null ? null : v.toString();
	}

	public final int g$getNumberOfLabels() { return AccessRuleDirection.getAll().length; }
	/**
	 * Unlike the column, the choices here show descriptions such as Input & Output rather than
	 * labels.
	 */
	public final String g$getLabel(int i) { return AccessRuleDirection.getAll()[i].getDescr(); }


	public static AccessRuleDirectionField create(String alias, AccessRuleDirection value)
	{
		AccessRuleDirectionField f = new AccessRuleDirectionField();
		f.setAlias(alias);
		f.setVal(value);
		return f;
	}
}
