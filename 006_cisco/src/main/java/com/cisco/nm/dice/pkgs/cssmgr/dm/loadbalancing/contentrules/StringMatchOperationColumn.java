/*
 * Typed table column over StringMatchOperation. Each row stores an Integer index into getAll(),
 * getVal maps it back, and the offered labels are the entries' labels.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StringMatchOperationColumn extends EnumColumnBD{

   /**
    * Follows the current array, so extensions made through extendWith are counted.
    */
   public int g$getNumberOfLabels(){
      return StringMatchOperation.getAll().length;
   }

   public String g$getLabel(int i){
      return StringMatchOperation.getAll()[i].getLabel();
   }


   /**
    * allows to write:
    *    c.appVal(c.label);
    * instead of
    *    c.g$appBaseVal_FromImpl(Table.label);
    */
   public StringMatchOperation appVal(StringMatchOperation v){ g$appBaseVal_FromImpl(v); return v; } 
   /**
    * allows to write:
    *    c.addVal(row, c.label);
    * instead of
    *    c.g$addBaseVal_FromImpl(row,Table.label);
    */
   public StringMatchOperation addVal(int row,StringMatchOperation v){ g$addBaseVal_FromImpl(row,v); return v; } 

   /**
    * allows to write:
    *    c.removeVal(row);
    * instead of
    *    c.baseRemoveVal(row);
    */
   public StringMatchOperation removeVal(int row){ StringMatchOperation ov = getVal(row); baseRemoveVal(row); return ov; } 
   /**
    * Reads the previous value first so it can be returned after the overwrite.
    */
   public StringMatchOperation setVal(int row,StringMatchOperation v){ StringMatchOperation ov = getVal(row); g$setBaseVal_FromImpl(row, v); return ov; } 

   /**
    * Yields null when the row holds null or an index outside the array.
    */
   public StringMatchOperation getVal(int row){
      Integer i = (Integer) baseGetVal(row);
      return StringMatchOperation.lookupIndex(i);
   }


   /**
    * Creates an empty column with the given alias.
    */
   public static StringMatchOperationColumn create(String alias){
      StringMatchOperationColumn c = new StringMatchOperationColumn();
      c.setAlias(alias);
      return c;
   }
}
