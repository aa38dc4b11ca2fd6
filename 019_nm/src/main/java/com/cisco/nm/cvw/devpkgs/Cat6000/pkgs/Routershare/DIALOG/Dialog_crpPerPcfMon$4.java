/*
 * Inline group for the second per-PCF statistics page. It holds six Property_GenPdsnMonProp
 * counters: dropped incoming-call-connected messages, call-disconnect-notify messages received,
 * sent and dropped, and zero-length buffers received and sent. As on the first page, each counter
 * uses chart(0) and is passed its counter name, a label and the owning dialog's index through
 * parent.owner.index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

 class Dialog_crpPerPcfMon$4 extends GroupDD {

    /**
     * Refers only to the first counter, the one labelled GenPdsnMonProp. The remaining five are
     * reachable only through the element array.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp GenPdsnMonProp;

private final Dialog_crpPerPcfMon$3 parent;
Dialog_crpPerPcfMon$4(Dialog_crpPerPcfMon$3 parent, ElementDD element) throws Exception { super(element); this.parent = parent; }
protected void m$construct() throws Exception {
// The index value is captured here at construction time. Changing the dialog's index afterwards
// does not update these counters.
h$setElements(new ElementDD[] {
    (GenPdsnMonProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))._$acceptCArgs("ccpcPcfDroppedIccns", "Incoming-Call-Connected Dropped", parent.owner.index ))),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfRcvdCdns", "Call-Disconnect-Notify Received", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfSentCdns", "Call-Disconnect-Notify Sent", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfDroppedCdns", "Call-Disconnect-Notify Dropped", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfRcvdZlbs", "Zero-Length-Buffer Received", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfSentZlbs", "Zero-Length-Buffer Sent", parent.owner.index ))
});
}

}
