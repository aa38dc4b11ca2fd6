/*
 * Gives EnumColumnBD rows a typed StpBridgePriorityVal view: appVal appends at the end and addVal
 * inserts at rowNo, both through the base g$...FromImpl methods. getVal decodes the stored Integer
 * through lookupIndex, and removeVal and setVal rely on getVal.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumColumnBD;

public class StpBridgePriorityValColumn
extends  EnumColumnBD
  
{  
  public StpBridgePriorityVal appVal(final StpBridgePriorityVal v)
  {
    g$appBaseVal_FromImpl(v);
    return v;
  }
  
  public StpBridgePriorityVal addVal(final int rowNo, final StpBridgePriorityVal v)
  {
    g$addBaseVal_FromImpl(rowNo, v);
    return v;
  }
  
  public StpBridgePriorityVal removeVal(final int rowNo)
  {
    final StpBridgePriorityVal ov = getVal(rowNo);
    baseRemoveVal(rowNo);
    return ov;
  }

  public StpBridgePriorityVal setVal(final int rowNo, final StpBridgePriorityVal v)
  {
    // Reading first makes setVal return the previous value, so a caller can compare or undo the
    // change.
    final StpBridgePriorityVal ov = getVal(rowNo);
    g$setBaseVal_FromImpl(rowNo, v);
    return ov;
  }

  public StpBridgePriorityVal getVal(final int rowNo)
  {
    // The base entry must be an Integer index or this cast throws ClassCastException.
    return StpBridgePriorityVal.lookupIndex((Integer) baseGetVal(rowNo));
  }
  
  public int g$getNumberOfLabels() 
  {
    return StpBridgePriorityVal.getAll().length;
  }

  public String g$getLabel(final int i) 
  {
    return StpBridgePriorityVal.getAll()[i].getLabel();
  }
  
  public static StpBridgePriorityValColumn create(final String _alias)
  {
    final StpBridgePriorityValColumn c = new StpBridgePriorityValColumn();
    c.setAlias(_alias);
    return c;
  }
}
