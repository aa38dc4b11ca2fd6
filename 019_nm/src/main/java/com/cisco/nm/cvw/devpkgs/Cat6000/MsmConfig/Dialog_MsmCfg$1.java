package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Management category; the management group is a separate closure that gets this category as its
 * parent element and reads the owning dialog through it.
 */
class Dialog_MsmCfg$1 extends CategoryDD {
    final Dialog_MsmCfg owner;

    Dialog_MsmCfg$1(Dialog_MsmCfg owner, DialogDD dialog, String name, String label, String help) throws Exception {
        super(dialog, name, label, help);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogMsmCfgClosure2(this, _category));
    }
}
