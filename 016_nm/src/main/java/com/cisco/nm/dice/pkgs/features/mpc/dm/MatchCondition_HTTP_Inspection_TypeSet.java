/*
 * Keeps a set of MatchCondition_HTTP_Inspection_Type constants as keys of the inherited _elemTab
 * map. Including a value twice leaves one entry, and incl and excl return this so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/* Set Class for MatchCondition_HTTP_Inspection_Type.
*/
public final class MatchCondition_HTTP_Inspection_TypeSet
   extends SetBase
{
   public MatchCondition_HTTP_Inspection_TypeSet()
   {
      // Takes the getAll array that is current when the set is built; a later extendWith replaces
      // that array.
      _all = MatchCondition_HTTP_Inspection_Type.getAll();
   }

   public MatchCondition_HTTP_Inspection_TypeSet
      incl(
         MatchCondition_HTTP_Inspection_Type v)
   {
      _elemTab.put(v, Boolean.TRUE);
      return this;
   }

   public MatchCondition_HTTP_Inspection_TypeSet
      excl(
         MatchCondition_HTTP_Inspection_Type v)
   {
      _elemTab.remove(v);
      return this;
   }

   public boolean
      contains(
         MatchCondition_HTTP_Inspection_Type v)
   {
      return _elemTab.containsKey(v);
   }
}
