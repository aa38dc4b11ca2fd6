package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

/**
 * Table element for the DFP real server group. Its init only sets the descriptor to
 * Descriptor._Object; unlike the agent and password tables, it sets no filter flag and creates no
 * shadow object.
 */
class DialogDFPRealServerDlgClosure3 extends TableDD {

    private final DialogDFPRealServerDlgClosure2 group;

    protected void m$init()
        throws Exception
    {
        _descriptor = Descriptor._Object;
    }

    DialogDFPRealServerDlgClosure3(DialogDFPRealServerDlgClosure2 group, ElementDD elementdd, ElmtConstrArg elmtconstrarg)
    {
        super(elementdd, elmtconstrarg);
        this.group = group;
    }
}
