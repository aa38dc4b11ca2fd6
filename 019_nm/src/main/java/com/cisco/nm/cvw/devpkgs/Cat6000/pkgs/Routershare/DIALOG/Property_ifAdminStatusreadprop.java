/*
 * Shows, read-only, an indexed enumerated device variable as one of three labels. _$acceptCArgs
 * binds one shadow object to the fixed variable at the given instance, and m$read converts the
 * device value to a zero-based label index. The class has no m$write, and the constructor sets
 * _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ifAdminStatusreadprop extends ChoicePropertyDD implements GeneratedIf
{
  public Property_ifAdminStatusreadprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Labels must stay in device-value order, because m$read subtracts one to find them.
    _labels = new String[]{"up",
                          "down", "testing"};
    _isReadonly = true;
  }

  public Property_ifAdminStatusreadprop _$acceptCArgs(int instArg)throws Exception
  {
     inst = instArg;
    // This is the same variable the editable admin-status property writes; here only a reading
    // shadow object is created.
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    _label = "ifAdminStatus";
    if (_alias == null)
      _alias = "Admin Status";
    if (_label == null)
      _label = "ifAdminStatusreadprop";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  // MIB enumeration starts at 1, choice index at 0
  protected void m$read() throws Exception
  {
    // Example: a device value of 1 gives index 0, "up". Any value other than 1 to 3 falls outside
    // the labels.
    value = ($so0.scalar().intVal()) - 1;
  }

  public int inst;
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
}
