/*
 * Table of circuits limited to one interface. m$init points $so0 at a walk of the
 * .1.3.6.1.2.1.10.32.2.1.1 column and sets _hasFilter. m$filter then compares that column's
 * integer in row p$row against the dialog's inst; with inst 3, a row holding 7 returns false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class Dialog_finalDialog$15 extends TableDD
{
    public transient ShadowObject $so0;
    private final Dialog_finalDialog$14 ownerGroup;
    
    Dialog_finalDialog$15(Dialog_finalDialog$14 dialog_finalDialog$14, ElementDD elementdd, ElmtConstrArg elmtconstrarg) throws ShadobException {
        super(elementdd, elmtconstrarg);
        this.ownerGroup = dialog_finalDialog$14;
    }
    
    protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object;
        this._hasFilter = true;
        this.$so0 = this._dc.createSO(Dsg.walk(".1.3.6.1.2.1.10.32.2.1.1"));
    }
    
    // Keeps only the circuit rows that belong to this interface
    protected boolean m$filter(final int p$row) throws Exception {
        // Any exception from reading the row is not caught here and leaves m$filter to the caller.
        return this.$so0.row(p$row).intVal() == this.ownerGroup.ownerCategory.ownerDialog.inst;
    }
}
