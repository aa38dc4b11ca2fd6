/*
 * Holds one VLAN row's seven text fields as public, serializable strings.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanVdataModel;

import java.io.Serializable;

public class showVlans implements Serializable {
	public String vlan_name;
	public String vlan_id;
	public String aService;
	public String slotNo;
	public String vlanType;
	public String subnet;
	public String aPorts;

	/**
	 * Each field starts empty, so a record built without values holds no nulls.
	 */
	public showVlans() 
	{
		vlan_name = "";
		vlan_id = "";
		aService = "";
		slotNo = "";
		vlanType = "";
		subnet = "";
		aPorts = "";
		
    }
      
	public showVlans(String Name, String vlanId, String Service, String slot, String Type, String net,
	String ports )
	{
		// Blanks every field, then the lines below overwrite each with the argument given, even
		// null.
		this();
		vlan_name	= Name;
		vlan_id		= vlanId;
		aService 	= Service;
		slotNo 		= slot;
		vlanType 	= Type ;
		subnet		= net; 
		aPorts 		= ports;
		
	}
}
