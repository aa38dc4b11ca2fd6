/*
 * Computes a bundle of IPv4 values from one address and one mask and returns them as a serialized
 * map. call checks the argument count, converts the mask to dotted-decimal form and validates the
 * address. It then parses both into octet arrays and asks Ipv4Helper for each derived value,
 * storing each one as a string under a fixed key. The map is converted to Values and rendered with
 * ValueMapType.toString, so callers receive text rather than a map object.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv4Helper;
import com.cisco.nm.util.types.ValueMapType;
import com.cisco.nm.util.types.ValueUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Given an IP address and mask in string representation, returns a map with the following information:
 * network address, host id, broadcast address, first host address, last host address, subnet mask
 * in dotted decimal notation, subnet mask in CIDR notation and whether the subnet is an unsupported /31.
 */
public class CalcNetworkInfoFunction extends Function
{

    public CalcNetworkInfoFunction()
    {
        super("netutil.getNetworkInfo",
              "Calculates network information from the supplied IP address and subnet mask. This includes: network address; host id; first valid host address; last valid host address; network broadcast address; dotted-decimal subnet mask; and CIDR notation subnet mask."
              + "Returns an xde Map. The keys are: \"networkAddress\", \"hostId\", \"broadcastAddress\", \"firstHostAddress\", \"lastHostAddress\", \"dottedDecimalSubnetMask\" and \"networkPrefixSubnetMask\".",
              new String[] { "ipAddressParam", "subnetMask" });
    }

    /**
     * @see com.cisco.nm.expression.function.Function#call(java.util.List)
     */
    public String call (List<String> parameters)
        throws FunctionException
    {
        // Requires exactly two arguments, address then mask; one or three arguments fail here
        // before any parsing.
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size"); //$NON-NLS-1$

        String netIpAddrStr = parameters.get(0);
        String subnetMaskStr = parameters.get(1);
        String convertedToDecMask = null;

        try
        {
            convertedToDecMask = Ipv4Helper.getDottedDecimalSubnetMask(subnetMaskStr);
        } catch (NumberFormatException nfe)
        {
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid subnet mask" //$NON-NLS-1$
                                            + nfe.getMessage());
        }

        if (!Ipv4Helper.validIpAddress(netIpAddrStr))
        {
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid IP address [" //$NON-NLS-1$
                                            + netIpAddrStr + "]"); //$NON-NLS-1$
        }

        int[] ipAddrOctets = Ipv4Helper.parseIpAddress(netIpAddrStr);
        // The dotted mask is parsed with the same routine as the address, giving the two octet
        // arrays that every helper call below takes.
        int[] subnetOctets = Ipv4Helper.parseIpAddress(convertedToDecMask);

        // Flags whether the address and mask form an unsupported /31 subnet
        StringBuffer isUnsupportedSlashThirtyOneSubnet = new StringBuffer();
        // The helper's result is appended to a buffer only to get its string form for the map.
        isUnsupportedSlashThirtyOneSubnet.append(Ipv4Helper.isUnsupportedSlashThirtyOneSubnet(
                                                                                       ipAddrOctets,
                                                                                       subnetOctets));
       
        HashMap<String, String> resultMap = new HashMap<String, String>();

        resultMap.put("networkAddress",        
                      Ipv4Helper.getNetworkAddress(ipAddrOctets, subnetOctets));
        resultMap.put("hostId",
                      Ipv4Helper.getHostId(ipAddrOctets, subnetOctets)); //$NON-NLS-1$
        resultMap.put("broadcastAddress",
                      Ipv4Helper.getNetworkBroadcastAddr(ipAddrOctets, subnetOctets));
        resultMap.put("firstHostAddress",        
                      Ipv4Helper.getFirstHostAddr(ipAddrOctets, subnetOctets));
        resultMap.put("lastHostAddress",        
                      Ipv4Helper.getLastHostAddr(ipAddrOctets, subnetOctets));
        resultMap.put("dottedDecimalSubnetMask",
                      convertedToDecMask);
        // Unlike the other entries, this prefix form is derived from the raw mask argument, not
        // from the converted dotted mask.
        resultMap.put("networkPrefixSubnetMask",
                      Ipv4Helper.getNetworkPrefixSubnetMask(subnetMaskStr)); 
          resultMap.put("unsupportedSlashThirtyOneSubnet",
                      isUnsupportedSlashThirtyOneSubnet.toString()); //$NON-NLS-1$
          return ValueMapType.toString(ValueUtils.asValues(resultMap));
    }
}
