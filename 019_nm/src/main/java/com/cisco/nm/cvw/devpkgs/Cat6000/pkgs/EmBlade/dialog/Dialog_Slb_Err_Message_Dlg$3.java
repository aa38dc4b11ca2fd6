/*
 * Provides the OK button of the error dialog. Its action closes whatever dialog Device.getDialog()
 * returns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;

class Dialog_Slb_Err_Message_Dlg$3 extends ButtonDD {

    private final Dialog_Slb_Err_Message_Dlg$2 outer;

    Dialog_Slb_Err_Message_Dlg$3(Dialog_Slb_Err_Message_Dlg$2 outer, ElementDD parent, ElmtConstrArg constrArg) {
        super(parent, constrArg);
        this.outer = outer;
    }

    protected void m$action() throws Exception {
        // This Device is the devapi class, not the cddapi Device that the dialog's create methods
        // use.
        Device.getDialog().close();
    }

}
