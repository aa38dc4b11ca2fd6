/*
 * Declares the inline group built by DialogDevMonClosure108. Its m$construct creates nine
 * long-valued counter properties on the group's element and registers them in one array through
 * h$setElements. The first four entries use the same identifiers and texts as Dialog_DevMon$107.
 * The other five add retransmission, unknown-reason and aborted counts, so the two groups overlap.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$109
    extends GroupDD
{
    /**
     * Holds the index 0 counter once m$construct has run. The other eight counters have no field
     * of their own.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure108 outer;
    
    Dialog_DevMon$109(final DialogDevMonClosure108 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // Adding or removing an entry changes the array length from nine. The field assignment
        // must stay on the first entry if LongRWProp is to keep matching index 0.
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppConnectionFailures", "cCdmaPppConnectionFailures", "PPP Connection Setup Reqs Failed", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLcpFailures", "cCdmaPppLcpFailures", "PPP Connections Failed at LCP stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppAuthFailures", "cCdmaPppAuthFailures", "PPP Connections Failed at AUTH stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIpcpFailures", "cCdmaPppIpcpFailures", "PPP Connections Failed at IPCP stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLcpFailuresMaxRetrans", "cCdmaPppLcpFailuresMaxRetrans", "LCP Stage Failures after Maximum Retransmission", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppLcpFailuresUnknown", "cCdmaPppLcpFailuresUnknown", "LCP Stage Failures Due to Unknown Reason", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIpcpFailuresMaxRetrans", "cCdmaPppIpcpFailuresMaxRetrans", "IPCP Stage Failures after Maximum Retransmissions", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppIpcpFailuresUnknown", "cCdmaPppIpcpFailuresUnknown", "IPCP Stage Failures Due to Unknown Reason", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppConnectionsAborted", "cCdmaPppConnectionsAborted", "PPP Negotiations Aborted Prematurely", 0) });
    }
}
