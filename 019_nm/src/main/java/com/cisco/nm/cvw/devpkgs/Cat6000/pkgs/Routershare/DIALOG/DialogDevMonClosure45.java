/*
 * An action entry that, when triggered, builds a Dialog_ApnthruputDlg from the value returned by
 * dc() and opens it through Device.openDialog. The constructor passes the dialog, name, label and
 * key to ActionCategoryDD and keeps the given Dialog_DevMon in its own field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;

class DialogDevMonClosure45 extends ActionCategoryDD {

    private final Dialog_DevMon owner;

    DialogDevMonClosure45( final Dialog_DevMon owner, final com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD, final java.lang.String name, final java.lang.String label, final java.lang.String key ) throws java.lang.Exception {
        super(dialogDD, name, label, key);
        this.owner = owner;
    }

    protected void m$action() throws Exception {
        {
            com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD = null;
            // The local is still null when it is tested, so the first test is true and a new
            // dialog is created on every call to m$action before it is opened.
            if (dialogDD == null || com.cisco.nm.cvw.devapi.Device.getDialog(dialogDD) == null)
                dialogDD = Dialog_ApnthruputDlg.create(dc());
            com.cisco.nm.cvw.devapi.Device.openDialog(dialogDD, false);
        }
    }
}
