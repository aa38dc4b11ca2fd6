/*
 * Builds the group of five port MAC control frame counters for DialogPortMonClosure6. Unlike the
 * interface-indexed groups, each property is addressed by the slot number and port number taken
 * from category.dialog. Each created property is kept in its public field and listed in the array
 * given to h$setElements.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_PortMon$7 extends GroupDD  {
    protected void m$construct() throws Exception {
        // All five elements receive slotNo first and portNo second. Swapping them would address a
        // different port whenever the two differ: for example, slot 3 port 1 would become slot 1
        // port 3.
        h$setElements(new ElementDD[] {
              portMacControlTransmitFramesProp = new Property_portMacControlTransmitFramesProp(_thisElement, new ElmtConstrArg().label("portMacControlTransmitFramesProp")) ._$acceptCArgs( (category.dialog.slotNo), (category.dialog.portNo)),
portMacControlReceiveFramesProp = new Property_portMacControlReceiveFramesProp(_thisElement, new ElmtConstrArg().label("portMacControlReceiveFramesProp")) ._$acceptCArgs( (category.dialog.slotNo), (category.dialog.portNo)),
portMacControlPauseTransmitFramesProp = new Property_portMacControlPauseTransmitFramesProp(_thisElement, new ElmtConstrArg().label("portMacControlPauseTransmitFramesProp")) ._$acceptCArgs( (category.dialog.slotNo), (category.dialog.portNo)),
portMacControlPauseReceiveFramesProp = new Property_portMacControlPauseReceiveFramesProp(_thisElement, new ElmtConstrArg().label("portMacControlPauseReceiveFramesProp")) ._$acceptCArgs( (category.dialog.slotNo), (category.dialog.portNo)),
portMacControlUnknownProtocolFramesProp = new Property_portMacControlUnknownProtocolFramesProp(_thisElement, new ElmtConstrArg().label("portMacControlUnknownProtocolFramesProp")) ._$acceptCArgs( (category.dialog.slotNo), (category.dialog.portNo))

        });
    }

    /**
     * Stores the category so that m$construct can read slotNo and portNo from its dialog.
     */
    Dialog_PortMon$7(DialogPortMonClosure6 category, ElementDD parent) throws Exception {
        super(parent);
        this.category = category;
    }

    public Property_portMacControlTransmitFramesProp portMacControlTransmitFramesProp;
    public Property_portMacControlReceiveFramesProp portMacControlReceiveFramesProp;
    public Property_portMacControlPauseTransmitFramesProp portMacControlPauseTransmitFramesProp;
    public Property_portMacControlPauseReceiveFramesProp portMacControlPauseReceiveFramesProp;
    public Property_portMacControlUnknownProtocolFramesProp portMacControlUnknownProtocolFramesProp;
   /**
    * Link back to the category whose dialog supplies the slot and port numbers.
    */
   private final DialogPortMonClosure6 category;
}
