/*
 * A button action that switches the parent dialog to category 2 and refreshes the current dialog,
 * leaving the wizard tree's renderer as it is.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class GroupFwsmWizGrpClosure6 extends ButtonDD
{
  private final Group_fwsmWizGrp group;

  GroupFwsmWizGrpClosure6(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this.group = group;
  }
  protected void m$action() throws Exception {
    Device.getDialog(this.group.parent).getCategory().switchTo(2);
    Device.getDialog().refresh();
  }
}
