/*
 * Defines the table element built by Dialog_DevCon$119. Its m$init sets _descriptor to the shared
 * Routershare Descriptor._Object, and the stored parent is never read in this class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_DevCon$120 extends com.cisco.nm.cvw.cddbase.dlg.TableDD {
    private final Dialog_DevCon$119 parent;

    Dialog_DevCon$120(Dialog_DevCon$119 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element, ElmtConstrArg constrArg) {
        super(element,constrArg);
        this.parent = parent;
    }

    protected void m$init() throws Exception {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    }

}
