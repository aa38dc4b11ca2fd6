/*
 * Holds one VLAN's SSL-proxy settings (address, netmask, gateway, admin flag and a single static
 * route) and turns them into parsed CLI command values. The setters check each value as it arrives
 * and throw DiceException on bad input. populate() assigns fields without checks, and verify()
 * rechecks the whole set, route included. generateDelivery compares against a backup copy and
 * emits only what changed, under an ssl-proxy vlan mode command, while generateDelete removes the
 * VLAN. The nested Route keeps its three strings and builds its own route subcommand.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class SSLVlan implements Serializable
{

    
    /**
     * Only the id is set here; address, mask and gateway keep their empty-string defaults, and the
     * Route is created once so the route setters never meet a null _route.
     */
    public SSLVlan (int vlanId)
    {
		
        _vlanId = vlanId;
		_route = new Route();
		
    }
    
    public int getVlanId ()
    {
        return _vlanId;
    }

    public void setVlanId (int vId)
    {
        _vlanId = vId;
    }
    
  
   
   
    public String getGateway ()
    {
        return _gateway;
    }
	
	/**
	 * Null or blank clears the gateway to "". Otherwise the gateway must lie inside the VLAN
	 * subnet, so the address and mask must be set first: with either one empty, isInSameNetwork
	 * returns false and this throws.
	 */
	public void setGateway (String gateway) throws DiceException
    {
		if (gateway == null || gateway.trim().length() == 0)
			_gateway = "";
		else if (IPAddress.isLegalIPAddress(gateway)) {
			if (!isInSameNetwork(gateway))
				throw new DiceException("Gateway {0} IP address is not in the same network as VLAN {1}.", gateway, _ipAddress);
			else if (gateway.equals(_ipAddress))
				throw new DiceException("Gateway {0} IP address is same as VLAN IP address.", gateway);
			_gateway = gateway;
		} else
			throw new DiceException("{0} is an invalid IP address for the gateway..", gateway);
    }
	
	/**
	 * Reports false instead of throwing when the VLAN address or mask is empty, when addr is not
	 * legal, or when the address classes throw; the exception is logged only when Descr.service is
	 * on.
	 */
	public boolean isInSameNetwork(String addr) {
	    if (Descr.service) {
	        Log.println("IP address: " + _ipAddress + " Mask: " + _ipMask + 
	                "Passed IP " + addr);
	    }
		if (_ipAddress.length() == 0 || _ipMask.length() == 0)
			return false;
		try {
			if (!IPAddress.isLegalIPAddress(addr))
				return false;
			else {
				Netmask mask = new Netmask(_ipMask);
				// A /31 mask is tested with verifyAddress instead of verifyHostAddress, the same
				// special case verify() makes by skipping isValidHost for /31.
				if (mask.getMaskLength() == 31) {
					if (IPAddress.verifyAddress(new IPAddress(_ipAddress), mask, new IPAddress(addr)))
						return true;
					else
						return false;
				}
				else if (!IPAddress.verifyHostAddress(new IPAddress(_ipAddress), mask, new IPAddress (addr)))
					return false;
				else
					return true;
			}
		} catch (Exception e) {
		    if (Descr.service) {Log.printStackTrace(e);};
		    return false;
		}
	}
		
	
    public String getIPAddress()
    {
        return _ipAddress;
    }
	
	/**
	 * Unlike setGateway, a blank value is rejected here. Changing the address does not recheck an
	 * existing gateway or route; verify() does that.
	 */
	public void setIPAddress(String ipAdd) throws DiceException
    {
		if (IPAddress.isLegalIPAddress(ipAdd))
				_ipAddress = ipAdd;
		else
			throw new DiceException("Invalid IP address {0}.", ipAdd == null ? "" : ipAdd);
    }
	
    // verify the vlan
    public void verify () throws DiceException
    {
		
		// Address and mask legality come first because the IPAddress and Netmask objects built
		// below are made from these strings.
		if (!IPAddress.isLegalIPAddress(_ipAddress))
			throw new DiceException("Invalid IP address {0}.", _ipAddress);
		if (!Netmask.isLegalNetmask(_ipMask))
			throw new DiceException("Invalid IP mask {0}.", _ipMask);
		if (_gateway.length() != 0 && !IPAddress.isLegalIPAddress(_gateway))
			throw new DiceException("{0} is an invalid IP address for the gateway..", _gateway);
		IPAddress ipAddress = new IPAddress(_ipAddress);
		Netmask ipMask = new Netmask(_ipMask);
		// A /31 mask is exempt from the valid-host test.
		if (ipMask.getMaskLength() != 31 && !ipAddress.isValidHost(ipMask))
			throw new DiceException("IP address {0} is not a valid host in the network with {1} netmask.", _ipAddress, _ipMask);
		if (_gateway.length() != 0) {
			if (!isInSameNetwork(_gateway))
				throw new DiceException("Gateway {0} IP address is not in the same network as VLAN {1}.", _gateway, _ipAddress);
			else if (_gateway.equals(_ipAddress))
				throw new DiceException("Gateway {0} IP address is same as VLAN IP address.", _gateway);
		}
		// If any of the route's three fields is empty, the route checks are skipped; such a route
		// also yields no route command in generateDelivery.
		if (_route.isEmpty())
			return;
		if (!IPAddress.isLegalIPAddress(_route._ipAddress))
			throw new DiceException("Invalid IP address {0}.", _route._ipAddress);
		if (!Netmask.isLegalNetmask(_route._ipMask))
			throw new DiceException("Invalid IP mask {0}.", _route._ipMask);
		if (_route._gateway.length() != 0 && !IPAddress.isLegalIPAddress(_route._gateway))
			throw new DiceException("Invalid IP address {0} for route next hop.", _route._gateway);
		// The route next hop is non-empty here because isEmpty returned false above.
		if (_route._gateway.equals(_ipAddress))				
			throw new DiceException("Route next hop IP address {0} is same as the VLAN IP address.", _route._gateway);
		// The destination must equal its own getBeginningAddress under the route mask, so an
		// address with host bits set under that mask is rejected.
		_route.verifyIPMask();
		// These two tests look at the VLAN's own address and mask, not the route's; equals
		// compares content, so the new String makes no difference.
		if (_ipAddress.equals(new String("0.0.0.0")))
			throw new DiceException("IP address 0.0.0.0 is not supported for the route.");
		if (_ipMask.equals(new String("0.0.0.0")))
			throw new DiceException("Netmask 0.0.0.0 is not supported for the route.");
		// Last rule: the next hop must sit inside the VLAN subnet.
		if (!isInSameNetwork(_route._gateway))
			throw new DiceException("Route gateway {0} is not in the same network as the VLAN {1}.", _route._gateway, _ipAddress);
	}
	
 
	

	 public String getIPMask()
    {
        return _ipMask.toString();
    }

	
	public void setIPMask(String ipMask) throws DiceException
    {
        if (Netmask.isLegalNetmask(ipMask)) {
                _ipMask = ipMask;
		} else
			throw new DiceException("Invalid IP mask {0}.", ipMask == null ? "" : ipMask);
	}
	
	
	
	 public int getintIPMask()
         {
                if (_ipMask == null)
                         return 0;
                Netmask mask;
                try
                {
                     mask = new Netmask(_ipMask);
                } catch (Exception e)
                {
                         return 0;
                }
                return mask.getMaskLength();
         }






	
	public boolean isAdmin() 
	{
		return _admin;
	}
	
	public void setAdmin(boolean admin)
	{
		_admin = admin;
	}
	
	
	/**
	 * Compares field by field, the route included; generateDelivery uses it to emit nothing for a
	 * VLAN unchanged since its backup.
	 */
	boolean isEqual(SSLVlan vlan)
	{
		
		return (_vlanId == vlan._vlanId &&
		        _admin == vlan._admin &&
				_ipAddress.equals(vlan._ipAddress) &&
				_ipMask.equals(vlan._ipMask) &&
				_gateway.equals(vlan._gateway) &&
				_route.isEqual(vlan._route));
	}
	
	public void toPrint ()
	{
	    // Fields are logged one per line; the address line also carries the prefix length from
	    // getintIPMask.
	    Log.println ("_vlanId     " + _vlanId);
	    if (_ipAddress != null) {
	        Log.println ("_ipAddress    " + _ipAddress + "/" + String.valueOf(getintIPMask()));
	    }
	    if (_ipMask != null) {
	        Log.println ("_ipMask       " + _ipMask);
	    }
	    if (_gateway != null) {
	        Log.println ("_gateway      " + _gateway);		
	    }
	    Log.println ("_admin        " + _admin);
	    Log.println ("Route: " +_route);
	}
	
	// Action 2 marks a command for deletion
	void generateDelete (ConfigValues values) 
	{
		// When admin is on, a vlan mode command holding a deleted admin subcommand is inserted
		// ahead of the first ssl-proxy command already in values. Admin is thus switched off
		// before the whole vlan mode is deleted by the command appended at the end.
		if (_admin) {
		    CmdValues proxyCmd = new CmdValues (KEY_SSL_PROXY);
            proxyCmd.addValue (KEY_VLAN, KEY_VLAN);
            proxyCmd.addValue (KEY_VLAN_VALUE, String.valueOf(_vlanId));
		    ConfigValues subValues = new ConfigValues();
			proxyCmd.setModeCmdsValues (subValues);
			CmdValues cmd = new CmdValues(KEY_ADMIN);
			cmd.setAction(2);
			subValues.addCmdValues(cmd);
			values.insertCmdValues (proxyCmd, getFirstCmdPos(values));
		}
		CmdValues cmd = new CmdValues(KEY_SSL_PROXY);
		cmd.setAction(2);
		cmd.addValue (KEY_VLAN, KEY_VLAN);
        cmd.addValue (KEY_VLAN_VALUE, String.valueOf(_vlanId));
		values.addCmdValues(cmd);
	}
	
	void generateDelivery (ConfigValues values, SSLVlan backup)
	{
		boolean flagFirst = false;

		// An unchanged VLAN emits nothing at all, not even an empty mode command.
		if (backup != null && isEqual(backup))
			return;
		CmdValues proxyCmd = new CmdValues (KEY_SSL_PROXY);
		proxyCmd.addValue (KEY_VLAN, KEY_VLAN);
        proxyCmd.addValue (KEY_VLAN_VALUE, String.valueOf(_vlanId));
		ConfigValues subValues = new ConfigValues();
		proxyCmd.setModeCmdsValues (subValues);
		// Address and mask go out together when either differs; an emptied address becomes a
		// delete of the ipaddr command.
		if ((backup == null || !_ipAddress.equals (backup._ipAddress) ||
			!_ipMask.equals(backup._ipMask)) && (backup != null || _ipAddress.length() != 0)) {
			CmdValues cmd = new CmdValues (KEY_IPADDR);
			if (_ipAddress.length() == 0)
				cmd.setAction(2);
			else {
				cmd.addValue (KEY_IPADDR_VALUE, _ipAddress);
				cmd.addValue (KEY_IPMASK_VALUE, _ipMask);
			}
			subValues.addCmdValues (cmd);
		}
		if ((backup == null || !_gateway.equals (backup._gateway)) &&  
			(backup != null || _gateway.length() != 0 )){
			CmdValues cmd = new CmdValues (KEY_GATEWAY);
			// A gateway removal is inserted at index 0, ahead of the address change in the same
			// mode.
			if (_gateway.length() == 0) {
				cmd.setAction(2);
				subValues.insertCmdValues (cmd, 0);
			} else {
				cmd.addValue (KEY_IPADDR_VALUE, _gateway);
				subValues.addCmdValues (cmd);
			}
		}
		if ((backup == null || _admin != backup._admin) &&
			(backup != null || _admin)) {
			CmdValues cmd = new CmdValues (KEY_ADMIN);
			// Turning admin off marks the whole vlan block to be placed before the first ssl-proxy
			// command instead of at the end.
			if (!_admin) {
				cmd.setAction (2);
				flagFirst = true;
			}
			subValues.addCmdValues (cmd);
		}
		if ((backup == null || !_route.isEqual(backup._route) ) &&
		    (backup != null || !_route.isEmpty())) {
		        // A new VLAN reaches here only with a complete route, so cmd is non-null whenever
		        // backup is null. With a backup and an incomplete current route, cmd is null and
		        // the old route's delete is put first.
		        CmdValues cmd = _route.generateDelivery();
		    if (cmd == null && backup != null) {
			    cmd = backup._route.generateDelete();
			    if (cmd != null)
				    subValues.insertCmdValues (cmd, 0);
			} else
				subValues.addCmdValues (cmd);
	    }
		// getFirstCmdPos returns numCmds when values holds no ssl-proxy command, so the insert
		// then works as an append.
		if (flagFirst)
			values.insertCmdValues (proxyCmd, getFirstCmdPos(values));
		else
			values.addCmdValues (proxyCmd);
	}
	
	
	/**
	 * Reads the subcommands of one parsed vlan mode; a later duplicate overwrites an earlier one.
	 * Admin is only ever set to true here, so a stale true from before remains.
	 */
	public void populate (CmdValues cmdVal)
	{
	    ConfigValues config = cmdVal.getModeCmdsValues();
		
		for (int i = 0; i < config.numCmds(); i++) {
			CmdValues cv = config.getCmdValues(i);
			if (cv.getCmdName().equals (KEY_IPADDR)) {
				_ipAddress = cv.getValue(KEY_IPADDR_VALUE);
				_ipMask = cv.getValue(KEY_IPMASK_VALUE);
			} else if (cv.getCmdName().equals (KEY_GATEWAY))
				_gateway = cv.getValue (KEY_IPADDR_VALUE);
			else if (cv.getCmdName().equals(KEY_ADMIN))
				_admin = true;
			else if (cv.getCmdName().equals(KEY_ROUTE))
				_route.populate(cv);
		}
	}
	
	public String getRouteIpAddress ()
    {
	   return _route._ipAddress;
	}
    
    /**
     * Emptying all three fields makes isRouteEmpty true, and generateDelivery with a backup then
     * emits the backup route's delete.
     */
    public void deleteRoute ()
    {
        _route._ipAddress = _route._ipMask = _route._gateway = "";
    }
    
    public void setRouteIpAddress (String ipAddress) throws DiceException
    {
        if (ipAddress != null) ipAddress = ipAddress.trim();
		if (_ipAddress.equals(new String("0.0.0.0")))
			 throw new DiceException("IP address 0.0.0.0 is not supported for the route.");
		if (IPAddress.isLegalIPAddress(ipAddress)) {
		 	if (_ipAddress != null && _ipAddress.length() != 0 && _ipMask != null &&
		 		_ipMask.length() != 0 && IPAddress.verifyAddress(new IPAddress(_ipAddress), 
		 		new Netmask(_ipMask), new IPAddress(ipAddress)))
           		throw new DiceException ("Route IP address {0} should not be in the same networks as the VLAN.", ipAddress);
            _route._ipAddress = ipAddress;
		} else
			throw new DiceException ("Invalid IP address {0} for route destination.", ipAddress != null ? ipAddress : "");
    }

    public String getRouteIpMask ()
    {
        return _route._ipMask;
    }
	
	/**
	 * Same scheme as getintIPMask, applied to the route mask: 0 for null or unparsable.
	 */
	public int getIntRouteIpMask ()
    {
        if (_route._ipMask == null)
                return 0;
        Netmask mask;
        try
        {
             mask = new Netmask(_route._ipMask);
        } catch (Exception e)
        {
                 return 0;
        }
        return mask.getMaskLength();
    }
	

    public void setRouteIpMask (String ipMask) throws DiceException
    {
        if (ipMask != null) ipMask = ipMask.trim();
        if (_ipMask.equals(new String("0.0.0.0")))
            throw new DiceException("Netmask 0.0.0.0 is not supported for the route.");
        if (Netmask.isLegalNetmask(ipMask))
            _route._ipMask = ipMask.trim();
        else
            throw new DiceException ("Invalid IP mask {0}.", ipMask != null ? ipMask : "");
	}
    
    public boolean isRouteEmpty ()
    {
       return _route.isEmpty();
    }
    
	public String getRouteGateway ()
    {
	  return _route._gateway;
	}
    
    /**
     * Unlike setGateway, null or blank is not a way to clear it; the next hop must be inside the
     * VLAN subnet, so the VLAN address and mask must be set first.
     */
    public void setRouteGateway (String gateway) throws DiceException
    {

		if (IPAddress.isLegalIPAddress(gateway)) 
		{
			if (!isInSameNetwork(gateway))
				throw new DiceException("Route gateway {0} is not in the same network as the VLAN {1}.", gateway, _ipAddress);
			else if (gateway.equals(_ipAddress))
				throw new DiceException("Route next hop IP address {0} is same as the VLAN IP address.", gateway);
			_route._gateway = gateway;
		} else
			throw new DiceException ("Invalid IP address {0} for route next hop.", gateway != null ? gateway : "");
    }
	
    
    /**
     * A route counts only when all three strings are non-empty; otherwise it is treated as absent.
     */
    private class Route implements java.io.Serializable
    {
        
            public String _ipAddress = "";
            public String _ipMask = "";
			public String _gateway = "";

            /**
             * Returns an empty string when no destination is set, so toPrint shows a bare "Route:
             * ".
             */
            public String toString () 
		{
			String tmp = "";
			if (_ipAddress.length() == 0)
				return tmp;
			tmp = "route " + _ipAddress + " " + _ipMask + " gateway " + _gateway;
			return tmp;
		}
		
		boolean isEqual(Route other)
		{
			return (_ipAddress.equals(other._ipAddress) &&
					_ipMask.equals(other._ipMask) &&
					_gateway.equals(other._gateway));
		}
               
		/**
		 * Fields are taken as parsed, without checks; verify() validates them later.
		 */
		void  populate (CmdValues cv)
		{
			_ipAddress = cv.getValue(KEY_IPADDR_VALUE);
			_ipMask = cv.getValue(KEY_IPMASK_VALUE);
			_gateway = cv.getValue(KEY_NEXTHOP_VALUE);
		}
		
		boolean isEmpty()
		{
			return (_ipAddress.length() == 0 || _ipMask.length() == 0 ||
					_gateway.length() == 0);
		}
		
		/**
		 * Same command as generateDelivery but marked action 2; null for an incomplete route.
		 */
		CmdValues generateDelete ()
		{
			CmdValues cmd = generateDelivery();
			if (cmd != null)
				cmd.setAction(2);
			return cmd;
		}
		
		/**
		 * Rewrites the destination in place to its getBeginningAddress form under the route mask;
		 * verifyIPMask performs the same computation but throws instead.
		 */
		void maskAddressBits ()
		{
			IPAddress ip = new IPAddress (_ipAddress);
			IPAddress masked = ip.getBeginningAddress (new Netmask (_ipMask));
			_ipAddress = masked.toString();
		}
		
		void verifyIPMask () throws DiceException
		{
			IPAddress ip = new IPAddress (_ipAddress);
			IPAddress masked = ip.getBeginningAddress (new Netmask (_ipMask));
			if (!ip.equals (masked))
				throw new DiceException ("Route destination address {0} is not a valid network address.", _ipAddress);
		}
	    
	 
		
		CmdValues generateDelivery ()
		{
			CmdValues cmd = new CmdValues (KEY_ROUTE);
			if (isEmpty())
			     return null;
			cmd.addValue (KEY_IPADDR_VALUE, _ipAddress);
			cmd.addValue (KEY_IPMASK_VALUE, _ipMask);
			cmd.addValue (KEY_GATEWAY, KEY_GATEWAY);
			cmd.addValue (KEY_NEXTHOP_VALUE, _gateway);
			return cmd;
		}
	    
    }
	
	// For SSLProxy, there may be more then one instance of 
	// mode. Find position where the new command can be added
	public int getFirstCmdPos (ConfigValues config)
	{
		// Returns the index of the first ssl-proxy command, e.g. 1 for [a, ssl-proxy, b]; with
		// none it returns the count, one past the end.
		int cmds = config.numCmds();
		for (int i = 0; i < cmds; i ++) {
			CmdValues cmd = config.getCmdValues(i);
			String cmdName = cmd.getCmdName();
			if (cmdName.equals (KEY_SSL_PROXY))
				return i;
		}
		return cmds; 
	}
    
	
    private int _vlanId;
    private String _ipAddress = "";
    private String _gateway = "";
    private String _ipMask = "";
    private boolean _admin = false;
	/**
	 * Created in the constructor and never replaced, so the route setters write into this one
	 * object.
	 */
	private Route _route;
	
    /**
     * Lowercase strings are command names; uppercase ones are value keys inside a CmdValues.
     */
    static final String KEY_IPADDR = "ipaddr";  
    static final String KEY_IPADDR_VALUE = "IPADDR";  
    static final String KEY_IPMASK_VALUE = "IPMASK";  
    static final String KEY_GATEWAY = "gateway";
    static final String KEY_ADMIN = "admin";
    static final String KEY_ROUTE = "route";  
    static final String KEY_NEXTHOP_VALUE = "NEXTHOP";  
    static final String KEY_SSL_PROXY = "ssl-proxy";  
    static final String KEY_VLAN = "vlan";  
    static final String KEY_VLAN_VALUE = "VLAN";  
	
}
