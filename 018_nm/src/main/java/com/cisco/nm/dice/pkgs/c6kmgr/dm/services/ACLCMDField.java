/*
 * Single-value ACLCMD field holding an index resolved by ACLCMD.lookupIndex; setVal returns the
 * previous value, and the choices list each constant's description.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ACLCMDField extends EnumFieldBD
{
  public final ACLCMD setVal(ACLCMD v) { ACLCMD ov = getVal(); g$setBaseVal_FromImpl(v); return ov; }
  public final ACLCMD getVal() { return ACLCMD.lookupIndex(g$getIndex()); }
  /**
   * Gives null when no constant matches the stored index.
   */
  public final String getStringVal()
  { ACLCMD v = getVal(); return v == null ? null : v.toString(); }


  public final int g$getNumberOfLabels() { return ACLCMD.getAll().length; }

  public final String g$getLabel(int i)
  { return ACLCMD.getAll()[i].getDescr(); }

  public static ACLCMDField create(String alias, ACLCMD value)
  {
    ACLCMDField f = new ACLCMDField();
    f.setAlias(alias);
    f.setVal(value);
    return  f;
  }
}
