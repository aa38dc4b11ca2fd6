/*
 * Maps one device integer onto a fifteen-entry choice list. It reads through one shadow object and
 * writes through another, both bound to instance 0 of the same identifier. _$acceptCArgs must run
 * before m$read or m$write, because it creates $so0 and $so1, which are null until then. It also
 * fixes the label and gives the alias a readable default only when none was supplied.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostValidateActionProp extends ChoicePropertyDD implements GeneratedIf {
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  public Property_cnnEouHostValidateActionProp(ElementDD parent, ElmtConstrArg carg) {
     super(parent, carg);
    _descriptor = Descriptor._Object;
    _labels = new String[] {"None", "InitializeAll", "InitializeAuthClientless", "InitializeAuthEap", "InitializeAuthStatic", "InitializeIp", "InitializeMac", "InitializePostureToken", "RevalidateAll", "RevalidateAuthClientless", "RevalidateAuthEap", "RevalidateAuthStatic", "RevalidateIp", "RevalidateMac", "RevalidatePostureToken"};
  }

  public Property_cnnEouHostValidateActionProp _$acceptCArgs() throws Exception {
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.1").inst(0));
    // $so0 is used only by m$read and $so1 only by m$write, even though both address the same
    // scalar.
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.484.1.4.1").inst(0));
    _label = "cnnEouHostValidateAction";
    if (_alias == null)
      _alias = "Host Validation";
    if (_label == null)
      _label = "cnnEouHostValidateActionProp";
    if (_alias == null)
      _alias = _label;
        return this;
  }

  // the device values start at 1, the choice indexes at 0
  protected void m$read() throws Exception {
    value = $so0.scalar().intVal() - 1;
  }

  protected void m$write() throws Exception {
    // Undoes the shift made in m$read, so index 0 ("None") is written as 1 and index 14
    // ("RevalidatePostureToken") as 15.
    $so1.scalar().set(value + 1);
  }
}
