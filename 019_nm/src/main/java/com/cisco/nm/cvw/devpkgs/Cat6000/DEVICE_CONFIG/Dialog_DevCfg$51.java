/*
 * Table element for the memory pool rows built by DialogDevCfgClosure50. Its only setup is m$init,
 * which points the table at the shared Descriptor._Object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_DevCfg$51 extends TableDD
{
    
    private final DialogDevCfgClosure50 outer;
    
    Dialog_DevCfg$51(DialogDevCfgClosure50 outer, ElementDD parent, ElmtConstrArg constrArg)
    {
        super(parent, constrArg);
        this.outer = outer;
    }
    
    protected void m$init() throws Exception
    {
        _descriptor = Descriptor._Object;
    }
}
