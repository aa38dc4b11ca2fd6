/*
 * Table column of AccessRuleDirection values, which the base class stores as Integer indices;
 * getVal converts them back through lookupIndex. setVal and removeVal return the value previously
 * in that row. Its label list is read from _All on each call, so it follows any extendWith call.
 */
package com.cisco.nm.dice.pkgs.features.globalservicepolicy.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/*
 * Column for direction value of global service policy.
 */
public class AccessRuleDirectionColumn extends EnumColumnBD
{
	public AccessRuleDirection appVal(AccessRuleDirection v)
	{
		g$appBaseVal_FromImpl(v);
		return v;
	}

	public AccessRuleDirection addVal(int row, AccessRuleDirection v)
	{
		g$addBaseVal_FromImpl(row,v);
		return v;
	}

	public AccessRuleDirection removeVal(int row)
	{
		AccessRuleDirection ov = getVal(row);
		baseRemoveVal(row);
		return ov;
	}

	public AccessRuleDirection setVal(int row, AccessRuleDirection v)
	{
		AccessRuleDirection ov = getVal(row);
		g$setBaseVal_FromImpl(row,v);
		return ov;
	}

	public AccessRuleDirection getVal(int row)
	{
		return AccessRuleDirection.lookupIndex((Integer) baseGetVal(row));
	}

	public int g$getNumberOfLabels() { return AccessRuleDirection.getAll().length; }
	public String g$getLabel(int i) { return AccessRuleDirection.getAll()[i].getLabel(); }


	public static AccessRuleDirectionColumn create(String alias)
	{
		AccessRuleDirectionColumn c = new AccessRuleDirectionColumn();
		c.setAlias(alias);
		return c;
	}

}
