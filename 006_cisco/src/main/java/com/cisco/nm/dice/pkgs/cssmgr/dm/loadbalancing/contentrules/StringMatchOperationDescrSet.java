/*
 * Set of StringMatchOperationDescr entries kept as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class StringMatchOperationDescrSet extends SetBase{

   public StringMatchOperationDescrSet(){
      super();
      // Keeps the array current at construction; a later extendWith assigns a new _All array, so
      // this set still holds the older one.
      _all = StringMatchOperationDescr.getAll();
   }

   /**
    * Adding twice leaves one key; returns this so calls can be chained.
    */
   public StringMatchOperationDescrSet incl(StringMatchOperationDescr v){
      _elemTab.put(v, Boolean.TRUE);
      return this;
   }
   public StringMatchOperationDescrSet excl(StringMatchOperationDescr v){
      _elemTab.remove(v);
      return this;
   }
   public boolean contains(StringMatchOperationDescr v){
      return _elemTab.containsKey(v);
   }
}
