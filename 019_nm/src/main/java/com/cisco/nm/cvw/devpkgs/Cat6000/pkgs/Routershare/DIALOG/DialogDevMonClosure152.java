/*
 * Dialog category whose m$construct installs a Dialog_DevMon$153 group of eight counter properties
 * as its only inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure152 extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure152(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description) throws Exception
    {
        super(dialog, name, label, description);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Passing this as owner and the inherited _category as parent ties the new group to this
        // category.
        h$setInlineGroup(new Dialog_DevMon$153(this, _category));
    }
}
