package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ProtocolColumn extends EnumColumnBD {

  /** Appends value <code>v</code> and returns it */
  public Protocol appVal(Protocol v) {
    g$appBaseVal_FromImpl(v);
    return v;
  }

  /** Adds value <code>v</code> in <code>row</code>
   */
  public Protocol addVal(int row, Protocol v) {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }

  /** Deletes the value in <code>row</code> and returns it
   */
  public Protocol removeVal(int row) {
    // The old value is read before removal, since afterwards the row no longer holds it.
    Protocol ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }

  /** Sets value in <code>row</code> and returns the previously set value
   */
  public Protocol setVal(int row, Protocol v) {
    // Read first so the previous value can be returned after the overwrite.
    Protocol ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }

  /** Returns value in <code>row</code>
   */
  public Protocol getVal(int row) {
    // Rows hold an Integer index into Protocol.getAll(), not the constant; any other stored type
    // fails the cast.
    return Protocol.lookupIndex(((Integer)baseGetVal(row)));
  }

  /** Returns the number of labels of enumeration Protocol. */
  public int g$getNumberOfLabels() { return Protocol.getAll().length; }

  /** Returns the label of <code>i</code><sup>th</sup> enumeration constant in
    * Protocol. */
  public String g$getLabel(int i) { return Protocol.getAll()[i].getLabel(); }

  /** Creates a <code>ProtocolColumn</code> with given <code>alias</code>
    * name
    */
  public static ProtocolColumn create(String alias) {
    ProtocolColumn c = new ProtocolColumn();
    c.setAlias(alias);
    return c;
  }


}
