/*
 * Action for the OK button. It reads the selected row of the group's table and opens the per-side
 * statistics dialog for that row, or shows a prompt if no row is selected.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

    class Dialog_srpHiLyrIntStatDlg$4 extends ButtonDD {
        protected void m$action() throws Exception {
            TableIf tbl = Device.getDialog().getTable(group.srpHiLyrIntTbl);
            // If no table is found, the click does nothing.
            if (tbl != null) {
                Object values[] = tbl.getSelectedRowValue();
                if (values != null) {
                    String index1Text = (String)values[0];
                    int index1;
                    // Any side text starting with "A" maps to 1 and every other text maps to 2, so
                    // "B" gives 2.
                    if (index1Text.startsWith("A")) {
                        index1 = 1;
                    } else {
                        index1 = 2;
                    }
                    // The second column must hold a decimal integer as text. Otherwise parseInt
                    // throws NumberFormatException, and the exception leaves m$action.
                    int index2 = Integer.parseInt((String)values[1]);
                    Device.openDialog(Dialog_srpIfsideHiLyrIntStatDlg.create(dc(), group.category.dialog.IfIndex, index1, index2), false);
                } else {
                    Prompt.showMessageBox("CiscoView", "Please select a row", 0);
                }
            }
        }

        Dialog_srpHiLyrIntStatDlg$4(Dialog_srpHiLyrIntStatDlg$2 owner, ElementDD parent, ElmtConstrArg arg) throws Exception {
            super(parent, arg);
            group = owner;
        }
        private final Dialog_srpHiLyrIntStatDlg$2 group;
    }
