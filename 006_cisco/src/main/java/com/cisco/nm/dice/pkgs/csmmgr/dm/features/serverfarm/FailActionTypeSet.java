/*
 * Set of FailActionType values kept as keys of _elemTab. The constructor keeps the array that
 * getAll returns at that moment, so sets built before an extendWith call keep the older array.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class FailActionTypeSet extends SetBase {

   final  public FailActionTypeSet incl(FailActionType v) {_elemTab.put(v,Boolean.TRUE); return this; }
   final  public FailActionTypeSet excl(FailActionType v) {_elemTab.remove(v); return this; }
   final  public boolean    contains(FailActionType v) {return _elemTab.containsKey(v); }

   

   /**
    * _all is taken from getAll here and is not refreshed afterwards.
    */
   public FailActionTypeSet() {super(); _all=FailActionType.getAll();}
   }
