/*
 * Typed table column of ServerFarmType values on top of EnumColumnBD. Values go in through the
 * base class's g$ storage calls and come back out by passing the stored Integer index to
 * ServerFarmType.lookupIndex. The label count and the labels come from ServerFarmType.getAll().
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class ServerFarmTypeColumn extends EnumColumnBD
{
  public ServerFarmType appVal(ServerFarmType v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  public ServerFarmType addVal(int row, ServerFarmType v)
  {
    g$addBaseVal_FromImpl(row, v);
    return v;
  }
  /**
   * Reads the row's current value first, so the caller gets back what the row held before it was
   * removed.
   */
  public ServerFarmType removeVal(int row)
  {
    ServerFarmType ov = getVal(row);
    baseRemoveVal(row);
    return ov;
  }
  /**
   * Captures the old value before overwriting, so the return is the previous entry, not v.
   */
  public ServerFarmType setVal(int row, ServerFarmType v)
  {
    ServerFarmType ov = getVal(row);
    g$setBaseVal_FromImpl(row, v);
    return ov;
  }
  public ServerFarmType getVal(int row)
  {
    // The base column stores an index, so the cast to Integer must hold for every stored cell.
    return ServerFarmType.lookupIndex((Integer)baseGetVal(row));
  }
  public int g$getNumberOfLabels() { return ServerFarmType.getAll().length;}
  public String g$getLabel(int i) { return ServerFarmType.getAll()[i].getLabel();}
  public static ServerFarmTypeColumn create(String alias)
  {
    ServerFarmTypeColumn c = new ServerFarmTypeColumn();
    c.setAlias(alias);
    return c;
  }
}
