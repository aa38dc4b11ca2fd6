/*
 * Binds a UI field to VTPModeType. getVal reads the field's stored index and maps it back through
 * VTPModeType.lookupIndex. The label count and texts come from VTPModeType.getAll, so appended
 * modes appear here without change.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.uid.base.EnumFieldBD;

public class VTPModeTypeField extends EnumFieldBD
{
  public final VTPModeType setVal(VTPModeType v)
  {
    VTPModeType ov = getVal();
    g$setBaseVal_FromImpl(v);
    return ov;
  }
  public final VTPModeType getVal()
  {
    return VTPModeType.lookupIndex(g$getIndex());
  }
  public final String getStringVal(){
      VTPModeType v=getVal();
      return v==null?null:v.toString();
  }

  public final int g$getNumberOfLabels ()
  {
    return VTPModeType.getAll().length;
  }
  public final String g$getLabel (int i)
  {
    // Shows descriptions such as Server, not labels such as server.
    return VTPModeType.getAll()[i].getDescr();
  }
  public static VTPModeTypeField create(String alias, VTPModeType value)
  {
    VTPModeTypeField f = new VTPModeTypeField();
    f.setAlias(alias);
    f.setVal(value);
    return f;
  }
}
