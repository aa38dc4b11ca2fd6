/*
 * Keeps a single Port value in the inherited enum field as an index, converted back through
 * Port.lookupIndex.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class PortField
    extends EnumFieldBD 
{

  public final Port setVal(Port value)
  {
    Port ov = getVal();
    this.g$setBaseVal_FromImpl(value);
    return ov;
  }
  public final Port getVal()
  {
    return Port.lookupIndex(this.g$getIndex());
  }
  public final String getStringVal()
  {
    // Null when no index is stored or when the stored index falls outside getAll.
    Port v = getVal();
    return v == null ? null : v.toString();
  }
  public final int g$getNumberOfLabels()
  {
    return Port.getAll().length;
  }
  public final String g$getLabel(int i)
  {
    // Uses descriptions such as HTTPS, not the labels.
    return Port.getAll()[i].getDescr();
  }
  public static PortField create(String fieldName, Port value)
  {
    PortField f = new PortField();
    f.setAlias(fieldName);
    f.setVal(value);
    return f;
  }
}
