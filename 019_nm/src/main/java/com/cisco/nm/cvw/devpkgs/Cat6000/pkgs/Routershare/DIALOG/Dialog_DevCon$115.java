/*
 * Defines the table element built by DialogDevConClosure114. Its m$init points _descriptor at the
 * shared Routershare Descriptor._Object, and the stored parent is never read in this class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_DevCon$115 extends com.cisco.nm.cvw.cddbase.dlg.TableDD {
    private final DialogDevConClosure114 parent;

    Dialog_DevCon$115(DialogDevConClosure114 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD element, ElmtConstrArg constrArg) {
        super(element,constrArg);
        this.parent = parent;
    }

    protected void m$init() throws Exception {
        _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    }

}
