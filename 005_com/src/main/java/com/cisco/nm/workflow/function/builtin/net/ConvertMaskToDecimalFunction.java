/*
 * Wraps Ipv4Helper.getDottedDecimalSubnetMask as the one-argument expression function
 * "netutil.maskAsDecimal", the reverse of netutil.maskAsCIDR. It raises the same argument-count
 * and malformed-mask errors.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv4Helper;

import java.util.List;

/**
 * Converts a subnet mask in CIDR format to dotted form. ie. /24 -> 255.255.255.0
 */
public class ConvertMaskToDecimalFunction extends Function {
    public ConvertMaskToDecimalFunction() {
        super(
              "netutil.maskAsDecimal", "Converts the supplied CIDR subnet mask to dotted decimal notation. "
              + "Returns String representation of the subnet mask in dotted decimal notation.",
              new String[] { "subnetMask" });
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        // Any count other than one is rejected before the mask is read.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size");
        }

        String subnetMaskStr = parameters.get(0);
        String convertedToDecMask = null;

        try {
            // IPAddressFunction and CalcNetworkInfoFunction use this same conversion for their
            // mask argument. A mask accepted here is accepted there, and a rejected one fails
            // there with the same MalformedParameter code.
            convertedToDecMask = Ipv4Helper.getDottedDecimalSubnetMask(subnetMaskStr);
        } catch (NumberFormatException nfe) {
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid subnet mask" //$NON-NLS-1$
                                                + nfe.getMessage());
        }
        return convertedToDecMask;
    }
}
