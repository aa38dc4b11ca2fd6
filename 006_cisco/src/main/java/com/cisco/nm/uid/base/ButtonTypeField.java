/*
 * Holds one ButtonType value, stored as an index and read back through ButtonType.lookupIndex.
 */
package com.cisco.nm.uid.base;

//********************************************
// Class ButtonTypeField
//********************************************
public class ButtonTypeField extends EnumFieldBD {
 final public ButtonType setVal(ButtonType v) {
  ButtonType ov = getVal();
  g$setBaseVal_FromImpl(v);
  return ov;
 }
 final public ButtonType getVal() {
  return ButtonType.lookupIndex(g$getIndex());
 }
 final public String getStringVal() {
  ButtonType v = getVal();
  // An unset field yields null, not a string.
  return (v == null) ? null : v.toString();
 }
 final public int g$getNumberOfLabels() {
  return ButtonType.getAll().length;
 }
 final public String g$getLabel(int i) {
  // Offers descriptions such as Add... for ADD, unlike the column, which offers labels.
  return ButtonType.getAll()[i].getDescr();
 }
 public static ButtonTypeField create(String alias, ButtonType value) {
	 ButtonTypeField f = new ButtonTypeField();	 
	 f.setAlias(alias);
	 // The alias is set before the initial value.
	 f.setVal(value);
	 return f;
 }
} // ButtonTypeField
