/*
 * A table column of BalanceMethods entries that keeps each row as an Integer index into
 * BalanceMethods.getAll() and resolves it back through lookupIndex.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BalanceMethodsColumn extends EnumColumnBD {

   public BalanceMethods appVal(BalanceMethods v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   /**
    * Returns the value that was inserted, not the one previously at that row.
    */
   public BalanceMethods addVal(int row, BalanceMethods v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public BalanceMethods removeVal(int row) {
      // Read before removal so that the removed constant can be returned.
      BalanceMethods ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public BalanceMethods setVal(int row, BalanceMethods v) {
      BalanceMethods ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public BalanceMethods getVal(int row) {
      // The cast requires an Integer cell; an index that matches no constant gives null.
      return BalanceMethods.lookupIndex((Integer) baseGetVal(row));
   }

   public int g$getNumberOfLabels() {
      return BalanceMethods.getAll().length;
   }

   public String g$getLabel(int i) {
      // Shows short labels, e.g. "weightedrr", whereas the field class shows "Weighted
      // Roundrobin".
      return BalanceMethods.getAll()[i].getLabel();
   }

   public static BalanceMethodsColumn create(String alias) {
      BalanceMethodsColumn c = new BalanceMethodsColumn();
      c.setAlias(alias);
      return c;
   }

}
