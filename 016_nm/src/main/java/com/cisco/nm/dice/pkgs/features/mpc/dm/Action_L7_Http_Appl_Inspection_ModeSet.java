/*
 * A set of inspection modes over SetBase, kept as keys of the inherited element table, where incl
 * and excl return this so calls chain.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class Action_L7_Http_Appl_Inspection_ModeSet extends SetBase 
{

   public Action_L7_Http_Appl_Inspection_ModeSet() {
      // Takes the array current at construction. A later extendWith replaces _All, so this set
      // keeps the older array.
      _all = Action_L7_Http_Appl_Inspection_Mode.getAll();
   }

   public Action_L7_Http_Appl_Inspection_ModeSet incl(Action_L7_Http_Appl_Inspection_Mode v) {
      _elemTab.put(v, Boolean.TRUE);
      return this;
   }

   public Action_L7_Http_Appl_Inspection_ModeSet excl(Action_L7_Http_Appl_Inspection_Mode v) {
      _elemTab.remove(v);
      return this;
   }

   public boolean contains(Action_L7_Http_Appl_Inspection_Mode v) {
      return _elemTab.containsKey(v);
   }

}
