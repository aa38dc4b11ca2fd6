/*
 * Dialog category whose m$construct sets Dialog_DevMon$159, six PPP stage success and failure
 * counters, as its inline group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure158 extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure158(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description) throws Exception
    {
        super(dialog, name, label, description);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // The owner argument is this category, and the inherited _category is passed on as the
        // group's parent element.
        h$setInlineGroup(new Dialog_DevMon$159(this, _category));
    }
}
