/*
 * A button action that empties the group's dummyfw property, dropping any ':'-joined CLIs stored
 * there, and then closes the parent dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class GroupFwsmWizGrpClosure7 extends ButtonDD
{
  private final Group_fwsmWizGrp group;

  GroupFwsmWizGrpClosure7(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this.group = group;
  }
  protected void m$action() throws Exception {
    this.group.dummyfw.value = "";
    Device.getDialog(this.group.parent).close();
  }
}
