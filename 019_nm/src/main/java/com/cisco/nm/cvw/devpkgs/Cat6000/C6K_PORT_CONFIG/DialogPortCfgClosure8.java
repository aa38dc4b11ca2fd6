/*
 * Builds the port capability group of the port configuration dialog. When constructed, it creates
 * one dialog property per capability and registers them, in a fixed order, as this group's
 * elements. Every property is bound to the slot and port numbers of the owning dialog, reached
 * through parent, so one instance describes one port. The inline power entry is added only when
 * the owning dialog reports a Hydra CRV module; in every other case that array slot is null and
 * its field is not assigned.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

/**
   Port configuration group, containing the port capability properties
*/
class DialogPortCfgClosure8 extends com.cisco.nm.cvw.cddbase.dlg.GroupDD
{
   // Construction provisions
   private final DialogPortCfgClosure7 parent;
   /**
    * Stores the enclosing closure, whose ownerDialog supplies the slot and port numbers and the
    * module check; m$construct dereferences parent, so it relies on this assignment having
    * happened first.
    */
   DialogPortCfgClosure8(DialogPortCfgClosure7 parent, com.cisco.nm.cvw.cddbase.dlg.ElementDD _category)  throws Exception {
      super(_category);
      this.parent = parent;
   }

   // Property's (DD units)
   public Property_portCpbSpeedProp portCpbSpeedProp;
   public Property_portCpbDuplexProp portCpbDuplexProp;
   public Property_portCpbTrunkEncapsulationTypeProp
                           portCpbTrunkEncapsulationTypeProp;
   public Property_portCpbTrunkModeProp portCpbTrunkModeProp;
   /**
    * Unlike its neighbours, the channel capability is a plain string property created inline
    * rather than through a dedicated Property_ class, so its data source is given directly in
    * m$construct and is instanced with the slot number and then the port number, in that order.
    */
   public com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD portCpbChannel;
   public Property_portCpbBroadcastSuppressionProp portCpbBroadcastSuppressionProp;
   public Property_portCpbFlowControlProp portCpbFlowControlProp;
   public Property_portCpbSecurityProp portCpbSecurityProp;
   public Property_portCpbVlanMembershipProp portCpbVlanMembershipProp;
   public Property_portCpbPortfastProp portCpbPortfastProp;
   public Property_portCpbDot1xProp portCpbDot1xProp;
   /**
    * Assigned only when the owning dialog's IsItAHydraCRV() returns true during m$construct, so
    * code reading this field must allow for null.
    */
   public Property_portCpbInlinePowerProp portCpbInlinePowerProp;
   public Property_portCpbAuxiliaryVlanProp portCpbAuxiliaryVlanProp;
   // Construction
   protected void m$construct() throws Exception {
      // Array order is the order in which the elements are registered with the group. Each field
      // is assigned the value its _$acceptCArgs call returns, and that same value becomes the
      // array entry, so the public fields and the registered elements refer to the same objects.
      h$setElements (new com.cisco.nm.cvw.cddbase.dlg.ElementDD [] {
         portCpbSpeedProp = new Property_portCpbSpeedProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbSpeedProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbDuplexProp = new Property_portCpbDuplexProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbDuplexProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbTrunkEncapsulationTypeProp = new Property_portCpbTrunkEncapsulationTypeProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbTrunkEncapsulationTypeProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbTrunkModeProp = new Property_portCpbTrunkModeProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbTrunkModeProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbChannel = new com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD(_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbChannel")
               .alias("Channelling"),
            Dsg
               .get(".1.3.6.1.4.1.9.5.1.19.1.1.7")
               .inst(parent.ownerDialog.slotNo)
               .inst(parent.ownerDialog.portNo)),

         portCpbBroadcastSuppressionProp = new Property_portCpbBroadcastSuppressionProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbBroadcastSuppressionProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbFlowControlProp = new Property_portCpbFlowControlProp(_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbFlowControlProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbSecurityProp = new Property_portCpbSecurityProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbSecurityProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbVlanMembershipProp =  new Property_portCpbVlanMembershipProp(_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbVlanMembershipProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbPortfastProp = new Property_portCpbPortfastProp(_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbPortfastProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

         portCpbDot1xProp = new Property_portCpbDot1xProp(_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbDot1xProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo),

		 // inline power property only on Hydra CRV modules
		 parent.ownerDialog.IsItAHydraCRV() ?
				 (portCpbInlinePowerProp = new Property_portCpbInlinePowerProp(_thisElement,
					 new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
					.label("portCpbInlinePowerProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo))
				 : null,

         portCpbAuxiliaryVlanProp = new Property_portCpbAuxiliaryVlanProp (_thisElement,
            new com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg()
               .label("portCpbAuxiliaryVlanProp"))._$acceptCArgs(parent.ownerDialog.slotNo,parent.ownerDialog.portNo)
         });
   }
}
