/*
 * Dialog category whose m$construct installs a Dialog_DevMon$155 group of eight session update
 * counters as its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure154 extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure154(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description) throws Exception
    {
        super(dialog, name, label, description);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // The new group takes this category as owner and _category, inherited from CategoryDD, as
        // its parent element.
        h$setInlineGroup(new Dialog_DevMon$155(this, _category));
    }
}
