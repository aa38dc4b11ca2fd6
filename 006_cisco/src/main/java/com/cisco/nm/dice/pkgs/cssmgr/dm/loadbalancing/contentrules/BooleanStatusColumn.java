/*
 * A table column of BooleanStatus entries stored as Integer indexes into BooleanStatus.getAll(),
 * converted back through lookupIndex whenever a row is read.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class BooleanStatusColumn extends EnumColumnBD {

   public BooleanStatus appVal(BooleanStatus v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   /**
    * Returns its argument rather than any displaced value.
    */
   public BooleanStatus addVal(int row, BooleanStatus v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public BooleanStatus removeVal(int row) {
      BooleanStatus ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public BooleanStatus setVal(int row, BooleanStatus v) {
      // Read before overwriting so that the previous value can be returned.
      BooleanStatus ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public BooleanStatus getVal(int row) {
      // Requires an Integer in the cell; an index outside 0 to 1 (or beyond, after an extension)
      // gives null.
      return BooleanStatus.lookupIndex((Integer) baseGetVal(row));
   }

   public int g$getNumberOfLabels() {
      return BooleanStatus.getAll().length;
   }

   public String g$getLabel(int i) {
      // Uses short labels for the choice list, while the field class uses descriptions.
      return BooleanStatus.getAll()[i].getLabel();
   }

   public static BooleanStatusColumn create(String alias) {
      BooleanStatusColumn c = new BooleanStatusColumn();
      c.setAlias(alias);
      return c;
   }

}
