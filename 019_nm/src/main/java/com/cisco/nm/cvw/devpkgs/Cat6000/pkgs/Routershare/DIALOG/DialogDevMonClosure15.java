/*
 * A CategoryDD for a DialogDD whose m$construct installs DialogDevMonClosure16 as its inline
 * group, passing this category and the inherited _category element; it keeps the Dialog_DevMon
 * passed as owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevMonClosure15
extends CategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure15(Dialog_DevMon owner,DialogDD dialog, String name, String label, String comment)
             throws Exception
    {
	super(dialog,name,label,comment);
        this.owner = owner;
    }

protected void m$construct() throws Exception
{
h$setInlineGroup(new DialogDevMonClosure16(this,_category));
}

}
