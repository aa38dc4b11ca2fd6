/*
 * Shared base for two-argument IPv4 functions. call checks an address string and a mask string and
 * converts them into octet arrays, and each subclass implements run to compute a dotted-decimal
 * result from them. The subclasses shown differ only in which Ipv4Helper routine run calls.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv4Helper;

import java.util.List;

/**
 * Parent class for all IPv4 address-related functions.  Translates input arguments into expected format
 * and then passes on to run() method in the subclass.
 */
public abstract class IPAddressFunction extends Function {

    public IPAddressFunction(String name, String desc, String[] params) {
        super(name, desc, new String[] { "ipAddressParam", "subnetMask" });
    }

    public String call(List<String> parameters) throws FunctionException {
        if (parameters.size() != 2)
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size"); //$NON-NLS-1$

        String netIpAddrStr = parameters.get(0);
        String subnetMaskStr = parameters.get(1);
        String convertedToDecMask = null;

        try {
            convertedToDecMask = Ipv4Helper.getDottedDecimalSubnetMask(subnetMaskStr);
        } catch (NumberFormatException nfe) {
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid subnet mask" //$NON-NLS-1$
                                                + nfe.getMessage());
        }

        if (!Ipv4Helper.validIpAddress(netIpAddrStr))
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid IP address [" //$NON-NLS-1$
                                                + netIpAddrStr + "]"); //$NON-NLS-1$
        int[] ipAddrOctets = Ipv4Helper.parseIpAddress(netIpAddrStr);
        int[] subnetOctets = Ipv4Helper.parseIpAddress(convertedToDecMask);
        // run is reached only after both checks pass, so subclasses leave input checking to this
        // method and only compute their result.
        return run(ipAddrOctets, subnetOctets);
    }

    protected abstract String run(int[] ipAddrOctets, int[] subnetOctets);
}
