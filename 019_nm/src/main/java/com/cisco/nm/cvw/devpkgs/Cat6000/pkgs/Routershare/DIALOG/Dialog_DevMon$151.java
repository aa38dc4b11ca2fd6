/*
 * Builds the inline group that DialogDevMonClosure150 installs. m$construct creates nine
 * Property_LongRWProp elements whose identifiers begin with cCdmaRp and hands them to
 * h$setElements as one array. The array order fixes the order the group receives them. The three
 * airlink entries come last.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$151
extends GroupDD
{
/**
 * Refers only to the first element, cCdmaRpDeRegHandoffAcceptedReqs; the other eight are kept in
 * no field. The field is null before m$construct runs.
 */
public Property_LongRWProp LongRWProp;

    private final DialogDevMonClosure150 owner;

    /**
     * Passes elem to GroupDD and records the DialogDevMonClosure150 it belongs to; no elements
     * exist until m$construct is called.
     */
    Dialog_DevMon$151(DialogDevMonClosure150 owner, ElementDD elem)
             throws Exception
    {
	super(elem);
        this.owner = owner;
    }

/**
 * The display text is independent of the identifier. For example, the second entry pairs
 * cCdmaRpInitRegReceivedReqs with "Initial A11 Registration Req". So renaming a text leaves the
 * identifier, passed twice, untouched.
 */
protected void m$construct() throws Exception
{
// Every entry uses chart(0) and the shape identifier, identifier, text, 0. A new counter is added
// by appending one such expression. The LongRWProp field keeps pointing at the first entry
// wherever the new one goes.
h$setElements(new ElementDD[] {
LongRWProp = new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .label("LongRWProp")
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpDeRegHandoffAcceptedReqs","cCdmaRpDeRegHandoffAcceptedReqs","Accepted A11 for de-established R-P Conn",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpInitRegReceivedReqs","cCdmaRpInitRegReceivedReqs","Initial A11 Registration Req",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpReRegReceivedReqs","cCdmaRpReRegReceivedReqs","A11 Re- Registration Req",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpDeRegReceivedReqs","cCdmaRpDeRegReceivedReqs","A11 De-Registration Req",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpHandoffRegReceivedReqs","cCdmaRpHandoffRegReceivedReqs","Handoff A11 Registration Req",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpHandoffRegAcceptedReqs","cCdmaRpHandoffRegAcceptedReqs","Accepted Handoff A11 Registration Req",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpReRegAirlinkStarts","cCdmaRpReRegAirlinkStarts","Airlink Start A11 Registration Reg",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpReRegAirlinkStops","cCdmaRpReRegAirlinkStops","Airlink Stop A11 Registration Reg",0),
 new Property_LongRWProp(_thisElement,
                                    new ElmtConstrArg()
                                          .chart(0))
                                                        ._$acceptCArgs("cCdmaRpDeRegAirlinkStops","cCdmaRpDeRegAirlinkStops","Airlink Stop A11 De-Registration Reg",0)

});
}

}
