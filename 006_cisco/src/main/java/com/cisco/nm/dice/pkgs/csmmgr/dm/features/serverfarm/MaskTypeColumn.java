/*
 * Typed column of MaskType values over EnumColumnBD. Reads cast the stored value to Integer and
 * resolve it with MaskType.lookupIndex, which gives null when the index is null or outside _All.
 * removeVal and setVal capture the old value before the base change, so they can return it.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class MaskTypeColumn extends EnumColumnBD {

   public MaskType  appVal(MaskType v)   {  g$appBaseVal_FromImpl(v);  return v;  }

   public MaskType  addVal(int row, MaskType v)   {  g$addBaseVal_FromImpl(row, v);  return v;  }

   public MaskType  removeVal(int row)  {  MaskType ov = getVal(row);  baseRemoveVal(row);  return ov;  }

   public MaskType  setVal(int row, MaskType v)   {  MaskType ov = getVal(row);  g$setBaseVal_FromImpl(row, v);  return ov;  }

   public MaskType  getVal(int row)   {  return MaskType.lookupIndex((Integer) baseGetVal(row));  }

   public int  g$getNumberOfLabels()   {  return MaskType.getAll().length;  }
   /**
    * Index i follows the order of getAll, including any entries added by extendWith.
    */
   public String g$getLabel(int i)   {  return MaskType.getAll()[i].getLabel();  }

   public static MaskTypeColumn create(String alias) 
   { 
      MaskTypeColumn c = new MaskTypeColumn();
      c.setAlias(alias);
      return c;
   }


}
