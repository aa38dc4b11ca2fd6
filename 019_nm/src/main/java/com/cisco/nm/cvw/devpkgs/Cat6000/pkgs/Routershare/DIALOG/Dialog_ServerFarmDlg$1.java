/*
 * Category for Dialog_ServerFarmDlg. It keeps the owning dialog and, in m$construct, installs a
 * Dialog_ServerFarmDlg$2 inline group, which reaches the dialog's index and filterRow through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_ServerFarmDlg$1
    extends CategoryDD
{
    final Dialog_ServerFarmDlg dialog;
    
    Dialog_ServerFarmDlg$1(Dialog_ServerFarmDlg dialog,DialogDD parent, String name, String label, String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_ServerFarmDlg$2(this, _category));
    }
}
