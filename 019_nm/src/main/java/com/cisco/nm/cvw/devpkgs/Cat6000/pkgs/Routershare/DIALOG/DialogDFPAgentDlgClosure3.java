/*
 * Table of DFP agent rows backed by a shadow object that m$init creates from a walk of a fixed
 * OID. _hasFilter is set, so rows go through m$filter, which keeps only those whose index the
 * owning dialog accepts; the dialog is reached through group.category.dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class DialogDFPAgentDlgClosure3 extends TableDD {

    private final DialogDFPAgentDlgClosure2 group;

    protected void m$init() throws Exception {
        _descriptor = Descriptor._Object;
        _hasFilter = true;
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.10.1.1.3"));
    }

    protected boolean m$filter(int indx) throws Exception {
        // Passes the row's integer index array to filterRow, which compares its first component
        // with the dialog's index. $so0 is created in m$init, so m$init must run before any row is
        // filtered.
        return group.category.dialog.filterRow($so0.row(indx).intIndex());
    }

    public transient ShadowObject $so0;

    DialogDFPAgentDlgClosure3(DialogDFPAgentDlgClosure2 group, ElementDD elementdd, ElmtConstrArg elmtconstrarg)
        throws ShadobException
    {
        super(elementdd, elmtconstrarg);
        this.group = group;
    }
}
