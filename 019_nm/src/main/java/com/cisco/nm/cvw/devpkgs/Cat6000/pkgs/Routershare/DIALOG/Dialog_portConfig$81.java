/*
 * Defines the table element that holds the SRP MAC properties in Dialog_portConfig$80. Its m$init
 * sets the descriptor to Descriptor._Object, while the caller supplies the columns separately
 * through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$81 extends TableDD {

    private final Dialog_portConfig$80 outer;

    Dialog_portConfig$81(final Dialog_portConfig$80 outer, final ElementDD _parent, final ElmtConstrArg _args) {
        super(_parent, _args);
        this.outer = outer;
   }
    
    protected void m$init() throws Exception {
         this._descriptor = Descriptor._Object;
   }
}
