package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

/**
 * Category whose content is the inline group DialogDevConClosure13.
 */
class DialogDevConClosure12 extends com.cisco.nm.cvw.cddbase.dlg.CategoryDD {
    private final Dialog_DevCon parent;

    DialogDevConClosure12(Dialog_DevCon parent, com.cisco.nm.cvw.cddbase.dlg.DialogDD x0, String x1, String x2, String x3) throws Exception {
        super(x0,x1,x2,x3);
        this.parent = parent;
    }

    /**
     * _category is passed as the group's enclosing element.
     */
    protected void m$construct() throws Exception {
        h$setInlineGroup(new DialogDevConClosure13(this, _category));
    }

}
