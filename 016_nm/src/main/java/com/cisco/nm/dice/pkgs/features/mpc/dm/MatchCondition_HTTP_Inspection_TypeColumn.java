/*
 * Wraps an EnumColumnBD whose cells hold positions in MatchCondition_HTTP_Inspection_Type's getAll
 * array and turns each position into a constant with lookupIndex when read. appVal and addVal
 * return the value passed in. setVal and removeVal read the old cell first and return it. create
 * makes an empty column with an alias.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

/* Column Class for MatchCondition_HTTP_Inspection_Type. */
public class MatchCondition_HTTP_Inspection_TypeColumn
  extends EnumColumnBD
{
   public MatchCondition_HTTP_Inspection_Type
      appVal(
         MatchCondition_HTTP_Inspection_Type v)
   {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   public MatchCondition_HTTP_Inspection_Type
      addVal(
         int row,
         MatchCondition_HTTP_Inspection_Type v)
   {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public MatchCondition_HTTP_Inspection_Type
      removeVal(
         int row)
   {
      MatchCondition_HTTP_Inspection_Type ov =
         getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public MatchCondition_HTTP_Inspection_Type
      setVal(
         int row,
         MatchCondition_HTTP_Inspection_Type v)
   {
      MatchCondition_HTTP_Inspection_Type ov =
         getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public MatchCondition_HTTP_Inspection_Type
      getVal(
         int row)
   {
      // The cell is cast to Integer, so a null cell or an index outside the array reads as null.
      return
         MatchCondition_HTTP_Inspection_Type.lookupIndex(
            (Integer) baseGetVal(row));
   }

   public int
      g$getNumberOfLabels()
   {
      return MatchCondition_HTTP_Inspection_Type.getAll().length;
   }

   public String
      g$getLabel(
         int i)
   {
      // Uses labels here, while the matching field class uses descriptions.
      return
         MatchCondition_HTTP_Inspection_Type.getAll()[i].getLabel();
   }

   public static MatchCondition_HTTP_Inspection_TypeColumn
      create(
         String alias)
   {
      MatchCondition_HTTP_Inspection_TypeColumn c =
         new MatchCondition_HTTP_Inspection_TypeColumn();
      c.setAlias(alias);
      return c;
   }
}
