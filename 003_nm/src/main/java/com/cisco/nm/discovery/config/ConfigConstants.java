/*
 * Holds the fixed identifier strings for discovery modules, each paired with the label shown for
 * it to users. The Module constant is the value matched against a module's configured name, and
 * the DisplayName constant is the human-readable text for that same module. For some modules, such
 * as OSPF and BGP, the identifier and the label are the same string.
 */
package com.cisco.nm.discovery.config;

/**
 * The The ConfigConstants class encapsulation to define constants like module name
 * and their display names.
 */
public class ConfigConstants  
{
	public static final String m_CDPModule              = "CDP";
	public static final String m_CDPDisplayName         = "Cisco Discovery Protocol";
	
	public static final String m_PINGSWEEPIPModule            = "PINGSWEEPIP";
	public static final String m_PINGSWEEPIPDisplayName       = "Ping sweep with IP only";
	
	/**
	 * The identifier value is "PINGSWEEPNETMASK", so code that compares module names must use this
	 * exact string and not the spelling of the constant's name.
	 */
	public static final String m_PINGSEEPIPRANGEModule         = "PINGSWEEPNETMASK";
	public static final String m_PINGSEEPIPRANGEDisplayName    = "Ping sweep with IP and Netmask";
	
	public static final String m_OSPFModule             = "OSPF";
	public static final String m_OSPFDisplayName		= "OSPF";
	
	public static final String m_BGPModule             = "BGP";
	public static final String m_BGPDisplayName		= "BGP";

	public static final String m_CDP_ROUTINGModule             = "CDP-ROUTING";
	public static final String m_CDP_ROUTINGDisplayName		= "CDP-ROUTING";

	public static final String m_CDP_ROUTING_ARPModule             = "CDP-ROUTING-ARP";
	public static final String m_CDP_ROUTING_ARPDisplayName		= "CDP-ROUTING-ARP";
}
