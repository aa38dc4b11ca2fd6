/*
 * Exposes netutil.ipWildcardMatch, which compares an address with a test address under a wildcard
 * mask, bit by bit, in the access-list style. A wildcard bit of 0 means that bit must match, and a
 * bit of 1 means it is ignored. Each octet is turned into an 8-character binary array by padBits.
 * Any bad octet raises NumberFormatException, which becomes a FunctionException with the
 * InvalidArguments key.
 */
package com.cisco.nm.workflow.function.builtin.net;

import com.cisco.nm.expression.function.Function;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.util.types.Value;

import java.util.List;

public class IpWildcardMatchFunction extends Function
{

	public IpWildcardMatchFunction()
	{
		super("netutil.ipWildcardMatch", "Returns 'true' if $ipAddress is a match for $testIpAddress plus $testWildcard", new String[] { "ipAddress", "testIpAddress", "testWildcard" });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cisco.nm.expression.function.Function#call(com.cisco.nm.expression .function.FunctionContext, java.util.List)
	 */
	@Override
	public Value call(FunctionContext context, List<Value> args) throws FunctionException
	{
		if (args.size() != 3)
		{
			throw new FunctionException("com.cisco.mgmt.deuchars.WrongNumberOfArguments", "Requires exactly 3 params; ipAddress, testIpAddress, testWildcard");
		}

		String ip = args.get(0).asString().trim();
		String matchIp = args.get(1).asString().trim();
		String matchWc = args.get(2).asString().trim();

		if (matchWc.equals("255.255.255.255"))
		{
			// an all-ones wildcard matches any address
			return new Value(true);
		}

		// The dot is escaped because split takes a regex; an unescaped "." would match every
		// character.
		String[] ipBits = ip.split("\\.");
		String[] matchIpBits = matchIp.split("\\.");
		String[] matchWcBits = matchWc.split("\\.");

		// All three arguments must have the same number of parts, and at least four.
		if ((ipBits.length < 4) || (ipBits.length != matchIpBits.length) || (ipBits.length != matchWcBits.length) || (matchIpBits.length != matchWcBits.length))
		{
			throw new FunctionException("com.cisco.mgmt.deuchars.InvalidArguments", "One arg is not an IP address; ip " + ip + ", matchIp " + matchIp + ", or matchWc" + matchWc);
		}

		try
		{
			// Always walks exactly four octets; fewer parts are refused above.
			for (int i = 0; i < 4; i++)
			{
				// A negative octet gives a 32-character binary string, and a value of 256 or more
				// gives at least 9 characters, so padBits rejects both. Non-numeric text fails in
				// parseInt.
				char[] binIp = Integer.toBinaryString(Integer.parseInt(ipBits[i])).toCharArray();
				char[] binMatchIp = Integer.toBinaryString(Integer.parseInt(matchIpBits[i])).toCharArray();
				char[] binWc = Integer.toBinaryString(Integer.parseInt(matchWcBits[i])).toCharArray();

				// All bit arrays must be 8 bits long
				// Fill out to length 8 with leading 0's
				binIp = padBits(binIp);
				binMatchIp = padBits(binMatchIp);
				binWc = padBits(binWc);

				for (int j = 0; j < binIp.length; j++)
				{
					if (binWc[j] == '0')
					{
						if (binMatchIp[j] != binIp[j])
						{
							// no match. IPs differ when the wildcard mask says
							// care
							return new Value(false);
						}
					}
				}
			}
		}
		catch (NumberFormatException nfe)
		{
			throw new FunctionException("com.cisco.mgmt.deuchars.InvalidArguments", "One arg is not a valid IP address; ip " + ip + ", matchIp " + matchIp + ", or matchWc" + matchWc);
		}

		return new Value(true);
	}

	/**
	 * Left-pads the array with '0' to 8 characters, so that index j means the same bit in all
	 * three octets; "1010" for 10 becomes "00001010". It throws NumberFormatException when the
	 * array is longer than 8.
	 */
	private char[] padBits(char[] bits)
	{
		if (bits.length == 8)
		{
			return bits;
		}

		if (bits.length > 8)
		{
			throw new NumberFormatException("Octet out of range");
		}

		char[] newBits = new char[8];

		int diff = 8 - bits.length;

		for (int i = 0; i < diff; i++)
			newBits[i] = '0';

		for (int i = 0; i < bits.length; i++)
			newBits[diff + i] = bits[i];

		return newBits;
	}
}
