package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.SviDataModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Encapsulates the SVI DB will store SVI data objects represents the SVI that
 * encapsulate SVI info.
 */

public class Svi_DB implements Serializable
{

   public Hashtable vlans = new Hashtable();
   
   //Add the vlan values in Hashtable 
   
    public void addSvi(SVI dev_vlan)
   {
	   // Keeps the first SVI stored under a key; duplicates are ignored without notice.
	   if(vlans.containsKey(dev_vlan.svi_key))
		   return;
	   
	   vlans.put(dev_vlan.svi_key, dev_vlan);
	   
   } // End addSvi()
    
    public boolean isSviExists(String svikey)
    {
    	if(vlans.containsKey(svikey))
    		return true;
		
    	return false;
    } // End of isSviExists 
    
 // Get Svi entries for the corresponding vlan_id;

	public SVI getSvis(String vlanid)
	{
		Enumeration keys = vlans.keys();
		String svikeystr = "";
		String vlanstr = "";

		// Find the key whose vlan part matches
		for (int i = 0; i < vlans.size(); i++)
		{

			svikeystr = (String) keys.nextElement();

			// With no hyphen in the key, indexOf returns -1 and the whole key is compared.
			vlanstr = svikeystr.substring(svikeystr.indexOf("-") + 1);
			if (vlanstr.equals(vlanid))
			{
				return((SVI) vlans.get(svikeystr));
			}
		}

		// If nothing matches, null is returned.
		return(null);

	} // End getSvis()
	
	

	/**
	 * Ids come back sorted numerically ascending; a non-numeric suffix throws
	 * NumberFormatException, and leading zeros are lost in the round trip through int.
	 */
	public String[] getSviIdList()
	{
		Enumeration keys = vlans.keys();
		String svikeystr = "";
		String[] list = new String[vlans.size()];

		for (int i = 0; i < list.length; i++)
		{
			svikeystr = (String) keys.nextElement();
			list[i] = svikeystr.substring(svikeystr.indexOf("-") + 1);
		}
		// Sort the Vlan Id list
		int[] intVlans = new int[list.length];
		for (int i = 0; i < list.length; i++)
		{
			intVlans[i] = Integer.parseInt(list[i]);
		}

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
			list[i] = "" + intVlans[i];
		}

		return(list);
	} // End getSviIdList()

	
	public  String[] getSviNameList()
	{
		String[] vIdList = new String[vlans.size()];
		String[] list = new String[vlans.size()];
		
		vIdList = getSviIdList(); // Get the VlanIDlist.
		SVI svidb = new SVI();
		String  svikeystr = "";
		
		// Get the vlan name for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = vlans.keys(); // Get all SVI table keys
			// For each sorted id every entry is scanned, so list[i] lines up with vIdList[i];
			// duplicate ids leave the later enumerated entry's value, and unmatched slots stay
			// null.
			for (int j = 0; j < list.length; j++)
			{
				svidb = (SVI) vlans.get((String) keys.nextElement());
				svikeystr = svidb.svi_key;
                if(vIdList[i].equals(svikeystr.substring(svikeystr.indexOf("-") + 1)))
				   list[i] = svidb.vlan_name;
			}   
		}

		return(list);
	}
	
	
	public  String[] getSviIpaddressList()
	{
		String[] vIdList = new String[vlans.size()];
		String[] list = new String[vlans.size()];
		
		vIdList = getSviIdList(); // Get the VlanIDlist.
		SVI svidb = new SVI();
		String  svikeystr = "";
		
		// Get the Ip address for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = vlans.keys(); // Get all SVI table keys
			for (int j = 0; j < list.length; j++)
			{
				svidb = (SVI) vlans.get((String) keys.nextElement());
				svikeystr = svidb.svi_key;
                if(vIdList[i].equals(svikeystr.substring(svikeystr.indexOf("-") + 1)))
				   list[i] = svidb.vlan_ipadd;
			}   
		}

		return(list);
	}
	
	
	public String[] getSviNetMaskList()
	{
		String[] vIdList = new String[vlans.size()];
		String[] list = new String[vlans.size()];
		
		vIdList = getSviIdList(); // Get the VlanIDlist.
		SVI svidb = new SVI();
		String  svikeystr = "";
		
		// Get the net mask for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = vlans.keys(); // Get all SVI table keys
			for (int j = 0; j < list.length; j++)
			{
				svidb = (SVI) vlans.get((String) keys.nextElement());
				svikeystr = svidb.svi_key;
                if(vIdList[i].equals(svikeystr.substring(svikeystr.indexOf("-") + 1)))
				   list[i] = svidb.vlan_netmask;
			}   
		}

		return(list);
	}

	
	public String[] getSviIpSlashRep()
	{
		String[] vIdList = new String[vlans.size()];
		String[] list = new String[vlans.size()];
		
		vIdList = getSviIdList(); // Get the VlanIDlist.
		SVI svidb = new SVI();
		String  svikeystr = "";
		
		// Get the ip slash format for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = vlans.keys(); // Get all SVI table keys
			for (int j = 0; j < list.length; j++)
			{
				svidb = (SVI) vlans.get((String) keys.nextElement());
				svikeystr = svidb.svi_key;
                if(vIdList[i].equals(svikeystr.substring(svikeystr.indexOf("-") + 1)))
				   list[i] = svidb.slashrep;
			}   
		}

		return(list);
	}
	
	public  String[] getSviStatus()
	{
		String[] vIdList = new String[vlans.size()];
		String[] list = new String[vlans.size()];
		
		vIdList = getSviIdList(); // Get the VlanIDlist.
		SVI svidb = new SVI();
		String  svikeystr = "";
		boolean isdwn = false;
		
		// Get the Up/Down status for the given vlan id;
		for (int i = 0; i < vIdList.length; i++)
		{
			
			Enumeration keys = vlans.keys(); // Get all SVI table keys
			// Reset per id so one VLAN's state is not carried into the next.
			isdwn = false;
			for (int j = 0; j < list.length; j++)
			{
				svidb = (SVI) vlans.get((String) keys.nextElement());
				svikeystr = svidb.svi_key;
                if(vIdList[i].equals(svikeystr.substring(svikeystr.indexOf("-") + 1)))
				 {
                	 isdwn = svidb.is_down;
                	if(isdwn)
                		list[i] ="Down";
                	else
                	    list[i] = "Up";
				 }
			}   
		}

		return(list);
	}

	/*
	 * Get SVI DB size for given device;
	 */

	public int getSviDBsize()
	{
		int i = vlans.size();

		return(i);
	}

} // End of Svi_DB class
