/*
 * Supplies the inline group of DialogDevMonClosure156: seven Property_LongRWProp counters for
 * denied session updates, discarded acknowledgements and the session registration failure reasons.
 * The owning category builds it with itself as owner and its _category as parent. Its m$construct
 * creates each property under _thisElement and passes the array, in listing order, to
 * h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$157 extends GroupDD
{
    /**
     * Set from the first array entry inside the initializer, so it is assigned before
     * h$setElements receives the array; the other six entries have no field.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure156 owner;

    Dialog_DevMon$157(DialogDevMonClosure156 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Each _$acceptCArgs call receives the name string twice, a display text and 0; only the
        // first entry's ElmtConstrArg carries the label "LongRWProp", the rest set chart(0) alone.
        h$setElements(new ElementDD[]
                      {
                          LongRWProp = new Property_LongRWProp (_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdDeniedReqs",
                                             "cCdmaRpSessUpdDeniedReqs",
				"Registration Update Denied",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdDiscardedAcks",
                                             "cCdmaRpSessUpdDiscardedAcks",
				"Discarded Session Update Ack",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdReasonUnSpecFailures",
                                             "cCdmaRpSessUpdReasonUnSpecFailures",
				"Unknown Session Reg Failure",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdReasonParamNotUpdated",
                                             "cCdmaRpSessUpdReasonParamNotUpdated",
				"Incorrect parameter Session Reg Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdMNAuthenFailures",
                                             "cCdmaRpSessUpdMNAuthenFailures",
				"MN Auth Session Reg Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdIdentMismatchFailures",
                                             "cCdmaRpSessUpdIdentMismatchFailures",
				"Identity Mismatch Session Reg Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdBadReqFailures",
                                             "cCdmaRpSessUpdBadReqFailures",
				"Poor Request Session Reg Failures",0)

                      });
    }
}
