/*
 * Holds one MatchCondition_HTTP_Inspection_Type in an EnumFieldBD as an index and reads it back
 * through lookupIndex. setVal returns the value it replaced, and create sets the alias before the
 * value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/* Field Class for MatchCondition_HTTP_Inspection_Type.
*/
public class MatchCondition_HTTP_Inspection_TypeField
    extends EnumFieldBD
{
   public final MatchCondition_HTTP_Inspection_Type
      setVal(
         MatchCondition_HTTP_Inspection_Type v)
   {
      MatchCondition_HTTP_Inspection_Type ov =
         getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   public final MatchCondition_HTTP_Inspection_Type
      getVal()
   {
      return
         MatchCondition_HTTP_Inspection_Type.lookupIndex(
            g$getIndex());
   }

   public final String
      getStringVal()
   {
      MatchCondition_HTTP_Inspection_Type v = getVal();
      // Returns null when the stored index names no constant, for example an index past the end of
      // getAll.
      return v == null ? null : v.toString();
   }

   public final int
      g$getNumberOfLabels()
   {
      return MatchCondition_HTTP_Inspection_Type.getAll().length;
   }

   public final String
      g$getLabel(
         int i)
   {
      // The label text comes from getDescr, unlike the column class, which uses getLabel.
      return
         MatchCondition_HTTP_Inspection_Type.getAll()[i].getDescr();
   }

   public static MatchCondition_HTTP_Inspection_TypeField
      create(
         String alias,
         MatchCondition_HTTP_Inspection_Type value)
   {
      MatchCondition_HTTP_Inspection_TypeField f =
         new MatchCondition_HTTP_Inspection_TypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
