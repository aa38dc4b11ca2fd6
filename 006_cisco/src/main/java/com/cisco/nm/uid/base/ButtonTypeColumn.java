/*
 * Holds ButtonType values per row of an enum column, writing through the inherited g$ methods.
 * Reads turn the stored Integer into a member by its position in ButtonType.getAll().
 */
package com.cisco.nm.uid.base;

//********************************************
// Class ButtonTypeColumn
//********************************************
public class ButtonTypeColumn extends EnumColumnBD {
 public ButtonType appVal(ButtonType v) {
  g$appBaseVal_FromImpl(v);
  return v;
 }
 public ButtonType addVal(int row, ButtonType v) {
  g$addBaseVal_FromImpl(row, v);
  return v;
 }
 public ButtonType removeVal(int row) {
  // Read before removal so the old value can be returned.
  ButtonType ov = getVal(row);
  baseRemoveVal(row);
  return ov;
 }
 public ButtonType setVal(int row, ButtonType v) {
  // The previous value is captured first and returned to the caller.
  ButtonType ov = getVal(row);
  g$setBaseVal_FromImpl(row, v);
  return ov;
 }
 public ButtonType getVal(int row) {
  return ButtonType.lookupIndex((Integer)baseGetVal(row));
 }
 public int g$getNumberOfLabels() {
  return ButtonType.getAll().length;
 }
 public String g$getLabel(int i) {
  // Offers short labels such as OK, where the field class offers descriptions.
  return ButtonType.getAll()[i].getLabel();
 }
 public static ButtonTypeColumn create(String alias) {
	 ButtonTypeColumn c = new ButtonTypeColumn();	 
	 c.setAlias(alias);
	 return c;
 }
} // ButtonTypeColumn
