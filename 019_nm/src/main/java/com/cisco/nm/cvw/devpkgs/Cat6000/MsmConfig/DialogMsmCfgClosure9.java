/*
 * Dialog category that follows the same pattern as DialogMsmCfgClosure5, but installs a
 * DialogMsmCfgClosure10 group built against its _category element as the inline group, keeping its
 * owning Dialog_MsmCfg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogMsmCfgClosure9 extends CategoryDD {
    private final Dialog_MsmCfg owner;
    DialogMsmCfgClosure9(Dialog_MsmCfg owner, DialogDD dialog, String name, String title, String help) throws Exception {
        super(dialog, name, title, help);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        this.h$setInlineGroup(new DialogMsmCfgClosure10(this, this._category));
    }
}
