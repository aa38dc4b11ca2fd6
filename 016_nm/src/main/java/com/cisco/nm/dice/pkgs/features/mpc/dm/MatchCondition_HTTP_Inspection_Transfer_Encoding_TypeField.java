/*
 * Holds one value of the MatchCondition_HTTP_Inspection_Transfer_Encoding_Type enumeration in an
 * EnumFieldBD. The value is stored through the base class and read back by passing the stored
 * index to that enumeration's lookupIndex. The label methods report the count and descriptions
 * from the enumeration's getAll array, and create builds a field with an alias and a starting
 * value.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/* Field Class for MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.
*/
public class MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeField
    extends EnumFieldBD
{
   public final MatchCondition_HTTP_Inspection_Transfer_Encoding_Type
      setVal(
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v)
   {
      // The old value is read before the store, so setVal returns the value it replaced.
      MatchCondition_HTTP_Inspection_Transfer_Encoding_Type ov =
         getVal();
      g$setBaseVal_FromImpl(v);
      return ov;
   }

   public final MatchCondition_HTTP_Inspection_Transfer_Encoding_Type
      getVal()
   {
      return
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.lookupIndex(
            g$getIndex());
   }

   public final String
      getStringVal()
   {
      MatchCondition_HTTP_Inspection_Transfer_Encoding_Type v = getVal();
      // Returns null when the stored index maps to no constant.
      return v == null ? null : v.toString();
   }

   public final int
      g$getNumberOfLabels()
   {
      return MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.getAll().length;
   }

   public final String
      g$getLabel(
         int i)
   {
      return
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type.getAll()[i].getDescr();
   }

   public static MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeField
      create(
         String alias,
         MatchCondition_HTTP_Inspection_Transfer_Encoding_Type value)
   {
      MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeField f =
         new MatchCondition_HTTP_Inspection_Transfer_Encoding_TypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
