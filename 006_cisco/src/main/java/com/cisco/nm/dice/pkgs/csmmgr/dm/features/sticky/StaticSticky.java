package com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

/**
 * Represents a static sticky object.
 */
public class StaticSticky implements Serializable
{
    /**
     * An entry is either value-based (first constructor) or address-based (second), and the fields
     * of the other kind stay null. StickyData picks its comparison by whether the value is null.
     */
    String _value;
    IPAddress _realIp;
    IPAddress _srcIp;
    IPAddress _dstIp;

    /**
     * Constructs a <code>StaticSticky</code> with the specified sticky value and IP address of the real server.
     */

    public StaticSticky(String value, IPAddress realIp)
    {
        super();

        _value = value;
        _realIp = realIp;
    }

    /**
     * dstIp may be null, and StickyData then matches this only against entries that also have no
     * destination.
     */
    public StaticSticky(IPAddress srcIp, IPAddress  dstIp, IPAddress realIp)
    {
        super();

        _srcIp = srcIp;
        _dstIp = dstIp;
        _realIp = realIp;
    }

    /**
     * Returns the IP address of the real server.
     */

    public IPAddress getRealIP()
    {
        return _realIp;
    }

    /**
     * Returns the source IP address.
     */

    public IPAddress getSourceIP()
    {
        return _srcIp;
    }

    /**
     * Returns the destination IP address.
     */

    public IPAddress getDestinationIP()
    {
        return _dstIp;
    }

    /**
     * Returns the sticky value.
     */

    public String getStickyValue()
    {
        return _value;
    }

}
