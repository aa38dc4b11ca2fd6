/*
 * Models one DHCP pool configuration: name, network and mask, address bounds, domain, router, DNS
 * and NetBIOS server lists, next servers, lease length, excluded addresses, interfaces and
 * bindings. Callers fill it through setters, some replacing whole vectors and some inserting
 * single addresses at an index, and read the same live objects back through the getters. Equality
 * goes through isEquivalent, which compares only some of the fields, and hashCode uses the name
 * alone. cloneDhcpPool copies the pool through Cloner.deepClone, and print logs whichever fields
 * are set.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;
import java.util.Vector;

/**
 * Defines a DHCP pool just as seen when using CLI
 */

public class DHCPPool implements Serializable
{
    private String     _name;
    private IPAddress  _network;
    private Netmask    _mask;
    private IPAddress  _start;
    private IPAddress  _end;
    private String     _domain;
    private IPAddress  _defaultRouter;
    /**
     * The router, DNS and NetBIOS server lists start empty with room for eight; that capacity is
     * not a limit, because a Vector grows on add.
     */
    private Vector    _defaultRouters = new Vector(8);
    private IPAddress  _dnsServer1;
    private IPAddress  _dnsServer2;
    private Vector     _dnsServers = new Vector(8);
    private IPAddress  _netbiosNameServer1;
    private IPAddress  _netbiosNameServer2;
    private Vector     _netbiosNameServers   = new Vector(8);
    /**
     * A fixed array of eight slots, filled by index through setNextServers; slots that are never
     * set stay null, and the length never changes.
     */
    private IPAddress  _nextServers[] = new IPAddress[8];
    private String     _netbiosType;
    /**
     * The lease defaults to one day, zero hours and zero minutes; the infinite flag is kept
     * separately and does not reset these numbers.
     */
    private int        _leaseDays = 1;
    private int        _leaseHours = 0;
    private int        _leaseMins = 0;
    private boolean    _leaseInfiniteFlag;
	private boolean    _poolReadOnly = false;
	private String     _hardwareAddress;
	private String     _clientName;
	/**
	 * Starts as an empty Vector, but setExcludedAddresses may replace it with null, and
	 * isEquivalent handles that case.
	 */
	private Vector    _excluded     = new Vector();
    /**
     * Has no initial value, so getintfNames returns null until setintfNames is called.
     */
    private Vector      _intfNames;
	private Vector      _binding      = new Vector();

    /**
     * Sets only the name; every other field keeps its declared default.
     */
    public DHCPPool(String poolname)
    {
       _name = poolname;
    }
	
	public DHCPPool()
	{
	}

    /**
    * Get DHCP service name (DHCP pool name)
    */
    public String getName() { return _name; }
	
	public String getnetbiosType() { return _netbiosType; }

    /**
    * Get the network.
    */
    public IPAddress getNetwork()
    {
        return _network;
    }

    /**
    * Get the netmask.
    */
    public Netmask getMask()
    {
        return _mask;
    }

    /**
    * Get the start address.
    */
    public IPAddress getStartAddress()
    {
        return _start;
    }

    /**
    * Get the end address.
    */
    public IPAddress getEndAddress()
    {
        return _end;
    }

    /**
    * Get the domain.
    */
    public String getDomain()
    {
        return _domain;
    }

    /**
    * Get the default router.
    */
    public IPAddress getDefaultRouter()
    {
        return _defaultRouter;
    }
    
    /**
    * Get the vector of DefaultRouters.
    */
    public Vector getDefaultRouters()
    {
        // Returns the live Vector, so changes a caller makes show in this pool and in its equality
        // checks.
        return _defaultRouters;
    }

    /**
    * Get the DNS server 1, null if none.
    */
    public IPAddress getDnsServer1()
    {
        return _dnsServer1;
    }

    /**
    * Get the DNS server 2, null if none.
    */
    public IPAddress getDnsServer2()
    {
        return _dnsServer2;
    }
    
    /**
    * Get the vector of DNS servers.
    */
    public Vector getDnsServers()
    {
        return _dnsServers;
    }

    /**
    * Get the netbios name server 1, null if none.
    */
    public IPAddress getNetbiosServer1()
    {
        return _netbiosNameServer1;
    }

    /**
    * Get the netbios name server 2, null if none.
    */
    public IPAddress getNetbiosServer2()
    {
        return _netbiosNameServer2;
    }
    
    /**
    * Get the Vector of Netbios Name Servers
    */
    public Vector getNetbiosServers()
    {
        return _netbiosNameServers;
    }

    /**
    * Get the next servers.
    */
    public IPAddress[] getNextServers()
    {
        // Returns the internal array itself, so writing into it changes this pool.
        return _nextServers;
    }

    /**
    * Get the lease days.
    */
    public int getLeaseDays()
    {
        return _leaseDays;
    }

    /**
    * Get the lease hours.
    */
    public int getLeaseHours()
    {
        return _leaseHours;
    }

    /**
    * Get the lease minutes.
    */
    public int getLeaseMinutes()
    {
        return _leaseMins;
    }

    /**
    * Get the lease infinite flag.
    */
    public boolean getLeaseInfiniteFlag()
    {
        return _leaseInfiniteFlag;
    }
	/**
    * Get the HardwareAddress
    */
    public String gethardwareAddress()
    {
        return _hardwareAddress;
    }
	/**
    * Get the ClientName
    */
    public String getclientName()
    {
        return _clientName;
    }
	
	/**
    * Get the InterfaceNames
    */
    public Vector getintfNames()
    {
        return _intfNames;
    }
    
    public  Vector getbinding()
    {
        return _binding;
      
    }
	public void setbinding(Vector binding)
	{
		_binding=binding;
	}
    
    public void setName(String name)
    {
        _name=name;
    }
    
    public void setintfNames(Vector intf)
    {
        _intfNames=intf ;
    }

    /**
     * Stores the given Vector itself rather than a copy, so later changes by the caller affect
     * this pool.
     */
    public void setExcludedAddresses(Vector excludedAddresses)
    {
       _excluded = excludedAddresses;
    }

    public void setNetBiosType(String type)
    {
        _netbiosType = type;
    }

    public void setNetwork(IPAddress network)
    {
        _network = network;
    }

    public void setMask(Netmask mask)
    {
        _mask = mask;
    }

    public void setStartAddress(IPAddress poolStartAddress)
    {
       _start = poolStartAddress;
    }

    public void setEndAddress(IPAddress poolEndAddress)
    {
        _end = poolEndAddress;
    }
    
    /**
     * Replaces one of the three server lists, chosen by code: 1 is the NetBIOS name servers, 2 the
     * default routers and 3 the DNS servers; any other code changes nothing. The vector is stored
     * by reference. Passing null sets the list to null, and isEquivalent treats that as different
     * from an empty list.
     */
    public void setAddressArray(int type, Vector addresses)
    {
    	switch(type)
    	{
    	case 1:
    	    this._netbiosNameServers = addresses;
    	    break;
    	case 2:
    	    this._defaultRouters = addresses;
    	    break;
    	case 3:
    	    this._dnsServers = addresses;
    	    break;
    	}
    }
   

    public void setDomain(String domain)
    {
        _domain = domain;
    }

    /**
     * Inserts at the given index and shifts later entries up rather than overwriting them. The
     * index must be between zero and the current size, or Vector throws
     * ArrayIndexOutOfBoundsException. For example, adding at 0 to a list of two moves both
     * existing entries to positions 1 and 2.
     */
    public void setDefaultRouters(IPAddress defaultRouter, int index)
    {
        this._defaultRouters.add(index, defaultRouter);
    }
    
    /**
     * Appends at the end of the list, after any entries already inserted by index.
     */
    public void setDefaultRouters(IPAddress defaultRouter)
    {
        this._defaultRouters.add(defaultRouter);
    }

    public void setDnsServers(IPAddress dnsserver, int index)
    {
        this._dnsServers.add(index, dnsserver);
    }

    public void setDnsServer1(IPAddress dnsserver)
    {
        this._dnsServer1 = dnsserver;
    }

    public void setDnsServer2(IPAddress dnsserver)
    {
        this._dnsServer2 = dnsserver;
    }

    public void setNetbiosServer1(IPAddress netbiosserver)
    {
       _netbiosNameServer1 = netbiosserver;
    }

    public void setNetbiosServer2(IPAddress netbiosserver)
    {
       _netbiosNameServer2 = netbiosserver;
    }
    
    public void setNetbiosServers(IPAddress netbiosserver, int index)
    {
       _netbiosNameServers.add(index, netbiosserver);
    }

    /**
     * Overwrites the slot at that index; only indexes 0 to 7 are valid, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setNextServers(final IPAddress nextserver, int index)
    {
    	_nextServers[index] = nextserver;
    }

    public void setLeaseDays(final int days)
    {
       _leaseDays = days;
    }

    public void setLeaseHours(final int hours)
    {
        _leaseHours = hours;
    }

    public void setLeaseMinutes(final int min)
    {
        _leaseMins = min;
    }

    /**
     * Sets all three parts at once with no range check, so a value such as 90 minutes is stored as
     * given.
     */
    public void setLease(final int days, final int hours, final int min)
    {
        _leaseDays = days;
        _leaseHours = hours;
        _leaseMins = min;
    }

    public void setLeaseInfiniteFlag(final boolean leaseInfinite)
    {
        _leaseInfiniteFlag = leaseInfinite;
    }
	
	 public void sethardwareAddress(String hardwareAddress)
    {
        _hardwareAddress=hardwareAddress;
    }
	 public void setclientName(String clientName)
    {
        _clientName=clientName;
    }
    
    /**
     * If deepClone throws, the stack trace is logged and null is returned, so callers must check
     * the result for null.
     */
    public com.cisco.nm.dice.pkgs.features.dhcp.dm.DHCPPool cloneDhcpPool()
    {
        DHCPPool clonedDhcp = null;
        
        try
        {
            clonedDhcp = (DHCPPool)(Cloner.deepClone(this));
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        
        return clonedDhcp;
    }

    /**
     * Logs the name and the lease on every call, and each other field shown only when it is
     * non-null; the server vectors, start and end addresses and the excluded list are not printed.
     */
    public void print()
    {
        Log.println("DHCP Pool: Name = " + _name);
        if (_network != null)
            Log.println("DHCP Pool: Network = " + _network);

        if (_mask != null)
            Log.println("DHCP Pool: Mask = " + _mask);

        if (_domain != null)
            Log.println("DHCP Pool: Domain = " + _domain);

        if (_defaultRouter != null)
            Log.println("DHCP Pool: Default Router = " + _defaultRouter);

        if (_dnsServer1 != null)
            Log.println("DHCP Pool: DNS Server1 = " + _dnsServer1);

        if (_dnsServer2 != null)
            Log.println("DHCP Pool: DNS Server2 = " + _dnsServer2);

        if (_netbiosNameServer1 != null)
            Log.println("DHCP Pool: Netbios Name Server1 = " + _netbiosNameServer1);

        if (_netbiosNameServer2 != null)
            Log.println("DHCP Pool: Netbios Name Server2 = " + _netbiosNameServer2);

        Log.println("DHCP Pool: Lease = " + _leaseDays
                + " Days " + _leaseHours + " Hours " + _leaseMins
                + "Mins");
    }

    /**
     * Delegates to isEquivalent, so equality covers exactly the fields compared there.
     */
    public boolean equals(Object obj)
    {
        return (this.isEquivalent(obj));
    }

    /**
     * Based on the name only, which isEquivalent always compares.
     */
    public int hashCode()
    {
        // A null name hashes to 0.
        return (_name == null) ? 0 : _name.hashCode();
    }
    
    /**
     * Compares the name, network, mask, domain, the router, DNS and NetBIOS server vectors, the
     * excluded list, the infinite flag and the lease days, minutes and hours, returning false at
     * the first difference. Start and end addresses, the single DNS and NetBIOS servers, next
     * servers, NetBIOS type, hardware address, client name, interfaces, bindings and the read-only
     * flag are not compared, so pools that differ only in those fields are equivalent.
     */
    public boolean isEquivalent(Object obj)
    {
        if ((obj == null) || !(obj instanceof DHCPPool))
        {
            return false;
        }
        
        DHCPPool pool = (DHCPPool)obj;
        
        // Two null names count as equal, but one null against a value does not.
        if (!Helper.areEqual(this._name, pool._name))
        {
            return false;
        }

        // Each object field follows the same pattern: two nulls match, exactly one null fails, and
        // otherwise equals decides.
        if (this._network == null)
        {
            if (pool._network != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._network == null)
            {
                return false;
            }
            else
            {
                if (!this._network.equals(pool._network))
                {
                    return false;
                }
            }
        }

        if (this._mask == null)
        {
            if (pool._mask != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._mask == null)
            {
                return false;
            }
            else
            {
                if (!this._mask.equals(pool._mask))
                {
                    return false;
                }
            }
        }

        if (this._domain == null)
        {
            if (pool._domain != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._domain == null)
            {
                return false;
            }
            else
            {
                if (!this._domain.equals(pool._domain))
                {
                    return false;
                }
            }
        }

        if (this._defaultRouters == null)
        {
            if (pool._defaultRouters != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._defaultRouters == null)
            {
                return false;
            }
            else
            {
                // Vector.equals compares element by element in order, so the same routers listed
                // in a different order make the pools differ.
                if (!this._defaultRouters.equals(pool._defaultRouters))
                {
                    return false;
                }
            }
        }

        if (this._dnsServers == null)
        {
            if (pool._dnsServers != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._dnsServers == null)
            {
                return false;
            }
            else
            {
                if (!this._dnsServers.equals(pool._dnsServers))
                {
                    return false;
                }
            }
        }
        

        if (this._netbiosNameServers == null)
        {
            if (pool._netbiosNameServers != null)
            {
                return false;
            }
        }
        else
        {
            if (pool._netbiosNameServers == null)
            {
                return false;
            }
            else
            {
                if (!this._netbiosNameServers.equals(pool._netbiosNameServers))
                {
                    return false;
                }
            }
        }

	// A null excluded list does not match an empty one.
	if (this._excluded == null)
	{
	    if (pool._excluded != null)
	    {
		return false;
	    }
	}
	else
	{
	    if (pool._excluded == null)
	    {
		return false;
	    }
	    else
	    {
		if (!this._excluded.equals(pool._excluded))
		{
		    return false;
		}
	    }
	}

        // The lease fields are compared as raw numbers, so one day and 24 hours count as
        // different.
        if(this._leaseInfiniteFlag != pool._leaseInfiniteFlag)
        {
           return false;
        }
        if(this._leaseDays != pool._leaseDays)
        {
           return false;
        }
        if(this._leaseMins != pool._leaseMins)
        {
           return false;
        }
        if(this._leaseHours != pool._leaseHours)
        {
           return false;
        }

        return true;
    }

    /**
     * Marks the pool as read only or not
     **/
    public void makeReadOnly(boolean flag)
    {
    	// Only records the flag; within this class, nothing but isPoolReadOnly reads it.
    	_poolReadOnly = flag;
    }
    
    /**
     * Returns flag to indicate if current pool is readonly or not
     **/
    public boolean isPoolReadOnly()
    {
    	return _poolReadOnly;
    }

    public Vector getExcludedAddresses()
    {
        // Returns the live Vector, which may be null after setExcludedAddresses(null).
        return _excluded;
    }
}
