package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class Boot implements Serializable
{
	private String _type;
	protected IPAddress _gatewayIP;
	protected IPAddress _ipAddress = null;
	protected Netmask _subnetMask = null;
	protected Sync _sync;
	protected BootInfo _primary;
	protected BootInfo _secondary;
	
	public static final String DEFAULT_BOOT_IP = "0.0.0.0";
	public static final Sync DEFAULT_SYNC = Sync.none;
	
	/**
	 * lookupSync indexes this by Sync value minus one, so the value 1 maps to "boot-config" and 4
	 * maps to "time".
	 */
	final String[] sync = { "boot-config", "image","startup-config", "time" };
	
	public Boot(String type)
	{
		_type = type;
		_gatewayIP = new IPAddress(DEFAULT_BOOT_IP);
		_ipAddress = new IPAddress(DEFAULT_BOOT_IP);
		_subnetMask = new Netmask();
		_primary = new BootInfo("primary");
		_secondary = new BootInfo("secondary");
		_sync = DEFAULT_SYNC;
	}
	
	public String getType()
	{
		return _type;
	}
	
	
    public IPAddress getGatewayIP()
    {
    	return _gatewayIP;
    }
    
    public void setGatewayIP(String _gatewayip) throws DiceException
    {
        if(_gatewayip == null || _gatewayip.length() == 0 )
        {
            throw new DiceException( "Invalid gateway IP address." +
            "\nSpecify a valid gateway IP address.");
        }
        else if( !(IPAddress.isLegalIPAddress(_gatewayip)) )
        {
            throw new DiceException( "Invalid gateway IP address." +
            							"\nSpecify a valid gateway IP address.");
        }
        else if (!(new IPAddress(_gatewayip)).isValidHost())
        {
            throw new DiceException( "Invalid gateway ip address." +
                        "\nA gateway ip address should be any valid host address."); 
        }
        else
        {
        	_gatewayIP = new IPAddress(_gatewayip);
        }
    }
    
    public IPAddress getIPAddress()
    {
    	return _ipAddress;
    }
    
    public void setIPAddress(String address) throws DiceException
    {
        if(address == null || address.length() == 0 )
        {
            throw new DiceException( "Invalid IP address." +
            "\nSpecify a valid IP address.");
        }
        
        address = address.trim();
        if (!address.equals(DEFAULT_BOOT_IP))
        {
        
        	if( !(IPAddress.isLegalIPAddress(address)) )
        	{
        		throw new DiceException( "Invalid IP address." +
        		"\nSpecify a valid IP address.");
        	}
        	
        	IPAddress temp = new IPAddress(address);
        	
        	if(temp.isValidHost() != true)
        	{
        		throw new DiceException("Specify a valid host IP Address." );
        	}
        	
        	_ipAddress = new IPAddress(address);
        }
        else
        {
        	_ipAddress = new IPAddress(DEFAULT_BOOT_IP);
        }
    }

    public Netmask getSubnetMask()
    {
        return _subnetMask;
    }
    
    public void setSubnetMask(String mask) throws DiceException
    {
        // A mask is allowed only once a non-default address is set, and it is validated against
        // that address; changing the address later does not recheck the stored mask.
        if (_ipAddress.equals(new IPAddress(DEFAULT_BOOT_IP)))
        {
            throw new DiceException( "Subnet mask cannot be configured for default IP Address.");
        }
        
        mask = mask.trim();
        
        if( !(Netmask.isLegalNetmask(mask)))
        {
            throw new DiceException( "Invalid subnet mask." +
            						"\nSpecify a valid subnet mask.");
        }
        
        if( !(_ipAddress.isValidHost(new Netmask(mask))) )
        {
            throw new DiceException( "Improperly formed subnet." +
            						"\nSpecify a valid subnet.");
        }
        
        _subnetMask =  new Netmask(mask);
    }
    
    public Sync getSync()
    {
    	return _sync;
    }
    
    public void setSync(Sync sync)
    {
    	_sync = sync;
    }
	
    public void setSync(String _sync)
    {
        this._sync = Sync.lookupEnum(_sync);
    }
	
    public String lookupSync()
    {
    	// Sync.none has no entry in the array, so it is rendered as a single space.
    	if(_sync.equals(Sync.none))
    	{
    		return " ";
    	}
    		
        return sync[_sync.getValue()-1];
    }
    
    
    public BootInfo getPrimaryBootInfo()
    {
    	return _primary;
    }
    
    public void setPrimaryBootInfo(BootInfo _bootInfo)
    {
    	// Stores the copy from cloneBootInfo, so later edits to the argument do not reach this
    	// object; if cloning fails, the field becomes null.
    	_primary = _bootInfo.cloneBootInfo();
    }
    
    public BootInfo getSecondaryBootInfo()
    {
    	return _secondary;
    }
    
    public void setSecondaryBootInfo(BootInfo _bootInfo)
    {
	    _secondary = _bootInfo.cloneBootInfo();
    }
    
    public Boot cloneBoot()
    {
    	Boot clonedBoot = null;   	
    	
    	try
		{
    		// Any exception from Cloner.deepClone results in null instead of propagating.
    		clonedBoot  = (Boot)Cloner.deepClone(this);
		}
		catch (Exception e)
		{
			clonedBoot = null;
		}
    	
    	return clonedBoot;
    }
}
