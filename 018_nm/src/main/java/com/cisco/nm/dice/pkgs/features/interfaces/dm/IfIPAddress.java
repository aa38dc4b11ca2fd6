package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds one interface's primary, secondary and helper addresses, and diffs them against a backup
 * copy to build create (1) or negate (2) commands.
 */
public class IfIPAddress implements Serializable
{

	//--------------------- Data Members ---------------------------------
	
	/* 
	/  Some devices have multiple addresses associated with a 
	/  single interface.  These addresses are called secondary
	/  addresses.
	*/
	
	public AddressMask _primaryIpAddr;
	/**
	 * Starts empty rather than null, because generateHelperAddressCmd and getCommaString call
	 * size() on it without a null check.
	 */
	public Vector _helperIpAddr = new Vector();
	/**
	 * Comma-joined copy of _helperIpAddr, rebuilt at the end of every populate call.
	 */
	public String _helperAddress = ""; 
	/**
   	 * 
   	 * secondary ip addresses
   	 */
	public Vector _secondaryIpAddr;
	
	//-------------------- Constructors -------------------------------
	
	/**
	 * Called when we create the object and plan to populate in. 
	 */
	public IfIPAddress(){
		//leave the primary address out of the picture for now. 		
	}
	
	/**
	 * Create object, when the primary IP address is know at the time
	 * of creating it.
	 * 
	 * @param ipAddr the primary address and mask
	 */
	public IfIPAddress(AddressMask  ipAddr) {
		_primaryIpAddr = ipAddr;		
	}
	
	
	//---------------------- Methods ------------------------------------
	
    public void populate(CmdValues cmdVal)
    {
	
		// Only "ip" commands change addresses, but _helperAddress is rebuilt from _helperIpAddr
		// whatever the command name.
		String cmdName = cmdVal.getCmdName();
    	if(cmdName.equals("ip")) {
			// Both the "address" keyword and an "ipAddress" value must be present, or the command
			// is ignored.
			if (cmdVal.containsKey("address") && cmdVal.containsKey("ipAddress")) {
				String tmp = cmdVal.getValue("ipAddress");
				String tmpMask = cmdVal.getValue("subnetMask");
				if(Env.verbose && Descr.tracePortsDM) {
					Log.println(".... Received ip addr("+tmp+") Mask("+tmpMask+ ")");
				}
				// A secondary is appended, so a repeated command adds a duplicate. A primary
				// overwrites the previous one, so only the last is kept.
				if(cmdVal.containsKey("secondary")) {
					if(null == _secondaryIpAddr) {
						// Created lazily, so null means no secondary was ever parsed.
						// isSecondaryIpExists treats null and empty alike.
						_secondaryIpAddr = new Vector();
					}
					_secondaryIpAddr.addElement(new AddressMask(new IPAddress(tmp), 
														        new Netmask(tmpMask)));
				} else {
						_primaryIpAddr = new AddressMask(new IPAddress(tmp), 
									                      new Netmask(tmpMask));
				}
			}
    	}
    	
    	// Each helper-address command appends one address, and duplicates are kept.
    	if(cmdName.equals("ip")) {
    		//Checking if the helper address is entered or not
    		if(cmdVal.containsKey("helper-address") && cmdVal.containsKey("ipAddress")){
    			String tmp1 = cmdVal.getValue("ipAddress");
    			if(cmdVal.containsKey("helper-address")) {
        				if(null == _helperIpAddr) {
        					_helperIpAddr = new Vector();
        				}
        				_helperIpAddr.addElement(tmp1);
        			}
        		}
	    	}
    		//Create comma separated string from a vector of helper addresses
    		_helperAddress = getCommaString();
    	}
	   

	//-------------------------
	/**
	 * In a hierarchial cli structure, each sub-mode generates its own commands. In this 
	 * case that will be 'ip address <address> <mask>'. Although this command if
	 * applied directly, will change the value, but the sub-mode command is created with
	 * a keyword 'address' as well, which get recognized differently.
	 *  
	 */
	protected CmdValues generateIPAddressCmd(IfIPAddress backup)
	{       
		//compare with the backup stored
		if(null == _primaryIpAddr) {
			// The primary was removed, so the backup's address and mask are negated.
			if(null != backup._primaryIpAddr){
				CmdValues ipAddrCmd = new CmdValues("ip");
				ipAddrCmd.addValue("address", "address");
				ipAddrCmd.addValue("ipAddress", backup._primaryIpAddr._ipAddr.toString());
				ipAddrCmd.addValue("subnetMask", backup._primaryIpAddr._mask.toString());
				// 2 = negate
				ipAddrCmd.setAction(2);	 
				return  ipAddrCmd;
			}	
		} else if(null == backup._primaryIpAddr) {
			return  generateNewCmd(); // as negation wont exist, but new one to be created
		} else if(_primaryIpAddr._ipAddr.equals(backup._primaryIpAddr._ipAddr) 
			      && _primaryIpAddr._mask.equals(backup._primaryIpAddr._mask)) {
			// Address and mask are both unchanged, so there is nothing to send.
			return null;
		} else {
			// A changed primary is sent only as a create with the new values. No negate of the old
			// address is produced.
			return  generateNewCmd();		
		}
			
		// Reached only when neither object has a primary.
		return null;
	}
	
	/**
	 * Generate ip helper-address commands from the differences between
	 * the current helper addresses and the backup.
	 */
	protected ConfigValues generateHelperAddressCmd(IfIPAddress backup) {
		// Stays empty when both lists hold the same addresses, in any order.
		ConfigValues cfg = new ConfigValues();
		
		if(_helperIpAddr.size() == 0) {
			// All helpers were removed, so a single negate without an address is sent instead of
			// one per backup entry.
			if(backup._helperIpAddr.size() != 0) {
				//create entry in cfg 
				CmdValues ipAddrCmd = new CmdValues("ip");
				ipAddrCmd.addValue("helper-address", "helper-address");
				ipAddrCmd.setAction(2);
				cfg.addCmdValues(ipAddrCmd);
			} else {
				//do nothing both are same - no helper
			}
		} else {
			// Differences are found in both directions. Addresses only in the current list get
			// create (1), addresses only in the backup get negate (2), and shared ones produce
			// nothing.
			if(backup._helperIpAddr.size() != 0) {
				//parse both vector and increament accordingly. 
				for(int i = 0; i < _helperIpAddr.size(); i++) {
					if(backup._helperIpAddr.contains(_helperIpAddr.elementAt(i))) {
						
					} else {
						String helperAddr = (_helperIpAddr.elementAt(i)).toString();
						cfg.addCmdValues(getOneHelperCmd(helperAddr, 1));
						
					}
				}
				
				for(int i = 0; i < backup._helperIpAddr.size(); i++) {
					if(_helperIpAddr.contains(backup._helperIpAddr.elementAt(i))) {
						
					} else {
						String helperAddr = (backup._helperIpAddr.elementAt(i)).toString();
						cfg.addCmdValues(getOneHelperCmd(helperAddr, 2));
						
					}
				}
				
			} else {
				// With no backup helpers, every current address is created.
				String helperAddr = new String();
				for(int i = 0; i < _helperIpAddr.size(); i++) {
					helperAddr = (_helperIpAddr.elementAt(i)).toString();
					cfg.addCmdValues(getOneHelperCmd(helperAddr, 1));
					
				}
				
			}
			
		}
			
		return cfg;
	}
		
	/**
	 * Needs _primaryIpAddr to be non-null; a null primary throws NullPointerException.
	 */
	public CmdValues generateNewCmd()
	{		
		CmdValues ipAddrCmd = new CmdValues("ip");
		ipAddrCmd.addValue("address", "address");
		ipAddrCmd.addValue("ipAddress", _primaryIpAddr._ipAddr.toString());
		ipAddrCmd.addValue("subnetMask", _primaryIpAddr._mask.toString());
		// 1 = create
		ipAddrCmd.setAction(1);	 
		return  ipAddrCmd;
		
	}

		
		private ConfigValues generateNewHelperCmd(Vector help, int action) {
			CmdValues excmdval;
			ConfigValues helperCfg = new ConfigValues();

			// A null or empty vector gives an empty ConfigValues.
			if (help != null && help.size() > 0) {
				for (int k = 0; k < help.size(); k++) {
					excmdval = getOneHelperCmd(help.get(k).toString(), action);
					helperCfg.addCmdValues(excmdval);
				}
			}
			return helperCfg;
		}
		
		private CmdValues getOneHelperCmd(String helperAddr, int action) {
			CmdValues excmdval;
			excmdval = new CmdValues("ip");
			excmdval.addValue("helper-address", "helper-address");		
			excmdval.addValue("ipAddress", helperAddr);		
			// 1 = create, 2 = negate
			switch (action) {
			case 1:
				excmdval.setAction(1);
				break;
			case 2:
				excmdval.setAction(2);
				break;
			}
			return excmdval;
		}
	
	/**
	 * Helper addresses are not included.
	 */
	public String toString()
	{		
		String retVal = new String("");
		
		if(null != _primaryIpAddr){
			retVal = retVal.concat(" Primary IP = " + _primaryIpAddr.toString() + "\n");
		}
		if(isSecondaryIpExists()) {
			retVal = retVal.concat("Secondary IPs: \n " + getSecondaryIPsAsString());
		}
		return retVal;		
	}
	
	IPAddress getPrimAddr()
	{
		return (_primaryIpAddr != null) ? _primaryIpAddr._ipAddr : null;
	}
	
	Netmask getPrimMask()
	{
		return (_primaryIpAddr != null) ? _primaryIpAddr._mask : null;
	}
	
	public boolean isSecondaryIpExists()
	{
		if(null != _secondaryIpAddr && _secondaryIpAddr.size() > 0){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Helper addresses are ignored, so objects that differ only in helpers are equal.
	 */
	public boolean equals(Object tmpAddr)
	{
		return isEquivalent(tmpAddr);
	}
	
	/**
	 * Compares the primary and secondary addresses; secondary addresses
	 * are compared regardless of their order.
	 */
	public boolean isEquivalent(Object tmpAddr)
	{
		if((null == tmpAddr) || !(tmpAddr instanceof IfIPAddress)) {
			return false;
		}
		
		IfIPAddress  tmp = (IfIPAddress)tmpAddr;
		if(isStaticIpPrimEqual(tmp) && isStaticIpSecEqual(tmp)) {
			return true;
		} else {
			return false;
		}
	}

	String  getStaticAddressAsStr()
	{
		return (_primaryIpAddr != null) ?  _primaryIpAddr.getAddrAsStr() : "";
	}
	
	private boolean isStaticIpPrimEqual(IfIPAddress tmp) 
	{
		if(null == _primaryIpAddr) {
			if(null != tmp._primaryIpAddr) {
				return false;
			}
		} else if(null == tmp._primaryIpAddr) {
			return false;
		} else {
			if(!_primaryIpAddr.equals(tmp._primaryIpAddr)) {
				return false;
			}
		}
		return true;
	}

	private boolean isStaticIpSecEqual(IfIPAddress tmp)
	{
		// A null list and an empty list compare as unequal here.
		if(null == _secondaryIpAddr) {
			if(null != tmp._secondaryIpAddr) {
				return false;
			}
		} else if(null == tmp._secondaryIpAddr) {
			return false;
		} else {
			if(null != tmp._secondaryIpAddr) {
				int size1 = _secondaryIpAddr.size(); 
				int size2 = tmp._secondaryIpAddr.size();
				
				// Equal sizes plus containment in both directions. With duplicates this can still
				// match, e.g. [A, A, B] against [A, B, B].
				if(size1 != size2) {
					return false;
				}
				for(int i = 0; i < size2; i++) {
					if(!_secondaryIpAddr.contains(tmp._secondaryIpAddr.elementAt(i))) {
						return false;
					}
				}
				
				for(int i = 0; i < size1; i++) {
					if(!tmp._secondaryIpAddr.contains(_secondaryIpAddr.elementAt(i))) {
						return false;
					}
				}	
			}
		}
		return true;
	}
	
	/**
	 * return the format of secondaries:
	 * 
	 * IPaddr mask 
	 */
	private String getSecondaryIPsAsString()
	{
		String retVal = "";
		if(isSecondaryIpExists()) {
			int n = _secondaryIpAddr.size();
			for(int i = 0; i < n; i++) {
				AddressMask addrMask = (AddressMask)_secondaryIpAddr.elementAt(i);
				retVal = retVal.concat("Address = " + addrMask._ipAddr + " MASK is " + addrMask._mask + "\n"); 
			}
		}
		return retVal;
	}
	
	/**
	 * 
	 * This function will take asubnet info and see if it conflicts with any of the configured 
	 * address/mask. 
	 * 
	 * checkSubnetOverlap()
	 * 
	 * @throws DiceException
	 */
	protected boolean checkSubnetOverlap(AddressMask addrMask) throws DiceException
	{
		// check for the Primary address of interface
		if(null != _primaryIpAddr && _primaryIpAddr.verifyNetwork(addrMask)) {
			// Never returns false. An overlap is reported by throwing DiceException, and true
			// means no overlap with the primary or any secondary.
			if(Env.verbose && Descr.tracePortsApi){ 
				Log.println("checkSubnetOverlap: matched with primary address " );	
			}
			throw new DiceException("Matched with primary address subnet.");
		}
		
		if(isSecondaryIpExists()) {
				int n = _secondaryIpAddr.size();
				for(int i = 0; i < n; i++) {
					AddressMask sec = (AddressMask)_secondaryIpAddr.elementAt(i);
					// Null secondary entries are skipped.
					if(null != sec && sec.verifyNetwork(addrMask)) {
						if(Env.verbose){
							Log.println("checkSubnetOverlap: matched with secondary address " );
						}					
						throw new DiceException("Matched with secondary address subnet.");
					}	
				}
			}
		return true;
	}
		
	//a function to create the comma separated string from the vector of helper addresses.  
	public String getCommaString() {
		String sap = "";
		for(int i = 0; i < _helperIpAddr.size(); i++)
		{
			if(_helperIpAddr.get(i) != null)
			{
				if ( i == 0 )
				{
					sap = _helperIpAddr.get(i).toString();
				}
				else if ( i < _helperIpAddr.size() )
				{
					sap = sap + ", " + _helperIpAddr.get(i).toString();
				}
			}
		}
		return sap;
	}
	
	private void printVector(Vector v, String label) {
		for(int i = 0; i < v.size(); i++) {
			Log.println("Element " + i + " of vector " + label + " = " + v.get(i).toString());
		}
		
	}

}
