/*
 * Defines a dialog category whose m$construct installs a DialogDevConClosure125 group inline,
 * built from this category and _category; the stored parent is never read in this class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

class DialogDevConClosure124 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD {
    private final Dialog_DevCon parent;

    DialogDevConClosure124(Dialog_DevCon parent, com.cisco.nm.cvw.cddbase.dlg.DialogDD dialog, String name, String label, String key) throws Exception {
        super(dialog,name,label,key);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogDevConClosure125(this, _category));
    }

}
