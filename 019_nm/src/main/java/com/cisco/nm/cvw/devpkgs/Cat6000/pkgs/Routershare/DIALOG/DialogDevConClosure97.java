/*
 * Adds a category page whose body is the inline group Dialog_DevCon$98, holding five QoS
 * properties.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure97 extends CategoryDD
{

    DialogDevConClosure97(Dialog_DevCon owner, DialogDD arg, String category, String title, String caption)
        throws Exception
    {
        super(arg, category, title, caption);
        this.owner = owner;
    }

    /**
     * This category becomes the group's owner, and _category is the parent that Dialog_DevCon$98
     * hands to GroupDD.
     */
    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_DevCon$98(this, _category));
    }

    private final Dialog_DevCon owner;
}
