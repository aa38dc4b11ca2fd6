/*
 * A group of six read-write long properties for create PDP request counters: pending, unique and
 * total forwarded, rejected, unsupported messages and dropped. m$construct builds each property
 * against the inherited _thisElement with chart(0) and passes the counter name twice, a display
 * text and 0 to _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_LongRWProp;

class Dialog_DevMon$47 extends GroupDD {

    private final DialogDevMonClosure46 parent;

    Dialog_DevMon$47( final DialogDevMonClosure46 parent, final com.cisco.nm.cvw.cddbase.dlg.ElementDD elementDD ) throws java.lang.Exception {
        super(elementDD);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        {
            // Only the first element carries label("LongRWProp") and is saved in the field. The
            // other five are reachable only through the array handed to h$setElements, whose order
            // is the order given here.
            h$setElements(new ElementDD[] { LongRWProp = new Property_LongRWProp(_thisElement, new ElmtConstrArg().label("LongRWProp").chart(0))._$acceptCArgs("cgdPendingPdps", "cgdPendingPdps", "Pending create PDP requests", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgdCreatePdpRequestFwded", "cgdCreatePdpRequestFwded", "Unique create PDP requests forwarded", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgdTotalCreatePdpRequestFwded", "cgdTotalCreatePdpRequestFwded", "Total create PDP requests forwarded", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgdCreateRequestRejected", "cgdCreateRequestRejected", "Create PDP requests rejected", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgdTotalUnsupportedMessages", "cgdTotalUnsupportedMessages", "Unsupported signaling messages", 0), new Property_LongRWProp(_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("cgdPdpRequestDropped", "cgdPdpRequestDropped", "Total PDP requests dropped", 0) });
        }
    }

    /**
     * Holds the pending create PDP requests element once m$construct has run, and is null until
     * something assigns it.
     */
    public Property_LongRWProp LongRWProp;
}
