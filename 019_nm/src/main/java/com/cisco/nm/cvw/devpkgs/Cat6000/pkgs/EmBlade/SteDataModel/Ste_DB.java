package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SteDataModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Encapsulates the STE DB will store STE DS data objects represents the
 * STE that encapsulate STE info.
 */

public class Ste_DB implements Serializable
{

	public Hashtable ste = new Hashtable();

	// Adds STE table into a DB for current device
	public void addSteVlans(STE_DS stes)
	{

		// The first entry stored under a key wins; a later object with the same key is silently
		// dropped rather than replacing it.
		if (ste.containsKey(stes.ste_key))
			return;

		ste.put(stes.ste_key, stes);
	}

	// Get STE entries for the corresponding vlan_id;

	public STE_DS getSTEs(String vlanid)
	{
		Enumeration keys = ste.keys();
		String stekeystr = "";
		String vlanstr = "";

		// Find the key whose vlan part matches
		for (int i = 0; i < ste.size(); i++)
		{

			stekeystr = (String) keys.nextElement();

			// The VLAN id is the text after the first hyphen; with no hyphen, indexOf gives -1 and
			// the whole key is used.
			vlanstr = stekeystr.substring(stekeystr.indexOf("-") + 1);
			if (vlanstr.equals(vlanid))
			{
				return((STE_DS) ste.get(stekeystr));
			}
		}

		// If nothing matches, null is returned.
		return(null);

	} // End getSTEs()

	/**
	 * Returns the VLAN ids of all entries in ascending numeric order, for example keys ending in
	 * "20", "3" and "100" give 3, 20, 100. Each id must parse as an int or NumberFormatException
	 * is thrown.
	 */
	public String[] getSteVlanIdList()
	{
		Enumeration keys = ste.keys();
		String stekeystr = "";
		String[] list = new String[ste.size()];

		for (int i = 0; i < list.length; i++)
		{
			stekeystr = (String) keys.nextElement();
			list[i] = stekeystr.substring(stekeystr.indexOf("-") + 1);
		}
		// Sort the Vlan Id list
		int[] intVlans = new int[list.length];
		for (int i = 0; i < list.length; i++)
		{
			intVlans[i] = Integer.parseInt(list[i]);
		}

		// Plain exchange sort, quadratic in the number of entries; the numeric comparison keeps
		// "100" after "20", which a string sort would not.
		for (int i = 0; i < intVlans.length; i++)
		{
			for (int j = i + 1; j < intVlans.length; j++)    
			{
				if (intVlans[j] < intVlans[i])
				{
					int t = intVlans[i];
					intVlans[i] = intVlans[j];
					intVlans[j] = t;
				}
			}
		}
		for (int i = 0; i < intVlans.length; i++)
		{
			// Converting back through int drops leading zeros, so an id written "010" comes back
			// as "10" and no longer equals its key suffix in the getters below.
			list[i] = "" + intVlans[i];
		}

		return(list);
	}

	// Gets the STE ipAdress for entire vlans
	public String[] getSteVlanIP()
	{
		// This array is replaced by the sorted list on the next line; only its length matters
		// here.
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
	
		
		// Get the Ip address for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			// Scans every entry for each sorted id, so slot i holds the field of the entry whose
			// id sits at position i in sorted order. If two keys share the same id, the later
			// entry in enumeration order overwrites the earlier one; a slot with no match stays
			// null.
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.ipadd;
			}   
		}

		return(list);
	}

   // Get the ipmask for entrire vlans
	public String[] getSteVlanIpMask()
	{
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
		
		// Get the ip mask for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.netmask;
			}   
		}

		return(list);
	}
	
	//  Gets the Gateway  for entrire vlans
	
	public  String[] getSteGateway()
	{
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
		
		// Get the geate way  for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.gateway;
			}   
		}

		return(list);
	}
	
	
	public String[] getSteRouteIpadd()
	{
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
		
		// Get the route ip address  for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.routeipadd;
			}   
		}

		return(list);

	}
	
	// Get the  STE entrie  subnet  mask
	
	public String[] getSteRouteMask()
	{
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
		
		// Get the route subnet mask  for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.routenetmask;
			}   
		}

		return(list);

	}
	
	
	// Get the routegateway for the ste entries
	
	public String[] getSteRouteGateway()
	{
		String[] vIdList = new String[ste.size()];
		String[] list = new String[ste.size()];
		
		vIdList = getSteVlanIdList(); // Get the VlanIDlist.
		STE_DS stedb = new STE_DS();
		String  stekey = "";
		
		// Get the routegateway for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = ste.keys(); // Get all STE table keys
			for (int j = 0; j < list.length; j++)
			{
				stedb = (STE_DS) ste.get((String) keys.nextElement());
				stekey = stedb.ste_key;
                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
				   list[i] = stedb.routegateway;
			}   
		}

		return(list);

	}
	
	// STE is configurebale or non-configurable
	   public  String[] getSteIsAdmin()
	   {
		   // Reports the flag as the strings "True" or "False" in the same sorted-id order as the
		   // other getters.
		   String[] vIdList = new String[ste.size()];
			String[] list = new String[ste.size()];
			
			vIdList = getSteVlanIdList(); // Get the VlanIDlist.
			STE_DS stedb = new STE_DS();
			String  stekey = "";
			
			// Get is_admin  for the given vlan id;
			for (int i = 0; i < vIdList.length; i++)
			{
				
				Enumeration keys = ste.keys(); // Get all STE table keys
				for (int j = 0; j < list.length; j++)
				{
					stedb = (STE_DS) ste.get((String) keys.nextElement());
					stekey = stedb.ste_key;
	                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
					   if(stedb.is_admin)
					       list[i] = "True";
					   else
					       list[i] = "False";
				}   
			}

			return(list);
	   }
	
	// Get the ip slash representation like:10.0.0.0/24 for the given vlanID
	   
	   public String[] getSteIpslashrep()
	   {
			String[] vIdList = new String[ste.size()];
			String[] list = new String[ste.size()];
			
			vIdList = getSteVlanIdList(); // Get the VlanIDlist.
			STE_DS stedb = new STE_DS();
			String  stekey = "";
			
			// Get the ip slash format  for the given vlan id;
			for (int i = 0; i < vIdList.length; i++)
			{
				
				Enumeration keys = ste.keys(); // Get all STE table keys
				for (int j = 0; j < list.length; j++)
				{
					stedb = (STE_DS) ste.get((String) keys.nextElement());
					stekey = stedb.ste_key;
	                if(vIdList[i].equals(stekey.substring(stekey.indexOf("-") + 1)))
					   list[i] = stedb.slashrep;
				}   
			}

			return(list);  	   
	   }
	
	
	/*
	 * Get STE DB size for given device;
	 */

	public int getSteSize()
	{
		int i = ste.size();

		return(i);
	}

	/*
	 * Print the DB for debugging
	 */

	public void printDB()
	{
		Enumeration keys = ste.keys();

		STE_DS stedb = new STE_DS();
		// Enumeration order of a Hashtable is unspecified, so the printed order can differ from
		// the sorted getters.
		for (int i = 0; i < ste.size(); i++)
		{
			stedb = (STE_DS) ste.get((String) keys.nextElement());
			System.out.println("Key: " + stedb.ste_key);
			System.out.println("ipadd : " + stedb.ipadd);
			System.out.println("mask: " + stedb.netmask);
			System.out.println("Gateway: " + stedb.gateway);
			System.out.println("ripadd : " + stedb.routeipadd);
			System.out.println("rmask: " + stedb.routenetmask);
			System.out.println("r gtway: " + stedb.routegateway);
			System.out.println("is admin ?: " + stedb.is_admin);
			System.out.println("Slash rep: " + stedb.slashrep);
		}
	} // End of printDB()

} // End of SteDB class
