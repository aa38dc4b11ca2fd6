/*
 * Monitor... button of the DS1 channel page. Its action looks up the open dialog's table for
 * selTable1, takes the selected row, and opens Dialog_dsx1channelmon for that interface index and
 * channel. If no row is selected, it prompts the user instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

 class Dialog_ds1ChannelInfoDlg$4 extends ButtonDD {
private final Dialog_ds1ChannelInfoDlg$2 parent;
Dialog_ds1ChannelInfoDlg$4(Dialog_ds1ChannelInfoDlg$2 parent, ElementDD element, ElmtConstrArg constrArg) throws Exception { super(element, constrArg); this.parent = parent; }
protected void m$action() throws Exception {

                                                                          // If the dialog has no table for selTable1, getTable
                                                                          // yields null and the button silently does nothing.
                                                                          TableIf tbl=Device.getDialog().getTable(parent.selTable1);

                                                                          if (tbl != null) {
                                                                          Object[] val = tbl.getSelectedRowValue();

                                                                          if(val != null) {
                                                                          // The first row value must be a decimal integer
                                                                          // string; for example, "12" becomes inst 12. The
                                                                          // second value is passed as the channel string.
                                                                          int inst = Integer.parseInt((String) val[0]);

                                                                          String channel = (String)val[1];

                                              Device.openDialog(Dialog_dsx1channelmon.create(dc(), inst, channel), false);
                                                                          }
                                                                          else {
                                                                          // Reached when a table exists but no row is
                                                                          // selected, so getSelectedRowValue returned null.
                                                                          Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
                                                                          }
                                                                          }


}

}
