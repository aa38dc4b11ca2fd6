/*
 * Declares the inline group built by DialogDevMonClosure110. Its m$construct creates six
 * long-valued counter properties for renegotiation totals and causes, all on the group's element,
 * and registers them through h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$111
    extends GroupDD
{
    /**
     * Null until m$construct runs; then it is the total-renegotiations counter at index 0, the
     * only entry given a label.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure110 outer;
    
    Dialog_DevMon$111(final DialogDevMonClosure110 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // The second through sixth entries use only chart(0) in their ElmtConstrArg. Each entry
        // passes its identifier twice, followed by a display text and 0.
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppRenegTotalReqs", "cCdmaPppRenegTotalReqs", "Total PPP Renegotiated (PDSN or MS)", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegByPdsnReqs", "cCdmaPppRenegByPdsnReqs", "PPP Renegotiated by PDSN", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegByMobileReqs", "cCdmaPppRenegByMobileReqs", "PPP Renegotiated by Mobile", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegLcpIpcpReqs", "cCdmaPppRenegLcpIpcpReqs", "PPP Renegotiated During Setup stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegAddrMismatchReqs", "cCdmaPppRenegAddrMismatchReqs", "PPP Renegotiated Due to IP Address Mismatch", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegOtherReasonReqs", "cCdmaPppRenegOtherReasonReqs", "PPP Renegotiated Due to Other Reasons", 0) });
    }
}
