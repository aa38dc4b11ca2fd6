/*
 * Holds one STE record as public serializable fields: an address, mask and gateway, one static
 * route, an admin flag and a slash form, all defaulting to empty strings or false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel;

import java.io.Serializable;

/**
 * Encapsulates an STE object which is a public class to hold STE data
 */

public class STE_DS implements Serializable
{
	// STE object attributes

	public String ste_key = "";
	
	public String ipadd = "";
	
	public String netmask = "";

    public String gateway = "";

    // STE static route table
    
    public  String  routeipadd = "";
 
    public String routenetmask = "";
       
    public String routegateway  = "";
    
    public boolean is_admin = false;
    
    public String slashrep = "";
 
    
    public STE_DS(){}

    public STE_DS(String stekey, String ipaddress, String mask, String gateway, String ripaddress, String rmask, String rgateway, boolean isadmin, String slashr)
     {
    	 this();
    	 
    	 // Ste_DB treats the text after the first "-" in this key as the VLAN id and parses it as
    	 // an integer when sorting.
    	 this.ste_key = stekey;
    	 
    	 this.ipadd = ipaddress;
    	 this.netmask = mask;
    	 this.gateway = gateway;
         this.routeipadd = ripaddress;
         this.routenetmask = rmask;
         this.routegateway = rgateway;
         this.is_admin = isadmin;
         this.slashrep = slashr; 
     }
}
