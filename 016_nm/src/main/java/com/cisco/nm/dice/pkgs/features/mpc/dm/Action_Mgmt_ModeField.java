package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Field holding an Action_Mgmt_Mode value.
 */
public class Action_Mgmt_ModeField extends com.cisco.nm.uid.base.EnumFieldBD {

   /**
    * Set the value, returns the previous value.
    * Equivalent to getVal();setVal(value).
    */
   public final Action_Mgmt_Mode setVal (Action_Mgmt_Mode value) {
      // Read the old value before storing the new one, so the caller gets what was replaced.
      Action_Mgmt_Mode ov = getVal();
      g$setBaseVal_FromImpl(value);
      return ov;
   }
   public final Action_Mgmt_Mode getVal () {
      // The stored value is a position in Action_Mgmt_Mode.getAll(), not the enum's numeric value.
      return Action_Mgmt_Mode.lookupIndex(g$getIndex());
   }

   public final java.lang.String getStringVal() {
      Action_Mgmt_Mode v = getVal();
      // Returns null rather than the text "null" when no value resolves.
      return (v == null) ? (java.lang.String) null : v.toString();
   }

   /**
    * Return the number of labels defined.
    */
   public final int g$getNumberOfLabels () {
      return Action_Mgmt_Mode.getAll().length;
   }
   /**
    * Return the description of the value at index i.
    */
   public final String g$getLabel (int i) {
      // Gives the description, not the label; an index outside getAll() throws
      // ArrayIndexOutOfBoundsException.
      return Action_Mgmt_Mode.getAll()[i].getDescr();
   }

/**
 * Create a new field.
 */
   public static Action_Mgmt_ModeField create (String alias, Action_Mgmt_Mode value) {
      Action_Mgmt_ModeField f = new Action_Mgmt_ModeField();
      f.setAlias(alias);
      // The alias is set before the value is stored.
      f.setVal(value);
      return f;
   }
}
