/*
 * A group of eight counters in the cGgsnSACsg family: outbound and inbound packets and octets,
 * then service auth requests, auth responses, re-auth requests and quota returns. Packet counts
 * use Property_LongRWPacketsProp, octet counts Property_LongRWOctetsProp, and the other four
 * Property_LongRWProp. Each gets chart(0), and its _$acceptCArgs receives the counter name twice,
 * a display text and 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWOctetsProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWPacketsProp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$55 extends GroupDD {

    private final DialogDevMonClosure54 parent;

    Dialog_DevMon$55( final DialogDevMonClosure54 parent, final com.cisco.nm.cvw.cddbase.dlg.ElementDD elementDD ) throws java.lang.Exception {
        super(elementDD);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        {
            // Only the first element of each property class gets a label and a field: outbound
            // packets, outbound octets and cGgsnSACsgServiceAuthReqs. The remaining five exist
            // only in the array passed to h$setElements.
            h$setElements(new ElementDD[] { LongRWPacketsProp = new Property_LongRWPacketsProp(_thisElement, new ElmtConstrArg().label("LongRWPacketsProp").chart(0))._$acceptCArgs("cGgsnSACsgOutboundMsgs", "cGgsnSACsgOutboundMsgs", "Outbound Packets sent", 0), LongRWOctetsProp = new Property_LongRWOctetsProp(_thisElement, new ElmtConstrArg().label("LongRWOctetsProp").chart(0))._$acceptCArgs("cGgsnSACsgOutboundOctets", "cGgsnSACsgOutboundOctets", "Outbound Octets sent", 0), new Property_LongRWPacketsProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACsgInboundMsgs", "cGgsnSACsgInboundMsgs", "Inbound Packets Received", 0), new Property_LongRWOctetsProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACsgInboundOctets", "cGgsnSACsgInboundOctets", "Inbound Octets Received", 0), LongRWProp = new Property_LongRWProp(_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cGgsnSACsgServiceAuthReqs", "cGgsnSACsgServiceAuthReqs", "Initial Quota Grant", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACsgServiceAuthResps", "cGgsnSACsgServiceAuthResps", "Service Authorization Request", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACsgServiceReAuthReqs", "cGgsnSACsgServiceReAuthReqs", "Service Re-Authorization Request", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cGgsnSACsgQuotaReturns", "cGgsnSACsgQuotaReturns", "CSG Quota Return Messages", 0) });
        }
    }

    /**
     * Refers to the outbound packets element; the inbound packets element, built from the same
     * class, is kept only in the array.
     */
    public Property_LongRWPacketsProp LongRWPacketsProp;

    /**
     * Refers to the outbound octets element; the inbound octets element is kept only in the array.
     */
    public Property_LongRWOctetsProp LongRWOctetsProp;

    /**
     * Refers to the cGgsnSACsgServiceAuthReqs element, whose display text reads "Initial Quota
     * Grant".
     */
    public Property_LongRWProp LongRWProp;
}
