/*
 * Category of the DFP agent dialog. When m$construct runs it installs one inline group,
 * DialogDFPAgentDlgClosure2, and passes itself in so nested elements can reach the owning dialog
 * and its index through the dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDFPAgentDlgClosure1 extends CategoryDD {

    final Dialog_DFPAgentDlg dialog;

    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogDFPAgentDlgClosure2(this, _category));
    }

    DialogDFPAgentDlgClosure1(Dialog_DFPAgentDlg dialog, DialogDD dialogdd, String name, String label, String key)
        throws Exception
    {
        super(dialogdd, name, label, key);
        this.dialog = dialog;
    }
}
