/*
 * Supplies the one category of the virtual-client dialog and installs its inline group. It keeps
 * the dialog as outer so the group and its table can reach the dialog's keys and filterRow.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_VirtualClientDlgCategory extends CategoryDD
{
    final Dialog_VirtualClientDlg outer;

    Dialog_VirtualClientDlgCategory(Dialog_VirtualClientDlg outer, DialogDD _$dialog, String name, String label, String key) throws Exception
    {
        super(_$dialog, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_VirtualClientDlgGroup(this, _category));
    }
}
