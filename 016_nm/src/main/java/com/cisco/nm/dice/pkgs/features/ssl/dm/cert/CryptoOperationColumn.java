package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.uid.base.EnumColumnBD;

/**
 * Each cell stores the operation's index into CryptoOperation.getAll(). getVal maps that index
 * back.
 */
public class CryptoOperationColumn extends EnumColumnBD {

   /**
    * A type-wrapped method to append <code>v</code> to this column container.
    * It delegates to the inherited type-unsafe method
    * <code>g$appBaseVal_FromImpl</code>
    *
    * @param v the value to append to this column
    *
    * @returns the appended value
    */
   public CryptoOperation appVal(CryptoOperation v) {
      g$appBaseVal_FromImpl(v);
      return v;
   }

   /**
    * A type-wrapped method to add <code>v</code> at index <code>row</code>
    * to this column container.  It delegates to the inherited type-
    * unsafe method <code>g$addBaseVal_FromImpl</code>
    *
    * @param row the value index
    * @param v   the value to add
    *
    * @returns the added value
    */
   public CryptoOperation addVal(int row, CryptoOperation v) {
      g$addBaseVal_FromImpl(row, v);
      return v;
   }

   /**
    * A type-wrapped method to remove the value from a given <code>row</code> of
    * this column container.  It delegates to the inherited protected type-
    * unsafe method <code>baseRemoveVal</code>
    *
    * @param row the row at which the value should be removed
    *
    * @returns the removed value
    */
   public CryptoOperation removeVal(int row) {
      CryptoOperation ov;
      // The old value is read before removal, because afterwards the row no longer holds it.
      ov = getVal(row);
      baseRemoveVal(row);
      return ov;
   }

   /**
    * A type-wrapped method to assign the argument value
    * to the one at a given <code>row</code> of this column container.
    * It delegates to the inherited type-unsafe method
    * <code>g$setBaseVal_FromImpl</code>
    *
    * @param row the row at which the value should be set
    * @param v   the new value to set
    *
    * @returns the old value
    */
   public CryptoOperation setVal(int row, CryptoOperation v) {
      CryptoOperation ov;
      // The old value is read before overwriting, so it can be returned.
      ov = getVal(row);
      g$setBaseVal_FromImpl(row, v);
      return ov;
   }

   /**
    * A type-wrapped method to retrieve the value at a given
    * <code>row</code> in this column container.  It delegates to the inherited
    * protected type-unsafe method <code>baseGetVal</code>.
    *
    * @param row the value index
    *
    * @returns the column value.
    */
   public CryptoOperation getVal(int row) {
      // The cell must hold an Integer. An index outside getAll() gives null.
      return
              CryptoOperation.lookupIndex((Integer) baseGetVal(row));
   }

   /**
    * @exclude
    */
   public int g$getNumberOfLabels() {
      return CryptoOperation.getAll().length;
   }

   /**
    * @exclude
    */
   public String g$getLabel(int i) {
      // The column offers labels. CryptoOperationField offers descriptions instead.
      return CryptoOperation.getAll()[i].getLabel();
   }

   public static CryptoOperationColumn create(String alias) {
      CryptoOperationColumn c = new CryptoOperationColumn();
      c.setAlias(alias);
      return c;
   }
}
