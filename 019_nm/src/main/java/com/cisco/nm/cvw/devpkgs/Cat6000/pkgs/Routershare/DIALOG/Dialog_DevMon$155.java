/*
 * Supplies the inline group of DialogDevMonClosure154: eight Property_LongRWProp counters covering
 * session updates sent, retransmitted, accepted, acknowledged or left unacknowledged, plus the
 * Always On and RNPDIT initial updates. The owning category constructs it with itself and its
 * _category. When m$construct runs, every property is created under _thisElement and the array, in
 * listing order, becomes the group's element list through h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$155 extends GroupDD
{
    /**
     * Refers to the first array entry only; the remaining seven counters exist only inside the
     * element array, so code that needs them must go through the group's elements rather than a
     * field.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure154 owner;

    Dialog_DevMon$155(DialogDevMonClosure154 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Every entry repeats its name string as the first two _$acceptCArgs arguments, follows
        // with display text and 0, and uses chart(0); the label "LongRWProp" is set only on the
        // first entry's ElmtConstrArg.
        h$setElements(new ElementDD[]
                      {
                          LongRWProp = new Property_LongRWProp (_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdTransmittedReqs",
                                             "cCdmaRpSessUpdTransmittedReqs",
				"Session Updates Transmitted",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdAcceptedReqs",
                                             "cCdmaRpSessUpdAcceptedReqs",
				"Registration Update Accepted",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdNotAckedReqs",
                                             "cCdmaRpSessUpdNotAckedReqs",
				"Unacknowledged  Session Update",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdInitTransmittedReqs",
                                             "cCdmaRpSessUpdInitTransmittedReqs",
				"Initial Session Updates",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdReTransmittedReqs",
                                             "cCdmaRpSessUpdReTransmittedReqs",
				"Retransmitted Session Updates",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdReceivedAcks",
                                             "cCdmaRpSessUpdReceivedAcks",
				"Acknowledged SessionUpdates",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdAlwaysON",
                                             "cCdmaRpSessUpdAlwaysON",
				"Always On  Initial Session Updates",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpSessUpdRNPDIT",
                                             "cCdmaRpSessUpdRNPDIT",
				"RNPDIT  Initial Session Updates",0)
                      });
    }
}
