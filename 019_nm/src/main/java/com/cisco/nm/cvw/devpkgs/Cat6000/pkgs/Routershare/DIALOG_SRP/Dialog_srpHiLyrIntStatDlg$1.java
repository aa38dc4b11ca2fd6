/*
 * Defines the dialog's only category. Its construct step installs the $2 group as the inline
 * group, and it keeps the owning dialog so that the group can read IfIndex from it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_srpHiLyrIntStatDlg$1 extends CategoryDD {

    Dialog_srpHiLyrIntStatDlg$1(Dialog_srpHiLyrIntStatDlg owner, DialogDD parent, String name, String label, String key) throws Exception {
        super(parent, name, label, key);
        dialog = owner;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_srpHiLyrIntStatDlg$2(this, _category));
    }

    final Dialog_srpHiLyrIntStatDlg dialog;
}
