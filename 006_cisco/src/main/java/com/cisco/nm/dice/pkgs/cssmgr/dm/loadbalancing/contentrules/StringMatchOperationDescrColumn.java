/*
 * Typed table column over StringMatchOperationDescr. Each row holds an Integer position in
 * StringMatchOperationDescr.getAll(), and getVal turns it back into an entry. The offered labels
 * are the entries' labels, and the helpers wrap the base column's untyped calls.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StringMatchOperationDescrColumn extends EnumColumnBD{

   /**
    * Reads the array at call time, so entries added by extendWith are counted.
    */
   public int g$getNumberOfLabels(){
      return StringMatchOperationDescr.getAll().length;
   }

   public String g$getLabel(int i){
      return StringMatchOperationDescr.getAll()[i].getLabel();
   }


   /**
    * allows to write:
    *    c.appVal(c.label);
    * instead of
    *    c.g$appBaseVal_FromImpl(Table.label);
    */
   public StringMatchOperationDescr appVal(StringMatchOperationDescr v){ g$appBaseVal_FromImpl(v); return v; } 
   /**
    * allows to write:
    *    c.addVal(row, c.label);
    * instead of
    *    c.g$addBaseVal_FromImpl(row,Table.label);
    */
   public StringMatchOperationDescr addVal(int row,StringMatchOperationDescr v){ g$addBaseVal_FromImpl(row,v); return v; } 

   /**
    * allows to write:
    *    c.removeVal(row);
    * instead of
    *    c.baseRemoveVal(row);
    */
   public StringMatchOperationDescr removeVal(int row){ StringMatchOperationDescr ov = getVal(row); baseRemoveVal(row); return ov; } 
   /**
    * Reads the old value before overwriting, so it can return the previous entry, or null if there
    * was none.
    */
   public StringMatchOperationDescr setVal(int row,StringMatchOperationDescr v){ StringMatchOperationDescr ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; } 

   /**
    * Yields null when the row holds null or a position outside the array.
    */
   public StringMatchOperationDescr getVal(int row){
      Integer i = (Integer) baseGetVal(row);
      return StringMatchOperationDescr.lookupIndex(i);
   }


   /**
    * Builds an empty column and sets its alias.
    */
   public static StringMatchOperationDescrColumn create(String alias){
      StringMatchOperationDescrColumn c = new StringMatchOperationDescrColumn();
      c.setAlias(alias);
      return c;
   }
}
