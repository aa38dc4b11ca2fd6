/*
 * Supplies the inline group of DialogDevMonClosure158: six Property_LongRWProp counters, three for
 * LCP, IPCP and authentication failures followed by three for successes in the same stages. Its
 * m$construct creates each property under _thisElement and registers the array, in listing order,
 * through h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$159 extends GroupDD
{
    /**
     * Points at the first entry only; the other five are reachable only through the element array.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure158 owner;

    Dialog_DevMon$159(DialogDevMonClosure158 owner, ElementDD parent) throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception
    {
        // Entries pass their name string twice, then a display text and 0, to _$acceptCArgs; the
        // label "LongRWProp" is set only on the first one.
        h$setElements(new ElementDD[]
                      {
                          LongRWProp = new Property_LongRWProp (_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))
                              ._$acceptCArgs("cCdmaPppLcpOptionIssueFailures",
                                             "cCdmaPppLcpOptionIssueFailures",
				"LCP Negotiation Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppIpcpOptionIssueFailures",
                                             "cCdmaPppIpcpOptionIssueFailures",
				"IPCP Negotiation Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppAuthMaxRetransFailures",
                                             "cCdmaPppAuthMaxRetransFailures",
				"Authentication Stage Failures",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppLcpSuccesses",
                                             "cCdmaPppLcpSuccesses",
				"Successfully LCP Stage Conn",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppIpcpSuccesses",
                                             "cCdmaPppIpcpSuccesses",
				"Successful Conn in IPCP Stage",0),
                              new Property_LongRWProp (_thisElement, new ElmtConstrArg().chart(0))
                              ._$acceptCArgs("cCdmaPppAuthSuccesses",
                                             "cCdmaPppAuthSuccesses",
				"Successful Conn in Authentication Stage",0)
                      });
    }
}
