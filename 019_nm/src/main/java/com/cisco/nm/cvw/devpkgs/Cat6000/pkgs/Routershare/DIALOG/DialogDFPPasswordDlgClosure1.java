/*
 * Category of the DFP password dialog. Its m$construct installs one inline group,
 * DialogDFPPasswordDlgClosure2, and passes itself in so the group, table and descriptors can read
 * the owning dialog and its index through the dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDFPPasswordDlgClosure1 extends CategoryDD {

    final Dialog_DFPPasswordDlg dialog;

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new DialogDFPPasswordDlgClosure2(this, _category));
    }

    DialogDFPPasswordDlgClosure1(Dialog_DFPPasswordDlg dialog, DialogDD dialogdd, String name, String label, String key)
        throws Exception
    {
        super(dialogdd, name, label, key);
        this.dialog = dialog;
    }
}
