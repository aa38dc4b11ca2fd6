/*
 * Dialog category whose m$construct installs a DialogDevMonClosure163 group as its inline content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure162 extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure162(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description) throws Exception
    {
        super(dialog, name, label, description);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Unlike the other categories here, the group class is a DialogDevMonClosure rather than a
        // Dialog_DevMon$ class, but it is still built from this and _category.
        h$setInlineGroup(new DialogDevMonClosure163(this, _category));
    }
}
