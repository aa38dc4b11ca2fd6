/*
 * Category of the error-statistics dialog whose only content is the inline group
 * Dialog_srpCurIntErrStatDlg$2, built on this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_srpCurIntErrStatDlg$1 extends CategoryDD {
    /**
     * Kept so the inline group can reach the dialog's IfIndex and Ifside.
     */
    final Dialog_srpCurIntErrStatDlg owner;

    Dialog_srpCurIntErrStatDlg$1(Dialog_srpCurIntErrStatDlg owner, DialogDD parent, String name, String title, String helpId)
            throws Exception {
        super(parent, name, title, helpId);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_srpCurIntErrStatDlg$2(this, _category));
    }
}
