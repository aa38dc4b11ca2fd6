/*
 * Provides the only category of the Launch4 refresh dialog. Its m$construct builds a
 * Group_FwsmCfgLaunch4 and passes it the outer dialog's slotNo and the dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_FwsmCfgLaunch4Refresh$1 extends CategoryDD {

    private final Dialog_FwsmCfgLaunch4Refresh outer;

    Dialog_FwsmCfgLaunch4Refresh$1(Dialog_FwsmCfgLaunch4Refresh outer, DialogDD arg0, String name, String label, String key) throws Exception {
        super(arg0, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // slotNo comes through the outer reference when this runs, not when the category is
        // created.
        h$setNamedGroup(new Group_FwsmCfgLaunch4(_thisElement, new ElmtConstrArg())._$acceptCArgs(outer.slotNo, _dialog));
    }

}
