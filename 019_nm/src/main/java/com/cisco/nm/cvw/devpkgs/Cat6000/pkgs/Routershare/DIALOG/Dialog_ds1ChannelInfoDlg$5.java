/*
 * Cancel button of the DS1 channel page. Its action fetches the current dialog through
 * Device.getDialog and closes it, without reading the table or any selection.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

 class Dialog_ds1ChannelInfoDlg$5 extends ButtonDD {
private final Dialog_ds1ChannelInfoDlg$2 parent;
Dialog_ds1ChannelInfoDlg$5(Dialog_ds1ChannelInfoDlg$2 parent, ElementDD element, ElmtConstrArg constrArg) { super(element, constrArg); this.parent = parent; }
protected void m$action() throws Exception {

                                                                          DialogIf dlg = Device.getDialog();
                                                                          dlg.close();

}

}
