/*
 * Presents a table column of request-method modes, turning the Integer that each row stores into
 * an entry through lookupIndex. setVal and removeVal read the row with getVal before they change
 * it, so they can return the prior entry, or null when the row held no valid position.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeColumn
   extends com.cisco.nm.uid.base.EnumColumnBD
{
   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode appVal(MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v)
   {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode addVal (int row, MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v){ g$addBaseVal_FromImpl(row, v); return v; }

   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode removeVal(int row)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode setVal(int row, MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode v)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode getVal(int row) {
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.lookupIndex((Integer)baseGetVal(row));
   }

   @Override
   public int g$getNumberOfLabels() {
      // Follows _All, so after extendWith adds entries the column reports more than the two
      // predefined labels.
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.getAll().length;
   }

   @Override
   public String g$getLabel(int i) {
      // Uses each entry's label, for example rfc or ext, rather than its description.
      return MatchCondition_L7_HTTP_Appl_Inspection_request_method_Mode.getAll()[i].getLabel();
   }

   public static MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeColumn create(String alias)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeColumn c =
         new MatchCondition_L7_HTTP_Appl_Inspection_request_method_ModeColumn();
      c.setAlias(alias);
      return c;
   }
}
