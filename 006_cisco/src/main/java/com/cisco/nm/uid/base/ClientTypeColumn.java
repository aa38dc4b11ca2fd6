/*
 * Holds ClientType values per row of an enum column, writing through the inherited g$ methods.
 * Reads turn the stored Integer into a member by its position in ClientType.getAll().
 */
package com.cisco.nm.uid.base;

//********************************************
// Class ClientTypeColumn
//********************************************
public class ClientTypeColumn extends EnumColumnBD {
 public ClientType appVal(ClientType v) {
  g$appBaseVal_FromImpl(v);
  return v;
 }
 public ClientType addVal(int row, ClientType v) {
  g$addBaseVal_FromImpl(row, v);
  return v;
 }
 public ClientType removeVal(int row) {
  // Read before removal so the old value can be returned.
  ClientType ov = getVal(row);
  baseRemoveVal(row);
  return ov;
 }
 public ClientType setVal(int row, ClientType v) {
  // The previous value is captured first and returned.
  ClientType ov = getVal(row);
  g$setBaseVal_FromImpl(row, v);
  return ov;
 }
 public ClientType getVal(int row) {
  return ClientType.lookupIndex((Integer)baseGetVal(row));
 }
 public int g$getNumberOfLabels() {
  return ClientType.getAll().length;
 }
 public String g$getLabel(int i) {
  // Offers short labels, where the field class offers descriptions.
  return ClientType.getAll()[i].getLabel();
 }
 public static ClientTypeColumn create(String alias) {
	 ClientTypeColumn c = new ClientTypeColumn();	 
	 c.setAlias(alias);
	 return c;
 }
} // ClientTypeColumn
