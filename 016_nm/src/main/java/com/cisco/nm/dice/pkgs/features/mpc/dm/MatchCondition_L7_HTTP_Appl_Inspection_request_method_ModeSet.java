/*
 * Keeps a chainable set of request-method modes, with membership recorded as keys in _elemTab.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public final class MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeSet extends  com.cisco.nm.util.enum_.SetBase
{
   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeSet()
   {
      // Captures the array that getAll() returns at this moment. extendWith later assigns a new
      // _All array, so a set built before an extension keeps the older, shorter array.
      _all = MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.getAll();
   }

      public MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeSet incl(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v) {
         _elemTab.put(v, Boolean.TRUE);
         return this;
      }

      public MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeSet excl(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v) {
         _elemTab.remove(v);
         return this;
      }

      public boolean contains(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v) { return _elemTab.containsKey(v); }
}
