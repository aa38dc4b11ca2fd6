/*
 * Single-valued Status field over EnumFieldBD. Each read resolves the base index with
 * Status.lookupIndex, and getStringVal returns null when that lookup gives null.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StatusField extends EnumFieldBD {



   

   public final Status  setVal(Status v)   {  Status ov = getVal();  g$setBaseVal_FromImpl(v);  return ov; }

   public final Status  getVal()   { return Status.lookupIndex(g$getIndex()); }
   public final String  getStringVal()   {  Status v = getVal();  return  v==null ? null : v.toString();  }

   public final int  g$getNumberOfLabels()   {  return Status.getAll().length;  }
   /**
    * The field lists descriptions, where the column lists labels.
    */
   public final String g$getLabel(int i)   {  return Status.getAll()[i].getDescr();  }

   public static StatusField create(String alias, Status value) 
   { 
      StatusField f = new StatusField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }


}
