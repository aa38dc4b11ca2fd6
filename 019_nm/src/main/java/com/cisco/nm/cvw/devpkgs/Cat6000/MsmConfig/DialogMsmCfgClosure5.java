/*
 * Dialog category whose construction step installs a Dialog_MsmCfg$6 group, built against this
 * category's _category element, as its inline group, and keeps a reference to its owning
 * Dialog_MsmCfg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogMsmCfgClosure5 extends CategoryDD {
    private final Dialog_MsmCfg owner;
    DialogMsmCfgClosure5(Dialog_MsmCfg owner, DialogDD dialog, String name, String title, String help) throws Exception {
        super(dialog, name, title, help);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new Dialog_MsmCfg$6(this, this._category));
    }
}
