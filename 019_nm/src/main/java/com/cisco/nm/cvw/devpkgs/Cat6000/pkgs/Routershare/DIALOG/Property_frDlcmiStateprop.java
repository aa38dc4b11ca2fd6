/*
 * Shows and edits one indexed enumerated device variable as a choice among four labels. The
 * constructor fixes the labels. _$acceptCArgs must then run to bind two shadow objects to the same
 * variable and instance. After that, m$read turns the device value into a label index and m$write
 * turns the chosen index back into a device value, each through its own shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_frDlcmiStateprop extends ChoicePropertyDD implements GeneratedIf
{
  public Property_frDlcmiStateprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    _descriptor = Descriptor._Object;
    // Each label sits at device value minus one: device value 1 shows "noLmiConfigured" and device
    // value 4 shows "ansiT1-617-B".
    _labels = new String[]{"noLmiConfigured",
                          "lmiRev1",
                          "ansiT1-617-D",
                          "ansiT1-617-B"};
  }

  public Property_frDlcmiStateprop _$acceptCArgs(int instArg)throws Exception
  {
     // inst must be set before the shadow objects are created, because both are built with
     // .inst(inst).
     inst = instArg;
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.32.1.1.2").inst(inst));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.32.1.1.2").inst(inst));
    _label = "frDlcmiState";
    if (_alias == null)
      _alias = "State";
    if (_label == null)
      _label = "frDlcmiStateprop";
    if (_alias == null)
      _alias = _label;
    return this;
  }

  // MIB enumeration starts at 1, choice index at 0
  protected void m$read() throws Exception
  {
    value = ($so0.scalar().intVal()) - 1;
  }

  protected void m$write() throws Exception
  {
     try{
    // Any failure of the set is passed on to the caller, so the displayed value does not silently
    // differ from the device.
    $so1.scalar().set(value+1);
    } catch (Exception e) { throw e; }
  }
  public int inst;
  private static final boolean isADP = false;
  public transient ShadowObject $so0;
   public transient ShadowObject $so1;
}
