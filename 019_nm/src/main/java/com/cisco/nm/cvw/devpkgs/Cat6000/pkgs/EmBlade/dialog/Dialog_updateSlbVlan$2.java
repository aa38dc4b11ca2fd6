/*
 * Builds the dialog's inline group: a Group_updCsmVlan element seeded from the first row of the
 * dialog's input table, and a row of OK, Cancel, Print and Help buttons. The public fields keep
 * these elements so the OK action can read the entered address and mask.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;

class Dialog_updateSlbVlan$2 extends GroupDD {
    public Group_updCsmVlan updcsm;
    public ButtonDD cancel;
    public ButtonDD print;
    public ButtonDD help;
    final Dialog_updateSlbVlan$1 category;

    Dialog_updateSlbVlan$2(Dialog_updateSlbVlan$1 category, ElementDD parentElement) throws Exception {
        super(parentElement);
        this.category = category;
    }

    protected void m$construct() throws Exception {
        // The five values are passed in index order 0 to 4, the same order the OK action reads as
        // VLAN number, type, address, mask and gateway.
        h$setElements(new ElementDD[] {updcsm = (new Group_updCsmVlan(_thisElement, new ElmtConstrArg().label("updcsm")))._$acceptCArgs(category.dialog.inputstr[0][0],category.dialog.inputstr[0][1],category.dialog.inputstr[0][2],category.dialog.inputstr[0][3],category.dialog.inputstr[0][4])});
        h$setButtons(new ButtonDD[] {new Dialog_updateSlbVlan$3(this, _thisElement, (new ElmtConstrArg()).alias("OK")), cancel = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("cancel").alias("Cancel"), 7), print = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("print"), 6), help = new StdButtonDD(_thisElement, (new ElmtConstrArg()).label("help"), 8)});
    }
}
