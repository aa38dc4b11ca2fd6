/*
 * Client button that opens the virtual client dialog for the row picked in the details table,
 * following the same steps as the monitor button.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_VirtualServerDlg$5 extends ButtonDD
{
	private final Dialog_VirtualServerDlg$2 group;

	Dialog_VirtualServerDlg$5(Dialog_VirtualServerDlg$2 p$group, ElementDD parent, ElmtConstrArg constrArg)
	{
		super(parent, constrArg);
		group = p$group;
	}

	/**
	 * Exceptions are caught and shown in a prompt, as is a missing selection.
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

          Object val[] = tbl.getSelectedRowValue();
          if(val!= null)
          {

            // Same derivation as the monitor button: a first cell of "web1" gives len 4 and index1
            // "web1", passed along with the dialog index.
            int len = ((String)val[0]).length();
            String index1 = ((String)val[0]);

            Device.openDialog(Dialog_VirtualClientDlg.create(dc(), group.category.dialog.index, len, index1), false);
          } else {
            Prompt.showMessageBox("CiscoView",  "Please select a row",0);
          }

        }
      }
    } catch(Exception e) {
      // Unlike the monitor button, the message here is the exception text alone, with no leading
      // explanation.
      Prompt.showMessageBox("CiscoView", e.toString(), 0);
    }
	}
}
