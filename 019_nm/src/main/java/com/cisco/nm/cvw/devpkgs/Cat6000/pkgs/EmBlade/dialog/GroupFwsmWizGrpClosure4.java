/*
 * A button action that opens the security-level update dialog for the row selected in the group's
 * firewall interface table. It passes that row's five trimmed cell values along with the group's
 * login, slot, address and CLI list. After the dialog call returns, it writes the wizard's
 * collected CLIs into the group's dummyfw property and marks the parent dialog modified and
 * refreshes it. With no row selected it only shows a message box.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class GroupFwsmWizGrpClosure4 extends ButtonDD
{
  private final Group_fwsmWizGrp group;

  GroupFwsmWizGrpClosure4(Group_fwsmWizGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg)
    throws Exception
  {
    super(parent, elmtConstrArg);
    this.group = group;
  }
  protected void m$action() throws Exception {
    String[][] inputstr = new String[1][5];
    String disp_msg = "";
    String rangemsg = "";
    DialogIf dlg = Device.getDialog();
    TableIf tbl = dlg.getTable(this.group.fwiftable);
    Object[] val = tbl.getSelectedRowValue();
    tbl.getSelectedRow();
    if (val != null) {
      // Each of the first five cells must be a non-null String, or the cast or trim throws before
      // any dialog opens.
      inputstr[0][0] = ((String)val[0]).trim();
      inputstr[0][1] = ((String)val[1]).trim();
      inputstr[0][2] = ((String)val[2]).trim();
      inputstr[0][3] = ((String)val[3]).trim();
      inputstr[0][4] = ((String)val[4]).trim();
      Device.openDialog(Dialog_updateSecLevel.create(this.dc(), this.group.loginD, this.group.slotno, this.group.ipaddress, inputstr, this.group.parent, this.group.fwsm_clis, true), true);

      // Hidden property carries the collected CLIs joined by ':'
      String tmpstr = "";
      // The loop reads the static Dialog_wizDialog.fwsm_clis after the update dialog call returns,
      // and appends ':' after every entry. Two entries a and b give "a:b:", and an empty list
      // leaves the value as "".
      for (int i = 0; i < Dialog_wizDialog.fwsm_clis.size(); i++) {
        tmpstr += (String)Dialog_wizDialog.fwsm_clis.elementAt(i) + ":";
      }
      this.group.dummyfw.value = tmpstr;
      Device.getDialog(this.group.parent).modify();
      Device.getDialog(this.group.parent).refresh();
      return;
    }
    disp_msg = "Please select a row from the table";
    Prompt.showMessageBox("Modify Firewall Interface", disp_msg, 1);
  }
}
