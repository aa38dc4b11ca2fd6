/*
 * Single-value field over StringMatchOperation. Its value is kept as an index into getAll(), and
 * the choices show descriptions such as "hash-xor".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class StringMatchOperationField extends EnumFieldBD{

   public final int g$getNumberOfLabels(){
      return StringMatchOperation.getAll().length;
   }

   public final String g$getLabel(int i){
      // Uses the description, not the label, unlike StringMatchOperationColumn.
      return StringMatchOperation.getAll()[i].getDescr();
   }


   public final StringMatchOperation setVal(StringMatchOperation v){
      StringMatchOperation ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   /**
    * Yields null when the stored index is null or out of range.
    */
   public final StringMatchOperation getVal(){
      Integer i = g$getIndex();
      return StringMatchOperation.lookupIndex(i);
   }

   /**
    * Yields null instead of text when no value is set.
    */
   public final String getStringVal(){
      StringMatchOperation v = getVal();
      return (v == null) ? null : v.toString();
   }

   /**
    * The alias is set first, then the initial value.
    */
   public static StringMatchOperationField create(String alias, StringMatchOperation value){
      StringMatchOperationField f = new StringMatchOperationField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
