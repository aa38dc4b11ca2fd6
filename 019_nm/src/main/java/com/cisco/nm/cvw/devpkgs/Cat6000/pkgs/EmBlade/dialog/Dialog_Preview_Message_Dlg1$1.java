/*
 * Provides the single category of the second preview dialog. Its m$construct builds a
 * Group_Preview_Message_Grp1 from three fields of the outer dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_Preview_Message_Dlg1$1 extends CategoryDD {

    private final Dialog_Preview_Message_Dlg1 outer;

    Dialog_Preview_Message_Dlg1$1(Dialog_Preview_Message_Dlg1 outer, DialogDD arg0, String name, String label, String key) throws Exception {
        super(arg0, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // The arguments are read from the outer dialog in this order: messageStr, then parent,
        // then is_ok.
        h$setNamedGroup(new Group_Preview_Message_Grp1(_thisElement, new ElmtConstrArg())
        	._$acceptCArgs(outer.messageStr, outer.parent, outer.is_ok));
    }

}
