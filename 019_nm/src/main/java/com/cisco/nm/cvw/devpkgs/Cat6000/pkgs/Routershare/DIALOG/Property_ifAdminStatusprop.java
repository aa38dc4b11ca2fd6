package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAdminStatusprop extends ChoicePropertyDD implements GeneratedIf
{
  public Property_ifAdminStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Label order must follow the MIB enumeration minus one: up is 1, down is 2, testing is 3.
    // Other device values map past the end of the labels, to index 3 or more.
    _labels = new String[]{"up",
                          "down", "testing"};
  }

  public Property_ifAdminStatusprop _$acceptCArgs(int instArg)throws Exception
  {
     inst = instArg;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    // Reads use $so0 and writes use $so1 on the same OID.
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    _label = "ifAdminStatus";
    if (_alias == null)
      _alias = "Admin Status";
    if (_label == null)
      _label = "ifAdminStatusprop";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  // MIB enumeration starts at 1, choice index at 0
  protected void m$read() throws Exception
  {
    // Example: a device value of 2 gives index 1, "down".
    value = ($so0.scalar().intVal()) - 1;
  }

  protected void m$write() throws Exception
  {
    try{
    // A failed set is printed and rethrown, so the dialog learns that the write
    // failed.
    $so1.scalar().set(value+1);
    } catch (Exception e) {e.printStackTrace(); throw e;}
    }

  public int inst;
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
}
