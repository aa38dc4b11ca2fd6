/*
 * Table for the DS1 channel page. m$init turns filtering on, and m$filter then keeps only those
 * rows whose interface description contains a colon.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

 class Dialog_ds1ChannelInfoDlg$3 extends TableDD {
private final Dialog_ds1ChannelInfoDlg$2 parent;
Dialog_ds1ChannelInfoDlg$3(Dialog_ds1ChannelInfoDlg$2 parent, ElementDD element, ElmtConstrArg constrArg) { super(element, constrArg); this.parent = parent; }
protected void m$init() throws Exception {
_descriptor = Descriptor._Object;
_hasFilter = true;
}
// Keeps only rows whose interface description contains a ':'
protected boolean m$filter(int row) throws Exception {

    // The row argument is not read; the decision rests on the current value of the group's
    // ifDescrprop. For "A:1", lastIndexOf returns 1 and the row stays; for "A1" or an empty string
    // it returns -1 and the row is hidden.
    return (parent.ifDescrprop.value.lastIndexOf(":")!=-1);
}

}
