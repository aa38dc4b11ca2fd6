package com.cisco.nm.dice.pkgs.features.mpc.dm;

/**
 * Column of AvsMatchConditionType values.
 */
public class AvsMatchConditionTypeColumn extends com.cisco.nm.uid.base.EnumColumnBD {

   /**
    * Append a value.
    */
   public AvsMatchConditionType appVal (AvsMatchConditionType value) {
      g$appBaseVal_FromImpl(value);
      return value;
   }

   /**
    * Add value at the given row, return the added value.
    */
   public AvsMatchConditionType addVal (int row, AvsMatchConditionType value) {
      g$addBaseVal_FromImpl(row, value);
      return value;
   }

   /**
    * Remove value, return the removed value.
    */
   public AvsMatchConditionType removeVal (int row) {
      // The value is read before the row is removed, so it can be returned.
      AvsMatchConditionType ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   /**
    * Set value, return the previous value.
    * Equivalent to getVal(row);setVal(row, value).
    */
   public AvsMatchConditionType setVal (int row, AvsMatchConditionType value) {
      // Reads the previous value before the row is overwritten.
      AvsMatchConditionType ov = getVal(row);
      g$setBaseVal_FromImpl(row, value);
      return ov;
   }

   /**
    * Return the current value.
    */
   public AvsMatchConditionType getVal (int row) {
      // The column stores an Integer position into getAll(); a null or out-of-range position
      // resolves to null.
      return AvsMatchConditionType.lookupIndex ((Integer) baseGetVal(row));
   }

   /**
    * Return the number of labels defined (matches the cardinality
    * of the type)
    */
   public int g$getNumberOfLabels () {
      return AvsMatchConditionType.getAll().length;
   }

   /**
    * Return the label of the value at index i.
    */
   public String g$getLabel (int i) {
      // Column headings use the label, whereas the matching field class shows the description.
      return AvsMatchConditionType.getAll()[i].getLabel();
   }

 /**
    * Create a new column.
    */
   public static AvsMatchConditionTypeColumn create (String alias) {
      AvsMatchConditionTypeColumn c = new AvsMatchConditionTypeColumn();
      c.setAlias(alias);
      return c;
   }
}
