/*
 * Provides the single category of the Launch3 refresh dialog. When it is constructed, it builds a
 * Group_FwsmCfgLaunch3 from the owning dialog's slotNo and the dialog itself.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_FwsmCfgLaunch3Refresh$1 extends CategoryDD {

    private final Dialog_FwsmCfgLaunch3Refresh outer;

    Dialog_FwsmCfgLaunch3Refresh$1(Dialog_FwsmCfgLaunch3Refresh outer, DialogDD arg0, String name, String label, String key) throws Exception {
        super(arg0, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception {
        // outer.slotNo is read here rather than in the constructor, so the group gets whatever
        // value the public field holds when this runs.
        h$setNamedGroup(new Group_FwsmCfgLaunch3(_thisElement, new ElmtConstrArg())._$acceptCArgs(outer.slotNo, _dialog));
    }

}
