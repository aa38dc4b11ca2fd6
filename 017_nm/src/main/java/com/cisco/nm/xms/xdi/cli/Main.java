/*
 * Starts the engine from the command line. The option objects take the arguments first, and a
 * usage request prints help and exits with status 0. Otherwise the installed device packages may
 * be listed before the engine is obtained. Any exception prints its stack trace and exits with
 * status 1; success exits with 0.
 */
package com.cisco.nm.xms.xdi.cli;

import com.cisco.nm.util.Str;
import com.cisco.nm.xms.xdi.SdiEngine;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;
import com.cisco.nm.xms.xdi.util.EngineOpts;
import com.cisco.nm.xms.xdi.util.prmgr.PkgRepMgr;

public class Main
{
	private static void showPkgs() throws Exception
	{
		PkgRepMgr prMgr = new PkgRepMgr(EngineOpts.pkgpath);

		// The first pass finds the longest package name so that the second pass can hand it to
		// Str.lb as the width for every row.
		int	maxNameLen = 0;
		for (int i = 0, count = prMgr._descrs.length; i < count; i++)
		{
			int len = prMgr._descrs[i]._pkgName.length();
			if (len > maxNameLen) { maxNameLen = len; }
		}
		System.out.println("loaded device packages:");
		for (int i = 0, count = prMgr._descrs.length; i < count; i++)
		{
			DescriptorBD descr = prMgr._descrs[i];
			System.out.println("   " + Str.lb(descr._pkgName, maxNameLen) + " " + descr.getClass().getClassLoader());
		}
	}

	private static void usageHalt()
	{
		System.out.println(EngineOpts.object.getUsage());
		System.exit(0);
	}

	public static void main(String[] args)
	{
		args = EngineOpts.object.load(args);
		// Env.load receives the array that EngineOpts.load returned, so option parsing is chained
		// in this order.
		args =       Env.instance().load(args);

		if (EngineOpts.printUsage)
		{
			usageHalt();
		}

		try
		{
			if (Env.showPkgs)
			{
				showPkgs();
			}
			SdiEngine.getEngine();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			System.exit(1);
		}

		System.exit(0);
	}
}
