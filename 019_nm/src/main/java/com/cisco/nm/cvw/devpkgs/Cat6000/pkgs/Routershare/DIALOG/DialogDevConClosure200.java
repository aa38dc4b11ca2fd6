/*
 * Opens the Ahdlc dialog for the row selected in the parent's AhdlcTable, or tells the user to
 * select a row when none is selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class DialogDevConClosure200 extends ButtonDD
{
  private final Dialog_DevCon$198 parent;

  DialogDevConClosure200(Dialog_DevCon$198 parentRef,
                          ElementDD elementDD,
                          ElmtConstrArg elmtArg)
    throws Exception
  {
    super(elementDD,elmtArg);parent = parentRef;
  }

  protected void m$action()
    throws Exception
  {
    DialogIf dlg = Device.getDialog();
    // The table is found in the current dialog through the element the parent holds in AhdlcTable.
    TableIf tbl = dlg.getTable(parent.AhdlcTable);

        //Get the instance of the selected row

        Object[] val = tbl.getSelectedRowValue();

        if (val != null) { //Row is selected

        // Column 0 must hold a decimal string, so "3" gives index 3; a non-string or non-numeric
        // value throws out of m$action, since nothing here catches it.
        int index = Integer.parseInt((String)val[0]);
        Device.openDialog(Dialog_AhdlcDlg.create(dc(),index),false);

    } else {
            Prompt.showMessageBox("CiscoView", "Please select a row",0);
   }
  }
}
