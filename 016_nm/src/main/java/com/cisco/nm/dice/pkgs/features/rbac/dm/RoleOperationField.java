/*
 * A single-valued RoleOperation field over EnumFieldBD. Its value is kept as an index that
 * lookupIndex resolves, and its label list shows descriptions such as "Create" rather than the
 * column's labels.
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class RoleOperationField
extends EnumFieldBD
{
  /**
   * Returns the previous value; create ignores it.
   */
  public final RoleOperation setVal(RoleOperation v) { RoleOperation ov=getVal();  g$setBaseVal_FromImpl(v); return ov; }
  public final RoleOperation getVal() { return RoleOperation.lookupIndex(g$getIndex()); }
  public final String getStringVal() { RoleOperation v = getVal(); return (v==null) ? null : v.toString(); }
  public final int g$getNumberOfLabels() { return RoleOperation.getAll().length; }
  public final String g$getLabel(int i) { return RoleOperation.getAll()[i].getDescr(); }

  public static RoleOperationField create(String alias, RoleOperation value)
  {
    RoleOperationField f =
      new RoleOperationField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }

}
