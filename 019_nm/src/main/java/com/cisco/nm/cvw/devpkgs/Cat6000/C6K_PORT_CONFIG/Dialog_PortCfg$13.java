/*
 * Builds a group of five choice properties for one port. Each property is bound to a Dsg variable
 * from Dsg.get and indexed first by the owner's slotNo and then by its portNo. The group reads
 * these values through its DialogPortCfgClosure12 parent, and only inside m$construct, not in the
 * constructor. Each public field is assigned inside the element array expression, so it names the
 * same object the group holds and gives direct access to that property afterwards.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;
import com.cisco.nm.lib.snmp.lib.SnmpException;

class Dialog_PortCfg$13 extends GroupDD
{
    /**
     * Within this class these fields are set only by m$construct, so they stay null until it runs.
     */
    public ChoiceImplPropertyDD
        // var: portAdminRxFlowControl
        // dsg:  .1.3.6.1.4.1.9.5.1.4.1.1.13 (slot, port)
        portAdminRxFlowControl,
        
        // var: portOperRxFlowControl
        // dsg:  .1.3.6.1.4.1.9.5.1.4.1.1.14 (slot, port)
        portOperRxFlowControl,
        
        // var: portAdminTxFlowControl
        // dsg:  .1.3.6.1.4.1.9.5.1.4.1.1.15 (slot, port)
        portAdminTxFlowControl,
        
        // var: portOperTxFlowControl
        // dsg:  .1.3.6.1.4.1.9.5.1.4.1.1.16 (slot, port)
        portOperTxFlowControl,
        
        // var: portLinkFaultStatus
        // dsg:  .1.3.6.1.4.1.9.5.1.4.1.1.22 (slot, port)
        portLinkFaultStatus;
        
    /**
     * The only route to the owner's slot and port numbers; the category that builds this group
     * passes itself in.
     */
    private final DialogPortCfgClosure12 parent;
    
 
    /**
     * Only stores the parent; no property exists until m$construct runs.
     */
    Dialog_PortCfg$13(DialogPortCfgClosure12 parent, ElementDD thisElement) throws SnmpException, ShadobException {
        super( thisElement);
        this.parent = parent;
    }
    
    protected void m$construct() throws Exception {
         
      // slotNo is appended before portNo on every variable, matching the (slot, port) index noted
      // on each field. Swapping the two calls would address a different table row.
      h$setElements(new ElementDD[] {
            portAdminRxFlowControl= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("portAdminRxFlowControl"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.13").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
            portOperRxFlowControl= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("portOperRxFlowControl"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.14").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
            portAdminTxFlowControl= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("portAdminTxFlowControl"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.15").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
            portOperTxFlowControl= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("portOperTxFlowControl"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.16").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
            portLinkFaultStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("portLinkFaultStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.22").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
        });                
    }
}
