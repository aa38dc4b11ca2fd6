/*
 * Supplies the inline group of DialogDevMonClosure160: nine Property_LongRWProp counters for PPP
 * connections released or terminated. After the releases for a missing MN IP address and an RP
 * disconnect come received and sent terminate request counts for the IPCP, authentication and LCP
 * phases, ending with terminations for other reasons. The owning category creates the group with
 * itself and its _category, and m$construct builds every property under _thisElement before
 * passing the array, in listing order, to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$161 extends GroupDD
{
    /**
     * Holds the first entry of the array, assigned inside the initializer, so it is set by the
     * time h$setElements runs; the other eight entries have no field and live only in the element
     * list.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure160 owner;

    Dialog_DevMon$161(DialogDevMonClosure160 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // The phase counters come in received then sent pairs for each phase; every call repeats
        // the name string as its first two _$acceptCArgs arguments and ends with 0, and only the
        // first entry sets the label "LongRWProp" on its ElmtConstrArg.
        h$setElements(new ElementDD[]
                      {
                          LongRWProp = new Property_LongRWProp (_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
                              ._$acceptCArgs("cCdmaPppNoRemoteIpAddressReleases",
                                             "cCdmaPppNoRemoteIpAddressReleases",
				"Conns Released of no MN IP Address",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppLowerLayerReleaseFailures",
				             "cCdmaPppLowerLayerReleaseFailures",
				"Conns Terminated of RP Disconnect",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppIpcpPhaseReceivedTermreqs",
                                             "cCdmaPppIpcpPhaseReceivedTermreqs",
				"Receiving Term Request  in IPCP Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppIpcpPhaseSentTermreqs",
                                             "cCdmaPppIpcpPhaseSentTermreqs",
				"Sending Term Request in IPCP Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppAuthPhaseReceivedTermreqs",
                                             "cCdmaPppAuthPhaseReceivedTermreqs",
				"Receiving Term Request  in  Authentication Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppAuthPhaseSentTermreqs",
                                             "cCdmaPppAuthPhaseSentTermreqs",
				"Sending Term Request in Authentication Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppLcpPhaseReceivedTermreqs",
                                             "cCdmaPppLcpPhaseReceivedTermreqs",
				"Receiving Term Request  in  LCP Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppLcpPhaseSentTermreqs",
                                             "cCdmaPppLcpPhaseSentTermreqs",
				"Sending Term Request in LCP Phase",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppConnectionOtherFailures",
                                             "cCdmaPppConnectionOtherFailures",
				"Miscellaneous Reason Terminated Conn",0)
                      });
    }
}
