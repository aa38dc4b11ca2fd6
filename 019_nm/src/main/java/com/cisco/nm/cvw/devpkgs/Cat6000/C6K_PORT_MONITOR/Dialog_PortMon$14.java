/*
 * Group of six PAgP counters for one port: packets in and out, flushes in, out and returned, and
 * input errors. m$construct builds each property labelled with its field name and bound to the
 * owning dialog's ifIdx, which it reaches through the PAgP category's portMon field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_PortMon$14
        extends GroupDD {
    public Property_pagpInPacketsProp pagpInPacketsProp; 
    public Property_pagpOutPacketsProp pagpOutPacketsProp; 
    public Property_pagpInFlushesProp pagpInFlushesProp; 
    public Property_pagpOutFlushesProp pagpOutFlushesProp; 
    public Property_pagpReturnedFlushesProp pagpReturnedFlushesProp; 
    public Property_pagpInErrorsProp pagpInErrorsProp; 
    /**
     * Back link to the PAgP category, used only to read portMon.ifIdx.
     */
    private final Dialog_PortMon$13 category; 
  



    Dialog_PortMon$14(Dialog_PortMon$13 category, ElementDD arg__element) throws Exception {
        super( arg__element );
        this.category = category;
    }
    /**
     * Fields are assigned inside the array, so each public field and its array slot hold the same
     * element returned by _$acceptCArgs.
     */
    protected void m$construct() throws Exception {
        h$setElements( new ElementDD[]{
            pagpInPacketsProp = new Property_pagpInPacketsProp(_thisElement, new ElmtConstrArg().label("pagpInPacketsProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            pagpOutPacketsProp = new Property_pagpOutPacketsProp(_thisElement, new ElmtConstrArg().label("pagpOutPacketsProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            pagpInFlushesProp = new Property_pagpInFlushesProp(_thisElement, new ElmtConstrArg().label("pagpInFlushesProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            pagpOutFlushesProp = new Property_pagpOutFlushesProp(_thisElement, new ElmtConstrArg().label("pagpOutFlushesProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            pagpReturnedFlushesProp = new Property_pagpReturnedFlushesProp(_thisElement, new ElmtConstrArg().label("pagpReturnedFlushesProp"))._$acceptCArgs( category.portMon.ifIdx ) ,
            pagpInErrorsProp = new Property_pagpInErrorsProp(_thisElement, new ElmtConstrArg().label("pagpInErrorsProp"))._$acceptCArgs( category.portMon.ifIdx )
     });
    }

}
