/*
 * A CategoryDD for a DialogDD whose m$construct installs Dialog_DevMon$149 as its inline group,
 * passing this category and the inherited _category element; it keeps the Dialog_DevMon passed as
 * owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure148
extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure148(Dialog_DevMon owner,DialogDD dialog, String name, String label, String comment)
             throws Exception
    {
	super(dialog,name,label,comment);
        this.owner = owner;
    }

protected void m$construct() throws Exception
{
h$setInlineGroup(new Dialog_DevMon$149(this,_category));
}

}
