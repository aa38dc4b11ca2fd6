/*
 * Chainable set of MaskType values kept as _elemTab keys. It holds the getAll array from
 * construction time, which extendWith later replaces rather than changes.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.util.enum_.SetBase;

public final class MaskTypeSet extends SetBase {

   final  public MaskTypeSet incl(MaskType v) {_elemTab.put(v,Boolean.TRUE); return this; }
   final  public MaskTypeSet excl(MaskType v) {_elemTab.remove(v); return this; }
   final  public boolean    contains(MaskType v) {return _elemTab.containsKey(v); }

   

   public MaskTypeSet() {super(); _all=MaskType.getAll();}
   }
