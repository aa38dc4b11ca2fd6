/*
 * Table of DFP password rows backed by a shadow object that m$init creates from a walk of a fixed
 * OID. Setting _hasFilter routes rows through m$filter, which keeps a row only when its first
 * index component matches the owning dialog's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class DialogDFPPasswordDlgClosure3 extends TableDD {

    private final DialogDFPPasswordDlgClosure2 group;

    protected void m$init()
        throws Exception
    {
        _descriptor = Descriptor._Object;
        _hasFilter = true;
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.161.1.9.1.1.1"));
    }

    protected boolean m$filter(int indx)
        throws Exception
    {
        // group.category.dialog leads back to the Dialog_DFPPasswordDlg that owns this table. $so0
        // is only assigned in m$init, so the filter depends on m$init having run first.
        return group.category.dialog.filterRow($so0.row(indx).intIndex());
    }

    public transient ShadowObject $so0;

    DialogDFPPasswordDlgClosure3(DialogDFPPasswordDlgClosure2 group, ElementDD elementdd, ElmtConstrArg elmtconstrarg)
        throws ShadobException
    {
        super(elementdd, elmtconstrarg);
        this.group = group;
    }
}
