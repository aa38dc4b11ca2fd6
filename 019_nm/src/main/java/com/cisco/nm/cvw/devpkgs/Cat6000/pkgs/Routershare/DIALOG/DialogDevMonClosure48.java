/*
 * A dialog category whose m$construct installs one inline group, Dialog_DevMon$49. It hands over
 * this closure as parent and the inherited _category as the group's element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;

class DialogDevMonClosure48 extends CategoryDD {

    private final Dialog_DevMon owner;

    DialogDevMonClosure48( final Dialog_DevMon owner, final com.cisco.nm.cvw.cddbase.dlg.DialogDD dialogDD, final java.lang.String name, final java.lang.String label, final java.lang.String key ) throws java.lang.Exception {
        super(dialogDD, name, label, key);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        {
            h$setInlineGroup(new Dialog_DevMon$49(this, _category));
        }
    }
}
