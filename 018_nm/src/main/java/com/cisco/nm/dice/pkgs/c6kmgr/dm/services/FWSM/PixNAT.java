package com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSM;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
* PixNAT class to hold a single NAT configuration
* @see PixNATCollection
*/
public class PixNAT implements Serializable {	
	
	String _insideIP  = "";
	String _outsideIP = "";
	String _netmask   = "";
	
	/**
	 * Both interfaces default to blank and must be set, or generateDelivery emits nothing.
	 */
	String _insideIf  = "";
	String _outsideIf = "";
	
	/**
	* @return NAT ip address from the inside
	*/
	public String getInsideIP() {
		return _insideIP;
	}
	
  /**
	* @param insideIP
	* @exception DiceException
	*        The NAT ip address from the inside
	*/
	public void setInsideIP(String insideIP) throws DiceException {
		if (insideIP == null) {
			throw new DiceException("Passed null inside ip address");
		}
		_insideIP = insideIP;
	}
  /**
   * @param insideIf 
   * 		The inside interface. If null, throws a dice exception. 
   */
  public void setInsideInterface(String insideIf) throws DiceException {
    if (insideIf == null) {
      throw new DiceException("Passed null inside interface");
    }
    _insideIf = insideIf;
  }
  
	/**
	* @param outsideIf 
	* 		The outside interface. If null, throws a dice exception.	
	*/
  public void setOutsideInterface(String outsideIf) throws DiceException {
    if (outsideIf == null) {
      throw new DiceException("Passed null outside interface");
    }
    _outsideIf = outsideIf;
  }

  /**
  * @return NAT ip address from the outside
  */
	public String getOutsideIP() {
		return _outsideIP;
	}
	
	/**
	* @param outsideIP
	* @exception DiceException 
	* 		The NAT ip address from the outside
	*/
	public void setOutsideIP(String outsideIP) throws DiceException {
		if (outsideIP == null) {
			throw new DiceException("Passed null outside ip address");
		}
		_outsideIP = outsideIP;
	}
	
  /**
  * @return the netmask of the NAT (may be blank)
  */
	public String getNetmask() {
		return _netmask;
	}
	
	
	/**
	* @param netmask
	* @exception DiceException
	*        The netmask associated with the NAT (may be blank)
	*/
	public void setNetmask(String netmask) throws DiceException {
		// Not bothering to check on this one
		_netmask = netmask;
	}
	
	/**
	 * Nothing is added unless both interfaces and both addresses are non-blank. backup is not
	 * read.
	 */
	public void generateDelivery(PixNAT backup,ConfigValues values) {
		CmdValues cmd = new CmdValues(KEY_STATIC);
		if ((_insideIf == null || _insideIf.length() == 0)   ||
		  (_outsideIf == null || _outsideIf.length() == 0) ||
		  (_insideIP == null || _insideIP.length() == 0)   ||
		  (_outsideIP == null || _outsideIP.length() == 0)) {
		  return;
		}
			
    // For example, inside "inside" and outside "dmz" give "(inside,dmz)".
    String interfaces = "(" + _insideIf + "," + _outsideIf + ")";
    cmd.addValue(KEY_INTERFACES, interfaces);
		cmd.addValue(KEY_GLOBAL_IP, _outsideIP);
		cmd.addValue(KEY_LOCAL_IP, _insideIP);
		
		// A null or blank netmask, which setNetmask accepts, leaves the netmask pair out.
		if (_netmask != null && _netmask.length() != 0) {
			// Adds the keyword "netmask" itself as a value, followed by the mask under NET-MASK.
			cmd.addValue(KEY_NETMASK, KEY_NETMASK);
			cmd.addValue(KEY_NETMASK_VAL, _netmask);
		}
		values.addCmdValues(cmd);
	}

	public String toString() {
		StringBuffer tempString = new StringBuffer();
		tempString.append("Inside Interface: ").append(_insideIf).append("\n");
		tempString.append("Outside Interface: ").append(_outsideIf).append("\n");
		tempString.append("Inside IP: ").append(_insideIP).append("\n");
		tempString.append("Outside IP: ").append(_outsideIP).append("\n");
    tempString.append("Netmask: ").append(_netmask).append("\n");
		return tempString.toString();
	}
	
	public static final String KEY_STATIC    	= "static";
  public static final String KEY_INTERFACES  	= "INTERFACES";
	public static final String KEY_GLOBAL_IP 	= "GLOBAL-IP";
	public static final String KEY_LOCAL_IP  	= "LOCAL-IP";
	public static final String KEY_NETMASK_VAL 	= "NET-MASK";
	public static final String KEY_NETMASK 		= "netmask";

}
