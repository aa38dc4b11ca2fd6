package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

/**
 * Button that opens the DFP agent dialog for the selected SLBStatistics row.
 */
class Dialog_DevCon$210 extends ButtonDD
{
  private final Dialog_DevCon$204 parent;

  Dialog_DevCon$210(Dialog_DevCon$204 parentRef,
                          ElementDD elementDD,
                          ElmtConstrArg elmtArg)
  {
    super(elementDD,elmtArg);
    parent = parentRef;
  }

  protected void m$action()
    throws Exception
  {

   // A null dialog or table returns quietly; every exception, including a bad index, is reported
   // to the user in a message box.
   try {
  	DialogIf dlg = Device.getDialog();
  	if (dlg != null) {
    TableIf tbl = dlg.getTable(parent.SLBStatistics);
 	if (tbl != null) {
        //Get the instance of the selected row

        Object[] val = tbl.getSelectedRowValue();

        if (val != null) { //Row is selected

        // Column 0 of the selected row must be a decimal string; otherwise no dialog opens and an
        // error is shown.
        int index = Integer.parseInt((String)val[0]);
        Device.openDialog(Dialog_DFPAgentDlg.create(dc(),index),false);

    } else {
            Prompt.showMessageBox("CiscoView", "Please select a row",0);
   }
    }
  }
  }
    
   catch (Exception e) {
        Prompt.showMessageBox("CiscoView", "Unable to open the DFP agent dialog: " + e, 0);
   };
    
    
  }
}
