/*
 * Expression function "netutil.ipV6MaskToPrefix". It returns the prefix-style form of one IPv6
 * mask given in either style.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv6Helper;

import java.util.List;

public class ConvertIPv6MaskToPrefixFunction extends Function {
    public ConvertIPv6MaskToPrefixFunction() {
        super(
              "netutil.ipV6MaskToPrefix", "Converts the supplied IPv6 mask to prefix-style, the supplied mask may be in address- or prefix-style. " 
                    + "Returns String representation of the mask in prefix-style, or the empty string if the mask is not valid.",
              new String[] { "mask" });
    }

    @Override
    public String call(List<String> parameters) throws FunctionException {
        // Requires exactly one argument; any other count throws WrongNumberOfParameters.
        if (parameters.size() != 1) {
            throw new FunctionException("xde.builtin.WrongNumberOfParameters", //$NON-NLS-1$
                                        "Incorrect parameter size");
        }

        String maskStr = parameters.get(0);
        String convertedMask = Ipv6Helper.getNetworkPrefixSubnetMask(maskStr);
        // A null from the helper becomes the empty string, which the description gives as the
        // invalid-mask result, so expressions always get a string.
        if (convertedMask == null)
            convertedMask = "";
        return convertedMask;
    }
}
