/*
 * Adds a category page to the dialog whose body is an inline group, DialogDevConClosure10, created
 * when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure9 extends CategoryDD
{

    DialogDevConClosure9(Dialog_DevCon owner, DialogDD arg, String category, String title, String caption)
        throws Exception
    {
        super(arg, category, title, caption);
        this.owner = owner;
    }

    /**
     * Passes this category object and the inherited _category element to the inline group's
     * constructor.
     */
    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new DialogDevConClosure10(this, _category));
    }

    private final Dialog_DevCon owner;
}
