package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

/**
 * Same as the first monitor button, but it opens Dialog_SLBStatisticsMon2 for the selected row.
 */
class DialogDevConClosure212 extends ButtonDD {
   private final Dialog_DevCon$204 outer;

   DialogDevConClosure212(Dialog_DevCon$204 outer, ElementDD parent, ElmtConstrArg constrArg) {
      super(parent, constrArg);
      this.outer = outer;
   }

   protected void m$action() throws Exception {
      try {
         DialogIf dlg = Device.getDialog();
         if (dlg != null) {
            TableIf tbl = dlg.getTable(this.outer.SLBStatistics);
            if (tbl != null) {
               Object[] val = tbl.getSelectedRowValue();
               if (val != null) {
                  // Column 0 must parse as an int. If it does not, the exception lands in the
                  // catch and an error message is shown.
                  int index = Integer.parseInt((String)val[0]);
                  Device.openDialog(Dialog_SLBStatisticsMon2.create(this.dc(), index), false);
               } else {
                  // This prompt appears only when the table was found and no row is selected.
                  Prompt.showMessageBox("CiscoView", "Please select a row", 0);
               }
            }
         }
      } catch (Exception e) {
         // failures while opening the monitor dialog are reported to the user
         Prompt.showMessageBox("CiscoView", "Unable to open the monitor dialog: " + e, 0);
      }

   }
}
