/*
 * Builds a device-configuration dialog whose list of categories depends on what the device reports
 * and on its software version, and provides SNMP helpers for feature tests and VLAN trunk mapping.
 * The static create methods pass a new instance to Device.getEffDialogDD. m$construct first reads
 * scalars, module tables and the boot flash index over the device context into fields, and only
 * then assembles the category array, so every feature test in that array sees the cached values.
 * The version predicates compare the hiVer, loVer and relVer of the SwInfo held in sw_ver.
 * validateVlanMapping checks mapping input and table capacity, and executeVlanMapping writes the
 * three mapping columns in one set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING.mibQuery;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public class Dialog_DevCfg
extends com.cisco.nm.cvw.cddbase.dlg.DialogDD
implements GeneratedIf {

  private static final boolean isADP = false;


  /** Creates the effective dialog for the given device context. */
  public static DialogDD create(DeviceContext dc, SwInfo swVer) throws Exception {
    // Returns whatever Device.getEffDialogDD gives back for a freshly built dialog bound to the
    // given context.
    return Device.getEffDialogDD( new Dialog_DevCfg(dc, swVer) );
  }

  /** Creates the effective dialog without an explicit device context. */
  public static DialogDD create(SwInfo swVer) throws Exception {
    // Same as the other create method, but the dialog is built with a null device context.
    return Device.getEffDialogDD( new Dialog_DevCfg( null, swVer ) );
  }

  public Dialog_DevCfg(DeviceContext dc, SwInfo swInfo)
  throws Exception {
    super(dc);
    // sw_ver is assigned only after super(dc) returns. Every version predicate dereferences it, so
    // it must be non-null before any of them runs.
    sw_ver = swInfo;
  }

  /** Initial value when dialog is created. */
  private int defaultCdpInterfaceEnable() { return 1; }
/**
 * Any failure, including a null module1StandbySo, yields -1 instead of an exception, so
 * construction goes on. isHighAvail then treats -1 like any status other than 3.
 */
private int readModule1StandbyStatus() {
    try {
          return module1StandbySo.scalar().intVal();
    } catch (Exception exception) {
    	return -1;
    }
}
/**
 * Mirrors readModule1StandbyStatus for the second module's shadow object, also returning -1 on any
 * exception.
 */
private int readModule2StandbyStatus() {
    try {
        return module2StandbySo.scalar().intVal();
    } catch (Exception exception) {
       	return -1;
    }
}
/**
 * Falls back to the literal string "NULL" on any exception. is_6_0 searches this string, and
 * "NULL" contains no 6.
 */
private String readEngineVersion() {
    try {
    	return(com.cisco.nm.cvw.Version.name());
    } catch (Exception exception) {
        return ("NULL");
    }
   }
/**
 * The field reads must come before h$setCategories, because the conditions in the array read
 * cdpInterfaceEnable, the module statuses, modules, flIx and engineVersion. Moving them later
 * would test defaults such as 0 or null.
 */
protected
com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct()
throws Exception {

    // _dialog is set to this here, so every closure below receives this dialog as its parent.
    _descriptor   = Descriptor._Object;
    _dialog       = this;

    // The value is always 1 here, so the "cdpInterfaceEnable == -1" test below fails and
    // CDP/Neighbor View is included.
    cdpInterfaceEnable = defaultCdpInterfaceEnable();
    module1StandbySo   = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21.1"));
    
    // Each shadow object is created before it is read. Reading first would make the read helper
    // catch the null and store -1.
    module1StandbyStatus=readModule1StandbyStatus();
    module2StandbySo=_dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21.2"));
    module2StandbyStatus=readModule2StandbyStatus();
    roSo=_dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.23.0"));
    // Unlike the module status reads, these three scalar reads are not guarded, so a failure here
    // propagates out of m$construct.
    ro = roSo.scalar().stringVal();
    rwSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.22.0"));
    rw = rwSo.scalar().stringVal();
    rwaSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.1.21.0"));
    rwa = rwaSo.scalar().stringVal();
    modulesSo = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
    // modules must be filled before the crossbar entries call issup2available(modules).
    modules = modulesSo.rows().intVal();
    // Computed once here and cached in flIx, so isBootFMConfig does not rescan the flash devices.
    flIx = getflashIndex();
    mq= new mibQuery(dc());
    engineVersion= readEngineVersion();
    modulesWalkSo = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
    moduleTypesWalkSo = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
    entityWalkSo = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.14"));
    
    // Each conditional entry becomes null when its test fails. Several tests issue SNMP requests
    // while the array is built, among them isBootFMConfig, isCopsHWSupport, DUtil.isMIBSupported
    // and earl2Present. The crossbar entries use the non-short-circuit &, so issup2available runs
    // even when isPanama is false.
    h$setCategories(
        new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
// Management 
         new DialogDevCfgClosure(this, _dialog,"","Management","cvcat:cvcat_conf_dev_management"),
// Physical  
     new DialogDevCfgClosure3(this, _dialog,"","Physical","cvcat:cvcat_conf_dev_physical"),
// AAA Configuration
     !isPanama()? null:
     new DialogDevCfgClosure5(this, _dialog,"","AAA  Configuration",""),
// Aggregator
     !isTampa()? null:
     new DialogDevCfgClosure6(this, _dialog,"","Aggregator...",""),
// ARP Table 
 new DialogDevCfgClosure7(this, _dialog,"","ARP Table","cvcat:cvcat_conf_dev_arp"),

// Asset Information
     !isKissimmee()? null: 
     new DialogDevCfgClosure11(this, _dialog, "","Asset Information", "cvcat:cat6k_device_config_entity_asset"),

// Authentication
     new DialogDevCfgClosure12(this, _dialog,"","Authentication..","cvcat:cvcat_conf_port_auth_stat"),
// Boot Configuration
     new DialogDevCfgClosure13(this,
         _dialog, "", "Boot Configuration", "cvcat:cvcat_conf_dev_bootconfig"),


// Boot Flash Memory
     !isBootFMConfig()? null:
     new DialogDevCfgClosure14(this,
         _dialog, "", "Boot Flash Memory", "cvcat:cvcat_conf_dev_flash"),


// Channel Protocol  
	!isTampa () ? null :	
	     new DialogDevCfgClosure15(this, _dialog,"","Channel Protocol","cvcat:cvcat_conf_dev_protocol_config"),
// Cisco Discovery Protocol  
 new DialogDevCfgClosure16(this, _dialog,"","Cisco Discovery Protocol..","cvcat:cvcat_conf_dev_cdc"),

// CDP/Neighbour View 
	(cdpInterfaceEnable == -1)? null :
	new DialogDevCfgClosure17(this,
         _dialog, "", "CDP/Neighbor View", "cvcat:cdp_neighbor_maindlg"),

// COPS
(isCopsSupported() && isCopsHWSupport())?
new DialogDevCfgClosure18(this, _dialog,"","COPS...",""):null  ,

// Crossbar Mode Configuration
        !(isPanama() & issup2available(modules)) ? null :
        new DialogDevCfgClosure19(this, _dialog, "", "Cross Bar Mode Configuration",
                        "cvcat:cvcat_conf_dev_Crossbar_mode"),

// CrossBar Module Status
        !(isPanama() & issup2available(modules)) ? null :
        new DialogDevCfgClosure21(this, _dialog, "", "CrossBar Module Status",
                        "cvcat:cvcat_conf_dev_Crossbar_module_status"),

// Crossbar Module Mode
        !(isPanama() & issup2available(modules)) ? null :
        new DialogDevCfgClosure23(this, _dialog, "", "Crossbar Module Mode",
                        "cvcat:cvcat_conf_dev_crossbar_mod_mode"),

// Crossbar Switching Bus
        !(isPanama() & issup2available(modules)) ? null :
        new DialogDevCfgClosure26(this, _dialog, "", "Crossbar Switching Bus",
                        "cvcat:cvcat_conf_dev_crossbar_switching_bus"),

// Crossbar Flow Control
        !DUtil.isMIBSupported("cc6kxbarFlowCtrlNotifEnable.0", dc()) ? null :
        new DialogDevCfgClosure28(this, _dialog, "", "Crossbar Flow Control",
                        "cvcat:cvcat_conf_dev_crossbar_flow_control"),

// Crossbar Fabric Error Recovery
        !DUtil.isMIBSupported("cc6kxbarErrRcvryThreshLink.0", dc()) ? null :
        new DialogDevCfgClosure30(this, _dialog, "", "Crossbar Fabric Error Recovery",
                        "cvcat:cvcat_conf_dev_crossbar_err_recovery"),

//Default Gateways
        new DialogDevCfgClosure32(this, _dialog,"","Default Gateways","cvcat:cvcat_conf_dev_def_gateways_6k"),
//DNS
        new DialogDevCfgClosure33(this, _dialog,"","DNS","cvcat:cvcat_conf_dev_dns"),

// Error Disable Timeout
	!isMiami()?  null:
        new DialogDevCfgClosure34(this, _dialog,"","Error Disable Timeout...",""),

//Ether Channel beforeSage..
	is_6_0()?  null:
        new DialogDevCfgClosure35(this, _dialog,"","EtherChannel","cvcat:cvcat_conf_dev_channel_6k"),

// Ether Channel Sage 6.0
is_6_0()?
new DialogDevCfgClosure36(this, _dialog,"","EtherChannel",""): null ,

// File Copy Action
sw_ver.hiVer < 6? null : 
new DialogDevCfgClosure37(this, _dialog,"","File Copy....",""),

// High Availability
        !isHighAvail()? null:
        new DialogDevCfgClosure38(this,
         _dialog, "", "High Availability", "cvcat:cvcat_conf_dev_high_availability"),

//IP Permit List
        new DialogDevCfgClosure40(this, _dialog,"","IP Permit","cvcat:cvcat_conf_dev_permit"),
//IP Route Table
 new DialogDevCfgClosure41(this, _dialog,"","IP Route","cvcat:cvcat_conf_dev_ip_route"),

// IGMP Snooping Configuration
	!isClearwater()? null:
	new DialogDevCfgClosure45(this,
         _dialog, "", "IGMP Snooping Configuration", ""),

// Interface Address Table
        !isBonita()? null:
        new DialogDevCfgClosure46(this, _dialog,"","Interface Addresss Table","cvcat:cvcat_conf_dev_ip_if"),

// Interface Address Table - Multiple IP Addresses
	!isBonita()? null:
        new DialogDevCfgClosure47(this, _dialog,"","Interface Address Table - Multiple IP Address","cvcat:cvcat_conf_dev_ip_ifi"),   
//Layer2 Protocol Tunneling
        !isPensacola()? null:
                new DialogDevCfgClosure48(this, _dialog,"","Layer2 Protocol Tunneling",
                        "cvcat:cvcat_conf_dev_l2_protocol_tunneling"),

//Memory Pool
      new DialogDevCfgClosure49(this, _dialog,"","Memory Pool", "cvcat:cvcat_conf_dev_mempool"),
	 
// MOTD
   new DialogDevCfgClosure52(this, _dialog,"","MOTD","cvcat:cvcat_conf_dev_motd"),
// Multi-Layer Switching
  !earl2Present()? null:
  new DialogDevCfgClosure53(this, _dialog, "","Multi-Layer Switching...", ""),

//NTP
 new DialogDevCfgClosure54(this, _dialog,"","NTP","cvcat:cvcat_conf_dev_ntp"), 

// PIB
                        (isPibSupported() && isCopsHWSupport()) ?
                         new DialogDevCfgClosure55(this, _dialog,"","PIB...",""):    null,

// Redundant Framework
	!isKissimmee()? null: 
	new DialogDevCfgClosure56(this, _dialog, "","Redundant Framework...", ""),

// Scheduled Reset
       !isMiami()? null:
        new DialogDevCfgClosure57(this,
       _dialog, "", "Scheduled Reset", "cvcat:cvcat_conf_dev_scheduled_reset"),

// Spanning Tree
        new DialogDevCfgClosure58(this, _dialog,"","Spanning Tree...","cvcat:cvcat_conf_dev_spanntree_6k"),

//span
 new DialogDevCfgClosure59(this, _dialog,"","SPAN (Switch Port ANalyzer)...","cvcat:cvcat_conf_dev_span_6k"),


// System Log
     new DialogDevCfgClosure60(this, _dialog, "","SystemLog ...", ""),

// System Processes
     new DialogDevCfgClosure61(this, _dialog,"","System Processes","cvcat:cvcat_conf_dev_sysproc_6k"),

//summer time
        !isMiami()? null:
        new DialogDevCfgClosure64(this, _dialog,"","Summer Time","cvcat:cvcat_conf_dev_summer_time"),

// TCP
     new DialogDevCfgClosure65(this, _dialog,"","TCP...",""),

//TopN
 new DialogDevCfgClosure66(this, _dialog,"","TopN Report","cvcat:cvcat_conf_dev_topn_6k"),

//Traps Receivers
        new DialogDevCfgClosure67(this, _dialog,"","Traps Receivers","cvcat:cvcat_conf_dev_traps_6k"),

// Trunk VLAN Mapping
        !isOrlando() ? null :
        new DialogDevCfgClosure68(this, _dialog, "", "Trunk VLAN Mapping",
                        "cvcat:cvcat_conf_dev_vlan_mapping"),

//UDP
 new DialogDevCfgClosure72(this, _dialog,"","UDP","cvcat:cvcat_conf_dev_udp"),

//VLAN and Bridge Info select dlg
     new DialogDevCfgClosure75(this, _dialog,"","VLAN & Bridge","cvcat:cvcat_conf_dev_vlan"),

// VMPS
     new DialogDevCfgClosure76(this, _dialog,"","VMPS...",""),

//VLAN Membership
    new DialogDevCfgClosure77(this, _dialog,"","VLAN Membership...",""),
//MAC Notification
        !isClearwater()? null:
        new DialogDevCfgClosure78(this,
         _dialog, "", "MAC Notification", ""),
//EOU... 
!isJacksonville() ? null :
new DialogDevCfgClosure79(this, _dialog,"","EOU... ",""),
//PAE...
!isJacksonville() ? null :
new DialogDevCfgClosure80(this, _dialog,"","PAE...",""),

   }
    );

    // Returns this same instance after its categories are set.
    return this;
  }

// Category item dialogs

  DialogDD tcpDlg = null;
  DialogDD sysDlg = null; 
  DialogDD cdpDlg = null; 
  DialogDD aggDlg = null; 
  DialogDD authDlg = null; 
  DialogDD spanDlg = null; 
  DialogDD copsDlg = null; 
  DialogDD fcopyDlg = null;
  DialogDD vmpsDlg = null;
  DialogDD mlsDlg = null;
  DialogDD pibDlg = null;
  DialogDD bpduSkewDlg = null;
  DialogDD aaaDlg = null;
  DialogDD spantreeDlg = null;
  DialogDD errDisableDlg = null;
  DialogDD igmpSnoopCfgDlg = null;
  DialogDD macNotifyDlg = null;
  DialogDD redFrameDlg = null;
  DialogDD enAssetDlg = null;
  DialogDD ecDlg = null;
  DialogDD vlanMemDlg = null;
  DialogDD eouDlg = null;
  DialogDD paeDlg = null;

  /**
   * Copied from defaultCdpInterfaceEnable during construction. Only the value -1 removes the
   * CDP/Neighbor View category.
   */
  public int          cdpInterfaceEnable;
  
  /**
   * Holds the integer read at construction, or -1 if that read failed. isHighAvail looks for the
   * value 3 in either module status.
   */
  public int          module1StandbyStatus;
  public transient ShadowObject module1StandbySo;
	   
  public int          module2StandbyStatus;
  public transient ShadowObject module2StandbySo;
   public transient ShadowObject roSo;
   public transient ShadowObject rwSo;
   public transient ShadowObject rwaSo;
   public transient ShadowObject modulesSo;

   public String ro;
   public String rw;
   public String rwa;
   
   /**
    * Filled from the walk in modulesSo. issup2available scans it for its two fixed codes.
    */
   public int[] modules;
   /**
    * 1-based index of the first flash device whose name contains "boot", or -1 when there is none
    * or the lookup failed.
    */
   public int flIx;
   /**
    * True when the digit 6 appears anywhere in engineVersion. For example, "6.0" and "2.6" both
    * give true, and "NULL" gives false. When this is true, the EtherChannel entry without a help
    * key replaces the other one.
    */
   boolean is_6_0() {
		if((engineVersion.indexOf("6")) != -1) return true;
		return false;
  }

    /**
     * Linear scan that returns at the first element equal to 237 or 1002. An empty array gives
     * false, and a null array throws NullPointerException.
     */
    public boolean issup2available(int []modules) {
	for(int k=0; k<modules.length; k++) {
	  if((modules[k] == 237) || (modules[k] == 1002)) {
		  return true;	
	  }
	}
	return false;
    }

	public String engineVersion;

	/**
	 * Only an SnmpException from the get-next gives false. The returned value itself is ignored.
	 */
	public boolean isEtherChannelSupported() {
	 try{
	   Snmp.snmpGetNext(dc(), "portChannelAdminStatus");
	   return true;
	 }
	 catch(SnmpException ex) {
		return false;
	 }
   }


   /**
    * True when the walk returns at least one column. A thrown SnmpException counts as absent.
    */
   public boolean earl2Present() {    
   try{
  	SnmpResult result;
		   result = Snmp.snmpWalk(dc(), "cseL2ForwardedLocalPkts");
		    if(result.numOfCol() != 0) {
		      return true;
		    }
    		else 
		      return false;
   }
  	catch (SnmpException ex){
		return false;
	}
  }

  /**
   * Reads the device count, then fetches names 1..count and stops at the first one containing
   * "boot". A count of 0 skips the loop and returns -1, and any exception is printed and also
   * gives -1.
   */
  public int getflashIndex() {
    try {
	String deviceFlash = "";
	int flashIndex = -1;
	int flashDevices = 0;
	String s1 = "";

	flashDevices = Snmp.snmpGet(dc(), "ciscoFlashDevicesSupported.0").intVal();
        for (int i = 1; i <= flashDevices; i++) {
		deviceFlash = Snmp.snmpGet(dc(), "ciscoFlashDeviceName."+i).stringVal();
		if((deviceFlash.indexOf("boot")) != -1) {
			flashIndex = i;
			 break;
 		}
         }
  	return(flashIndex);
    } catch (Exception e) {
	System.out.println("Exception in getflashIndex "+e.getMessage());
	return(-1);
    }
  }
 
 /**
  * Requires flIx other than -1, then asks for that device's partition count. A nonzero errStatus
  * leaves partitions at 0, so only a positive count on a clean response gives true.
  */
 boolean isBootFMConfig()
  {
    int flashIndex=0;

    try {
    	flashIndex = flIx;
    	if (flashIndex == -1)    return(false);
    } catch (Exception e) {
	return(false);
    }
    String mibstring = "ciscoFlashDevicePartitions."+flashIndex;
    int partitions = 0;
    int status;
    try { 
    	SnmpResult result = snmpGet(mibstring);
	status = result.errStatus();
        if (status == 0) {
          partitions = result.intVal();
        }
     }catch (SnmpException ex) { return(false); }
     
     if(partitions > 0) return(true);
     else return(false);
  }

  /**
   * True for any major version above 5, or for 5.x with minor above 3. For example, 5.4 gives
   * true, 5.3 gives false and 6.0 gives true.
   */
  public boolean isMiami() {
   int hiVer = sw_ver.hiVer;
   int loVer = sw_ver.loVer;

   if(hiVer > 5) return true;
   if(hiVer == 5 && loVer > 3) return true;

   return false;
  }

  /**
   * Needs the version gate plus a status of 3 from either module. A -1 left by a failed read never
   * satisfies it.
   */
  public boolean isHighAvail()
  {
   if(!isMiami()) return(false);
   if(module1StandbyStatus != 3 && module2StandbyStatus !=3)  
			return(false);
   return(true);
  }

  /**
   * Gives false only when snmpGet throws SnmpException. A response with a nonzero errStatus still
   * reaches the final return true, and the intVal result is discarded.
   */
  public boolean isCopsHWSupport()
  {
   int status;
   try {
       SnmpResult result = snmpGet("ccopsServerMax.0");
       status = result.errStatus();
       if(status == 0) {
   		result.intVal();
       } 
   } catch(SnmpException ex) {
       return(false);
   }
   return(true);
  }
   
/**
 * Like isMiami, but 5.3 also qualifies when relVer is above 2. For example, 5.3 with relVer 3
 * gives true and 5.3 with relVer 2 gives false.
 */
public boolean isCopsSupported()
{

   int hiVer = sw_ver.hiVer;
   int loVer = sw_ver.loVer;
   
   if(hiVer > 5) return true;
   if(hiVer == 5) {
   	if(loVer > 3) return true;
   	else if((loVer == 3) && (sw_ver.relVer > 2))return true;
   }
   return false;
}

  /**
   * Uses the same thresholds as isMiami, so 5.4 and later give true.
   */
  public boolean isPibSupported()
  {
   int hiVer = sw_ver.hiVer;
   int loVer = sw_ver.loVer;
   
   if(hiVer > 5) return true;
   if(hiVer == 5 && loVer > 3) return true;

   return false;
  }

  /**
    * Get doamin Id for the device
    * @return The corresponding domain ID
    * @exception DevApiException - SNMP Operation failure 
    */
   String getDomainId() throws DevApiException
   {
       String retVal;
       int [] VlanIdx = null;

       try
       {
           SnmpResult result = snmpGetNext("vtpVlanName");

           // The domain id is the component before the VLAN number in the index of the first
           // vtpVlanName row. For an index of {1, 5}, the result is "1".
           VlanIdx = result.intIndex();

           // An index with fewer than two components would throw ArrayIndexOutOfBoundsException,
           // and only SnmpException is caught and wrapped below.
           retVal = String.valueOf(VlanIdx[VlanIdx.length -2]);

       }
       catch(SnmpException snmpEx)
       {
	   // Wraps the SNMP failure with presentation code 2, whereas the VLAN mapping methods use 1.
	   String msg = "Get of vtpVlanName fail! " + snmpEx.getMessage();
	   DevApiException ex = new DevApiException(msg);
           ex.setPresentation((byte) 2);
	   throw ex;
       }
       return retVal;

  }

  /**
    * checks if the vlan exists and returns a boolean value
    * @param vlan The VLAN that needs to be checked
    * @return TRUE if the VLAN exists, else FALSE
    */
  public boolean isVlanExisting(int vlan) 
  {
    SnmpResult res ;
    try {
        // Builds the instance as vtpVlanType.<domain>.<vlan>. A failure in getDomainId is caught
        // below and reported as false.
        res = snmpGet("vtpVlanType."+getDomainId()+"."+vlan);
        // A response with an error status counts as a VLAN that does not exist.
        if (res.errStatus() != 0) return false;
	else return true;
    } catch (Exception e) {
	return false;
    }
  }

  /**
    * checks if any extended vlans exists
    * @return TRUE if any extended VLAN exists, else FALSE
    */
  public boolean isAnyExtendedVlanExisting() 
  {
    SnmpResult res;

    try {
        // Get-next starts after VLAN 1024 in this domain, so it returns the first row at a higher
        // VLAN number, or an object beyond that column if no such row exists.
        res = snmpGetNext("vtpVlanType."+getDomainId()+"."+1024);
        SnmpOid soid = new SnmpOid(".1.3.6.1.4.1.9.9.46.1.3.1.1.3");
	// If the returned OID shares fewer components than soid's full length, the walk has left that
	// column, meaning no row above 1024 exists.
	if (res.oid().findMaxMatchSize(soid) < soid.getLength())
		return false;
	else return true;
    } catch (Exception e) {
	return false;
    }
  }

  /**
   * Compares the walked row count with the device's reported maximum. For example, a maximum of 8
   * with 8 rows gives true and with 7 rows gives false.
   */
  public boolean vlanMappingTableFull() {
      SnmpResult res1, res;

      try {
	 res1 = snmpGet("vlanTrunkMappingMax.0");
	 int maxSize = res1.intVal();

	 // A reported maximum of 0 gives false without walking the table.
	 if(maxSize == 0) return false;

         res = Snmp.snmpWalk(dc(), "vlanTrunkMappingToVlan");
	 int tblSize = res.colSize();

	 if(tblSize < maxSize) return false;
         else return true;

      } catch (Exception e) {
	// a failed query counts as a full table
	return true;
      } 
  }

  /**
   * Writes the ToVlan, Type and Status columns of row from in one set request. The caller's type
   * is shifted up by one before sending, so type 0 is sent as 1.
   */
  public void executeVlanMapping(int from, int to, int type) throws DevApiException
  {
 	 SnmpResult res;

	 // Built before the request so that an error status and an SnmpException both raise the same
	 // text, each with presentation code 1.
	 String errMsg="Row creation failed. Please make sure\n\t* Reduced Mac Address Feature is enabled and \n\t* Old dot1QToIsl mappings are cleared and \n\t* "+from+ " or " + to +" are not already mapped.\n\t and try again";
	 try {
	   String[] oids = new String[3];
	   Integer[] vals = new Integer[3];

		oids[0] = new String("vlanTrunkMappingToVlan." + from);
		oids[1] = new String("vlanTrunkMappingType." + from);
	   	oids[2] = new String("vlanTrunkMappingStatus." + from);
	   	vals[0] = new Integer(to);
	   	vals[1] = new Integer(type+1);
	   	vals[2] = new Integer(4);

										        res = snmpSet(oids, vals);

       if(res.errStatus() != 0) {
        DevApiException ex = new DevApiException(errMsg);
        ex.setPresentation((byte) 1);
        throw ex;
       }

     } catch (SnmpException e){
       DevApiException ex = new DevApiException(errMsg);
       ex.setPresentation((byte) 1);
       throw ex;
     }
   }

 /**
  * Checks run in this order: identical VLANs, then table capacity, which queries the device, then
  * the ranges for the given type. Type values other than 0 and 1 skip all range checks.
  */
 public void validateVlanMapping(int from, int to, int type) throws DevApiException {
	 String msg = null;
	 if(to == from) {
	   msg = "'From VLAN' and 'To VLAN' are identical(" + from + "). Can not map a VLAN onto itself";
	   DevApiException ex = new DevApiException(msg);
	   ex.setPresentation((byte) 1);
	   throw ex;
 	 }    
	if(vlanMappingTableFull()) {
	   msg = "Mapping table is full. Failed to set VLAN Mapping";
	   DevApiException ex = new DevApiException(msg);
	   ex.setPresentation((byte) 1);
	   throw ex;
  	}

        // With from 1001..4095 and to 1..1000, the request still fails if any VLAN above 1024
        // exists. For example, from 2000 to 500 passes only when isAnyExtendedVlanExisting is
        // false.
        if(type == 1) {  // 802.1Q to ISL mapping
	  if(from < 1001 || from > 4095) {
	   msg = "Invalid 'From VLAN' Number(" + from + "). Should be between 1001 to 4095";
	   DevApiException ex = new DevApiException(msg);
	   ex.setPresentation((byte) 1);
	   throw ex;
	  }
	  if(to < 1 || to > 1000) {
	   msg = "Invalid 'To VLAN' Number(" + to + "). Should be between 1 to 1000";
	   DevApiException ex = new DevApiException(msg);
	   ex.setPresentation((byte) 1);
	   throw ex;
	  }

	  if(isAnyExtendedVlanExisting()) {
	   msg = "Extended range VLAN(s) exists. Cannot set 802.1Q vlan to ISL VLAN mapping";
	   DevApiException ex = new DevApiException(msg);
	   ex.setPresentation((byte) 1);
	   throw ex;
	  }
	}

        if(type == 0) {  // ISL to 802.1Q mapping
 	  // Type 0 accepts only from values of 1006 through 1024.
 	  if(from < 1006 || from > 1024) {
   	   msg = "Invalid 'From VLAN' Number(" + from + "). Should be between 1006 to 1024";
   	   DevApiException ex = new DevApiException(msg);
   	   ex.setPresentation((byte) 1);
   	   throw ex;
 	  }

 	  // Rejects a to value only when it lies outside both allowed bands. For example, 1010 and
 	  // 4095 are rejected, while 1005 and 2000 pass.
 	  if((to < 1 || to > 1005) && (to < 1025 || to > 4094)) {
   	   msg = "Invalid 'To VLAN' Number(" + to + "). Should be between 1 to 1005 or 1025 to 4094";
   	   DevApiException ex = new DevApiException(msg);
   	   ex.setPresentation((byte) 1);
   	   throw ex;
  	 }
        }
 }

	/**
	 * True from 6.1 upward. For example, 6.0 gives false and 7.0 gives true.
	 */
	public boolean isOrlando() {
		int hiVer = sw_ver.hiVer;
		int loVer = sw_ver.loVer;

		if(hiVer > 6) return true;
		if(hiVer == 6 && loVer >= 1) return true;

		return false;
	}
  
	/**
	 * True from 6.2 upward, following the same pattern as isOrlando.
	 */
	public boolean isKeyWest() {
	    int hiVer = sw_ver.hiVer;
            int loVer = sw_ver.loVer;

            if(hiVer > 6) return true;
            if(hiVer == 6 && loVer >= 2) return true;

            return false;


	}

	/**
	 * True from 6.3 upward. It gates the AAA entry and, together with issup2available, the four
	 * crossbar entries.
	 */
	public boolean isPanama() {
            int hiVer = sw_ver.hiVer;
            int loVer = sw_ver.loVer;

            if(hiVer > 6) return true;
            if(hiVer == 6 && loVer >= 3) return true;

            return false;

        }

	/**
	 * Only the major version matters here, so any 7.x or later gives true.
	 */
	public boolean isTampa(){
	    int hiVer = sw_ver.hiVer;
            if (hiVer >= 7) return true;
            return false;
	    
	} 

    /**
     * True from 7.2 upward. For example, 7.1 gives false and 8.0 gives true.
     */
    public boolean isPensacola() {
	int hiVer = sw_ver.hiVer;
	int loVer = sw_ver.loVer;
	
	if (hiVer > 7) return true;
	if (hiVer == 7 && loVer >=2) return true;
	
	return false;
	
    }

    /**
     * True from 7.5 upward. It gates the IGMP Snooping and MAC Notification entries.
     */
    public boolean isClearwater() {
	int hiVer = sw_ver.hiVer;
	int loVer = sw_ver.loVer;
	
	if (hiVer > 7) return true;
	if (hiVer == 7 && loVer >=5) return true;
	
	return false;
	
    }
    
    
    /**
     * True from 7.6 upward. It gates both Interface Address Table entries.
     */
    public boolean isBonita() {
	int hiVer = sw_ver.hiVer;
	int loVer = sw_ver.loVer;
	
	if (hiVer > 7) return true;
	if (hiVer == 7 && loVer >= 6) return true;
	
	return false;
	
    }
    
    /**
     * True from 8.1 upward. It gates the Asset Information and Redundant Framework entries.
     */
    public boolean isKissimmee() {
    	int hiVer = sw_ver.hiVer;
    	int loVer = sw_ver.loVer;
    	
    	if (hiVer > 8) return true;
    	if (hiVer == 8 && loVer >=1) return true;
    	
    	return false;
      	
    }
      
    /**
     * True only for major version 8 with minor version 5 or higher. For example, 8.5 gives true,
     * while 8.4 and 9.0 give false.
     */
    public boolean isJacksonville() {
    	int hiVer = sw_ver.hiVer;
    	int loVer = sw_ver.loVer;
    	    	
    	if (hiVer == 8 && loVer >=5) return true;
    	
    	return false;
      	
    }
   /**
    * Created during construction. Both of these walk the same table as modulesSo.
    */
   public transient ShadowObject modulesWalkSo;
   public transient ShadowObject moduleTypesWalkSo;

   public transient ShadowObject entityWalkSo;
   /**
    * Built in m$construct from dc(), after the SNMP reads that come before it.
    */
   public com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING.mibQuery mq;

   /**
    * Set only in the constructor. Every version predicate and the File Copy condition read its
    * hiVer, and most also read loVer.
    */
   public com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo sw_ver;
}
