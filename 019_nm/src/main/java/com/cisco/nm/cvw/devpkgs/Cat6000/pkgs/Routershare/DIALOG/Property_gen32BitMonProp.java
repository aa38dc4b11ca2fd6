/*
 * Shows a read-only integer device variable whose name, alias, units and instance the caller
 * passes to _$acceptCArgs. That call must come before m$read, because it creates the shadow object
 * that m$read takes its value from. It also stores the units through callDummy and uses the
 * variable name as the label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_gen32BitMonProp extends IntegerPropertyDD implements GeneratedIf
{
  public Property_gen32BitMonProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    _isReadonly = true;
  }

  public Property_gen32BitMonProp _$acceptCArgs(String mibVarArg, String aliasArg, String unitsArg, int instArg)throws Exception
  {
      mibVar = mibVarArg;
      alias = aliasArg;
      units = unitsArg;
     inst = instArg;
    // inst is assigned first because the shadow object is bound to that instance; appending ""
    // turns a null name into the text "null".
    $so0 = _dc.createSO(Dsg.get(mibVar + "",Descriptor._Object).inst(inst));
    dummy = callDummy(units);
    _label = mibVar;
    // The alias argument is used only when no alias was set before this call.
    if (_alias == null)
      _alias = alias;
    if (_label == null)
      _label = "gen32BitMonProp";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception  {
    value = $so0.scalar().intVal();
  }

  /**
   * Copies units into _units and returns 0 on every path; _$acceptCArgs keeps that 0 in dummy.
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
