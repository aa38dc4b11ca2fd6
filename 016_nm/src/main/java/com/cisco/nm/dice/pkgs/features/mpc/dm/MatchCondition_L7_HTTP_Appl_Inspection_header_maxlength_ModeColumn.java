/*
 * Wraps an enum-valued column from the base column class so callers read and write
 * MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode objects rather than raw stored
 * values. Reads go through getVal, which turns the stored Integer into an entry with lookupIndex.
 * The mutators setVal and removeVal call getVal before they change the row, so they can return the
 * previous entry.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeColumn
   extends com.cisco.nm.uid.base.EnumColumnBD
{
   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode appVal(MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v)
   {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode addVal (int row, MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v){ g$addBaseVal_FromImpl(row, v); return v; }

   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode removeVal(int row)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode setVal(int row, MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode v)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode getVal(int row) {
      // The stored value is a position in getAll(), not the entry's numeric value. A null or
      // out-of-range position gives null rather than an exception.
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.lookupIndex((Integer)baseGetVal(row));
   }

   @Override
   public int g$getNumberOfLabels() {
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.getAll().length;
   }

   @Override
   public String g$getLabel(int i) {
      return MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_Mode.getAll()[i].getLabel();
   }

   public static MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeColumn create(String alias)
   {
      MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeColumn c =
         new MatchCondition_L7_HTTP_Appl_Inspection_header_maxlength_ModeColumn();
      c.setAlias(alias);
      return c;
   }
}
