/*
 * Builds a set of MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode entries on top of
 * SetBase, where membership is a key in _elemTab. incl and excl return this, so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final class MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeSet extends  com.cisco.nm.util.enum_.SetBase
{
   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeSet()
   {
      // The range of possible members is taken from getAll() once, when the set is constructed.
      _all = MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.getAll();
   }

      public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeSet incl(MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v) {
         _elemTab.put(v, Boolean.TRUE);
         return this;
      }

      public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeSet excl(MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v) {
         _elemTab.remove(v);
         return this;
      }

      public boolean contains(MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v) { return _elemTab.containsKey(v); }
}
