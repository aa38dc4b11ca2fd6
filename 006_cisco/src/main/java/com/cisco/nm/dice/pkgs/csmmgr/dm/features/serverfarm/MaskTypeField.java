/*
 * Single MaskType field over EnumFieldBD. getVal resolves the base index through
 * MaskType.lookupIndex, so a null or out-of-range index gives null, and getStringVal then returns
 * null as well.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class MaskTypeField extends EnumFieldBD {



   

   public final MaskType  setVal(MaskType v)   {  MaskType ov = getVal();  g$setBaseVal_FromImpl(v);  return ov; }

   public final MaskType  getVal()   { return MaskType.lookupIndex(g$getIndex()); }
   public final String  getStringVal()   {  MaskType v = getVal();  return  v==null ? null : v.toString();  }

   public final int  g$getNumberOfLabels()   {  return MaskType.getAll().length;  }
   /**
    * The field lists descriptions, not the labels used by the column.
    */
   public final String g$getLabel(int i)   {  return MaskType.getAll()[i].getDescr();  }

   public static MaskTypeField create(String alias, MaskType value) 
   { 
      MaskTypeField f = new MaskTypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }


}
