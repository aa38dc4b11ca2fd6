/*
 * A dialog category that stores the Dialog_DevMon it was built with. When constructed, it installs
 * a DialogDevMonClosure6 as its inline group, passing itself and the inherited _category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;

class DialogDevMonClosure5 extends CategoryDD {

    /**
     * This dialog field is package-private, unlike the private dialog in the sibling closures.
     */
    final Dialog_DevMon dialog;

    DialogDevMonClosure5( final Dialog_DevMon dialog, final com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD, final java.lang.String name, final java.lang.String label, final java.lang.String key ) throws java.lang.Exception {
        super(dialogDD, name, label, key);
        this.dialog = dialog;
    }

    protected void m$construct() throws Exception {
        {
            h$setInlineGroup(new DialogDevMonClosure6(this, _category));
        }
    }
}
