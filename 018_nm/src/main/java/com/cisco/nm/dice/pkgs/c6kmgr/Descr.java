package com.cisco.nm.dice.pkgs.c6kmgr;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.VersionInfo;
import com.cisco.nm.lib.cmdsvc.Env;

/**
 * Parameter descriptor for this package. Each parameter is a public static field holding its
 * default value. Its short alias and help text sit in companion fields named <name>_ALIAS and
 * <name>_DESCR, which are tied to it only by that shared name prefix.
 */
public class Descr extends com.cisco.nm.dice.PkgDescr
{
    //
    // Application possible parameters
    // A name string, a description string and a value
    //
    // Declare a Boolean parameter
    //
    static public boolean verbose = false;
    /**
     * Short alias for verbose. Aliases are optional, and several parameters below declare only a
     * description.
     */
    static public String verbose_ALIAS = "v";
    static public String verbose_DESCR = "show messages";

    //
    // Declare a Boolean parameter
    //
    static public boolean debug = false;
    static public String debug_ALIAS = "d";
    static public String debug_DESCR = "show debugging messages";

    //
    // A null parameter
    //
    static public String subdevice = null;
    /**
     * Null means no subdevice was given. The value takes the form shown in this description, where
     * the username and both passwords are optional.
     */
    static public String subdevice_DESCR = "[username[:loginpw[:enablepw]]@]hostname of subdevice (example purpose)";

    //
    // Boolean paramter to bypass the IOS version check when launching the CVDM
    //
    static public boolean ignoreIOSVersion = true;
    /**
     * Defaults to true, so the IOS version check is skipped unless this is set to false.
     */
    static public String ignoreIOSVersion_DESCR = "ignore IOS version check to launch CVDM";
    
    /**
     * Topology debugging switch, with alias dTopo.
     */
    static public boolean debugTopo = false;
	static public String debugTopo_ALIAS = "dTopo";
	static public String debugTopo_DESCR = "show topo debugging messages";
	
	//
	// Boolean paramter to be able to get veroble output from the Service Wizard 
	//	
    static public boolean debugSvcWiz = false;
	static public String debugSvcWiz_ALIAS = "dSvcWiz";
	static public String debugSvcWiz_DESCR = "show service wizard debugging messages";
	
	//
	// Boolean paramter to allow the DAA repository to be prepoulated from
	// devel.daa.
	//
	static public boolean prepopulateDAARep = false;
	static public String prepopulateDAARep_ALIAS = "P";
	static public String prepopulateDAARep_DESCR = "prepopulate the DAA repository from devel.daa";
	
	static public boolean showSystemModelData = false;
	static public String showSystemModelData_DESCR = "show the system data model";
	
    //
    // Boolean paramter to show the services data model
    //
    static public boolean service = false;
    static public String service_ALIAS = "s";
    static public String service_DESCR = "show services data model";

    //
    // Trace data model construction of STP feature
    //
    static public boolean traceStpDataModel = false;
    static public String traceStpDataModel_DESCR = "trace STP data model construction";

    //
    // Trace Gatekeeper version check
    //
    static public boolean traceVersionCheck = false;
    static public String traceVersionCheck_DESCR = "trace gatekeeper version check";
    
    //
    // Trace data model construction of Vlans feature
    //
    static public boolean traceVlansDM = false;
    static public String traceVlansDM_DESCR = "trace Vlans data model";

    //
    // Trace data model construction of Interface Data model
    //

    static public boolean traceIntfIf = false;
    static public String traceIntfIf_DESCR = "trace Interface data models Interfaces";


    //
    // Trace Show Vlan Cmd parsing 
    //
    static public boolean shVlanCmdTrace = false;
    static public String shVlanCmdTrace_DESCR = "trace Show Vlan Cmd Parsing";
    
    //
    // Trace Show Vlan Summary Cmd parsing 
    //
    static public boolean shVlanSumCmdTrace = false;
    static public String shVlanSumCmdTrace_DESCR = "trace Show Vlan Summary Cmd Parsing";
    
    //
    // Trace show vtp status/passoword cmd parsing 
    //
    static public boolean shVtpCmdTrace = false;
    static public String shVtpCmdTrace_DESCR = "trace show vtp status/password cmd parsing ";

    static public boolean shVlanIntCmdTrace = false;
    static public String shVlanIntCmdTrace_DESCR = "trace show vlan internal usage cmd parsing ";

    //
    // Trace the VlansImpl Get/set APIs
    //
    static public boolean traceVlansApi = false;
    static public String traceVlansApi_DESCR = "trace Vlans data model get/set API ";
    
    //
    // Trace VlansUI 
    //
    static public boolean traceVlansUI = false;
    static public String traceVlansUI_DESCR = "trace Vlans UI";
    
    //
    // Trace VlansDM Delta 
    //
    static public boolean traceVlansDelta = false;
    static public String traceVlansDelta_DESCR = "trace VLANs data model CLI delta generation";

    //
    // Trace data model construction of Ports feature
    //
    static public boolean tracePortsDM = false;
    static public String tracePortsDM_DESCR = "trace Ports data model";
    
    //
    // Trace data model population/refresh flow
    //
    static public boolean tracePortsPopulation = false;
    static public String tracePortsPopulation_DESCR = "trace Ports data model";
    

    //
    // Trace Show ip interface brief Cmd parsing 
    //
    static public boolean shIpIntBriefCmdTrace = false;
    static public String shIpIntBriefCmdTrace_DESCR = "trace Show Ip Int Brief Cmd Parsing";
    
    //
    // Trace Show Int Status Cmd parsing 
    //
    static public boolean shIntStatusCmdTrace = false;
    static public String shIntStatusCmdTrace_DESCR = "trace Show Int Status Cmd Parsing";
    
    //
    // Trace Show Int Flowcontrol Cmd parsing 
    //
    static public boolean shIntFlowConCmdTrace = false;
    static public String shIntFlowConCmdTrace_DESCR = "trace Show Int Flowcontrol Cmd Parsing";
    
    //
    // Trace Show UDLD Cmd parsing 
    //
    static public boolean shUdldCmdTrace = false;
    static public String shUdldCmdTrace_DESCR = "trace Show UDLD Cmd Parsing";
    
    //
    // Trace Show Int Switchport Cmd parsing 
    //
    static public boolean shIntSwitchportCmdTrace = false;
    static public String shIntSwitchportCmdTrace_DESCR = "trace Show Int Switchport Cmd Parsing";
    
    //
    // Trace Show Int Capabilities Cmd parsing 
    //
    static public boolean shIntCapCmdTrace = false;
    static public String shIntCapCmdTrace_DESCR = "trace Show Int Capabilities Cmd Parsing";
    
    //
    // Trace Port Delta 
    //
    static public boolean tracePortsDelta = false;
    static public String tracePortsDelta_DESCR = "trace Ports data model CLI delta generation";
    
    //
    // Trace the PortsImpl Get/set APIs
    //
    static public boolean tracePortsApi = false;
    static public String tracePortsApi_DESCR = "trace Ports data model get/set API ";
    
    //
    // Trace Ports UI
    //
    static public boolean tracePortsUI = false;
    static public String tracePortsUI_DESCR = "trace Ports UI";
    
    //
    // Trace Port Selector 
    //
    static public boolean tracePortSelector = false;
    static public String tracePortSelector_DESCR = "trace Port Selector";

    //
    // Trace data model construction of STP feature
    //
    static public boolean traceStpDM = false;
    static public String traceStpDM_DESCR = "Trace STP data model";
    
    //
    // Trace Spanning tree UI 
    //
    static public boolean traceStpUI = false;
    static public String traceStpUI_DESCR = "Trace STP UI";

    static public byte END = 0x0;
	
	/**
	 * Sets the module descriptions in com.cisco.nm.lib.cmdsvc.Env, which is not the
	 * com.cisco.nm.dice.Env used by PkgDescr. The values are constants, so repeated calls give the
	 * same result. Any descriptions set there earlier are overwritten.
	 */
	@Override
	public void semanticCheck() throws Exception
	{
    	Env._IOSPlatform_Desc = "IOS Supervisor Module";
    	Env._IOSsslPlatform_Desc = "SSL Service Module";
    	Env._IOSwlsmPlatform_Desc = "Wireless Service Module";
    	Env._PIXOSPlatform_Desc = "Firewall Service Module";
    	Env._NAMPlatform_Desc = "Network Analysis Service Module";
    	Env._IDSPlatform_Desc = "Intrusion Detection Service Module";
    	Env._IOSwebvpnPlatform_Desc = "WebVPN Service Module";		
	}

	/**
	 * Does nothing with the device. Grammar, repository and model setup happen in PkgDescr.init.
	 */
	public void init(Device device)
	{
		
	}

	/**
	 * Builds a new VersionInfo on each call, so a caller that changes its fields does not alter
	 * what later calls return.
	 */
	@Override
	protected VersionInfo getVersionInfo()
	{
		VersionInfo vi = new VersionInfo();

		vi._name = "ExampleView Device Manager for Catalyst 6500";
		vi._version = "nv";
		vi._build_id = "builder_20071031_122218";
		vi._build_number = "n/a";
        vi._copyright = "Copyright (c) 2003-2005 Example Corp.";
        vi._copyright2 = "All rights reserved.";
        
        return vi;
	}
	
	/**
	 * Private, so the only instance is the one handed out by getInstance.
	 */
	private Descr() 
	{	
	}
	
	/*
	 * Use getInstance() to return the singleton instance of
	 * this PkgDescr.
	 */
	public static Descr getInstance() 
	{
		// Created on the first call and returned unchanged afterwards.
		if (_Instance == null)
		{
			_Instance = new Descr();
		}
		
		return _Instance;
	}

	private static Descr _Instance;
}
