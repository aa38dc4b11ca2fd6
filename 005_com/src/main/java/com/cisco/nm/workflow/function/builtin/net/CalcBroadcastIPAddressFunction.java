package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.util.Ipv4Helper;

/**
 * Calculates the broadcast address of an IP address and subnet mask. The parameters may
 * be an IPv4 address and a subnet in either dotted-decimal or CIDR notation.
 */
public class CalcBroadcastIPAddressFunction extends IPAddressFunction
{
    /**
     * Registered as netutil.getBroadcastAddr. Parsing and validation are done by
     * IPAddressFunction.call.
     */
    public CalcBroadcastIPAddressFunction()
    {
        super(
               "netutil.getBroadcastAddr",
               "Calculates the broadcast address of the supplied IPv4 address using the supplied subnet mask. The mask may be in either CIDR or dotted decimal notation. "
                   + "Returns String representation of the address in dotted decimal notation.",
               new String[] { "ipAddressParam", "subnetMask" });
    }

    /**
     * The octet arrays arrive already validated, with the mask always in dotted decimal form.
     */
    protected String run (int[] ipAddrOctets, int[] subnetOctets)
    {
        return Ipv4Helper.getNetworkBroadcastAddr(ipAddrOctets, subnetOctets);
    }

}
