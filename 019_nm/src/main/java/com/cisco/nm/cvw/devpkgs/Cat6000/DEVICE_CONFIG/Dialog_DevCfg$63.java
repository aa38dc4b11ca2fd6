/*
 * Table element for the process rows built by Dialog_DevCfg$62. Its only setup is m$init, which
 * points the table at the shared Descriptor._Object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_DevCfg$63 extends TableDD
{
    
    private final Dialog_DevCfg$62 outer;
    
    Dialog_DevCfg$63(Dialog_DevCfg$62 outer, ElementDD parent, ElmtConstrArg constrArg)
    {
        super(parent, constrArg);
        this.outer = outer;
    }
    
    protected void m$init() throws Exception
    {
        _descriptor = Descriptor._Object;
    }
}
