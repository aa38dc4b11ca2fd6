/*
 * Table built by DialogFinalDialogClosure20 that filters its rows using that group's
 * sdlcLSOperStateprop.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_finalDialog$21 extends TableDD
{
    /**
     * Reference read by m$filter; it must be the group whose state property field has already been
     * assigned.
     */
    private final DialogFinalDialogClosure20 parent;
    
    Dialog_finalDialog$21(DialogFinalDialogClosure20 parent, ElementDD element, ElmtConstrArg constrArg) {
        super(element, constrArg);
        this.parent = parent;
    }
    
    /**
     * Sets the descriptor to Descriptor._Object and turns on the filter flag that goes with
     * m$filter.
     */
    protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object;
        this._hasFilter = true;
    }
    
    // Keeps a row only while its link station state is not -1.
    protected boolean m$filter(int row) throws Exception {
        return this.parent.sdlcLSOperStateprop.value != -1;
    }
}
