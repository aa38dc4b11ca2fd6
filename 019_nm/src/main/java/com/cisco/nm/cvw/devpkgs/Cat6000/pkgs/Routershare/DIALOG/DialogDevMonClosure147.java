/*
 * An ActionCategoryDD with no child elements. Its m$action builds a Dialog_crpMonDlg from the
 * inherited dc() and passes it to Device.openDialog with false. It keeps the Dialog_DevMon passed
 * as owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogDevMonClosure147
extends ActionCategoryDD
{
    private final Dialog_DevMon owner;

    DialogDevMonClosure147(Dialog_DevMon owner,DialogDD dialog, String name, String label, String comment)
             throws Exception
    {
	super(dialog,name,label,comment);
        this.owner = owner;
    }

protected void m$action() throws Exception
{
Device.openDialog(Dialog_crpMonDlg.create(dc()),false);
}

}
