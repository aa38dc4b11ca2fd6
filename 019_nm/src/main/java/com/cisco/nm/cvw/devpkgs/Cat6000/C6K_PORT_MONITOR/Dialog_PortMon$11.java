/*
 * Group of eight LACP statistics properties for one port, covering the received and transmitted
 * counters of the dot3adAggPortStats family. m$construct creates each property with a label equal
 * to its field name. It passes each one the owning dialog's ifIdx through _$acceptCArgs, reaching
 * that dialog through the category's portMon field. Each property is kept in a public field and is
 * also placed in the array given to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_PortMon$11
        extends GroupDD {
    public Property_dot3adAggPortStatsLACPDUsRxProp dot3adAggPortStatsLACPDUsRxProp; 
    public Property_dot3adAggPortStatsMarkerPDUsRxProp dot3adAggPortStatsMarkerPDUsRxProp; 
    public Property_dot3adAggPortStatsMarkerResponsePDUsRxProp dot3adAggPortStatsMarkerResponsePDUsRxProp; 
    public Property_dot3adAggPortStatsUnknownRxProp dot3adAggPortStatsUnknownRxProp; 
    public Property_dot3adAggPortStatsIllegalRxProp dot3adAggPortStatsIllegalRxProp; 
    public Property_dot3adAggPortStatsLACPDUsTxProp dot3adAggPortStatsLACPDUsTxProp; 
    public Property_dot3adAggPortStatsMarkerPDUsTxProp dot3adAggPortStatsMarkerPDUsTxProp; 
    public Property_dot3adAggPortStatsMarkerResponsePDUsTxProp dot3adAggPortStatsMarkerResponsePDUsTxProp; 
    /**
     * Link back to the LACP category; its portMon field is this group's only route to ifIdx.
     */
    private final Dialog_PortMon$10 category; 
  

    



    Dialog_PortMon$11(Dialog_PortMon$10 category, ElementDD arg__element) throws Exception {
        super( arg__element );
        this.category = category;
    }
    /**
     * Each assignment sits inside the array initializer, so the field and the array slot refer to
     * the same object returned by _$acceptCArgs. ifIdx is read when this runs. Dialog_PortMon sets
     * it in its m$construct before it creates the category, so the properties get the port's
     * interface index rather than the int default 0.
     */
    protected void m$construct() throws Exception {
        h$setElements( new ElementDD[]{
            dot3adAggPortStatsLACPDUsRxProp = new Property_dot3adAggPortStatsLACPDUsRxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsLACPDUsRxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsMarkerPDUsRxProp = new Property_dot3adAggPortStatsMarkerPDUsRxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsMarkerPDUsRxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsMarkerResponsePDUsRxProp = new Property_dot3adAggPortStatsMarkerResponsePDUsRxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsMarkerResponsePDUsRxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsUnknownRxProp = new Property_dot3adAggPortStatsUnknownRxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsUnknownRxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsIllegalRxProp = new Property_dot3adAggPortStatsIllegalRxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsIllegalRxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsLACPDUsTxProp = new Property_dot3adAggPortStatsLACPDUsTxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsLACPDUsTxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsMarkerPDUsTxProp = new Property_dot3adAggPortStatsMarkerPDUsTxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsMarkerPDUsTxProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            dot3adAggPortStatsMarkerResponsePDUsTxProp = new Property_dot3adAggPortStatsMarkerResponsePDUsTxProp(_thisElement, new ElmtConstrArg().label("dot3adAggPortStatsMarkerResponsePDUsTxProp"))._$acceptCArgs( category.portMon.ifIdx )
        });
    }

}
