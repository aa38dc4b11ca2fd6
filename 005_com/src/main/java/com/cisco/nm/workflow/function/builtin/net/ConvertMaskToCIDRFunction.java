/*
 * Wraps Ipv4Helper.getNetworkPrefixSubnetMask as the one-argument expression function
 * "netutil.maskAsCIDR". A wrong argument count or an unparsable mask is reported as a
 * FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv4Helper;

import java.util.List;

/**
 * Converts a subnet mask in dotted form to CIDR format. ie. 255.255.255.0 -> /24
 */
public class ConvertMaskToCIDRFunction extends Function {
    public ConvertMaskToCIDRFunction() {
        super(
              "netutil.maskAsCIDR", "Converts the supplied dotted decimal subnet mask to CIDR notation. "
              + "Returns String representation of the subnet mask in CIDR notation.",
              new String[] { "subnetMask" });
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        // Requires exactly one argument. This check runs before the helper, so a wrong count is
        // never reported as a malformed mask.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size");
        }

        String subnetMaskStr = parameters.get(0);
        String convertedToCIDRMask = null;

        try {
            convertedToCIDRMask = Ipv4Helper.getNetworkPrefixSubnetMask(subnetMaskStr);
        } catch (NumberFormatException nfe) {
            // The helper's NumberFormatException becomes a MalformedParameter FunctionException,
            // and only its message is carried into the text.
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid subnet mask" //$NON-NLS-1$
                                                + nfe.getMessage());
        }
        return convertedToCIDRMask;
    }
}
