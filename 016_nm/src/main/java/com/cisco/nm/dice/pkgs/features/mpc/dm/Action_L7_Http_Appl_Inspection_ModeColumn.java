/*
 * A typed column of inspection modes over EnumColumnBD. getVal turns a row's stored Integer back
 * into a constant through lookupIndex, so the stored value is the mode's position in getAll().
 * setVal and removeVal return the previous value, read before the base change. The label count and
 * labels come from the array getAll() holds at call time.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L7_Http_Appl_Inspection_ModeColumn extends EnumColumnBD
{
   
   public Action_L7_Http_Appl_Inspection_Mode appVal(Action_L7_Http_Appl_Inspection_Mode v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }
   
   public Action_L7_Http_Appl_Inspection_Mode  addVal(int row, Action_L7_Http_Appl_Inspection_Mode v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public Action_L7_Http_Appl_Inspection_Mode  removeVal(int row) {
      // Read first, because the row is gone after baseRemoveVal.
      Action_L7_Http_Appl_Inspection_Mode ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public Action_L7_Http_Appl_Inspection_Mode  setVal(int row, Action_L7_Http_Appl_Inspection_Mode v) {      
      Action_L7_Http_Appl_Inspection_Mode ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public Action_L7_Http_Appl_Inspection_Mode getVal(int row) {
      return Action_L7_Http_Appl_Inspection_Mode.lookupIndex((Integer)baseGetVal(row));
   }
   
   
   public int g$getNumberOfLabels() {
      return Action_L7_Http_Appl_Inspection_Mode.getAll().length;
   }

   public String g$getLabel(int i) {
      // Lists labels, whereas the matching field class lists descriptions.
      return Action_L7_Http_Appl_Inspection_Mode.getAll()[i].getLabel();
   }

   public static Action_L7_Http_Appl_Inspection_ModeColumn create(String alias)
   {
      Action_L7_Http_Appl_Inspection_ModeColumn c = new Action_L7_Http_Appl_Inspection_ModeColumn();
      c.setAlias(alias);
      return c;
   }

}
