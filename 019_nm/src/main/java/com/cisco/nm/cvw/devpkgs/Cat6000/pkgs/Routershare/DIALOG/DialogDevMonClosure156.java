/*
 * Dialog category that fills itself, when m$construct runs, with the seven session update denial
 * and failure counters of Dialog_DevMon$157.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure156 extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure156(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description) throws Exception
    {
        super(dialog, name, label, description);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Built with this as owner and the inherited _category as parent element.
        h$setInlineGroup(new Dialog_DevMon$157(this, _category));
    }
}
