/*
 * Exposes an expression function, netutil.ipOnNetwork, that takes exactly three string arguments:
 * network address, subnet mask and host address. It checks the network and host strings with
 * Ipv4Helper.validIpAddress and throws a FunctionException for either one that fails. It then
 * wraps the result of Ipv4Helper.isValidHostIp in a Value.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.Ipv4Helper;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class IpOnNetworkFunction extends Function {

	public IpOnNetworkFunction()
	{
		super("netutil.ipOnNetwork", "Determines if the supplied host IPv4 is a valid host address for a given network. The network is identified by supplying an IPv4 address and a subnet mask. Returns String Literals TRUE and FALSE",
				new String[] { "networkip", "subnet", "hostip" });
	}

	@Override
	public Value call(FunctionContext context, List<Value> parameters) throws FunctionException
	{
		if (parameters.size() != 3)
			throw new FunctionException("xde.builtin.WrongNumberOfParameters", "Incorrect parameter size");

		String netIpAddrStr = parameters.get(0).asString();
		String subnetMaskStr = parameters.get(1).asString();
		String hostIpStr = parameters.get(2).asString();

		// Only the two address strings are checked here; the mask string goes straight to
		// isValidHostIp.
		if (!Ipv4Helper.validIpAddress(netIpAddrStr))
		{
			throw new FunctionException("xde.builtin.MalformedParameter", "String does not represent a valid IP address [" + netIpAddrStr + "]");
		}

		if (!Ipv4Helper.validIpAddress(hostIpStr))
		{
			throw new FunctionException("xde.builtin.MalformedParameter", "String does not represent a valid IP address [" + hostIpStr + "]");
		}

		return new Value(Ipv4Helper.isValidHostIp(netIpAddrStr, subnetMaskStr, hostIpStr) );

	}

}
