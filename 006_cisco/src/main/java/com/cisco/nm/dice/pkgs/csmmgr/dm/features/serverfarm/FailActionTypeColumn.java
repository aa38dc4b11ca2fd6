/*
 * Typed column of FailActionType values over EnumColumnBD. Reads cast the stored value to Integer
 * and pass it to FailActionType.lookupIndex, which returns null for a null or out-of-range index.
 * removeVal and setVal fetch the old value before changing the base, so they can return it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class FailActionTypeColumn extends EnumColumnBD {

   public FailActionType  appVal(FailActionType v)   {  g$appBaseVal_FromImpl(v);  return v;  }

   public FailActionType  addVal(int row, FailActionType v)   {  g$addBaseVal_FromImpl(row, v);  return v;  }

   public FailActionType  removeVal(int row)  {  FailActionType ov = getVal(row);  baseRemoveVal(row);  return ov;  }

   public FailActionType  setVal(int row, FailActionType v)   {  FailActionType ov = getVal(row);  g$setBaseVal_FromImpl(row, v);  return ov;  }

   public FailActionType  getVal(int row)   {  return FailActionType.lookupIndex((Integer) baseGetVal(row));  }

   public int  g$getNumberOfLabels()   {  return FailActionType.getAll().length;  }
   /**
    * Labels follow getAll order, so after extendWith both the count and the labels include the
    * added entries.
    */
   public String g$getLabel(int i)   {  return FailActionType.getAll()[i].getLabel();  }

   public static FailActionTypeColumn create(String alias) 
   { 
      FailActionTypeColumn c = new FailActionTypeColumn();
      c.setAlias(alias);
      return c;
   }


}
