/*
 * Holds one request-method mode in the base field class as an index into getAll(), which
 * lookupIndex maps back on each read. setVal returns the entry held before the write, and create
 * sets the alias before the first value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeField
   extends com.cisco.nm.uid.base.EnumFieldBD
{
   public final MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode setVal(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   public final MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode getVal() {
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.lookupIndex(g$getIndex());
   }

   public final String getStringVal() {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v = getVal();
      // An unset or out-of-range index makes getVal return null, and that null is passed on
      // instead of being turned into text.
      return (v == null) ? null : v.toString();
   }

   @Override
   public final int g$getNumberOfLabels() {
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.getAll().length;
   }

   @Override
   public final String g$getLabel(int i) {
      // Label text here comes from getDescr, while the column class uses getLabel.
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.getAll()[i].getDescr();
   }

   public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeField create(String alias,
                                             MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode value)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeField f = new MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeField();
      f.setAlias(alias);
      f.setVal(value);
   return f;
   }
}
