/*
 * Typed column of Status values over EnumColumnBD. Writes hand the Status to the base methods, and
 * reads cast the stored value to Integer and turn it back into a Status with Status.lookupIndex.
 * removeVal and setVal read the old value before changing the base, so they can return it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StatusColumn extends EnumColumnBD {

   public Status  appVal(Status v)   {  g$appBaseVal_FromImpl(v);  return v;  }

   public Status  addVal(int row, Status v)   {  g$addBaseVal_FromImpl(row, v);  return v;  }

   public Status  removeVal(int row)  {  Status ov = getVal(row);  baseRemoveVal(row);  return ov;  }

   public Status  setVal(int row, Status v)   {  Status ov = getVal(row);  g$setBaseVal_FromImpl(row, v);  return ov;  }

   public Status  getVal(int row)   {  return Status.lookupIndex((Integer) baseGetVal(row));  }

   public int  g$getNumberOfLabels()   {  return Status.getAll().length;  }
   /**
    * The column lists the short label of each Status, in getAll order.
    */
   public String g$getLabel(int i)   {  return Status.getAll()[i].getLabel();  }

   public static StatusColumn create(String alias) 
   { 
      StatusColumn c = new StatusColumn();
      c.setAlias(alias);
      return c;
   }


}
