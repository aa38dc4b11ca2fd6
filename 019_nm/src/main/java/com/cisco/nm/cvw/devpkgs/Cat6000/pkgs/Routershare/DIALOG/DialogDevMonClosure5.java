package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;

class DialogDevMonClosure5 extends CategoryDD {

    /**
     * This owner field is package-private, unlike the private owner in the sibling closures.
     */
    final Dialog_DevMon owner;

    DialogDevMonClosure5( final Dialog_DevMon owner, final com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD, final java.lang.String label, final java.lang.String desc, final java.lang.String path ) throws java.lang.Exception {
        super(dialogDD, label, desc, path);
        this.owner = owner;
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
