/*
 * A button action that switches the parent dialog to category 0, gives the wizard tree a new
 * TreeRenderer built with 0, and refreshes the current dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.TreeWizardEnhancer.TreeRenderer;

class GroupFwsmWizGrpClosure5 extends ButtonDD
{
  private final Group_fwsmWizGrp group;

  GroupFwsmWizGrpClosure5(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg)
  {
    super(parent, elmtConstrArg);
    this.group = group;
  }
  protected void m$action() throws Exception {
    Device.getDialog(this.group.parent).getCategory().switchTo(0);
    Dialog_wizDialog.myWizard.setCellRenderer(new TreeRenderer(0));
    Device.getDialog().refresh();
  }
}
