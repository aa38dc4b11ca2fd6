/*
 * Handles the Monitor button of the table in Dialog_DevCon$220. It reads the selected row and
 * opens a monitor dialog for it, or shows a message asking the user to select a row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_DevCon$222 extends ButtonDD {
   private final Dialog_DevCon$220 outer;

   Dialog_DevCon$222(Dialog_DevCon$220 outer, ElementDD parent, ElmtConstrArg constrArg) throws Exception {
      super(parent, constrArg);
      this.outer = outer;
   }

   protected void m$action() throws Exception {
      DialogIf dlg = Device.getDialog();
      TableIf tbl = dlg.getTable(this.outer.mipSecViolationTable);
      Object[] val = tbl.getSelectedRowValue();
      if (val != null) {
         // The first column is passed on as the raw string, not parsed to a number.
         // Dialog_mipSecViolationMon.create receives the index text unchanged.
         String index = (String)val[0];
         Device.openDialog(Dialog_mipSecViolationMon.create(this.dc(), index), false);
      } else {
         Prompt.showMessageBox("CiscoView", "Please select a row", 0);
      }

   }
}
