/*
 * Table element whose init hook sets the inherited _descriptor to Descriptor._Object; apart from
 * storing the Dialog_MsmCfg$19 parent it is given, it adds nothing else.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class DialogMsmCfgClosure20
extends TableDD
{
    private final Dialog_MsmCfg$19 parent;

    DialogMsmCfgClosure20(Dialog_MsmCfg$19 parent, ElementDD element, ElmtConstrArg constrArg)
    {
        super(element, constrArg);
        this.parent = parent;
    }

    protected void m$init() throws Exception
    {
        _descriptor = Descriptor._Object;
    }

}
