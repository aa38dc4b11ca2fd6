package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel;

import java.io.Serializable;

/**
 * Class SVI (L3 Device) Description: Encapsulates a
 *          SVI objects which is a public class to hold L3 device data
 */

public class SVI implements Serializable
{
    /**
     * Svi_DB splits this key at the first hyphen and expects a numeric VLAN id after it.
     */
    public String svi_key = "";
    
    public String vlan_name = "";

    public String vlan_ipadd = "";
    
    public String vlan_netmask = "";
    
    public String slashrep = "";

    /**
     * Drives the "Up"/"Down" text reported by Svi_DB.getSviStatus.
     */
    public boolean is_down = false;

	public SVI(){}
	
	public SVI(String svikey, String name, String ipadd, String mask, String slashr, boolean isdown)
	{
		this();
		this.svi_key = svikey;
		this.vlan_name = name;
		this.vlan_ipadd = ipadd;
		this.vlan_netmask = mask;
		this.slashrep = slashr;
		this.is_down = isdown;
		
	}
	
} // End of SVI class
