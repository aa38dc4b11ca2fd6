/*
 * Builds a group for the port identified by the owner's ifIdx. It holds two cpvlanPromPort choice
 * properties, each bound by Dsg.get with one ifIdx instance and shown under the alias text given.
 * Property_secRemapProp sits between them and receives both ifIdx and the owner's did through
 * _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_PortCfg$23 extends GroupDD
{
    public ChoiceImplPropertyDD
        // var: cpvlanPromPortMultiPrimaryVlan
        // dsg:  .1.3.6.1.4.1.9.9.173.1.2.2.1.1 (ifIndex)
        cpvlanPromPortMultiPrimaryVlan,
        
        // var: cpvlanPromPortTwoWayRemapCapable
        // dsg:  .1.3.6.1.4.1.9.9.173.1.2.2.1.6 (ifIndex)
        cpvlanPromPortTwoWayRemapCapable;
        
    /**
     * The only element in this group that needs did in addition to ifIdx.
     */
    public Property_secRemapProp secRemapProp;
    /**
     * Supplies ifIdx and did from the owning dialog.
     */
    private final DialogPortCfgClosure22 parent;
    
 
    Dialog_PortCfg$23(DialogPortCfgClosure22 parent, ElementDD thisElement) throws Exception {
        super( thisElement);
        this.parent = parent;
    };
    
    protected void m$construct() throws Exception {
         
      // Display order differs from field order: the remap property is placed between the two
      // choice properties.
      h$setElements(new ElementDD[] {
            cpvlanPromPortMultiPrimaryVlan= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("cpvlanPromPortMultiPrimaryVlan").alias("Multi Primary VLAN"), 
                Dsg.get(".1.3.6.1.4.1.9.9.173.1.2.2.1.1").inst(parent.owner.ifIdx)), 
            secRemapProp=
                (new Property_secRemapProp(_thisElement, 
                (new ElmtConstrArg()).label("secRemapProp")))._$acceptCArgs( parent.owner.ifIdx, parent.owner.did), 
            cpvlanPromPortTwoWayRemapCapable= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("cpvlanPromPortTwoWayRemapCapable").alias("TwoWayCommunity Remap Capable"), 
                Dsg.get(".1.3.6.1.4.1.9.9.173.1.2.2.1.6").inst(parent.owner.ifIdx)), 
        });
    };
}
