/*
 * Table element whose setup only tags itself with Descriptor._Object. Unlike Dialog_MsmCfg$7, it
 * sets no row creation or deletion flags and opens no shadow object of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class DialogMsmCfgClosure34 extends TableDD {
    private final Dialog_MsmCfg$33 owner;
    DialogMsmCfgClosure34(Dialog_MsmCfg$33 owner, ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        this.owner = owner;
    }

    protected void m$init() throws Exception {
        this._descriptor = Descriptor._Object;
    }
}
