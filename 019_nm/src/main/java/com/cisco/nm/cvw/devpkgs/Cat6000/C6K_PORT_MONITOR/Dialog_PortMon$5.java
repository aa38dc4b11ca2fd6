/*
 * Builds the group of twelve per-interface counter properties shown by the category
 * DialogPortMonClosure4, one property for each counter class listed. Each property receives only
 * the interface index, taken from category.dialog.ifIdx. It is then kept in the public field of
 * the same name and placed into the array given to h$setElements, in the order written. Unlike the
 * traffic group, none of these properties gets an alias here, only a label string equal to its
 * field name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_PortMon$5 extends GroupDD  {
    protected void m$construct() throws Exception {
        // Each element copies the int value of ifIdx at the moment it is built, so all twelve
        // counters are bound to the same interface. A later change to ifIdx does not reach them
        // unless this group is constructed again.
        h$setElements(new ElementDD[] {
              dot3StatsAlignmentErrorsProp = new Property_dot3StatsAlignmentErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsAlignmentErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsFCSErrorsProp = new Property_dot3StatsFCSErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsFCSErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsInternalMacTransmitErrorsProp = new Property_dot3StatsInternalMacTransmitErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsInternalMacTransmitErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsInternalMacReceiveErrorsProp = new Property_dot3StatsInternalMacReceiveErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsInternalMacReceiveErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsCarrierSenseErrorsProp = new Property_dot3StatsCarrierSenseErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsCarrierSenseErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsFrameTooLongsProp = new Property_dot3StatsFrameTooLongsProp(_thisElement, new ElmtConstrArg().label("dot3StatsFrameTooLongsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsSQETestErrorsProp = new Property_dot3StatsSQETestErrorsProp(_thisElement, new ElmtConstrArg().label("dot3StatsSQETestErrorsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsDeferredTransmissionsProp = new Property_dot3StatsDeferredTransmissionsProp(_thisElement, new ElmtConstrArg().label("dot3StatsDeferredTransmissionsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsSingleCollisionFramesProp = new Property_dot3StatsSingleCollisionFramesProp(_thisElement, new ElmtConstrArg().label("dot3StatsSingleCollisionFramesProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsMultipleCollisionFramesProp = new Property_dot3StatsMultipleCollisionFramesProp(_thisElement, new ElmtConstrArg().label("dot3StatsMultipleCollisionFramesProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsLateCollisionsProp = new Property_dot3StatsLateCollisionsProp(_thisElement, new ElmtConstrArg().label("dot3StatsLateCollisionsProp")) ._$acceptCArgs( (category.dialog.ifIdx)),
dot3StatsExcessiveCollisionsProp = new Property_dot3StatsExcessiveCollisionsProp(_thisElement, new ElmtConstrArg().label("dot3StatsExcessiveCollisionsProp")) ._$acceptCArgs( (category.dialog.ifIdx))

        });
    }

    /**
     * Keeps the category so that m$construct can reach the owning dialog's ifIdx. The parent
     * element is handed to GroupDD.
     */
    Dialog_PortMon$5(DialogPortMonClosure4 category, ElementDD parent) throws Exception {
        super(parent);
        this.category = category;
    }

    /**
     * These fields are public so that other code can reach each counter. They stay null until
     * m$construct has assigned them.
     */
    public Property_dot3StatsAlignmentErrorsProp dot3StatsAlignmentErrorsProp;
    public Property_dot3StatsFCSErrorsProp dot3StatsFCSErrorsProp;
    public Property_dot3StatsInternalMacTransmitErrorsProp dot3StatsInternalMacTransmitErrorsProp;
    public Property_dot3StatsInternalMacReceiveErrorsProp dot3StatsInternalMacReceiveErrorsProp;
    public Property_dot3StatsCarrierSenseErrorsProp dot3StatsCarrierSenseErrorsProp;
    public Property_dot3StatsFrameTooLongsProp dot3StatsFrameTooLongsProp;
    public Property_dot3StatsSQETestErrorsProp dot3StatsSQETestErrorsProp;
    public Property_dot3StatsDeferredTransmissionsProp dot3StatsDeferredTransmissionsProp;
    public Property_dot3StatsSingleCollisionFramesProp dot3StatsSingleCollisionFramesProp;
    public Property_dot3StatsMultipleCollisionFramesProp dot3StatsMultipleCollisionFramesProp;
    public Property_dot3StatsLateCollisionsProp dot3StatsLateCollisionsProp;
    public Property_dot3StatsExcessiveCollisionsProp dot3StatsExcessiveCollisionsProp;
   /**
    * Link back to the category, whose dialog supplies ifIdx.
    */
   private final DialogPortMonClosure4 category;
}
