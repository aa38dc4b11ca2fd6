/*
 * Button that opens a monitoring dialog for the row the user selected in the group's MRDiscTable,
 * or shows a message box asking for a selection when no row is selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class MRDiscMonitorButton extends ButtonDD
{
  /**
   * Held so the action can find the table through the group's public MRDiscTable field at click
   * time.
   */
  private final Group_MRDiscConfGrp group;
  
  MRDiscMonitorButton(Group_MRDiscConfGrp group, ElementDD parent, ElmtConstrArg elmtConstrArg)
    throws Exception { super(parent, elmtConstrArg);
    this.group = group; }
  
  protected void m$action() throws Exception
  {
    DialogIf dialog = Device.getDialog();
    TableIf table = dialog.getTable(group.MRDiscTable);
    Object[] values = table.getSelectedRowValue();
    if (values != null) 
	{
      String index = (String)values[0];
      if ("ipaddress".equals(index))
        index = new StringBuffer().append("1.4.").append((String)values[1]).toString();
      Device.openDialog(Dialog_MRDiscMon.create(dc(), index), false);
    }
    else {
      Prompt.showMessageBox("CiscoView", "Please select a row", 0);
    }
  }
}
