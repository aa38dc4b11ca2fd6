/*
 * Shows a read-only 64-bit device variable chosen by the name, alias, units and instance passed to
 * _$acceptCArgs. Before the shadow object is created, the device context is switched to SNMPv2c,
 * the SNMP version that carries 64-bit values, and the result replaces _dc. m$read then takes the
 * value as a long.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_gen64BitMonProp extends LongPropertyDD implements GeneratedIf
{
  public Property_gen64BitMonProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_gen64BitMonProp _$acceptCArgs(String mibVarArg, String aliasArg, String unitsArg, int instArg)throws Exception
  {
      mibVar = mibVarArg;
      alias = aliasArg;
      units = unitsArg;
     inst = instArg;
       // This must come before createSO; placed after it, $so0 would be bound to the previous
       // context.
       _dc = dc().setSnmpVersionV2c();
    $so0 = _dc.createSO(Dsg.get(mibVar + "",Descriptor._Object).inst(inst));
    dummy = callDummy(units);
    _label = mibVar;
    if (_alias == null)
      _alias = alias;
    if (_label == null)
      _label = "gen64BitMonProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception  {
    // longVal keeps values above the 32-bit range, such as 5000000000, which an int could not
    // hold.
    value = $so0.scalar().longVal();
  }

  /**
   * Same as in the 32-bit property: it sets _units and returns 0 on every path.
   */
  public int callDummy(String units)
  {
    try
    {
      _units = units;
      return 0;
    }
    catch (Exception ex)
    {
    }

    return 0;
  }

  private static final boolean isADP = false;
  public int inst;
  public transient ShadowObject $so0;
  public String mibVar;
  public String alias;
  public String units;
  public int dummy;
}
