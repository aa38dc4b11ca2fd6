/*
 * Set of StringMatchOperation entries stored as keys of _elemTab.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.util.enum_.SetBase;

public final class StringMatchOperationSet extends SetBase{

   public StringMatchOperationSet(){
      super();
      // Holds the array that exists at construction, not later extensions.
      _all = StringMatchOperation.getAll();
   }

   /**
    * Including twice leaves one key; returns this for chaining.
    */
   public StringMatchOperationSet incl(StringMatchOperation v){
      _elemTab.put(v, Boolean.TRUE);
      return this;
   }
   public StringMatchOperationSet excl(StringMatchOperation v){
      _elemTab.remove(v);
      return this;
   }
   public boolean contains(StringMatchOperation v){
      return _elemTab.containsKey(v);
   }
}
