/*
 * Declares the inline group built by DialogDevMonClosure106. Its m$construct creates four
 * long-valued counter properties on the group's element and registers them through h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$107
    extends GroupDD
{
    /**
     * Assigned inside the array initializer, so it points at the element at index 0 and stays null
     * until m$construct runs.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure106 outer;
    
    Dialog_DevMon$107(final DialogDevMonClosure106 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // All four counters share _thisElement and chart(0). The array order is the order passed
        // to h$setElements.
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppConnectionFailures", "cCdmaPppConnectionFailures", "PPP Connection Setup Reqs Failed", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLcpFailures", "cCdmaPppLcpFailures", "PPP Connections Failed at LCP stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthFailures", "cCdmaPppAuthFailures", "PPP Connections Failed at AUTH stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIpcpFailures", "cCdmaPppIpcpFailures", "PPP Connections Failed at IPCP stage", 0) });
    }
}
