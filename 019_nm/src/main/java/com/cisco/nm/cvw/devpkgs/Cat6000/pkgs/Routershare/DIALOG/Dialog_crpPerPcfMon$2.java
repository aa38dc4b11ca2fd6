/*
 * Inline group for the first per-PCF statistics page. It holds six Property_GenPdsnMonProp
 * counters covering incoming call requests, accepted and denied requests, replies sent, and
 * incoming-call-connected messages received and accepted. Each counter is built with chart(0) and
 * receives a counter name, a display label and the owning dialog's index, reached through
 * parent.owner.index, so all six describe the same PCF.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

 class Dialog_crpPerPcfMon$2 extends GroupDD {

    /**
     * Points only at the first counter, the one labelled GenPdsnMonProp. The other five counters
     * exist only in the element array.
     */
    public com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp GenPdsnMonProp;

private final Dialog_crpPerPcfMon$1 parent;
Dialog_crpPerPcfMon$2(Dialog_crpPerPcfMon$1 parent, ElementDD element) throws Exception { super(element); this.parent = parent; }
protected void m$construct() throws Exception {
// parent.owner.index is read while this array is built, so an index assigned to the dialog after
// this method runs would not reach these counters.
h$setElements(new ElementDD[] {
    (GenPdsnMonProp = (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))._$acceptCArgs("ccpcPcfRcvdIcrqs", "Incoming Call Requests", parent.owner.index ))),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfAcptdIcrqs", "Accepted Call Requests", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfDroppedIcrqs", "Denied Call Requests", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfSentIcrps", "Incoming Call Replies Sent", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfRcvdIccns", "Incoming-Call-Connected Received", parent.owner.index )),
    (new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("ccpcPcfAcptdIccns", "Incoming-Call-Connected Accepted", parent.owner.index ))
});
}

}
