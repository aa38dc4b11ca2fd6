/*
 * Represents an inclusive range of IP addresses, or a single address when the high end is null.
 * check validates a pair of bounds, clone copies both ends, and equals compares both ends.
 * getIPAddressRange expands the range into a Vector of at most 255 addresses.
 */
package com.cisco.nm.dice.pkgs.features.dhcp.dm;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;
import java.util.Vector;

/**
 * This leaves address in IPAddress format
 */
 
public class IPAddressRange  implements Serializable, Cloneable
{
    protected IPAddress _low;
    protected IPAddress _high;

    //
    // Constructor with just low address
    //
    public IPAddressRange(IPAddress low)
    {
        _low = low;
    }

    //
    // Constructor with a range
    //
    public IPAddressRange(IPAddress low, IPAddress high)
    {
        _low  = low;
        _high = high;
    }
    
    public IPAddress getLowIPAddress()
    {
        return _low;
    }
    
    public IPAddress getHighIPAddress()
    {
        return _high;
    }
    
    /**
     * Rejects null with a plain Exception, so the low end can be null only when the constructor
     * was given null.
     */
    public void setLowIPAddress(IPAddress low)
        throws java.lang.Exception
    {
        if (low == null)
            throw new Exception();
            
        _low = low;
    }

    public void setHighIPAddress(IPAddress high)
    {
        _high  = high;
    }

    /**
     * A null low fails and a null high passes, because a single address is a valid range;
     * otherwise high must be greater than or equal to low.
     */
    public static boolean check(IPAddress low, IPAddress high)
    {
        if (low == null)
            return false;

        if (high == null)
            return true;

        return high.greaterThanOrEqual(low);
    }
	
	/**
	 * If super.clone fails, the stack trace is printed and this same object is returned instead of
	 * a copy.
	 */
	public Object clone()
	{
		try
		{
			IPAddressRange newObj = (IPAddressRange) super.clone();
			if(_low != null)
			{
				newObj._low = (IPAddress)_low.clone();
			}
			if(_high != null)
			{
				newObj._high = (IPAddress)_high.clone();
			}
			return newObj;
		}
		catch( CloneNotSupportedException e)
		{
			e.printStackTrace();
		}
		return this;
	}

    public boolean equals(Object toCmp)
    {
        if(null!= toCmp && toCmp instanceof IPAddressRange)
        {
            IPAddressRange toCompare = (IPAddressRange) toCmp;
            if(_low.equals(toCompare._low))
            {
                if(_high != null)
                {
                    if(_high.equals(toCompare._high))
                    {
                        return true;
                    }
                }
                else
                {
                    if(toCompare._high == null)
                    {
                        return true;
                    }
                }
            }
            return false;

        }
        else
        {
            return false;
        }
    }
	
    public String toString()
    {
        return "IPAddressRange: " + _low + "  " + _high;
    }
	
	/**
	 * Returns null when low is null or high is below low, and a one-element Vector holding low
	 * itself when high is null. Otherwise it returns consecutive addresses counting up from low.
	 * For example, when high's value is low's plus 2 the loop yields three addresses, while a gap
	 * of 300 stops at 255 entries because size caps the count.
	 */
	public Vector getIPAddressRange()
    {
		final int maxLength = 255; 
        final Vector retval = new Vector();
		if(_low != null)
		{
			long low = _low.getUnsignedIntValue();
			if(_high != null)
			{
				int size = 0;
				long high = _high.getUnsignedIntValue();
				if(_high.lessThan(_low)) return null;

				for(long i = low; i <= high && size < maxLength; i++,size++)
				{
					IPAddress addr = new IPAddress(_low.getIntValue() + size);					
					retval.addElement(addr);
				}
				return retval;
			}
			else
			{
				retval.addElement(_low);
				return retval;
			}
		}
        return null;
    }

}
