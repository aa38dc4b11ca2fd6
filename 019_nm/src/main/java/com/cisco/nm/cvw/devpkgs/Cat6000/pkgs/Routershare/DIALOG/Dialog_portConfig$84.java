/*
 * Defines the table element for the node properties built in Dialog_portConfig$83. m$init gives it
 * Descriptor._Object as its descriptor, the same assignment Dialog_portConfig$81 makes, and the
 * properties arrive through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$84 extends TableDD {

    private final Dialog_portConfig$83 outer;

    Dialog_portConfig$84(final Dialog_portConfig$83 outer, final ElementDD _parent, final ElmtConstrArg _args) {
        super(_parent, _args);
        this.outer = outer;
    }

    protected void m$init() throws Exception {
         this._descriptor = Descriptor._Object;
    }
}
