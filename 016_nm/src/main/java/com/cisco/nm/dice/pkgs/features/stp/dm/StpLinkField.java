package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

/**
 * Stores one StpLink value in an EnumFieldBD and decodes it through StpLink.lookupIndex. Its
 * choice labels are the getDescr text of each value in getAll order.
 */
public class StpLinkField
extends  EnumFieldBD
  
{  
  public final StpLink setVal(final StpLink v)
  {
    final StpLink ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  
  public final StpLink getVal ()
  {
    return StpLink.lookupIndex(g$getIndex());
  }
  
  
  public final String getStringVal()
  {
    final StpLink v = getVal();
    return (v == null) ? null : v.toString();
  }
  

    public final int g$getNumberOfLabels() 
  {
    return StpLink.getAll().length;
  }
  
  public final String g$getLabel(final int i) 
  {
    return StpLink.getAll()[i].getDescr();
  }

  public static StpLinkField create(final String _alias, final StpLink _value)
  {
    final StpLinkField f = new StpLinkField();
    f.setAlias(_alias);
    // setVal runs getVal before storing, so the field is read once while it is still empty.
    f.setVal(_value);
    return f;
  }
  
}
