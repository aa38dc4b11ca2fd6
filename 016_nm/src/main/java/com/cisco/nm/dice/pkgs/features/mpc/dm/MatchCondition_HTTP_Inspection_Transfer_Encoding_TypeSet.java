/*
 * Keeps a set of MatchCondition_HTTP_Inspection_Transfer_Encoding_Type constants as keys of the
 * inherited _elemTab map, each mapped to Boolean.TRUE. Including a value twice leaves a single
 * entry, and incl and excl return the set so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.util.enum_.SetBase;

/* Set Class for MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.
*/
public final class MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeSet
   extends SetBase
{
   public MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeSet()
   {
      // Takes the array that getAll returns when the set is built.
      _all = MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.getAll();
   }

   public MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeSet
      incl(
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v)
   {
      _elemTab.put(v, Boolean.TRUE);
      return this;
   }

   public MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeSet
      excl(
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v)
   {
      _elemTab.remove(v);
      return this;
   }

   public boolean
      contains(
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v)
   {
      return _elemTab.containsKey(v);
   }
}
