/*
 * Builds the inline group that DialogDevMonClosure148 installs. m$construct creates six
 * Property_LongRWProp elements and passes them to h$setElements in array order. The order is the
 * PPPoGRE and HDLCoGRE session totals, then the established and released sessions, then the MSID
 * and VPDN flow totals.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$149
extends GroupDD
{
/**
 * Refers only to the first element, cCdmaPPPoGRESessionTotal; the remaining five are held in no
 * field and are built without a label call.
 */
public Property_LongRWProp LongRWProp;

    private final DialogDevMonClosure148 owner;

    /**
     * Passes elem to GroupDD and records the DialogDevMonClosure148 it belongs to; element
     * creation is left to m$construct.
     */
    Dialog_DevMon$149(DialogDevMonClosure148 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

protected void m$construct() throws Exception
{
// Every entry uses chart(0) and passes _$acceptCArgs the identifier twice, a display text, then 0.
// For example, cCdmaEstablishedSessions is paired with "Sessions Established". Only the first
// entry also gets label("LongRWProp").
h$setElements(new ElementDD[] {
LongRWProp = new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .label("LongRWProp")
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaPPPoGRESessionTotal","cCdmaPPPoGRESessionTotal","PPPoGRE Sessions",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaHDLCoGRESessionTotal","cCdmaHDLCoGRESessionTotal","HDLCoGRE Sessions",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaEstablishedSessions","cCdmaEstablishedSessions","Sessions Established",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaReleasedSessions","cCdmaReleasedSessions","Sessions Released",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaMSIDFlowTotal","cCdmaMSIDFlowTotal","MSID Flows",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaVPDNFlowTotal","cCdmaVPDNFlowTotal","VPDN Flows",0)

});
}

}
