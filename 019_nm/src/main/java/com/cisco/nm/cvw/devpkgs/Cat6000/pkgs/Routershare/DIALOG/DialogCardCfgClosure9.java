/*
 * Table element that, on init, sets the descriptor to Descriptor._Object and keeps the
 * Dialog_CardCfg$8 group it was built for in a final field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class DialogCardCfgClosure9 extends TableDD {

    private final Dialog_CardCfg$8 group;

    protected void m$init()
        throws Exception {
        _descriptor = Descriptor._Object;
    }

    DialogCardCfgClosure9(Dialog_CardCfg$8 group, ElementDD elementdd, ElmtConstrArg elmtconstrarg)
    {
        super(elementdd, elmtconstrarg);
        this.group = group;
    }
}
