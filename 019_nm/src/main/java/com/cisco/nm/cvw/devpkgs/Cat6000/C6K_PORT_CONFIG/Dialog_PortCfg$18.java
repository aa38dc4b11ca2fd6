/*
 * Builds a group of mcastRouter status properties for one slot and port. The admin status appears
 * in one of two forms, chosen by the owner's isVoicePort(). Other ports get a plain choice
 * property bound by Dsg.get, while voice ports get Property_mcastRouterAdminStatusProp, which is
 * given slot and port through _$acceptCArgs. The oper-status choice property is present in both
 * cases.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_PortCfg$18 extends GroupDD
{
    public ChoiceImplPropertyDD
        // var: mcastRouterAdminStatus
        // dsg:  .1.3.6.1.4.1.9.5.1.12.1.1.3 (slot, port)
        mcastRouterAdminStatus,
        
        // var: mcastRouterOperStatus
        // dsg:  .1.3.6.1.4.1.9.5.1.12.1.1.4 (slot, port)
        mcastRouterOperStatus;
        
    /**
     * Set only for voice ports; for other ports it stays null, while for voice ports
     * mcastRouterAdminStatus stays null instead.
     */
    public Property_mcastRouterAdminStatusProp mcastRouterAdminStatusProp;
    private final DialogPortCfgClosure17 parent;
    
 
    Dialog_PortCfg$18(DialogPortCfgClosure17 parent, ElementDD thisElement) throws Exception {
        super( thisElement);
        this.parent = parent;
    };
    
    protected void m$construct() throws Exception {
         
      // The two conditions are opposites, so one of the first two entries is null. A voice port
      // yields {null, admin prop, oper status} and any other port yields {admin choice, null, oper
      // status}.
      h$setElements(new ElementDD[] {
            parent.owner.isVoicePort() ? null : 
            (mcastRouterAdminStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("mcastRouterAdminStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.12.1.1.3").inst(parent.owner.slotNo).inst(parent.owner.portNo))), 
            !parent.owner.isVoicePort() ? null : 
            (mcastRouterAdminStatusProp=
                (new Property_mcastRouterAdminStatusProp(_thisElement, 
                (new ElmtConstrArg()).label("mcastRouterAdminStatusProp")))._$acceptCArgs( parent.owner.slotNo, parent.owner.portNo)), 
            mcastRouterOperStatus= new ChoiceImplPropertyDD(_thisElement, 
                (new ElmtConstrArg()).label("mcastRouterOperStatus"), 
                Dsg.get(".1.3.6.1.4.1.9.5.1.12.1.1.4").inst(parent.owner.slotNo).inst(parent.owner.portNo)), 
        });
    };
}
