/*
 * Single FailActionType field over EnumFieldBD. getVal maps the base index through
 * FailActionType.lookupIndex, which yields null for a null or out-of-range index, and getStringVal
 * then returns null as well.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class FailActionTypeField extends EnumFieldBD {



   

   public final FailActionType  setVal(FailActionType v)   {  FailActionType ov = getVal();  g$setBaseVal_FromImpl(v);  return ov; }

   public final FailActionType  getVal()   { return FailActionType.lookupIndex(g$getIndex()); }
   public final String  getStringVal()   {  FailActionType v = getVal();  return  v==null ? null : v.toString();  }

   public final int  g$getNumberOfLabels()   {  return FailActionType.getAll().length;  }
   /**
    * The field lists descriptions instead of labels, and this is where it differs from the column.
    */
   public final String g$getLabel(int i)   {  return FailActionType.getAll()[i].getDescr();  }

   public static FailActionTypeField create(String alias, FailActionType value) 
   { 
      FailActionTypeField f = new FailActionTypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }


}
