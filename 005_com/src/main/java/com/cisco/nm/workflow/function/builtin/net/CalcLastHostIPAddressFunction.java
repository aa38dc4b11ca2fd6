package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.util.Ipv4Helper;

/**
 * Calculates the last host address within the network address. The parameters may be an IPv4 address
 * and a subnet in either dotted-decimal or CIDR notation.
 */
public class CalcLastHostIPAddressFunction extends IPAddressFunction
{

    /**
     * Registered as netutil.getLastHostAddr. Validation is done in IPAddressFunction.call.
     */
    public CalcLastHostIPAddressFunction()
    {
        super("netutil.getLastHostAddr",
              "Calculates the last valid host address on the network specified by the supplied IPv4 address and subnet mask. The mask may be in either CIDR or dotted decimal notation. "
              + "Returns String representation of the address in dotted decimal notation.",
              new String[] { "ipAddressParam", "subnetMask" });
    }

    /**
     * Receives octets that were already validated, with the mask in dotted decimal form.
     */
    protected String run (int[] ipAddrOctets, int[] subnetOctets)
    {
        return Ipv4Helper.getLastHostAddr(ipAddrOctets, subnetOctets);
    }
}
