/*
 * Maps the running-config command "ip route" to a StaticRoute and back. peek recognizes the
 * command by its name and route key and hands back an empty StaticRoute, and
 * populateDataModelFromCLI only confirms that the arguments are usable. generateCLI does the
 * reverse: it turns a route's three fields into an ip route command with a gateway keyword, tagged
 * with action 1 for creation or 2 for deletion. The creation path returns the command to its
 * caller, while the deletion path appends it to the config values itself.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.system;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpRouteMajorCmd extends Command
{

	public boolean isMajor() {return true;}
	public Object peek(CmdValues cmd) 
	{
			if (cmd == null)
				return null;
			String cmdName = cmd.getCmdName();
			if (cmdName == null)
				return null;
			// Only an ip command that carries a route key matches; other ip commands and all other
			// commands yield null.
			if( cmd.getCmdName().equals("ip") && cmd.containsKey("route"))
			{
				return new StaticRoute();
			}
			else
			{
				return null;
			}
	}

	public boolean enterCommandMode(CmdValues parserCmd)
	{
		boolean changed = true;
		return changed;
	}

	public boolean populateDataModelFromCLI(Object dataModel,CmdValues cmd)
	{
		if (dataModel == null || cmd == null)
			return false;
		if (!(dataModel instanceof StaticRoute))
			return false;
		return true;
	}

	public CmdValues generateCLIForCreation(ConfigValues cvs,Object dataModel)
	{
		System.out.println("call IpRouteMajorCmd.generateCLIForCreation(), dataModel:" + dataModel);
		return generateCLI(cvs, dataModel, 1);
	}
	public void generateCLIForDeletion(ConfigValues cvs,Object dataModel)
	{
		CmdValues cmd = generateCLI(cvs, dataModel, 2);
		cvs.addCmdValues(cmd);
	}
	private CmdValues generateCLI(ConfigValues cvs,Object dataModel,int action)
	{
		if (cvs == null || dataModel == null)
			return null;
			
		if (!(dataModel instanceof StaticRoute))
			return null;
		StaticRoute sr = (StaticRoute) dataModel;
		CmdValues cmd = new CmdValues("ip");
		cmd.addValue("route", "route");
		// Each field is turned into text through its own toString only when it is set, so an unset
		// field stays null in the command instead of becoming the word null.
		String destPrefix = null;
		if (sr._destPrefix != null) 
			destPrefix = sr._destPrefix + "";
		String destPrefixMask = null;
		if (sr._destPrefixMask != null) 
			destPrefixMask = sr._destPrefixMask + "";
		String gatewayIpAddress = null;
		if (sr._gatewayIpAddress != null) 
			gatewayIpAddress = sr._gatewayIpAddress + "";
		// These keys are the ones SystemModel.accept reads back when it parses ip route lines.
		// Keyword slots such as route and gateway hold their own text as their value.
		cmd.addValue("destPrefix", destPrefix);
		cmd.addValue("destPrefixMask", destPrefixMask);
		cmd.addValue("gateway", "gateway");
		cmd.addValue("gatewayIpAddress", gatewayIpAddress);
		cmd.setAction(action);
		return cmd;
	}
	public CmdValues generateCLIForModification(ConfigValues cv,ModifiedObject md)
	{
		if (cv == null)
			return null;
		if (md._current instanceof StaticRoute && md._backup instanceof StaticRoute)
			return null;
		return null;
	}
}
