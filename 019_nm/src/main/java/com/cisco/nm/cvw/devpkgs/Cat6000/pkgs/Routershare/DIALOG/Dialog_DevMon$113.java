/*
 * Declares the inline group built by DialogDevMonClosure112. Its m$construct creates nine
 * long-valued counter properties on the group's element and registers them through h$setElements.
 * The first six entries match Dialog_DevMon$111 in identifiers and texts, and the last three add
 * success, failure and abort counts for renegotiations.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$113
    extends GroupDD
{
    /**
     * Assigned only as the first array entry is created, so it is null before m$construct and
     * afterwards refers to the index 0 counter.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure112 outer;
    
    Dialog_DevMon$113(final DialogDevMonClosure112 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // Every entry is built against the same _thisElement. Only index 0 receives a label, while
        // all nine pass chart(0) in their construction arguments and 0 as the last argument of
        // _$acceptCArgs.
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppRenegTotalReqs", "cCdmaPppRenegTotalReqs", "Total PPP Renegotiated (PDSN or MS)", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegByPdsnReqs", "cCdmaPppRenegByPdsnReqs", "PPP Renegotiated by PDSN", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegByMobileReqs", "cCdmaPppRenegByMobileReqs", "PPP Renegotiated by Mobile", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegLcpIpcpReqs", "cCdmaPppRenegLcpIpcpReqs", "PPP Renegotiated During Setup stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegAddrMismatchReqs", "cCdmaPppRenegAddrMismatchReqs", "PPP Renegotiated Due to IP Address Mismatch", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegOtherReasonReqs", "cCdmaPppRenegOtherReasonReqs", "PPP Renegotiated Due to Other Reasons", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegSuccesses", "cCdmaPppRenegSuccesses", "Successful Renegotiations", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegFailures", "cCdmaPppRenegFailures", "Failed Renegotiations", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppRenegConnectionsAborted", "cCdmaPppRenegConnectionsAborted", "Aborted Renegotiations", 0) });
    }
}
