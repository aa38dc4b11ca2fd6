/*
 * Wraps a single Protocol choice as a UI field: the base class stores an index, getVal maps it
 * back through Protocol.lookupIndex, and the label methods list every Protocol constant by its
 * description.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ProtocolField extends EnumFieldBD {

  /**
   * Reads the old value before storing v so the caller gets back what was replaced.
   */
  public final Protocol setVal(Protocol v) {
    Protocol ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final Protocol getVal() {
    return Protocol.lookupIndex(g$getIndex());
  }

  public final String getStringVal() {
    Protocol v = getVal();
    return  (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels() {
    return Protocol.getAll().length;
  }

  public final String g$getLabel(int i) { return Protocol.getAll()[i].getDescr(); }

  /** Creates a <code>ProtocolField</code> with given <code>alias</code>
    * name.
    * The field is initialized with <code>value</code>.
    */
  public static ProtocolField create(String alias, Protocol value) {
    ProtocolField f = new ProtocolField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
