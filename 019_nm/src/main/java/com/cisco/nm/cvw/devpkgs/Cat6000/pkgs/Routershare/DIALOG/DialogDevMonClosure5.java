package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;

class DialogDevMonClosure5 extends CategoryDD {

    /**
     * This dialog field is package-private, unlike the private dialog in the sibling closures.
     */
    final Dialog_DevMon dialog;

    DialogDevMonClosure5( final Dialog_DevMon dialog, final com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD, final java.lang.String label, final java.lang.String desc, final java.lang.String path ) throws java.lang.Exception {
        super(dialogDD, label, desc, path);
        this.dialog = dialog;
    }

    /**
     * Fills this category with one inline group built by DialogDevMonClosure6.
     */
    protected void m$construct() throws Exception {
        {
            h$setInlineGroup(new DialogDevMonClosure6(this, _category));
        }
    }
}
