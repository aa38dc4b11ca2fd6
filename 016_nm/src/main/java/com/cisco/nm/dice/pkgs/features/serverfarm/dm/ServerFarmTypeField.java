/*
 * Single-valued ServerFarmType field on EnumFieldBD. It stores an index and maps it back through
 * ServerFarmType.lookupIndex. Labels here use getDescr, while the matching column uses getLabel.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class ServerFarmTypeField extends EnumFieldBD
{
  public final ServerFarmType setVal(ServerFarmType v)
  {
    ServerFarmType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  public final ServerFarmType getVal()
  { return ServerFarmType.lookupIndex(g$getIndex()); }
  /**
   * Gives null rather than throwing when the index maps to no value.
   */
  public final String getStringVal() { ServerFarmType v = getVal(); return v == null ? null : v.toString();}
  public final int g$getNumberOfLabels() { return ServerFarmType.getAll().length;}
  public final String g$getLabel(int i) { return ServerFarmType.getAll()[i].getDescr();}
  public static ServerFarmTypeField create(String alias, ServerFarmType value)
  {
    ServerFarmTypeField f = new ServerFarmTypeField();
    f.setAlias(alias);
    // The alias is set before the value, so the field is named when setVal runs.
    f.setVal(value);
    return f;
  }
}
