/*
 * A table column of ApplicationType entries that stores each row as an index into
 * ApplicationType.getAll() and converts it back through lookupIndex on every read.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ApplicationTypeColumn extends EnumColumnBD {

   public ApplicationType appVal(ApplicationType v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   /**
    * Returns the argument it was given, not any value it displaced.
    */
   public ApplicationType addVal(int row, ApplicationType v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public ApplicationType removeVal(int row) {
      // The old value is read before the row is removed, because afterwards the row no longer
      // exists.
      ApplicationType ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public ApplicationType setVal(int row, ApplicationType v) {
      ApplicationType ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public ApplicationType getVal(int row) {
      // The stored cell is cast to Integer, so a cell holding anything else fails here; an index
      // outside the array gives null.
      return ApplicationType.lookupIndex((Integer) baseGetVal(row));
   }

   public int g$getNumberOfLabels() {
      return ApplicationType.getAll().length;
   }

   public String g$getLabel(int i) {
      // Offers the short label, so ftpcontrol appears as "ftpcontrol", unlike the field class,
      // which shows "ftp-control".
      return ApplicationType.getAll()[i].getLabel();
   }

   public static ApplicationTypeColumn create(String alias) {
      ApplicationTypeColumn c = new ApplicationTypeColumn();
      c.setAlias(alias);
      return c;
   }

}
