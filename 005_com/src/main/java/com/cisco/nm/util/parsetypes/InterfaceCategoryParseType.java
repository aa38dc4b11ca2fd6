/*
 * Reduces an interface name to its normalized category prefix and drops the slot part. The first
 * run of non-digit, non-space characters is looked up in the shared interfaceTypes table, first
 * case-sensitively and then case-insensitively, and the first prefix hit wins. Input that doesn't
 * match is returned unchanged.
 */
package com.cisco.nm.util.parsetypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  The InterfaceCategoryParseType need:
 * 		- to extract category of the interface
 */
public class InterfaceCategoryParseType extends InterfaceParseTypeBase
{
	public InterfaceCategoryParseType()
	{
		super("InterfaceCategory", "InterfaceCategoryType");
	}

	@Override
	public String processItem(String item)
	{
		Pattern p = Pattern.compile("([^\\s\\d]+)\\s*([^\\s]+)");
		Matcher m = p.matcher(item);

		// Find first match (should be only one)
		if (m.find())
		{
			// The interface name is group 1
			String interfaceName = m.group(1);

			//Normalize interface type
			for (int i = 0; i < interfaceTypes.length; i++)
			{
				// Example: "TenGigabitEthernet1/0.22" gives group 1 "TenGigabitEthernet", which
				// first hits "Te" and yields "TenGigabitEthernet". "Tunnel-tp1" hits "Tunnel-tp"
				// before "Tu".
				if (interfaceName.startsWith(interfaceTypes[i][0]))
					return interfaceTypes[i][1];
			}

			// The second pass catches other casings such as "gi0/1". Here "po1" hits "PO" (POS)
			// before "Po" (Port-channel).
			for (int i = 0; i < interfaceTypes.length; i++)
			{
				if (interfaceName.toUpperCase().startsWith(interfaceTypes[i][0].toUpperCase()))
					return interfaceTypes[i][1];
			}
		}

		return super.processItem(item);
	}

	public static void main(String[] argv) {
		InterfaceCategoryParseType ipt = new InterfaceCategoryParseType();
		System.out.println(ipt.processItem("Tunnel-tp1"));
		System.out.println(ipt.processItem("Tunn1"));
		System.out.println(ipt.processItem("TenGigabitEthernet1/0.22"));
	}
}
