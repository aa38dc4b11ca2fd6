package com.cisco.nm.util.parsetypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The InterfaceParseType expands an abbreviated interface name to its
 * normalized form and keeps the part that follows it.
 */
public class InterfaceParseType extends InterfaceParseTypeBase
{
	public InterfaceParseType()
	{
		super("Interface", "InterfaceType");
	}

	@Override
	public String processItem(String item)
	{
		// Uses the same split as the category type: the name is the non-digit prefix, and the slot
		// is the rest up to whitespace.
		Pattern p = Pattern.compile("([^\\s\\d]+)\\s*([^\\s]+)");
		Matcher m = p.matcher(item);

		// Find first match (should be only one)
		if (m.find())
		{
			// The interface name is group 1
			String interfaceName = m.group(1);
			String slotName = m.group(2);

			//Normalize interface type
			for (int i = 0; i < interfaceTypes.length; i++)
			{
				// The abbreviated name is replaced by the normalized prefix and the slot is
				// appended. "Gi0/1" becomes "GigabitEthernet0/1".
				if (interfaceName.startsWith(interfaceTypes[i][0]))
					return interfaceTypes[i][1] + slotName;
			}

			// The second pass matches ignoring case, so "gi0/1" also normalizes.
			for (int i = 0; i < interfaceTypes.length; i++)
			{
				if (interfaceName.toUpperCase().startsWith(interfaceTypes[i][0].toUpperCase()))
					return interfaceTypes[i][1] + slotName;
			}
		}

		// Names that match no abbreviation come back unchanged.
		return super.processItem(item);
	}

	/**
	 * Manual check of sample inputs.
	 */
	public static void main(String[] argv) {
		InterfaceParseType ipt = new InterfaceParseType();
		System.out.println(ipt.processItem("Tunnel-tp1"));
		System.out.println(ipt.processItem("Tunn1"));
	}
}
