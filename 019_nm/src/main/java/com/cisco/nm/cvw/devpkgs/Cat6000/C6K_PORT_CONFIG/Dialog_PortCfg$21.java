/*
 * Builds a group of cefcFRU power properties for the physical entity whose index is the owner's
 * portEntPhyId. Two entries come from their own property classes, which receive portEntPhyId
 * through _$acceptCArgs. The oper status is a choice property bound by Dsg.get with that single
 * instance. This group takes one index, where the slot-and-port groups take two.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_PortCfg$21 extends GroupDD
{
    public Property_cefcFRUPowerAdminStatusProp cefcFRUPowerAdminStatusProp;
    public ChoiceImplPropertyDD
        // var: cefcFRUPowerOperStatus
        // dsg:  .1.3.6.1.4.1.9.9.117.1.1.2.1.2 (entPhysicalIndex)
        cefcFRUPowerOperStatus;
        
    public Property_cefcFRUCurrentProp cefcFRUCurrentProp;
    /**
     * Supplies portEntPhyId from the owning dialog.
     */
    private final DialogPortCfgClosure20 parent;
    
 
    Dialog_PortCfg$21(DialogPortCfgClosure20 parent, ElementDD thisElement) throws Exception {
        super( thisElement);
        this.parent = parent;
    };
    
    protected void m$construct() throws Exception {
         
      // All three entries depend on portEntPhyId alone. The oper-status variable gets a single
      // .inst call, matching the one-part entPhysicalIndex noted on its field.
      h$setElements(new ElementDD[] {
            cefcFRUPowerAdminStatusProp=
                (new Property_cefcFRUPowerAdminStatusProp(_thisElement, 
                (new ElmtConstrArg()).label("cefcFRUPowerAdminStatusProp")))._$acceptCArgs( parent.owner.portEntPhyId), 
            cefcFRUPowerOperStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("cefcFRUPowerOperStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.9.117.1.1.2.1.2").inst(parent.owner.portEntPhyId)), 
            cefcFRUCurrentProp=
                (new Property_cefcFRUCurrentProp(_thisElement, 
                (new ElmtConstrArg()).label("cefcFRUCurrentProp")))._$acceptCArgs( parent.owner.portEntPhyId), 
        });
    };
}
