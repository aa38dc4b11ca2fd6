/*
 * A typed column of RoleOperation values over EnumColumnBD. The setters hand the constant to the
 * base. getVal turns the stored Integer position back into a constant through lookupIndex, giving
 * null when a row holds no valid index. The label list offers each constant's label, such as
 * "CREATE".
 */
package com.cisco.nm.dice.pkgs.features.rbac.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class RoleOperationColumn
extends EnumColumnBD
{
  public RoleOperation appVal(RoleOperation v) { g$appBaseVal_FromImpl(v); return v; }
  public RoleOperation addVal(int row, RoleOperation v) { g$addBaseVal_FromImpl(row, v); return v; }
  /**
   * Reads the old value before removal so that it can be returned.
   */
  public RoleOperation removeVal(int row) { RoleOperation ov = getVal(row); baseRemoveVal(row); return ov;}
  public RoleOperation setVal(int row, RoleOperation v) { RoleOperation ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; }
  public RoleOperation getVal(int row) { return RoleOperation.lookupIndex((Integer)baseGetVal(row)); }

  public int g$getNumberOfLabels() { return RoleOperation.getAll().length; }
  public String g$getLabel(int i) { return RoleOperation.getAll()[i].getLabel(); }

  public static RoleOperationColumn create(String alias)
  {
    RoleOperationColumn c =
      new RoleOperationColumn();
    c.setAlias(alias);
    return c;
  }

}
