/*
 * Single-value field over StringMatchOperationDescr. Its value is kept as a position in getAll(),
 * and the choices are listed by description rather than by label.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StringMatchOperationDescrField extends EnumFieldBD{

   public final int g$getNumberOfLabels(){
      return StringMatchOperationDescr.getAll().length;
   }

   public final String g$getLabel(int i){
      // Shows description text, e.g. "HASH XOR" for index 2.
      return StringMatchOperationDescr.getAll()[i].getDescr();
   }


   public final StringMatchOperationDescr setVal(StringMatchOperationDescr v){
      StringMatchOperationDescr ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   /**
    * Yields null when no index is set or it is out of range.
    */
   public final StringMatchOperationDescr getVal(){
      Integer i = g$getIndex();
      return StringMatchOperationDescr.lookupIndex(i);
   }

   public final String getStringVal(){
      StringMatchOperationDescr v = getVal();
      return (v == null) ? null : v.toString();
   }

   /**
    * The alias is set before the value is stored.
    */
   public static StringMatchOperationDescrField create(String alias, StringMatchOperationDescr value){
      StringMatchOperationDescrField f = new StringMatchOperationDescrField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
