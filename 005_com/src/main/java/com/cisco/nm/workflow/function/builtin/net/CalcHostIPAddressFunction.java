package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.util.Ipv4Helper;

/**
 * Calculates the host-part of an IP address relative to a mask. The parameters may be an IPv4 address
 * and a subnet in either dotted-decimal or CIDR notation. The return value is the host address part of
 * the IPv4 address masked with the subnet mask.
 */
public class CalcHostIPAddressFunction extends IPAddressFunction
{
    /**
     * Registered as netutil.getHostAddr. It is not added to the built-in registry set.
     */
    public CalcHostIPAddressFunction()
    {
        super("netutil.getHostAddr", 
              "Calculates the host IPv4 address from the supplied IPv4 address and subnet mask. The mask may be in either CIDR or dotted decimal notation. "
          + "Returns String representation of the address in dotted decimal notation.",
              new String[] { "ipAddressParam", "subnetMask" });
    }

    protected String run (int[] ipAddrOctets, int[] subnetOctets)
    {
        return Ipv4Helper.getHostId(ipAddrOctets, subnetOctets);
    }

}
