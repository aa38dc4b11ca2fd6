/*
 * A typed single-value field of inspection modes over EnumFieldBD, converting between the stored
 * index and the constant through lookupIndex. create sets the alias and the initial value in one
 * call.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class Action_L7_Http_Appl_Inspection_ModeField extends EnumFieldBD
{

   public final Action_L7_Http_Appl_Inspection_Mode setVal(Action_L7_Http_Appl_Inspection_Mode v) { 
      Action_L7_Http_Appl_Inspection_Mode ov = getVal(); 
      g$setBaseVal_FromImpl(v); 
      return ov; 
   }

   public final Action_L7_Http_Appl_Inspection_Mode getVal() { 
      return Action_L7_Http_Appl_Inspection_Mode.lookupIndex(g$getIndex()); 
   }

   public final String getStringVal() { 
      Action_L7_Http_Appl_Inspection_Mode v = getVal(); 
      // A missing or out-of-range index gives null here rather than throwing.
      return ((v == null) ? null :  v.toString());
   }

   public final int g$getNumberOfLabels() {
      return Action_L7_Http_Appl_Inspection_Mode.getAll().length;
   }

   public final String g$getLabel(int i) {
      // Offers descriptions, not labels; for permit and reset the two are equal.
      return Action_L7_Http_Appl_Inspection_Mode.getAll()[i].getDescr();
   }

   public static Action_L7_Http_Appl_Inspection_ModeField create(String alias, Action_L7_Http_Appl_Inspection_Mode value)
   {
      Action_L7_Http_Appl_Inspection_ModeField f = new Action_L7_Http_Appl_Inspection_ModeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }

}
