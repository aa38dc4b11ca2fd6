/*
 * Builds a group of vlanPortIsl properties for one slot and port. Two are choice properties bound
 * by Dsg.get with slot and port instances. Two come from their own property classes, which receive
 * slotNo and portNo through _$acceptCArgs. The admin-status entry is left out when the owner's
 * isTrunkableATM() returns true.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_PortCfg$15 extends GroupDD
{
    public ChoiceImplPropertyDD
        // var: vlanPortIslAdminStatus
        // dsg:  .1.3.6.1.4.1.9.5.1.9.3.1.7 (slot, port)
        vlanPortIslAdminStatus,
        
        // var: vlanPortIslOperStatus
        // dsg:  .1.3.6.1.4.1.9.5.1.9.3.1.8 (slot, port)
        vlanPortIslOperStatus;
        
    /**
     * Unlike the choice properties, this one gets its Dsg binding from its own class, which is
     * handed the slot and port after construction.
     */
    public Property_vlanPortIslVlansAllowedProp vlanPortIslVlansAllowedProp;
    public Property_vlanPortIslPriorityVlansProp vlanPortIslPriorityVlansProp;
    /**
     * Supplies isTrunkableATM(), slotNo and portNo from the owning dialog.
     */
    private final DialogPortCfgClosure14 parent;
    
 
    Dialog_PortCfg$15(DialogPortCfgClosure14 parent, ElementDD thisElement) throws Exception {
        super( thisElement);
        this.parent = parent;
    };
    
    protected void m$construct() throws Exception {
         
      // The array always has four entries; for a port where isTrunkableATM() is true it is {null,
      // oper status, allowed VLANs, priority VLANs}, and vlanPortIslAdminStatus stays null.
      h$setElements(new ElementDD[] {
            parent.owner.isTrunkableATM() ? null:
            (vlanPortIslAdminStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("vlanPortIslAdminStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.7").inst(parent.owner.slotNo).inst(parent.owner.portNo))), 
            vlanPortIslOperStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("vlanPortIslOperStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.8").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
            vlanPortIslVlansAllowedProp=
                (new Property_vlanPortIslVlansAllowedProp(_thisElement, 
                (new ElmtConstrArg()).label("vlanPortIslVlansAllowedProp")))._$acceptCArgs( parent.owner.slotNo, parent.owner.portNo), 
            vlanPortIslPriorityVlansProp=
                (new Property_vlanPortIslPriorityVlansProp(_thisElement, 
                (new ElmtConstrArg()).label("vlanPortIslPriorityVlansProp")))._$acceptCArgs( parent.owner.slotNo, parent.owner.portNo), 
        });
    };
}
