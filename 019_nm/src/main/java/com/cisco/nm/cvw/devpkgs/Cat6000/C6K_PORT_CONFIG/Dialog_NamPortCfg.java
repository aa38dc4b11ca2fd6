/*
 * Builds a port configuration dialog for one slot and port. Its construct step reads an interface
 * index, the module software version and a module type from the device, then derives an
 * aggregation index from the interface index. It hands these values to three categories: Physical,
 * Interface and Capabilities. Fields must be filled in that order, because the aggregation lookup
 * reads both the interface index and the version.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The fields below stay at their defaults (zero or null) until m$construct runs, and only the
 * constructor sets slotNo and portNo.
 */
public class Dialog_NamPortCfg extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;

  public int ifIdx;
  public int slotNo;
  public int portNo;
  public int vtpIdx;
  public int modType;
  public SwInfo sw_ver;
  public modSwVer msw;
  public String moduleSwVersion;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;

  /**
   * Returns whatever Device.getEffDialogDD yields for a freshly built instance, so callers should
   * use the return value rather than assume the new object itself.
   */
  public static DialogDD create(DeviceContext dc, int slot, int port) throws Exception {
    return Device.getEffDialogDD(new Dialog_NamPortCfg(dc, slot, port));
  }

  /**
   * Same as the other factory but passes a null DeviceContext through to the superclass.
   */
  public static DialogDD create(int slot, int port) throws Exception {
    return Device.getEffDialogDD(new Dialog_NamPortCfg(null, slot, port));
  }

  /**
   * Performs no device reads; all SNMP access is deferred to m$construct.
   */
  public Dialog_NamPortCfg(DeviceContext dc, int slot, int port) throws Exception {
    super(dc);
    this.slotNo = slot;
    this.portNo = port;
  }

  // Falls back to the interface index if the lookup fails
  private int safeVtpIdx() {
    // Because any Exception is caught, a null sw_ver or a failed SNMP call here also yields ifIdx
    // instead of aborting dialog construction.
    try { return getvtpIdx(); } catch (Exception e) { return ifIdx; }
  }

  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog     = this;

    // The shadow object is indexed by slot, then port, and its scalar becomes ifIdx, the suffix
    // used for every SNMP get in getvtpIdx.
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo).inst(portNo));
    ifIdx = $so0.scalar().intVal();
    // The module version string read here is what SwInfo parses; getvtpIdx later reads its hiVer.
    msw = new modSwVer(dc());
    moduleSwVersion = msw.getModuleSwVersion();

    sw_ver = new SwInfo(moduleSwVersion);

    // Unlike the ifIdx read, this object is indexed by slot alone, so every port on a module
    // shares one modType.
    $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(slotNo));
    modType= $so1.scalar().intVal();

    // Must come after ifIdx and sw_ver are assigned; run earlier, getvtpIdx would dereference a
    // null sw_ver and the wrapper would return ifIdx, which is still zero.
    vtpIdx = safeVtpIdx();

    // Each anonymous category reads slotNo, portNo, sw_ver, ifIdx, modType and vtpIdx from this
    // dialog when its own m$construct runs, so those methods see whatever values the fields hold
    // at that time.
    h$setCategories(new CategoryDD[] {
		    // == Category 1 ==========================================================================
		    new CategoryDD(_dialog, "", "Physical", "cvcat:cvcat_conf_port_physical") {
		      protected void m$construct() throws Exception {
			h$setNamedGroup(new Group_portPhysicalGrp(_thisElement, new ElmtConstrArg())
		            ._$acceptCArgs(slotNo, portNo, sw_ver, vtpIdx));
		      }
		    },

		    // == Category 2 ==========================================================================
		    new CategoryDD(_dialog, "", "Interface", "cvcat:cvcat_conf_port_interface") {
		      protected void m$construct() throws Exception {
			h$setNamedGroup(new Group_portInterfaceGrp(_thisElement, new ElmtConstrArg())
		            ._$acceptCArgs(ifIdx, sw_ver, modType, slotNo, portNo));
		      }
		    },

		    // == Category 3 ==========================================================================
		    new CategoryDD(_dialog, "", "Capabilities", "cvcat:cvcat_conf_port_capabilities_6k") {
		      protected void m$construct() throws Exception {
			h$setInlineGroup(new GroupDD(_category) {
			  public Property_portCpbSpeedProp portCpbSpeedProp;
			  public Property_portCpbDuplexProp portCpbDuplexProp;
			  public Property_portCpbTrunkEncapsulationTypeProp portCpbTrunkEncapsulationTypeProp;
			  public Property_portCpbTrunkModeProp portCpbTrunkModeProp;
			  public StringImplPropertyDD portCpbChannel;
			  public Property_portCpbBroadcastSuppressionProp portCpbBroadcastSuppressionProp;
			  public Property_portCpbFlowControlProp portCpbFlowControlProp;
			  public Property_portCpbSecurityProp portCpbSecurityProp;
			  public Property_portCpbVlanMembershipProp portCpbVlanMembershipProp;
			  public Property_portCpbPortfastProp portCpbPortfastProp;
			  public Property_portCpbDot1xProp portCpbDot1xProp;
			  public Property_portCpbAuxiliaryVlanProp portCpbAuxiliaryVlanProp;

			  protected void m$construct() throws Exception {
			    // Every capability property is given the same slot and port pair; only
			    // portCpbChannel is a generic string property bound straight to an object indexed
			    // by slot and port, shown under the alias Channelling.
			    h$setElements(new ElementDD[] { portCpbSpeedProp = new Property_portCpbSpeedProp(_thisElement, new ElmtConstrArg().label("portCpbSpeedProp"))
			        	                            ._$acceptCArgs(slotNo, portNo),
			        	                    portCpbDuplexProp = new Property_portCpbDuplexProp(_thisElement, new ElmtConstrArg().label("portCpbDuplexProp"))
	                                                    ._$acceptCArgs(slotNo, portNo),
	                                            portCpbTrunkEncapsulationTypeProp = new Property_portCpbTrunkEncapsulationTypeProp(_thisElement, new ElmtConstrArg().label("portCpbTrunkEncapsulationTypeProp"))
								    ._$acceptCArgs(slotNo, portNo),
					                    portCpbTrunkModeProp = new Property_portCpbTrunkModeProp(_thisElement, new ElmtConstrArg().label("portCpbTrunkModeProp"))
								    ._$acceptCArgs(slotNo, portNo),
                                                            portCpbChannel = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("portCpbChannel").alias("Channelling"), Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.7").inst(slotNo).inst(portNo)),
	                                                    portCpbBroadcastSuppressionProp = new Property_portCpbBroadcastSuppressionProp(_thisElement, new ElmtConstrArg().label("portCpbBroadcastSuppressionProp"))
	                                                            ._$acceptCArgs(slotNo, portNo),
	                                                    portCpbFlowControlProp = new Property_portCpbFlowControlProp(_thisElement, new ElmtConstrArg().label("portCpbFlowControlProp"))
                                                            ._$acceptCArgs(slotNo, portNo),
                                                            portCpbSecurityProp = new Property_portCpbSecurityProp(_thisElement, new ElmtConstrArg().label("portCpbSecurityProp"))
                                                            ._$acceptCArgs(slotNo, portNo),
                                                            portCpbVlanMembershipProp = new Property_portCpbVlanMembershipProp(_thisElement, new ElmtConstrArg().label("portCpbVlanMembershipProp"))
                                                            ._$acceptCArgs(slotNo, portNo),
			                                    portCpbPortfastProp = new Property_portCpbPortfastProp(_thisElement, new ElmtConstrArg().label("portCpbPortfastProp"))
                                                            ._$acceptCArgs(slotNo, portNo),
   			                                    portCpbDot1xProp = new Property_portCpbDot1xProp(_thisElement, new ElmtConstrArg().label("portCpbDot1xProp"))
                                                            ._$acceptCArgs(slotNo, portNo),
			                                    portCpbAuxiliaryVlanProp = new Property_portCpbAuxiliaryVlanProp(_thisElement, new ElmtConstrArg().label("portCpbAuxiliaryVlanProp"))
                                                            ._$acceptCArgs(slotNo, portNo)

				    } );
			  }
			});
		      }
		    },
    });
    // Returns the dialog itself, which the framework treats as the constructed DialogDD.
    return this;
  }

  /**
   * Resolves the aggregation index for this port, falling back to ifIdx. Example: with hiVer 7,
   * clagAggProtocolType.5 equal to 1 and dot3adAggPortAttachedAggID.5 equal to 60, ifIdx 5 yields
   * 60; a value of 0 there yields 5.
   */
  public int getvtpIdx() {

    if (sw_ver.hiVer >= 7) {
      try {
        SnmpResult res = snmpGet("clagAggProtocolType." + ifIdx);

        // A non-zero SNMP error status stops the lookup here; PAgP is not tried.
        if(res.errStatus()!=0)
          return ifIdx;

        // Any other protocol value skips this block and falls through to the PAgP lookup below.
        if (res.intVal() == 1) {
          res = snmpGet("dot3adAggPortAttachedAggID." + ifIdx);

          if(res.errStatus()!=0)
            return ifIdx;
	  else if (res.intVal() == 0)
	    return ifIdx;
          else
            return res.intVal();
        }
      } catch (Exception e) {
        // An exception in this branch returns ifIdx at once, also without trying the PAgP lookup.
        return ifIdx;
      }
    }

    // Releases below 7, or aggregation protocol type other than 1: use the PAgP group index
    try {
      // Objects are addressed by MIB name plus the ".ifIdx" instance suffix, as in the calls
      // above.
      SnmpResult res = snmpGet("pagpGroupIfIndex." + ifIdx);

      int errStatus = res.errStatus();
      // Both an error status and a zero group index mean no usable group, so ifIdx is kept.
      if (errStatus != 0)
        return ifIdx;
      else if (res.intVal() == 0)
        return ifIdx;
      else
        return res.intVal();
    } catch (Exception e) {
      // Covers failures of the get itself, such as a timeout or an unresolved name.
      return ifIdx;
    }
  }
}
