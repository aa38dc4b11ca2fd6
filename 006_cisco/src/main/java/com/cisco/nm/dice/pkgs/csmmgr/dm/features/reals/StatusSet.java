/*
 * Set of Status values kept as keys of the inherited _elemTab. incl and excl return the set so
 * that calls can be chained.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.util.enum_.SetBase;

public final class StatusSet extends SetBase {

   final  public StatusSet incl(Status v) {_elemTab.put(v,Boolean.TRUE); return this; }
   final  public StatusSet excl(Status v) {_elemTab.remove(v); return this; }
   final  public boolean    contains(Status v) {return _elemTab.containsKey(v); }

   

   public StatusSet() {super(); _all=Status.getAll();}
   }
