/*
 * Table element for the banner group; its only setup is choosing Descriptor._Object as the
 * descriptor in m$init.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

class Dialog_Wsx6allCfg$3 extends TableDD
{
    /**
     * Link to the owning group, set once in the constructor.
     */
    private final DialogWsx6allCfgClosure2 parentGroup;
    
    Dialog_Wsx6allCfg$3(final DialogWsx6allCfgClosure2 parentGroup, final ElementDD container, final ElmtConstrArg cargs) {
        super(container, cargs);
        this.parentGroup = parentGroup;
    }
    
    protected void m$init() throws Exception {
        super._descriptor = Descriptor._Object;
    }
}
