/*
 * Builds the inline group of the error dialog. It has one label, whose alias is the dialog's
 * messageStr, and one OK button, Dialog_Slb_Err_Message_Dlg$3.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LabelDD;

class Dialog_Slb_Err_Message_Dlg$2 extends GroupDD {

    private final Dialog_Slb_Err_Message_Dlg$1 outer;

    Dialog_Slb_Err_Message_Dlg$2(Dialog_Slb_Err_Message_Dlg$1 outer, ElementDD parent) {
        super(parent);
        this.outer = outer;
    }

    /**
     * Complete the Construct Body.
     */
    protected void m$construct() throws Exception {

        h$setElements(new ElementDD[] {
                new LabelDD(_thisElement, new ElmtConstrArg().alias(outer.outer.messageStr))});

        h$setButtons(new ButtonDD[] {

                new Dialog_Slb_Err_Message_Dlg$3(this, _thisElement, new ElmtConstrArg().alias("OK"))});
    }
}
