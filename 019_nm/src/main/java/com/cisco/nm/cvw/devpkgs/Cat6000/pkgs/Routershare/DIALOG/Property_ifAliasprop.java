/*
 * Shows and edits a string device variable at the instance given to _$acceptCArgs, with the
 * default alias "Local Description". Two shadow objects name the same variable: m$read fetches the
 * string from $so0, and m$write sends the edited value through $so1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAliasprop extends StringPropertyDD implements GeneratedIf
{
  public Property_ifAliasprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    // _isReadonly is not set here, unlike the read-only string properties in this package, and the
    // class provides an m$write.
    _descriptor = Descriptor._Object;
  }

  public Property_ifAliasprop _$acceptCArgs(int instArg)throws Exception
  {
     // inst is set first because both shadow objects are built with it.
     inst = instArg;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.18").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.18").inst(inst));
    _label = "ifAlias";
    if (_alias == null)
      _alias = "Local Description";
    if (_label == null)
      _label = "ifAliasprop";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  protected void m$read() throws Exception
  {
    String x = $so0.scalar().stringVal();
    // An empty device string is kept as an empty value; any other string is shown unchanged.
    if (x.equals("")) {
        value = "";
    } else {
        value = x;
    }
  }
  protected void m$write() throws Exception
  {
    try{
    // The value is written as is, with no length check. Failures are printed and then passed to the caller.
    $so1.scalar().set(value);
    } catch (Exception e) {e.printStackTrace(); throw e;}
  }
  public int inst;
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
}
