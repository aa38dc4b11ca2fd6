/*
 * Supplies the contents of the inline group shown by DialogDevMonClosure152: eight
 * Property_LongRWProp counters for denied and discarded registration requests and for PCF
 * handoffs. The owning category creates this group in its own m$construct, passing itself and its
 * _category. This group's m$construct then creates every property under _thisElement and hands the
 * finished array, in listing order, to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$153 extends GroupDD
{
    /**
     * Holds only the first property of the array; the other seven are kept solely in the array
     * given to h$setElements, and this field stays null until m$construct runs.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure152 owner;

    Dialog_DevMon$153(DialogDevMonClosure152 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Each _$acceptCArgs call gets the same name string twice, then a display text, then 0;
        // only the first entry also sets a label on its ElmtConstrArg, and that label is
        // "LongRWProp", while the others set chart(0) alone.
        h$setElements(new ElementDD[]
                      {
                          LongRWProp = new Property_LongRWProp (_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
                              ._$acceptCArgs("cCdmaRpDeRegHandoffDeniedReqs","cCdmaRpDeRegHandoffDeniedReqs","Denied A11 for de-established R-P Conn",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpInitRegDiscardedReqs",
                                             "cCdmaRpInitRegDiscardedReqs",
				"Denied Initial A11 Registration Req",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpReRegDiscardedReqs",
                                             "cCdmaRpReRegDiscardedReqs",
				"Discarded A11 Re- Registration Req",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpDeRegDiscardedReqs",
                                             "cCdmaRpDeRegDiscardedReqs",
				"A11 De-Registration Req Discarded",0),
                              new Property_LongRWProp (_thisElement,  new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpHandoffRegDeniedReqs",
                                             "cCdmaRpHandoffRegDeniedReqs",
				"Denied Handoff A11 Registration Req",0),
                              new Property_LongRWProp (_thisElement,  new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpHandoffRegDiscardedReqs",
                                             "cCdmaRpHandoffRegDiscardedReqs",
				"Discarded Handoff A11 Registration Req",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpInterPCFActiveHandoffs",
                                             "cCdmaRpInterPCFActiveHandoffs","Active PCF Handoffs",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaRpInterPCFDormantHandoffs",
                                             "cCdmaRpInterPCFDormantHandoffs","Dormant PCF Handoffs",0)
                      });
    }
}
