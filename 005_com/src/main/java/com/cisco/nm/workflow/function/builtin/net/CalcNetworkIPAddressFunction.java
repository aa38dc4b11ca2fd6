package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.util.Ipv4Helper;

/**
 * Calculates the network address from an IP address and subnet mask. The parameters may be an IPv4
 * address and a subnet in either dotted-decimal or CIDR notation. The return value is the network
 * address part of the IPv4 address masked with the subnet mask.
 */
public class CalcNetworkIPAddressFunction extends IPAddressFunction
{
    /**
     * Registered as netutil.getNetworkAddr. Parsing is inherited from IPAddressFunction.
     */
    public CalcNetworkIPAddressFunction()
    {
        super("netutil.getNetworkAddr", 
              "Calculates the network address of the supplied IPv4 address using the supplied subnet mask. The mask may be in either CIDR or dotted decimal notation. "
              + "Returns String representation of the address in dotted decimal notation.",
              new String[] { "ipAddressParam", "subnetMask" });
    }

    protected String run (int[] ipAddrOctets, int[] subnetOctets)
    {
        return Ipv4Helper.getNetworkAddress(ipAddrOctets, subnetOctets);
    }

}
