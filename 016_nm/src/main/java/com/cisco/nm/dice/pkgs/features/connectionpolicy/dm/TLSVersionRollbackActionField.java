/*
 * Single-value field holding one TLSVersionRollbackAction on EnumFieldBD. setVal stores the
 * constant through the base class and returns the previous one, and getVal maps the base index
 * back through lookupIndex, giving null when it is out of range.
 */
package com.cisco.nm.dice.pkgs.features.connectionpolicy.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class TLSVersionRollbackActionField extends EnumFieldBD
{

    public final TLSVersionRollbackAction setVal(TLSVersionRollbackAction v)
    {
        TLSVersionRollbackAction ov = getVal();
        g$setBaseVal_FromImpl(v);
        return ov;
    }

    public final TLSVersionRollbackAction getVal()
    { 
        return TLSVersionRollbackAction.lookupIndex(g$getIndex());
    }

	public final String getStringVal() {
        TLSVersionRollbackAction v = getVal();
		return v == null ? null : v.toString();
	}

    public final int g$getNumberOfLabels()
    {
        return TLSVersionRollbackAction.getAll().length;
    }

    /**
     * Uses descriptions, e.g. Allow Any Version for ALLOW_ANY, rather than labels.
     */
    public final String g$getLabel(int i)
    {
        return TLSVersionRollbackAction.getAll()[i].getDescr();
    }

    public static TLSVersionRollbackActionField create(String alias, TLSVersionRollbackAction value)
    {
        TLSVersionRollbackActionField f = new TLSVersionRollbackActionField();
        f.setAlias(alias);
        f.setVal(value);
        return f;
    }

}
