package com.cisco.nm.dice.pkgs.features.vrf.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;


/*
 * Class VRFList is the data model for list of VRFs.
 * The class is a collection of VRF related
 * configuration.
*/
public  class VRFList  implements Serializable{

	private Hashtable _vrfList = new Hashtable(); 
	

	private VRF _vrf;
	private String _name;
	
	
	


	public void 
	populate(CmdValues cv, String sif) throws Exception
	{
		try {
			if((cv.getCmdName()).equals("ip") && (cv.containsKey("vrf")) && (cv.containsKey("VRFNAME")))
			{
			String vName = cv.getValue("VRFNAME");
			VRF vrf = new VRF(vName,null);
			vrf.populate(cv);
			// This put replaces any entry of the same name and bypasses validateaddVRF.
			_vrfList.put(vName,vrf);
			
			}
			
			else if((cv.getCmdName()).equals("interface") && (cv.containsKey("SUBIF")))
			{ 		
				ConfigValues cfgVals = cv.getModeCmdsValues(); //Getting mode values
				int length = cfgVals.numCmds();
				for(int i=0;i<length;i++)
				{
					CmdValues subcv = cfgVals.getCmdValues(i);
					if((subcv.getCmdName()).equals("ip") && (subcv.containsKey("vrf")) && (subcv.containsKey("forwarding")) && (subcv.containsKey("VRFNAME")))
					{
						
					}
				
				}  //for
			} //else if interface mode
			
		}
		catch (Exception ex) {
			throw ex;
		}
	}
	
	
	/**
	 * Returns the live table itself, so caller changes skip validation.
	 */
	public Hashtable getvrfList()
	{
		return _vrfList;
	}
	
	public int countVRF()
	{
		return _vrfList.size();
	}
	
	/**
	 * addVRF: adds a VRF configuration to the list of VRFs,
	 * after performing the necessary validation for the addition operation
	 */
	public void addVRF(VRF vrf)  throws DiceException
	{
		Log.println( "Adding VRF " + vrf.getName() + " to the list of VRFs " );
		validateaddVRF(vrf); //validate the VRF configuration to be added before this operation is committed
		// Validation throws before this put, so a rejected VRF leaves the list unchanged. The key
		// is the VRF name, which getVRF and containsVRF look up.
		_vrfList.put(vrf.getName(),vrf);
	}
	
	
	/**
	 * validateaddVRF: validates a particular configuration to be added to the existing VRF list.
	 * If validation  fails, an exception is reported which provides details on the cause 
	 */
	public void validateaddVRF(VRF vrf) throws DiceException
	{
		/*	Check 1: stop validation if a vrf with the same name as an existing vrf is added
		 */
		if(getVRF(vrf.getName()) != null)		//if a VRF with same name exists
		{
			// The name check runs first, so a VRF clashing on both name and RD reports the name.
			throw new DiceException("VRF with the name "+vrf.getName()+" already exists"); 
		}
		/*	Check 2: stop validation if a vrf with the same RD as an existing vrf is added
		 */
		else //only if validation for first condition succeeds, enter
		{
			String str = "";
			Enumeration names = _vrfList.keys();
			while (names.hasMoreElements()) {
				str = (String) names.nextElement();
				VRF dmVRF  = getVRF(str); // Get the corresponding VRF from the list
			
			// The RD of the VRF being added must be non-null, since equals is called on it. The
			// first existing VRF with an equal RD stops the check.
			if(vrf.getRD().equals(dmVRF.getRD()))
			{
				throw new DiceException("Route Designator "+vrf.getRD()+" is already used in VRF "+ dmVRF.getName());
				
			}
			
			}
		}
	
	}
	
	
	/**
	 * getVRF: identifies an existing VRF, using the name as the primary key
	 * @param: VRF name
	 * @return: VRF, if present in the list,  null otherwise.
	 */
	public VRF getVRF(String vrfName)
	{
		VRF vrf = (VRF)_vrfList.get(vrfName);
		return vrf;
	}
	
	/**
	 * containsVRF: identifies an existing VRF, using the name as the primary key
	 * @param: VRF name
	 * @return: TRUE, if present in the list,  FALSE otherwise.
	 */

	public boolean containsVRF(String vrfName)
	{
		boolean retVal = false;
		
		// Hashtable rejects a null key, so a null name throws.
		if(_vrfList.containsKey(vrfName))
			retVal = true;
		else
			retVal = false;
		
		return retVal;
	}
	
	/**
	 * getVRFNames: provides a list of all names for the VRFs  in the current configuration
	 * @return: names of all vrf in the current configuration
	 */
	public String[] getVRFNames()
	{
		// The order follows Hashtable enumeration, not insertion. An empty list yields a
		// zero-length array.
		String[] retVal = new String[_vrfList.size()];  //return the VRF names  in the list
		Enumeration names  = _vrfList.keys();
		int i=0;
		
		while(names.hasMoreElements())
		{
			retVal[i] = (String)names.nextElement();  // get the names of the VRFs configured
			i++;
		}
		
		return retVal;
	}
	
	public void toPrint()
	{
		String[] a = getVRFNames();
		for(int i=0;i < a.length;i++)
		{
			Log.println( "Array of VRFs configured " + a[i] );
		}
	}
	
	
	}
