package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

/**
 * Button that opens the real server dialog for the selected SLBStatistics row.
 */
class Dialog_DevCon$207 extends ButtonDD
{
  private final Dialog_DevCon$204 parent;

  Dialog_DevCon$207(Dialog_DevCon$204 parentRef,
                          ElementDD elementDD,
                          ElmtConstrArg elmtArg)
  {
    super(elementDD,elmtArg);
    parent = parentRef;
  }

  protected void m$action()
    throws Exception
  {

   // A null dialog or table returns with no message; any exception, including parse errors,
   // is reported in a message box.
   try {
    DialogIf dlg = Device.getDialog();
    if (dlg != null) {
    TableIf tbl = dlg.getTable(parent.SLBStatistics);
    if (tbl != null) {

        //Get the instance of the selected row

        Object[] val = tbl.getSelectedRowValue();

        if (val != null) { //Row is selected

        // The index comes from column 0 as a decimal string; a bad value is reported to the user.
        int index = Integer.parseInt((String)val[0]);
        Device.openDialog(Dialog_RealServerDlg.create(dc(),index),false);

    } else {
            Prompt.showMessageBox("CiscoView", "Please select a row",0);
   }
     }    
	 }
    }
   catch (Exception e) {
     Prompt.showMessageBox("CiscoView", "Unable to open the real server dialog: " + e, 0);
   };

  }
}
