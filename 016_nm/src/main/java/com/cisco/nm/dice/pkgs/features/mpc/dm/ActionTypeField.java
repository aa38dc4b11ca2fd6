/*
 * Exposes one ActionType value as an enum field. The base class stores an index, getVal turns it
 * back into a constant through lookupIndex, and the choice labels are each constant's description.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public
class ActionTypeField extends EnumFieldBD {
  public final ActionType setVal (ActionType v) {
    // The old value is read first so setVal can return it.
    ActionType ov=getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public final ActionType getVal () {
    return ActionType.lookupIndex(g$getIndex());
  }

  public final String getStringVal () {
    ActionType v=getVal();
    return (v == null) ? null : v.toString();
  }

  public final int g$getNumberOfLabels () {
    return ActionType.getAll().length;
  }

  public final String g$getLabel (int i) {
    return ActionType.getAll()[i].getDescr();
  }

  public static ActionTypeField create (String alias, ActionType value) {
    ActionTypeField f=new ActionTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
