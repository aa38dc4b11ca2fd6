package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Field holding an AvsMatchConditionType value.
 */
public class AvsMatchConditionTypeField extends com.cisco.nm.uid.base.EnumFieldBD {

   /**
    * Set the value, returns the previous value.
    * Equivalent to getVal();setVal(value).
    */
   public final AvsMatchConditionType setVal (AvsMatchConditionType value) {
      // Read the old value before storing the new one, so the caller gets what was replaced.
      AvsMatchConditionType ov = getVal();
      g$setBaseVal_FromImpl(value);
      return ov;
   }
   public final AvsMatchConditionType getVal () {
      // The stored value is a position in getAll(). An unset or out-of-range position yields null.
      return AvsMatchConditionType.lookupIndex(g$getIndex());
   }

   public final java.lang.String getStringVal() {
      AvsMatchConditionType v = getVal();
      // Returns null rather than the text "null" when no value resolves.
      return (v == null) ? (java.lang.String) null : v.toString();
   }

   /**
    * Return the number of labels defined.
    */
   public final int g$getNumberOfLabels () {
      return AvsMatchConditionType.getAll().length;
   }
   /**
    * Return the description of the value at index i.
    */
   public final String g$getLabel (int i) {
      // Gives the description, not the label; an index outside getAll() throws
      // ArrayIndexOutOfBoundsException.
      return AvsMatchConditionType.getAll()[i].getDescr();
   }

/**
 * Create a new field.
 */
   public static AvsMatchConditionTypeField create (String alias, AvsMatchConditionType value) {
      AvsMatchConditionTypeField f = new AvsMatchConditionTypeField();
      f.setAlias(alias);
      f.setVal(value);
      return f;
   }
}
