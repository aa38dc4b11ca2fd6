package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Holds one StpProtocol value in an EnumFieldBD, storing it through the base setter and decoding
 * the index on each read. Its labels come from getDescr rather than getLabel.
 */
public class StpProtocolField
extends  EnumFieldBD
  
{  
  public final StpProtocol setVal(final StpProtocol v)
  {
    final StpProtocol ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  
  public final StpProtocol getVal ()
  {
    return StpProtocol.lookupIndex(g$getIndex());
  }
  
  
  public final String getStringVal()
  {
    final StpProtocol v = getVal();
    // The result is null when no StpProtocol matches the stored index.
    return (v == null) ? null : v.toString();
  }
  

    public final int g$getNumberOfLabels() 
  {
    return StpProtocol.getAll().length;
  }
  
  public final String g$getLabel(final int i) 
  {
    return StpProtocol.getAll()[i].getDescr();
  }

  public static StpProtocolField create(final String _alias, final StpProtocol _value)
  {
    final StpProtocolField f = new StpProtocolField();
    f.setAlias(_alias);
    // The alias is set before the initial value is stored.
    f.setVal(_value);
    return f;
  }
  
}
