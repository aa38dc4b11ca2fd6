/*
 * Category whose construct hook installs a new DialogMsmCfgClosure4 as its inline group, passing
 * itself as parent and its inherited _category as the owner element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogMsmCfgClosure3
extends CategoryDD
{
    private final Dialog_MsmCfg owner;

    DialogMsmCfgClosure3(Dialog_MsmCfg owner, DialogDD dd, String name, String label, String key) throws Exception
    {
        super(dd, name, label, key);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new DialogMsmCfgClosure4(this, _category));
    }
}
