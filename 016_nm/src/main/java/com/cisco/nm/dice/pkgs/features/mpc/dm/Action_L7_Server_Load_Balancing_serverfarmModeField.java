/*
 * Wraps one serverfarm-mode enum value in a UI field. The value is stored through base-class calls
 * and turned back into a constant on every read by passing the base index to the enum's
 * lookupIndex. setVal returns the value it replaced. create sets the alias before storing the
 * first value. The label accessors list the enum's descriptions in getAll order.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class Action_L7_Server_Load_Balancing_serverfarmModeField extends com.cisco.nm.uid.base.EnumFieldBD
{
  public
  final Action_L7_Server_Load_Balancing_serverfarmMode setVal(Action_L7_Server_Load_Balancing_serverfarmMode v)
  {
    // Reading first lets the caller get back the value this call overwrites.
    Action_L7_Server_Load_Balancing_serverfarmMode ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }

  public
  final Action_L7_Server_Load_Balancing_serverfarmMode getVal()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode.lookupIndex(g$getIndex());
  }

  public
  final java.lang.String getStringVal()
  {
    Action_L7_Server_Load_Balancing_serverfarmMode v = getVal();
    return v == null ? null : v.toString();
  }

  public
  final int g$getNumberOfLabels()
  {
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode.getAll().length;
  }

  public
  final java.lang.String g$getLabel(int i)
  {
    // Returns the description rather than the label, and i must lie between 0 and
    // g$getNumberOfLabels()-1 or the array access throws.
    return com.cisco.nm.dice.pkgs.features.mpc.dm.Action_L7_Server_Load_Balancing_serverfarmMode.getAll()[i].getDescr();
  }

  public static
  Action_L7_Server_Load_Balancing_serverfarmModeField create(String alias, Action_L7_Server_Load_Balancing_serverfarmMode value)
  {
    Action_L7_Server_Load_Balancing_serverfarmModeField f = new Action_L7_Server_Load_Balancing_serverfarmModeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
