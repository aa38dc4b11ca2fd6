/*
 * Typed column of ACLCMD values whose rows hold each constant's index; getVal maps it back through
 * ACLCMD.lookupIndex, and removeVal and setVal return the previous value.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ACLCMDColumn extends EnumColumnBD
{
    public ACLCMD appVal(ACLCMD v) { g$appBaseVal_FromImpl(v); return v; }

    public ACLCMD addVal(int row, ACLCMD v) { g$addBaseVal_FromImpl(row, v); return v; }

    public ACLCMD removeVal(int row) { ACLCMD ov = getVal(row); baseRemoveVal(row); return ov; }

    public ACLCMD setVal(int row, ACLCMD v) { ACLCMD ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }

    public ACLCMD getVal(int row) { return ACLCMD.lookupIndex((Integer) baseGetVal(row)); }


    public int g$getNumberOfLabels() { return ACLCMD.getAll().length; }

    /**
     * Choice labels come from getLabel, unlike ACLCMDField, which lists descriptions.
     */
    public String g$getLabel(int i) { return ACLCMD.getAll()[i].getLabel(); }

    public static ACLCMDColumn create(String alias)
    {
        ACLCMDColumn c = new ACLCMDColumn();
        c.setAlias(alias);
	return  c;
    }
}
