/*
 * Holds one MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode in the base field class,
 * stored as an index that getVal maps back through lookupIndex. setVal reads the old entry first
 * so it can return it, and create sets the alias before the value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeField
   extends com.cisco.nm.uid.base.EnumFieldBD
{
   public final MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode setVal(MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode ov = getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   public final MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode getVal() {
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.lookupIndex(g$getIndex());
   }

   public final String getStringVal() {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v = getVal();
      return (v == null) ? null : v.toString();
   }

   @Override
   public final int g$getNumberOfLabels() {
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.getAll().length;
   }

   @Override
   public final String g$getLabel(int i) {
      // Unlike the matching column class, which uses getLabel, the field shows each entry's
      // description as its label text.
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.getAll()[i].getDescr();
   }

   public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeField create(String alias,
                                             MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode value)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeField f = new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeField();
      f.setAlias(alias);
      f.setVal(value);
   return f;
   }
}
