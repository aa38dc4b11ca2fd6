/*
 * Declares the inline group built by DialogDevMonClosure104. When m$construct runs, it creates six
 * long-valued counter properties against the group's element and hands them to h$setElements as
 * one array. The constructor only passes the element to GroupDD and stores the parent category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$105
    extends GroupDD
{
    /**
     * Set only in m$construct, so it stays null until that call; afterwards it is the counter at
     * index 0.
     */
    public Property_LongRWProp LongRWProp;
    private final DialogDevMonClosure104 outer;
    
    Dialog_DevMon$105(final DialogDevMonClosure104 outer, final ElementDD element) throws Exception {
        super(element);
        this.outer = outer;
    }
    
    protected void m$construct() throws Exception {
        // Each _$acceptCArgs call repeats the identifier string in its first two arguments, then
        // gives a display text and 0. Only the first entry is given a label.
        this.h$setElements(new ElementDD[] { (this.LongRWProp = new Property_LongRWProp(this._thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cCdmaPppCurrentConnections", "cCdmaPppCurrentConnections", "Currently Active PPP Connections", 0)), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppConnectionInitiateReqs", "cCdmaPppConnectionInitiateReqs", "PPP Initiate Connection Reqs Sent", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppConnectionSuccesses", "cCdmaPppConnectionSuccesses", "PPP Connection Reqs Succeessfully Active", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppEnterLcpNums", "cCdmaPppEnterLcpNums", "PPP Connections Entering LCP stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppEnterAuthNums", "cCdmaPppEnterAuthNums", "PPP Connections Entering AUTH stage", 0), new Property_LongRWProp(this._thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cCdmaPppEnterIpcpNums", "cCdmaPppEnterIpcpNums", "PPP Connections Entering IPCP stage", 0) });
    }
}
