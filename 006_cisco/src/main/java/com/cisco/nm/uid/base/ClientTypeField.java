/*
 * Holds one ClientType value, stored as an index and read back through ClientType.lookupIndex.
 */
package com.cisco.nm.uid.base;

//********************************************
// Class ClientTypeField
//********************************************
public class ClientTypeField extends EnumFieldBD {
 final public ClientType setVal(ClientType v) {
  ClientType ov = getVal();
  g$setBaseVal_FromImpl(v);
  return ov;
 }
 final public ClientType getVal() {
  return ClientType.lookupIndex(g$getIndex());
 }
 final public String getStringVal() {
  ClientType v = getVal();
  // An unset field yields null, not a string.
  return (v == null) ? null : v.toString();
 }
 final public int g$getNumberOfLabels() {
  return ClientType.getAll().length;
 }
 final public String g$getLabel(int i) {
  // Offers descriptions rather than labels, unlike the column.
  return ClientType.getAll()[i].getDescr();
 }
 public static ClientTypeField create(String alias, ClientType value) {
	 ClientTypeField f = new ClientTypeField();	 
	 f.setAlias(alias);
	 // The alias is set before the initial value.
	 f.setVal(value);
	 return f;
 }
} // ClientTypeField
