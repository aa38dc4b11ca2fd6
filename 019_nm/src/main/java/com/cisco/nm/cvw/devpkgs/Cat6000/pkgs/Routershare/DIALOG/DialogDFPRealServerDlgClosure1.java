/*
 * Category of the DFP real server dialog. Its m$construct installs one inline group,
 * DialogDFPRealServerDlgClosure2, and passes itself in so the group can read the owning dialog's
 * index when it builds its descriptors.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDFPRealServerDlgClosure1 extends CategoryDD {

    final Dialog_DFPRealServerDlg dialog;

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new DialogDFPRealServerDlgClosure2(this, _category));
    }

    DialogDFPRealServerDlgClosure1(Dialog_DFPRealServerDlg dialog, DialogDD dialogdd, String name, String label, String key)
        throws Exception
    {
        super(dialogdd, name, label, key);
        this.dialog = dialog;
    }
}
