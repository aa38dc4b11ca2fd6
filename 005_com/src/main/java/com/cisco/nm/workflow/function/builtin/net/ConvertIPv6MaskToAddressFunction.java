/*
 * Expression function "netutil.ipV6MaskToAddress". It takes one IPv6 mask in either style and
 * returns the address-style form produced by Ipv6Helper, turning a parse failure into a
 * FunctionException.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv6Helper;

import java.util.List;

public class ConvertIPv6MaskToAddressFunction extends Function {
    public ConvertIPv6MaskToAddressFunction() {
        super(
              "netutil.ipV6MaskToAddress", "Converts the supplied IPv6 mask to address-style, the supplied mask may be in address- or prefix-style. " 
                    + "Returns String representation of the mask in address-style. " 
                    + "Throws an exception if the mask is not valid.",
              new String[] { "mask" });
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        // Requires exactly one argument; an empty or longer list is rejected before the helper
        // runs.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size");
        }

        String maskStr = parameters.get(0);
        String convertedMask = null;

        try {
            convertedMask = Ipv6Helper.getAddressStyleSubnetMask(maskStr);
        } catch (NumberFormatException nfe) {
            // The NumberFormatException is kept as the cause, so its stack trace survives; the
            // IPv4 mask functions pass on only its message.
            throw new FunctionException("xde.builtin.MalformedParameter", //$NON-NLS-1$
                                        "String does not represent a valid IPv6 mask" //$NON-NLS-1$
                                                + nfe.getMessage(), nfe);
        }
        return convertedMask;
    }
}
