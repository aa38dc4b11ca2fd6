package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Holds a single StpGuardState value in an EnumFieldBD, stored as an index and decoded by
 * lookupIndex on every read. Unlike the column classes, its labels come from getDescr.
 */
public class StpGuardStateField
extends  EnumFieldBD
  
{  
  public final StpGuardState setVal(final StpGuardState v)
  {
    final StpGuardState ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  
  public final StpGuardState getVal ()
  {
    return StpGuardState.lookupIndex(g$getIndex());
  }
  
  
  public final String getStringVal()
  {
    final StpGuardState v = getVal();
    // If the stored index has no matching value, the result is null rather than a thrown
    // exception.
    return (v == null) ? null : v.toString();
  }
  

    public final int g$getNumberOfLabels() 
  {
    return StpGuardState.getAll().length;
  }
  
  public final String g$getLabel(final int i) 
  {
    // Uses getDescr where the column classes use getLabel.
    return StpGuardState.getAll()[i].getDescr();
  }

  public static StpGuardStateField create(final String _alias, final StpGuardState _value)
  {
    final StpGuardStateField f = new StpGuardStateField();
    f.setAlias(_alias);
    f.setVal(_value);
    return f;
  }
  
}
