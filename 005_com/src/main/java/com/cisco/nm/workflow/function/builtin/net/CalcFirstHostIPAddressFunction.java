package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.util.Ipv4Helper;

/**
 * Calculates the first host address within the network address. The parameters may be an IPv4 address
 * and a subnet in either dotted-decimal or CIDR notation.
 */
public class CalcFirstHostIPAddressFunction extends IPAddressFunction
{

    /**
     * Registered as netutil.getFirstHostAddr. Argument checks are handled by IPAddressFunction.
     */
    public CalcFirstHostIPAddressFunction()
    {
        super("netutil.getFirstHostAddr",
              "Calculates the first valid host address on the network specified by the supplied IPv4 address and subnet mask. The mask may be in either CIDR or dotted decimal notation. "
              + "Returns String representation of the address in dotted decimal notation.",
              new String[] { "ipAddressParam", "subnetMask" });
    }

    /**
     * Both arrays are parsed octets. A CIDR mask has already been converted to dotted decimal.
     */
    protected String run (int[] ipAddrOctets, int[] subnetOctets)
    {
        return Ipv4Helper.getFirstHostAddr(ipAddrOctets, subnetOctets);
    }
}
