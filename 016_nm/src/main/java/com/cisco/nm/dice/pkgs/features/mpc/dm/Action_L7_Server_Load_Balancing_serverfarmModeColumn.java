/*
 * A typed column of serverfarm modes over EnumColumnBD. getVal turns a row's stored Integer back
 * into a constant through lookupIndex, so the stored value is the mode's position in getAll().
 * setVal and removeVal return the previous value, read before the base change.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class Action_L7_Server_Load_Balancing_serverfarmModeColumn extends EnumColumnBD
{
   
   public Action_L7_Server_Load_Balancing_serverfarmMode appVal(Action_L7_Server_Load_Balancing_serverfarmMode v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }
   
   public Action_L7_Server_Load_Balancing_serverfarmMode  addVal(int row, Action_L7_Server_Load_Balancing_serverfarmMode v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   public Action_L7_Server_Load_Balancing_serverfarmMode  removeVal(int row) {
      // Read first, because the row is gone after baseRemoveVal.
      Action_L7_Server_Load_Balancing_serverfarmMode ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   public Action_L7_Server_Load_Balancing_serverfarmMode  setVal(int row, Action_L7_Server_Load_Balancing_serverfarmMode v) {      
      Action_L7_Server_Load_Balancing_serverfarmMode ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   public Action_L7_Server_Load_Balancing_serverfarmMode getVal(int row) {
      // A null or out-of-range stored index yields null rather than throwing.
      return Action_L7_Server_Load_Balancing_serverfarmMode.lookupIndex((Integer)baseGetVal(row));
   }
   
   
   /**
    * Reads the current array, so entries added by extendWith are counted.
    */
   public int g$getNumberOfLabels() {
      return Action_L7_Server_Load_Balancing_serverfarmMode.getAll().length;
   }

   public String g$getLabel(int i) {
      // Lists labels, not descriptions.
      return Action_L7_Server_Load_Balancing_serverfarmMode.getAll()[i].getLabel();
   }

   public static Action_L7_Server_Load_Balancing_serverfarmModeColumn create(String alias)
   {
      Action_L7_Server_Load_Balancing_serverfarmModeColumn c = new Action_L7_Server_Load_Balancing_serverfarmModeColumn();
      c.setAlias(alias);
      return c;
   }

}
