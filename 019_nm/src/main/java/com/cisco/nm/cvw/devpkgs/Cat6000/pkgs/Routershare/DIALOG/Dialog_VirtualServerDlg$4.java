/*
 * Monitor button that opens the virtual server monitor dialog for the row picked in the details
 * table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_VirtualServerDlg$4 extends ButtonDD
{
	private final Dialog_VirtualServerDlg$2 group;

	Dialog_VirtualServerDlg$4(Dialog_VirtualServerDlg$2 p$group, ElementDD parent, ElmtConstrArg constrArg)
	{
		super(parent, constrArg);
		group = p$group;
	}

	/**
	 * Exceptions are caught and reported in a message box. A null dialog or table
	 * also returns without a message.
	 */
	protected void m$action() throws Exception
	{
		try {
      DialogIf dlg = Device.getDialog();
      if (dlg != null)
      {
        TableIf tbl = dlg.getTable(group.VirtualServerInfo);
        if (tbl != null)
        {

          // A null value means no row is selected, and the user gets a prompt instead of a dialog.
          Object val[] = tbl.getSelectedRowValue();
          if(val!= null)
          {
            // The first cell is read as a String, and its length and text are passed along with
            // the dialog index. A selected value of "web1" gives len 4 and index1 "web1". A null
            // or non-String cell throws, which lands in the catch.
            int len = ((String)val[0]).length();
            String index1 = ((String)val[0]);

            Device.openDialog(Dialog_VirtualServerMon.create(dc(), group.category.dialog.index, len, index1), false);
          } else {
            Prompt.showMessageBox("CiscoView",  "Please select a row",0);
          }

        }
      }
    } catch(Exception e) {
      Prompt.showMessageBox("CiscoView", "Unable to open the monitor dialog: " + e.toString(), 0);
    }
	}
}
