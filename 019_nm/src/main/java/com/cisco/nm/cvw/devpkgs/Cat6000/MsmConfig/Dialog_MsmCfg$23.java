/*
 * Table element that Dialog_MsmCfg$22 creates to hold its eight properties; its init hook sets the
 * inherited _descriptor to Descriptor._Object, and the creating group is kept in a final field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_MsmCfg$23
extends TableDD
{
    private final Dialog_MsmCfg$22 parent;

    Dialog_MsmCfg$23(Dialog_MsmCfg$22 parent, ElementDD element, ElmtConstrArg constrArg)
    {
        super(element, constrArg);
        this.parent = parent;
    }

    protected void m$init() throws Exception
    {
        _descriptor = Descriptor._Object;
    }

}
