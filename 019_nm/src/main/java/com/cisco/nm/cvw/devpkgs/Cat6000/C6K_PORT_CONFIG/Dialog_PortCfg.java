/*
 * Builds the configuration dialog for one slot/port. The constructor only stores the mapper, slot
 * and port, and m$construct then reads port attributes over SNMP in a fixed order, since later
 * reads are indexed by earlier results: ifIdx feeds the protocol-type read and getvtpIdx, and the
 * software version feeds the version predicates. The is* predicates then decide which categories
 * are built, and a false predicate leaves a null entry in the category array. Categories such as
 * Dialog_PortCfg$1 read this dialog's public fields (slotNo, portNo, ifIdx, vtpIdx, sw_ver,
 * atmCdpIfIndex).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.AbstractIfMapper;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Dialog_PortCfg 
  extends DialogDD
  implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
  private static final boolean isADP = false;

  public transient ShadowObject $so0;
  public transient ShadowObject $so1;
  public transient ShadowObject $so2;
  public transient ShadowObject $so3;
  public transient ShadowObject $so4;
  public transient ShadowObject $so5;
  public transient ShadowObject $so6;
  public transient ShadowObject $so7;
  public transient ShadowObject $so8;
  public AbstractIfMapper ifMapper;
  public int slotNo;
  public int portNo;
  public int ifIdx;
  public int  portSpeed;
  public int protocolType; 
  public int BridgeIdx;
  public int pType;
  public int vlanNo;
  public int vtpIdx;
  public int modType;
  public int atmCdpIfIndex; 
  public int portEntPhyId;
  public int did;
  public modSwVer msw;
  public  String moduleSwVersion;
  public  SwInfo sw_ver;
  /**
   * Wraps a new dialog with Device.getEffDialogDD and returns the result; the constructor itself
   * makes no SNMP reads, since those happen in m$construct.
   */
  public static DialogDD create(DeviceContext __dc, AbstractIfMapper ifMapper, int slotNo, 
    int portNo)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_PortCfg(__dc, ifMapper, slotNo, portNo));
  }

  /**
   * Same as the other factory except that it passes a null DeviceContext to the superclass
   * constructor.
   */
  public static DialogDD create(AbstractIfMapper ifMapper, int slotNo, 
    int portNo)
    throws Exception
  {
    return Device.getEffDialogDD(new Dialog_PortCfg(null, ifMapper, slotNo, portNo));
  }

  public Dialog_PortCfg(DeviceContext dc, AbstractIfMapper ifMapper, int slotNo, 
    int portNo)
    throws Exception
  {
    super(dc);
    this.ifMapper = ifMapper;
    this.slotNo = slotNo;
    this.portNo = portNo;
  }

  /**
   * Returns -1 if reading $so2 throws, so isLacp is then false and the protocolType check in
   * isEtherChannelCapable does not skip its query.
   */
  private int readProtocolType() {
    try {
      return $so2.scalar().intVal();
    } catch (Exception ex) {
      return -1;
    }
  }

  /**
   * Falls back to the port's own ifIdx if getvtpIdx throws, which matches the value getvtpIdx
   * returns on its own failures.
   */
  private int readVtpIdx() {
    try {
      return getvtpIdx();
    } catch (Exception ex) {
      return ifIdx;
    }
  }

   /**
    * A failed read yields -1, and the Power Management category is left out whenever portEntPhyId
    * is -1.
    */
   private int readPortEntPhyId() {
    try {
      return $so8.scalar().intVal();
    } catch (Exception ex) {
      return -1;
    }
  }
 
  protected DialogDD m$construct()
    throws Exception
  {
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor._Object;
    _dialog = this;
    // ifIdx must be read first because $so2, getvtpIdx, IsISLEnabled and isPromModeCapable are all
    // indexed by it.
    this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(this.slotNo).inst(this.portNo));
    this.ifIdx = this.$so0.scalar().intVal();
    // sw_ver must be built before readVtpIdx and the category predicates, because getvtpIdx,
    // isEtherChannelCapable and the version tests read its hiVer and loVer.
    msw = new modSwVer(dc());
    moduleSwVersion = msw.getModuleSwVersion();
    sw_ver = new SwInfo(moduleSwVersion);

    this.$so1 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.9").inst(this.slotNo).inst(this.portNo));
    this.portSpeed = this.$so1.scalar().intVal();
    // The protocol-type object is indexed by ifIdx rather than by slot and port.
    this.$so2 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.225.1.2.1.1.1").inst(this.ifIdx));
    this.protocolType = this.readProtocolType();

    this.$so3 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.3").inst(this.slotNo).inst(this.portNo));
    this.BridgeIdx = this.$so3.scalar().intVal();
    this.$so4 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.5").inst(this.slotNo).inst(this.portNo));
    this.pType = this.$so4.scalar().intVal();
    this.$so5 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.3").inst(this.slotNo).inst(this.portNo));
    this.vlanNo = this.$so5.scalar().intVal();
    // vtpIdx is either an aggregation or channel index found by getvtpIdx, or else ifIdx.
    this.vtpIdx = this.readVtpIdx();
    this.$so6 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(this.slotNo));
    // modType is read per slot and must be set before the category array is built, since
    // isATMPort, isVoicePort and IsItAHydraCRV all test it.
    this.modType = this.$so6.scalar().intVal();

    // Reads the same column as $so0 but with the port fixed at 1, giving the first port's
    // interface index on this slot, which closures use for ATM ports.
    this.$so7 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(this.slotNo).inst(1));
    this.atmCdpIfIndex = this.$so7.scalar().intVal();
    this.$so8 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.25").inst(this.slotNo).inst(this.portNo));
    this.portEntPhyId = this.readPortEntPhyId();
     
    // getDomainId throws DevApiException on failure, which ends m$construct before any category is
    // set; did is later used by VTPistrans.
    this.did = new Integer(this.getDomainId()).intValue();
    this._title = new StringBuffer().append("Port Configuration dialog for port ").append(this.slotNo).append("/").append(this.portNo).toString();
    
    // The predicates run in array order while the array is built, and each && stops at the first
    // false operand, so SNMP checks such as isEtherChannelCapable run only for ports that pass the
    // earlier tests. For example, with modType 209 (an ATM card) the Broadcast Suppression, Ether
    // Channel, Flow Control, Multicast Router, Private VLAN and Security entries are null, while
    // PVCConfiguration and Inter-Switch Link are built because isTrunkableATM is true.
    CategoryDD[] _pCategories = new CategoryDD[]{new Dialog_PortCfg$1(this, _dialog, "", "Physical", "cvcat:cvcat_conf_port_physical"),
 
        new DialogPortCfgClosure2(this, _dialog, "", "Interface", "cvcat:cvcat_conf_port_interface"),
        (this.isTampa()&&this.isLacp()) ? 
            new DialogPortCfgClosure3(this, _dialog, "", "Aggregation Control...", "cvcat:cvcat_conf_dev_port_agg_con") : null,
 	new DialogPortCfgClosure4(this, _dialog, "", "Bridge", "cvcat:cvcat_conf_port_bridge"),
           (this.isATMPort() ? null : new DialogPortCfgClosure5(this, _dialog, "", "Broadcast Suppression", "cvcat:cvcat_conf_port_bcastsupp")), 
	new DialogPortCfgClosure7(this, _dialog, "", "Capabilities", "cvcat:cvcat_conf_port_capabilities_6k"),
          (this.isVoicePort() ? null : new DialogPortCfgClosure9(this, _dialog, "", "Cisco Discovery Protocol", "cvcat:cvcat_conf_port_cdc")) , 
	
         (!this.isATMPort() && !this.isVoicePort() && this.isEtherChannelCapable()) ?  
	    new DialogPortCfgClosure11(this, _dialog, "", "Ether Channel...", "") : null,
        
         (!this.isATMPort() && !this.isVoicePort()) ?
            new DialogPortCfgClosure12(this, _dialog, "", "Flow Control", "cvcat:cvcat_conf_port_flowcontrol") : null,
 
          ((this.IsISLEnabled() || this.isTrunkableATM())
	   ? new DialogPortCfgClosure14(this, _dialog, "", "Inter-Switch Link", "cvcat:cvcat_conf_port_isl") : null),

          ((this.isPensacola() && this.isL2ProtoTunnelSupported()) ? 
	    new DialogPortCfgClosure16(this, _dialog, "", "Layer2 Protocol Tunneling", "cvcat:cvcat_conf_port_l2_protocol_tunneling") : null),
	
	  (this.isATMPort()) ? null :
	     new DialogPortCfgClosure17(this, _dialog, "", "Multicast Router", "cvcat:cvcat_conf_port_multicast"),
	 	
	   (this.isTampa()) && (this.isdot1xCapable()) ? 
	   	new DialogPortCfgClosure19(this, _dialog, "", "PAE...", "") : null,
	  (this.IsItAHydraCRV() && (this.portEntPhyId != -1)) ?  
            new DialogPortCfgClosure20(this, _dialog, "", "Power Management", "cvcat:cvcat_voice_conf_port_power") : null, 
	 
         ((isKeyWest() && !this.isATMPort() && VTPistrans() && this.isPromModeCapable(this.ifIdx))
	   ? new DialogPortCfgClosure22(this, _dialog, "", "Private VLAN", "cvcat:cvcat_private_vlan") : null),

              (this.isATMPort() ?
             new DialogPortCfgClosure24(this, _dialog, "", "PVCConfiguration", "cvcat:cvcat_conf_port_pvc") : null), 	
           (!this.isATMPort() && !this.isVoicePort()) 
	    ? ((this.isSecurityCapable() ? (new DialogPortCfgClosure25(this, _dialog, "", "Security", "cvcat:cvcat_conf_port_security")) 
					 : null))
	    : null,  

          new DialogPortCfgClosure27(this, _dialog, "", "Spanning Tree ...", ""),

          (this.isVoiceCard() ? 
	    new DialogPortCfgClosure28(this, _dialog, "", "Voice Configuration...", "") : null),

          (this.isVoicePort() ?null :
             new DialogPortCfgClosure29(this, _dialog, "", "VTP Pruning", "cvcat:cvcat_conf_port_vtp"))
    };
    this.h$setCategories(_pCategories);
    return this;}
	DialogDD etherDlg = null;
	DialogDD voiceDlg = null;    
	DialogDD portSpanTree = null;
	DialogDD paeDlg = null;
	DialogDD portaggDlg = null;
	DialogDD portaccessDlg = null;
	// Opens a new session whose communities carry the "@vlan" suffix
	public DeviceContext getNewSession(DeviceContext dc, int vlan_no) {
		// With vlan_no 10, each community string gets "@10" appended, for example rd becomes rd +
		// "@10".
		String rd = dc.rdCommunity();
		String wr = dc.wrCommunity();
		Integer ivlan = new Integer(vlan_no);
		String newrd = new StringBuffer().append(rd).append("@").append(ivlan.toString()).toString(); 
		String newwr = new StringBuffer().append(wr).append("@").append(ivlan.toString()).toString();
		try {
		// Any exception from newSession or the setters is caught, and the method then returns null
		// instead of a context, which IsBridgeCapableConfig passes straight to Snmp.snmpGet.
		DeviceContext newDc = dc.newSession();
		newDc.setRdCommunity(newrd);
		newDc.setWrCommunity(newwr);
		newDc.setTimeout(5);
		System.err.println(new StringBuffer().append("new comm_string ---> ").append(newDc).toString());
		return newDc;
		} catch (Exception ex)
		{
		System.err.println(new StringBuffer().append("Can not create new session.. ").append(ex).toString());
		return null;
		}
     	}
   
  	/**
  	 * True for software version 6.2 and up; for example 6.1 gives false, 6.2 gives true and 7.0
  	 * gives true whatever loVer is.
  	 */
  	public boolean isKeyWest()
  	{
    		int hiVer = sw_ver.hiVer;
    		int loVer = sw_ver.loVer;
    		if(hiVer > 6) return true;
    		if(hiVer == 6)
    		{
    		if(loVer >= 2  ) return true;
    		}
    		return false;
  	}

 	/**
 	 * True only when protocolType is 1; the -1 from a failed read gives false.
 	 */
 	public boolean isLacp() {
    		int protoType = this.protocolType;
    		if(protoType==1)
     			return true;
    		else return false;
  	}
 	/**
 	 * True for version 6.3 and up; for example 6.2 gives false.
 	 */
 	public boolean isPanama()
  	{
    		int hiVer = sw_ver.hiVer;
    		int loVer = sw_ver.loVer;
    		if(hiVer > 6) return true;
    		if(hiVer == 6)
    		{
    		if (loVer >= 3) return true;
    		}
    		return false;
  	}
 	/**
 	 * Reads managementDomainLocalMode at index did. If errStatus is nonzero, mode stays 0 and the
 	 * result is false. Only a mode value of 3 gives true, and only SnmpException is caught.
 	 */
 	public boolean VTPistrans()
  	{
    
    		String mibstring =  new StringBuffer().append("managementDomainLocalMode.").append(did).toString();
    		SnmpResult result;
    		int mode = 0;
    		try {
    		result = this.snmpGet(mibstring);  
        	int status = result.errStatus();
        	if (status == 0)
         	{
          		mode = result.intVal();

        	}
    		} catch (SnmpException ex)
    		{
         		return false;
    		}
    		if(mode == 3)
         		return true;
     		else
          		return false;
 	}
 	/**
 	 * The domain id is the first index component of the first vtpVlanName entry returned by
 	 * get-next.
 	 */
 	String getDomainId() throws DevApiException {

                                try {
                                    SnmpResult result = snmpGetNext("vtpVlanName");
                                    int[] VlanIdx = result.intIndex();
                                    String retVal = String.valueOf(VlanIdx[0]);
                                    return retVal;
                                } catch (SnmpException ex) {

                                    // Converts the SnmpException into a DevApiException with
                                    // presentation 2 so the failure propagates out of m$construct.
                                    String msg = new StringBuffer().append("Get of vtpVlanName fail! ").append(ex.getMessage()).toString();
                                    DevApiException ex1 = new DevApiException(msg);
                                    ex1.setPresentation((byte) 2);
                                    throw ex1;
                                }
                     }

	/**
	 * True only when modType is 236 or 258 and the slot's moduleSubType reads as 104; a failed get
	 * or a failed intVal gives false.
	 */
	boolean IsItAHydraCRV()
  {
    int modulesubtype;
    String mibstring = new StringBuffer().append("moduleSubType.").append(this.slotNo).toString();
    SnmpResult result;
    try {
      result = this.snmpGet(mibstring);
      result.errStatus();
      try {
        modulesubtype = result.intVal();
      } 
      catch (Exception ex) {
        return false;
      }
    }
    catch (SnmpException ex) {
      return false;
    }
    if(((this.modType == 236) || (this.modType == 258)) && (modulesubtype == 104))
    {
      return true;
    }
    else {
      return false;
    }
   }
   /**
    * On version 7 and up, it first reads clagAggProtocolType. If that is 1, it returns
    * dot3adAggPortAttachedAggID when nonzero, or ifIdx otherwise, without trying the pagp lookup.
    * For any other protocol type, or below version 7, it uses pagpGroupIfIndex the same way. For
    * example, hiVer 6 with a pagpGroupIfIndex of 0 returns ifIdx, and every error status or
    * exception also returns ifIdx.
    */
   public int getvtpIdx()
   {
      int idx;
      if(sw_ver.hiVer >= 7)
      {
          try{
                  SnmpResult result1 = this.snmpGet(new StringBuffer().append("clagAggProtocolType.").append(this.ifIdx).toString());
                  int status = result1.errStatus();
                  if(status != 0) return ifIdx;
                
                   idx = result1.intVal();
                   if(idx == 1)
                   {
                      SnmpResult result2 = this.snmpGet(new StringBuffer().append("dot3adAggPortAttachedAggID.").append(this.ifIdx).toString());
                      status =result2.errStatus();
                      if(status != 0) return ifIdx;
                      idx = result2.intVal();
                      if(idx != 0)  return idx;
                      else return ifIdx;
                   }
            }catch (Exception ex) { return ifIdx;}
      }
      try{
               SnmpResult result = this.snmpGet(new StringBuffer().append("pagpGroupIfIndex.").append(this.ifIdx).toString());
               int status = result.errStatus();
               if(status != 0) return ifIdx;
               idx = result.intVal();
               if(idx != 0) return idx;
               else return ifIdx;
      } catch (Exception ex) { return ifIdx;}
   }

  /**
   * True only for pType 27, 28, 29, 31 or 32; 30 and every other value fall to false.
   */
  boolean IsFlowControl(int pType) {
    boolean retVal;
    switch(pType)
    {
      
      case 27:
      case 28:
      case 29: 
      case 31:
      case 32:
	retVal = true;
        break;

      default:
        retVal = false;
        break;
    }

    return retVal;
  }

  /**
   * Queries dot1dBasePortCircuit at BridgeIdx through a session whose communities carry the port's
   * vlanNo suffix. It is true only when errStatus is 0 and the value can be read as an OID,
   * whatever that OID is.
   */
  boolean IsBridgeCapableConfig() {
    
    boolean retVal;
    DeviceContext dc = getNewSession(dc(),this.vlanNo) ;
    System.err.println(new StringBuffer().append("new dc = ").append(dc).toString());
    String mibString = new StringBuffer().append("dot1dBasePortCircuit.").append(this.BridgeIdx).toString();

    SnmpResult result;
    try {
      result = Snmp.snmpGet(dc, mibString);
      int status = result.errStatus();
      System.err.println(new StringBuffer().append("Status = ").append(status).toString());
      if (status != 0) {
        return false;
      }
      try {
        result.oidVal();
        retVal = true;
      }
      catch (Exception ex) {
        System.err.println(new StringBuffer().append("Error getting dot1dBasePortCircuit.").append(this.BridgeIdx).toString());
        retVal = false;
      }
    } catch (SnmpException ex) {
      System.err.println(new StringBuffer().append("Get dot1dBasePortCircuit fail! ").append(ex.getMessage()).toString());
      return false;
    }

    return retVal;
  }

  /**
   * True only when errStatus is 0 and the operational encapsulation type reads as 1; any read
   * error gives false.
   */
  boolean IsISLEnabled() {
    int val;
    boolean retVal;
    String mibString = new StringBuffer().append("vlanTrunkPortEncapsulationOperType.").append(this.ifIdx).toString();
    SnmpResult result;
    try {
      result = Snmp.snmpGet(dc(), mibString);

      int status = result.errStatus();
      if (status != 0) {
        return false;
      }
      try {
        val = result.intVal();

        if (val == 1)
          retVal = true;
        else
          retVal = false;
      }
      catch (Exception ex) {
        System.err.println(new StringBuffer().append("Error getting vlanTrunkPortEncapsulationOperType.").append(this.ifIdx).toString());
        return false;
      }
    } catch (SnmpException ex) {
      System.err.println(new StringBuffer().append("Error getting vlanTrunkPortEncapsulationOperType.").append(this.ifIdx).toString());
      return false;
    }

    return retVal;
  }

   /**
    * ATM is decided by module type alone: 209 or 210.
    */
   public boolean isATMCard()
  {
    if((this.modType != 209) && (this.modType != 210))
    {
      return false;
    }
    else
    {
      return true;
    }
   }
  /**
   * Every port on an ATM module counts as an ATM port.
   */
  public boolean isATMPort()
  {
    return this.isATMCard();
  }

  /**
   * Because this equals isATMPort, every ATM port makes the Inter-Switch Link category appear even
   * when IsISLEnabled is false.
   */
  public boolean isTrunkableATM()
  {
    return this.isATMPort();
  }

  /**
   * True for version 5.4 and up; 5.3 gives false because loVer must exceed 3.
   */
  public boolean isMiami()
  {
     int hiVer = sw_ver.hiVer;
     int loVer = sw_ver.loVer;
     if(hiVer > 5) return true;
     if(hiVer == 5)
     {
      if(loVer > 3) return true;
     }
     return false;
   }

  /**
   * True for version 6.1 and up; 6.0 gives false.
   */
  public boolean isOrlando() 
  {

    int hiVer = sw_ver.hiVer;
    int loVer = sw_ver.loVer;
    if(hiVer > 6) return true;
    if(hiVer == 6) 
    {
      if(loVer >=1)  return true;
    }
    return false;
  }

  /**
   * True for version 7.2 and up; 7.1 gives false.
   */
  public boolean isPensacola()
  {
    int hiVer = sw_ver.hiVer;
    int loVer = sw_ver.loVer;
    if(hiVer > 7) return true;
    if(hiVer == 7)
    {
      if(loVer >=2 ) return true;
    }
    return false;
  }
  public boolean isVoicePort()
  {
    return this.isVoiceCard();
  }

  /**
   * Voice is decided by module type alone: 229, 230 or 231.
   */
  public boolean isVoiceCard()
  {
    if((this.modType == 229) || (this.modType == 230) || (this.modType == 231))
    {
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Also compares relVer: version 5.3.3 gives true, 5.3.2 gives false, and 5.4 or 6.x give true
   * whatever relVer is.
   */
  public boolean isCopsSupported()
  {

    int hiVer = sw_ver.hiVer;
    int loVer = sw_ver.loVer;
    if(hiVer > 5) return true;
     if(hiVer == 5)
     {
       if(loVer > 3) return true;
       if(loVer == 3)
       {
         if(sw_ver.relVer > 2) return true;
       }
     }
     return false;
  }

   /**
    * True if any byte of the octet string is nonzero. The & 255 makes negative bytes positive, so
    * (byte)0x80 becomes 128 and counts. An empty string, an error status or an SnmpException gives
    * false.
    */
   public boolean isCopsHWSupport()  
  {
    SnmpResult result ;

    try {
      result = this.snmpGet(new StringBuffer().append("portCpbCopsGrouping.").append(this.slotNo).append(".").append(this.portNo).toString());

      int status = result.errStatus();
      if (status == 0)
      {
	byte[] copsCap = result.octetVal();
    	for (int i = 0; i < copsCap.length; i++) 
        { 
      		byte b = copsCap[i];
	        int n = b & 255;
	        if (n > 0) {
	          return true;
	        }
      	}
      }
      return false;
    } catch (SnmpException ex) {
      return false;
    }
  }
     
  /**
   * Tests only whether the object exists and reads as an integer, so any value, even 0, gives
   * true.
   */
  boolean isPromModeCapable(int idx)
  {
    boolean retVal;
    String mibString = new StringBuffer().append("cpvlanPromPortMultiPrimaryVlan.").append(idx).toString();

    SnmpResult result;
    try {
      result = this.snmpGet(mibString);
      int status = result.errStatus();
      if (status != 0) {
        return false;
      }
      try {
        result.intVal();
        retVal = true;
      }
      catch (Exception ex) {
        System.err.println(new StringBuffer().append("Error getting cpvlanPromPortMultiPrimaryVlan.").append(idx).toString());
        retVal = false;
      }
    } catch (SnmpException ex) {
      System.err.println(new StringBuffer().append("Get cpvlanPromPortMultiPrimaryVlan fail! ").append(ex.getMessage()).toString());
      return false;
    }

    return retVal;
  }

   /**
    * On version 7 and up with protocolType 1, it returns false without any query. Otherwise it is
    * true only when portCpbChannel reads exactly "yes", since compareTo is case-sensitive.
    */
   boolean isEtherChannelCapable() {
    if ((sw_ver.hiVer >= 7) && (this.protocolType == 1))
      return false;
    boolean retVal;
    String mibString = new StringBuffer().append("portCpbChannel.").append(this.slotNo).append(".").append(this.portNo).toString();

    SnmpResult result;
    try {
      result = this.snmpGet(mibString);
      int status = result.errStatus();
      if (status != 0) {
        return false;
      }
      String val = "no";
      try {
        val = result.stringVal();

        if (val.compareTo("yes") == 0)
          retVal = true;
        else
          retVal = false;
      }
      catch (Exception ex) {
        System.err.println("Error getting portCpbChannel");
        return false;
      } 
    } catch (SnmpException ex) {
      System.err.println("Get portCpbChannel fail! ");
      return false;
    }
  return retVal;
}

    /**
     * True only when errStatus is 0 and portCpbSecurity reads as 1.
     */
    boolean isSecurityCapable() {
 
    boolean retVal;
    String mibString = new StringBuffer().append("portCpbSecurity.").append(this.slotNo).append(".").append(this.portNo).toString();

    SnmpResult result;
    try {
      result = this.snmpGet(mibString);
      int status = result.errStatus();
      if (status != 0) {
        return false;
      }
      int val;
      try {
        val = result.intVal();

        if (val == 1)
          retVal = true;
        else
          retVal = false;
      }
      catch (Exception ex) {
        System.err.println("Error getting portCpbSecurity");
        return false;
      }
    } catch (SnmpException ex) {
      System.err.println("Get portCpbSecurity fail! ");
      return false;
    }
    return retVal;
  }
   
    /**
     * True for any version with hiVer 7 or more, regardless of loVer.
     */
    public boolean isTampa()
    {
      if(sw_ver.hiVer >= 7) return true;
      return false;
    }
    /**
     * True only when errStatus is 0 and portCpbDot1x reads as 1; every exception gives false.
     */
    public boolean isdot1xCapable()
    {
       int val;
       try{
        SnmpResult result = this.snmpGet(new StringBuffer().append("portCpbDot1x.").append(this.slotNo).append(".").append(this.portNo).toString());
        int status = result.errStatus();
        if(status != 0) return false;
        val = result.intVal();
        if(val == 1)  return true;
       return false;
    }catch(Exception ex) { return false;}
   }
   
   /**
    * Tests bit 0x20 of the first octet. An empty octet string throws
    * ArrayIndexOutOfBoundsException, which the catch turns into false.
    */
   public boolean isL2ProtoTunnelSupported()
  {
   byte[] b;
   try{
    SnmpResult result = this.snmpGet(new StringBuffer().append("portCpbTrunkEncapsulationType.").append(this.slotNo).append(".").append(this.portNo).toString());
    int status = result.errStatus();
    if (status != 0) return false;
    b = result.octetVal();
    if((b[0] & 32) > 0) return true;
    return false;
   } catch (Exception ex){ return false; }
  }

}
