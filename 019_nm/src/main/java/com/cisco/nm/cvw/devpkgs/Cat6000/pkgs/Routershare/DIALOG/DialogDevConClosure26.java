/*
 * Defines a dialog category whose content is an inline group, Dialog_DevCon$27, rather than a
 * shared named group like its sibling categories.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure26
    extends CategoryDD
{
    DialogDevConClosure26 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group gets this category as its parent and _category as its host element.
        h$setInlineGroup(new Dialog_DevCon$27 (this, _category));
    }

    private final Dialog_DevCon dialog;
}
