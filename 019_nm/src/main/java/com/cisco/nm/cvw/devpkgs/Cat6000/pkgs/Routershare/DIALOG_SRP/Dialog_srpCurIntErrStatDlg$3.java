/*
 * Second category of the error-statistics dialog, holding only the inline group
 * Dialog_srpCurIntErrStatDlg$4 built on this category's _category element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_srpCurIntErrStatDlg$3 extends CategoryDD {
    /**
     * Lets that group read the dialog's IfIndex and Ifside.
     */
    final Dialog_srpCurIntErrStatDlg owner;

    Dialog_srpCurIntErrStatDlg$3(Dialog_srpCurIntErrStatDlg owner, DialogDD parent, String name, String title, String helpId)
            throws Exception {
        super(parent, name, title, helpId);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new Dialog_srpCurIntErrStatDlg$4(this, _category));
    }
}
