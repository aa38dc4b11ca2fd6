/*
 * Obtains the engine, then parses each argument left after option parsing as an SNMP OID. It
 * prints that OID and, indented beneath it, each AGID the engine returns for it. With no such
 * arguments, only the engine is created; usage requests and exceptions end the run as the main
 * entry point does.
 */
package com.cisco.nm.xms.xdi.cli;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.util.EngineOpts;

public class TestGetAGs
{
	private static void usageHalt()
	{
		System.out.println(EngineOpts.object.getUsage());
		System.exit(0);
	}

	public static void main(String[] args)
	{
		args = EngineOpts.object.load(args);
		args =       Env.instance().load(args);

		if (EngineOpts.printUsage)
		{
			usageHalt();
		}

		try
		{
			SdiEngine engine = SdiEngine.getEngine();
			for (int i = 0; i < args.length; i++)
			{
				SnmpOid oid = new SnmpOid(args[i]);
				System.out.println(oid);
				AGID[]	agIds = engine.getAGs(oid);
				for (int j = 0; j < agIds.length; j++)
				{
					System.out.println("   --> " + agIds[j]);
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.exit(1);
		}

		System.exit(0);
	}
}
