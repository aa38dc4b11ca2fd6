/*
 * The Monitor button action for the table in DialogDevConClosure180: it opens a monitor dialog for
 * the selected row, or asks the user to select one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$182
  extends ButtonDD {
  Dialog_DevCon$182(DialogDevConClosure180 owner, ElementDD element, ElmtConstrArg constrArg)
    throws Exception {
    super(element, constrArg);
    this.owner = owner;
  }

  protected void m$action()
    throws Exception {
    DialogIf dialog = Device.getDialog();
    // The table is looked up by the owner's cdmaPcfTable field, so the owner must have finished
    // m$construct before this runs.
    TableIf table = dialog.getTable(this.owner.cdmaPcfTable);
    Object[] rowValue = table.getSelectedRowValue();
    // A null row value is treated as no selection, and then only the message box is shown.
    if (rowValue != null)
    {
      // The row's first value is cast to String and used as the index. A value of any other type
      // there throws ClassCastException.
      String index = (String)rowValue[0];
      Device.openDialog(Dialog_cdmaPcfMon.create(dc(), index), false);
    } else {
      Prompt.showMessageBox("CiscoView", "Please select a row", 0);
    }
  }

  private final DialogDevConClosure180 owner;
}
